/*
 * A ring spawned by a parent actor spirals outward from where the parent stood, fades in, fires
 * aimed four-way shots and fades out, all driven by a per-frame phase machine in move. Hits go
 * through decLife and shrink the ring until it enters phases 10 to 12, which end it and drop a
 * point item.
 */
package jp.ne.dorratix.ronji.MagicalCannonGirls;

import javax.microedition.khronos.opengles.GL10;

import jp.ne.dorratix.ronji.API.Actor;
import jp.ne.dorratix.ronji.API.ActorSys;
import jp.ne.dorratix.ronji.API.Drawer;
import jp.ne.dorratix.ronji.API.MathFP;
import jp.ne.dorratix.ronji.API.SoundEffectManager;

public class A_BOSS2_RINGSHOT extends Actor {

	private int dr;
	int i;
	int val;
	private int sp;
	private int shotCounter;

	A_BOSS2_RINGSHOT(Actor p, int dir, int speed, int lr) {
		super(p, p.x, p.y, ActorList.a_boss2_ring);
		thisCollision = true;
		life = 100;
		ox = p.x;
		oy = p.y;
		handle = lr;
		this.dir = dir;
		this.speed = speed;
		radian = (6 << 13) + (MCG.difficulty << 12); // 回転速度の下限
		sp = MCG.difficulty + 7;
		shotCounter = 1;// 弾発射のインターバル
		cA = 0;
		ActorSys.link(ActorSys.seed_under, this);
	}

	public void draw(GL10 gl) {
		Drawer.drawActor(gl, this);
	}

	public void callback() {
	}

	/**
	 * Each hit while scale is positive scores 110 and removes power times 1000 from scale; e.g.
	 * scale 0x3000 (12288) hit with power 7 drops to 5288, below 0x1800, so it snaps to 0 and
	 * starts phase 10.
	 */
	public boolean decLife(Actor other, int power) {
		if (scale > 0) {
			MagicalCannonGirls.addScore(110);
			scale -= power * 0x3e8;
			if (scale < 0x1800) {
				scale = 0;
				phase = 10;
			}
		}
		return isDeathState;
	}

	// 自機に向かって４方向の弾を出す。装飾用。
	private void shot() {
		// shotCounter starts at 1, so the first call fires at once; later volleys wait 60 minus 5
		// per difficulty level frames.
		if (--shotCounter <= 0) {
			shotCounter = 60 - MCG.difficulty * 5;
			dr = MathFP.atan(MCG.myX - this.x, MCG.myY - this.y);
			sp = MCG.difficulty * 2 + 5;
			new A_EnemyShot(x, y, dr, sp, 0);// 前後左右の４方向
			new A_EnemyShot(x, y, dr + 64, sp, 0);
			new A_EnemyShot(x, y, dr + 128, sp, 0);
			new A_EnemyShot(x, y, dr + 192, sp, 0);
			SoundEffectManager.playSE(R.raw.se_beam01);
		}
	}

	public void move() {
		if (this.perent == null) { // 親が消えたら終わり
			end();
			return;
		} else if (!perent.active) { // 親が消えたら終わり
			end();
			return;
		}
		if (!isDeathState) {
			// 状態処理
			switch (phase) {
			case 0:
				phase++;
				omega = 0;
				scale = 0x3000;
				cA = 0;
				r = 0;
				rx = 24;
				ry = 0;
				rz = speed;
			case 1: // フェードインしたり回転し始めたりする
				// cA climbs by 1<<10 per frame up to 8<<13, so this stage lasts about 64 frames
				// before phase 2.
				if (cA < 8 << 13) {
					cA += 1 << 10;
					r += 8 << 13;// 回転加速している
					scale += 1 << 10;// 拡大している（いちおう）
				} else {
					phase++;
					count = 330;
					count = 240;
				}
				shot();
				break;
			case 2: // 出っ放し
				// しばらく撃ち続ける
				shot();
				if (--count <= 0)
					phase++;
				break;
			case 3: // 退場する（回転止めながら消えるよ、けっこう豪快に）
				r = 0;
				cA -= 4096;
				if (cA < 0)
					end();
				break;
			case 10: // 死んじゃったとき
				count = MCG.difficulty / 2 + 1;
				phase++;
				// もう撃たない
			case 11:
				phase++;
				time = 4;
			// Each pass waits 4 frames, then steps back to phase 11 to reload time; difficulty 3
			// gives count 2, so the item drops after 8 frames.
			case 12:
				if (--time <= 0) {
					phase--;
					if (--count <= 0) {
						end();
						new A_ITEM_POINT(x, y, 0, 0);
					}
				}
				break;
			}
			// 拡大処理
			sx = sy = scale;
			collisionX = collisionY = scale * 60;
			// 座標処理
			x = ox + MathFP.sinx(dir) * ry / 16;
			y = oy + MathFP.cosx(dir) * ry / 16;
			ry += rx;
			// 回転処理
			dir += speed * handle;
			// 短縮処理
			if (speed > radian)
				speed -= 4096;
			// 自転処理
			angle += 1 << 18;
			ActorSys.CollisionMyshot(this);
			ActorSys.CollisionMyship(this);
		} else { // 死に状態になっていたらそく消す
			end();
		}
	}
}
