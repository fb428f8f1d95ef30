/*
 * An enemy that climbs two pixels per frame (16.16 fixed point, 65536 per pixel) and fires on a
 * countdown. Each move() advances y, runs shot(), then checks collisions with the player ship and
 * player shots. It ends once it passes 32 pixels above the top, or when it is in the death state.
 * Destruction through decLife spawns an A_ITEM. shot() fires twin lasers every cycle and, above
 * difficulty 0, also a fan of aimed bullets whose count and spacing the constructor works out.
 */
package jp.ne.dorratix.ronji.MagicalCannonGirls;

import javax.microedition.khronos.opengles.GL10;

import jp.ne.dorratix.ronji.API.Actor;
import jp.ne.dorratix.ronji.API.ActorSys;
import jp.ne.dorratix.ronji.API.Drawer;
import jp.ne.dorratix.ronji.API.MathFP;
import jp.ne.dorratix.ronji.API.SoundEffectManager;

public class A_FIXBATTERY2 extends Actor {
	private int shotCounter;

	A_FIXBATTERY2(int x, int y, int type, int param) {
		super(null, x, y, ActorList.a_valcan2);
		this.type = type;
		this.param = param;
		this.life = 96 + MCG.shotpower * 4;

		this.point = 3000;
		if (MCG.myX < this.x) {
			this.omega = -10;
			this.delta = 16;
		} else {
			this.omega = 10;
			this.delta = -16;
		}
		this.sy = 80 * 1024;
		this.sx = 80 * 1024;
		this.omega = 26 - MCG.difficulty * 3;
		// ay is reused as the fan's bullet count, and it must be computed before omega is scaled
		// to fixed point; difficulty 1 gives omega 23 and 266*65536/23/65536 = 11 bullets, each
		// turned 23 units from the last.
		this.ay = 266 * 65536 / this.omega / 65536;
		this.omega *= 65536;
		this.vy = -2 * 65536;
		this.speed = 7 + MCG.difficulty * 5;
		this.dx = 7 + MCG.difficulty * 5;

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
			if (this.param == 0) {
				new A_ITEM(this.x, this.y, MathFP.rand(this.type), this.param);
			} else {
				new A_ITEM(this.x, this.y, this.type, this.param);
			}
		}
		return isDeathState;
	}

	private void shot() {
		// shotCounter starts at zero, so the first move() fires at once.
		if (--this.shotCounter <= 0) {
			this.shotCounter = 50 - MCG.difficulty * 6;
			if (MCG.difficulty != 0) {
				this.dir = MathFP.atan((MCG.myX - this.x),
						(MCG.myY - this.y)) * 65536;
				for (this.ax = 0; this.ax < this.ay; this.ax++) {
					new A_EnemyShot(this.x, this.y, this.dir / 65536,
							this.speed, 0);
					this.dir += this.omega;
				}
			}

			new A_LASER(this, -60 * 65536, -65632, 0,
					128 * 65536, this.dx, 70);
			new A_LASER(this, 60 * 65536, -65632, 0,
					128 * 65536, this.dx, 70);
			SoundEffectManager
					.playSE(R.raw.se_laser_short);
		}
	}

	@Override
	public void move() {
		if (isDeathState == false) {
			this.y += vy;
			this.shot();
			ActorSys.CollisionMyship(this);
			ActorSys.CollisionMyshot(this);
			if (this.y < -32 * 65536) {
				end();
			}
		} else {
			end();
		}
	}
}
