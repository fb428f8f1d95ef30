/*
 * Stage-clear banner. It fades out all music and slides a full-screen metal panel from y 800 to 0
 * at 32 pixels per frame. After holding the panel for 90 frames it clears actors, switches to the
 * result state and ends. draw writes "ALL CLEARED" on the last stage and "STAGE n CLEAR"
 * otherwise.
 */
package jp.ne.dorratix.ronji.MagicalCannonGirls;

import android.content.Context;

import javax.microedition.khronos.opengles.GL10;
import javax.microedition.khronos.opengles.GL11;
import javax.microedition.khronos.opengles.GL11Ext;

import jp.ne.dorratix.ronji.API.ActorSys;
import jp.ne.dorratix.ronji.API.Font;
import jp.ne.dorratix.ronji.API.MusicPlayer;
import jp.ne.dorratix.ronji.API.Task;

public class T_PlayingStageClear extends Task
{
	int x,y;
	int vx,vy;
	private int[] rect2 = new int[4];
	private int texid = DEFINE.texdata[DEFINE.a_metal].texture_id;
	T_PlayingStageClear()
	{
		super( 101 );
		MusicPlayer.fadeoutall(20);
		pri = 410;
		phase = 0;
		count = 0;
		x = 0;
		y = 800;
	}
	
	@Override
	public void delete()
	{
	}

	@Override
	public void onSurfaceCreated( GL10 gl, Context context )
	{
	}

	@Override
	public void exec()
	{
		switch( this.phase )
		{
		case 0:
			phase++;
			vy = -32;
			// Falls through into case 1 on the same frame. A canvasY of 800 gives count 25, so 26
			// moves take y from 800 to -32 before y is snapped to 0.
			count = GameBase.canvasY/-vy;
		case 1:
			y+=vy;
			if( --count < 0 )
			{
				y=0;
				phase = 2;
				count = 90;
			}
			break;
		case 2:
			if( --count <= 0 )
			{
				MagicalCannonGirls.changeGameState( DEFINE.GAMESTATE_RESULT );
				ActorSys.clearObjects();
				end();
			}
			break;
		}

	}

	private void metaldraw( GL10 gl )
	{
		this.rect2[0] = 0;
		this.rect2[1] = 255;
		this.rect2[2] = 255;
		this.rect2[3] = -255;
		gl.glEnable( GL10.GL_BLEND );
		gl.glBlendFunc( GL10.GL_ONE, GL10.GL_ONE_MINUS_SRC_ALPHA );
		
		gl.glEnable( GL10.GL_TEXTURE_2D );
		gl.glActiveTexture( GL10.GL_TEXTURE0 );
		gl.glBindTexture( GL10.GL_TEXTURE_2D, texid );
		gl.glMatrixMode( GL10.GL_MODELVIEW );
		gl.glLoadIdentity();
		gl.glBlendFunc( GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA );
		gl.glTexEnvx( GL10.GL_TEXTURE_ENV , GL10.GL_TEXTURE_ENV_MODE, GL10.GL_REPLACE );
		((GL11)gl).glTexParameteriv(GL10.GL_TEXTURE_2D, GL11Ext.GL_TEXTURE_CROP_RECT_OES, this.rect2, 0);
		((GL11Ext)gl).glDrawTexiOES( x , y , 0 , GameBase.CANVASWIDTH , GameBase.CANVASHEIGHT );
		gl.glDisable( GL10.GL_TEXTURE_2D );
	}
	
	@Override
	public void draw( GL10 gl )
	{
		metaldraw(gl);
		// Font scale is shared, so it is set back to 1.0 after the banner.
		Font.setScale( 2.0f );
		// MCG.stage is only increased later by T_PlayingResult, so here it still names the stage
		// just cleared.
		if( MCG.stage == GameBase.STAGEMAX )
		{
			Font.draw(gl, 48, 400, "ALL CLEARED");
		}
		else
		{
			Font.draw(gl, 32, 400, "STAGE "+MCG.stage+" CLEAR");
		}
		Font.setScale( 1.0f );
	}
}
