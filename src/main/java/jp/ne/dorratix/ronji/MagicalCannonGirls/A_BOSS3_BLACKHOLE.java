/*
 * A black hole spawned by the boss grows on its parent for 50 frames, then flies at the player
 * with rising speed, pulling the player ship toward itself and nudging player shots until it
 * leaves the screen plus a margin. calcdxdy turns the offset to the player into the force used by
 * move, decLife and CollisionMyshot.
 */
package jp.ne.dorratix.ronji.MagicalCannonGirls;

import javax.microedition.khronos.opengles.GL10;

import jp.ne.dorratix.ronji.API.Actor;
import jp.ne.dorratix.ronji.API.ActorSys;
import jp.ne.dorratix.ronji.API.Drawer;
import jp.ne.dorratix.ronji.API.MathFP;
import jp.ne.dorratix.ronji.API.SoundEffectManager;

public class A_BOSS3_BLACKHOLE extends Actor {

	int shotlife;
	int enemylife;
	A_Myship myship;
	Actor myshot;
	A_Myshot ms;

	A_BOSS3_BLACKHOLE(Actor p, int spd) {
		super(p, p.x, p.y, ActorList.a_boss3_blackhole);
		ActorSys.link(ActorSys.seed_enemy, this);
		rz = MCG.difficulty;
		speed = spd;
		scale = 0;
		r = 120 << 16;
		rx = GameBase.canvasXFP + r;
		ry = GameBase.canvasYFP + r;
		alpha = 14 << 12;
		delta = MCG.difficulty + 10;
		collisionX /= 2;
		collisionY /= 2;
		SoundEffectManager.playSE(R.raw.se_blackhole);
	}

	public void draw(GL10 gl) {
		// count only changes while growing, so the hole flickers there and is drawn every frame
		// afterward.
		if ((count & 1) == 0)
			Drawer.drawActor(gl, this);
	}

	public void callback() {
	}

	public boolean decLife(Actor other, int power) {
		other.x += dx * 20;
		other.y += dy * 20;
		return isDeathState;
	}

	void calcdxdy() {
		dx = (x - MCG.myX) / 0x10000;
		dy = (y - MCG.myY) / 0x10000;

		// The force weakens with the square of the pixel offset, is raised by scale and takes the
		// sign of dx; e.g. dx 100 with scale 0x20000 gives (640000 - 10000 + 131072) / 15 = 50738.
		dx =  (800 * 800 - (dx * dx)+ scale) / 15 * MathFP.sign(dx);
		dy =  (800 * 800 - (dy * dy)+ scale) / 15 * MathFP.sign(dy);
	}

	public void move() {
		if (!isDeathState) {
			switch (phase) {
			case 0:
				phase++;
				count = 50;
			case 1:
				if (perent != null) {
					x = perent.x;
					y = perent.y;
				}
				scale += 0x1000;
				sx = sy = scale;
				if (scale >= 0x20000) {
					sx = sy = scale = 0x20000;
				}
				if (--count<=0)
					phase++;
				calcdxdy();
				break;
			case 2:
				phase++;
				dx = MCG.myX - x;
				dy = MCG.myY - y;
				dir = MathFP.atan(dx, dy);
				vx = MathFP.sin(dir) * speed;
				vy = MathFP.cos(dir) * speed;
				// Acceleration is 1/128 of the starting velocity, so the speed doubles after 128
				// frames.
				ax = vx/128;
				ay = vy/128;
			case 3:
				scale += 0x600;
				x += vx;
				vx += ax;
				y += vy;
				vy += ay;
				// 自機を引き寄せる
				myship = (A_Myship) ActorSys.player1;
				if (myship != null) {
					calcdxdy();
					myship.addtV(dx * delta, dy * delta);
					// 自機に完全に重なったら
					if (checkCollisionR(myship)) {
						myship.setShotCounter(10);
						myship.setAngle(-40<<16);
					}
				}
				// r is a 120-pixel margin and rx, ry are the canvas extents plus that margin.
				if ((x < -r) | (x > rx) | (y < -r) | (y > ry)) {
					end();
				}
				break;
			default:
				//  この状態に入ることはない
				break;
			}
		} else {
			end();
		}
		angle += 10<<20;
		CollisionMyshot();
	}

	// ブラックホールが自弾にもダメージを与えるようにするための処理
	private void CollisionMyshot() {
		myshot = ActorSys.seed_playerShot.next;
		while (myshot != ActorSys.seed_playerShot) {
			// Every player shot is nudged each frame; overlapping ones with collision enabled lose
			// 2 life and are ended at zero.
			myshot.addV(dx * 5, dy * 5);
			if (checkCollision(myshot) & myshot.thisCollision) {
				myshot.life -= 2;
				if (myshot.life <= 0) {
					myshot.life = 0;
					myshot.end();
				}
			}
			myshot = myshot.next;
		}
	}
}
