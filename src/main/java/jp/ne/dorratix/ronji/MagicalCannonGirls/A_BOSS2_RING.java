/*
 * A ring that sits on its parent. It fades and grows in over 16 frames and waits 15 frames. It
 * then fires a fan of A_EnemyShot aimed at the player every 15 frames until `time` runs out, and
 * finally accelerates upward and ends off screen. Player shots shrink it rather than drain its
 * life. Each damage point costs scale and radius and gives 110 score, and the ring ends with a
 * random item drop when scale hits 0.
 */
package jp.ne.dorratix.ronji.MagicalCannonGirls;

import javax.microedition.khronos.opengles.GL10;

import jp.ne.dorratix.ronji.API.Actor;
import jp.ne.dorratix.ronji.API.ActorSys;
import jp.ne.dorratix.ronji.API.Drawer;
import jp.ne.dorratix.ronji.API.MathFP;
import jp.ne.dorratix.ronji.API.SoundEffectManager;

//バルカンリングの根元
public class A_BOSS2_RING extends Actor {
	int i, val;

	A_BOSS2_RING(Actor p, int t) {
		super(p, p.x, p.y, ActorList.a_boss2_ring);
		ActorSys.link(ActorSys.seed_under, this);
		life = 100;
		cA = 0;
		time = t;
		SoundEffectManager.playSE(R.raw.se_blackhole);
	}

	@Override
	public void draw(GL10 gl) {
		Drawer.drawActor(gl, this);
	}

	public void callback() {
	}

	@Override
	public boolean decLife(Actor a, int p) {
		MagicalCannonGirls.addScore(110);
		scale -= p * 250;
		r -= p * 11000;
		if (scale <= 0) {
			scale = 0;
			life = 0;
			end();
			new A_ITEM(x, y, MathFP.rand(6), 0);
		}
		return this.isDeathState;
	}

	void perent_sync() {
		this.x = perent.x;
		this.y = perent.y;
	}

	@Override
	public void move() {
		if (perent == null) {
			end();
			return;
		}
		if (!perent.active) {
			end();
			return;
		}
		if (this.isDeathState == false) {
			switch (phase) {
			case 0:
				phase++;
				omega = 0;
				scale = 0;
				speed = (5 * MCG.difficulty + 10);
				// A fan has 256/delta + 1 shots spaced delta apart; for example, difficulty 2
				// gives delta 18 and 15 shots at speed 20.
				delta = 28 - (5 * MCG.difficulty);
				r = 0;
			case 1:
				// cA rises 4096 per frame, so the grow-in takes 16 frames, reaching scale 172032
				// and spin 16*65536.
				if (cA < 65536) {
					cA += (4096);
					r += (12 * 65536);
					scale += 10 * 1024 + 512;
					omega += (65536);
				} else {
					phase++;
					count = 15;
				}
				perent_sync();
				break;
			case 2:
				count--;
				if (count <= 0) {
					phase++;
				}
				perent_sync();
				break;
			case 3:
				// time is decremented before the test, so a starting t gives t-1 volleys.
				time--;
				if (time > 0) {
					dir = MathFP.atan(MCG.myX - this.x, MCG.myY
							- this.y);
					val = (256 / delta) + 1;

					for (i = 0; i < val; i++) {
						new A_EnemyShot(x, y, dir, speed, 4);
						dir += delta;
					}
					SoundEffectManager.playSE(R.raw.se_beam01);
					// Stepping back to phase 2 with count 15 spaces the volleys 15 frames apart.
					phase--;
					count = 15;
				} else {
					phase++;
				}
				perent_sync();
				break;
			case 4:
				phase++;
				vy = 0;
				ay = -24576;
				break;
			case 5:
				y += vy;
				vy += ay;
				// The ring ends 200 px above the top edge.
				if (y < -13107200) {
					end();
				}
				break;
			case 6:
				r = 0;
				cA -= (4096);
				if (cA < 0) {
					end();
				}
				break;
			}
			// scale drives the sprite scale and the hit box every frame, so damage in decLife
			// shrinks both.
			this.sx = this.sy = scale;
			this.collisionX = this.width * sx / 2;
			this.collisionY = this.height * sy / 2;
			angle += omega;
			// Life is pinned at 100 each frame, so removal comes only through scale reaching 0 in
			// decLife.
			this.life = 100;
			ActorSys.CollisionMyshotR(this);
			ActorSys.CollisionMyship(this);
		} else {
			this.end();
			return;
		}
	}
}
