/*
 * Invisible spawner that creates an A_CRACKER every interval - difficulty frames, count times in
 * all, then ends. The integer part of ix sets loop, and each spawn with count % loop == loop - 1
 * is type 1; the rest are type 0.
 */
package jp.ne.dorratix.ronji.MagicalCannonGirls;

import javax.microedition.khronos.opengles.GL10;

import jp.ne.dorratix.ronji.API.Actor;
import jp.ne.dorratix.ronji.API.ActorSys;

public class A_CRACKERS extends Actor {
	A_CRACKERS(int ix, int iy, int interval, int commet_time) {
		loop = ix >> 16;
		dx = loop - 1;
		draw = false;
		type = interval - MCG.difficulty;
		count = commet_time / type;
		thisCollision = false;
		ActorSys.link(ActorSys.seed_particle, this);
	}

	@Override
	public void draw(GL10 gl) {
	}

	@Override
	public void callback() {
	}

	@Override
	public boolean decLife(Actor atteckActor, int power) {
		return false;
	}

	@Override
	public void move() {
		// The cases fall through, so the first cracker appears on the first frame.
		switch (phase) {
		case 0:
			phase++;
		case 1:
			if (count % loop == dx) {
				new A_CRACKER(0, 0, 1, 0);
			} else {
				new A_CRACKER(0, 0, 0, 0);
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
