/*
 * An invisible emitter flies toward the player's launch-time position and drops a small
 * A_BOSS1_HOUROKUDAMA_OP blast every few frames, each drifting at a quarter of the emitter's
 * velocity.
 */
package jp.ne.dorratix.ronji.MagicalCannonGirls;

import javax.microedition.khronos.opengles.GL10;

import jp.ne.dorratix.ronji.API.Actor;
import jp.ne.dorratix.ronji.API.ActorSys;
import jp.ne.dorratix.ronji.API.MathFP;
import jp.ne.dorratix.ronji.API.SoundEffectManager;

public class A_BOSS1_KAENHOUSHA extends Actor {
	
	A_BOSS1_KAENHOUSHA( Actor b) {
		super(b, b.x,b.y, ActorList.a_null);
		thisCollision=false;
		
		dir=MathFP.atan(MCG.myX - x,MCG.myY - y);
        speed=16+5*MCG.difficulty;
        vx=MathFP.sin(dir)*speed;
        vy=MathFP.cos(dir)*speed;
        count=18;
        time=1;
        SoundEffectManager.playSE(R.raw.se_kaze02);
        ActorSys.link(ActorSys.seed_particle,this);
	}

	@Override
	public void draw(GL10 gl){
	}
	
	@Override
	public void callback() {}


	@Override
	public boolean decLife(Actor t, int power) {
		return false;
	}

	@Override
	public void move() {
		x+=vx;y+=vy;
		switch(phase){
		case 0:
			
				phase++;
				time=3;
				new A_BOSS1_HOUROKUDAMA_OP(this,vx/4,vy/4,2,1<<17); 
		case 1:
				// Phase 0 spawns and falls through here, so with time 3 a blast spawns every third
				// frame, and count 18 gives 18 blasts before end().
				if(--time==0){
					if(--count!=0){
						phase=0;
					}else{
						end();
					}
				}
			break;
		}
	}
}
