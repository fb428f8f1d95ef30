/*
 * Homing blob that chases a point 48 pixels below the player and pulses in size with its remaining
 * life. Each move() steers and steps it, rescales sprite and hitbox, calls the player's addV(-10)
 * on contact and tests player shots. decLife() marks death, and the next move() removes the actor.
 */
package jp.ne.dorratix.ronji.MagicalCannonGirls;

import javax.microedition.khronos.opengles.GL10;

import jp.ne.dorratix.ronji.API.Actor;
import jp.ne.dorratix.ronji.API.ActorSys;
import jp.ne.dorratix.ronji.API.Drawer;
import jp.ne.dorratix.ronji.API.MathFP;
import jp.ne.dorratix.ronji.API.SoundEffectManager;

/**
 * ENEMY
 */
public class A_BOSS4_HIV extends Actor{
	A_BOSS4_HIV(int ix, int iy, int type, int para) {
		super(null, ix, iy, ActorList.a_newlon);

		life = type + 40;
		speed = MCG.difficulty + 5 + MathFP.rand(2) - type/10;
		point = 1000;
		param = para;
		count = 600;
		// delta is the per-frame spin added to angle only while the player is not being touched.
		delta = (MathFP.rand(8)-4)*65536; 
		ActorSys.linklast( ActorSys.seed_enemy, this );
	}

	public void draw(GL10 gl) {
		Drawer.drawActor(gl,this);
	}

	public boolean decLife(Actor act, int power) {
		if( ActorLib.decLife(this,power) ){
			SoundEffectManager.playSE(R.raw.se_kaze03);
			new A_ITEM_POINT(x,y,0, 0 );
			new A_Explosion(x, y, vx, vy, 128<<10, 1);
			// param is the spawner's remaining count, so only the wave's last blob (count 1) drops
			// an A_ITEM.
			if(param==1)
				new A_ITEM(x,y,MathFP.rand(5), 0 );
			isDeathState = true;
		}
		return isDeathState;
	}

	public void callback() {}

	private void moving()
	{
		dir = MathFP.atan(MCG.myX -x,
						  MCG.myY +48*65536-y);
		vx = MathFP.sin(dir)*speed;
		vy = MathFP.cos(dir)*speed;
		x += vx;
		y += vy;
	}

	public void move() {

		if(!isDeathState)
		{
			moving();
			// The scale pulses with time and is multiplied by life/20, so it shrinks as damage
			// lands. The hitbox follows only while the scale exceeds 32768; below that it keeps
			// its last size.
			sy = sx = ((MathFP.sin(++time*8)/4) + (5*65536/4)) *life/20;
			if(sy > 32768){
				collisionX = collisionY = sy*22;
			}
			A_Myship p1 = (A_Myship) ActorSys.player1;
			if(p1!= null)
			{
				if( checkCollision(p1) ) p1.addV(-10);
				else angle += delta;
			}
			ActorSys.CollisionMyshot(this);
		}else{
			end();
		}
	}

}
