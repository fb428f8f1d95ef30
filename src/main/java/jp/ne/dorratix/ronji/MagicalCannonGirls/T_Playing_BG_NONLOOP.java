/*
 * Scrolls a tiled texture vertically, with a fade-in and a fade-out. y is the scroll offset in
 * pixels and is advanced each exec by vy, which setVYT can ramp over a number of frames. draw
 * splits y into an offset inside a 512-pixel band and a band index. It then draws three
 * full-width, 512-tall strips with the draw-texture extension, each cropped to one of four 240x256
 * texture regions chosen by that strip's band index.
 */
package jp.ne.dorratix.ronji.MagicalCannonGirls;

import android.content.Context;

import javax.microedition.khronos.opengles.GL10;
import javax.microedition.khronos.opengles.GL11;
import javax.microedition.khronos.opengles.GL11Ext;

public class T_Playing_BG_NONLOOP extends T_Playing_BG{
		int tex,no;
	    int angle,scale,alpha;
		int chrno;
		private int[] rect2 	= new int[4];
	    int py;
	    int yy;    
		T_Playing_BG_NONLOOP( int prio , int no , int v){
			super(10);
			pri = prio;
			// Holds the GL texture name looked up from the texture table; changebg swaps it the
			// same way.
			tex = DEFINE.texdata[no].texture_id;
			x = y = 0;
			vy = v;
		}
		
		public void changebg( int no){
			tex = DEFINE.texdata[no].texture_id;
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
		
		public void setVY(int v){ vy = v;}
		/**
		 * ay is the per-frame step that brings vy to v after tim frames, truncated by integer
		 * division: vy 2, v 10 and tim 4 give ay 2.
		 */
		public void setVYT(int v, int tim){ 
			time = tim;
			ay  = (v-vy)/time;
		}
		public void exec(){
			switch( phase ){
			case 0: break; 
			case 1:
				alpha += 1024;
				// A finished fade-in moves on to the idle phase 2.
				if( alpha > 65536) {
					alpha = 65536; 
					phase++;
				}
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
			// time counts down, so ay is added exactly tim times.
			if( time-- > 0 )	vy += ay;
			y += vy;
		}

		public void draw(GL10 gl){
			
			gl.glEnable(GL10.GL_BLEND);
			gl.glBlendFunc (GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
	    	gl.glColor4x( 65536, 65536, 65536, alpha);
	    	gl.glTexEnvx(GL10.GL_TEXTURE_ENV, GL10.GL_TEXTURE_ENV_MODE, GL10.GL_MODULATE);	

			gl.glEnable(GL10.GL_TEXTURE_2D);
	        gl.glActiveTexture(GL10.GL_TEXTURE0);
	        gl.glBindTexture(GL10.GL_TEXTURE_2D,tex);
	        gl.glMatrixMode(GL10.GL_MODELVIEW);
	        gl.glLoadIdentity();
	        

	        gl.glPushMatrix();
			// Example y=700: py=188 and band 1, so the three strips use bands 1, 2 and 3, drawn at
			// heights py+512, py and py-512.
			py = y & 0x1ff;
			chrno    = y / 512;
	        chrno = chrno & 3;
	        // Bit 1 of the band picks the left or right 256-pixel column and bit 0 picks the lower
	        // or upper row. The negative height crops downward from that row's top texel, so band
	        // 1 gives (0,511,240,-256).
	        rect2[0] = (chrno&0x02)*128;
	        rect2[1] = (chrno&0x1)*256+255;
			rect2[2] = 240;
			rect2[3] = -256;
			((GL11)gl).glTexParameteriv(GL11.GL_TEXTURE_2D, GL11Ext.GL_TEXTURE_CROP_RECT_OES, rect2, 0);
			((GL11Ext) gl).glDrawTexxOES(ex + x , ey + (py+512)*65536 , 0 , GameBase.CANVASWIDTH*65536  , 512*65536);
			
			
			
			chrno = ((y+512)/512) & 3;
			
		    rect2[0] = (chrno&0x02)*128;
		    rect2[1] = (chrno&0x1)*256+255;
			((GL11)gl).glTexParameteriv(GL11.GL_TEXTURE_2D, GL11Ext.GL_TEXTURE_CROP_RECT_OES, rect2, 0);
			((GL11Ext) gl).glDrawTexxOES(ex + x , ey + (py)*65536 , 0 , GameBase.CANVASWIDTH*65536  , 512*65536);

			
			
			
			chrno = ((y+1024)/512) & 3;
			
		    rect2[0] = (chrno&0x02)*128;
		    rect2[1] = (chrno&0x1)*256+255;
			((GL11)gl).glTexParameteriv(GL11.GL_TEXTURE_2D, GL11Ext.GL_TEXTURE_CROP_RECT_OES, rect2, 0);
			((GL11Ext) gl).glDrawTexxOES(ex + x , ey + (py - 512)*65536 , 0 , GameBase.CANVASWIDTH*65536  , 512*65536);
			
			gl.glPopMatrix();
			gl.glDisable(GL10.GL_TEXTURE_2D);

			
 
		}
	}
