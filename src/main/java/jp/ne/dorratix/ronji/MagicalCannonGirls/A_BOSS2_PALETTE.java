/*
 * A shootable projectile that travels a looping path anchored to its parent. Each frame, rz
 * advances by omega and picks a point on a loop shape. That point is rotated by dir, which is
 * aimed from the player's spawn-time offset, and then added to the parent's current position. It
 * ends when |rz| passes 32*1024*1024, or on death. It is forced to die when the parent dies. The
 * static total counts kills across all instances to choose drops.
 */
package jp.ne.dorratix.ronji.MagicalCannonGirls;

import javax.microedition.khronos.opengles.GL10;

import jp.ne.dorratix.ronji.API.Actor;
import jp.ne.dorratix.ronji.API.ActorSys;
import jp.ne.dorratix.ronji.API.Drawer;
import jp.ne.dorratix.ronji.API.MathFP;
import jp.ne.dorratix.ronji.API.SoundEffectManager;

public class A_BOSS2_PALETTE extends Actor {
	long lx, ly, distance;
	static int total = 0;
	static final int ROTATEMAX = 512;

	A_BOSS2_PALETTE(Actor p, int t, int rota) {
		super(p, p.x, p.y, ActorList.a_boss2_palette);
		type = t;
		life = 8 + (MCG.difficulty * 3)
				+ (MCG.shotpower / 4);
		rz = 0;
		point = 3000;
		count = 0;
		// The spin rate grows with difficulty, and rota sets its sign; for example, difficulty 1
		// with rota -1 gives -131072.
		omega = (32768 * 3) + (MCG.difficulty * 32768);
		omega *= rota;
		sx = sy = 65536 + (65536 / 4);
		// Dividing before multiplying keeps the value in int range; the hit box is scaled by the
		// 1.25 sprite scale.
		collisionX = collisionX / 65536 * sx;
		collisionY = collisionY / 65536 * sy;
		dx = MCG.myX - this.x;
		dy = MCG.myY - this.y;
		dir = -MathFP.atan(dx, dy);
		dx /= 65536;
		dy /= 65536;
		// Distance to the player in pixels, minus 64.
		distance = MathFP.sqrl((dx * dx) + (dy * dy)) - 4 * 16;

		// dx is reused as the loop's reach: half the distance, at least 230 px.
		dx = (int) distance / 2;
		if (dx < (200 + 30)) {
			dx = 200 + 30;
		}
		SoundEffectManager.playSE(R.raw.se_beam02);
		ActorSys.linklast(ActorSys.seed_enemy, this);
	}

	@Override
	public void draw(GL10 gl) {
		Drawer.drawActor(gl, this);
	}

	public void callback() {
	}

	@Override
	public boolean decLife(Actor a, int p) {
		if (ActorLib.decLife(this, p)) {
			total++;
			// total is static and is not reset here, so every 7th palette destroyed across all
			// instances drops a random A_ITEM.
			if ((total % 7) == 6) {
				new A_ITEM(x, y, MathFP.rand(6), 0);
			} else {
				new A_ITEM_POINT(x, y, 0, 0);
			}
		}
		return this.isDeathState;
	}

	private void moving() {
		lx = MathFP.sinx(rz) * 40 * type;
		// At rz 0 both lx and ly are 0, so the loop starts and returns at the parent; ly grows to
		// 2*dx at the far point.
		ly = (65536 - MathFP.cosx(rz)) * dx;
		// This is a 2D rotation by dir in fixed point; the product is divided by 65536 to drop the
		// extra scale.
		x = (int) ((lx * MathFP.cos(dir) - ly * MathFP.sin(dir)) / 65536);
		y = (int) ((lx * MathFP.sin(dir) + ly * MathFP.cos(dir)) / 65536);
		x += perent.x;
		y += perent.y;
		angle += 20 * 65536;
		rz += omega;
	}

	@Override
	public void move() {
		if (perent == null) {
			end();
			return;
		}
		if (this.isDeathState == false) {
			moving();
			if (perent.isDeathState) {
				// Forcing life to 1 and applying 1 damage runs the normal death path, so the item
				// drop still happens.
				this.life = 1;
				this.decLife(null, 1);
			}
			ActorSys.CollisionMyship(this);
			ActorSys.CollisionMyshot(this);
			if ((rz > 32 * 1024 * 1024) || (rz < -32 * 1024 * 1024)) {
				end();
			}
		} else {
			end();
		}
	}
}
