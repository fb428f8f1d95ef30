/*
 * Draws one character texture at a 16.16 fixed-point position. After setPos, it slides the texture
 * in a straight line to a target over a given number of frames; a touch skips straight to the end.
 */
package jp.ne.dorratix.ronji.MagicalCannonGirls;

import android.content.Context;

import javax.microedition.khronos.opengles.GL10;

import jp.ne.dorratix.ronji.API.Drawer;
import jp.ne.dorratix.ronji.API.Task;
import jp.ne.dorratix.ronji.API.TextureData;

public class T_TalkScene_op extends Task
{
	TextureData texture;
	int x, y;
	int tx, ty;
	int vx, vy;
	int time;
	int chr;
	T_TalkScene_op(int ix, int iy, int chrno)
	{
		super(201);
		pri = 199;
		phase = 0;
		count = 0;
		x = ix << 16;
		y = iy << 16;
		chr = chrno;
	}
	public void delete()
	{
		active = false;
	}

	public void onSurfaceCreated(GL10 gl, Context config)
	{
	}
	public void setPos(int ix, int iy, int t)
	{
		count = t;
		tx = ix << 16;
		ty = iy << 16;
		// Moving from x 100 to 200 over 10 frames gives a vx of 10 pixels in fixed point. Phase 2
		// snaps to the exact target, which removes any rounding left by the division.
		vx = (tx - x) / count;
		vy = (ty - y) / count;
		phase = 1;
	}

	public void exec()
	{
		switch(phase)
		{
		case 1:
			x += vx;
			y += vy;
			if(GameBase.touchDown) phase = 2;
			if(-- count <= 0) phase = 2;
			break;
		case 2:
			x = tx;
			y = ty;
			phase = 0;
			break;
		case 3:
			end();
			break;
		}
		time ++;
	}
	public void draw(GL10 gl)
	{
		Drawer.drawTextureFastTD(gl, DEFINE.texdata[chr], x / 65536, y / 65536, 65536, 65536, param);
	}
}
