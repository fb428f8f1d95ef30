/*
 * Large enemy that moves vertically and fires bursts of aimed shots from two pairs of guns. The
 * constructor sets stats, may randomise x, and links it into the enemy list. Each frame move runs
 * moving, which seeds the burst counters once and then ends the actor when it leaves the screen,
 * then ActorLib.calcV, the shot timer and collision checks.
 */
package jp.ne.dorratix.ronji.MagicalCannonGirls;

import javax.microedition.khronos.opengles.GL10;

import jp.ne.dorratix.ronji.API.Actor;
import jp.ne.dorratix.ronji.API.ActorSys;
import jp.ne.dorratix.ronji.API.Drawer;
import jp.ne.dorratix.ronji.API.MathFP;
import jp.ne.dorratix.ronji.API.SoundEffectManager;

public class A_BOMBER_SHOT extends Actor{

	private int shotTimer;

	A_BOMBER_SHOT(int ix,int iy,int typ,int para){
		super(null, ix, iy, ActorList.a_bomber);
		type=typ;param=para;

		// With param 0 x is random on the half opposite the player, e.g. x2=30 with the player on
		// the right gives toFP(94); param is also added to vy below.
		if(param==0){
			x2=MathFP.rand(200);
			if(MCG.myX>GameBase.canvasXFP/2)	x=MathFP.toFP(64+x2);
			else						x=MathFP.toFP(416-x2);
		}

		vx=0;
		if(type==0){vy=-8192*32+para;reverse=0;}if(type==1){vy=8192*32+para;reverse=2;}
		point=3000;
		life=60+20*MCG.difficulty+MCG.shotpower;
		r=8192*256;
		collisionX=560*8192;
		collisionY=360*8192;
		sx=sy=8192*12;
		speed = 9+5*MCG.difficulty+MCG.stage;

		ActorSys.linklast(ActorSys.seed_enemy, this);
	}

	@Override
	public void draw(GL10 gl){
		Drawer.drawActorFast(gl, this);
	}
	
	@Override
	public void callback() {}

	@Override
	public boolean decLife(Actor other, int power) {
		if(ActorLib.decLife(this, power))new A_ITEM(x, y, MathFP.rand(6),0);
		return isDeathState;
	}

	private void shot(){
		// shotTimer spaces the shots and count counts down the pairs left in the current burst.
		if(--shotTimer<=0){
			if(--count>0){
				shotTimer=3;
				SoundEffectManager.playSE(R.raw.se_beam01);
				// alternate between outer and inner gun pairs
				if((count&1)==0){
					dx=x-552*8192;dy=y-80*8192;
					dir=MathFP.atan(MCG.myX-dx,MCG.myY-dy);
					new A_EnemyShot(dx,dy,dir,speed,0);

					dx=x+552*8192;dy=y-80*8192;
					dir=MathFP.atan(MCG.myX-dx,MCG.myY-dy);
					new A_EnemyShot(dx,dy,dir,speed,0);
				}
				else{
					dx=x-288*8192;dy=y-240*8192;
					dir=MathFP.atan(MCG.myX-dx,MCG.myY-dy);
					new A_EnemyShot(dx,dy,dir,speed,0);
					
					dx=x+288*8192;dy=y-240*8192;
					dir=MathFP.atan(MCG.myX-dx,MCG.myY-dy);
					new A_EnemyShot(dx,dy,dir,speed,0);
				}
			}
			else{
				// When count runs out, a pause starts, e.g. 72 frames at difficulty 1, stage 2; a
				// burst of count 6+difficulty yields 5+difficulty pairs, since the pair is fired
				// only while --count stays above zero.
				count=6+MCG.difficulty;
				shotTimer=80-4*MCG.difficulty-2*MCG.stage;
			}
		}
	}

	private void moving(){
		switch(phase){
		// phase 0 falls through into phase 1
		case 0:
			// shot runs later in the same frame, so the first pair comes on the twelfth frame
			// after spawning.
			count = 6+MCG.difficulty;
			shotTimer = 12;
			phase++;
		case 1:
			// The screen-out check waits 30 frames so an off-screen spawn is not removed at once.
			if(++time>30)if(screenout())	end();
			break;
		}
	}

	@Override
	public void move() {
		if(!isDeathState){
			moving();
			ActorLib.calcV(this);
			shot();
			ActorSys.CollisionMyship(this);
			ActorSys.CollisionMyshot(this);
		}
		else end();
	}
}
