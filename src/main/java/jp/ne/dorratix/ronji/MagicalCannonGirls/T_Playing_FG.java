/*
 * Draws the in-game text overlay on the row at y canvasY-16: a score label, the score passed with
 * 9 to Font.demical, and the difficulty name. exec does nothing.
 */
package jp.ne.dorratix.ronji.MagicalCannonGirls;

import android.content.Context;

import javax.microedition.khronos.opengles.GL10;

import jp.ne.dorratix.ronji.API.Font;
import jp.ne.dorratix.ronji.API.Task;

public class T_Playing_FG  extends Task{
	static final int SCOREY = GameBase.canvasY-16;
	static final int RANKY  = GameBase.canvasY-16;
	/**
	 * Indexed by MCG.difficulty, so that value must lie in 0..3.
	 */
	static final String[] rank = {"EASY","NORMAL","HARD","V.HARD"};
	
	T_Playing_FG(int prio){
		super(10);
		pri = prio;
	}
	
	
	public void delete(){
		active = false;
	}
	public void onSurfaceCreated(GL10 gl , Context context){
	}
	
	public void exec(){

	}
	
	public void draw(GL10 gl){

        Font.draw(gl,0   ,SCOREY, "SCORE:");
        // Characters are 12 pixels apart: the score starts after 8 cells (x 96) and the difficulty
        // at cell 32 (x 384).
        Font.demical(gl,8*12   ,SCOREY,MCG.score,9);
        Font.draw(gl,32*12   ,RANKY, ""+rank[MCG.difficulty]);

	}
}
