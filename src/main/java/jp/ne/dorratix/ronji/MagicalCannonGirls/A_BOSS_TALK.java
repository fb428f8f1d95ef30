/*
 * A script-driven boss enemy. The constructor hands `script` to `AS.init`, and each `move` lets
 * `AS.sequencer` advance it, which calls `callback` to act on commands read from `asq` at `asqp`.
 * Some of those commands set `phase`, and `attack()` then runs it as a state machine whose cases
 * fall through on purpose. `decLife` plays the death effects once and sets `isDeathState`, and the
 * next `move` deletes the actor.
 */
package jp.ne.dorratix.ronji.MagicalCannonGirls;

import javax.microedition.khronos.opengles.GL10;

import jp.ne.dorratix.ronji.API.Actor;
import jp.ne.dorratix.ronji.API.ActorSys;
import jp.ne.dorratix.ronji.API.Drawer;
import jp.ne.dorratix.ronji.API.MathFP;
import jp.ne.dorratix.ronji.API.SoundEffectManager;

public class A_BOSS_TALK extends Actor {
	/**
	 * Offset from the current position to the random target chosen by command 20. These are long
	 * so that squaring a 16.16 pixel offset does not overflow int.
	 */
	long  deltax,deltay;
	A_BOSS_TALK(int _x,int _y,int _type,int _param){
		super(null,_x,_y,ActorList.a_boss1);
		point=1000000;
		// With difficulty 2 and shotpower 10, life is 2000+3500+600 = 6100.
		life = 1000*MCG.difficulty+3500 + 60*MCG.shotpower;
		lifemax = life;
		r = 5<<20;
		count = 160;
		phase = 0;
		chrno = 0;
		td.chrXmax = 1;
		td.chrYmax = 1;
		td.chrmax = td.chrXmax * td.chrYmax;
		td.cwidth = td.width / td.chrXmax;
		height = td.height / td.chrYmax;
		width = td.width / td.chrXmax;
		// Shrinks the hit box to a third of its width and half of its height.
		collisionX = collisionX/3;
		collisionY = collisionY/2;

		AS.init(this, script);
		// These are tuned by difficulty, so difficulty 1 gives 4, 18, 24, 8 and 28.
		work[10] = 5 - MCG.difficulty*1;
		work[11] = 20 - MCG.difficulty*2;
		work[12] = 22 + MCG.difficulty*2;
		work[13] = 9 - MCG.difficulty*1;
		work[14] = 33 - MCG.difficulty*5;
		ActorSys.link(ActorSys.seed_enemy, this);
	}
	/**
	 * Holds the starting life so the gauge can draw current life as a ratio of it.
	 */
	private int lifemax;
	long moveSpeed;
	long distance;
	int side;
	int dirdiff;
	int shotIndex;
	int shotspeed;
	int hourokudama;
	int attackno;
	T_Playing_BG bg;
	
	@Override
	public void draw(GL10 gl) {
		if(draw){
			Drawer.drawActorFast(gl,this);
		}else{
			// `time` advances only on frames where the sprite is hidden, and the gauge below is
			// drawn either way.
			time++;
		}
		ActorLib.lifegageV(gl,0,100,life,lifemax);
	}

	@Override
	public boolean decLife(Actor _act, int _atk) {
		// The `isDeathState` check makes the explosions, sound and fade run once even if more hits
		// land.
		if( isDeathState==false && ActorLib.decLife(this,_atk) ){
			// Eight explosions with the third argument stepping by 32 from 0 to 224.
			for (int i=0;i<256;i+=32) new A_Explosion(x, y, i, 10, 6<<16, 3,255);
			SoundEffectManager.playSE(R.raw.se_kaze04);
			if(bg!=null) bg.out();
			isDeathState = true;
			new T_EFX_WhiteIn(91,3);
			
		}
		return isDeathState;
	}

	void attack(){
		switch(phase){
		case 1:
			// Phase 1 saves the centre and falls into phase 2, which traces a figure-eight around
			// it, 100 wide and 20 high.
			px = x;
			py = y;
			phase ++;
			gradian = 0;
		case 2:
			x = px + MathFP.sinx(gradian)*100; 
			y = py + MathFP.sinx(gradian+gradian)*20;
			gradian += 1<<18;
			break;
		case 10:
			// Phases 10 to 15 stop the boss, fade it, park it at (240,960), wait, blink it in at a
			// new spot, then fire the attack chosen by `attackno`. Phases 30 to 34 do the same
			// without the park and wait.
			myshipCollision = false;
			ay = 0;
			ax = 0;
			vy = 0;
			vx = 0;
			phase++;
			count = 20;
			new A_BOSS1_SMOKE(x,y,4);
		case 11:
			if (--count<=0){
				phase ++ ;
				count=15;
				x=240<<16;
				y=960<<16;
			}
			cA -= 3*1024;
			// Toggling `draw` on even and odd `count` makes the boss blink.
			if( (count & 1)==0)
				draw=false;
			else
				draw=true;
			break;
		case 12:
			if (--count<=0){
				phase ++;
			}
			break;
		case 13:
			// `side` alternates between 0 and 1, so each reappearance shifts x by 200 pixels to
			// the other half.
			side = (side + 1) & 1;
			x = (32+MathFP.rand(190) + side*200)<<16;
			// The y range grows with difficulty, at 100*(difficulty+2) pixels.
			y = (720-MathFP.rand(100*(MCG.difficulty+2)))<<16;
			phase ++ ;
			count=20;
			cA = 65536;
		case 14:
			if (--count<=0){
				phase ++;
			}
			if( (count & 1)==0)
				draw=false;
			else
				draw=true;
			break;
		case 15:
			switch(attackno){
			case 0:
				new A_BOSS1_HOUROKUDAMA(x,y,12+MCG.difficulty*4,(hourokudama++));
				break;
			case 1:
				new A_BOSS1_KUNAI(this);
				break;
			case 2:
				SoundEffectManager.playSE(R.raw.se_shot01);
				shotspeed = 18 + MCG.difficulty * 1;
				dirdiff = 51 - MCG.difficulty * 8;
				for(shotIndex=0;shotIndex<256;shotIndex+=16){
					new A_BOSS1_SHURIKEN(x,y,shotIndex,shotspeed,12-MCG.difficulty);
				}
				break;
			case 3:
				new A_BOSS1_KAENHOUSHAS(this,2);
				break;

			}
			draw = true;
			myshipCollision = true;
			// No case handles phase 0, so `attack()` stays idle until the script sets a phase
			// again.
			phase=0;
			
			break;
		case 30:
			myshipCollision = false;
			ay = 0;
			ax = 0;
			vy = 0;
			vx = 0;
			phase++;
			count = 20;
			new A_BOSS1_SMOKE(x,y,4);
		case 31:
			if (--count<=0){
				phase ++ ;
			}
			cA -= 3*1024;
			break;
		case 32:
			side = (side + 1) & 1;
			x = (32+MathFP.rand(190) + side*200)<<16;
			y = (720-MathFP.rand(100*(MCG.difficulty+2)))<<16;
			phase ++ ;
			count=20;
			cA = 65536;
		case 33:
			if (--count<=0){
				phase ++;
			}
			if( (count & 1)==0)
				draw=false;
			else
				draw=true;
			break;
		case 34:
			switch(attackno){
			case 0 : 
				new A_BOSS1_HOUROKUDAMA(x,y,12+MCG.difficulty*4,(hourokudama++));
				break;
			case 1 : 
				new A_BOSS1_KUNAI(this);
				break;
			case 2 : 
				SoundEffectManager.playSE(R.raw.se_shot01);
				shotspeed = 18 + MCG.difficulty * 1;
				dirdiff = 51 - MCG.difficulty * 8;
				for(shotIndex=0;shotIndex<256;shotIndex+=16){
					new A_BOSS1_SHURIKEN(x,y,shotIndex,shotspeed,11-MCG.difficulty);
				}
				break;
				
			case 3:
				new A_BOSS1_KAENHOUSHAS(this,2);
				break;

			}
			draw = true;
			myshipCollision = true;
			phase=0;

			
			break;
		}
	}
	
	@Override
	public void callback() {
		// script command dispatch
		switch(asq[asqp++]){
		case 0:
			if(bg!=null) bg.out();
			break;
		case 1:
			if(bg!=null) bg.out();
			// Fades out any current background and blends in a looping one whose argument comes
			// from the script.
			bg = new T_Playing_BGLOOP_BLEND_ON(11,asq[asqp++],-4);
			bg.in();
			break;
		case 2:
			perent.phase = asq[asqp++];
			break;
		case 3:
			new A_BOSS1_HOUROKUDAMA(x,y,12+MCG.difficulty*4,(hourokudama++));
			break;
		case 4:
			new A_BOSS1_KUNAI(this);
			break;
		case 5:
			SoundEffectManager.playSE(R.raw.se_shot01);
			shotspeed = 18 + MCG.difficulty * 1;
			dirdiff = 51 - MCG.difficulty * 8;
			for(shotIndex=0;shotIndex<256;shotIndex+=16){
				new A_BOSS1_SHURIKEN(x,y,shotIndex,shotspeed,13-MCG.difficulty);
			}
			break;
		case 6:	
			// Fires one of the same four attacks as phase 15, chosen at random.
			switch(MathFP.rand(4)){
			case 0 : 
				new A_BOSS1_HOUROKUDAMA(x,y,12+MCG.difficulty*4,(hourokudama++));
				break;
			case 1 : 
				new A_BOSS1_KUNAI(this);
				break;
			case 2 : 
				SoundEffectManager.playSE(R.raw.se_shot01);
				shotspeed = 18 + MCG.difficulty * 1;
				dirdiff = 51 - MCG.difficulty * 8;
				for(shotIndex=0;shotIndex<256;shotIndex+=16){
					new A_BOSS1_SHURIKEN(x,y,shotIndex,shotspeed,13-MCG.difficulty);
				}
				break;
			case 3:
				new A_BOSS1_KAENHOUSHAS(this,2);
				break;
			default:
				break;
			}
			break;
		case 7:
			// A single shot aimed along the vector to the player.
			new A_BOSS1_SHURIKEN(x,y,MathFP.atan(MCG.myX-x,MCG.myY-y),13+MCG.difficulty*4,1);
			break;
		case 8:
			new A_BOSS1_KAENHOUSHAS(this,2);
			break;

		case 9:
			new A_BOSS1_KAENHOUSHA2(this, asq[asqp++]);
			break;
		case 10:
			// Starts the vanish, reappear and attack sequence at phase 10, with the attack taken
			// from the script.
			phase=10;
			attackno = asq[asqp++];
			break;
		case 11:
			phase=asq[asqp++];// フェイズを変更する
			break;
		case 20:
			moveSpeed=asq[asqp++]<<16;
			side = (side + 1) & 1;
			deltax = (32+MathFP.rand(190) + side*200)<<16;
			deltay = (720-MathFP.rand(50*MCG.difficulty+200))<<16;
			deltax-=x;
			deltay-=y;
			distance = MathFP.sqrl(deltax*deltax + deltay*deltay); 
			// `asqc` is twice the frame count at full speed. Velocity starts at `moveSpeed` and
			// decelerates by v/asqc per frame to zero, so the average speed is half and the boss
			// lands on the target. For example, 200 px at 10 px per frame gives asqc 40 and covers
			// 10*40/2 = 200 px.
			asqc = (int) (distance/moveSpeed)*2;
			// Prevents dividing by zero when the target is closer than one step.
			if(asqc==0)asqc=1;
			dir = MathFP.atan((int)deltax,(int)deltay);
			vx = (int) (MathFP.sin(dir)*moveSpeed/65536L);
			vy = (int) (MathFP.cos(dir)*moveSpeed/65536L);
			ax = -vx/asqc;
			ay = -vy/asqc;
			break;

		}


		
	}

	@Override
	public void move() {
		if(!isDeathState){
			// The script runs first so new velocities and phases apply within this same frame.
			AS.sequencer(this);
			
			ActorLib.calcV(this);
			attack();
			ActorSys.CollisionMyship(this);
			ActorSys.CollisionMyshot(this);			
			
		}else{
			delete();
		}

	}
	static final int altScript[]={
		48,999999,1,33,12,50,630,17,4,13,65,6,
		33,12,430,630,17,4,13,65,6,49
	};
	static final int script[] = {
		31,20,240,500,17,68,15,69,48,99,
		1,1,31,20,240,600,17,65,9,40,
		3,170,65,11,1,48,5,65,5,4,
		14,49,65,11,0,31,20,240,600,17,
		1,48,4,65,10,1,3,60,49,1,
		65,20,35,17,65,5,4,11,65,20,
		35,17,65,5,4,11,65,100,65,20,
		35,17,65,5,4,11,65,20,35,17,
		65,5,4,11,3,30,68,16,69,1,
		48,2,31,30,50,660,17,65,8,4,
		10,31,30,430,660,17,65,8,4,10,
		65,100,31,30,430,130,17,65,8,4,
		10,31,30,50,130,17,65,8,4,10,
		65,100,49,31,30,240,600,17,65,9,
		40,3,170,65,10,2,3,60,65,10,
		1,3,60,65,10,2,3,60,65,10,
		1,3,60,3,30,68,17,69,1,65,
		20,30,17,65,4,4,11,65,20,30,
		17,65,4,4,11,65,100,65,20,30,
		17,65,4,4,11,65,20,30,17,65,
		4,4,11,1,31,30,430,660,17,65,
		3,4,10,31,30,50,660,17,65,3,
		4,10,65,100,31,30,50,130,17,65,
		3,4,10,31,30,430,130,17,65,3,
		4,10,31,30,430,660,17,65,3,4,
		10,65,100,31,30,240,500,17,65,3,
		4,10,49,31,12,240,1000,17,2,5
	};

}
