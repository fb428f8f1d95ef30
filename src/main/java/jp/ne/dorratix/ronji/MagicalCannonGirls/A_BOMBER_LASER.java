/*
 * Large enemy that moves vertically at a constant speed and fires volleys of four lasers. The
 * constructor picks direction and sprite flip from the type and links it into the enemy list. Each
 * frame move applies vy directly, ends the actor once it leaves the screen, runs the volley timer
 * in shot and checks collisions.
 */
package jp.ne.dorratix.ronji.MagicalCannonGirls;

import javax.microedition.khronos.opengles.GL10;

import jp.ne.dorratix.ronji.API.Actor;
import jp.ne.dorratix.ronji.API.ActorSys;
import jp.ne.dorratix.ronji.API.Drawer;
import jp.ne.dorratix.ronji.API.MathFP;
import jp.ne.dorratix.ronji.API.SoundEffectManager;

public class A_BOMBER_LASER extends Actor{

	A_BOMBER_LASER(int ix,int iy,int typ,int para){
		super(null, ix, iy, ActorList.a_bomber);
		type=typ;param=para;


		vx=0;
		// Only types 0 and 1 set vy; para is added to the base speed of 8192*32 in either
		// direction.
		if(type==0){vy=-8192*32+para;reverse=0;}if(type==1){vy=8192*32+para;reverse=2;}
		point=3000;
		life=240+30*MCG.difficulty+MCG.shotpower;
		r=8192*256;
		sx=sy=8*16384;
		collisionX=640*8192;
		collisionY=360*8192;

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
		if(--count<=0){
			// Delay before the next volley, e.g. difficulty 2 and stage 3 give 20 frames; once
			// difficulty+stage reaches 25 the reset is zero or less and a volley fires every
			// frame.
			count=25-(MCG.difficulty+MCG.stage);
			speed=13+4*MCG.difficulty;

			// Two symmetric pairs from offsets around the actor, all along the same dir; the outer
			// pair uses a lower power value than the inner pair.
			new A_LASER(this,-720*8192,-80*8192,0,8*1024*1024,13+4*MCG.difficulty,108);
			new A_LASER(this,-384*8192,-288*8192,0,8*1024*1024,15+4*MCG.difficulty,108);
			new A_LASER(this, 384*8192,-288*8192,0,8*1024*1024,15+4*MCG.difficulty,108);
			new A_LASER(this, 720*8192,-80*8192,0,8*1024*1024,13+4*MCG.difficulty,108);

			SoundEffectManager.playSE(R.raw.se_beam01);
		}
	}

	@Override
	public void move() {
		if(!isDeathState){
			y+=vy;
			// The screen-out check is held off for the first 30 frames so the actor can spawn
			// outside the view and move in.
			if(++time>30)if(screenout())	end();
			shot();
			
			ActorSys.CollisionMyship(this);
			ActorSys.CollisionMyshot(this);
		}
		else end();
	}
}
