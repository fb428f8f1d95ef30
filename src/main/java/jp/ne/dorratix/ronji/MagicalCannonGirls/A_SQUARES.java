/*
 * An invisible generator with no collisions that spawns an A_SQUARE of the given type, waits a
 * fixed number of frames, and repeats until it has made _time squares, then ends itself.
 */
package jp.ne.dorratix.ronji.MagicalCannonGirls;

import javax.microedition.khronos.opengles.GL10;

import jp.ne.dorratix.ronji.API.Actor;
import jp.ne.dorratix.ronji.API.ActorSys;

/*
 * パーティクル用スクリプト
 */
public class A_SQUARES extends Actor {
	// ジェネレイター
	A_SQUARES(int VX, int VY, int param, int _time) {
			super();
			draw = false;
			// The spawn interval in frames is the whole-pixel part of VX.
			delta = VX / 65536;
			y = VY;
			type = param;
			count = _time;
			thisCollision = false;
			ActorSys.link(ActorSys.seed_particle, this);
	}
	@Override
	public void draw(GL10 gl) {
	}

	@Override
	public boolean decLife(Actor s, int d) {
		return false;
	}

	@Override
	public void move() {
		switch (phase) {
		case 0:
			new A_SQUARE(x, y, type, 0);
			time = delta;
			phase++;
		// Case 0 falls through to here. phase-- sends the next step back to case 0 to spawn again.
		case 1:
			if (--time <= 0) {
				if (--count == 0) {
					end();
				} else {
					phase--;
				}
			}
			break;
		}
	}

	@Override
	public void callback() {

	}

}
