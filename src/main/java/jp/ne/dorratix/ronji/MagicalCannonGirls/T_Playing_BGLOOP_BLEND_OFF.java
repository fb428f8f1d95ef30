/*
 * Endlessly scrolling full-screen background whose four texture quarters repeat every 2048 screen
 * pixels. exec fades alpha by 1024 per frame (64 frames for a full fade) after in() or out(), and
 * ends the task after a fade-out. It also adds vy to the 16.16 position y each frame, and draw
 * covers the screen with up to three strips at twice texture scale.
 */
package jp.ne.dorratix.ronji.MagicalCannonGirls;

import android.content.Context;

import javax.microedition.khronos.opengles.GL10;
import javax.microedition.khronos.opengles.GL11;
import javax.microedition.khronos.opengles.GL11Ext;

public class T_Playing_BGLOOP_BLEND_OFF extends T_Playing_BG
{
	int			vyt;
	int			scale;
	int			tex;
	int			alpha;
	int			angle;
	
	T_Playing_BGLOOP_BLEND_OFF( int prio , int no , int speed )
	{
		super( 10 );
		pri = prio;
		tex = DEFINE.texdata[no].texture_id;
		x = 0;
		y = 0;
		vy = speed;
	}
	
	@Override
	public void delete()
	{
		active = false;
	}

	@Override
	public void onSurfaceCreated( GL10 gl, Context context )
	{
	}
	

	/**
	 * Each row crops one quarter: u is 0 or 256, the starting row is 511 or 255, the width is 240,
	 * and the negative height flips the strip. rect1 and rect3 are rewritten in draw and, being
	 * static, are shared by all instances.
	 */
	private static int[][] rect1 =
	{
		{ 256	, 511 ,  240, -256 },
		{ 256	, 255 ,  240, -256 },
		{ 0		, 511 ,  240, -256 },
		{ 0		, 255 ,  240, -256 },
	};

	private static int[][] rect2 =
	{
		{ 256	, 511 ,  240, -256 },
		{ 256	, 255 ,  240, -256 },
		{ 0		, 511 ,  240, -256 },
		{ 0		, 255 ,  240, -256 },
	};
	
	private static int[][] rect3 =
	{
		{ 256	, 511 ,  240, -144 },
		{ 256	, 255 ,  240, -144 },
		{ 0		, 511 ,  240, -144 },
		{ 0		, 255 ,  240, -144 },
	};
			
	@Override
	public void in()
	{
		phase = 1;
	}
	@Override
	public void out()
	{
		phase = 3;
	}

	@Override
	public void setVY( int v )
	{
		vy = v;
		
	}

	@Override
	public void setVYT( int v, int tim )
	{
		this.time  = tim;
		vyt = v;
		// For example, vy 0, a target of 0x40000 and tim 64 give ay 0x1000. Integer division can
		// leave vy short of the target by the remainder.
		ay = (v-vy)/time;
	}

	@Override
	public void exec()
	{
		switch( this.phase )
		{
		case 1:
			alpha += 1024;
			if( alpha > 0x10000 )
			{
				alpha = 0x10000;
				phase++;
			}
			break;
		case 3:
			alpha -= 1024;
			if( alpha < 0 )
			{
				alpha = 0;
				phase++;
			}
			break;
		case 4:
			end();
			break;
		}
		
		
		// The post-decrement applies ay exactly tim times.
		if( time-- > 0 )
		{
			vy += ay;
		}
		y+=vy;
	}
	
	int iy , no , yy , yyy;
	@Override
	public void draw( GL10 gl )
	{
		{
			if( this.alpha < 0x10000 )
			{
				gl.glEnable( GL10.GL_BLEND );
				gl.glBlendFunc( GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA );
				gl.glColor4x( this.alpha, this.alpha, this.alpha, this.alpha);
				gl.glTexEnvx( GL10.GL_TEXTURE_ENV , GL10.GL_TEXTURE_ENV_MODE , GL10.GL_MODULATE );
			}
			else
			{
				gl.glEnable( GL10.GL_BLEND );
				
				gl.glColor4x( 0x10000, 0x10000, 0x10000, 0x10000);
				gl.glTexEnvx( GL10.GL_TEXTURE_ENV , GL10.GL_TEXTURE_ENV_MODE, GL10.GL_REPLACE );
			}
	
			gl.glEnable( GL10.GL_TEXTURE_2D );
			gl.glActiveTexture( GL10.GL_TEXTURE0 );
			gl.glBindTexture( GL10.GL_TEXTURE_2D, tex );
			gl.glMatrixMode( GL10.GL_MODELVIEW );
			gl.glLoadIdentity();
			gl.glPushMatrix();
			iy = y>>16;
	
			// pick the quarter of the looping texture that shows at the top edge
			no = ( ( -iy  ) & 2047 )/512;
			// yy is the height of the partial first strip; for example, iy -600 gives no 1 and yy
			// 424.
			yy = iy & 511;
			if( yy != 0 )
			{
				// The first strip shows the end of the quarter. For yy 424, yyy is 44, so the crop
				// starts 44 rows in and spans 212 rows, stretched to 424 pixels.
				yyy = (256-yy/2);
				this.rect1[no][1] = this.rect2[no][1] - yyy;
				this.rect1[no][3] = yyy-256;
				((GL11)gl).glTexParameteriv(GL10.GL_TEXTURE_2D, GL11Ext.GL_TEXTURE_CROP_RECT_OES, this.rect1[no], 0);
				((GL11Ext)gl).glDrawTexxOES( this.ex+x , this.ey+0 , 0 , GameBase.CANVASWIDTH<<16 , yy<<16 );
			}
			else
			{
				// With no partial strip, the step below must land on this same quarter, so no is
				// stepped back first.
				no--;
			}
			no = (no+1)&3;			
				((GL11)gl).glTexParameteriv(GL10.GL_TEXTURE_2D, GL11Ext.GL_TEXTURE_CROP_RECT_OES, this.rect2[no], 0);
				((GL11Ext)gl).glDrawTexxOES( this.ex+x , this.ey+(yy<<16) , 0 , GameBase.CANVASWIDTH<<16 , 512<<16 );
			no = (no+1)&3;
			yy += 512;
			if( yy < GameBase.CANVASHEIGHT )
			{
				yyy = (GameBase.CANVASHEIGHT-yy);
				this.rect3[no][3] = -yyy/2;
				((GL11)gl).glTexParameteriv(GL10.GL_TEXTURE_2D, GL11Ext.GL_TEXTURE_CROP_RECT_OES, this.rect3[no], 0);
				((GL11Ext)gl).glDrawTexxOES( this.ex+x , this.ey+(yy<<16) , 0 , GameBase.CANVASWIDTH<<16 , yyy<<16 );
			}
			gl.glPopMatrix();
			
			gl.glDisable( GL10.GL_TEXTURE_2D );
		}
		
	}

}
