/*
 * Enemy that rises from below with growing upward speed and is removed once above the screen. It
 * is tested against the player and the player's shots, and its movement is left to ActorLib.calcV
 * using vy and ay.
 */
package jp.ne.dorratix.ronji.MagicalCannonGirls;

import javax.microedition.khronos.opengles.GL10;

import jp.ne.dorratix.ronji.API.Actor;
import jp.ne.dorratix.ronji.API.ActorSys;
import jp.ne.dorratix.ronji.API.Drawer;

/**
* ENEMY
*/
public class A_BOSS4_OPE extends Actor{
	A_BOSS4_OPE(int ix, int iy, int charactorno) {
		super(null, ix, iy, ActorList.a_null);
		ActorSys.linklast( ActorSys.seed_enemy, this);
		chrno = charactorno;
		chrXmax = 4;
		chrYmax = 1;
		// Example: difficulty 2 and shotpower 8 give 8+6+2 = 16.
		life = 8 + MCG.difficulty*3 + (MCG.shotpower/4);
		point = 1000;
		sy = 65536;
		sx = 65536;
		angle = 11796480;
		// The sheet has four cells in a row, so the hitbox width is cut to a quarter.
		collisionX = collisionX/65536*sx/4;
		collisionY = collisionY/65536*sy;
		phase = 0;
		vy = -5<<16;
		ay = -1<<14;
	}

	public void draw(GL10 gl) {
		Drawer.drawActor2(gl,this);
	}

	public void callback() {}

	public boolean decLife(Actor act, int power) {
		ActorLib.decLife(this,power);
		return isDeathState;
	}

	public void move()
	{

		if(!isDeathState)
		{
		ActorLib.calcV(this);
		// Removed once y is above -height/2 pixels, expressed in 16.16.
		if(y < -65536*height/2) end();
		ActorSys.CollisionMyship(this);
		ActorSys.CollisionMyshot(this);
		}else{
			end();
		}
	}

}
