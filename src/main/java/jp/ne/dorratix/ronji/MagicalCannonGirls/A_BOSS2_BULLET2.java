/*
 * A homing bullet that waits `wait` frames and then aims at the player's ship. After that, each
 * frame it turns its heading one step toward the ship and sets an acceleration along that heading,
 * so its speed keeps building. Position, bounds check and collision with the player's ship run
 * every frame after the phase logic.
 */
package jp.ne.dorratix.ronji.MagicalCannonGirls;

import javax.microedition.khronos.opengles.GL10;

import jp.ne.dorratix.ronji.API.Actor;
import jp.ne.dorratix.ronji.API.ActorSys;
import jp.ne.dorratix.ronji.API.Drawer;
import jp.ne.dorratix.ronji.API.MathFP;

//小さい随意弾
public class A_BOSS2_BULLET2 extends Actor {
	public A_BOSS2_BULLET2(int x, int y, int wait, int no) {
		super(null, x, y, ActorList.a_enemyshot);
		time = wait;
		chrno = 16 + no;
		td.chrXmax = 8;
		td.chrYmax = 8;
		td.chrmax = td.chrXmax * td.chrYmax;
		height = td.height / td.chrYmax;
		width = td.width / td.chrXmax;
		collisionX = 196608;
		collisionY = 196608;
		sy = 98304;
		sx = 98304;
		r = 0;
		rx = GameBase.canvasXFP + r;
		ry = GameBase.canvasYFP + r;
		ActorSys.link(ActorSys.seed_under, this);
	}

	@Override
	public boolean decLife(Actor a, int p) {
		return false;
	}

	@Override
	public void draw(GL10 gl) {
		Drawer.drawActorFast(gl, this);
	}

	/**
	 * In phase 1, move() overwrites ax and ay every frame, so values set here only last until the
	 * first aimed frame.
	 */
	public void setAXY(int wx, int wy) {
		ax = wx;
		ay = wy;
	}

	public void callback() {
	}

	@Override
	public void move() {
		switch (phase) {
		case 0:
			time--;
			if (time <= 0) {
				dir = MathFP.atan(MCG.myX - x, MCG.myY - y);
				// Launch velocity is one MathFP unit vector along the aimed heading.
				vx = MathFP.sin(dir) * 1;
				vy = MathFP.cos(dir) * 1;
				phase++;
			}
			break;
		case 1:
			radian = MathFP.atan(MCG.myX - x, MCG.myY - y);
			// The sign of sin(target - heading) picks the turn: dir moves one unit toward the
			// player per frame, and a zero result leaves it unchanged.
			r = MathFP.sin(radian - dir);
			if (r > 0) {
				dir++;
			}
			if (r < 0) {
				dir--;
			}
			// Acceleration magnitude is (2*difficulty+10)/16 of a unit vector; for example,
			// difficulty 1 gives 12/16.
			ax = (MathFP.sin(dir) / 16) * ((MCG.difficulty * 2) + 10);
			ay = (MathFP.cos(dir) / 16) * ((MCG.difficulty * 2) + 10);
			break;
		}
		// Position is advanced before velocity, so this frame's acceleration shows up in position
		// only on the next frame.
		x += vx;
		vx += ax;
		y += vy;
		vy += ay;
		if ((x < -r) | (x > rx) | (y < -r) | (y > ry)) {
			end();
		}
		ActorSys.CollisionMyship(this);
	}

}
