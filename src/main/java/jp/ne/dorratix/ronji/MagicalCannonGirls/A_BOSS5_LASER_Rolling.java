/*
 * An invisible emitter that stays on its parent and fires two lasers mirrored about direction 0 on
 * every move. The aim rotates by omega after each volley. It ends after time volleys, or at once
 * when the parent is missing or inactive.
 */
package jp.ne.dorratix.ronji.MagicalCannonGirls;

import javax.microedition.khronos.opengles.GL10;

import jp.ne.dorratix.ronji.API.Actor;
import jp.ne.dorratix.ronji.API.ActorSys;
import jp.ne.dorratix.ronji.API.MathFP;
import jp.ne.dorratix.ronji.API.SoundEffectManager;

public class A_BOSS5_LASER_Rolling extends Actor {


	A_BOSS5_LASER_Rolling(Actor parent,int time,int omegaa) {
		super(parent,parent.x,parent.y, ActorList.a_null);
		thisCollision=false;
		omega=omegaa;
		// Since NEXTTIME is 1, loop equals time: one volley per move.
		loop=time/NEXTTIME;
		// The first aim points at the player, shifted into the same 16.16 scale that omega is
		// added to.
		dir=MathFP.atan(MCG.myX-x,MCG.myY-y)<<16;
		speed=15+MCG.difficulty*(4);
		dx=14-MCG.difficulty*(1);
		ActorSys.link(ActorSys.seed_particle,this);
	}

	public void draw(GL10 gl){
	};

	public void callback(){
	};
	
	public boolean decLife(Actor needless,int power){return false;};

	final static int NEXTTIME=1;
	
	public void move(){
		if(perent==null){
			end();
		}
		else
		if(!perent.active){
			end();
		}
		else{
			x=perent.x;
			y=perent.y;
			switch(phase){
				case 0:
					phase++;
				case 1:
					SoundEffectManager.playSE(R.raw.se_laser_short);
					new A_LASER(this,0,0,0,dir,speed,90);
					new A_LASER(this,0,0,0,-dir,speed,90);
					dir+=omega;
					time = NEXTTIME;
					phase++;
				// Falls through from case 1, so the volley's move also counts down; with time = 1
				// the next move fires again.
				case 2:
					time--;
					if(time<=0){
						loop--;
						if(loop!=0){
							phase=1;
						}
						else{
							end();
						}
					}
				break;
				default:
				break;
				
			}
		}
	}

}
