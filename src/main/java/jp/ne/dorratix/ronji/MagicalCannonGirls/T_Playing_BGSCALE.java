/*
 * Draws one moving, spinning texture that zooms toward normal size and then fades away. exec first
 * moves it: velocity gains acceleration and angle gains omega. In phase 1 it then adds scalev and
 * alphav each frame, and the phase advances once 150 frames pass or scale falls to 0x10000. Phase
 * 2 fades alpha out by 1024 per frame before end().
 */
package jp.ne.dorratix.ronji.MagicalCannonGirls;

import android.content.Context;

import javax.microedition.khronos.opengles.GL10;

import jp.ne.dorratix.ronji.API.Drawer;
import jp.ne.dorratix.ronji.API.TextureData;

public class T_Playing_BGSCALE extends T_Playing_BG {
	int scale;
	int scalev;
	int alpha;
	int alphav;
	int bright;
	int angle;
	int reverse;
	int omega;
	int tex;
	TextureData t;
	
	T_Playing_BGSCALE(int prio, int tex_id, int ix, int iy, int startscale, int scaleva, int alphava, int life) {
		super(10);
		pri = prio;
		x = ix << 16;
		y = iy << 16;
		phase = 0;
		bright = 0x10000;
		scale = startscale;
		scalev = scaleva;
		alpha = 0x10000;
		alphav = alphava;
		reverse = 0;
		omega = 0;
		count = 150;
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
		phase = 2;
	}

	public void omega(int o) {
		omega = o;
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
		time = tim;
		ay = (v - vy) / time;
	}

	private void move() {
		x += vx;
		y += vy;
		angle += omega;
		vx += ax;
		vy += ay;
	}

	@Override
	public void exec() {
		move();
		switch (phase) {
		case 0:
			// Phase 0 falls through, so the first frame already scales.
			phase++;
		case 1:
			scale += scalev;
			alpha += alphav;
			if (--count <= 0) {
				phase++;
			}
			if (alpha < 0) {
				alpha = 0;
			}
			if (scale < 0) {
				scale = 0;
			}
			// For example, startscale 0x20000 with scalev -0x800 reaches 0x10000 after 32 frames
			// and is pinned there; a positive scalev never reaches this branch, so only the
			// 150-frame count ends phase 1.
			if (scale <= 0x10000) {
				scale = 0x10000;
				phase++;
			}
			break;
		case 2:// out;
			alpha -= 1024;
			if (alpha < 0) {
				alpha = 0;
				phase++;
			}
			break;
		case 3: //end;
			end();
			break;
		}
		time++;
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
