/*
 * An invisible spawner like A_COMMET that releases commet_time / interval meteors, one per
 * interval frames. Higher difficulty shortens the interval and makes large meteors more frequent.
 */
package jp.ne.dorratix.ronji.MagicalCannonGirls;

import javax.microedition.khronos.opengles.GL10;

import jp.ne.dorratix.ronji.API.Actor;
import jp.ne.dorratix.ronji.API.ActorSys;
import jp.ne.dorratix.ronji.API.MathFP;

public class A_COMMETS extends Actor {
	A_COMMETS(int ix, int iy, int interval, int commet_time) {
		// dx takes the integer part of ix minus difficulty, and spawns whose remaining count
		// divides by dx become A_COMMET2. For example, interval 30 and commet_time 600 at
		// difficulty 2 give type 29 and count 20.
		dx = (ix >> 16) - MCG.difficulty;
		draw = false;
		type = interval - MCG.difficulty / 2;
		count = commet_time / type;
		thisCollision = false;
		ActorSys.link(ActorSys.seed_particle, this);
	}

	public void callback() {
	}

	public void draw(GL10 gl) {
	}

	public boolean decLife(Actor life_this, int attack) {
		return false;
	}

	public void move() {
		switch (phase) {
		case 0:
			phase++;
		case 1:
			if (count % dx == 0) {
				new A_COMMET2(MathFP.rand(GameBase.canvasX) * 65536,
						(GameBase.canvasY + 80) << 16, 0, 0);
			} else {
				new A_COMMET1(0, 0, 0, 0);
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
