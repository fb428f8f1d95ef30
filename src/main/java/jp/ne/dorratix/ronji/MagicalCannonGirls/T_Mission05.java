/*
 * Plays the fifth mission's opening effect: a texture at screen centre grows and rotates until it
 * passes a scale limit. At that point it starts a white-out, ends it 66 frames later, starts a
 * white-in, and ends itself after 65 more frames. draw shows the texture only in phases 0 to 2.
 */
package jp.ne.dorratix.ronji.MagicalCannonGirls;

import android.content.Context;

import javax.microedition.khronos.opengles.GL10;

import jp.ne.dorratix.ronji.API.Drawer;
import jp.ne.dorratix.ronji.API.Task;
import jp.ne.dorratix.ronji.API.TextureData;

public class T_Mission05 extends Task
{
	int tex;
	int x;
	int y;
	int scale;
	int angle;
	int reverse;
	int bright;
	int alpha;
	/**
	 * Static, so the white-out started by one instance is shared by every instance.
	 */
	static Task wo;
	TextureData t;

	T_Mission05()
	{
		super(10);
		pri = 13;
		x = GameBase.canvasXFP/2;
		y = GameBase.canvasYFP/2;
		phase = 0;
		tex = 22;
		// 65536*3/8*4 = 98304 (1.5 in 16.16). The limit in exec is 294912 (4.5), so at 1024 per
		// frame the growth lasts 193 frames.
		scale = 256 * 256 * 3/8*4;
		reverse = 0;
		bright = 256 * 256;
		alpha = 256 * 256;
	}

	@Override
	public void exec()
	{
		switch(phase)
		{
		case 0:
			phase++;
		case 1:
			scale+=256*4;
			if(scale > (256 * 256 * 9/8)*4)
			{
				wo = new T_EFX_WhiteOut(14,4);
				phase++;
				count = 65;
			}
			break;
		case 2:
			count--;
			if(count<0)
			{
				wo.end();
				new T_EFX_WhiteIn(100,4);
				phase++;
				count = 64;
			}
			break;
		case 3:
			count--;
			if(count<0)
			{
				end();
			}
			break;
		}
		time++;
		// Recomputed from time every frame as time*2 shifted into the upper 16 bits.
		angle = (time*2)<<16;
	}

	@Override
	public void onSurfaceCreated(GL10 gl, Context context)
	{
		
	}

	@Override
	public void delete()
	{
	}

	@Override
	public void draw(GL10 gl)
	{
		// Phase 3 draws nothing, so the texture vanishes once the white-in begins.
		switch(phase)
		{
		case 0:
		case 1:
		case 2:
		{
			t = DEFINE.texdata[tex];
			Drawer.drawTexture(gl, t.texture_id,x,y,t.width,t.height,scale,angle,reverse,alpha);
		}
		break;
		case 3:
			break;
		}
	}
}
