/*
 * Animates a set of textured sprites that drift, spin and wrap around the screen, with a fade-in
 * and a fade-out. Every particle shares one quad the size of the texture, centred on the origin.
 * exec moves each particle by its velocity and spin, and draw places the quad for each particle
 * with translate, rotate and scale matrices before drawing it as a triangle strip. in() and out()
 * start the fades, and phase 4 frees the arrays and particles, after which draw returns at once.
 */
package jp.ne.dorratix.ronji.MagicalCannonGirls;

import android.content.Context;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.IntBuffer;

import javax.microedition.khronos.opengles.GL10;
import javax.microedition.khronos.opengles.GL11;

import jp.ne.dorratix.ronji.API.MathFP;

public class T_Playing_BG_Particle extends T_Playing_BG{

		int texid, width,height;
		int value;
		int ay;
		int time;
		
		int[] vectors;
		int[] vertices;
		int[] texCoords;
		int[] colors;
		IntBuffer vertexBuffer;
		IntBuffer texBuffer;
		IntBuffer colorBuffer;

		int r;
		int g;
		int b;
		int alpha;
		int idx;
		static final int VALUE=64;
		/**
		 * The client arrays hold one quad: 4 vertices.
		 */
		static final int VARTICS=1;
		/**
		 * 1.0 in 16.16 fixed point.
		 */
		private static final int ONE=1<<16;
		
		particle particles[];
		particle p,q;
		
		/**
		 * Position and velocity are 16.16 pixels, r is the rotation angle in degrees with rv added
		 * each frame, and scale is 16.16.
		 */
		class particle{
			int x,y,vx,vy;
			int r,rv;
			int scale;
			
			
		}
		T_Playing_BG_Particle( int prio, int texno, int val){
			
			super(10,prio);
			texid  = DEFINE.texdata[texno].texture_id;
			width  = DEFINE.texdata[texno].width;
			height = DEFINE.texdata[texno].height;
			value=val;
			vx = 0;
			// Base velocity of 3 pixels per frame toward lower y; vtxinit multiplies it per
			// particle.
			vy = -3*ONE;
			alloc();
		}
		void alloc(){
			bufferalloc();
			vtxinit();
		}
		
		void bufferalloc(){
			try{      
			vertices      = new int[4*VARTICS*2];
			ByteBuffer bb = ByteBuffer.allocateDirect(vertices.length*4);
			bb.order(ByteOrder.nativeOrder());
			vertexBuffer = bb.asIntBuffer();

			texCoords = new int[4*2*VARTICS];
			bb = ByteBuffer.allocateDirect(texCoords.length*4);
			bb.order(ByteOrder.nativeOrder());
			texBuffer = bb.asIntBuffer();
			
			colors        = new int[4*VARTICS];
			bb = ByteBuffer.allocateDirect(colors.length*4*4);
			bb.order(ByteOrder.nativeOrder());
			colorBuffer = bb.asIntBuffer();
			}catch (Exception e) {
            }
		}

		void vtxinit(){
			 particles = new particle[value];
		     for (int i=0; i < value; i++) 
		    	 particles[i] = new particle();

		     for (int i=0; i < value; i++) {
		         // Spin is rand(20)-10 whole degrees per frame, shifted into 16.16.
		         particles[i].rv = (MathFP.rand(20)-10) << 16;
		         particles[i].x = MathFP.rand(GameBase.CANVASWIDTH)<<16;
		         particles[i].y = MathFP.rand(GameBase.CANVASHEIGHT)<<16;
		         // Speed steps up every 16 particles: indices 0-15 move at vy and 16-31 at twice
		         // vy, so particle 20 moves 6 pixels per frame.
		         particles[i].vx = vx+(vx*   (i/16));
		         particles[i].vy = vy+(vy*   (i/16));
		         // Parsed as (i/28)*36864+ONE, so particles 0-27 draw at scale 1.0, 28-55 at
		         // 1.5625 and 56-83 at 2.125.
		         particles[i].scale = (i/28*(9*4096)+ONE);
		     }
			// Shifting by 15 gives half the size in 16.16, so a 32-pixel-wide texture spans -16 to
			// +16.
			vertices[0] = -width<<15;
			vertices[1] = -height<<15;
			vertices[2] =  width<<15;
			vertices[3] = -height<<15;
			vertices[4] = -width<<15;
			vertices[5] =  height<<15;
			vertices[6] =  width<<15;
			vertices[7] =  height<<15;
			
				idx=0;
				// Strip order is (-w,-h), (+w,-h), (-w,+h), (+w,+h). The vertices at -height take
				// t=ONE and those at +height take t=0.
				texCoords[idx++] = 0;			texCoords[idx++] = ONE;
				texCoords[idx++] = ONE;			texCoords[idx++] = ONE;
				texCoords[idx++] = 0;			texCoords[idx++] = 0;
				texCoords[idx++] = ONE;			texCoords[idx++] = 0;
				

			idx=0;
			colors[idx++] = ONE; colors[idx++] = ONE; colors[idx++] = ONE; colors[idx++] = ONE; 
		}

		public void delete(){
			active = false;
		}
		
		public void onSurfaceCreated(GL10 gl , Context context){
		}
		public void in(){	phase =1;	}
		public void out(){	phase = 3;	}
		/**
		 * Only marks phase 4; the next exec does the release.
		 */
		public void end(){
			phase = 4;
		}

		public void setVY(int v){ }
		public void setVYT(int v, int tim){ 
			time = tim;
			ay  = (v-vy)/time;
		}
		public void exec(){
		    for (int i=0; i < value; i++) {
		        p = particles[i];
		        p.x += p.vx;
		        p.y += p.vy;
		        p.r += p.rv;
		        // Particles that pass below y=0 restart at y=816; x is never wrapped.
		        if (p.y < 0) p.y = 816*ONE;
		    }
		    
			switch( phase ){
			case 0:  phase++; alpha =  0;
			case 1:
				alpha += 1024;
				if( alpha > ONE) alpha = ONE; 
				break;
			case 2: break; 
			case 3:
				alpha -= 1024;
				if(alpha < 0 ){ 
					alpha = 0;
					phase++;
				}
				break; 
			case 4: 
				// Calls the base end, then frees the arrays. draw checks particles for null, so it
				// stops drawing from this frame on.
				super.end();
				colors=null;
				texCoords=null;
				vertices=null;
				particles=null;
				break;
			}
		}
		public void draw(GL10 gl){
			        // Returns once exec phase 4 has freed the particles.
			        if (particles == null) return;
			        vertexBuffer.put(vertices);
			        vertexBuffer.position(0);
			        texBuffer.put(texCoords);
			        texBuffer.position(0);
			        colorBuffer.put(colors);
			        colorBuffer.position(0);
			        
					gl.glEnableClientState(GL11.GL_VERTEX_ARRAY);
			        gl.glEnableClientState(GL11.GL_TEXTURE_COORD_ARRAY);
					gl.glEnable(GL10.GL_BLEND);
					gl.glBlendFunc (GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
					
			    	// At full opacity, REPLACE shows the texture unmodified; otherwise MODULATE
			    	// scales the texture's alpha by the fade value.
			    	if( alpha == ONE){
			    		gl.glColor4x( ONE, ONE, ONE, ONE);
			    		gl.glTexEnvx(GL10.GL_TEXTURE_ENV, GL10.GL_TEXTURE_ENV_MODE, GL11.GL_REPLACE);
			    	}else{
			    		gl.glColor4x( ONE, ONE, ONE, alpha);
			    		gl.glTexEnvx(GL10.GL_TEXTURE_ENV, GL10.GL_TEXTURE_ENV_MODE, GL10.GL_MODULATE);	
			    	}

					gl.glEnable(GL10.GL_TEXTURE_2D);
			        gl.glActiveTexture(GL10.GL_TEXTURE0);
			        gl.glBindTexture(GL10.GL_TEXTURE_2D,texid);
			        gl.glMatrixMode(GL10.GL_MODELVIEW);
			        gl.glLoadIdentity();
			        gl.glColor4x( alpha, alpha, alpha, alpha);

			        gl.glVertexPointer(2,GL11.GL_FIXED,0,vertexBuffer);
			        gl.glTexCoordPointer(2,GL11.GL_FIXED,0,texBuffer);
			        // Each sprite gets its own pushed and popped matrix, so transforms do not
			        // accumulate across particles.
			        for (int i=0; i < value; i++) {
				        gl.glPushMatrix();
				        if (particles == null) break;
				        q = particles[i];
				        gl.glTranslatex(q.x, q.y, 0);
				        gl.glRotatex(q.r, 0, 0, ONE);
				        gl.glScalex(q.scale, q.scale, ONE);
				        
				        gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP,0,4);
				        
				        gl.glPopMatrix();
				    }
			        
					gl.glDisableClientState(GL11.GL_VERTEX_ARRAY);
			        gl.glDisableClientState(GL11.GL_TEXTURE_COORD_ARRAY);
		}
}
