/*
 * Game-over screen. It switches to the game-over music and ignores touches for a 71-frame lockout.
 * It then waits about 332 frames, or until a touch, and sends the player to name entry if the
 * score ranks, otherwise to the title.
 */
package jp.ne.dorratix.ronji.MagicalCannonGirls;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import javax.microedition.khronos.opengles.GL10;

import jp.ne.dorratix.ronji.API.ActorSys;
import jp.ne.dorratix.ronji.API.Font;
import jp.ne.dorratix.ronji.API.MusicPlayer;
import jp.ne.dorratix.ronji.API.Task;

public class T_PlayingGameOver extends Task
{
	final static int	WAITTIME = 330;
	T_PlayingGameOver()
	{
		super( DEFINE.GAMESTATE_GAMEOVER );
		MusicPlayer.stopBGM();
		MusicPlayer.playBGM(R.raw.bgm_brave_sv, true);
		GameBase.touchDown = false;
		pri = 401;
	}

	@Override
	public void delete()
	{
	}

	@Override
	public void onSurfaceCreated( GL10 gl, Context context )
	{
	}

	/**
	 * Reads up to ten scores for this difficulty from table emp, highest first. Returns true when
	 * fewer than ten exist or when any listed score is below score, so a tie with tenth place does
	 * not rank.
	 */
	private boolean RankingCheck( int diff , int score )
	{
		SQLiteDatabase checkDB = MCG.databaseHelper.getReadableDatabase();
		String where = "diff="+diff;
		String order = "score desc";
		Cursor c = checkDB.query("emp", new String[]{"score"}, where, null, null, null , order , "10" );
		c.moveToFirst();
		int ranktotal = c.getCount();
		if( ranktotal >= 10 )
		{
			for( int i = 0 ; i < ranktotal ; i++ )
			{
				int rankedScore = c.getInt(0);
				if( rankedScore < score )
				{
					c.close();
					checkDB.close();
					return true;
				}
				c.moveToNext();
			}
			c.close();
			checkDB.close();
			return false;
		}
		c.close();
		checkDB.close();
		return true;
	}
	
	@Override
	public void exec()
	{
		switch( this.phase )
		{
		case 0:
			phase++;
			time = 70;
			break;
		case 1:
			time--;
			if( time<0 )
			{
				phase++;
			}
			GameBase.touchDown = false;
			break;
		case 2:
			if( GameBase.touchDown )
			{
				// A touch sets time to WAITTIME, so the ++time test below passes on this same
				// frame.
				time = WAITTIME;
			}
			if( ++time > WAITTIME )
			{
				end();
				ActorSys.clearObjects();
				if( RankingCheck( MCG.difficulty ,MCG.score ) )
				{
					MagicalCannonGirls.changeGameState( DEFINE.GAMESTATE_NAMEENTRY );
				}
				else
				{
					MagicalCannonGirls.changeGameState( DEFINE.GAMESTATE_TITLE );
				}
			}
			break;
		}
	}

	@Override
	public void draw( GL10 gl )
	{
		Font.draw(gl, 176, 400, "GAME OVER");
	}
}
