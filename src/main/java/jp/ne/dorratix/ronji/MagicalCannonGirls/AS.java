/*
 * Runs a small bytecode interpreter that scripts each game actor from an int array of opcodes and
 * inline operands. init gives the actor a 32-slot work array, and setdata points it at a script.
 * sequencer is then called once per frame. Each call counts down a wait. When the wait expires, it
 * executes commands back to back until one sets a new wait. Positions are 16.16 fixed point (pixel
 * << 16), while most velocity operands are already raw fixed values. The work array doubles as
 * registers and as a downward-growing stack whose pointer lives in slot STACKP.
 */
package jp.ne.dorratix.ronji.MagicalCannonGirls;

import jp.ne.dorratix.ronji.API.Actor;
import jp.ne.dorratix.ronji.API.ActorSys;
import jp.ne.dorratix.ronji.API.MathFP;
import jp.ne.dorratix.ronji.API.SoundEffectManager;
import jp.ne.dorratix.ronji.API.TextureData;

//***********************************************************
//アクターのシーケンサー
//***********************************************************
public final class AS {

/**
 * Each constant is an opcode word in the script array, and its operands follow it inline, each
 * read with asqp++.
 */
static final int END=0;
static final int SYSTEMGC = 1;
static final int GAMEOVER = 2;
static final int WAIT=3;
static final int WAITW=4;
static final int STOP=5;

static final int SETWORK= 6;
static final int COPYWORK=7;
static final int ADDWORK=8;
static final int SUBWORK=9;
static final int MULWORK=10;
static final int DIVWORK=11;

static final int SETXY= 12;
static final int SETXYW=13;

static final int SETVXY=14;
static final int SETAXY=15;
static final int SETAV0=16;
static final int SETAXY0=17;
static final int SETVXY0=18;

static final int SCALE=19;
static final int ROTX=20;

static final int HIT=21;
static final int LIFE=22;
static final int MYSHIPCOLLISION=23;

static final int TEXNO=24;
static final int CHRNO=25;
static final int CHROFF=26;


static final int MOVEVX=27;
static final int MOVEVY=28;
static final int MOVEVXY=29;

static final int TOSTOP=30;
/**
 * STACKP is the work slot that holds the stack pointer; its value 31 is also the value of TOSTOPV.
 */
static final int STACKP=31;
static final int TOSTOPV=31;
static final int TOSTOPR=32;
static final int TOSTOPW=33;
static final int TOACCEL=34;
static final int TOMOVE=35;
static final int CHASESET = 36;
static final int CHASE = 37;

static final int MOVET=38;
static final int SMOVET=39;

static final int SETSPEED=40;
static final int SETANGLE=41;
static final int SETDIR=42;
static final int SETACCEL=43;
static final int CALCVECTOR=44;
static final int LABEL=45;
static final int PPUSH=46;
static final int PPOP=47;
static final int LOOPSET=48;
static final int LOOP=49;

//shot command
static final int SHOT1=50;
static final int SHOT2=51;
static final int SHOT3=52;
static final int SHOTAIM1=53;
static final int SHOTAIM2=54;
static final int SHOTAIM3=55;
static final int SHOTAIM4=56;
static final int SHOTAIM5=57;

static final int CALCDIR=58;
static final int CALCDIR2 = 59;
static final int DIRMYSHIP=60;
static final int STOPVXY = 61;
static final int STOPAXY = 62;
static final int SE = 63;
static final int BEAM = 64;

static final int CALLBACK=65;
static final int ADDACTOR = 66;
static final int IFEQU=67;
static final int TALKSCENE = 68;
static final int TALKWAIT = 69;

/**
 * Toggled between 0 and 1 by every TOSTOPR, across all actors, so successive random targets
 * alternate sides.
 */
static int leftright;
static Actor myship;

/**
 * Highest talk-scene number shown so far; it is static, so all actors share it, and every init
 * resets it to 0.
 */
static int TalkNo;
static T_TalkScene talkscene;

class ASW {
	int asq;
	int asqc;
	int asqf;
	int asqp;
	int mx;
	int my;
	int[] work;
}

/**
 * Allocates the work array that sequencer requires; without it sequencer returns at once.
 */
public static void init(Actor a, int[] sq) {
	a.work = new int[32];
	TalkNo = 0;

	setdata(a, sq);
}

/**
 * Sets the stack pointer to 31, so the first push writes work[30] and the stack grows toward lower
 * slots, which the register slots also use. Restarts the new script at word 0 with no pending
 * wait.
 */
public static void setdata(Actor a, int[] sq) {
	a.work[STACKP] = STACKP;

	a.asq = sq;
	a.asqp = 0;
	a.asqc = 0;
}


//***********************************************************************
//method 数値sequencer
//***********************************************************************
public static void sequencer(Actor a) {

	// Actors that never went through init are skipped.
	if (a.work == null) {
		return;
	}

	// asqc is the frame countdown. Commands that leave it at or below 0 (SETXY, SE, and so on) let
	// the loop continue in the same frame. Only WAIT, a move command or similar sets a positive
	// count that ends this frame's batch.
	if (--a.asqc <= 0) {
		while (a.asqc <= 0) {
			// When the previous command was TOSTOPV, its deceleration has run out, so motion is
			// zeroed before the next command runs.
			if (a.asqcom == TOSTOPV) {
				a.vy = a.vx = 0;
				a.ay = a.ax = 0;
			}
			a.asqcom = a.asq[a.asqp++];
			switch (a.asqcom) {
			// *************************************
			// wait_wcontrol
			// *************************************
			case WAIT:
				// WAIT 0 or a negative count does not pause; execution continues this frame.
				a.asqc = a.asq[a.asqp++];
				break;
			case WAITW:
				a.asqc = a.work[a.asq[a.asqp++]];
				break;

			case END:
				// Stepping back onto END means every later frame re-runs END and calls a.end()
				// again.
				a.asqp--;
				a.asqc = 1;
				a.end();
				break;

			case STOP:
				a.asqp--;
				// Parks the actor on STOP with a count that effectively never expires.
				a.asqc = Integer.MAX_VALUE;
				break;

			case GAMEOVER:
				new T_PlayingGameOver();
				break;

			case SE:
				SoundEffectManager.playSE(a.asq[a.asqp++]);
				break;

			case SYSTEMGC:
				System.gc();
				break;

			// ************************************
			// work command
			// ************************************
			case SETWORK:
				// Java evaluates the left-hand index, the destination slot, before the right-hand
				// side, so the operand order is dest, then value; the same holds for dest, src1,
				// src2 below.
				a.work[a.asq[a.asqp++]] = a.asq[a.asqp++];
				break;

			case COPYWORK:
				a.work[a.asq[a.asqp++]] = a.work[a.asq[a.asqp++]];
				break;

			case ADDWORK:
				a.work[a.asq[a.asqp++]] = a.work[a.asq[a.asqp++]]
						+ a.work[a.asq[a.asqp++]];
				break;

			case SUBWORK:
				a.work[a.asq[a.asqp++]] = a.work[a.asq[a.asqp++]]
						- a.work[a.asq[a.asqp++]];
				break;

			case MULWORK:
				a.work[a.asq[a.asqp++]] = a.work[a.asq[a.asqp++]]
						* a.work[a.asq[a.asqp++]];
				break;

			case DIVWORK:
				// A zero divisor slot throws ArithmeticException.
				a.work[a.asq[a.asqp++]] = a.work[a.asq[a.asqp++]]
						/ a.work[a.asq[a.asqp++]];
				break;

			// ************************************
			// 位置変更
			// ************************************
			case SETXY:
				// Pixel operands become 16.16 fixed point; for example, 100 becomes 6553600.
				a.x = a.asq[a.asqp++] << 16;
				a.y = a.asq[a.asqp++] << 16;
				break;

			case CALLBACK:
				a.callback();
				break;

			case SETXYW:
				a.x = a.work[a.asq[a.asqp++]] << 16;
				a.y = a.work[a.asq[a.asqp++]] << 16;
				break;

			case SETVXY:
				a.vx = a.asq[a.asqp++];
				a.vy = a.asq[a.asqp++];
				break;

			case SETAXY:
				a.ax = a.asq[a.asqp++];
				a.ay = a.asq[a.asqp++];
				break;

			case SETAV0:
				a.ax = a.ay = 0;
				a.vy = a.vx = 0;
				break;

			case SETAXY0:
				a.ax = a.ay = 0;
				break;

			case SETVXY0:
				a.vx = a.vy = 0;
				break;

			case SETSPEED:
				a.speed = a.asq[a.asqp++];
				break;

			case SETACCEL:
				a.accel = a.asq[a.asqp++];
				break;

			// ************************************

			case SETDIR:
				a.dir = a.work[a.asq[a.asqp++]];
				break;

			case SETANGLE:
				// Converts dir, at 256 units per turn, to degrees and negates it; for example, dir
				// 64 gives angle -90.
				a.angle = -(int) (360f / 256f * a.dir);
				break;

			case CALCVECTOR: {
				// the vector is computed but not stored
				long vx = MathFP.sin(a.dir) * a.speed;
				long vy = MathFP.cos(a.dir) * a.speed;
			}
				break;

			case LABEL:
				// ++asqp skips the one word after the opcode and pushes the index just past it as
				// a return point.
				a.work[--a.work[STACKP]] = ++a.asqp;
				break;

			case PPUSH:
				a.work[--a.work[STACKP]] = ++a.asqp;
				break;

			case PPOP:
				// Jumps to the top-of-stack address without popping it, so repeated PPOPs return
				// to the same place.
				a.asqp = a.work[a.work[STACKP]];
				break;

			case LOOPSET:
				// Pushes the count first, then the loop-body start, leaving the count at sp+1 and
				// the address at sp.
				a.work[--a.work[STACKP]] = a.asq[a.asqp++];
				a.work[--a.work[STACKP]] = a.asqp;
				break;

			case LOOP:
				// Counting down from LOOPSET 3, LOOP jumps back at 2 and 1 and pops both entries
				// at 0, so the body runs three times.
				if (--a.work[a.work[STACKP] + 1] > 0) {
					a.asqp = a.work[a.work[STACKP]];
				} else {
					a.work[STACKP] += 2;
				}
				break;

			// *****************************************
			// m-ship command
			// *****************************************
			case MOVEVX:
				// The MOVEV commands set velocity and also the wait in frames, so the move lasts
				// that long.
				a.asqc = a.asq[a.asqp++];
				a.vx = a.asq[a.asqp++];
				break;

			case MOVEVY:
				a.asqc = a.asq[a.asqp++];
				a.vy = a.asq[a.asqp++];
				break;

			case MOVEVXY:
				a.asqc = a.asq[a.asqp++];
				a.vx = a.asq[a.asqp++];
				a.vy = a.asq[a.asqp++];
				break;

			case TOSTOP: {
				// Takes the current velocity magnitude as the start speed.
				long spd = (long) a.vx * a.vx;
				long spd2 = (long) a.vy * a.vy;
				long speed = MathFP.sqrl(spd + spd2);
				long xx = (a.asq[a.asqp++] << 16) - a.x;
				long yy = (a.asq[a.asqp++] << 16) - a.y;
				long move = MathFP.sqrl(xx * xx + yy * yy);
				// Starting at v and decelerating linearly to 0 over n frames covers v·n/2, so n =
				// 2·d/v. For example, 100px at 2px/frame gives n = 100.
				a.asqc = (int) (move / speed) * 2;
				if (a.asqc == 0) {
					// A zero count would divide by zero in ax and ay below.
					a.asqc = 1;
				}
				a.dir = MathFP.atan((int) xx, (int) yy);
				// The sin/cos products are divided by 1<<16 to bring them back to speed's scale.
				a.vx = (int) (MathFP.sin(a.dir) * speed / (1 << 16));
				a.vy = (int) (MathFP.cos(a.dir) * speed / (1 << 16));
				a.ax = -a.vx / a.asqc;
				a.ay = -a.vy / a.asqc;
			}

				break;

			case TOSTOPV: {
				// The operand is a speed in pixels per frame; dir is left unchanged because this
				// case uses the local dr.
				long speed = a.asq[a.asqp++] << 16;
				long xx = ((long) (a.asq[a.asqp++] << 16)) - a.x;
				long yy = ((long) (a.asq[a.asqp++] << 16)) - a.y;
				long move = MathFP.sqrl(xx * xx + yy * yy);
				a.asqc = (int) (move / speed) * 2;
				if (a.asqc == 0) {
					a.asqc = 1;
				}
				int dr = MathFP.atan((int) xx, (int) yy);
				a.vx = (int) (MathFP.sin(dr) * speed / (1 << 16));
				a.vy = (int) (MathFP.cos(dr) * speed / (1 << 16));
				a.ax = -a.vx / a.asqc;
				a.ay = -a.vy / a.asqc;
			}
				break;

			case TOSTOPR: {
				long speed = a.asq[a.asqp++] << 16;
				leftright++;
				leftright = leftright & 1;
				// The target x is 20 plus a random offset, plus 240 on alternate calls; the target
				// y is 670 minus a random offset.
				long xx = ((long) (20 + MathFP.rand(200) + leftright * 240) << 16)
						- a.x;
				long yy = ((long) (670 - MathFP.rand(250)) << 16) - a.y;
				long move = MathFP.sqrl(xx * xx + yy * yy);
				a.asqc = (int) (move / speed) * 2;

				if (a.asqc == 0) {
					a.asqc = 1;
				}
				a.dir = MathFP.atan((int) xx, (int) yy);
				a.vx = (int) (MathFP.sin(a.dir) * speed / (1 << 16));
				a.vy = (int) (MathFP.cos(a.dir) * speed / (1 << 16));
				a.ax = -a.vx / a.asqc;
				a.ay = -a.vy / a.asqc;
			}
				break;

			case TOSTOPW: {
				// The speed comes from a work register rather than an inline operand.
				long speed = a.work[a.asq[a.asqp++]] * (1 << 16);
				long xx = ((long) (a.asq[a.asqp++] << 16)) - a.x;
				long yy = ((long) (a.asq[a.asqp++] << 16)) - a.y;

				long move = MathFP.sqrl(xx * xx + yy * yy);
				a.asqc = (int) (move / speed) * 2;
				if (a.asqc == 0) {
					a.asqc = 1;
				}
				a.dir = MathFP.atan((int) xx, (int) yy);
				a.vx = (int) (MathFP.sin(a.dir) * speed / (1 << 16));
				a.vy = (int) (MathFP.cos(a.dir) * speed / (1 << 16));
				a.ax = -a.vx / a.asqc;
				a.ay = -a.vy / a.asqc;
			}
				break;

			case TOACCEL: {
				a.vx = a.vy = 0;
				int tt = a.asq[a.asqp++];
				a.asqc = tt;
				long xx = (a.asq[a.asqp++] << 16) - a.x;
				long yy = (a.asq[a.asqp++] << 16) - a.y;
				// From rest, a constant acceleration a reaches distance d after t frames when d =
				// a·t²/2. For example, t = 10 and d = 100px gives 2px per frame².
				a.ax = (int) ((2 * xx) / (tt * tt));
				a.ay = (int) ((2 * yy) / (tt * tt));
			}
				break;

			case TOMOVE: {
				long nspeed = (long) a.vx * a.vx;
				long nspeed1 = (long) a.vy * a.vy;
				// Keeps the current speed magnitude but turns the velocity toward the target. The
				// count becomes distance over speed, and acceleration is cleared.
				long nspeed2 = MathFP.sqrl(nspeed + nspeed1);
				a.speed = (int) nspeed2;
				a.asqmx = a.asq[a.asqp++] << 16;
				a.asqmy = a.asq[a.asqp++] << 16;
				long xx = a.asqmx - a.x;
				long yy = a.asqmy - a.y;
				a.asqc = (int) (MathFP.sqrl(xx * xx + yy * yy) / nspeed2);
				a.dir = MathFP.atan((int) xx, (int) yy);
				a.vx = (int) (MathFP.sin(a.dir) * nspeed2 / (1 << 16));
				a.vy = (int) (MathFP.cos(a.dir) * nspeed2 / (1 << 16));
				a.ax = a.ay = 0;
			}

				break;

			case CHASESET:
				// Stores the target and a per-frame turn step (delta). The count is distance
				// divided by speed and then by 1<<16. During that count, the per-frame branch
				// below steers if CHASE follows.
				a.asqmx = a.asq[a.asqp++] << 16;
				a.asqmy = a.asq[a.asqp++] << 16;
				long xx = a.asqmx - a.x;
				long yy = a.asqmy - a.y;
				a.delta = a.asq[a.asqp++];
				xx *= xx;
				yy *= yy;
				a.asqc = (int) (MathFP.sqrl(xx + yy) / a.speed / (1 << 16));

				break;

			case MOVET:
				a.asqc = a.asq[a.asqp++];
				// Moves linearly to an absolute point over n frames; for example, 100px in 10
				// frames sets vx to 10<<16.
				a.vx = (a.asq[a.asqp++] * (1 << 16) - a.x) / a.asqc;
				a.vy = (a.asq[a.asqp++] * (1 << 16) - a.y) / a.asqc;
				a.ax = a.ay = 0;
				break;

			case SMOVET:
				a.asqc = a.asq[a.asqp++];
				// Same as MOVET, but the operands are a displacement from the current position.
				a.vx = (a.asq[a.asqp++] * (1 << 16)) / a.asqc;
				a.vy = (a.asq[a.asqp++] * (1 << 16)) / a.asqc;
				a.ax = a.ay = 0;
				break;

			case IFEQU:
				// When the two operands are equal, it jumps to the address on top of the stack and
				// keeps it; otherwise it pops two stack entries.
				if (a.asq[a.asqp++] == a.asq[a.asqp++]) {
					a.asqp = a.work[a.work[STACKP] + 0];
				} else {
					a.work[STACKP] += 2;
				}
				break;

			// *****************************************
			// vx vy position angle rotation
			// *****************************************
			case SCALE:
				a.sx = a.sy = a.work[a.asq[a.asqp++]];
				break;

			case ROTX:
				a.rx = a.work[a.asq[a.asqp++]];
				break;
			// *****************************************
			case HIT:
				// Only an operand of exactly 1 enables this; any other value disables it.
				a.thisCollision = a.asq[a.asqp++] == 1 ? true : false;
				break;
			case LIFE:
				a.life = a.asq[a.asqp++];
				break;
			case MYSHIPCOLLISION:
				a.myshipCollision = a.asq[a.asqp++] == 1 ? true : false;
				break;

			// *****************************************
			case TEXNO:
				// td references the shared ActorSys.texdata entry, so setting chrXmax and chrYmax
				// to 1 affects every actor using that texture.
				a.td = ActorSys.texdata[a.asq[a.asqp++]];
				a.td.chrYmax = a.td.chrXmax = 1;
				a.height = a.td.height;
				a.width = a.td.width;
				break;
			

			case CHRNO:
				a.chrno = a.asq[a.asqp++];
				break;

			case CHROFF:
				a.chroff = a.asq[a.asqp++];
				break;
			case SHOT1:

				// Aimed at the player with speed 8 + difficulty·3 + stage; for example, difficulty
				// 2 and stage 3 give 17.
				new A_EnemyShot(a.x, a.y, MathFP.atan(MCG.myX - a.x,
						MCG.myY - a.y), 8 + MCG.difficulty * 3
						+ MCG.stage, 0);
				SoundEffectManager.playSE(R.raw.se_beam01);
				break;

			case SHOT2: {
				int dr = a.asq[a.asqp++];
				int sp = a.asq[a.asqp++];
				new A_EnemyShot(a.x, a.y, dr, sp, 0);
				SoundEffectManager.playSE(R.raw.se_beam01);
			}
				break;

			case SHOT3: {
				int dr = a.asq[a.asqp++];
				int sp = a.asq[a.asqp++];
				new A_EnemyShot(a.x, a.y, dr, sp, 0);
				SoundEffectManager.playSE(R.raw.se_beam01);
			}
				break;

			case SHOTAIM1: {
				int sp = a.asq[a.asqp++];
				new A_EnemyShot(a.x, a.y, MathFP.atan(MCG.myX - a.x,
						MCG.myY - a.y), sp, 0);
				SoundEffectManager.playSE(R.raw.se_beam01);
			}
				break;

			case SHOTAIM2: {
				// Two shots straddle the aim line by ±8 dir units; SHOTAIM3 to SHOTAIM5 widen the
				// fan to 0,±20; ±9,±22; and 0,±23,±46.
				int dr = MathFP.atan(MCG.myX - a.x, MCG.myY - a.y);
				int sp = a.asq[a.asqp++];
				new A_EnemyShot(a.x, a.y, dr - 8, sp, 0);
				new A_EnemyShot(a.x, a.y, dr + 8, sp, 0);
				SoundEffectManager.playSE(R.raw.se_beam01);
			}
				break;

			case SHOTAIM3: {
				int dr = MathFP.atan(MCG.myX - a.x, MCG.myY - a.y);
				int sp = a.asq[a.asqp++];
				new A_EnemyShot(a.x, a.y, dr, sp, 0);
				new A_EnemyShot(a.x, a.y, dr - 20, sp, 0);
				new A_EnemyShot(a.x, a.y, dr + 20, sp, 0);
				SoundEffectManager.playSE(R.raw.se_beam01);
			}
				break;

			case SHOTAIM4: {
				int dr = MathFP.atan(MCG.myX - a.x, MCG.myY - a.y);
				int sp = a.asq[a.asqp++];
				new A_EnemyShot(a.x, a.y, dr - 9, sp, 0);
				new A_EnemyShot(a.x, a.y, dr + 9, sp, 0);
				new A_EnemyShot(a.x, a.y, dr - 22, sp, 0);
				new A_EnemyShot(a.x, a.y, dr + 22, sp, 0);
				SoundEffectManager.playSE(R.raw.se_beam01);
			}
				break;

			case SHOTAIM5: {
				int dr = MathFP.atan(MCG.myX - a.x, MCG.myY - a.y);
				int sp = a.asq[a.asqp++];
				new A_EnemyShot(a.x, a.y, dr, sp, 0);
				new A_EnemyShot(a.x, a.y, dr - 23, sp, 0);
				new A_EnemyShot(a.x, a.y, dr + 23, sp, 0);
				new A_EnemyShot(a.x, a.y, dr - 46, sp, 0);
				new A_EnemyShot(a.x, a.y, dr + 46, sp, 0);
				SoundEffectManager.playSE(R.raw.se_beam01);
			}
				break;

			case CALCDIR:
				// Points the heading and the sprite angle along the current velocity.
				a.dir = MathFP.atan(a.vx, a.vy);
				a.angle = -(int) (360f / 256f * a.dir);
				break;
				
			case CALCDIR2:
				a.angle = -(int) (360f / 256f * MathFP.atan(a.dir));
				break;

			case DIRMYSHIP:

				// The sign of the sine of the angle difference tells which way is shorter, so dir
				// turns one unit per execution toward the player.
				int dd = MathFP.sin(MathFP.atan(MCG.myX - a.x,
						MCG.myY - a.y) - a.dir);
				if (dd > 0) {
					a.dir++;
				} else {
					a.dir--;
				}
				a.angle = -(int) (360f / 256f * a.dir);

				break;

			case STOPVXY:
				// Slots 10 to 13 act as per-axis flags: a zero in a slot clears that component.
				if (a.work[10] == 0) {
					a.vx = 0;
				}
				if (a.work[11] == 0) {
					a.vy = 0;
				}
				break;

			case STOPAXY:
				if (a.work[12] == 0) {
					a.ax = 0;
				}
				if (a.work[13] == 0) {
					a.ay = 0;
				}
				break;
			case ADDACTOR:	
				//アクターを追加する
				int act = a.asq[a.asqp++];
				int px = a.asq[a.asqp++];
				int py = a.asq[a.asqp++];
				int ptype = a.asq[a.asqp++];
				int ppara = a.asq[a.asqp++];
				// An x of -1 picks a random position across the canvas; -2 picks either 0 or half
				// the width.
				if (px == -1) {
					px = MathFP.rand(GameBase.canvasX);
				}
				if (px == -2) {
					if(MathFP.rand(GameBase.canvasX) > GameBase.canvasX/2){
						px = 0;
					} else {
						px = GameBase.canvasX /2;
					}
				}
				StageData.addActor(act, px, py, ptype, ppara);
				break;		
			case TALKSCENE:
				//会話シーンの挿入
				int no = a.asq[a.asqp++];
				// A scene plays only if its number exceeds the last one shown, and only while the
				// player actor is active. A repeated or older number instead deactivates and drops
				// any current scene.
				if(no > TalkNo){
					TalkNo = no;
					myship = ActorSys.player1;
					if(myship != null && myship.active){
						talkscene = new T_TalkScene(TalkNo);
					}
					
				} else {
					// 以前のtalktaskがあれば削除する
					if (talkscene != null)
						talkscene.active = false;
					talkscene = null;
				}
				break;
				
			case TALKWAIT:
				if (talkscene != null && talkscene.active){
					// While the scene runs, it steps back onto TALKWAIT and re-checks every 40
					// frames.
					a.asqc = 40;
					a.asqp--;
				}
				break;
			}
		}
		} else  {
		// 毎フレーム実行するシーケンス
		switch (a.asq[a.asqp]) {
		// The per-frame branch peeks at the word at asqp without advancing. When CHASE follows
		// CHASESET, steering runs on every frame of that countdown. Once the countdown ends, the
		// main switch reads CHASE, finds no case for it, and moves on.
		case CHASE: {
			int dx = MathFP
					.sinx(MathFP.xatan(a.asqmx - a.x, a.asqmy - a.y) - a.dir);
			if (dx > 0) {
				a.dir += a.delta;
			}
			if (dx < 0) {
				a.dir -= a.delta;
			}
			a.vx = MathFP.sinx(a.dir) * a.speed;
			a.vy = MathFP.cosx(a.dir) * a.speed;
		}

		default:
			break;
		}
	}

};
}
