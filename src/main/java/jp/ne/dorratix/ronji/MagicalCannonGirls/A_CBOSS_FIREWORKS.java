/*
 * A spinning boss driven by the asq3 script: each frame move calls AS.sequencer, then
 * ActorLib.calcV, then attack. callback consumes opcodes from asq at asqp. Opcode 1 sets work[0]
 * to 10, which starts the shot pattern in attack. Opcode 10 reads a speed and heads for a random
 * point, braking to a stop. attack steps work[0] from 10 to 16, firing rings of eight shots, and
 * then idles at 0. decLife always returns false.
 */
package jp.ne.dorratix.ronji.MagicalCannonGirls;

import javax.microedition.khronos.opengles.GL10;

import jp.ne.dorratix.ronji.API.Actor;
import jp.ne.dorratix.ronji.API.ActorSys;
import jp.ne.dorratix.ronji.API.Drawer;
import jp.ne.dorratix.ronji.API.MathFP;
import jp.ne.dorratix.ronji.API.SoundEffectManager;
import jp.ne.dorratix.ronji.API.TextureData;

public class A_CBOSS_FIREWORKS extends Actor {
	static final TextureData td = ActorSys.texdata[ActorList.a_yuiop];
	int dirdiff, dr, hourokudama, sp, i, tyy, shotspeed, lr;
	long deltax, deltay, v1, v2;

	A_CBOSS_FIREWORKS(int ix, int iy, int typ, int para) {
		super(null, ix, iy, ActorList.a_kurukuru);
		life = 680 + MCG.difficulty * 10 + MCG.shotpower * 14;
		expmulti = 0x40000;
		type = typ;
		point = 10000;
		sy = 0x30000;
		sx = 0x30000;
		collisionX = collisionX / 0x10000 * sx;
		collisionY = collisionY / 0x10000 * sy;
		omega = 0xe0000;
		AS.init(this, asq3);
		ActorSys.link(ActorSys.seed_enemy, this);
	}

	@Override
	public void draw(GL10 gl) {
		// The spin advances per draw call, not per move call.
		angle += 0x80000;
		Drawer.drawActor(gl, this);
	}

	@Override
	public void callback() {
		switch (asq[asqp++]) {
		case 1:
			work[0] = 10;
			break;
		case 2:
			work[0] = 20;
			break;
		case 10:
			// ランダムな目標地点へ減速しながら移動
			v1 = asq[asqp++] << 16;
			lr = (lr + 1) & 1;
			// The shift binds after the additions, so the whole pixel sum becomes fixed point. lr
			// alternates the target between x 32..221 and 232..421.
			deltax = MathFP.rand(190) + 32 + lr * 200 << 16;
			deltay = 720 - MathFP.rand(200 + MCG.difficulty * 50) << 16;
			deltax -= (long) x;
			deltay -= (long) y;
			v2 = MathFP.sqrl(deltax * deltax + deltay * deltay);
			// This is the frame count to arrive. ax and ay cut the speed linearly to zero, so the
			// average speed is v1/2; for example, 300 px at v1 10 px takes 60 frames. The zero
			// check covers a target closer than v1.
			asqc = (int) (v2 / v1) * 2;
			if (asqc == 0) {
				asqc = 1;
			}
			dir = MathFP.atan((int) deltax, (int) deltay);
			vx = (int) ((long) MathFP.sin(dir) * v1 / 0x10000L);
			vy = (int) ((long) MathFP.cos(dir) * v1 / 0x10000L);
			ax = -vx / asqc;
			ay = -vy / asqc;
			break;
		}
	}

	// 行動シーケンス
	static final int asq3[] = { 48, 30, 65, 10, 11, 16, 65, 1, 3, 60, 49,
			31, 12, 240, 1000,
			17, 0
	};

	private void attack() {
		switch (work[0]) {
		case 10:
			work[0]++;
		case 11:
			work[0]++;
			break;
		case 12:
			work[0]++;
			work[1] = 30;
			work[2] = 0;
			// 29 volleys fire, because work[1] is decremented before the test. work[2] at 0 makes
			// the first volley immediate, then one follows every work[3] frames at speed work[4].
			work[3] = 3;
			work[4] = 6 + MCG.difficulty * 3;
		case 13:
			work[2]--;
			if (0 >= work[2]) {
				omega = 0x100000;
				oy = 0x20000;
				work[1]--;
				if (0 < work[1]) {
					work[2] = work[3];
					dr = dir;
					sp = work[4];
					new A_EnemyShot(x, y, dr + 0 * 0x20, sp, 0);
					new A_EnemyShot(x, y, dr + 1 * 0x20, sp, 0);
					new A_EnemyShot(x, y, dr + 2 * 0x20, sp, 0);
					new A_EnemyShot(x, y, dr + 3 * 0x20, sp, 0);
					new A_EnemyShot(x, y, dr + 4 * 0x20, sp, 0);
					new A_EnemyShot(x, y, dr + 5 * 0x20, sp, 0);
					new A_EnemyShot(x, y, dr + 6 * 0x20, sp, 0);
					new A_EnemyShot(x, y, dr + 7 * 0x20, sp, 0);
					SoundEffectManager.playSE(R.raw.se_laser_short);
					// Each following ring is turned by 0x17 against the 0x20 spacing of its shots.
					dir -= 0x17;
				} else {
					work[0]++;
					omega = 0;
					oy = 0;
				}
			} else {
				// Between volleys omega falls 0x40000 per frame, then is held at zero.
				if (0 < omega) {
					omega -= 0x40000;
				} else {
					omega = 0;
					oy = 0;
				}
			}
			break;
		case 14:
			work[0]++;
		case 15:
			work[0]++;
			break;
		case 16:
			work[0] = 0;
			break;
		}
	}

	@Override
	public void move() {
		AS.sequencer(this);
		ActorLib.calcV(this);
		attack();
		ActorSys.CollisionMyship(this);
		ActorSys.CollisionMyshot(this);
	}

	@Override
	public boolean decLife(Actor e, int power) {
		if (ActorLib.decLife(this, power)) {
			SoundEffectManager.playSE(R.raw.se_kaze03);
			new A_Explosion(x, y, vx, vy, 0x60000, 2);
			new A_ITEM(x, y, MathFP.rand(6), 0);
		}
		return false;
	}
}
