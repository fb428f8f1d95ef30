/*
 * Stage intro that writes "STAGE n START", the stage title through the shared GL font and the
 * music title. It ends itself after its two counters run out. exec scrolls y, but draw uses fixed
 * positions.
 */
package jp.ne.dorratix.ronji.MagicalCannonGirls;

import android.content.Context;

import javax.microedition.khronos.opengles.GL10;

import jp.ne.dorratix.ronji.API.Font;
import jp.ne.dorratix.ronji.API.FontGL;
import jp.ne.dorratix.ronji.API.Task;

public class T_PlayingStageStart extends Task
{
	int x,y;
	int vx,vy;
	private FontGL fgl;
	private String st; 
	private String mt;
	private static final int	FONTSIZE	= 24;

	static final String[]	StageTitle =
	{
		"Non Title" ,
		"出会いと波乱の予感" ,
		"魔砲少女同志の戦いって？",
		"もう何も怖くない、なんてことない。",
		"世界征服の野望くらいあるのかなって",
		"これが、最初で最後の",
	};
	
	T_PlayingStageStart()
	{
		super( 9 , 410 );
		draw = false;
		phase = 0;
		count = 0;
		x = 0;
		y = 0;
		int stage = MCG.stage;
		// Any stage past STAGEMAX uses entry 0 of StageTitle and MusicTitle.
		if( stage > GameBase.STAGEMAX )
		{
			stage = 0;
		}
		mt = DEFINE.MusicTitle[stage];
		st = "STAGE "+MCG.stage+" START";
		this.fgl = MCG.fontgl2;
		this.fgl.reset();
		this.fgl.setColor( 0xffffffff);
		this.fgl.setFontSize( FONTSIZE );
		// Centres the title on x 240, counting each character as FONTSIZE wide; for example, a
		// 9-character title starts at 240-108 = 132.
		this.fgl.setPos( 240-FONTSIZE*StageTitle[stage].length()/2, 380 );
		this.fgl.setString( StageTitle[stage] );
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
			vy = 32;
			count = GameBase.canvasY/vy;
		case 1:
			--count;
			
			if( count < 0 )
			{
				++phase;
				// Phase 1 lasts canvasY/32+1 frames, and phase 2 then waits 81 more frames before
				// phase 3 ends the task.
				count = 80;
				vy = 0;
			}
			y += vy;
			break;
		case 2:
			--count;
			if( count < 0 )
			{
				phase++;
			}
			break;
		case 3:
			end();
			break;
		}
	}

	@Override
	public void draw( GL10 gl )
	{		
		Font.draw(gl, 136, 400, st);
		if( this.fgl != null )
		{
			this.fgl.draw(gl);
		}
		Font.draw(gl, 32, 72, mt );
	}
}
