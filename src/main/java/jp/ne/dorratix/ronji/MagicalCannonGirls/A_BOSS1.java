/*
 * Runs the first boss, whose script asq0 is stepped by AS.sequencer and decoded in callback().
 * Each opcode reads its operands from asq at asqp, then does one of four things: spawns an attack,
 * swaps one of the background layers held in bg, bg0 and bg1, starts a dash, or sets phase and
 * attackno so attack() plays out a routine over later frames. decLife() fires the death effects
 * once, and move() deletes the boss on its next frame.
 */
package jp.ne.dorratix.ronji.MagicalCannonGirls;

import javax.microedition.khronos.opengles.GL10;

import jp.ne.dorratix.ronji.API.Actor;
import jp.ne.dorratix.ronji.API.ActorSys;
import jp.ne.dorratix.ronji.API.Drawer;
import jp.ne.dorratix.ronji.API.MathFP;
import jp.ne.dorratix.ronji.API.SoundEffectManager;

public class A_BOSS1 extends Actor {
	private int lifemax;
	int i;
	T_Playing_BG bg;
	T_Playing_BG bg0;
	T_Playing_BG bg1;
		
	A_BOSS1(int ix,int iy,int hitd,int myd) {
		super(null, ix, iy, ActorList.a_boss1);
		point=1000000;
		// Life scales with difficulty and shot power; for example difficulty 1 and shotpower 10
		// give 2200+500+400 = 3100. lifemax keeps this start value as the gauge's full mark.
		life=2200+MCG.difficulty*500+MCG.shotpower*40;
		lifemax=life;
		r=5<<20;
		count=160;
		phase=0;
		
		

		chrno=0;
		td.chrXmax=1;
		td.chrYmax=1;
		td.chrmax=td.chrXmax*td.chrYmax;
		td.cwidth=td.width/td.chrXmax;
		height=td.height/td.chrYmax;
		width=td.width/td.chrXmax;
		// Divides the collision extents set by the superclass by 3 horizontally and 2 vertically,
		// so shots must land nearer the center.
		collisionX/=3;
		collisionY/=2;

		AS.init(this, asq0);
		
		work[10]=5-MCG.difficulty*1;
		work[11]=20-MCG.difficulty*2;

		work[12]=22+MCG.difficulty*2;
		work[13]=9-MCG.difficulty*1;
		work[14]=33-MCG.difficulty*5;
		ActorSys.link(ActorSys.seed_enemy,this);}
	
	@Override
	public void draw(GL10 gl){
		if(draw){
			Drawer.drawActorFast(gl, this);
		}else{
			time++;
		}
		// The gauge is drawn even while the sprite is hidden, so it stays steady during the vanish
		// phases.
		ActorLib.lifegage(gl, 40, 760, life, lifemax);
	}
	
	// Action sequence run by AS; commands are handled in callback()
	static final int asq0[]={
		65, 17, 12, 16, -393216, 31, 20, 240, 500, 17,
		68, 15, 69, 48, 99, 1, 1, 31, 20, 240,
		600, 17, 65, 9, 40, 3, 170, 65, 11, 1,
		48, 5, 65, 5, 4, 14, 49, 65, 11, 0,
		31, 20, 240, 600, 17, 1, 48, 4, 65, 10,
		1, 3, 60, 49, 1, 65, 20, 35, 17, 65,
		5, 4, 11, 65, 20, 35, 17, 65, 5, 4,
		11, 65, 20, 35, 17, 65, 5, 4, 11, 65,
		20, 35, 17, 65, 5, 4, 11, 3, 30, 68,
		16, 69, 65, 16, 65, 19, 13, 30, 54, 1,
		48, 2, 31, 30, 50, 660, 17, 65, 8, 4,
		10, 31, 30, 430, 660, 17, 65, 8, 4, 10,
		31, 30, 430, 130, 17, 65, 8, 4, 10, 31,
		30, 50, 130, 17, 65, 8, 4, 10, 49, 31,
		30, 240, 600, 17, 65, 9, 40, 3, 170, 65,
		18, 65, 17, 12, 16, -393216, 65, 10, 2, 3,
		60, 65, 10, 1, 3, 60, 65, 10, 2, 3,
		60, 65, 10, 1, 3, 60, 3, 30, 68, 17,
		69, 1, 65, 20, 30, 17, 65, 4, 4, 11,
		65, 20, 30, 17, 65, 4, 4, 11, 65, 20,
		30, 17, 65, 4, 4, 11, 65, 20, 30, 17,
		65, 4, 4, 11, 1, 31, 30, 430, 660, 17,
		65, 3, 4, 10, 31, 30, 50, 660, 17, 65,
		3, 4, 10, 31, 30, 50, 130, 17, 65, 3,
		4, 10, 31, 30, 430, 130, 17, 65, 3, 4,
		10, 31, 30, 430, 660, 17, 65, 3, 4, 10,
		31, 30, 240, 500, 17, 65, 3, 4, 10, 49,
		31, 12, 240, 1000, 17, 2, 5,
    };
	int shotspeed;
	int hourokudama;
	int dirdiff;
	long deltax;
	long deltay;
	int attackno;
	long v1;
	long v2;
	int lr;
	
	@Override
	public boolean decLife(Actor t, int power) {
		// Returns at once when already dying, so the explosions, sound, background removal and
		// item drop happen only once.
		if (isDeathState)
			return isDeathState;
		if(ActorLib.decLife( this ,power)){
			for(int ddir=0;ddir<255;ddir+=0x20){
				new A_Explosion(x,y,ddir,10,(1<<18)+(1<<17),3,255);
			}
			SoundEffectManager.playSE(R.raw.se_kaze04);
			if(bg!=null){bg.out();}
			if(bg0!=null){bg0.out();}
			if(bg1!=null){bg1.out();}
			isDeathState=true;
			new T_EFX_WhiteIn(91,3);
			new A_ITEM(x,y,6,50);
		}
		return isDeathState;
	}


	// Phases 10-15 and 30-34: vanish in smoke, reappear on alternating sides, then attack
	void attack(){
		// The setup cases 1, 10, 13, 30 and 32 fall through into the next case, so the frame that
		// sets up a step also runs its first tick.
		switch(phase){
		case 1:
			px=x;py=y;phase++;gradian=0;
		case 2:
			// Traces a figure-eight around the anchor px,py: y uses twice the angle, so it swings
			// twice per horizontal sweep.
			x=px+50*2*MathFP.sinx(gradian);
			y=py+10*2*MathFP.sinx(gradian+gradian);			
			gradian+=0x40000;
			break;
		case 10:
			myshipCollision=false;
			ay=0;ax=0;vy=0;vx=0;
			phase++;
			count=20;
			new A_BOSS1_SMOKE(x,y,4);
		case 11:
			// After 20 frames of fading, with cA dropping by 3072 per frame, and flickering, the
			// boss is parked at 240,960 for 15 more frames.
			if(--count<=0){
				phase++;
				count=15;
				x=240<<16;
				y=960<<16;
			}

			cA-=3072;
			if((count&1)==0){
				draw=false;
			}else{
				draw=true;
			}
			break;
		case 12:
			if(--count<=0){phase++;}
			break;
		case 13:
			lr++;lr &= 1;
			// lr alternates between 0 and 1, giving the left band (32 plus rand(190)) or the right
			// band (232 plus rand(190)). y rises up to 100*(difficulty+2) above 720, so up to 300
			// at difficulty 1.
			x=(MathFP.rand(190)+32+200*lr)<<16;
			y=(720-MathFP.rand(100*(MCG.difficulty+2)))<<16;			
			phase++;
			count=20;
			cA=1<<16;
		case 14:
			if(--count<=0){phase++;}
			if((count&1)==0){
				draw=false;
			}else{
				draw=true;
			}
			break;
		case 15:
			// attackno was set by opcode 10 when phase 10 began. Going back to phase 0 ends the
			// routine and restores drawing and player collision.
			switch(attackno){
				case 0:
					new A_BOSS1_HOUROKUDAMA(x,y,10+MCG.difficulty*5,hourokudama++);
				break;
				case 1:
				new A_BOSS1_KUNAI(this);
				break;
				case 2:
					SoundEffectManager.playSE(R.raw.se_shot01);
					shotspeed=18+MCG.difficulty*1;
					dirdiff=51-8*MCG.difficulty;
					for(i=0;i<256;i+=16)
					new A_BOSS1_SHURIKEN(x,y,i,shotspeed,12-MCG.difficulty);
				break;
				case 3:
				new A_BOSS1_KAENHOUSHAS(this,2);
				break;
			}
            phase=0;
			draw=true;
			myshipCollision=true;
			break;
		case 30:
			// Works like phases 10-15 without the flicker while fading and without the parked
			// wait. The shuriken speed is 2 lower and their last argument is 1 lower.
			myshipCollision=false;
			ay=0;ax=0;vy=0;vx=0;
			phase++;
			count=20;
			new A_BOSS1_SMOKE(x,y,4);
		case 31:
			if(--count<=0){phase++;}
			cA-=3072;
			break;
		case 32:
			lr++;lr &= 1;
			x=(MathFP.rand(190)+32+200*lr)<<16;
			y=(720-MathFP.rand(100*(MCG.difficulty+2)))<<16;			
			phase++;
			count=20;
			cA=1<<16;
		case 33:
			if(--count<=0){phase++;}
			if((count&1)==0){
				draw=false;
			}else{
				draw=true;
			}
			break;
		case 34:
			switch(attackno){
				case 0:
					new A_BOSS1_HOUROKUDAMA(x,y,10+MCG.difficulty*5,hourokudama++);
				break;
				case 1:
				new A_BOSS1_KUNAI(this);
				break;
				case 2:
					SoundEffectManager.playSE(R.raw.se_shot01);
					shotspeed=16+MCG.difficulty*1;
					dirdiff=51-8*MCG.difficulty;
					for(i=0;i<256;i+=16)
					new A_BOSS1_SHURIKEN(x,y,i,shotspeed,11-MCG.difficulty);
				break;
				case 3:
				new A_BOSS1_KAENHOUSHAS(this,2);
				break;
			}
            phase=0;
			draw=true;
			myshipCollision=true;
			break;
		}
	}

	@Override
	public void callback() {
		// Each case consumes its own operands with asqp++, so an operand count that does not match
		// the table shifts every later opcode.
		switch(asq[asqp++]){
		case 0:
		if(bg!=null){bg.out();}
		break;
		case 1:
		if(bg!=null){bg.out();}
		bg=new T_Playing_BGLOOP_BLEND_ON(11,asq[asqp++],-4);bg.in();break;
		case 2:
		perent.phase=asq[asqp++];break;
		case 3:
		new A_BOSS1_HOUROKUDAMA(x,y,12+MCG.difficulty*4,hourokudama++);break;		
		case 4:
		new A_BOSS1_KUNAI(this);break;
		case 5:
		shotspeed=18+MCG.difficulty*1;
		dirdiff=51-8*MCG.difficulty;
		SoundEffectManager.playSE(R.raw.se_shot01);
		for(i=0;i<256;i+=16)
		new A_BOSS1_SHURIKEN(x,y,i,shotspeed,13-MCG.difficulty);break;
		case 6:
			switch(MathFP.rand(4)){
				case 0:
					new A_BOSS1_HOUROKUDAMA(x,y,12+MCG.difficulty*4,hourokudama++);
				break;
				case 1:
				new A_BOSS1_KUNAI(this);
				break;
				case 2:
					SoundEffectManager.playSE(R.raw.se_shot01);
					shotspeed=18+MCG.difficulty*1;
					dirdiff=51-8*MCG.difficulty;
					for(i=0;i<256;i+=16)
					new A_BOSS1_SHURIKEN(x,y,i,shotspeed,13-MCG.difficulty);
				break;
				case 3:
				new A_BOSS1_KAENHOUSHAS(this,2);
				break;
			}
		break;
		case 7:
		new A_BOSS1_SHURIKEN(x,y,
	            		MathFP.atan(MCG.myX - x,MCG.myY - y),
	            		13+MCG.difficulty*4,1);break;
		case 8:
		new A_BOSS1_KAENHOUSHAS(this,2);break;
		case 9:
		new A_BOSS1_KAENHOUSHA2(this,asq[asqp++]);break;
		case 10:
		phase=10;attackno=asq[asqp++];break;
		case 11:
		phase=asq[asqp++];break;
		case 16:
		if(bg0!=null){bg0.out();}
		break;
		case 17:
		if(bg0!=null){bg0.out();}
		bg0=new T_Playing_BGLOOP_BLEND_OFF(asq[asqp++],asq[asqp++],asq[asqp++]);bg0.in();break;
		case 18:
		if(bg1!=null){bg1.out();}
		break;
		case 19:
			if(bg1!=null){bg1.out();}
			bg1=new T_Playing_BG_Particle(asq[asqp++],asq[asqp++],asq[asqp++]);bg1.in();
		break;
		case 20:
		// dash toward a random spot, decelerating to a stop on arrival
		long duration=asq[asqp++]<<16;
		lr++;lr &= 1;
		long pxx=(MathFP.rand(190)+32+200*lr)<<16;
		long pyy=(720-MathFP.rand(50*MCG.difficulty+200))<<16;			
		deltax=pxx-x;
		deltay=pyy-y;
		v1=duration;v2=MathFP.sqrl(deltax*deltax+deltay*deltay);
		asqc=(int)(v2/v1)*2;
		// Keeps the divisions by asqc below from dividing by zero when the target is closer than
		// one frame's travel at start speed.
		if(asqc==0){asqc=1;}
		
		dir=MathFP.atan((int)deltax, (int)deltay);
		// sin and cos give fixed-point fractions, so the product with v1 is scaled back by 65536.
		vx=(int)(MathFP.sin(dir)*v1/65536);
		vy=(int)(MathFP.cos(dir)*v1/65536);
		ax=-vx/asqc;ay=-vy/asqc;
		break;		
	}
		
	}
	
	@Override
	public void move() {
		if (isDeathState) {
			delete();return;
		}
		AS.sequencer(this);
		ActorLib.calcV(this);
		attack();
		ActorSys.CollisionMyship(this);
		ActorSys.CollisionMyshot(this);
	}
}
