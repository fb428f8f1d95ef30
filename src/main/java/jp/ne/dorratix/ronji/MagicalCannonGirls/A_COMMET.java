/*
 * An invisible spawner in the particle list that releases meteo_value meteors, one every interval
 * frames. Each spawn whose remaining count is a multiple of 20 is a large A_COMMET2 rising from
 * below the screen, and the rest are A_COMMET1. Phase 1 falls straight into phase 2 to start the
 * wait.
 */
package jp.ne.dorratix.ronji.MagicalCannonGirls;

import javax.microedition.khronos.opengles.GL10;

import jp.ne.dorratix.ronji.API.Actor;
import jp.ne.dorratix.ronji.API.ActorSys;
import jp.ne.dorratix.ronji.API.MathFP;

public class A_COMMET extends Actor {
	A_COMMET(int ix, int iy, int interval, int meteo_value) {
		super(null, ix, iy, ActorList.a_null);
		ActorSys.link(ActorSys.seed_particle, this);
		type = interval;
		count = meteo_value;
		thisCollision = false;
	}

	public void draw(GL10 gl) {
	}

	public void callback() {
	}

	public boolean decLife(Actor life_this, int attack) {
		return false;
	}

	public void move() {
		switch (phase) {
		case 0:
			phase++;
		case 1:
			if (count % 20 == 0) {
				new A_COMMET2(MathFP.rand(GameBase.canvasX) * 65536, (GameBase.canvasY + 80) << 16, 0, 0);
			} else {
				new A_COMMET1(x, y, 0, 0);
			}
			time = type;
			phase++;

		case 2:
			if (--time == 0) {
				if (--count != 0) {
					phase = 1;
				} else {
					end();
				}
			}
			break;
		}
	}
}
