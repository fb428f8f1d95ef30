/*
 * Draws the actor tree rooted at the Actor passed in, through ActorSys.draws, on every draw call;
 * exec is empty, so this task only renders.
 */
package jp.ne.dorratix.ronji.MagicalCannonGirls;

import android.content.Context;

import javax.microedition.khronos.opengles.GL10;

import jp.ne.dorratix.ronji.API.Actor;
import jp.ne.dorratix.ronji.API.ActorSys;
import jp.ne.dorratix.ronji.API.Task;

public class T_Playing_op extends Task{

		/**
		 * The Actor handed to ActorSys.draws on every draw.
		 */
		Actor seed;
		
		T_Playing_op( int prio, Actor parent){
			
			super(10);
			pri = prio;
			seed = parent;
		}
		
		public void delete(){
			active = false;
		}
		
		public void onSurfaceCreated(GL10 gl , Context context){
		}
		
		public void exec(){
		}
		
		public void draw(GL10 gl){
			ActorSys.draws(gl,seed);
		}
}
