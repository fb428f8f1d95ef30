/*
 * A homing enemy that steers toward the player for 300 frames, then flies straight on its last
 * heading until it leaves the screen. Type 0 also fires aimed shots, and a kill drops a point
 * item.
 */
package jp.ne.dorratix.ronji.MagicalCannonGirls;

import javax.microedition.khronos.opengles.GL10;

import jp.ne.dorratix.ronji.API.Actor;
import jp.ne.dorratix.ronji.API.ActorSys;
import jp.ne.dorratix.ronji.API.Drawer;
import jp.ne.dorratix.ronji.API.MathFP;
import jp.ne.dorratix.ronji.API.SoundEffectManager;

public class A_CHASER1 extends Actor {
	private int shotCounter;

	A_CHASER1(int ix, int iy, int typ, int para) {
		super(null, ix, iy, ActorList.a_chaser1);
		type = typ;
		life = 16;
		r = MathFP.toFP(35);
		point = 1000;
		// The heading depends on the spawn edge, with one full turn being 256 * 65536. The checks
		// run in order, so a corner spawn takes the top or bottom rule.
		if (x <= 0) {
			dir = 64 * 65536;
		}
		if (x >= GameBase.canvasXFP) {
			dir = 192 * 65536;
		}
		if (y <= 0) {
			dir = 0 * 65536 / 4;
		}
		if (y >= GameBase.canvasYFP) {
			dir = 127 * 65536;
		}
		shotCounter = 20 - MCG.difficulty * 3 + para;
		speed = 6 + typ + MCG.difficulty + MCG.stage / 2;
		delta = 128 * (MCG.difficulty + MCG.stage / 2) + 512;
		time = 300;
		sx = sy = 65536;
		collisionX = collisionX / 65536 * sx;
		collisionY = collisionY / 65536 * sy;
		ActorSys.linklast(ActorSys.seed_enemy, this);
	}

	public void draw(GL10 gl) {
		Drawer.drawActor(gl, this);
	}

	public boolean decLife(Actor life_this, int attack) {
		if (ActorLib.decLife(this, attack)) {
			new A_ITEM_POINT(x, y, 0, 0);
		}
		return isDeathState;

	}

	private void shot() {
		// The first shot waits 20 - 3 * difficulty + para frames and later ones wait 45 - 3 *
		// difficulty, for example 39 at difficulty 2.
		if (--shotCounter <= 0) {
			shotCounter = 45 - MCG.difficulty * 3;
			new A_EnemyShot(x, y, MathFP.atan(MCG.myX - x,
					MCG.myY - y), 10 + MCG.difficulty * 3
					+ MCG.stage, 0);
			SoundEffectManager.playSE(R.raw.se_beam01);
		}

	}

	public void callback() {
	}

	private void moving() {
		if (--time > 0) {
			// sinx of the angle gap gives the turn its sign and shrinks it as the heading lines
			// up. It is scaled by delta, which grows with difficulty and stage.
			dir += MathFP.sinx(MathFP.xatan(MCG.myX - x, MCG.myY
					- y)
					- dir)
					/ 256 * delta;
			vx = MathFP.sinx(dir) * speed;
			vy = MathFP.cosx(dir) * speed;
			x += vx;
			y += vy;
			angle = -(int) (dir * (360.0f / 256.0f));
		} else {
			x += vx;
			y += vy;
			if (screenout()) {
				end();
			}
		}

	}

	public void move() {
		if (!isDeathState) {
			moving();
			if (type == 0) {
				shot();
			}
			ActorSys.CollisionMyship(this);
			ActorSys.CollisionMyshot(this);
		} else {
			end();
		}

	}
}
