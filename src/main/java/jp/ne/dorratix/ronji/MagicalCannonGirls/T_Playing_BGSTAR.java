/*
 * Draws a star field of coloured points that drift vertically and wrap around the canvas. The
 * constructor allocates arrays and direct buffers for the given number of stars and randomises
 * them. exec moves each star by its own speed times the dr multiplier and runs the fade phases.
 * draw copies the arrays into the buffers and issues one GL_POINTS call, and it checks the phase
 * first because end() drops the arrays.
 */
package jp.ne.dorratix.ronji.MagicalCannonGirls;

import android.content.Context;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.IntBuffer;

import javax.microedition.khronos.opengles.GL10;

import jp.ne.dorratix.ronji.API.MathFP;

public class T_Playing_BGSTAR extends T_Playing_BG {
	int values;
	int pixcelsize;
	int dr;
	int dr2;
	int r,g,b;
	int alpha;
	
	int vertices[];
	int vectors[];
	IntBuffer vertexBuffer;
	int colors[];
	IntBuffer colorBuffer;
	
	T_Playing_BGSTAR(int prio, int speed, int value, int pix) {
		super(10, prio);
		vy = speed;
		dr = 1;
		pixcelsize = pix;
		values = value;
		alloc(values);
	}
	
	void alloc(int value) {
		try {
			  vectors = new int[value];
			  vertices = new int[value*2];
			  // Direct buffers in native byte order at 4 bytes per int hold two coordinates per
			  // star here and four colour components below, since GL reads them from native
			  // memory.
			  ByteBuffer bb = ByteBuffer.allocateDirect(value*2*4);
			  bb.order(ByteOrder.nativeOrder());
			  vertexBuffer = bb.asIntBuffer();
			  colors = new int[value*4];
			  bb = ByteBuffer.allocateDirect(value*4*4);
			  bb.order(ByteOrder.nativeOrder());
			  colorBuffer = bb.asIntBuffer();
		} catch (Exception ex)
		{}
		vtxinit();
	}
	void vtxinit() {
		  int j =0;
		  for(int i=0;i<values;i++)
		  {
			  vertices[j++] = MathFP.rand(GameBase.CANVASWIDTH)<<16;
			  vertices[j++] = MathFP.rand(GameBase.CANVASHEIGHT)<<16;
			  // Stars come in groups of four, each group one vy faster, so star i moves
			  // vy*(1+i/4).
			  vectors[i] = vy + vy * (i/4);
		  }
		  j=0;
		  for(int i=0;i<values;i++)
		  {
			  // The low three bits of i pick one of eight colours, and alpha rises by 0.125 per
			  // group from 0.5; for example, star 5 is red plus blue with alpha 40960 and speed
			  // 2*vy.
			  colors[j++] = ((i&4)>>2)*0x10000;//r
			  colors[j++] = ((i&2)>>1)*0x10000;//g
			  colors[j++] = ((i&1)>>0)*0x10000;//b
			  colors[j++] = 32768+(i/4)*8192;		//alpha
		  }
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
	public void end() {
		super.end();
		vectors = null;
		vertices = null;
		colors = null;
	}

	public void setPixcelSize(int v) {
		pixcelsize = v;
	}

	@Override
	public void setVY(int v) {
		// Changes the multiplier applied to every star's speed, not vy, which only sets the
		// per-star speeds at init.
		dr = v;
	}

	@Override
	public void setVYT(int v, int tim) {
		time = tim;
		ay = (v - vy) / time;
	}

	@Override
	public void exec() {
		dr2 = dr;
		// Odd indices are the y coordinates; a star leaving one edge reappears at the opposite
		// one.
		for(int i=1;i<values*2;i+=2) {
			vertices[i] += vectors[i/2]*dr2;
			if (vertices[i] < 0) {
				vertices[i] = GameBase.CANVASHEIGHT * 0x10000;
			}
			if (vertices[i] > GameBase.CANVASHEIGHT * 0x10000) {
				vertices[i] = 0;
			}
		}
		switch (phase) {
		case 0:
			phase++;
			alpha = 0;
		case 1:
			alpha += 1024;
			if (alpha > 0x10000) {
				alpha = 0x10000;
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
	}
 
	@Override
	public void draw(GL10 gl) {
		if (phase < 4) {
			// put advances the buffer position, so it is reset to 0 for GL to read from the start.
			vertexBuffer.put(vertices);
			vertexBuffer.position(0);
			colorBuffer.put(colors);
			colorBuffer.position(0);
			gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
			gl.glEnableClientState(GL10.GL_COLOR_ARRAY);
			gl.glPointSize(pixcelsize);
			gl.glColor4x(alpha, alpha, alpha, alpha);
			gl.glPushMatrix();
			gl.glVertexPointer(2, GL10.GL_FIXED, 0, vertexBuffer);
			gl.glColorPointer(4, GL10.GL_FIXED, 0, colorBuffer);
			gl.glDrawArrays(GL10.GL_POINTS, 0, values);
			gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
			gl.glDisableClientState(GL10.GL_COLOR_ARRAY);
			gl.glPopMatrix();
		}
	}
}
