/*
 * Shows one talk message inside a T_WindowMessage over a board, while player control is off. The
 * message is loaded from a text asset named after the mission number. exec drops input for 15
 * frames and waits until the window finishes reading. It then hides the board, gives control back,
 * and swallows touches for 30 more frames before ending. delete also ends the window.
 */
package jp.ne.dorratix.ronji.MagicalCannonGirls;

import android.content.Context;

import javax.microedition.khronos.opengles.GL10;

import jp.ne.dorratix.ronji.API.Drawer;
import jp.ne.dorratix.ronji.API.Fileloader;
import jp.ne.dorratix.ronji.API.Font;
import jp.ne.dorratix.ronji.API.Task;

public class T_TalkScene extends Task
{
	private T_WindowMessage messageWindow;
	private int mess;
	private String message;
	private int y;
	private boolean back;
	T_TalkScene(int mission)
	{
		super(200);
		pri = 300;
		phase = 0;
		count = 0;
		y = 40;
		back = true;
		mess = mission;
		message = Fileloader.strload(GameBase.context, "mess" + mission + ".txt");
		messageWindow = new T_WindowMessage(MCG.fontgl);
		messageWindow.setWindowPosision(16, 40);
		messageWindow.setWindowSize(448, 128);
		messageWindow.initMessage(message);
		GameBase.touchDown = false;
		GameBase.touchUp = false;
		GameBase.touchMove = false;
		MCG.myControl = false;
	}
	public void draw(GL10 gl)
	{
		if(back)    Drawer.drawBoardL(gl, 16, y, 448, 128, 80, 80, 80, 150);
		if(MCG.debugSW == true) Font.draw(gl, 384, 150, "No:" + mess);
	}

	public void delete()
	{
		active = false;
		message = null;
		messageWindow.end();
	}

	public void onSurfaceCreated(GL10 gl, Context config)
	{
	}

	public void exec()
	{
		switch(phase)
		{
		case 0:
			phase ++;
			count = 15;
		// Phase 0 falls through with count at 15, so touches are dropped on each of the first 15
		// frames.
		case 1:
			GameBase.touchDown = false;
			if(-- count <= 0) phase ++;
			break;
		case 2:
			if(!messageWindow.getReading()) phase ++;
			break;
		case 3:
			back = false;
			phase ++;
			count = 30;
			MCG.myControl = true;
		case 4:
			// During the 30-frame tail after control returns, touches and double taps are cleared
			// and touchtime is held at 1000.
			GameBase.touchDown = false;
			GameBase.doubletap = false;
			GameBase.touchtime = 1000;
			if(-- count <= 0) phase ++;
			break;
		case 5:
			end();
			break;
		}
		time ++;
	}
}
