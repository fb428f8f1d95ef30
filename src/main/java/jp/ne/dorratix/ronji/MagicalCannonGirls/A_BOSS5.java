/*
 * A boss actor that, as an enemy, moves, shoots and can be hit while an attack table chosen by its
 * type feeds it commands. The table is handed to AS.init in the constructor. Each frame, move
 * calls moving, which advances the sequencer and velocity, then runs a movement state machine
 * keyed on work[0]. callback decodes one table opcode at asqp, with its operands, to spawn
 * attacks, change background or set work[0] for moving. Once decLife marks the death state, the
 * next move deletes the actor.
 */
package jp.ne.dorratix.ronji.MagicalCannonGirls;

import javax.microedition.khronos.opengles.GL10;

import jp.ne.dorratix.ronji.API.Actor;
import jp.ne.dorratix.ronji.API.ActorSys;
import jp.ne.dorratix.ronji.API.Drawer;
import jp.ne.dorratix.ronji.API.MathFP;
import jp.ne.dorratix.ronji.API.SoundEffectManager;

public class A_BOSS5 extends Actor {

	A_BOSS5(int ix, int iy, int type , int param0) {
		super(null, ix, iy, ActorList.a_boss5);
		point   = 5000000;
		// Example: difficulty 1 and shotpower 3 give 2000+5000+300 = 7300.
		life    = MCG.difficulty*2000+5000+MCG.shotpower*100;
		lifemax = life;
		count = 160;
		chrno = 0;
		td.chrXmax = 1;
		td.chrYmax = 1;
		td.chrmax = td.chrXmax * td.chrYmax;
		td.cwidth  = td.width  / td.chrXmax;
		height     = td.height / td.chrYmax;
		width      = td.width  / td.chrXmax;
		collisionX = collisionX/3;
		collisionY = collisionY/2;
		lifeSW = false;
		// Only type 0 shows the life gauge; a type other than 0, 22, 23 or 41 never calls AS.init.
		if (type == 22) AS.init(this, asq22);
		if (type == 23) AS.init(this, asq23);
		if (type == 41) AS.init(this, asq41);
		if (type == 0 ) {
			lifeSW = true;
			AS.init(this, asq0);
		}
		ActorSys.link(ActorSys.seed_enemy, this);
	}
	
	@Override
	public void draw(GL10 gl) {
		if (draw) Drawer.drawActorFast(gl, this);
		if (lifeSW) ActorLib.lifegage(gl, 40, 760, life, lifemax);
	}

	@Override
	public boolean decLife(Actor other, int power) {
		if (!isDeathState && ActorLib.decLife(this, power)) {
			// i takes 0, 32 … 224, giving eight explosions.
			for (int i=0; i<255; i+=32) new A_Explosion(x,y,i,10,393216,3,0xff);
			SoundEffectManager.playSE(R.raw.se_kaze04);
			if (bg != null) bg.out();
			isDeathState = true;
			new T_EFX_WhiteIn(91,3);
			new A_ITEM(x, y, 6, 250);
		}
		return isDeathState;
	}

	/**
	 * Sign flips after each ring volley, alternating the ring shots' spin.
	 */
	int rot = 1;
	private int lifemax;
	private boolean lifeSW;
	private void moving() {
		AS.sequencer(this);
		ActorLib.calcV(this);
		
		// Cases without break fall through on purpose, so a setup case also runs its follow-up
		// state in the same frame.
		switch (work[0]) {
		// hover around the anchor point
		case 10:
			px       = x;
			py       = y;
			work[0]++;
			gradian  = 0;
		case 11:
			// The y term uses twice the angle, so the hover traces a figure eight around (px, py),
			// widening with difficulty.
			x = px + MathFP.sinx(gradian) * (50 + MCG.difficulty*8);
			y = py + MathFP.sinx(gradian+gradian) * (18+MCG.difficulty*8);
			gradian  += 0x18000;
			break;
			
			
			// blink out and warp to a random spot
		case 20:
			// Stops all motion and turns off player-ship collision while the boss is hidden.
			ay            = 0;
			ax            = 0;
			vy            = 0;
			vx            = 0;
			myshipCollision = false;
			work[0]++;
			count = 20;
		case 21:
			if (--count <= 0) {
				work[0]++;
				count = 30;
				// Parks at pixel (240, 1000), since 15728640 and 65536000 are 240<<16 and
				// 1000<<16.
				x     = 15728640;
				y     = 65536000;
			}
			// Fades alpha a step each frame, while the parity test below blinks the sprite on
			// alternate frames.
			cA -= 0xc00;
			if (((count)&0x01) == 0) {
				draw = false;
			} else {
				draw = true;
			}
			break;
		case 22:
			if (--count <= 0) {
				work[0]++;
			}
			break;
		case 23:
			// Toggles lr between 0 and 1, so successive warps alternate between x of 32–231 and
			// 232–431 pixels.
			lr    = (lr+1)&1;
			x     = (32+MathFP.rand(200)+(lr)*(200))<<16;
			y     = (720-MathFP.rand(200))<<16;
			work[0]++;
			count = 20;
			// Alpha back to full (1.0 in 16.16) before blinking in.
			cA    = 0x10000;
		case 24:
			if (--count <= 0) {
				work[0]++;
			}
			if (((count)&0x01) == 0) {
				draw = false;
			} else {
				draw = true;
			}
			break;
		case 25:
			draw            = true;
			myshipCollision = true;
			// Back to case 10, which re-anchors the hover at the new spot.
			work[0]         = 10;
			break;

			
			// blink out and warp to the position in work[1], work[2], in whole pixels
		case 30:
			ay            = 0;
			ax            = 0;
			vy            = 0;
			vx            = 0;
			myshipCollision = false;
			work[0]++;
			// Same as case 20, but with a 30-frame fade, a 15-frame park and a target taken from
			// work[1] and work[2].
			count = 30;
		case 31:
			if (--count <= 0) {
				work[0]++;
				count = 15;
				x     = 15728640;
				y     = 65536000;
			}
			cA -= 0xc00;
			if (((count)&0x01) == 0) {
				draw = false;
			} else {
				draw = true;
			}
			break;
		case 32:
			if (--count <= 0) {
				work[0]++;
			}
			break;
		case 33:
			lr    = (lr+1)&1;
			x     = work[1]<<16;
			y     = work[2]<<16;
			work[0]++;
			count = 30;
			cA    = 0x10000;
		case 34:
			if (--count <= 0) {
				work[0]++;
			}
			if (((count)&0x01) == 0) {
				draw = false;
			} else {
				draw = true;
			}
			break;
		case 35:
			draw            = true;
			myshipCollision = true;
			work[0]         = 10;
			break;

		}
	}
	
	@Override
	public void callback() {
		// Reads the opcode and advances asqp past it; each case must consume exactly its own
		// operands so the next read stays aligned. Operands in one call are read left to right, as
		// Java evaluates arguments in order.
		switch (asq[asqp++]) {
			case 0:
				// Selects the movement state in moving, such as 10 for hover, 20 for random warp
				// or 30 for targeted warp.
				work[0] = asq[asqp++];
				break;
			case 1:
				if (bg!=null) bg.out();
				bg = new T_Playing_BGLOOP_BLEND_ON(11, asq[asqp++], asq[asqp++]);
				bg.in();
				break;
			case 2:
				bg.out();
				break;
			case 8:
				new A_BOSS3_BLACKHOLE(this, 7);
				break;
			case 9:
				new A_BOSS1_KAENHOUSHAS(this, 2);
				break;
			case 10:// ring shots spread around the direction of the player
				SoundEffectManager.playSE(R.raw.se_thin_synth01);
				shotdir    = MathFP.atan(MCG.myX-x, MCG.myY-y);
				// Example: difficulty 2 gives 6 shots, 256/6 = 42 units apart, starting at the
				// player's direction.
				val        = MCG.difficulty+4;
				diff       = 256/val;
				for(i=0; i<val; i++){
					new A_BOSS2_RINGSHOT(this, shotdir<<16, 0x80000, rot);
					shotdir   += diff;
				}
				rot = rot * -1;
				break;
			case 14:
				{
					SoundEffectManager.playSE(R.raw.se_shot01);
					int shotspeed = 16+MCG.difficulty*1;
					// Example: difficulty 0 gives dirdiff 51 and angles 0, 51, 102, 153, 204,
					// which is 5 shuriken; difficulty 2 gives 35 and 8 shuriken.
					int dirdiff = 51-MCG.difficulty*8;
					for(int i=0; i<250; i+=dirdiff) {
						new A_BOSS1_SHURIKEN(x,y,i, shotspeed, 20-MCG.difficulty*1);
					}
					break;
				}
			case 15:
				new A_BOSS3_STARDUST_Rolling(this, 300, 20-MCG.difficulty*3);
				break;
			case 16:
				new A_BOSS4_HIVS(0,0,asq[asqp++],asq[asqp++]);
				break;
			case 17:
				// No case 0 exists in moving, so the movement state machine idles.
				work[0]=0;
				break;
				
			case 18:
				work[0]=30;
				work[1]=asq[asqp++];
				work[2]=asq[asqp++];
				// work[9] is not read in this class.
				work[9]=10;
				break;
				
			case 19: 
				// Plans a glide to a random point on the alternating half: initial speed v1, then
				// a constant deceleration.
				v1 = asq[asqp++] << 16;
				r  = (r+1)&1;
				x2 = (r*240+MathFP.rand(240))<<16;
				y2 = (750-MathFP.rand(250))<<16;
				// move towards the target, decelerating to a stop
				deltax = (long)x2 - x;
				deltay = (long)y2 - y;
				v2 = MathFP.sqrl(deltax*deltax + deltay*deltay);
				// Example: 100 px away at 10 px per frame gives asqc = 20, and ax = -vx/20 brings
				// vx to zero after 20 steps. The check keeps the divisor at least 1.
				asqc = (int) (v2/v1)*2;
				if (asqc==0) asqc = 1;
				dr = MathFP.atan((int)(deltax), (int)(deltay));
				vx = (int)((long)MathFP.sin(dr) * v1 / 0x10000);
				vy = (int)((long)MathFP.cos(dr) * v1 / 0x10000);
				ax = -vx/asqc;
				ay = -vy/asqc;
				break;
				
			case 20: // rotating funnels
				A_BOSS5_FANNELROT.fanneltotal = 0;
				reg0 = MCG.difficulty+4;
				// Spreads the funnels' start angles evenly over 0x1000000.
				reg1 = 0x1000000 / reg0;
				for(reg2=0; reg2<reg0; reg2++){
					new A_BOSS5_FANNELROT(this, reg1*reg2, 0xC000+MCG.difficulty*0x1000);
					}
				break;
			case 21: // wait while rotating funnels remain
				// While funnels survive, steps asqp back two entries so this command is read again
				// after asqc is reloaded with 30.
				if (A_BOSS5_FANNELROT.fanneltotal>0) { asqp-=2; asqc=30;}
				break;
			
			case 30: // funnels
				A_BOSS5_FANNEL.fanneltotal = 0;
				new A_BOSS5_FANNEL(this, 40,680);
				new A_BOSS5_FANNEL(this,100,740);
				new A_BOSS5_FANNEL(this,380,740);
				new A_BOSS5_FANNEL(this,440,680);
				if (MCG.difficulty>1) 
					new A_BOSS5_FANNEL(this,240,780);
				break;
			case 31: // wait while funnels remain
				if (A_BOSS5_FANNEL.fanneltotal>0) { asqp-=2; asqc=30;}
				break;
				// wait while funnels remain, warping in between
			case 32: 
				// Same wait as case 31, but each retry also starts a random warp via work[0] = 20.
				if (A_BOSS5_FANNEL.fanneltotal>0) { asqp-=2; asqc=120; work[0]=20;}
				break;
			case 40: // homing laser, from the given difficulty on
				if (MCG.difficulty>=asq[asqp++]) {
					new A_BOSS5_HOMINGLASER(this,0,0,asq[asqp++],asq[asqp++]+MCG.difficulty);
				} else {
					// Skips the two unused operands so the table stays aligned.
					asqp+=2;
				}
				break;
			
			case 41: // homing laser, from the given difficulty on
				if (MCG.difficulty>=asq[asqp++]) {
					new A_BOSS5_HOMINGLASER2(this, x,y, asq[asqp++],asq[asqp++]+MCG.difficulty*2);
				} else {
					asqp+=2;
				}
				break;
			case 50:
				new A_BOSS5_MAHOU(this,0, 128,50, 60,240);
				break;
			case 60:
				new A_BOSS4_ATF(this, 0, -7208960,3000, 600);
				break;
				
			case 70:
				new A_COMMETS(0,0, 15-MCG.difficulty*3, asq[asqp++]);
				break;
				
			case 80:
				new A_BOSS5_LASER_Rolling(this, asq[asqp++], asq[asqp++]);
				break;
				
			case 81:
				new A_BOSS5_LASER_Rolling2(this, asq[asqp++], asq[asqp++]);
				break;
				
			
			case 91: // aim the thunder at the player
				// Aims from the offset (36, 72) pixels, the same origin the thunder is spawned at;
				// cases 92 to 94 reuse this direction and spread, so 91 must come first.
				thunderdir = MathFP.atan(MCG.myX-x+0x240000, MCG.myY-y+0x480000);
				// Example: difficulty 1 gives a spread of 26, so case 92 fires at ±52 and case 93
				// at ±26.
				thunderdelta = 32-MCG.difficulty*6;
				break;
			case 92:
				thunderpara = asq[asqp++];
				new A_BOSS3_THUNDER(this, 0x240000,0x480000, thunderpara, thunderdir+thunderdelta*2);
				new A_BOSS3_THUNDER(this, 0x240000,0x480000, thunderpara, thunderdir-thunderdelta*2);
				break;
			case 93:
				thunderpara = asq[asqp++];
				new A_BOSS3_THUNDER(this, 0x240000,0x480000, thunderpara, thunderdir+thunderdelta);
				new A_BOSS3_THUNDER(this, 0x240000,0x480000, thunderpara, thunderdir-thunderdelta);
				break;
			case 94:
				thunderpara = asq[asqp++];
				new A_BOSS3_THUNDER(this, 0x240000,0x480000, thunderpara, thunderdir);
				break;
		}
	}

	@Override
	public void move() {
		if (!isDeathState) {
			moving();
			ActorSys.CollisionMyship(this);
			ActorSys.CollisionMyshot(this);
		} else {
			// Death is only set in decLife, so the actor is removed on the frame after its fatal
			// hit.
			delete();
		}
	}

	
	private long deltax;
	private long deltay; 
	T_Playing_BG bg;
	private int lr;
	private long v1, v2;
	int i;
	int diff;
	int val;
	int shotdir;
	int shotspeed;
	private int dr; 
	int thunderpara;
	int thunderdelta;
	int thunderdir;
	private int reg0, reg1, reg2;
	/**
	 * Opcode tables for AS.init, selected by the constructor's type.
	 */
	static final int[] asq22 = {
		31, 20, 240, 650, 68, 22, 69, 31, 20, 240, 1000, 0,
	};                                             
	static final int[] asq23 = {
		31, 20, 240, 650, 68, 23, 69, 31, 20, 240, 1000, 0,
	}; 
	
	static final int[] asq41 = {
		31, 20, 240, 650, 68, 41, 69, 31, 20, 240, 1000, 0,
	}; 
	
	static final int[] asq0 = {
		31, 20, 240, 610, 68, 52, 69, 48, 99, 66,
		72, 240, 832, 1, 0, 1, 6, 0, 0, 31,
		20, 240, 610, 17, 6, 0, 10, 1, 48, 4,
		65, 91, 65, 92, 4, 3, 4, 65, 93, 4,
		3, 4, 65, 94, 4, 3, 4, 3, 30, 49,
		1, 65, 80, 240, 720896, 3, 260, 1, 6, 0,
		0, 31, 20, 240, 610, 17, 48, 8, 65, 41,
		0, -60, 15, 65, 41, 0, 60, 15, 65, 41,
		0, -50, 15, 65, 41, 0, 50, 15, 65, 41,
		0, -40, 15, 65, 41, 0, 40, 15, 65, 41,
		0, -30, 15, 65, 41, 0, 30, 15, 65, 41,
		0, -20, 15, 65, 41, 0, 20, 15, 65, 41,
		0, -10, 15, 65, 41, 0, 10, 15, 65, 41,
		0, 0, 15, 3, 12, 65, 19, 22, 16, 3,
		1, 49, 3, 30, 68, 53, 69, 1, 65, 30,
		65, 32, 6, 1, 240, 6, 2, 470, 6, 0,
		30, 3, 90, 1, 6, 0, 10, 65, 20, 65,
		21, 1, 65, 80, 240, 720896, 3, 260, 1, 65,
		50, 3, 140, 6, 0, 20, 3, 75, 68, 54,
		69, 1, 6, 0, 0, 31, 20, 240, 610, 17,
		48, 4, 65, 40, 0, -80, 14, 65, 40, 0,
		80, 14, 3, 8, 65, 40, 0, -60, 14, 65,
		40, 0, 60, 14, 3, 8, 65, 40, 0, -40,
		14, 65, 40, 0, 40, 14, 3, 8, 65, 40,
		2, -20, 14, 65, 40, 2, 20, 14, 3, 8,
		65, 40, 3, -10, 14, 65, 40, 3, 10, 14,
		3, 25, 65, 19, 22, 16, 3, 25, 49, 3,
		30, 1, 6, 0, 0, 31, 20, 240, 610, 17,
		6, 0, 10, 65, 81, 160, 851968, 3, 180, 1,
		65, 50, 3, 140, 6, 0, 20, 3, 75, 68,
		55, 69, 49, 65, 2, 31, 12, 240, 1000, 17,
		2, 5,
	}; 
	
}
