/*
 * Runs a boss enemy scripted by the int array asq0. Each frame, move() lets AS.sequencer step the
 * script, which calls callback() to decode one opcode and its operands; then moving() runs the
 * movement state held in work[0]. Opcodes spawn bullets, brush strokes, magic circles and helper
 * actors, and swap background layers kept in bg, bg1 and bg2. Opcodes 2, 4 and 5 write work[0] to
 * switch movement. Once decLife reports the kill, it fades the backgrounds and spawns the death
 * effects, and the next move() deletes the actor.
 */
package jp.ne.dorratix.ronji.MagicalCannonGirls;

import javax.microedition.khronos.opengles.GL10;

import jp.ne.dorratix.ronji.API.Actor;
import jp.ne.dorratix.ronji.API.ActorSys;
import jp.ne.dorratix.ronji.API.Drawer;
import jp.ne.dorratix.ronji.API.MathFP;
import jp.ne.dorratix.ronji.API.SoundEffectManager;

public class A_BOSS2 extends Actor {
	T_Playing_BG bg;
	T_Playing_BG bg1;
	T_Playing_BG bg2;
	private long deltax;
	private long deltay;
	int diff;
	int i;
	int reg0;
	private int shotCounter;
	int shotdir;
	private long v1;
	private long v2;
	int val;
	int rot = 1;
	private int dr;
	private int lifemax;

	A_BOSS2(int ix, int iy, int type, int param) {
		super(null, ix, iy, ActorList.a_boss2);
		point = 2000000;
		// Hit points grow with difficulty and player shot power, e.g. difficulty 1 and shotpower 2
		// give 3000 + 800 + 160 = 3960; lifemax keeps this value for the gauge.
		life = 3000 + 800 * MCG.difficulty + 80 * MCG.shotpower;
		lifemax = life;
		r = 80 * 64 * 1024;
		count = 160;
		ActorSys.InitChrAni(this, 2, 2);
		collisionX = 20 * 64 * 1024;
		collisionY = 80 * 64 * 1024;
		// delta is the turn rate that aimset() applies; the spiral states later reuse it as an
		// angular speed.
		delta = 3 * 16384 + MCG.difficulty * 16384;
		brake = delta / 40;
		texid = ActorSys.texdata[ActorList.a_startail].texture_id;
		// Starts the script at the head of asq0; callback() then reads it through asq and asqp.
		AS.init(this, asq0);
		ActorSys.link(ActorSys.seed_enemy, this);
	}

	@Override
	public void draw(GL10 gl) {
		// When work[20] is 1, a rotated star-tail texture is drawn beneath the boss sprite.
		if (work[20] == 1) {
			Drawer.drawTextureRotate(gl, texid, x, y, 32, 256, 256 * 512,
					rz, 0, 14 * 4096);
		}
		Drawer.drawActor2(gl, this);
		ActorLib.lifegage(gl, 40, 760, life, lifemax);
	}

	@Override
	public boolean decLife(Actor a, int att) {
		if (isDeathState)
			return true;
		// Until ActorLib.decLife reports the hit as lethal the boss only loses life; isDeathState
		// makes later calls return early, so the death sequence runs once.
		if (!ActorLib.decLife(this, att))
			return false;
		// 爆発
		for (int i = 0; i < 255; i += 32) {
			new A_Explosion(this.x, this.y, i, 10, 6 * 64 * 1024, 3, 255);
		}
		SoundEffectManager.playSE(R.raw.se_kaze04);
		// 背景停止
		if (bg != null) {
			bg.out();
		}
		if (bg2 != null) {
			bg2.out();
		}
		if (bg1 != null) {
			bg1.out();
		}
		isDeathState = true;
		new T_EFX_WhiteIn(91, 3);
		new A_ITEM(this.x, this.y, 6, 100);
		return true;
	}

	/** ねらいをつけるｗ */
	private void aimset() {
		// The sine of the heading error picks the turn side: positive turns by +delta, negative by
		// -delta, and zero stops turning.
		radian = MathFP.atan(MCG.myX - x, MCG.myY - y);
		gradian = MathFP.sin(radian - (dir >> 16));

		if (gradian > 0) {
			omega = delta;
		}
		else if (gradian < 0) {
			omega = -delta;
		}
		else {
			omega = 0;
		}
	}

	private void aimmove() {
		if (--count <= 0) {
			work[0]++;
			count = 120 / 4;
		}
		aimset();
		ActorLib.dirSpeed(this);
		ActorLib.calcV(this);
	}

	int shotspeed;
	private void shot1() {
		// shotCounter is reset to 1, so after the first call a bullet spawns on every call; each
		// bullet waits 100 - 2*difficulty frames before homing.
		if (--shotCounter <= 0) {
			shotCounter = 1;
			// shot
			new A_BOSS2_BULLET(x, y, 100 - MCG.difficulty * 2, 7);
		}
	}

	private void moving() {
		// Setup cases increment work[0] and fall through, so the per-frame case after them also
		// runs on the same frame.
		switch (work[0]) {
		case 1:
			px = x;
			py = y;
			work[0]++;
			gradian = 0; // control
		case 2:
			// Figure-eight around the saved anchor: x follows sin(g) and y follows sin(2g), giving
			// two vertical swings per horizontal one.
			x = px + MathFP.sinx(gradian) * (90 + 30
					+ MCG.difficulty * 10);
			y = py + MathFP.sinx(gradian + gradian) * (20 + 8 * MCG.difficulty);
			gradian += 1024 * 96;
			break;
		case 3:
			px = x;
			py = y;
			work[0]++;
			gradian = 0; // control
		case 4:
			x = px + MathFP.sinx(gradian) * (30 + 10
					+ MCG.difficulty * 2);
			y = py + MathFP.sinx(gradian + gradian) * (10 + 2 * MCG.difficulty);
			gradian += 1024 * 192;
			break;
		case 10:
			// out
			break;
		case 11:
			px = x;
			py = y;
			radian = 0;
			r = 0;
			delta = 8192;
			work[6] = 400;
			work[5] = (3 * 64 + MCG.difficulty * 32) * 1024;
			work[4] = 15 - MCG.difficulty * 2;
			work[3] = 0;
			work[2] = 3 - MCG.difficulty / 2;
			work[1] = 0;
			work[0]++;
		case 12:
			// Ellipse about screen point (240, 400) in 16.16 fixed point, 1.5 times taller than it
			// is wide.
			x = (240 << 16) + MathFP.sinx(radian) * r;
			y = (400 << 16) + MathFP.cosx(radian) * r * 3 / 2;
			radian += delta;
			// Angular speed ramps up by 3*4096 per frame until it reaches the cap in work[5].
			delta += 3 * 4096;
			if (delta > work[5])
				delta = work[5];
			r += 3;
			// Once the radius reaches 220, a BULLET2 fires every work[2] frames; work[6] ends the
			// state after 400 frames.
			if (r > 220) {
				r = 220;
				if (--work[1] <= 0) {
					work[1] = work[2];
					new A_BOSS2_BULLET2(x, y, work[4], 7);
				}
			}
			if (--work[6] <= 0) {
				work[0]++;
			}
			//予発
			if (--work[7] <= 0){
				work[7] = 100;
				new A_BOSS2_FUKIDASHI(this);
			}
			break;
		case 13:
			if (delta > 64 * 1024)
				delta -= 3 * 4096;
			radian += delta;
			// Spirals back in; at radius 0, work[0] becomes 14, which no case here handles, so the
			// position holds until the script changes work[0].
			r -= 3;
			if (r < 0) {
				r = 0;
				work[0]++;
			}
			x = (240 << 16) + MathFP.sinx(radian) * r;
			y = (400 << 16) + MathFP.cosx(radian) * r * 3 / 2;
			break;
		case 15:
			// 移動ルーチン
			px = x;
			py = y;
			radian = 0;
			r = 0;
			delta = 64 * 1024;
			work[5] = 19 * 64 * 1024;
			work[4] = 20 - MCG.difficulty;
			work[3] = 0;
			work[2] = 30 - MCG.difficulty;
			work[1] = 0;
			work[0]++;
		case 16:
			r += 2;
			if (r > 220) {
				r = 220;
			}
			x = (240 << 16) + MathFP.sinx(radian) * r;
			y = (400 << 16) + MathFP.cosx(radian) * r * 3 / 2;
			radian += delta;
			delta += 3 * 4096;
			if (delta > work[5])
				delta = work[5];
			if (--work[1] <= 0) {
				work[1] = work[2];
				// ++work[3] % 7 cycles the bullet type 1, 2, ... 6, 0.
				new A_BOSS2_BULLET2(x, y, work[4], ++work[3] % 7);
			}
			break;
		case 20:
			// 移動ルーチン
			work[0]++;
			accel = 3 * 4096;
			speed = 0;
			speedtop = 13 * 64 * 1024;
			speedlow = 0;
			// 8*1024*1024 >> 16 is 128, the direction this state starts with.
			dir = 8 * 1024 * 1024;
			omega = 5 * 64 * 1024;
			count = 160 >> 2;
			chrno = 0;
		case 21:
			if (--count <= 0) {
				work[0]++;
				count = 160 >> 2;
			}
			ActorLib.dirSpeed(this);
			ActorLib.calcV(this);
			break;
		case 22:// 固定
			gradian = MathFP.atan(MCG.myX - x, MCG.myY - y);
			radian = MathFP.sin(gradian - (dir >> 16));
			// Uses the non-short-circuit |, so both tests are evaluated. The aim ends on timeout
			// or when the sine value is within 4096 of zero.
			if (--count <= 0 | (MathFP.abs(radian) < 4096 ? true : false)) {
				omega = 0;
				// After the aim locks, state 23 travels straight for 90 frames.
				count = 360 >> 2;
				work[0]++;
			}
			ActorLib.dirSpeed(this);
			ActorLib.calcV(this);
			break;
		case 23:// 上に
			ActorLib.dirSpeed(this);
			ActorLib.calcV(this);
			if (--count <= 0) {
				work[0]++;
			}
			break;
		case 100:// ねらいつけ弾
			// 設定
			// 移動ルーチン
			accel = 5 * 4096;
			speed = 7 << 16;
			speedtop = (12 + MCG.difficulty * 3) << 16;
			speedlow = 0;
			chrno = 1;
			// Heads at the player; angle converts the 256-unit direction into degrees relative to
			// 128 (1.40625 = 360/256), e.g. direction 192 gives -90 degrees, kept as 16.16 for rz.
			dir = (MathFP.atan(MCG.myX - x, MCG.myY - y)) << 16;
			angle = -(int) (1.40625F * ((dir >> 16) - 128)) * 65536;
			count = 1;
			work[0]++;
			new A_BOSS2_PAINT(this);
		case 101:
			// count starts at 1, so state 101 runs for a single frame, and 102 lasts until count,
			// reset to 40, runs out.
			if (--count <= 0) {
				work[0]++;
				count = 160 / 4;
			}
			aimmove();
			shot1();
			ActorLib.dirSpeed(this);
			ActorLib.calcV(this);
			rz = angle;
			break;
		case 102:
			if (--count <= 0) {
				work[0]++;
			}
			shot1();
			ActorLib.dirSpeed(this);
			ActorLib.calcV(this);
			rz = angle;
			break;
		case 110:// へんか
				// 設定
				// 移動ルーチン
			accel = 5 * 4096;
			speed = 7 << 16;
			speedtop = (12 + MCG.difficulty * 3) << 16;
			speedlow = 0;
			omega = 0;
			chrno = 1;
			// Same charge, but aimed at the script point (work[11], work[12]) in pixels, without
			// turning.
			dir = (MathFP.atan((work[11] << 16) - x, (work[12] << 16) - y)) << 16;
			angle = -(int) (1.40625F * ((dir >> 16) - 128)) * 65536;
			count = 1;
			work[0]++;
			new A_BOSS2_PAINT(this);
		case 111:
			if (--count <= 0) {
				work[0]++;
				count = 160 / 4;
			}
			shot1();
			ActorLib.dirSpeed(this);
			ActorLib.calcV(this);
			rz = angle;
			break;
		case 112:
			if (--count <= 0) {
				work[0]++;
			}
			shot1();
			ActorLib.dirSpeed(this);
			ActorLib.calcV(this);
			rz = angle;
			break;
		case 120:// なんか上から
				// 設定
				// 移動ルーチン
			accel = 0;
			// Constant speed of 9 pixels per frame, with no shots.
			speed = 9 << 16;
			speedtop = 9 << 16;
			speedlow = 0;
			omega = 0;
			chrno = 1;
			dir = (MathFP.atan((work[11] << 16) - x, (work[12] << 16) - y)) << 16;
			angle = -(int) (1.40625F * ((dir >> 16) - 128)) * 65536;
			count = 1;
			work[0]++;
		case 121:
			if (--count <= 0) {
				work[0]++;
				count = 160 / 4;
			}
			ActorLib.dirSpeed(this);
			ActorLib.calcV(this);
			rz = angle;
			break;
		case 122:
			if (--count <= 0) {
				work[0]++;
			}
			ActorLib.dirSpeed(this);
			ActorLib.calcV(this);
			rz = angle;
			break;
		}
	}

	/** シーケンサ用データ */
	static final int[] asq0 = {
			6, 21, 0, 65, 1, 11, 17, -393216, 31, 20,
			240, 600, 17, 68, 25, 69, 48, 99, 1, 65,
			11, 3, 0, 31, 20, 240, 600, 17, 1, 31,
			20, 240, 600, 6, 0, 1, 48, 3, 65, 9,
			65, 8, 5, 3, 130, 25, 1, 65, 9, 65,
			7, 0, 1, 3, 10, 65, 7, 1, -1, 3,
			10, 65, 7, 3, 1, 3, 10, 65, 7, 5,
			-1, 3, 10, 65, 7, 7, 1, 3, 30, 25,
			0, 3, 30, 49, 1, 65, 0, 65, 15, 24,
			6, 0, 3, 48, 4, 25, 1, 65, 10, 3,
			30, 25, 0, 3, 40, 3, 40, 49, 65, 16,
			65, 1, 11, 17, -393216, 3, 100, 1, 6, 0,
			0, 16, 31, 20, 240, 600, 17, 65, 23, 40,
			3, 150, 48, 9, 32, 25, 16, 65, 12, 14,
			49, 6, 0, 20, 1, 65, 11, 2, 1, 3,
			70, 1, 65, 17, -2097152, 120, 65, 13, 450, 930,
			20, 3, 50, 65, 13, 450, 930, 20, 3, 50,
			12, 450, 930, 6, 0, 100, 65, 9, 3, 50,
			65, 13, 30, 930, 20, 3, 50, 65, 13, 30,
			930, 20, 3, 50, 12, 30, 930, 6, 0, 100,
			65, 9, 3, 50, 65, 13, 550, 700, 20, 3,
			50, 65, 13, 550, 700, 20, 3, 50, 12, 550,
			700, 65, 4, -64, 300, 65, 9, 65, 13, -32,
			700, 20, 3, 50, 12, -32, 700, 65, 4, 550,
			300, 65, 9, 65, 13, 240, 930, 20, 3, 50,
			12, 240, 930, 6, 0, 100, 65, 9, 65, 17,
			-393216, 90, 1, 65, 14, 18, 3, 100, 65, 14,
			18, 3, 100, 1, 42, 21, 41, 65, 14, 14,
			65, 11, 2, 1, 65, 0, 65, 15, 26, 1,
			31, 28, 240, 400, 6, 0, 11, 48, 25, 3,
			20, 65, 14, 17, 49, 6, 0, 0, 65, 16,
			65, 1, 11, 17, -393216, 49, 31, 12, 240, 1000,
			17, 2, 5 };

	/** その他処理 */
	@Override
	public void callback() {
		// Each case reads its operands from asq in order; operand counts must match asq0, or every
		// later opcode is misread.
		switch (asq[asqp++]) {
		case 0:
			// 停止
			if (bg!=null)bg.out();
			break;
		case 1:
			// ＢＧ
			if (bg!=null)bg.out();
			bg = new T_Playing_BGLOOP_BLEND_OFF(asq[asqp++], asq[asqp++],
					asq[asqp++]);
			bg.in();
			break;
		case 2:
			// へんか
			work[0] = asq[asqp++];
			break;
		case 3:
			// 顔つき
			new A_BOSS2_PAINT(this);
			break;
		case 4:
			work[0] = 110;
			work[11] = asq[asqp++];
			work[12] = asq[asqp++];
			break;
		case 5:
			work[0] = 120;
			// The operands name work slots, and the values in those slots become the target.
			work[11] = work[asq[asqp++]];
			work[12] = work[asq[asqp++]];
			break;
		case 7:
			new A_BOSS2_PALETTE(this, asq[asqp++], asq[asqp++]);
			break;
		case 8:
			new A_BOSS2_RING(this, asq[asqp++]);
			break;
		case 9:
			new A_BOSS2_FUKIDASHI(this);
			break;
		case 10:// shot
			SoundEffectManager.playSE(R.raw.se_thin_synth01);
			shotdir = MathFP.atan(MCG.myX - this.x, MCG.myY - this.y);
			// Fan of difficulty/2 + 4 shots spread over the full 256-unit circle, e.g. difficulty
			// 2 gives 5 shots 51 units apart, starting at the player.
			val = (MCG.difficulty / 2 + 4);
			diff = 256 / val;
			for (i = 0; i < val; i++) {
				new A_BOSS2_RINGSHOT(this, shotdir << 16,
						8 << 16, rot);
				shotdir += diff;
			}
			
			// Flips the ring spin direction on each call.
			rot *= -1;
			break;
		case 11:// ItemApper
			new A_ITEMC(240 << 16, 832 << 16, asq[asqp++],
					asq[asqp++]);
			break;
		case 12:
			new A_BOSS2_FUDE(x, y, asq[asqp++] + 4 * MCG.difficulty, 0);
			break;
		case 13:
			new A_BOSS2_FUDE(asq[asqp++]<<16, asq[asqp++]<<16, asq[asqp++], 0);
			break;
		case 14:
			new A_BOSS2_FUDE(x, y, asq[asqp++], 0);
			break;
		case 15:
			if (bg1!= null)bg1.out();
			bg1 = new T_Playing_BGROT(14, asq[asqp++], 1024 * 3 + 1024 * 3/4,0);
			bg1.in();
			break;
		case 16:
			if (bg1!=null)bg1.out();
			break;
		case 17:
			// When no layer exists, the two operands are skipped so that asqp stays aligned.
			if (bg!=null)bg.setVYT(asq[asqp++], asq[asqp++]);
			else asqp+=2;
			break;
		case 18:
			if (bg2!=null)bg2.out();
			bg2 = new T_Playing_BGLOOP_BLEND_OFF(11, asq[asqp++], asq[asqp++]);
			bg2.in();
			break;
		case 19:
			if (bg2!=null)bg2.setVYT(asq[asqp++], asq[asqp++]);
			else asqp+=2;
			break;
		case 20:
			if (bg2!=null)bg2.out();
			break;
		case 21:// 魔方陣dir
			new A_MAHOU(this,this.x,this.y,43,MathFP.atan(MCG.myX - this.x, MCG.myY - this.y),50,asq[asqp++],asq[asqp++]);
			break;
		case 22://魔方陣
			new A_MAHOU(this,this.x,this.y,43,128,50,asq[asqp++],asq[asqp++]);
			break;
		case 23:
			new A_BOSS2_RINGFIRE(this, asq[asqp++]);
			break;
		case 24:
			break;
		case 40://alami control
			v1 = ((20+3*MCG.difficulty) << 16);
			r=(r+1) & 1;
			x2=MCG.myX;
			y2=MCG.myY;
			deltax = (long) x2 - x;
			deltay = (long) y2 - y;
			// Squares are taken in long because 16.16 distances of a few hundred pixels overflow
			// int when squared.
			v2 = MathFP.sqrl(deltax * deltax + deltay * deltay);
			// asqc is twice the frames needed to cover the distance at speed v1, and at least 1;
			// ax and ay are -vx/asqc and -vy/asqc, which bring the velocity to zero in asqc steps.
			// E.g. 300 px at difficulty 0: v1 is 20 px, 300/20 = 15, so asqc = 30.
			asqc = ((int) (v2 / v1)) * 2;
			if (asqc == 0)
				asqc = 1;
			dr = MathFP.atan((int)deltax,(int)deltay);
			vx = (int) ((long)MathFP.sin(dr)*v1/65536);
			vy = (int) ((long)MathFP.cos(dr)*v1/65536);
			ax = -vx / asqc;
			ay = -vy / asqc;
			break;
		}
	}

	@Override
	public void move() {
		// The sequencer runs before moving(), so a state that callback() writes takes effect on
		// the same frame.
		if (!isDeathState) {
			AS.sequencer(this);
			ActorLib.calcV(this);
			moving();
			ActorSys.CollisionMyship(this);/*自機とあたりチェック*/
			ActorSys.CollisionMyshot(this);
		} else {
			delete();
		}
	}

}
