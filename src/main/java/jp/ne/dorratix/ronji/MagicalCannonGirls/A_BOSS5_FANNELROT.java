/*
 * Keeps a boss fannel on a circle around its parent, widening the radius at the start and firing a
 * beam at intervals. While three or more remain they spin ever faster; with fewer they turn toward
 * the player. Each death speeds up every survivor through the shared fanneltotal. They end when
 * the parent is gone.
 */
package jp.ne.dorratix.ronji.MagicalCannonGirls;

import javax.microedition.khronos.opengles.GL10;

import jp.ne.dorratix.ronji.API.Actor;
import jp.ne.dorratix.ronji.API.ActorSys;
import jp.ne.dorratix.ronji.API.Drawer;
import jp.ne.dorratix.ronji.API.MathFP;

public class A_BOSS5_FANNELROT extends Actor {
	static public int fanneltotal;

	A_BOSS5_FANNELROT(Actor p, int r, int omega) {
		super(p, p.x, p.y, ActorList.a_boss5_fannel);

		// The constructor argument r shadows the field, so it sets the start angle and not the
		// radius.
		dir = r;
		life = 20 * MCG.difficulty + 120 + 2 * MCG.shotpower;
		point = 5000;
		count = 0;
		this.omega = omega;
		fanneltotal++;
		ActorSys.link(ActorSys.seed_enemy, this);
	}
	public void draw(GL10 gl) {
		Drawer.drawActor(gl, this);
	}
	public void callback() {
	}
	public boolean decLife(Actor from, int l) {
		if (ActorLib.decLife(this, l)) {
			new A_ITEM(x, y, MathFP.rand(6), 0);
			fanneltotal--;
			// The boost depends on how many remain after this one died, and goes to each of them.
			int boost = 0;
			// Example: a kill that leaves three adds 0x08000 to each survivor's omega; leaving
			// zero adds nothing.
			switch (fanneltotal) {
			case 1:
				boost = 0x20000;
				break;
			case 2:
				boost = 0x10000;
				break;
			case 3:
				boost = 0x08000;
				break;
			case 4:
			case 5:
			case 6:
				boost = 0x2000;
				break;
			}
			for (Actor a = ActorSys.seed_enemy.next; a != ActorSys.seed_enemy; a = a.next) {
				if (a instanceof A_BOSS5_FANNELROT && a.active) a.omega += boost;
			}
		}
		return isDeathState;
	}
	private void Rotate() {
		if (fanneltotal < 3) {
			radian = MathFP.xatan(MCG.myX - x, MCG.myY - y);
			int b = MathFP.sinx(radian - dir);
			if (b > 0) dir += omega;
			else if (b < 0) dir -= omega;
		}
		else {
			// omega grows by 32 each frame, so the spin keeps speeding up until fewer than three
			// remain.
			omega += 32;
			dir += omega;
		}
		x = perent.x + (MathFP.sinx(dir) * r);
		y = perent.y + (MathFP.cosx(dir) * r);
		angle = -(int)((90.0f / 64.0f) * dir);
	}
	public void move() {
		if (perent == null) {
			end();
		}
		else if (!perent.active) {
			end();
		}
		else if (!isDeathState) {
			switch (phase) {
			case 0:
				count = 53;
				// Falls through into phase 1, which widens the orbit by 2 for 53 frames.
				phase++;
			case 1:
				if (--count <= 0) phase++;
				r += 2;
				Rotate();
				break;
			case 2:
				if (--count <= 0) {
					phase++;
					count = 140;
					new A_BOSS5_FANNELROT_LASER(this, 0, 60);
				}
				Rotate();
				break;
			case 3:
				Rotate();
				if (--count <= 0) {
					// Returning with count 1 fires the next beam on the following frame, so a beam
					// starts about every 141 frames.
					phase = 2;
					count = 1;
				}
				break;
			}

			ActorSys.CollisionMyship(this);
			ActorSys.CollisionMyshot(this);
		}
		else
			decLife(null, life);
	}
}
