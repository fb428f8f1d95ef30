/*
 * A boss that rises into place, slides sideways to line up with the player, fires eight
 * alternating lasers from four muzzle offsets and then a three-way aimed spread, and loops back to
 * lining up. move runs the phase machine in attack only while alive. Positions are 16.16 fixed
 * point, so x / 65536 is pixels.
 */
package jp.ne.dorratix.ronji.MagicalCannonGirls;

import javax.microedition.khronos.opengles.GL10;

import jp.ne.dorratix.ronji.API.Actor;
import jp.ne.dorratix.ronji.API.ActorSys;
import jp.ne.dorratix.ronji.API.Drawer;
import jp.ne.dorratix.ronji.API.MathFP;
import jp.ne.dorratix.ronji.API.SoundEffectManager;
import jp.ne.dorratix.ronji.API.TextureData;

public class A_CBOSS_VALCAN2 extends Actor {
	static final TextureData td = ActorSys.texdata[ActorList.a_valcan];
	private int shotCounter;

	A_CBOSS_VALCAN2(int ix, int iy, int typ, int para) {
		super(null, ix, iy, ActorList.a_valcan);
		// Durability scales with difficulty and shot power; for example, difficulty 2 and
		// shotpower 10 give 240 + 20 + 40 = 300.
		life = 240 + MCG.difficulty * 10 + MCG.shotpower * 4;
		point = 5000;
		expmulti = 32768 * 6;
		sx = sy = 65536;
		collisionX = collisionX / 65536 * sx;
		collisionY = collisionY / 65536 * sy;
		delta = 65536 * 2 + MCG.difficulty * 32768;
		time = 0;
		// dy holds the horizontal chase speed that phase 2 copies into vx; it is not a vertical
		// offset.
		dy = (2 * MCG.difficulty + 10) * 65536;
		ActorSys.link(ActorSys.seed_enemy, this);
	}

	public void draw(GL10 gl) {
		Drawer.drawActorFast(gl, this);
		Drawer.drawTextureFastTD(gl, td, x / 65536 + 32, y / 65536 - 40,
				65536 * 3 / 4, 65536, 1);
		Drawer.drawTextureFastTD(gl, td, x / 65536 - 32, y / 65536 - 40,
				65536 * 3 / 4, 65536, 0);
	}

	public void callback() {
	}

	public boolean decLife(Actor life_this, int attack) {
		ActorLib.decLife(this, attack);
		return isDeathState;
	}

	private void attack() {
		switch (phase) {
		case 0:
			phase++;
			count = 18 * 2 + 1;
			vy = 65536 * -9;
		case 1:
			// count starts at 37, so the rise lasts 38 frames and leaves count at -1, which lets
			// the first pass through phase 2 advance on its first in-window frame.
			if (--count < 0) {
				phase++;
				vy = 0;
			}
			ActorLib.calcV(this);
			break;

		case 2:
			dx = MCG.myX - x;
			// Firing waits for count frames with the player between -5.5 and 88 px of this x.
			// Beyond ±65 px vx points toward the player, and between those bands vx keeps its last
			// value.
			if (-65536 * 11 / 2 < dx && dx < 65536 * 88) {
				if (--count < 0) {
					phase++;
					break;
				}
			}
			if (dx < 65536 * -65) {
				vx = -dy;
			}
			if (65536 * 65 < dx) {
				vx = dy;
			}
			ActorLib.calcV(this);
			break;

		case 3:
			count = 4 * 2;
			phase++;
		case 4:
			px = 65536 * 48;
			// count runs from 8 down to 1, so count & 3 cycles 0,3,2,1,0,3,2,1 across the four
			// offsets.
			switch (count & 3) {
			case 0:
				new A_LASER(this, 44 * 65536 + 65536 / 2, -72 * 65536, 0,
						128 * 65536, 20 + MCG.difficulty * 5
								+ MCG.stage, 72);

				break;
			case 1:
				new A_LASER(this, -(44 * 65536 + 65536 / 2), -72 * 65536, 0,
						128 * 65536, 20 + MCG.difficulty * 5
								+ MCG.stage, 72);

				break;
			case 2:
				new A_LASER(this, 44 * 65536 / 2, -72 * 65536, 0, 128 * 65536,
						20 + MCG.difficulty * 5 + MCG.stage, 72);

				break;
			case 3:
				new A_LASER(this, -(44 * 65536 / 2), -72 * 65536, 0,
						128 * 65536, 20 + MCG.difficulty * 5
								+ MCG.stage, 72);

				break;
			}
			SoundEffectManager.playSE(R.raw.se_laser_short);
			phase++;
			shotCounter = 2 / 2;
		case 5:
			// A shotCounter of 1 leaves a one-frame gap, so a laser fires every second frame.
			if (--shotCounter < 0) {
				if (--count > 0) {
					phase--;
					break;
				}
				phase++;
				count = 10 / 2;
			}
			break;
		case 6:
			if (--count < 0) {
				phase = 2;
				count = 10 / 2;
				SoundEffectManager.playSE(R.raw.se_beam01);
				dir = MathFP.atan(MCG.myX - x, MCG.myY - y);
				speed = MCG.difficulty * 4 + 13 + MCG.stage;
				new A_EnemyShot(x, y, dir, speed, 0);
				new A_EnemyShot(x, y, dir + 30, speed, 0);
				new A_EnemyShot(x, y, dir - 30, speed, 0);
			}
			break;

		}

	}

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
