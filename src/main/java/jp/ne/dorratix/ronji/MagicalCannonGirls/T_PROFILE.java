/*
 * Profile screen that shows one character picture at a time, lets the player step through the
 * pictures with two arrow buttons, opens a talk scene for the shown character and returns to the
 * title. exec is a phase machine. Phase 0 waits for a touch and advances the blink timer. Phase 1
 * acts on t_button.param. Phases 10 and 11 create a talk scene and wait for it to finish with the
 * buttons hidden, and phase 3 ends the task and switches state.
 */
package jp.ne.dorratix.ronji.MagicalCannonGirls;

import android.content.Context;

import javax.microedition.khronos.opengles.GL10;

import jp.ne.dorratix.ronji.API.Drawer;
import jp.ne.dorratix.ronji.API.Font;
import jp.ne.dorratix.ronji.API.SoundEffectManager;
import jp.ne.dorratix.ronji.API.Task;
import jp.ne.dorratix.ronji.API.TextureData;

public class T_PROFILE extends Task
{
	static final int		SCROLL		= 2;
	
	static final int		charactorX		= 240;
	static final int		charactorY		= 450;
	static final int[]		charactor		= {0,1,2,3,4,5};
	
	T_TalkScene				ts;
	T_Playing_BG			t_bg1 = new T_Playing_BGROT(10, 22, 4096, 0);
	T_Playing_BG			t_mess;
	T_Playing_BG			t_star;
	T_WindowMessage			t_window;
	TextureData				t;
	T_ButtonSelect			t_button;
	
	int						chrno;
	int						chrmax;

	T_PROFILE()
	{
		super( DEFINE.GAMESTATE_PROFILE );	
		t_bg1.in();
		// Only characters up to the highest saved stage can be chosen: a stage max of 2 gives
		// chrmax 3 (chrno 0 to 2), and any value from 5 up gives 6, the length of charactor.
		chrmax = MagicalCannonGirls.GetStageMax()+1;
		if(chrmax>5)chrmax = 6;
		t_button = new T_ButtonSelect( DEFINE.texdata , buttonsdata15 );
		phase = 0;
		pri = 20;
		count = 0;
		chrno = 0;
	}

	
	@Override
	public void delete()
	{
	}

	@Override
	public void end()
	{
		super.end();
		if( t_bg1 != null )
		{
			t_bg1.end();
		}
		if( t_button != null )
		{
			t_button.end();
		}
		if( t_mess != null )
		{
			t_mess.end();
		}
		if( ts != null )
		{
			ts.end();
		}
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
			time++;
			if( GameBase.touchDown )
			{
				phase++;
			}
			break;
		case 1:
			if( t_button.param != -1 )
			{
				GameBase.touchDown = false;
				phase++;
				// Every id handled below overrides phase, so the 6-frame wait of phase 2 only
				// follows an id that this switch does not list.
				count = 6;
				switch( t_button.param )
				{
				case 49:
					SoundEffectManager.playSE( R.raw.se_beam02 );
					chrno++;
					if( chrno >= chrmax ) chrno = 0;
					phase = 0;
					break;
				case 48:
					SoundEffectManager.playSE( R.raw.se_beam02 );
					chrno--;
					if( chrno < 0 ) chrno = chrmax-1;
					phase = 0;
					break;
				case 46:
					SoundEffectManager.playSE( R.raw.se_beam02 );
					phase = 3;
					break;
				case 38:
					SoundEffectManager.playSE( R.raw.se_beam02 );
					if( ts != null )
					{
						ts.end();
					}
					phase = 10;
					break;
				default:
					break;
				}
			}
			break;
		case 2:
			if( --count == 0 )
			{
				phase = 0;
			}
			break;
		case 3:
			end();
			MagicalCannonGirls.changeGameState( DEFINE.GAMESTATE_TITLE );
			break;
			
		case 10:
			time = 0;
			// Talk scene ids are offset by 100, so chrno 2 opens scene 102.
			ts = new T_TalkScene( (chrno+100) );
			t_button.hide( true );
			phase ++;
			break;
		case 11:
			if( ts == null )
			{
				t_button.hide( false );
				phase = 0;
			}
			else if( ts.active == false )
			{
				t_button.hide( false );
				phase = 0;
			}
			break;
		}
	}

	@Override
	public void draw( GL10 gl )
	{
		if( this.active )
		{
			Drawer.drawTextureFastTD(gl, DEFINE.texdata[charactor[chrno]],  charactorX, charactorY, 0x10000, 0x10000, 0);
			// Masking with 0x1E and comparing to 0xF tests bit 4, so the prompt shows for 16 of
			// every 32 ticks. time only advances in phase 0, so the blink stops while a button or
			// talk scene is handled.
			if( ( this.time & 0x1E ) > 0xF )
			{
				Font.draw(gl, 160, 250, "TOUCH ME");
			}
		}
	}
	
	static final int	WX	= 16;
	static final int	WY	= 50;
	
	static final int[]	buttonsdata = {
		1 , 46,
		240,30,
		20,20,
		0
	};

	/**
	 * Each record is seven ints, and its second value is the id that exec reads from
	 * t_button.param. The id 38 record sits at charactorX, charactorY, over the character picture.
	 */
	static final int[]	buttonsdata15 = {
		1 , 48,
		50,400,
		20,20,
		65536,
		
		1 , 49,
		430,400,
		20,20,
		65536,
		
		1 , 38,
		240 , 450,
		100,200,
		0,

		1 , 46,
		240,30,
		20,20,
		0
	};

}
