/*
 * Runs the high-score screen. It reads the top ten scores for one difficulty from the SQLite table
 * emp, turns them into text rows and draws them over a background, a title and a difficulty icon.
 * A T_ButtonSelect reports the pressed button in param. exec then steps the difficulty down or up
 * with wraparound and rereads the table, or, on the exit button, ends this task and the buttons
 * and switches the game state to goState.
 */
package jp.ne.dorratix.ronji.MagicalCannonGirls;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.text.DecimalFormat;

import javax.microedition.khronos.opengles.GL10;

import jp.ne.dorratix.ronji.API.Drawer;
import jp.ne.dorratix.ronji.API.Font;
import jp.ne.dorratix.ronji.API.SoundEffectManager;
import jp.ne.dorratix.ronji.API.Task;

public class T_RANKING extends Task{

	/**
	 * Seven values per button; the 48, 49 and 46 in the rows are the param values that exec tests.
	 */
	static final int[] buttonsdata = {
		1,  48, 120 ,  600,  20, 20, 0 ,
		1,  49, 360 ,  600,  20, 20, 0 ,
		1,  46, 240 , 80,  20, 20, 0 ,
		};
	/**
	 * Texture index of the difficulty icon for each diff from 0 to 3.
	 */
	static final int[] icon_diff = { 
		54 , 55, 56 ,57
	};

	
	Task t_button;
	int goState;
	int returnState;
    DecimalFormat Fnum,Frank; 
    int ranktotal;
    int diff;
	String[] ranking;
	
	T_RANKING( int  retState,int goState){
		super(DEFINE.GAMESTATE_RANKING);
		this.goState = goState;
		returnState = retState;
		diff = MCG.difficulty;
		phase = 0;
		count = 0;
		t_button = new T_ButtonSelect( 
				DEFINE.texdata,
				buttonsdata);
		RankingRead(diff);
	}

	public void delete(){}

	public void onSurfaceCreated(GL10 gl , Context context){}

	private void RankingRead( int diff){
        String keys;
        SQLiteDatabase db = MCG.databaseHelper.getReadableDatabase();
        String where = "diff=" + diff;
        String orderBy = "score desc";

        // Columns come back as score, name, stage, which is why indices 0, 1 and 2 are read below.
        // The query returns at most 10 rows, matching the array size.
        Cursor c = db.query("emp", new String[]{ "score","name" ,"stage"}, where, null, null, null,orderBy, "10");

        c.moveToFirst();
        ranktotal = c.getCount();
        Fnum = new DecimalFormat("000000000"); 
        Frank = new DecimalFormat("00"); 
        ranking = new String[10];
        
        for ( int i=0 ; i < ranktotal;i++){
        	keys = c.getString(2);
        	// Stage numbers above 5 show as A.
        	if( Integer.parseInt(keys) > 5 ) keys = "A"; 
        	// Row example: i 0, score 12345, stage 3 and name ABC give "01 000012345 3  ABC".
        	ranking[i] = Frank.format(i+1)+" "+Fnum.format(c.getInt(0))+" "+keys+"  "+ c.getString(1);
        	c.moveToNext();
        }
        c.close();
        db.close();
        Frank = null;
        Fnum = null;
	}
	
	public void exec(){
		switch( phase ){
		case 0:
			// Phase 0 waits for a touch before polling the buttons.
			if( GameBase.touchDown )
			{
				
				phase++;
			}	
			break;
		case 1:
			if ( t_button.param != -1 ){
				// Clearing the touch keeps phase 0 from advancing again at once.
				GameBase.touchDown = false;
				// Each handled case overrides phase; any other param leaves phase 2 to count 6
				// frames back to 0.
				phase++; count =  6; 
				switch(t_button.param){
				case 46   : phase = 3;SoundEffectManager.playSE(R.raw.se_beam02);break; 
				case 48:
					SoundEffectManager.playSE(R.raw.se_beam02);
					// Difficulty wraps: 0 steps back to 3, and 3 steps forward to 0.
					if( --diff < 0 ) diff = 3;
					RankingRead(diff);
					phase = 0;break; 
				case 49:
					SoundEffectManager.playSE(R.raw.se_beam02);
					if( ++diff > 3 ) diff = 0;
					RankingRead(diff);
					phase = 0;break; 
				}
			}
			break; 
		case 2:
			if( --count==0 ) phase = 0;
			break; 
		case 3:
			end();
			t_button.end();
			MagicalCannonGirls.changeGameState(goState);
			break;
		}
		// time feeds the background draw, so it advances every frame.
		time++;
	}
	
	public void draw(GL10 gl){
		if( active ){
			{
			Drawer.drawTextureTD( gl, DEFINE.texdata[DEFINE.bg_mande02] 
		              ,240*65536
		              ,400*65536
		              ,4*65536,time*65536,65536 );
			}
			{
			Drawer.drawTextureFastTD( gl, DEFINE.texdata[DEFINE.pic_title] 
			                    ,GameBase.canvasX/2
			                    ,700
			                    ,57344,65536,0 );

			Drawer.drawTextureFastTD( gl, DEFINE.texdata[icon_diff[diff]] 
			                    ,GameBase.canvasX/2
			                    ,600
			                    ,98304,65536,0 );
			
	    	int x = 64  ,stringy = 500;
	        Font.draw(gl,(x-16)   ,stringy+40, "RANK  SCORE  STG  NAME");
	        // Rows go down 40 pixels each from y 500, under the header at 540.
	        for( int i=0; i < ranktotal ; i++){
	        	Font.draw(gl,x   ,stringy, ranking[i]);
	        	stringy -= 40;
	        }
			}
		}
	}		
}
