/*
 * Renders a field of point stars that move in depth, with a fade-in and a fade-out. Each star
 * keeps an x and y offset from the screen centre in 16.16 fixed point, plus an integer depth z.
 * exec projects every star by dividing by z, shifts it to the (240,400) centre, steps z by vy with
 * wraparound and updates the fade alpha. draw then copies the projected vertices and per-star
 * colours into direct buffers and draws them as GL_POINTS. in() starts the fade-in, out() the
 * fade-out, and reaching phase 4 calls end(), after which draw does nothing.
 */
package jp.ne.dorratix.ronji.MagicalCannonGirls;

import android.content.Context;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.IntBuffer;

import javax.microedition.khronos.opengles.GL10;
import javax.microedition.khronos.opengles.GL11;

import jp.ne.dorratix.ronji.API.MathFP;

public class T_Playing_BGSTAR2 extends T_Playing_BG{
		/**
		 * Three ints per star: x and y in 16.16 fixed point, then the depth z.
		 */
		int[] posision;
		int[] vertices;
		int[] colors;
		IntBuffer vertexBuffer;
		IntBuffer colorBuffer;
		int r;
		int g;
		int b;
		int alpha;
		int values;
		int pixcelsize;

		T_Playing_BGSTAR2( int prio , int speed, int val, int pix){
			super(10,prio);
			vy = speed;
			pixcelsize = pix;
			values = val;
			alloc(values);
		}
		
		
	    
		void alloc(int val){
			try {
				posision      = new int[val*3];
				vertices      = new int[val*2];
		        // Direct buffers in native byte order, 4 bytes per int, because GL reads the
		        // client arrays from them.
		        ByteBuffer bb = ByteBuffer.allocateDirect(val*2*4);
		        bb.order(ByteOrder.nativeOrder());
		        vertexBuffer = bb.asIntBuffer();
				colors        = new int[val*4];
		        bb = ByteBuffer.allocateDirect(val*4*4);
		        bb.order(ByteOrder.nativeOrder());
		        colorBuffer = bb.asIntBuffer();		        
				}catch (Exception e) {
		        }
			vtxinit();
		}         
		
		void vtxinit(){
	        for(int i = 0 ; i < values ; i++){ 
	        	int random;
	        	posision[0+i*3] = (MathFP.rand(480)-240)*65536;
	        	posision[1+i*3] = (MathFP.rand(800)-400)*65536;
	        	random = MathFP.rand(1600);
	        	// The +1 keeps the starting depth above zero when rand returns 0.
	        	posision[2+i*3] = random + 1;
	        }
	        for(int i = 0 ; i < values ; i++){        
	        	// Colour comes from the low three bits of the index (bit 2 red, bit 1 green, bit 0
	        	// blue), and alpha rises by 8192 every four stars: star 5 gets full red and blue
	        	// and alpha 32768+8192=40960.
	        	colors[0+i*4] = ((i & (4<<0))>>2)*65536;
	        	colors[1+i*4] = ((i & (2<<0))>>1)*65536;
	        	colors[2+i*4] = ((i & (1<<0))>>0)*65536;
	        	colors[3+i*4] = 32768+(i/4)*8192;
	        }
		}

		public void delete(){
			active = false;
		}
		
		public void onSurfaceCreated(GL10 gl , Context context){
		}
		public void in(){
			phase =1;
		}

		public void out(){
			phase = 3;
		}
		
		public void end(){
	        super.end();
	        // The arrays are dropped after the base end; draw relies on phase 4 to skip them.
	        posision = null;
	        vertices = null;
	        colors = null;
		}
		

		public void setPixcelSize(int v){ pixcelsize =v;}

		public void setVY(int v){ vy =v;}
		
		public void setVYT(int v, int tim){ 
			time = tim;
			ay  = (v-vy)/time;
		}
		public void exec(){
	    	int px,py,z;
			int posv = 0;
			for(int i = 0 ; i < values ; i++){
				int x = posision[0+i*3];
				int y = posision[1+i*3];
				z = posision[2+i*3];
				// Guards the division below, because a negative vy can step z from 1 to exactly 0,
				// which the wrap tests let through.
				if( z == 0 ) z = 1;
				// Perspective by division: x=120*65536 at z=2 lands 60 pixels right of centre (x
				// 300), while at z=1600 it sits about 0.07 pixels from centre.
				px = (x/z);
				py = (y/z);
				vertices[posv++] = px + (240*65536);
				vertices[posv++] = py + (400*65536);
				z += vy;
				// Depth wraps within 1..1600, so stars leaving one end reappear at the other.
				if( z < 0    ) z = 1600;
				if( z > 1600 ) z = 1;
				posision[2+i*3] = z;
			}
			switch( phase ){
			// Phase 0 resets alpha and falls through into the fade-in. Alpha climbs 1024 per
			// frame, so it takes 64 frames to reach full, and phase 1 stays put once clamped.
			case 0:  phase++; alpha =  0;
			case 1:
				alpha += 1024;
				if( alpha > 65536) alpha = 65536; 
				break;
			case 2: break; 
			case 3:
				alpha -= 1024;
				if(alpha < 0 ){ 
					alpha = 0;
					phase++;
				}
				break; 
			case 4: end();break;
			}
		}

		public void draw(GL10 gl){
			// Phase 4 means end() has nulled the arrays, so nothing is uploaded.
			if( phase < 4 ){
		        vertexBuffer.put(vertices);
		        vertexBuffer.position(0);
		        colorBuffer.put(colors);
		        colorBuffer.position(0);
		        
				gl.glEnableClientState(GL11.GL_VERTEX_ARRAY);
		        gl.glEnableClientState(GL11.GL_COLOR_ARRAY);
		        gl.glPointSize(pixcelsize);
		    	gl.glColor4x( alpha, alpha, alpha, alpha);
		        gl.glPushMatrix();       
		        gl.glVertexPointer(2,GL11.GL_FIXED,0,vertexBuffer);
		        gl.glColorPointer (4,GL11.GL_FIXED,0,colorBuffer);
		        gl.glDrawArrays(GL11.GL_POINTS, 0, values);
		        gl.glDisableClientState(GL11.GL_VERTEX_ARRAY);
		        gl.glDisableClientState(GL11.GL_COLOR_ARRAY);
		        gl.glPopMatrix();
			}
		}

}
