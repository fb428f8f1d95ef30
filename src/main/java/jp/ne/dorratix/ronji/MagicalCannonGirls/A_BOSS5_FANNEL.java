/*
 * Flies a boss fannel to a start point and then on decelerating hops chosen by its sequence
 * script, while it turns toward the player every frame and fires a laser when lined up. The
 * constructor stores the first target in work[10..12] and starts the script. Each frame, move aims
 * and shoots through DirMyship, then runs the sequencer, whose callback reads the next script word
 * as a command. The static fanneltotal goes up in each constructor and down on a killing hit.
 */
package jp.ne.dorratix.ronji.MagicalCannonGirls;

import javax.microedition.khronos.opengles.GL10;

import jp.ne.dorratix.ronji.API.Actor;
import jp.ne.dorratix.ronji.API.ActorSys;
import jp.ne.dorratix.ronji.API.Drawer;
import jp.ne.dorratix.ronji.API.MathFP;
import jp.ne.dorratix.ronji.API.SoundEffectManager;

public class A_BOSS5_FANNEL extends Actor {
	static int fanneltotal;
	
	private int angleDiff;
	private long deltax, deltay;
	private int heading;
	private long speedFP;
	private long dist;
	private int shotCounter;

	/**
	 * Passed to AS.init; callback reads words of this script through asqp, and the words 10, 20
	 * and 60 select its cases.
	 */
	static final int sequenceScript[] = {
		65, 10,
		48, 10,
		48, 11,
		65, 20,
		17, 49,
		49, 65,
		60, 0
	};
	
	A_BOSS5_FANNEL(Actor p, int ix, int iy) {
		super(p, p.x, p.y, ActorList.a_boss5_fannel);

		life = 20 * MCG.difficulty + 120 + MCG.shotpower;
		point = 3000;
		shotCounter = 25;
		expmulti = 0x40000;
		collisionX /= 2;
		collisionY /= 2;
		delta = 0x20000 + 0x08000 * MCG.difficulty;
		// r marks the half the fannel starts on; case 20 flips it, so each random hop lands on the
		// other half.
		if (ix > 240) r = 1;
		else r = 0;
		AS.init(this, sequenceScript);
		// Speed and target point that case 10 passes to MovePosision.
		work[10] = 10;
		work[11] = ix;
		work[12] = iy;	
		if (ix < 240) dir = 0xA0000;
		else dir = -0xA0000;

		fanneltotal++;
		ActorSys.linklast(ActorSys.seed_enemy, this);
	}
	
	public void draw(GL10 gl) {
		Drawer.drawActor(gl, this);
	}
	public boolean decLife(Actor from, int l) {
		// The count and point item change only on the hit that ActorLib.decLife reports as
		// killing.
		if (ActorLib.decLife(this, l)) {
			fanneltotal--;
			new A_ITEM_POINT(x, y, 0, 0);
		}
		return isDeathState;
	}
	private void MovePosision(int speed, int ix, int iy) {
		speedFP = speed << 16;

		deltax = (long)(ix << 16) - x;
		deltay = (long)(iy << 16) - y;
		dist = MathFP.sqrl((deltax * deltax) + (deltay * deltay));
		// Frames for the move are twice distance over speed, because velocity falls linearly to
		// zero and so covers half of speed times frames. Example: 100 px at speed 10 gives 20
		// frames, starting at 10 px a frame and losing 0.5 each frame; the floor of 1 stops a
		// divide by zero below.
		asqc = (int) (dist / speedFP) * 2;
		if (asqc == 0) asqc = 1;
		
		heading = MathFP.atan((int)deltax, (int)deltay);
		vx = (int)(MathFP.sin(heading) * speedFP / 0x10000L);
		vy = (int)(MathFP.cos(heading) * speedFP / 0x10000L);

		ax = -vx / asqc;
		ay = -vy / asqc;
	}
	public void callback() {
		switch (asq[asqp++]) {
		case 10:
			MovePosision(work[10], work[11], work[12]);
			shotCounter = MathFP.rand(30) + 40;
			break;
		case 20:
			speedFP = (18 + MCG.difficulty * 5) << 16;
			r = (r + 1) & 1;
			x2 = (MathFP.rand(240) + r * 240) << 16;
			// Target y is 750 minus a random amount whose range widens by 70 for every two
			// difficulty levels.
			y2 = (750 - MathFP.rand(300 + (MCG.difficulty / 2) * 70)) << 16;
			deltax = (long)x2 - x;
			deltay = (long)y2 - y;
			dist = MathFP.sqrl((deltax * deltax) + (deltay * deltay));
			asqc = (int) (dist / speedFP) * 2;
			if (asqc == 0) asqc = 1;
			heading = MathFP.atan((int)deltax, (int)deltay);
			vx = (int)(MathFP.sin(heading) * speedFP / 0x10000L);
			vy = (int)(MathFP.cos(heading) * speedFP / 0x10000L);
			ax = -vx / asqc;
			ay = -vy / asqc;
			break;
		case 40:
			speedFP = (16 + MCG.difficulty * 3) << 16;
			r = (r + 1) & 1;
			x2 = MCG.myX;
			y2 = MCG.myY;
			deltax = (long)x2 - x;
			deltay = (long)y2 - y;
			dist = MathFP.sqrl((deltax * deltax) + (deltay * deltay));
			asqc = (int) (dist / speedFP) * 2;
			if (asqc == 0) asqc = 1;
			heading = MathFP.atan((int)deltax, (int)deltay);
			vx = (int)(MathFP.sin(heading) * speedFP / 0x10000L);
			vy = (int)(MathFP.cos(heading) * speedFP / 0x10000L);
			ax = -vx / asqc;
			ay = -vy / asqc;
			break;
		case 60:
			decLife(null, 1000);
			break;
		}
	}
	private void DirMyship() {
		radian = MathFP.xatan(MCG.myX - x, MCG.myY - y);
		angleDiff = MathFP.sinx(radian - dir);
		// The sign of sinx tells which way to turn; within the near band the turn is halved so dir
		// settles instead of overshooting.
		if (-10000 < angleDiff && angleDiff < 10000) {
			if (angleDiff > 0) dir += delta / 2;
			else if (angleDiff < 0) dir -= delta / 2;
		}
		else {
			if (angleDiff > 0) dir += delta;
			else if (angleDiff < 0) dir -= delta;
		}
		
		shotCounter--;
		// Fires only when almost aligned and reloaded; reload is 31 - 4 * difficulty frames, for
		// example 23 at difficulty 2.
		if (-2000 < angleDiff && angleDiff < 2000 && shotCounter <= 0) {
			shotCounter = 31 - 4 * MCG.difficulty;
			new A_LASER(this, px, py, 0, dir, 24 + 7 * MCG.difficulty, 90);
			SoundEffectManager.playSE(R.raw.se_laser_short);
		}
		angle = -(int)((90.0f / 64.0f) * dir);
	}
	private void moving() {
		AS.sequencer(this);
		ActorLib.calcV(this);
	}
	public void move() {
		if (!isDeathState) {
			DirMyship();
			moving();
			ActorSys.CollisionMyship(this);
			ActorSys.CollisionMyshot(this);
		} else
			end();
	}
}
