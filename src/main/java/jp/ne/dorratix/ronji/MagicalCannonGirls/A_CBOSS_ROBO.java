/*
 * Mid-boss robot that moves by one of three pattern tables chosen by its type and, from callback,
 * launches three homing lasers. The constructor sets score, life, scale, delta, a starting
 * direction and matching angle, then links into the enemy list. Each move runs the sequencer,
 * velocity update, shot timer and collision tests until the death state, then ends the actor.
 */
package jp.ne.dorratix.ronji.MagicalCannonGirls;

import javax.microedition.khronos.opengles.GL10;

import jp.ne.dorratix.ronji.API.Actor;
import jp.ne.dorratix.ronji.API.ActorSys;
import jp.ne.dorratix.ronji.API.Drawer;
import jp.ne.dorratix.ronji.API.MathFP;
import jp.ne.dorratix.ronji.API.SoundEffectManager;

/**
 * 中ボスのロボット兵器
 */
public class A_CBOSS_ROBO extends Actor {
    /**
     * Frames until shot() resets its timer and count; starts at 30.
     */
    private int shotTimer;
    /**
     * Tables passed to AS.init for types 1, 2 and 3 in order; other types get none.
     */
    static final int [] asq1={
        12,240,900,
        31,40,240,550,
        18,3,30,
        48,99,
        31,40,240,700,
        18,65,0,3,20,
        31,40,240,550,
        18,65,0,3,20,
        31,40,240,400,
        18,65,0,3,20,
        31,40,240,550,
        18,65,0,3,20,
        49,
        0
    };

    static final int [] asq2={
        12,80,900,
        31,40,80,550,
        18,3,30,
        48,99,
        31,40,170,400,
        18,65,0,3,20,
        31,40,80,550,
        18,65,0,3,20,
        31,40,170,700,
        18,65,0,3,20,
        31,40,80,550,
        18,65,0,3,20,
        49,
        0
    };

    static final int [] asq3={
        12,400,900,
        31,40,400,550,
        18,3,30,
        48,99,
        31,40,290,400,
        18,65,0,3,20,
        31,40,400,550,
        18,65,0,3,20,
        31,40,290,700,
        18,65,0,3,20,
        31,40,400,550,
        18,65,0,3,20,
        49,
        0
    };

    A_CBOSS_ROBO(int ix, int iy, int typ, int para) {
		super(null, ix, iy, ActorList.a_queenmansa);
		
		super.type = typ;
		super.param = para;
		
		if (typ==1)
			AS.init(this, asq1);
		if (typ==2)
			AS.init(this, asq2);
		if (typ==3)
			AS.init(this, asq3);

		point = 10000;
		// e.g. difficulty 2 with shot power 10 gives 80+520+50 = 650 life.
		life=40*MCG.difficulty+500+20+MCG.shotpower*5;
		sy=sx=(int) (1.25*65536);
		// In 16.16: 0.5 plus 0.125 per difficulty level, e.g. 49152 (0.75) at difficulty 2.
		delta=65536/2+MCG.difficulty*(int)(65536*0.125);
		dir=65536*128;
		// dir 128 on a 256-step circle; 360/256*dir gives 11796480, so angle is -(180<<16).
		angle=-(int) (360.0F/256*dir);
		shotTimer=30;
		ActorSys.link(ActorSys.seed_enemy, this);
    }
    
    @Override
	public void draw(GL10 gl) {
		Drawer.drawActor(gl, this);
	}
    

	/**
	 * ホーミングレーザー発射
	 */
    @Override
    public void callback(){
		// Reads the next asq entry and moves asqp past it; 0 launches a centre laser and two at
		// ±21 pixels with values -20 and 20, each given 2*difficulty+15; other values do nothing.
		switch (asq[asqp++]) {
		case 0:
			new A_BOSS5_HOMINGLASER2(this, x, y-(10<<16), 0, (2*MCG.difficulty)+15);
			new A_BOSS5_HOMINGLASER2(this, x-(21<<16), y-(21<<16), -20, (2*MCG.difficulty)+15);
			new A_BOSS5_HOMINGLASER2(this, x+(21<<16), y-(21<<16), 20, (2*MCG.difficulty)+15);
			break;
		}
    }
    
    /**
     * ダメージ処理
     */
    @Override
    public boolean decLife(Actor self, int power) {
    	if(ActorLib.decLife(this, power)) {
			SoundEffectManager.playSE(R.raw.se_kaze03);
			new A_Explosion(x, y, vx, vy, 6<<16, 2);
			new A_ITEM(x, y, MathFP.rand(6), 0);
		}
    	return isDeathState;
    }

    
    /**
     * ショット発射
     */
    private void shot() {
    	// Only reloads timer and count: e.g. difficulty 1 on stage 2 gives 50-4-4 = 42 frames and
    	// count 2.
    	if (--shotTimer<=0){
	    	shotTimer=50-4*MCG.difficulty-MCG.stage*2;
	    	count=1+MCG.difficulty;
    	}
    }
    
	/**
	 * 移動
	 */
    @Override
	public void move() {
		if (!isDeathState) {
			AS.sequencer(this);
			ActorLib.calcV(this);
    		shot();
			ActorSys.CollisionMyship(this);
			ActorSys.CollisionMyshot(this);
		} else {
			end();
		}
	}
}
