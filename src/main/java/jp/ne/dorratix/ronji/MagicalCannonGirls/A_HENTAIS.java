/*
 * An invisible spawner that releases a column of A_HENTAI at its own position, one every 10
 * frames; a spawns value of 0 means 8.
 */
package jp.ne.dorratix.ronji.MagicalCannonGirls;

import javax.microedition.khronos.opengles.GL10;

import jp.ne.dorratix.ronji.API.Actor;
import jp.ne.dorratix.ronji.API.ActorSys;

public class A_HENTAIS extends Actor {

	A_HENTAIS(int x, int y, int spawns, int param_dummy) {
		super(null, x, y, ActorList.a_null);
		if (spawns == 0) {
			this.count = 8;
		} else {
			this.count = spawns;
		}
		this.thisCollision = false;
		ActorSys.link(ActorSys.seed_particle, this);
	}

	@Override
	public void draw(GL10 gl) {
	}

	@Override
	public void callback() {
	}

	@Override
	public boolean decLife(Actor my_shot, int shotpower) {
		return false;
	}

	@Override
	public void move() {
		switch (this.phase) {
		case 0:
			this.phase++;
		case 1:
			new A_HENTAI(this.x, this.y, 0, 0);
			this.time = 10;
			this.phase++;
		case 2:
			// Phase 1 spawns and falls through, so 8 spawns appear on frames 1, 11, ... 71, and
			// the spawner ends on frame 80.
			if (--this.time == 0) {
				if (--this.count != 0) {
					this.phase = 1;
				} else {
					end();
				}
			}
			break;
		}
	}
}
