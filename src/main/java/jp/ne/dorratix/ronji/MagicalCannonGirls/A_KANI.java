/*
 * A large enemy whose motion comes from AS.sequencer() driven by sequenceData, followed by
 * calcV(). It fires four mirrored bullets from its corners every 9 frames while a sweep angle
 * swings back and forth. Destruction drops an A_ITEM of type rand(6).
 */
package jp.ne.dorratix.ronji.MagicalCannonGirls;

import javax.microedition.khronos.opengles.GL10;

import jp.ne.dorratix.ronji.API.Actor;
import jp.ne.dorratix.ronji.API.ActorSys;
import jp.ne.dorratix.ronji.API.Drawer;
import jp.ne.dorratix.ronji.API.MathFP;

public class A_KANI extends Actor {

	static final int[] sequenceData = { 14, 0, -196608, 3, 300, 0 };
	private int shotDirection;
	private int shotCounter;

	A_KANI(int x, int y, int type, int param) {
		super(null, x, y, ActorList.a_null);
		this.type = type;
		this.life = 160 + MCG.difficulty * 60 + MCG.shotpower;
		this.collisionX = 70 * 65536;
		this.collisionY = 45 * 65536;
		this.point = 3000;
		this.omega = 1;
		this.sy = (int) (1.5f * 65536);
		this.sx = (int) (1.5f * 65536);
		// Scaling by 1.5 turns the 70 by 45 pixel box into 105 by 67.5 pixels.
		this.collisionX = collisionX / 65536 * sx;
		this.collisionY = collisionY / 65536 * sy;

		AS.init(this, sequenceData);
		ActorSys.link(ActorSys.seed_enemy, this);
	}

	@Override
	public void draw(GL10 gl) {
		Drawer.drawActorFast(gl, this);
	}

	@Override
	public void callback() {
	}

	@Override
	public boolean decLife(Actor my_shot, int shotpower) {
		if (ActorLib.decLife(this, shotpower)) {
			new A_ITEM(this.x, this.y, MathFP.rand(6), 0);
		}

		return isDeathState;
	}

	private void shot() {
		if (--this.shotCounter <= 0) {
			this.shotCounter = 9;
			this.speed = 10 + MCG.difficulty * 3;
			this.shotDirection = this.dir;
			// The shots at x - 66 use dir and those at x + 66 use -dir, so each pair mirrors; the
			// pair at y - 45 also adds 128.
			new A_EnemyShot(this.x - 66 * 65536, this.y + 45 * 65536,
					this.shotDirection, this.speed, 0);
			new A_EnemyShot(this.x + 66 * 65536, this.y + 45 * 65536,
					-this.shotDirection, this.speed, 0);
			new A_EnemyShot(this.x - 66 * 65536, this.y - 45 * 65536,
					this.shotDirection + 128, this.speed, 0);
			new A_EnemyShot(this.x + 66 * 65536, this.y - 45 * 65536,
					-this.shotDirection + 128, this.speed, 0);
		}
		// dir moves one step every frame, not only on shots, and reverses after passing 40 either
		// way, so it sweeps between -41 and 41.
		this.dir += this.omega;

		if (this.dir < -40 | 40 < this.dir) {
			this.omega = -this.omega;
		}
	}

	@Override
	public void move() {
		if (isDeathState == false) {
			AS.sequencer(this);

			ActorLib.calcV(this);

			this.shot();

			ActorSys.CollisionMyship(this);
			ActorSys.CollisionMyshot(this);
		} else {
			end();
		}
	}
}
