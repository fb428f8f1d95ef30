/*
 * A shootable bomb that flies straight toward where the player's ship was at spawn, spinning as it
 * goes. It flies for a frame count derived from that distance, then stops, blinks briefly and
 * explodes into an A_BOSS2_FUDE_OP blast. Shooting it down also triggers the blast and drops a
 * point item.
 */
package jp.ne.dorratix.ronji.MagicalCannonGirls;

import javax.microedition.khronos.opengles.GL10;

import jp.ne.dorratix.ronji.API.Actor;
import jp.ne.dorratix.ronji.API.ActorSys;
import jp.ne.dorratix.ronji.API.Drawer;
import jp.ne.dorratix.ronji.API.MathFP;
import jp.ne.dorratix.ronji.API.SoundEffectManager;

//プレイヤーが当たる筆爆弾
public class A_BOSS2_FUDE extends Actor {
	A_BOSS2_FUDE(int x, int y, int type, int sc) {
		super(null, x, y, ActorList.a_boss2_fude);
		// For example, difficulty 2 and shotpower 8 give 4 + 4 + 2 = 10 life.
		life = 4 + (MCG.difficulty * 2) + (MCG.shotpower / 4);
		point = 3000;
		param = sc;
		dx = MCG.myX - this.x;
		dy = MCG.myY - this.y;
		dir = MathFP.atan(dx, dy);
		vx = MathFP.sin(dir) * type;
		vy = MathFP.cos(dir) * type;
		// The offsets are cut to whole pixels before squaring, and flight time is MathFP.sqrl of
		// their squared sum divided by the speed `type`, plus 4 frames.
		long ddx = dx / 65536;
		long ddy = dy / 65536;
		time = (int) (MathFP.sqrl((ddx * ddx) + (ddy * ddy)) / type) + 4;
		count = 0;
		sx = 32768;
		sy = 147456;
		ActorSys.linklast(ActorSys.seed_enemy, this);
	}

	@Override
	public void draw(GL10 gl) {
		// count is odd only during the fuse, so the bomb blinks just before exploding.
		if ((count & 1) == 0) {
			Drawer.drawActor(gl, this);
		}
	}

	public void callback() {
	}

	@Override
	public boolean decLife(Actor a, int p) {
		if (ActorLib.decLife(this, p)) {
			bomb();
			new A_ITEM_POINT(x, y, 0, 0);
			// Setting isDeathState makes the next move() take the end() branch.
			this.isDeathState = true;
		}
		return this.isDeathState;
	}

	// 爆弾
	void bomb() {
		SoundEffectManager.playSE(R.raw.se_kaze03);
		new A_BOSS2_FUDE_OP(this, 0, 0, 2, 131072);
		end();
	}

	@Override
	public void move() {
		if (!this.isDeathState) {
			switch (phase) {
			case 0:
				// 移動
				x += vx;
				y += vy;
				angle += 2097152;
				time--;
				if (time < 0) {
					phase++;
				}
				ActorSys.CollisionMyship(this);
				ActorSys.CollisionMyshot(this);
				// Returning here keeps the collision checks at the bottom of move() from running a
				// second time this frame.
				return;
			case 1:
				// Falls through into case 2 with count 2 → 1. The bomb explodes on the following
				// frame when count reaches 0, and is hidden on the odd frame in between.
				phase++;
				ax = ay = 0;
				vx = vy = 0;
				count = 2;
			case 2:
				count--;
				if (count <= 0) {
					bomb();
				}
				break;
			default:
				ActorSys.CollisionMyship(this);
				ActorSys.CollisionMyshot(this);
				return;
			}
		} else {
			end();
		}
		ActorSys.CollisionMyship(this);
		ActorSys.CollisionMyshot(this);
	}
}
