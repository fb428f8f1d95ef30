/*
 * Runs once after a stage is cleared. In its first exec it records progress, advances MCG.stage,
 * switches to the ending or the next stage and ends itself, while draw paints a full-screen metal
 * texture.
 */
package jp.ne.dorratix.ronji.MagicalCannonGirls;

import android.content.Context;

import javax.microedition.khronos.opengles.GL10;
import javax.microedition.khronos.opengles.GL11;
import javax.microedition.khronos.opengles.GL11Ext;

import jp.ne.dorratix.ronji.API.Fileloader;
import jp.ne.dorratix.ronji.API.MusicPlayer;
import jp.ne.dorratix.ronji.API.Task;
import jp.ne.dorratix.ronji.API.Tasksys;

public class T_PlayingResult extends Task
{
	int x,y;
	private int[] rect2 = new int[4];
	private int texid = DEFINE.texdata[DEFINE.a_metal].texture_id;
	T_PlayingResult()
	{
		super( DEFINE.GAMESTATE_RESULT );
		// 10 is the value that T_Playing_BGCHIP and T_Playing_BGLOOP_BLEND_OFF pass to super.
		Tasksys.kill(10);
		pri = 401;
		phase = 0;
		count = 90;
		MusicPlayer.fadecalcel();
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
		case 1:
			// Progress is saved only when this stage passes the stored maximum; for example,
			// stored 2 and stage 3 writes "3".
			if( MCG.stage > MagicalCannonGirls.GetStageMax() )
			{
				Fileloader.saveText("stagemax", ""+MCG.stage);
			}
			MCG.stage++;
			
			// The test runs after the increment, so clearing stage STAGEMAX leads to the ending.
			if( MCG.stage > GameBase.STAGEMAX )
			{
				MagicalCannonGirls.changeGameState( DEFINE.GAMESTATE_ENDING );
			}
			else
			{
				MagicalCannonGirls.changeGameState( DEFINE.GAMESTATE_PLAYING );
			}
			end();
			break;
		}
	}

	private void metaldraw( GL10 gl )
	{
		// The crop takes 255 by 255 texels with a negative height, which flips the image
		// vertically. The draw stretches it to the canvas size at x, y, which stay 0 here.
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
	}
}
