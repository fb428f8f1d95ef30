/*
 * Android activity that sets up sound, music, fonts and the actor and task systems in onCreate,
 * and loads GL textures once the surface exists. It runs the game as a state machine in which each
 * state is a task started by changeGameState. The static update and draw methods run, sort and
 * draw all tasks and count frames for double-tap detection. Game values such as stage, life and
 * score are shared static fields that stage1start resets. Touch and key input are ignored while
 * the quit dialog has set pause.
 */
package jp.ne.dorratix.ronji.MagicalCannonGirls;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.MotionEvent;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import jp.ne.dorratix.ronji.API.ActorSys;
import jp.ne.dorratix.ronji.API.Drawer;
import jp.ne.dorratix.ronji.API.Fileloader;
import jp.ne.dorratix.ronji.API.Font;
import jp.ne.dorratix.ronji.API.FontGL;
import jp.ne.dorratix.ronji.API.MusicPlayer;
import jp.ne.dorratix.ronji.API.SoundEffectManager;
import jp.ne.dorratix.ronji.API.Tasksys;
import jp.ne.dorratix.ronji.API.TextureData;
import jp.ne.dorratix.ronji.API.TextureLoader;

public class MagicalCannonGirls extends MCG
{
	public MagicalCannonGirls()
	{
		System.gc();
		debugSW = false;
		mutekiSW = false;
		
		// Starting at -1 makes the first changeGameState call, from restart, count as a change as
		// long as the INIT constant is not -1.
		gameState = -1;
		difficulty = 0;
		
	}
	 
	/**
	 * Resets the per-run values to stage 1 defaults; changeGameState calls it each time the title
	 * state is entered.
	 */
	public static void stage1start()
	{
		
		stage = 1;
		shottype = 0;
		shotpower = 16;
		lifemax = 10;
		life = 10;
		bomber = 5;
		manna = 0;
		mannaLevel = 10;
		score = 0;
		myControl = true;
	}

	
	protected void onDestroy() {
		super.onDestroy();
	}
	
	
	public void onCreate(Bundle savedInstanceState)
    {
		
        super.onCreate(savedInstanceState);
        databaseHelper = new DatabaseHelper(getApplicationContext());
        
        
        
        SoundEffectManager.init(this);
		SoundEffectManager.entry(R.raw.se_beam01,R.raw.se_thin_synth01);

		setVolumeControlStream(AudioManager.STREAM_MUSIC);

		MusicPlayer.init(1);
        
		MusicPlayer.entry( this ,DEFINE.MusicList );
		MusicPlayer.stopAllSound();
		MusicPlayer.setMaxVolume();
		
		Font.init();

        ActorSys.init();
        Tasksys.init();
		Drawer.init();
		
		Vibrator = (Vibrator)getSystemService(VIBRATOR_SERVICE);
		VibratorSW = true;
		
		// restart runs last, after Tasksys and the other systems are initialised, because it
		// creates the INIT task.
		restart();
    }
	
	 public static void restart()
	 {
		changeGameState(DEFINE.GAMESTATE_INIT);
	 }

	 public static int GetStageMax()
	 {
		int stagemax; 
		// Fileloader needs the shared context before loading; a missing file gives null and so a
		// stage max of 0, and text that is not an integer makes parseInt throw.
		Fileloader.setContext( context );
		String text = Fileloader.loadText("stagemax");
		if(text == null){
			stagemax = 0;
		}else{
			stagemax = Integer.parseInt(text);
		}
		
		// Example: a saved value of 9 with a smaller STAGEMAX returns STAGEMAX; the debug override
		// below runs after the clamp, so it returns 5 either way.
		if(stagemax > STAGEMAX ) stagemax = STAGEMAX;
		
  		if(debugSW){
  			stagemax = 5;
	    }
  		return stagemax;
	}


	public void onSurfaceCreated(GL10 gl, EGLConfig config)
    {
        super.onSurfaceCreated(gl, config);
        
		// Textures are loaded here because a GL context exists only from this point.
		Font.textureload( TextureLoader.loadTexture(gl, this, R.drawable.font) );
		
		MagicalCannonGirls.fontgl2 = new FontGL(gl);
		MagicalCannonGirls.fontgl = new FontGL(gl);

		DEFINE.texdata = new TextureData[DEFINE.texs.length];
		for( int i = 0 ;i < DEFINE.texs.length ; i++ )
		{
			DEFINE.texdata[i] = TextureLoader.loadTextureEx(gl, this, DEFINE.texs[i]);
		}
		ActorSys.textureload( gl, this, ActorList.texturelist );
        Tasksys.onSurfaceCreated(gl, this);
        
        // Setting drawSurface ends the wait loop in ProgressDialogWait.
        drawSurface = true;
        nowLoadingOff();
       
    }
	
    public void onSurfaceChanged(GL10 gl, int width, int height)
    {
        super.onSurfaceChanged(gl, width, height);
  
        // A size change clears pending touch flags so no earlier press carries over.
        touchUp = false;
		touchDown = false;
		touchMove = false;
       
        drawSurface = true;
       
    }

     public static void changeGameState(int game_state)
    {
    	// Asking for the current state does nothing, so no task is killed or recreated.
    	if(gameState != game_state)
    	{
    		touch = false;

			Tasksys.kill(gameState);
    		
			// start the task of the new state
			switch(game_state){
				
				// gameState still holds the old state while these constructors run, so tasks given
				// gameState, such as T_CONFIG, receive the state being left.
				case DEFINE.GAMESTATE_PLAYING: new T_PLAYING(stage);break;
				
				case DEFINE.GAMESTATE_GAMEOVER: new T_PlayingGameOver();break;
				case DEFINE.GAMESTATE_RESULT: new T_PlayingResult();break;
				
				case DEFINE.GAMESTATE_CONFIG: new T_CONFIG(gameState);break;
				case DEFINE.GAMESTATE_INIT: new T_INIT();break;
				case DEFINE.GAMESTATE_PROFILE: new T_PROFILE();break;
				case DEFINE.GAMESTATE_OPENING: new T_OPENING( 0,DEFINE.GAMESTATE_PLAYING ); break;
				case DEFINE.GAMESTATE_MUSIC: 	new T_MUSIC(); break;
				case DEFINE.GAMESTATE_STAGESELECT: new T_SELECTSTAGE( DEFINE.GAMESTATE_TITLE ,DEFINE.GAMESTATE_PLAYING); break;
				case DEFINE.GAMESTATE_SELECTRANK: new T_SELECTRANK(gameState,DEFINE.GAMESTATE_STAGESELECT); break;
				case DEFINE.GAMESTATE_SELECTRANK2OPENING: new T_SELECTRANK(gameState,DEFINE.GAMESTATE_OPENING); break;
				case DEFINE.GAMESTATE_ACTORTEST: new T_SELECTACTOR(gameState); break;
				case DEFINE.GAMESTATE_RANKING: new T_RANKING(gameState,DEFINE.GAMESTATE_TITLE); break;
				case DEFINE.GAMESTATE_NAMEENTRY: new T_NAMEENTRY(gameState,DEFINE.GAMESTATE_RANKING); break;
				
				case DEFINE.GAMESTATE_TITLE: stage1start(); // a fresh run
								  new T_TITLE(); 
								  break;
				
				case DEFINE.GAMESTATE_MISSION: new T_Mission01(); break;
				case DEFINE.GAMESTATE_ENDING: new T_ENDING( 0 , DEFINE.GAMESTATE_NAMEENTRY ); break;
				
				// An unlisted state still passes through Tasksys.kill and becomes gameState, but
				// starts no task.
				default:break;
			}
    		gameState = game_state;
    		touch = true;
    	}

    }
    
     static void update()
    {
    	// Tasks run before they are sorted and before playSEall, and touchtime counts update calls
    	// for the double-tap check in touchDown.
    	Tasksys.execs();
    	Tasksys.sort();
		SoundEffectManager.playSEall();
		
        touchtime++;
    }

    static void draw(GL10 gl)
    {
        gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);
       
    	Tasksys.draws(gl);
        
    }
    
    
    
    
	
    public static void addScore( int point )
    {
    	score+=point;
    }
    
    
	/**
	 * A press fewer than 10 updates after the last reset is a double tap. Example: touchtime 4
	 * sets doubletap and keeps counting from 4; touchtime 25 clears doubletap and resets to 0;
	 * exactly 10 does neither.
	 */
	private void touchDown(float x,float y)
	{
		doubletap = false;
		if(touchtime<10 ) doubletap = true;
		if(touchtime>10) touchtime=0;
		
		// While playing, holding a touch keeps the ship shooting until ACTION_UP turns it off.
		if(gameState == DEFINE.GAMESTATE_PLAYING && ActorSys.player1.active)
		{
			((A_Myship)ActorSys.player1).setShotState( true );
		}
		
	}

	
	
	public boolean onTouchEvent(MotionEvent event)
    {
		boolean ret = false;
		
		// While paused, events are neither read nor passed to the superclass, and false is
		// returned.
		if(!pause)
		{

		if(touch)
		{
			touchXf = event.getX();
        	touchX = (int)(touchXf);
        	// Y is flipped so 0 is at the bottom of the display.
        	touchYf = displayHeight-event.getY();
        	touchY = (int)(touchYf);
        
        	switch (event.getAction())
        	{
        	case MotionEvent.ACTION_DOWN:
        		touchDown = true;
        		touchDown(event.getX(),event.getY());
            
        		break;
        	case MotionEvent.ACTION_UP:
        		touchUp = true;
        		if(gameState == DEFINE.GAMESTATE_PLAYING && ActorSys.player1.active)
        		{
        			((A_Myship)ActorSys.player1).setShotState( false );
        		}
            
        		break;
        	case MotionEvent.ACTION_MOVE:
        		touchMove = true;
        		break;
        	}
            
        }
        
        ret = super.onTouchEvent(event);
		}
		
        return ret;
    }
	
	
	
	// Back key opens the quit menu; in debug mode other keys change the shot
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Back opens QuitMenu; in debug mode the other keys return true even when there is no
		// player ship.
		boolean ret = false;
		if(!pause)
		{
		if  (keyCode == KeyEvent.KEYCODE_BACK)
        {
			QuitMenu();
            ret = true;
        }
		
		if(debugSW)
		{
			if( keyCode == KeyEvent.KEYCODE_MENU || keyCode == KeyEvent.KEYCODE_DPAD_UP )
			{
				A_Myship  p  = (A_Myship)ActorSys.player1;
				if(p!=null)
				{
					shotpower+=4;
					// Power steps by 4 from 16 to 40; 40 + 4 = 44 exceeds 40 and wraps to 16.
					if(shotpower>40) shotpower = 16;
					p.setShotPower( shotpower );	
				}
				ret = true;
			}
			
			if( keyCode == KeyEvent.KEYCODE_SEARCH || keyCode == KeyEvent.KEYCODE_DPAD_LEFT )
			{
				A_Myship p = (A_Myship)ActorSys.player1;
				if(p!=null)
				{
					shottype++;
					if(shottype>3) shottype = 0;
					p.setShotType( shottype );
				}
				ret = true;
			}		
		}
		
		}
		
		 return ret;
	}
	
	
	
    protected void onResume()
    {
    
    	super.onResume();
        MusicPlayer.pause(false);
        
    }

    protected void onPause(){

    	super.onPause();
    	MusicPlayer.pause(true);
    	
    }
    
    
    
	// Shows the quit dialog
	public boolean QuitMenu()
	{
		// pause blocks touch and key input until the No or to TITLE button clears it; Yes finishes
		// the activity instead.
		pause = true;
		MusicPlayer.pause(true);
		
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // With setCancelable(false) the dialog closes only through one of the three buttons.
        builder.setMessage("Quit the game?")
        		.setCancelable(false)
        		.setPositiveButton( "Yes.", new DialogInterface.OnClickListener() {
        			public void onClick(DialogInterface dialog, int id) {
        				MagicalCannonGirls.this.finish();
        			}
        			})
        		.setNeutralButton( "No.", new DialogInterface.OnClickListener() {
        			public void onClick(DialogInterface dialog, int id) {
        				dialog.cancel();
        				pause = false;
        				MusicPlayer.pause(false);
        			}
        			})
        		.setNegativeButton("to TITLE", new DialogInterface.OnClickListener() {
	        		public void onClick(DialogInterface dialog, int id) {
        				pause = false;
        				MusicPlayer.pause(false);
        				if(gameState!=DEFINE.GAMESTATE_INIT)
						{
	        				// killall removes every task before restart switches to INIT; when
	        				// already in INIT nothing is reset.
	        				Tasksys.killall();
							restart();
						}
        			}
        			});
        
        	AlertDialog alert = builder.create();
        	alert.show();

        	return false;
	}

}
