/*
 * An enemy whose movement comes from the asq table stepped by AS.sequencer, with callback reading
 * the next table entry as an argument; a value of 1 stops horizontal motion. Each frame it also
 * fires aimed shots while not moving vertically and a laser when the player is lined up. It wraps
 * across the side edges one row higher.
 */
package jp.ne.dorratix.ronji.MagicalCannonGirls;

import javax.microedition.khronos.opengles.GL10;

import jp.ne.dorratix.ronji.API.Actor;
import jp.ne.dorratix.ronji.API.ActorSys;
import jp.ne.dorratix.ronji.API.Drawer;
import jp.ne.dorratix.ronji.API.MathFP;
import jp.ne.dorratix.ronji.API.SoundEffectManager;

public class A_CLIMBER extends Actor {
	static final int SHOTTIME = 21;
	// action sequence run by AS.sequencer
	static final int[] asq = {
			23, 0, 6, 3, 11796480,
			20, 3, 6, 11, 24576,
			19, 11, 14, 0, 2752512,
			15, 0, -73728,
			3, 20,
			21, 1, 6, 4, 536203,
			6, 12, 2304, 48, 22,
			19, 11, 8,
			11, 11, 12, 8,
			3, 3, 4, 20,
			3, 3, 1, 49,
			23, 1, 14, 0, 0,
			15, 0, 0,
			3, 130, 65, 0,
			3, 40, 65,
			1, 15, 0,
			-65536, 3, 60, 0 };

	A_CLIMBER(int ix, int iy, int typ, int para) {
		super(null, ix, iy, ActorList.a_climber);
		type = typ;
		param = para;
		count = MathFP.rand(SHOTTIME);
		dx = SHOTTIME - MCG.difficulty * 5;
		life = 60 + MCG.difficulty * 4;
		// time starts at 40 frames before the first laser is allowed.
		time = 1000 / 25;
		point = 3000;
		sx = sy = 65536 * 3 / 4;
		AS.init(this, asq);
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
		// The && short-circuit keeps count frozen while vy is nonzero, so the shot timer only runs
		// when vertical motion stops.
		if (vy == 0 && --count <= 0) {
			count = SHOTTIME - MCG.difficulty;
			new A_EnemyShot(x, y, MathFP.atan(MCG.myX - x, MCG.myY
					- y),
					MCG.difficulty * 3 + 8, 0);
		}
	}

	private void laser() {
		// time keeps falling below zero, so once the 30-frame cooldown is over the laser fires on
		// the first frame the player is within 16 px horizontally.
		if (--time < 0 && -16 * 65536 < MCG.myX - x
				&& MCG.myX - x < 16 * 65536) {
			time = 30;
			new A_LASER(this, 0, 0, 0, 65536 * 128,
					16 + MCG.difficulty * 4, 80);
			SoundEffectManager.playSE(R.raw.se_laser_short);
		}
	}

	public void callback() {
		switch (asq[asqp++]) {
		case 1:
			vx = 0;
			break;

		}

	}

	public void move() {
		if (!isDeathState) {
			AS.sequencer(this);
			ActorLib.calcV(this);
			shot();
			laser();
			// wrap around horizontally and climb one row up
			if (x < -256 * 256 * 24) {
				x = 256 * 256 * 503;
				y -= 256 * 256 * 128;
			}
			if (x > 256 * 256 * 504) {
				x = -256 * 256 * 23;
				y -= 256 * 256 * 128;
			}
			ActorSys.CollisionMyship(this);
			ActorSys.CollisionMyshot(this);
		} else {
			end();
		}

	}
}
