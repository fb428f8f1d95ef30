/*
 * Draws one texture at the canvas centre that spins with angular acceleration while it fades and
 * scales. During fade-in (phase 1) scale grows by scalev and alpha by 1024 per frame until alpha
 * clamps on frame 65. Fade-out (phase 3) reverses both, and then phase 4 calls end().
 */
package jp.ne.dorratix.ronji.MagicalCannonGirls;

import android.content.Context;

import javax.microedition.khronos.opengles.GL10;

import jp.ne.dorratix.ronji.API.Drawer;
import jp.ne.dorratix.ronji.API.TextureData;

public class T_Playing_BGROT extends T_Playing_BG {
	int tex;
	int alpha;
	int scale;
	int scalev;
	int bright;
	int angle;
	int reverse;
	int omega;
	int omegat;
	TextureData t;
	
	T_Playing_BGROT(int prio, int tex_id, int sv, int omegati) {
		super(10);
		pri = prio;
		x = GameBase.canvasXFP / 2;
		y = GameBase.canvasYFP / 2;
		phase = 0;
		bright = 0x10000;
		alpha = 0;
		scale = 0;
		scalev = sv;
		reverse = 0;
		omega = -0x20000;
		omegat = omegati;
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

	public void omegat(int o) {
		omegat = o;
	}
	
	@Override
	public void setVY(int v) {
		vy = v;
	}

	@Override
	public void setVYT(int v, int tim) {
		time = tim;
		ay = (v - vy) / time;
	}

	@Override
	public void exec() {
		switch (phase) {
		case 1:
			scale += scalev;
			alpha += 1024;
			if (alpha > 0x10000) {
				alpha = 0x10000;
				phase++;
			}
			break;
		case 3:// out;
			scale -= scalev;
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
		time++;
		angle += omega;
		// omega changes by omegat every frame, so the spin speeds up or slows steadily; for
		// example, omegat 0x1000 takes omega from -0x20000 to 0 in 32 frames.
		omega +=omegat;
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
