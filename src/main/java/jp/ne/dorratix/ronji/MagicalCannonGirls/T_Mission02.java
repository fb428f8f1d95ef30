/*
 * Draws a large background that scrolls down the screen, then fades it out. Each frame, exec
 * lowers y by 4 in every phase. Once y falls below -1024, it subtracts alpha over 64 frames and
 * ends the task. draw uses the OES draw-texture extension to place four 256-pixel crops of one
 * texture, each scaled to 512 pixels in 16.16 fixed point, as a vertical strip offset by y.
 */
package jp.ne.dorratix.ronji.MagicalCannonGirls;

import android.content.Context;

import javax.microedition.khronos.opengles.GL10;
import javax.microedition.khronos.opengles.GL11;
import javax.microedition.khronos.opengles.GL11Ext;

import jp.ne.dorratix.ronji.API.Actor;
import jp.ne.dorratix.ronji.API.Task;
import jp.ne.dorratix.ronji.API.TextureData;

public class T_Mission02 extends Task
{
	Actor seed;
	/**
	 * 0x2000000 is 512 in 16.16 fixed point, the drawn width and height of each tile.
	 */
	int width = 0x2000000;
	int tex;
	int x;
	int y;
	int chrno;
	int alpha;
	
	T_Mission02()
	{
		super(10);
		pri = 13;
		TextureData t;
		t = DEFINE.texdata[DEFINE.bg_mande01];
		tex = t.texture_id;
		x = 0;
		y = 0;
		chrno = 0;
		alpha = 1<<16;
	}

	@Override
	public void exec()
	{
		switch (phase)
		{
		case 0:
			phase=1;
		case 1:
			// Starting from y=0 at -4 per frame, this test first passes after 257 frames.
			if (y<-1024)
			{
				phase = 2;
				count = 64;
			}
			break;
		case 2:
			// alpha starts at 1<<16, and 64 steps of 1024 bring it exactly to 0 as count reaches
			// 0.
			alpha -= 1024;
			count--;
			if(count <= 0)
			{
				phase = 3;
				end();
			}
			break;
		case 3:
			break;
		}
		y -= 4;
	}

	@Override
	public void onSurfaceCreated(GL10 gl, Context context)
	{
		
	}

	/**
	 * Crop rectangles as {u, v, width, height}. The negative height reads each 256-row band from
	 * its top row (511 or 255) downward, flipping it vertically.
	 */
	static private int[][] rect2 =
	{
			{256, 256*2-1, 256, -256},
			{256, 256-1, 256, -256},
			{0, 256*2-1,256, -256},
			{0, 256-1, 256, -256},
	};

	@Override
	public void delete()
	{
		active = false;
	}

	@Override
	public void draw(GL10 gl)
	{
		{
			gl.glEnable(GL10.GL_BLEND);
			gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);

			// With GL_MODULATE, this colour's alpha scales the texture's opacity, which makes the
			// phase-2 fade visible.
			gl.glColor4x(1<<16, 1<<16, 1<<16, alpha);
			gl.glTexEnvx(GL10.GL_TEXTURE_ENV, GL10.GL_TEXTURE_ENV_MODE, GL10.GL_MODULATE);
			gl.glEnable(GL10.GL_TEXTURE_2D);

			gl.glActiveTexture(GL10.GL_TEXTURE0);
			gl.glBindTexture(GL10.GL_TEXTURE_2D, tex);

			gl.glMatrixMode(GL10.GL_MODELVIEW);
			gl.glLoadIdentity();
			gl.glPushMatrix();
			gl.glTranslatex(256*96, 256*96, 0);
			
			// The tiles are spaced 0x200 (512) apart to match their drawn height, and each offset
			// is shifted to 16.16 by multiplying by 0x10000.
			int p = y;
			
			((GL11)gl).glTexParameteriv(GL10.GL_TEXTURE_2D, GL11Ext.GL_TEXTURE_CROP_RECT_OES,rect2[3],0);
			((GL11Ext)gl).glDrawTexxOES(x, 0x10000*(p+0x600), 0, width, width);

			((GL11)gl).glTexParameteriv(GL10.GL_TEXTURE_2D, GL11Ext.GL_TEXTURE_CROP_RECT_OES,rect2[2],0);
			((GL11Ext)gl).glDrawTexxOES(x, 0x10000*(p+0x400), 0, width, width);

			((GL11)gl).glTexParameteriv(GL10.GL_TEXTURE_2D, GL11Ext.GL_TEXTURE_CROP_RECT_OES,rect2[1],0);
			((GL11Ext)gl).glDrawTexxOES(x, 0x10000*(p+0x200), 0, width, width);
			
			((GL11)gl).glTexParameteriv(GL10.GL_TEXTURE_2D, GL11Ext.GL_TEXTURE_CROP_RECT_OES,rect2[0],0);
			((GL11Ext)gl).glDrawTexxOES(x, 0x10000*(p+0x000), 0, width, width);

			gl.glPopMatrix();
			gl.glDisable(GL10.GL_TEXTURE_2D);
		}
		
	}

}
