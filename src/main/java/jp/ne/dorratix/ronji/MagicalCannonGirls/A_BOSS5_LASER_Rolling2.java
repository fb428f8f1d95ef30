/*
 * An invisible emitter on its parent that fires three lasers at once, evenly offset by 85 units.
 * It does this every second move while rotating the aim by omega. It ends after time/2 volleys, or
 * when the parent is missing or inactive.
 */
package jp.ne.dorratix.ronji.MagicalCannonGirls;

import javax.microedition.khronos.opengles.GL10;

import jp.ne.dorratix.ronji.API.Actor;
import jp.ne.dorratix.ronji.API.ActorSys;
import jp.ne.dorratix.ronji.API.MathFP;
import jp.ne.dorratix.ronji.API.SoundEffectManager;

public class A_BOSS5_LASER_Rolling2 extends Actor {


	A_BOSS5_LASER_Rolling2(Actor parent,int time,int omegaa) {
		super(parent,parent.x,parent.y, ActorList.a_null);
		thisCollision=false;
		omega=omegaa;
		// For example, time = 60 gives 30 volleys, spaced 2 moves apart.
		loop=time/NEXTTIME;
		dir=MathFP.atan(MCG.myX-x,MCG.myY-y)<<16;
		speed=13+MCG.difficulty*(3);

		ActorSys.link(ActorSys.seed_particle,this);
	}

	public void draw(GL10 gl){
	};

	public void callback(){
	};
	
	public boolean decLife(Actor needless,int power){return false;};

	final static int NEXTTIME=2;
	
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
					new A_LASER(this,0,0,0,dir+0,speed,80);
					// The second and third beams are offset by 85 and 170 in the same 16.16 scale
					// as dir.
					new A_LASER(this,0,0,0,dir+(85<<16),speed,80);
					new A_LASER(this,0,0,0,dir+(170<<16),speed,80);
					dir+=omega;
					// Matches NEXTTIME, so a volley fires every second move.
					time = 2;
					phase++;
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
