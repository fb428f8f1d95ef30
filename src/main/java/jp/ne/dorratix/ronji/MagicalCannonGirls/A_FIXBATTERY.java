/*
 * Turret moving by vy that fires one enemy shot every 6 frames, sweeping its direction back and
 * forth around a base param set by spawn x against 240 px. It ends past y -32 or once dead.
 */
package jp.ne.dorratix.ronji.MagicalCannonGirls;

import javax.microedition.khronos.opengles.GL10;

import jp.ne.dorratix.ronji.API.Actor;
import jp.ne.dorratix.ronji.API.ActorSys;
import jp.ne.dorratix.ronji.API.Drawer;

public class A_FIXBATTERY extends Actor {
	private int shotCounter;

	A_FIXBATTERY(int ix, int iy, int typ, int para) {
		super(null, ix, iy, ActorList.a_neko);
		type = typ;
		param = para;
		life = 192 + MCG.shotpower * 3;
		point = 3000;
		// The sweep starts against the player's side: e.g. delta 16 with omega -10 goes 6, -4,
		// ..., -34, then omega flips and it climbs back.
		if (MCG.myX < x) {
			omega = -10;
			delta = 16;
		} else {
			omega = 10;
			delta = -16;
		}

		// デフォルト角度参数
		if (x == 240 << 16) { // 中央なら
			reverse = 0;
			param = 128;
		} else if (x < 240 << 16) { // 左側なら右に開く
			reverse = 0;
			param = 100;
		} else {
			reverse = 1;
			param = -100;
		}
		vy = -0x20000; // 速度
		speed = MCG.difficulty * 3 + 8 + MCG.stage; // 弾速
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
	public boolean decLife(Actor atteckActor, int power) {
		ActorLib.decLife(this, power);
		return isDeathState;
	}

	private void shot() {
		if (--shotCounter <= 0) {
			shotCounter = 6;
			// The shot uses dir from the previous firing, so the update below takes effect next
			// time.
			new A_EnemyShot(x, y - (16<<16), dir, speed, 0);

				delta += omega;
				if (delta < -30 | 30 < delta) {
					omega = -omega;
					reverse = reverse == 0 ? 1 : 0;
				}
				dir = param + delta;
		}
	}

	@Override
	public void move() {
		if (!isDeathState) {
			y += vy;
			shot();
			ActorSys.CollisionMyship(this);
			ActorSys.CollisionMyshot(this);
			if (y < -(32 << 16)) {
				end();
			}
		} else { // 死滅状態なら消す。
			end();
		}
	}
}
