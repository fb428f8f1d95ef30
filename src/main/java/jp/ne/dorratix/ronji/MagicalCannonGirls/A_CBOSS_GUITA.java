/*
 * A boss that moves by a sequencer script and fires musical-note shots. move calls AS.sequencer,
 * ActorLib.calcV and attack each frame. callback turns opcode 1 into the spread pattern (work[0]
 * 10 to 16) and opcode 2 into the aimed pattern (20 to 22). Opcode 10 picks a random point and
 * brakes toward it. work[1] to work[4] hold the volley count, the frame timer, the interval and
 * the shot speed. attack also drives the ox, oy and omega pose of a second sprite, which swings
 * after each volley. decLife always returns false.
 */
package jp.ne.dorratix.ronji.MagicalCannonGirls;

import javax.microedition.khronos.opengles.GL10;

import jp.ne.dorratix.ronji.API.Actor;
import jp.ne.dorratix.ronji.API.ActorSys;
import jp.ne.dorratix.ronji.API.Drawer;
import jp.ne.dorratix.ronji.API.MathFP;
import jp.ne.dorratix.ronji.API.SoundEffectManager;
import jp.ne.dorratix.ronji.API.TextureData;

public class A_CBOSS_GUITA extends Actor {
	static final TextureData td = ActorSys.texdata[ActorList.a_yuiop];
	int dirdiff, dr, hourokudama, sp, i, tyy, shotspeed, lr;
	long deltax, deltay, v1, v2;

	A_CBOSS_GUITA(int ix, int iy, int typ, int para) {
		super(null, ix, iy, ActorList.a_yui);
		life = 360 + MCG.difficulty * 10 + MCG.shotpower * 2;
		expmulti = 0x40000;
		type = typ;
		point = 10000;
		sy = 0x14000;
		sx = 0x14000;
		collisionX = collisionX / 0x10000 * sx;
		collisionY = collisionY / 0x10000 * sy;
		omega = 0xe0000;
		if (type == 0) {
			AS.init(this, asq0);
		} else {
			AS.init(this, asq1);
			omega = -omega;
			delta = -delta;
		}
		AS.init(this, asq3);
		ActorSys.link(ActorSys.seed_enemy, this);
	}

	@Override
	public void draw(GL10 gl) {
		Drawer.drawActor(gl, this);
		// The second sprite sits at the body position plus ox and oy, rotated by omega.
		Drawer.drawTextureTD(gl, td, x + ox, y + oy, 0x15000, omega, 0x10000);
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
			deltax = MathFP.rand(190) + 32 + lr * 200 << 16;
			deltay = 720 - MathFP.rand(200 + MCG.difficulty * 50) << 16;
			deltax -= (long) x;
			deltay -= (long) y;
			v2 = MathFP.sqrl(deltax * deltax + deltay * deltay);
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
	static final int asq3[] = { 31, 30, 240, 600,
			48, 99,
			65, 10, 21, 16, 65, 1, 3, 50,
			65, 10, 21, 16, 65, 1, 3, 50,
			65, 10, 21, 16, 65, 1, 3, 50,
			65, 10, 21, 16, 65, 1, 3, 50,
			49, 0 };
	
	static final int asq0[] = {  31, 30, 240, 650,
			48, 99,
			31, 15,
			110, 650,
			16, 65, 1,
			3, 70,

			31, 15,
			110, 500,
			16, 65, 1,
			3, 70,

			31, 15,
			370, 500,
			16, 65, 1,
			3, 70,

			31, 15,
			370, 650,
			16, 65, 1,
			3, 70,

			49, 0
	};

	static final int asq1[] = { 31, 30, 240, 650,
			48, 99,
			31, 15,
			370, 650,
			16, 65, 1,
			3, 70,
			
			31, 15,
			370, 500,
			16, 65, 1,
			3, 70,

			31, 15,
			110, 500,
			16, 65, 1,
			3, 70,

			31, 15,
			110, 650,
			16, 65, 1,
			3, 70,

			49, 0
	};

	private void attack() {
		switch (work[0]) {
		// The cases fall through, so 10 reaches 12 on the next frame with the swing pose already
		// set.
		case 10:
			{
				work[0]++;
				omega = 0x100000;
				ox = -0x60000;
				oy = 0xa0000;
			}
		case 11:
			work[0]++;
			break;
		case 12:
			work[0]++;
			// This gives 11+difficulty volleys, one every 5-difficulty/2 frames (4 at difficulty
			// 2). Speed also rises with MCG.stage.
			work[1] = 12 + MCG.difficulty;
			work[2] = 0;
			work[3] = 5 - MCG.difficulty / 2;
			work[4] = 8 + MCG.difficulty * 5 + MCG.stage;
		case 13:
			work[2]--;
			if (0 >= work[2]) {
				{
					omega = 0x100000;
					ox = -0x60000;
					oy = 0xa0000;
				}
				work[1]--;
				if (0 < work[1]) {
					work[2] = work[3];
					// The angle is taken from the top half of dir. The three notes are 85 units
					// apart, and dir += 0x360000 turns the next volley by 54. tyy++ gives
					// successive notes types that the note masks to 0..3.
					dr = dir >> 16;
					sp = work[4];
					new A_CBOSS_GUITA_Onpu(x, y, dr + 0 * 85, sp, tyy++);
					new A_CBOSS_GUITA_Onpu(x, y, dr + 1 * 85, sp, tyy++);
					new A_CBOSS_GUITA_Onpu(x, y, dr + 2 * 85, sp, tyy++);
					SoundEffectManager.playSE(R.raw.se_beam01);
					dir += 0x360000;
				} else {
					work[0]++;
					omega = 0x100000;
					ox = -0x60000;
					oy = 0xa0000;
				}
			} else {
				// The swing unwinds over four frames: omega goes from 0x100000 to 0, and ox from
				// -6 to +2 px. After that the pose is pinned at ox 0, oy -6 px.
				if (0 < omega) {
					omega -= 0x40000;
					ox += 0x20000;
					oy -= 0x30000;
				} else {
					omega = 0;
					ox = 0;
					oy = -0x60000;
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
		// This pattern fires 6 notes, one every 6 frames. Ending at 22 returns to idle on the next
		// frame.
		case 20:
			work[0]++;
			work[1] = 7;
			work[2] = 0;
			work[3] = 6;
			work[4] = 12 + MCG.difficulty * 4 + MCG.stage;
		case 21:
			work[2]--;
			if (0 >= work[2]) {
				omega = 0x100000;
				oy = 0x20000;
				work[1]--;
				if (0 < work[1]) {
					work[2] = work[3];
					dr = dir >> 16;
					sp = work[4];
					// Each note is aimed straight at the player, using the atan result directly.
					new A_CBOSS_GUITA_Onpu(x, y, MathFP.atan(MCG.myX - x, MCG.myY - y), sp, tyy++);

					SoundEffectManager.playSE(R.raw.se_beam01);
					dir += 0x360000;
				} else {
					work[0]++;
					omega = 0;
					oy = 0;
				}
			} else {
				if (0 < omega) {
					omega -= 0x40000;
				} else {
					omega = 0;
					oy = 0;
				}
			}
			break;
		case 22:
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
