/*
 * Draws a looping vertical scroll from four 256-texel tiles of one texture, each stretched to 512
 * pixels on screen, so the pattern repeats every 2048 pixels. exec runs the fade phases (in() sets
 * phase 1, out() sets phase 3, phase 4 calls end()) and adds vy to the 16.16 fixed-point y. draw
 * turns y into up to three strips cropped from the texture with the OES draw-texture extension.
 */
package jp.ne.dorratix.ronji.MagicalCannonGirls;

import android.content.Context;

import javax.microedition.khronos.opengles.GL10;
import javax.microedition.khronos.opengles.GL11;
import javax.microedition.khronos.opengles.GL11Ext;

public class T_Playing_BGLOOP_BLEND_ON extends T_Playing_BG {
	int tex;
	int alpha;
	int no;
	int iy;
	int yy,yyy;
	
	// Crop rectangles {u, v, width, -height} for the four 256x256 tiles of the looping texture
	private static int rect1[][] = {
		{256,256+256-1,240,-256},
		{256,256-1,240,-256},
		{0,256+256-1,240,-256},
		{0,256-1,240,-256},
	};
	private static int rect2[][] = {
		{256,256+256-1,240,-256},
		{256,256-1,240,-256},
		{0,256+256-1,240,-256},
		{0,256-1,240,-256},
	};
	/**
	 * Crops for the bottom strip, whose height entry draw rewrites on each call; all three tables
	 * are static, so every instance shares them.
	 */
	private static int rect3[][] = {
		{256,256+256-1,240,-144},
		{256,256-1,240,-144},
		{0,256+256-1,240,-144},
		{0,256-1,240,-144},
	};
	int angle;
	int scale;
	
	T_Playing_BGLOOP_BLEND_ON(int prio, int no, int speed) {
		super(10);
		pri = prio;
		tex = DEFINE.texdata[no].texture_id;
		x = 0;
		y = 0;
		vy = speed;
	}
	
	@Override
	public void delete() {
		active = false;
	}
	
	@Override @SuppressWarnings("unused")
	public void onSurfaceCreated(GL10 gl, Context context) {
	}

	@Override
	public void in() {
		phase = 1;
	}

	@Override
	public void out() {
		phase = 3;
	}

	@Override
	public void setVY(int v) {
		vy = v;
	}

	@Override
	public void setVYT(int v, int tim) {
		time = tim;
		// For example, vy 0x10000, v 0x30000 and tim 4 give ay 0x8000, so vy reaches v after four
		// exec calls; a tim of 0 throws ArithmeticException.
		ay = (v - vy) / time;
	}

	@Override
	public void exec() {
		switch (phase) {
		case 1:
			alpha += 1024;
			if (alpha > 0x10000) {
				alpha = 0x10000;
				phase++;
			}
			break;
		case 3:// out;
			alpha -= 1024;
			if (alpha < 0) {
				alpha = 0;
				phase++;
			}
			break;
		case 4: //end;
			end();
			break;
		}
		if (time-- > 0) {
			vy += ay;
		}
		y += vy;
	}
	
    @Override
    public void draw(GL10 gl) {
		// Below full alpha the texture is modulated by a grey of value alpha so it fades in or
		// out.
		if (alpha < 0x10000) {
			gl.glEnable(GL10.GL_BLEND);                            
			gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
			gl.glColor4x(alpha, alpha, alpha, alpha);
			gl.glTexEnvx(GL10.GL_TEXTURE_ENV, GL10.GL_TEXTURE_ENV_MODE, GL10.GL_MODULATE);
		} else {
    		gl.glEnable(GL10.GL_BLEND);
    		gl.glTexEnvx(GL10.GL_TEXTURE_ENV, GL10.GL_TEXTURE_ENV_MODE, GL10.GL_REPLACE);
		}
		gl.glEnable(GL10.GL_TEXTURE_2D);
		gl.glActiveTexture(GL10.GL_TEXTURE0);
    	gl.glBindTexture(GL10.GL_TEXTURE_2D, tex);
    	
    	
    	gl.glMatrixMode(GL10.GL_MODELVIEW);
    	gl.glLoadIdentity();
    	gl.glPushMatrix();

    	iy = y >> 16;
		// Pick which tile sits at the top and how far into it the screen starts; for example, iy
		// -100 gives no 0, yy 412 and yyy 50, so rect1 crops the last 206 texels of tile 0 (v 461)
		// into a 412-pixel top strip.
		no = (-iy & 0x7FF) / 512;
		yy = iy & 0x1FF;
		if (yy != 0 ) {
			yyy = 256 - yy / 2;
			rect1[no][1] = rect2[no][1] - yyy;
			rect1[no][3] = yyy - 256;
			((GL11) gl).glTexParameteriv(GL10.GL_TEXTURE_2D, GL11Ext.GL_TEXTURE_CROP_RECT_OES, rect1[no], 0);
			((GL11Ext) gl).glDrawTexxOES(ex + x, ey + 0, 0, 
					GameBase.CANVASWIDTH * 0x10000, yy * 0x10000);
		} else {
			// With no partial strip, step back so the full strip below is tile no itself; -1 wraps
			// back to 0 through the & 3.
			no--;
		}
		no = (no + 1) & 3;
		((GL11) gl).glTexParameteriv(GL10.GL_TEXTURE_2D, GL11Ext.GL_TEXTURE_CROP_RECT_OES, rect2[no], 0);
		((GL11Ext) gl).glDrawTexxOES(ex + x, ey + yy*0x10000, 0, 
				GameBase.CANVASWIDTH * 0x10000, 512* 0x10000);
		no = (no + 1) & 3;
		yy += 512;
		if (yy < GameBase.CANVASHEIGHT) {
			yyy = GameBase.CANVASHEIGHT - yy;
			rect3[no][3] = -yyy/2;
			((GL11) gl).glTexParameteriv(GL10.GL_TEXTURE_2D, GL11Ext.GL_TEXTURE_CROP_RECT_OES, rect3[no], 0);
			((GL11Ext) gl).glDrawTexxOES(ex + x, ey + yy*0x10000, 0, 
				GameBase.CANVASWIDTH * 0x10000, yyy * 0x10000);
		}
		gl.glPopMatrix();
		gl.glDisable(GL10.GL_TEXTURE_2D);
    }
}
