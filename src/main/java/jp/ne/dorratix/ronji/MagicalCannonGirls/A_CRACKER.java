/*
 * Spawns an enemy at a random x and at y 820 that moves by vy each frame while spinning its
 * sprite, checks collisions with the player ship and shots, and is removed past y -64. Type 0 is
 * small, fast and has 8 life, fires a five-shot fan aimed at the player and drops an A_ITEM_POINT.
 * Other types are larger, slower and tougher, fire a ring of shots and drop an A_ITEM of random
 * type. Both burst and drop only when ActorLib.decLife reports a kill.
 */
package jp.ne.dorratix.ronji.MagicalCannonGirls;

import javax.microedition.khronos.opengles.GL10;

import jp.ne.dorratix.ronji.API.Actor;
import jp.ne.dorratix.ronji.API.ActorSys;
import jp.ne.dorratix.ronji.API.Drawer;
import jp.ne.dorratix.ronji.API.MathFP;
import jp.ne.dorratix.ronji.API.SoundEffectManager;

public class A_CRACKER extends Actor {
	A_CRACKER(int ix, int iy, int typ, int para) {
		super(null, ix, iy, ActorList.a_bomb);
		type = typ;
		if (type == 0) {
			rx = 0x100000;
			sx = sy = 0x18000;
			life = 8;
			vy = -(MCG.difficulty * 1 + 7) * 0x10000;
		} else {
			rx = -0x40000;
			sx = sy = 0x30000;
			life = 52;
			vy = -(MCG.difficulty * 1 + 3) * 0x10000;
		}
		py = (MathFP.rand(200 - MCG.shotpower * 2) + 400 + MCG.shotpower * 4) << 16;
		// Scales the whole-pixel part of the box by sx, e.g. 16 px times 1.5 (0x18000) gives 24 px
		// in 16.16.
		collisionX = collisionX / 65536 * sx;
		collisionY = collisionY / 65536 * sy;
		param = para;
		r = MathFP.toFP(35);
		point = 3000;

		vx = 0;
		x = (MathFP.rand(420) + 30) << 16;
		y = 820 << 16;
		gradian = 28 - MCG.difficulty * 2; // 散弾の角度
		speed = MCG.difficulty * 3 + 12;
		ActorSys.linklast(ActorSys.seed_enemy, this);
	}

	@Override
	public void draw(GL10 gl) {
		Drawer.drawActor(gl, this);
	}

	@Override
	public void callback() {
	}

	@Override
	public boolean decLife(Actor atteckActor, int power) {
		if (ActorLib.decLife(this, power)) {
			bomb();
			end();
			if (type == 0) {
				new A_ITEM_POINT(x, y, 0, 0);
			} else {
				new A_ITEM(x, y, MathFP.rand(6), 0);
			}
		}
		return isDeathState;
	}

	void bomb() {
		SoundEffectManager.playSE(R.raw.se_kaze01);
		if (type == 0) {
			dir = MathFP.atan(MCG.myX - x, MCG.myY - y);
			new A_EnemyShot(x, y, dir, speed, 0);
			new A_EnemyShot(x, y, dir + gradian, speed, 0);
			new A_EnemyShot(x, y, dir - gradian, speed, 0);
			new A_EnemyShot(x, y, dir + gradian * 2, speed, 0);
			new A_EnemyShot(x, y, dir - gradian * 2, speed, 0);
		} else {
			// The step is 22 - 3*difficulty; at difficulty 2 it is 16, giving dirs 0 to 240, which
			// is 16 shots.
			delta = 9 - MCG.difficulty * 3 + 13; // 散弾の角度間隔
			// 全方向
			for (dir = 0; dir < 250; dir += delta) {
				new A_EnemyShot(x, y, dir, speed, 0);
			}
		}
	}

	@Override
	public void move() {
		y += vy;
		angle += rx;
		if (y < -(64 << 16)) {
			end();
		}
		ActorSys.CollisionMyship(this);
		ActorSys.CollisionMyshot(this);
	}
}
