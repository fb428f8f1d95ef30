/*
 * A boss scripted by the command table asq0: each frame move runs the AS sequencer, applies
 * velocity through ActorLib.calcV, advances the movement mode held in work[0] and a timer, then
 * checks collisions. callback decodes one command from asq at asqp and reads its operands in
 * place, spawning attack actors, swapping the three background layers and setting movement modes
 * that moving then carries out. When ActorLib.decLife reports true, decLife fades out the
 * backgrounds and marks the boss dying, so the next move deletes it.
 */
package jp.ne.dorratix.ronji.MagicalCannonGirls;

import javax.microedition.khronos.opengles.GL10;

import jp.ne.dorratix.ronji.API.Actor;
import jp.ne.dorratix.ronji.API.ActorSys;
import jp.ne.dorratix.ronji.API.Drawer;
import jp.ne.dorratix.ronji.API.MathFP;
import jp.ne.dorratix.ronji.API.SoundEffectManager;

public class A_BOSS3 extends Actor {
	private int lifemax;
	private long v1;
	private long v2;
	private long deltax;
	private long deltay;
	int chrn;
	int dirdiff;
	private int dr;
	int i;
	int shotspeed;
	int thunderdir;
	int thunderpara;
	int thunderdelta;
	T_Playing_BG bg0;
	T_Playing_BG bg1;
	T_Playing_BG bg2;

	// 行動シーケンス
	static final int[] asq0 = {
			65, 17, 12, 18, 0xfffa0000, 65, 19, 13, 0xfffe0000, 64,
			2, 31, 20, 240, 600, 17, 68, 38, 69, 48,
			99, 1, 31, 20, 240, 600, 16, 6, 0, 0,
			48, 4, 26, 0, 25, 1, 65, 6, 60, 9,
			3, 35, 25, 0, 65, 21, 16, 65, 8, 7,
			26, 0, 25, 1, 3, 35, 25, 0, 49, 65,
			6, 60, 9, 26, 0, 25, 1, 3, 60, 25,
			0, 1, 31, 20, 240, 600, 16, 6, 0, 21,
			26, 2, 65, 16, 65, 1, 29, 65, 2, 65,
			3, 65, 0, 3, 20, 65, 17, 12, 18, 0xfffa0000,
			1, 6, 0, 0, 48, 4, 3, 16, 26, 0,
			25, 0, 65, 21, 16, 26, 0, 25, 1, 3,
			5, 65, 11, 65, 12, 4, 4, 8, 65, 13,
			4, 4, 8, 65, 14, 4, 4, 8, 3, 33,
			65, 11, 65, 12, 4, 4, 8, 65, 13, 4,
			4, 8, 65, 14, 4, 4, 8, 49, 3, 70,
			1, 65, 0, 65, 16, 65, 20, -1, 31, 20,
			240, 600, 16, 6, 0, 21, 26, 2, 65, 4,
			9, 360, 65, 15, 360, 3, 360, 65, 17, 12,
			18, 0xfffa0000, 65, 20, 1, 3, 50, 1, 65, 16,
			65, 1, 28, 26, 0, 25, 1, 6, 0, 0,
			65, 7, 290, 20, 48, 10, 32, 20, 16, 3,
			4, 49, 65, 0, 65, 17, 12, 18, 0xfffa0000, 49,
			31, 12, 240, 1000, 17, 2, 5 };

	A_BOSS3(int ix, int iy, int type, int param) {
		super(null, ix, iy, ActorList.a_boss3);
		point = 3000000;
		// Life grows with difficulty and shot power; e.g. difficulty 2 and shotpower 10 give 3000
		// + 3500 + 800 = 7300, kept in lifemax for the gauge.
		life = MCG.difficulty * 1500 + 3500 + MCG.shotpower * 80;
		lifemax = life;
		count = 60;
		chrno = 0;
		td.chrXmax = 2;
		td.chrYmax = 2;
		td.chrmax = td.chrXmax * td.chrYmax;
		td.cwidth = td.width / td.chrXmax;
		height = td.height / td.chrYmax;
		width = td.width / td.chrXmax;
		collisionX /= 4;
		collisionY /= 2;
		AS.init(this, asq0);
		chroff = 0;
		work[8] = 8 - MCG.difficulty * 2;
		ActorSys.link(ActorSys.seed_enemy, this);
	}

	public void draw(GL10 gl) {
		Drawer.drawActorFast(gl, this);
		ActorLib.lifegage(gl, 40, 760, life, lifemax);
	}

	public boolean decLife(Actor other, int power) {
		if (isDeathState)
			return true;
		if (ActorLib.decLife(this, power)) {
			// Spawns eight explosions, their third argument stepping by 32 from 0 to 224.
			for (int i = 0; i < 0xff; i += 0x20)
				new A_Explosion(x, y, i, 10, 0x60000, 3, 0xff);
			SoundEffectManager.playSE(R.raw.se_kaze04);
			if (bg0 != null)
				bg0.out();
			if (bg1 != null)
				bg1.out();
			if (bg2 != null)
				bg2.out();
			isDeathState = true;
			new T_EFX_WhiteIn(91, 3);
			new A_ITEM(x, y, 6, 150);
		}
		return isDeathState;
	}

	private void moving() {
		switch (work[0]) {
		case 11:
			vx = MathFP.toFP(MCG.difficulty / 2 + 2);
			vy = MathFP.toFP(MCG.difficulty / 2 + 2);
			work[0]++;
		case 12:
			// Coordinates are shifted left by 16, so this bounces inside x 32 to 440 and y 400 to
			// 700 pixels by flipping the velocity sign at a bound; the frame alternates between
			// chroff and chroff+1 every 32 frames.
			if ((x < 32 << 16) || (x > 440 << 16))
				vx = -vx;
			if ((y < 400 << 16) || (y > 700 << 16))
				vy = -vy;
			chrno = chroff + ((++chrn >> 5) & 1);
			break;
		case 21:
			px = x;
			py = y;
			work[0]++;
			gradian = 0;
		case 22:
			// Sine of gradian on x and of twice gradian on y trace a figure-eight around the
			// anchor px, py saved on entry to this mode.
			x = px + MathFP.sinx(gradian) * 90 + MCG.difficulty * 5;
			y = py + MathFP.sinx(gradian + gradian) * (MCG.difficulty * 4 + 20);
			gradian += 0x18000;
			chrno = chroff + ((++chrn >> 5) & 1);
			break;
		case 31:
			// Moves to (work[11], work[12]) starting at speed work[10]: asqc is twice v2 over that
			// speed, and ax, ay cut the velocity by equal steps to zero over asqc frames, so half
			// the average speed is made up by twice the frames; e.g. v2 of 100 pixels at speed 5
			// gives 40. A zero asqc is raised to 1 so the division stays valid.
			v1 = work[10] << 16;
			deltax = (long) (work[11] << 16) - x;
			deltay = (long) (work[12] << 16) - y;
			v2 = MathFP.sqrl(deltax * deltax + deltay * deltay);
			asqc = (int) ((v2) / v1) * 2;
			if (asqc == 0)
				asqc = 1;
			dir = MathFP.atan((int) deltax, (int) deltay);
			vx = (int) (MathFP.sin(dir) * v1 / 0x10000);
			vy = (int) (MathFP.cos(dir) * v1 / 0x10000);
			ax = -vx / asqc;
			ay = -vy / asqc;
			work[0]++;
		case 32:
			// Once asqc has run down, the boss stops and work[0] = 0 leaves every movement mode.
			if (asqc <= 0) {
				ay = vy = 0;
				ax = vx = 0;
				work[0] = 0;
			}
			break;
		}
	}

	private void rollstar() {
		// count restarts at 160 after dropping below zero, so every 161 frames a 256-frame
		// countdown in time starts, but only if the previous one has finished.
		if (--count < 0) {
			count = 160;
			if (time == 0)
				time = 256;
		}
		if (time > 0)
			time--;
	}

	public void move() {
		if (!isDeathState) {
			AS.sequencer(this);
			ActorLib.calcV(this);
			moving();
			rollstar();
			ActorSys.CollisionMyship(this);
			ActorSys.CollisionMyshot(this);
		} else {
			delete();
		}
	}

	public void callback() {
		// Each command reads exactly its own operands from asq, so the table must give every
		// command the right number of values or all later reads fall out of step.
		switch (asq[asqp++]) {
		case 0:
			if (bg2 != null)
				bg2.out();
			break;
		case 1:
			if (bg2 != null)
				bg2.out();
			int bgrotSpin = asq[asqp++];
			bg2 = new T_Playing_BGROT(14, bgrotSpin, 0xf00, 0);
			bg2.in();
			break;
		case 2:
			// 衛星を配置
			r = 10;
			for (int n = 0; n < r; n++)
				new A_BOSS3_Satellite(this, x, y, n);
			break;
		case 3:
			// r が4以下になるまで前のコマンドを繰り返す
			asqc = 30;
			if (r > 4)
				asqp -= 2;
			break;
		case 16:
			if (bg0 != null)
				bg0.out();
			break;
		case 17:
			if (bg0 != null)
				bg0.out();
			int tix = asq[asqp++];
			int tx = asq[asqp++];
			int ty = asq[asqp++];
			bg0 = new T_Playing_BGLOOP_BLEND_OFF(tix, tx, ty);
			bg0.in();
			break;
		case 18:
			if (bg1 != null)
				bg1.out();
			break;
		case 19:
			if (bg1 != null)
				bg1.out();
			int lastTextureId = asq[asqp++];
			int initialX = asq[asqp++];
			int initialY = asq[asqp++];
			int initialVy = asq[asqp++];
			bg1 = new T_Playing_BGSTAR(lastTextureId, initialX, initialY, initialVy);
			bg1.in();
			break;
		case 20:
			// The cast needs bg1 to hold a T_Playing_BGSTAR, which command 19 creates.
			int ty2 = asq[asqp++];
			((T_Playing_BGSTAR) bg1).setVY(ty2);
			break;
		case 21:
			// The shift binds after the addition, so the speed is (3 × difficulty + 19) pixels in
			// fixed point. r, the same field commands 2 and 3 use, toggles between 0 and 1, so
			// successive targets alternate between an x band starting at 40 and one starting at
			// 240.
			v1 = MCG.difficulty * 3 + 19 << 16;
			r = r + 1 & 1;
			y2 = 700 - MathFP.rand(250);
			y2 <<= 16;
			x2 = 200 * r + MathFP.rand(200) + 40;
			x2 <<= 16;
			deltax = (long) x2 - x;
			deltay = (long) y2 - y;
			v2 = MathFP.sqrl(deltax * deltax + deltay * deltay);
			asqc = (int) ((v2) / v1) * 2;
			if (asqc == 0)
				asqc = 1;
			dr = MathFP.atan((int) deltax, (int) deltay);
			vx = (int) (MathFP.sin(dr) * v1 / 0x10000);
			vy = (int) (MathFP.cos(dr) * v1 / 0x10000);
			ax = -vx / asqc;
			ay = -vy / asqc;
			break;
		case 5:
			// 流れ星ばらまき派生Actor投入
			SoundEffectManager.playSE(R.raw.se_shot01);
			shotspeed = MCG.difficulty * 1 + 16;
			// dirdiff shrinks as difficulty rises, so more seeds fit under 250; difficulty 2 gives
			// 35 and seeds at 0, 35, ... 245, eight in all.
			dirdiff = 51 - MCG.difficulty * 8;
			for (i = 0; i < 250; i += dirdiff)
				new A_BOSS3_STARDUST_Seed(x, y, i, shotspeed, 20 - MCG.difficulty * 1);
			gradian = MathFP.atan(MCG.myX - x, MCG.myY - y);
			for (ax = 0; ax < ay; ax++) {
				new A_BOSS3_STARDUST_Seed(x, y, gradian, speed, py);
				gradian += omega;
			}
			break;
		case 4:
			// 流れ星滝Actor投入
			int vx = (18 - MCG.difficulty) << 16;
			int param = asq[asqp++] - MCG.difficulty * 2;
			int shotc = asq[asqp++];
			new A_COMMETS(vx, 0, param, shotc);
			break;

		case 6:
			// オラオラ状態Actor投入
			int dispersalTime = asq[asqp++];
			int shotinterval = asq[asqp++];
			new A_BOSS3_STARDUST_Dispersal(this, dispersalTime, shotinterval);
			break;
		case 7:
			// 十字打ち状態Actor投入
			int rollingTime = asq[asqp++];
			int shotinterval2 = asq[asqp++] - MCG.difficulty * 3;
			new A_BOSS3_STARDUST_Rolling(this, rollingTime, shotinterval2);
			break;
		case 8:
			// ブラックホールActor投入
			int bhSpeed = asq[asqp++];
			new A_BOSS3_BLACKHOLE(this, bhSpeed);
			break;
		case 9:
			// 特殊射撃
			param = asq[asqp++] + MCG.difficulty * 10;
			new A_BOSS3_STARDUST_Shot(this, param);
			break;
		case 10:
			work[0] = asq[asqp++];
			work[10] = asq[asqp++];
			work[11] = asq[asqp++];
			work[12] = asq[asqp++];
			asqc = 1;
			break;
		case 11:
			// プレイヤー向く時
			thunderdir = MathFP.atan(MCG.myX - x + (36 << 16), MCG.myY - y + (72 << 16));
			thunderdelta = 22 - MCG.difficulty * 2;
			break;
		case 12:
			// 狙いから左右に大きくずらす
			thunderpara = asq[asqp++];
			new A_BOSS3_THUNDER(this, 36 << 16, 72 << 16, thunderpara, thunderdir + thunderdelta * 2);
			new A_BOSS3_THUNDER(this, 36 << 16, 72 << 16, thunderpara, thunderdir - thunderdelta * 2);
			break;
		case 13:
			// 狙いから左右に少しずらす
			thunderpara = asq[asqp++];
			new A_BOSS3_THUNDER(this, 36 << 16, 72 << 16, thunderpara, thunderdir + thunderdelta);
			new A_BOSS3_THUNDER(this, 36 << 16, 72 << 16, thunderpara, thunderdir - thunderdelta);
			break;
		case 14:
			// プレイヤーに直進する
			thunderpara = asq[asqp++];
			new A_BOSS3_THUNDER(this, 36 << 16, 72 << 16, thunderpara, thunderdir);
			break;
		case 15:
			int shape = asq[asqp++];
			new A_BOSS_MAHOUJIN(this, shape);
			break;
		}
	}
}
