/*
 * Invisible spawner that releases an A_BOSS4_OPE with a random cell at a random x on the bottom
 * spawn line every interval frames, until hiv_value have been released.
 */
package jp.ne.dorratix.ronji.MagicalCannonGirls;

import javax.microedition.khronos.opengles.GL10;

import jp.ne.dorratix.ronji.API.Actor;
import jp.ne.dorratix.ronji.API.ActorSys;
import jp.ne.dorratix.ronji.API.MathFP;

/**
 * ENEMY
 */
public class A_BOSS4_OPES extends Actor{
	A_BOSS4_OPES(int ix, int iy, int interval, int hiv_value) {
		super(null, ix, iy, ActorList.a_null);

		type = interval;
		count = hiv_value;
		thisCollision = false;
		ActorSys.link( ActorSys.seed_particle, this);
	}

	public void draw(GL10 gl) {}

	public boolean decLife(Actor act, int power) {return false;}
	public void callback() {}

	public void move() {
		switch(phase)
		{
		case 0:
			phase++;
		case 1:
			x = (MathFP.rand(GameBase.CANVASWIDTH)<<16);
			new A_BOSS4_OPE(x, 55296<<10, MathFP.rand(4));
			time = type;
			phase++;
		case 2:
			// Same timing as the HIV spawners: spawns land interval frames apart, and both
			// arguments must be positive.
			if(--time==0)
			{
				if(--count != 0) phase = 1;
				else end();
			}
			break;
		}
	}

}
