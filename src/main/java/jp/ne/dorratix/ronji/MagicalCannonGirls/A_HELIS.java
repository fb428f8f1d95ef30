/*
 * An invisible spawner on the particle list that drops an A_HELI of the given type every delta
 * frames, with delta shrinking as difficulty rises. When count starts positive, it ends after that
 * many spawns.
 */
package jp.ne.dorratix.ronji.MagicalCannonGirls;

import javax.microedition.khronos.opengles.GL10;

import jp.ne.dorratix.ronji.API.Actor;
import jp.ne.dorratix.ronji.API.ActorSys;

public class A_HELIS extends Actor {

	A_HELIS(int x, int y, int type, int param) {
		super();
		this.draw = false;
		this.x = x;
		this.y = y;
		this.delta = 9 - MCG.difficulty/2;
		this.type = type;
		this.count = param + MCG.difficulty/2;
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
			new A_HELI(this.x, this.y, this.type, 0);
			this.time = this.delta;
			this.phase++;
		case 1:
			// Phase 0 spawns and falls through, so time is first decremented in the spawn frame
			// itself; difficulty 2 gives one heli every 8 frames.
			if (--this.time <= 0) {
				if (--this.count == 0) {
					end();
				} else {
					this.phase--;
				}
			}
			break;
		}
	}
}
