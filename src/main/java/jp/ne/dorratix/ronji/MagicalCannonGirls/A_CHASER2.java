/*
 * An enemy that alternates straight dashes with standing turns toward the player, and after the
 * sixth turn leaves on that heading and ends off screen. moving runs the phase machine, with val
 * counting turns and count timing both dashes and turns.
 */
package jp.ne.dorratix.ronji.MagicalCannonGirls;

import javax.microedition.khronos.opengles.GL10;

import jp.ne.dorratix.ronji.API.Actor;
import jp.ne.dorratix.ronji.API.ActorSys;
import jp.ne.dorratix.ronji.API.Drawer;
import jp.ne.dorratix.ronji.API.MathFP;

public class A_CHASER2 extends Actor {
	private int lr;
	private int mokuhyou;
	private int val;

	A_CHASER2(int ix, int iy, int typ, int para) {
		super(null, ix, iy, ActorList.a_chaser2);
		type = typ;
		param = para;
		point = 1000;
		life = 16;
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
		sx = sy = 65536 * 6 / 4;
		collisionX = collisionX / 65536 * sx;
		collisionY = collisionY / 65536 * sy;
		ActorSys.linklast(ActorSys.seed_enemy, this);
	}

	public void callback() {
	}

	public void draw(GL10 gl) {
		Drawer.drawActor(gl, this);
	}

	public boolean decLife(Actor life_this, int attack) {
		if (ActorLib.decLife(this, attack)) {
		}
		return isDeathState;

	}

	private void moving() {
		switch (phase) {
		case 0:
			speed = MCG.difficulty * 1 + 8 + MCG.stage;
			delta = 65536 * 12 + 32768 * (MCG.difficulty + MCG.stage);
			phase++;
			val = 0;
		case 1:
			phase++;
			// Dash length shrinks as difficulty and stage rise; phase 2 moves for count - 1
			// frames.
			count = param + 22 - (MCG.difficulty + MCG.stage);
			vx = MathFP.sinx(dir) * speed;
			vy = MathFP.cosx(dir) * speed;
			angle = -(int) (dir * (360.0f / 256.0f));
		case 2:
			if (--count > 0) {
				x += vx;
				y += vy;
			} else {
				phase++;
			}
			break;

		case 3:
			vy = vx = 0;
			mokuhyou = MathFP.xatan(MCG.myX - x, MCG.myY - y);
			// The sign of sinx on the angle gap picks the turn direction. Masking with 16777215
			// keeps the gap within one turn of 16777216, so dividing by delta gives the frames
			// needed when turning delta per frame. A gap where sinx is exactly zero spins a full
			// turn.
			lr = MathFP.sinx(mokuhyou - dir);
			if (lr > 0) {
				omega = -delta;
				count = ((dir - mokuhyou) & 16777215) / delta;
			}
			if (lr < 0) {
				omega = delta;
				count = ((mokuhyou - dir) & 16777215) / delta;
			}
			if (lr == 0) {
				omega = -delta;
				count = 16777216 / delta;
			}
			phase++;
			break;

		case 4:
			dir += omega;
			angle = -(int) (dir * (360.0f / 256.0f));
			if (--count <= 0) {
				// val passes 5 on the sixth turn, which sends the enemy out instead of into
				// another dash.
				if (++val > 5) {
					vx = MathFP.sinx(dir) * speed;
					vy = MathFP.cosx(dir) * speed;
					phase++;
				} else {
					phase = 1;
				}
			}
			break;

		case 5:
			x += vx;
			y += vy;
			if (screenout()) end();
			break;

		}
	}

	public void move() {
		if (!isDeathState) {
			moving();
			ActorSys.CollisionMyship(this);
			ActorSys.CollisionMyshot(this);
		} else {
			end();
		}

	}
}
