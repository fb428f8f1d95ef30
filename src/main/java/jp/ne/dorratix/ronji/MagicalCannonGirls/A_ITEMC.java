/*
 * A spinning enemy that moves in a repeating stop-and-go pattern and drops an A_ITEM when
 * destroyed. The item's type is MathFP.rand(type) if param is 0, and type itself otherwise.
 * moving() cycles through six phases: rise 90 pixels, pause, slide 90 pixels toward the player's
 * side, pause twice, then repeat.
 */
package jp.ne.dorratix.ronji.MagicalCannonGirls;

import javax.microedition.khronos.opengles.GL10;

import jp.ne.dorratix.ronji.API.Actor;
import jp.ne.dorratix.ronji.API.ActorSys;
import jp.ne.dorratix.ronji.API.Drawer;
import jp.ne.dorratix.ronji.API.MathFP;

public class A_ITEMC extends Actor {
	A_ITEMC(int x, int y, int type, int param) {
		super(null, x, y, ActorList.a_moningstar);

		this.type = type;
		this.param = param;
		this.point = 1000;
		this.life = 16;
		this.speed = 6 + MCG.difficulty;
		this.delta = 8 * 65536 + 32768 * (MCG.difficulty + MCG.stage);
		if (this.x <= 0) {
			this.dir = 256 * 16384;
		}
		if (this.x >= GameBase.canvasXFP) {
			this.dir = 256 * 16384 * 3;
		}
		if (this.y <= 0) {
			this.dir = 0;
		}
		if (this.y >= GameBase.canvasYFP) {
			this.dir = 127 * 65536;
		}

		ActorSys.linklast(ActorSys.seed_enemy, this);
	}

	@Override
	public void callback() {
	}

	@Override
	public void draw(GL10 gl) {
		Drawer.drawActor(gl, this);
	}

	@Override
	public boolean decLife(Actor my_shot, int shotpower) {
		if (ActorLib.decLife(this, shotpower)) {
			if (this.param == 0) {
				new A_ITEM(this.x, this.y, MathFP.rand(this.type), this.param);
			} else {
				new A_ITEM(this.x, this.y, this.type, this.param);
			}

			// Once this is true, move() ends the actor on its next call.
			this.isDeathState = true;
		}

		return isDeathState;
	}

	private void moving() {
		switch (this.phase) {
		case 0:
			this.phase++;
			this.count = 30;
			// Phase 1 moves 3 pixels per frame for 30 frames; on the frame when count drops below
			// zero, vy is cleared before the move, so that frame stays still.
			this.vy = -3 * 65536;
		case 1:
			if (--this.count < 0) {
				this.phase++;
				this.count = 30;
				this.vy = 0;
			}
			this.y = this.y + this.vy;
			break;
		case 2: // stop
			if (--this.count < 0) {
				this.phase++;
				this.vy = 0;
				this.count = 30;
				// The slide direction is fixed when the pause ends, from where the player is at
				// that moment.
				if (this.x > MCG.myX) {
					this.vx = -3 * 65536;
				} else {
					this.vx = 3 * 65536;
				}
			}
			break;
		case 3:
			if (--this.count < 0) {
				this.phase++;
				this.count = 30;
				this.vx = 0;
			}
			this.x = this.x + this.vx;
			break;

		case 4: // stop
			if (--this.count < 0) {
				this.phase++;
				this.count = 30;
				this.vx = 0;
			}
			break;
		case 5:
			if (--this.count < 0) {
				this.phase = 0;
			}
			break;

		}
	}

	@Override
	public void move() {
		if (isDeathState == false) {
			this.moving();

			this.angle -= 16 * 65536;

			ActorSys.CollisionMyship(this);
			ActorSys.CollisionMyshot(this);
		} else {
			end();
		}
	}
}
