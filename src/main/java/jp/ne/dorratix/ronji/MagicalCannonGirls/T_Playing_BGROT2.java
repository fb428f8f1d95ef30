/*
 * Draws the same spinning, fading texture at the canvas centre as T_Playing_BGROT. This one starts
 * scaled up at 0x5F000, shrinks by 0x800 per frame while fading in and grows back while fading
 * out. Its spin starts in the opposite direction.
 */
package jp.ne.dorratix.ronji.MagicalCannonGirls;

import android.content.Context;

import javax.microedition.khronos.opengles.GL10;

import jp.ne.dorratix.ronji.API.Drawer;
import jp.ne.dorratix.ronji.API.TextureData;

public class T_Playing_BGROT2 extends T_Playing_BG {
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
	
	T_Playing_BGROT2(int prio, int tex_id, int sv, int omegati) {
		super(10);
		pri = prio;
		x = GameBase.canvasXFP / 2;
		y = GameBase.canvasYFP / 2;
		phase = 0;
		bright = 0x10000;
		alpha = 0;
		// After the 65 fade-in frames scale is 0x5F000 - 65*0x800 = 0x3E800, about 3.9 in 16.16
		// fixed point.
		scale = 0x5F000;
		scalev = 0x800;
		reverse = 0;
		omega = 0x20000;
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

	public void omega(int o) {
		// Sets the current spin speed; omegat still adds to it every frame afterwards.
		omega = o;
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
			scale -= scalev;
			alpha += 1024;
			if (alpha > 0x10000) {
				alpha = 0x10000;
				phase++;
			}
			break;
		case 3:// out;
			scale += scalev;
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
