/*
 * Invisible spawner like the HIV one, but for A_BOSS4_HIV2 and using only the bottom, left and
 * right edges, rotating by count%3. It makes one spawn every interval frames until hiv_value are
 * out.
 */
package jp.ne.dorratix.ronji.MagicalCannonGirls;

import javax.microedition.khronos.opengles.GL10;

import jp.ne.dorratix.ronji.API.Actor;
import jp.ne.dorratix.ronji.API.ActorSys;
import jp.ne.dorratix.ronji.API.MathFP;

/**
 * ENEMY
 */
public class A_BOSS4_HIVS2 extends Actor{
	A_BOSS4_HIVS2(int ix, int iy, int interval, int hiv_value) {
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
			switch(count%3)
			{ 
			case 0:
				x = (MathFP.rand(GameBase.CANVASWIDTH)<<16);
				// The HIV2 constructor turns each edge position into that enemy's first heading.
				new A_BOSS4_HIV2(x, 55296<<10, 0, count);
				break;
			case 1:
				// + binds tighter than <<, so this is (rand(250)+550) pixels in 16.16, a band
				// starting 550 pixels down.
				y = MathFP.rand(250)+550<<16;
				new A_BOSS4_HIV2(-64<<16, y, 0, count);
				break;
			case 2:
				y = MathFP.rand(250)+550<<16;
				new A_BOSS4_HIV2(544<<16, y, 0, count);
				break;
			}
			time = type;
			phase++;
		case 2:
			if(--time==0)
			{
				if(--count != 0) phase = 1;
				else end();
			}
			break;
		}
	}

}
