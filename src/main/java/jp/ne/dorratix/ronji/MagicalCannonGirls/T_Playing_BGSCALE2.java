/*
 * Draws one moving texture that fades in, holds for a set number of frames and fades out. time
 * starts at life and drops on every exec call from the first one, and phase 2 waits until it is
 * negative. Both fades step alpha by alphav, which must be positive for the phases to advance.
 */
package jp.ne.dorratix.ronji.MagicalCannonGirls;

import android.content.Context;

import javax.microedition.khronos.opengles.GL10;

import jp.ne.dorratix.ronji.API.Drawer;
import jp.ne.dorratix.ronji.API.TextureData;

public class T_Playing_BGSCALE2 extends T_Playing_BG {
	int tex;
	int alpha;
	int alphav;
	int scale;
	int scalev;
	int bright;
	int angle;
	int reverse;
	int omega;
	TextureData t;
	
	T_Playing_BGSCALE2(int prio, int tex_id, int ix, int iy, int startscale, int scaleva, int alphava, int life) {
		super(10);
		pri = prio;
		x = ix << 16;
		y = iy << 16;
		phase = 0;
		bright = 0x10000;
		scale = startscale;
		scalev = scaleva;
		alpha = 0;
		alphav = alphava;
		time = life;
		tex = tex_id;
	}
	
	@Override
	public void delete() {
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

	public void setVX(int v) {
		vx = v;
	}
	
	@Override
	public void setVYT(int v, int tim) {
	}

	private void move() {
		x += vx;
		y += vy;
		vx += ax;
		vy += ay;
	}

	@Override
	public void exec() {
		--time;
		move();
		switch (phase) {
		case 1:
			alpha += alphav;
			// For example, alphav 0x1000 clamps on the 17th frame, since 16 steps reach exactly
			// 0x10000, which is not greater.
			if (alpha > 0x10000) {
				alpha = 0x10000;
				phase++;
			}
			break;
		case 2:// out;
			// For example, life 120 ends the hold on the 121st exec call, counting the fade-in
			// frames too.
			if(time<0) {
				phase = 3;
			}
			break;
		case 3:// out;
			alpha -= alphav;
			if (alpha < 0) {
				alpha = 0;
				phase++;
			}
			break;
		case 4: //end;
			end();
			break;
		}
	}
	
	@Override
	public void draw(GL10 gl) {
		t = DEFINE.texdata[tex];
		Drawer.drawTexture(gl, t.texture_id, 
				x + ex, 
				y + ey, 
				t.width, 
				t.height,
				scale,
				angle,
				reverse,
				alpha);
	}

}
