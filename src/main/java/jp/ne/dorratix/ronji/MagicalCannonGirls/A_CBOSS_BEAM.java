/*
 * A boss enemy that rises on entry, then keeps sliding toward the player's horizontal position and
 * firing three laser beams. move runs the phase machine in attack plus collision checks every
 * frame until isDeathState is set, then calls end. Life and sideways speed grow with
 * MCG.difficulty.
 */
package jp.ne.dorratix.ronji.MagicalCannonGirls;

import javax.microedition.khronos.opengles.GL10;

import jp.ne.dorratix.ronji.API.Actor;
import jp.ne.dorratix.ronji.API.ActorSys;
import jp.ne.dorratix.ronji.API.Drawer;
import jp.ne.dorratix.ronji.API.MathFP;
import jp.ne.dorratix.ronji.API.SoundEffectManager;
import jp.ne.dorratix.ronji.API.TextureData;

public class A_CBOSS_BEAM extends Actor {
	static final TextureData td = ActorSys.texdata[ActorList.a_queenmansaop];
	private int shotCounter;
	
	A_CBOSS_BEAM(int ix, int iy, int typ, int para) {
		super(null, ix, iy, ActorList.a_queenmansa);
		life = 400 + MCG.difficulty * 10 + MCG.shotpower;
		point = 5000;
		expmulti = 0x30000;
		sy = 0x10000;
		sx = 0x10000;
		collisionX = collisionX / 0x10000 * sx;
		collisionY = collisionY / 0x10000 * sy;
		delta = 0x20000 + MCG.difficulty * 0x8000;
		time = 0;
		// dy is reused as the sideways tracking speed in 16.16 fixed point; difficulty 1 gives 12
		// pixels per frame.
		dy = 0x10000 * (10 + MCG.difficulty * 2);
		reverse = 2;
		ActorSys.link(ActorSys.seed_enemy, this);
	}

	@Override
	public void draw(GL10 gl) {
		Drawer.drawActorFast(gl, this);
		Drawer.drawTextureFastTD(gl, td, (x / 0x10000) + 64, (y / 0x10000) + 8, 0x10000, 0x10000, 1);
		Drawer.drawTextureFastTD(gl, td, (x / 0x10000) - 64, (y / 0x10000) + 8, 0x10000, 0x10000, 0);
		
	}

	@Override
	public void callback() {
		return;
	}
	
	@Override
	public boolean decLife(Actor e, int power) {
		if (ActorLib.decLife(this, power)) {
			SoundEffectManager.playSE(R.raw.se_kaze03);
			new A_Explosion(x, y, vx, vy, 0x60000, 2);
			new A_ITEM(x, y, MathFP.rand(6), 0);
		}
		return isDeathState;
	}

	private void attack() {
		switch (phase) {
		case 0:
			phase++;
			// Phase 0 falls through, so counting starts this frame; count reaches -1 on the 38th
			// call and the rise stops.
			count = 37;
			vy = -0x90000;
		case 1:
			count--;
			if (count < 0) {
				phase++;
				vy = 0;
			}
			;
			ActorLib.calcV(this);
			break;
		case 2:
			// 自機の横位置に合わせて移動し、近くにいれば発射へ
			dx = MCG.myX - x;
			// count only drops while the player is within 88 px. After phase 1 it is already -1,
			// so firing is immediate. After phase 6 it is 5, so six in-range frames are needed.
			if (-88 * 0x10000 < dx && dx < 88 * 0x10000 && --count < 0) {
				phase++;
				break;
			}
			// Within 65 px vx keeps its last value, so the boss coasts.
			if (dx < -0x410000) {
				vx = -dy;
			}
			if (0x410000 < dx) {
				vx = dy;
			}
			ActorLib.calcV(this);
			break;
		case 3:
			count = 1;
			phase++;
		case 4:
			new A_LASERBEAM(this, -0x300000, 0x200000, 1, 30, 4, 28, -(128 - 26));
			new A_LASERBEAM(this, 0x300000, 0x200000, 1, 30, 4, 28, (128 - 26));
			new A_LASERBEAM(this, 0 * 0x10000, 0 * 0x10000, 1, 30, 4, 28, (128));
			phase++;
			shotCounter = 1;
		// With count 1, shotCounter reaches -1 on the next frame and --count gives 0, so one
		// volley precedes the 60-frame rest. A larger count would step back to phase 4 for another
		// volley.
		case 5:
			--shotCounter;
			if (shotCounter < 0) {
				if (--count > 0) {
					phase--;
				} else {
					phase++;
					count = 60;
				}
			}
			break;
		case 6:
			if (--count < 0) {
				phase=2;
				count = 5;
			}
			break;
		}
	}

	@Override
	public void move() {
		if (!isDeathState) {
			attack();
			ActorSys.CollisionMyship(this);
			ActorSys.CollisionMyshot(this);
		} else {
			end();
		}
	}
}
