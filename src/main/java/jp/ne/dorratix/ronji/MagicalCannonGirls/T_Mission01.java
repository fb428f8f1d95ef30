/*
 * Plays the first mission intro, then starts stage 1 in the playing state. An image slides right
 * by 2 per frame while the title moves upward, and "TOUCH START" blinks. After the slide, the task
 * holds for about 200 frames before switching state. A touch in any phase skips straight to the
 * same switch.
 */
package jp.ne.dorratix.ronji.MagicalCannonGirls;

import android.content.Context;

import javax.microedition.khronos.opengles.GL10;

import jp.ne.dorratix.ronji.API.Drawer;
import jp.ne.dorratix.ronji.API.Font;
import jp.ne.dorratix.ronji.API.Task;

public class T_Mission01 extends Task
{
	int width = 0x2000000;
	int tex;
	int id;
	int x;
	int y;
	int chrno;
	int alpha;
	T_EFX_WhiteOut wo;
	boolean flag;
	
	T_Mission01()
	{
		super(10);
		pri = 13;
		// Starts at 34. When the slide finishes, id becomes 35, exceeds 34 and is clamped back, so
		// the image crosses only once.
		id = 34;
		x = -300;
		y = 400;
		chrno = 0;
		alpha = 1<<16;
		phase = 0;
		draw = false;
	}

	@Override
	public void exec()
	{
		switch (phase)
		{
		case 0:
			// Falls through into case 1 so that movement starts in this same frame.
			phase = 1;
			x = -160;
			GameBase.touchDown = false;
		case 1:
			x+=2;
			// The limit is 608; starting from x=-160 at 2 per frame, it is reached after 384
			// frames.
			if(x>=160+240+208)
			{
				id++;
				if(id>34)
				{
					id = 34;
					phase = 2;
				}
				else
				{
					phase = 0;
					count = 64;
				}
			}
			break;
		case 2:
			phase = 3;
			count = 200;
			break;
		case 3:
			count--;
			if(count<0)
			{
				end();
				GameBase.touchDown = false;				
				MCG.stage = 1;
				MagicalCannonGirls.changeGameState(DEFINE.GAMESTATE_PLAYING);
			}
			break;
		}
		// Checked every frame regardless of phase, so any touch ends the intro early with the same
		// stage-1 setup as phase 3.
		if (GameBase.touchDown)
		{
			end();
			GameBase.touchDown = false;				
			MCG.stage = 1;
			MagicalCannonGirls.changeGameState(DEFINE.GAMESTATE_PLAYING);
		}
		time++;
	}

	@Override
	public void onSurfaceCreated(GL10 gl, Context context)
	{
		flag = true;
	}

	@Override
	public void delete()
	{
		active = false;
	}

	@Override
	public void draw(GL10 gl)
	{
		Drawer.drawTextureFastTD(gl, DEFINE.texdata[id],x,y,0x10000,0x10000,0);
		
		Drawer.drawTextureFastTD(gl, DEFINE.texdata[DEFINE.pic_title],240,time-512,0x10000,0x10000,0);

		// True only while bit 4 of time is set, because the masked value is at most 14 without it,
		// so the text shows for 16 frames and hides for 16.
		if ((time & 0x1e) > 0xf)
			Font.draw(gl, 0, GameBase.canvasY-16, "TOUCH START");
		
	}

}
