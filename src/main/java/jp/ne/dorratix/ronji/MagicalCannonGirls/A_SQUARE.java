/*
 * An enemy that starts 900 pixels up (58982400 is 900 << 16 in 16.16 fixed point), shrinks its
 * sprite and hit box, and follows one of eleven movement scripts chosen by its type. Each frame
 * while alive, move runs the script sequencer, applies velocity, spins the sprite and tests for
 * hits by the player ship and player shots. callback reads a sub-command and its operands from the
 * script at asqp: 0 sets a target point and a step budget, 1 steers toward that target, and 2
 * loops. A kill reported by decLife drops a point item where the square died.
 */
package jp.ne.dorratix.ronji.MagicalCannonGirls;

import javax.microedition.khronos.opengles.GL10;

import jp.ne.dorratix.ronji.API.Actor;
import jp.ne.dorratix.ronji.API.ActorSys;
import jp.ne.dorratix.ronji.API.Drawer;
import jp.ne.dorratix.ronji.API.MathFP;

public class A_SQUARE extends Actor {
	// スクエア
	A_SQUARE(int mx, int my, int t, int opt) {
		super(null, mx, my, ActorList.a_pyramid);
		y = 58982400;
		type = t;
		life = 16;
		point = 1000;
		sy = 57344;
		sx = 57344;
		// The integer division runs before the scaling, so any fractional part is dropped first: a
		// 32-pixel box (32 << 16) becomes 32 * 57344, which is 28 pixels.
		collisionX = collisionX / 65536 * sx;
		collisionY = collisionY / 65536 * sy;
		vx = 0;
		// This gives an upward speed of 8 plus the difficulty, in whole pixels per step; for
		// example, difficulty 2 gives -10 << 16.
		vy = -(MCG.difficulty * 1 + 8) * 65536;
		// A type outside 0 to 10 matches no case, so no script is initialized.
		switch (t) {
		case 0:
			AS.init(this, asq0);
			break;
		case 1:
			AS.init(this, asq1);
			break;
		case 2:
			AS.init(this, asq2);
			break;
		case 3:
			AS.init(this, asq3);
			break;
		case 4:
			AS.init(this, asq4);
			break;
		case 5:
			AS.init(this, asq5);
			break;
		case 6:
			AS.init(this, asq6);
			break;
		case 7:
			AS.init(this, asq7);
			break;
		case 8:
			AS.init(this, asq8);
			break;
		case 9:
			AS.init(this, asq9);
			break;
		case 10:
			AS.init(this, asq10);
			break;
		}
		ActorSys.link(ActorSys.seed_enemy, this);
	}


	@Override
	public void draw(GL10 gl) {
		Drawer.drawActor(gl, this);

	}

	// 移動系
	static final int[] asq0 = { 
		3, 90, 0,
	};
	static final int[] asq1 = { 
		12, 512, 832,
		12, -32, 832,
		35, 30, 750,
		35, 450, 600, 50,
		35, 30, 450, 50,
		35, 450, 300,
		35, 30, 150,
		35, 450, 0,
		35, 30, -150,
		0,
	};
	static final int[] asq2 = { 
		12, -32, 832,
		12, 512, 832,
		35, 450, 750,
		35, 30, 600, 50,
		35, 450, 450, 50,
		35, 30, 300,
		35, 450, 150,
		35, 30, 0,
		35, 450, -150,
		0,
	};
	static final int[] asq3 = { 
		12, 200, 832, 48,
		1,
		35, 40, 740,
		35, 40, 40, 50,
		35, 440, 40, 50,
		35, 440, 740, 49,
		35, 40, 740,
		35, 240, 400,
		35, 512, 400,
		0,
	};
	static final int[] asq4 = { 
		12, 280, 832, 48,
		1,
		35, 440, 740,
		35, 440, 40, 50,
		35, 40, 40, 50,
		35, 40, 740, 49,
		35, 440, 740,
		35, 240, 400,
		35, -32, 400,
		0,
	};
	static final int[] asq5 = { 
		12, 240, 900, 40,
		10, 6, 0, 8388608,
		42, 0,
		48, 2,
		65, 0, 70, 700, 262144,
		65, 1,
		65, 0, 70, 100, 262144,
		65, 1,
		65, 0, 410, 100, 262144,
		65, 1,
		65, 0, 410, 700, 262144,
		65, 1,
		49, 0,
	};
	static final int[] asq6 = { 
		12, 240, 900, 40,
		10, 6, 0, 8388608,
		42, 0,
		48, 2,
		36, 346, 700, 262144, 37,
		36, 410, 164, 262144, 37,
		36, 134, 100, 262144, 37,
		36, 70, 636, 262144, 37,
		49, 0,
	};
	static final int[] asq7 = { 
		12, -64, 700, 40,
		10, 6, 0, 4194304,
		42, 0,
		36, 266, 600, 196608, 37,
		36, 410, -64, 196608, 37,
		0,
	};
	static final int[] asq8 = { 
		12, 544, 700, 40,
		10, 6, 0, -4194304,
		42, 0,
		36, 214, 600, 196608, 37,
		36, 70, -64, 196608, 37,
		0,
	};
	static final int[] asq9 = { 
		12, 400, 864, 40,
		10, 6, 0, 8388608,
		42, 0,
		36, 400, 650, 196608, 37,
		36, -64, 100, 196608, 37,
		0,
	};
	static final int[] asq10 = { 
		12, 80, 864, 40,
		10, 6, 0, 8388608,
		42, 0,
		36, 80, 650, 196608, 37,
		36, 544, 100, 196608, 37,
		0,
	};

	@Override
	public boolean decLife(Actor s, int d) {
		// A point item is dropped only on the hit that ActorLib.decLife reports as the kill.
		if (ActorLib.decLife(this, d)) {
			new A_ITEM_POINT(x, y, 0, 0);
		}
		return isDeathState;
	}

	@Override
	public void move() {
		if (!isDeathState) {
			AS.sequencer(this);
			ActorLib.calcV(this);
			angle += 1048576;
			ActorSys.CollisionMyship(this);
			ActorSys.CollisionMyshot(this);
		} else {
			end();
		}

	}
	@Override
	public void callback() {
		// Operands are read in order through asqp++, so the script layout must match the count
		// each sub-command consumes.
		switch (asq[asqp++]) {
		case 0:
			// Target coordinates are stored as whole pixels and shifted into 16.16, and the
			// distance is computed in long so that squaring does not overflow int.
			px = asq[asqp++] << 16;
			py = asq[asqp++] << 16;
			long deltax = px - x;
			long deltay = py - y;
			delta = asq[asqp++];
			long distance = MathFP.sqrl(deltax * deltax + deltay * deltay);
			// The step budget is the distance divided by speed. For example, a 300-pixel distance
			// (19660800) at speed 4 gives 19660800 / 4 / 65536 = 75 steps.
			count = (int) (distance / speed / 65536L);
			break;
		case 1:
			// While steps remain, this gets the sine of the angle between the target bearing and
			// the current heading. When that sine is near zero, the turn rate is halved so the
			// heading settles. Otherwise dir turns by delta toward the target's side.
			if (--count > 0) {
				// 次のポイントの位置を決める
				radian = MathFP.xatan(px - x, py - y);
				int rad = MathFP.sinx(radian - dir);
				if (-4000 < rad && rad < 4000) {
					delta /= 2;
				} else {
					if (rad > 0)
						dir += delta;
					if (rad < 0)
						dir -= delta;
				}
				vx = MathFP.sinx(dir) * speed;
				vy = MathFP.cosx(dir) * speed;
				// Rewinding asqp by two and setting asqc to 1 brings the same callback entry back
				// on a later step, until count runs out.
				asqp -= 2;
				asqc = 1;
			}
			break;
		case 2: // ループ
			asqp -= 2;
			asqc = 1;
			break;
		}
	}

}
