/*
 * A magic circle that grows in, then emits a stream of A_BOSS2_RINGFIRE_OP bullets along the fixed
 * direction 128 before shrinking and ending. mahoujin runs each frame before the phase logic. It
 * grows or shrinks the drawn size px by py, clamped to [0, 3.5*65536]. It also spins rz with a
 * spin rate rx that accelerates by 12288 per frame up to 1024*1024.
 */
package jp.ne.dorratix.ronji.MagicalCannonGirls;

import javax.microedition.khronos.opengles.GL10;

import jp.ne.dorratix.ronji.API.Actor;
import jp.ne.dorratix.ronji.API.ActorSys;
import jp.ne.dorratix.ronji.API.Drawer;
import jp.ne.dorratix.ronji.API.MathFP;
import jp.ne.dorratix.ronji.API.SoundEffectManager;

public class A_BOSS2_RINGFIRE extends Actor {
	// ----------------------------------------
	// コンストラクタ
	// ----------------------------------------
	A_BOSS2_RINGFIRE(Actor p, int c) {
		super(p, p.x, p.y, ActorList.a_mahoujin01);
		thisCollision = false;
		count = c;
		time = 1;
		thisCollision = false;
		myshipCollision = false;
		ActorSys.link(ActorSys.seed_enemy, this);
	}
	// ----------------------------------------
	// コールバック
	// ----------------------------------------

	public void draw(GL10 gl) {
		Drawer.drawTextureTD(gl, td, x, y, px, rz, px / 3);
	}

	public void callback() {
	}

	public boolean decLife(Actor a, int p) {
		return false;
	}
	// ----------------------------------------
	// 魔方陣
	// ----------------------------------------

	private void mahoujin() {
		px += py;
		if (px > 3 * 65536 + 32 * 1024) {
			px = 3 * 65536 + 32 * 1024;
		}
		if (px < 0) {
			px = 0;
		}
		rz += rx;
		rx += 3 * 4096;
		if (rx > 1024 * 1024) {
			rx = 1024 * 1024;
		}
	}

	public void move() {
		mahoujin();
		switch (phase) {
		case 0:
			phase++;
			// Falls into case 1, so the grow-in lasts 26 frames before the test time < 0 passes.
			time = 25;
			rx = 3 * 4096;
			py = 4096;
			SoundEffectManager.playSE(R.raw.se_blackhole);
		case 1:
			time--;
			if (time < 0) {
				phase++;
			}
			break;
		case 2:
			phase++;
			dir = 128;
			// Bullet velocity is fixed once here, with speed 4*difficulty + 50.
			speed = (4 * MCG.difficulty + 50);
			vx = MathFP.sin(dir) * speed;
			vy = MathFP.cos(dir) * speed;
		case 3:
			phase++;
			time = 7;
		case 4:
			time--;
			if (time < 0) {
				SoundEffectManager.playSE(R.raw.se_kaze03);
				phase++;
			}
			break;
		case 5:
			// Falls into case 6; time goes 2 → 0 in two frames, so a bullet is spawned every 2
			// frames.
			phase++;
			time = 2;
		case 6:
			time--;
			if (time <= 0) {
				// count is tested for exactly 0 after decrementing, so c gives c-1 bullets and c =
				// 1 gives none.
				count--;
				if (count == 0) {
					phase++;
				} else {
					new A_BOSS2_RINGFIRE_OP(this, vx, vy, 1, 128 * 1024);
					phase--;
				}
			}
			break;
		case 7:
			phase++;
			time = 25;
			// A negative py makes mahoujin shrink px by 4096 per frame, clamped at 0, for the 26
			// frames before end().
			py = -4096;
		case 8:
			time--;
			if (time < 0) {
				end();
			}
			break;
		}
	}
}
