/*
 * Mid-boss enemy that moves by one of six pattern tables chosen by its type. It throws an aimed
 * kunai from callback, and on its own timer fires alternating pairs of aimed shots from both
 * sides. The constructor picks the table and sets sprite size, collision box, score, life and shot
 * speed from difficulty, stage and shot power, then links itself into the enemy list. Each move
 * runs the sequencer, velocity update, shot timer and collision tests until the death state, then
 * ends the actor. callback also resets shotTimer, so a kunai throw pushes back the next shot step.
 */
package jp.ne.dorratix.ronji.MagicalCannonGirls;

import javax.microedition.khronos.opengles.GL10;

import jp.ne.dorratix.ronji.API.Actor;
import jp.ne.dorratix.ronji.API.ActorSys;
import jp.ne.dorratix.ronji.API.Drawer;
import jp.ne.dorratix.ronji.API.MathFP;
import jp.ne.dorratix.ronji.API.SoundEffectManager;

/**
 * 中ボスの忍者ユニット
 */
public class A_CBOSS_NINJA extends Actor {
    /**
     * Frames left until shot() acts; as an int field it starts at 0, so the first move acts at
     * once, and callback sets it to 50.
     */
    private int shotTimer;
    /**
     * Speed given to every side shot, fixed in the constructor; e.g. difficulty 1 on stage 1 gives
     * 4+9+1 = 14.
     */
    private int shotSpeed;
    
    // パターンデータ
    static final int [] asq5={
        12,120,900,
        38,25,120,600,
        38,8,60,600,
        48,99,
        38,20,60,700,
        38,30,420,700,
        18,65,3,10,65,3,10,65,3,20,
        38,20,420,500,
        38,30,60,500,
        18,65,3,10,65,3,10,65,3,20,
        38,30,420,500,
        38,20,420,700,
        18,65,3,10,65,3,10,65,3,20,
        38,30,60,700,
        38,20,60,500,
        18,65,3,10,65,3,10,65,3,20,
        49,
        0
    };
    static final int [] asq6={
        12,360,900,
        38,25,360,600,
        38,8,420,600,
        48,99,
        38,20,420,500,
        38,30,60,500,
        18,65,3,10,65,3,10,65,3,20,
        38,20,60,700,
        38,30,420,700,
        18,65,3,10,65,3,10,65,3,20,
        38,30,60,700,
        38,20,60,500,
        18,65,3,10,65,3,10,65,3,20,
        38,30,420,500,
        38,20,420,700,
        18,65,3,10,65,3,10,65,3,20,
        49,
        0
    };

    
    static final int [] asq1={
        12,60,900,
        48,99,
        38,35,60,500,
        38,35,60,700,
        18,65,3,10,65,3,10,65,3,20,
        38,35,420,700,
        38,35,420,500,
        18,65,3,10,65,3,10,65,3,20,
        38,35,420,700,
        38,35,60,700,
        18,65,3,10,65,3,10,65,3,20,
        38,35,60,500,
        38,35,420,500,
        18,65,3,10,65,3,10,65,3,20,
        49,
        0
    };
    static final int [] asq2={
        12,60,900,
        48,99,
        38,35,60,700,
        38,35,420,700,
        18,65,3,10,65,3,10,65,3,20,
        38,35,420,500,
        38,35,60,500,
        18,65,3,10,65,3,10,65,3,20,
        38,35,420,500,
        38,35,420,700,
        18,65,3,10,65,3,10,65,3,20,
        38,35,60,700,
        38,35,60,500,
        18,65,3,10,65,3,10,65,3,20,
        49,
        0
    };
    static final int [] asq3={
        12,420,900,
        48,99,
        38,35,420,700,
        38,35,420,500,
        18,65,3,10,65,3,10,65,3,20,
        38,35,60,500,
        38,35,60,700,
        18,65,3,10,65,3,10,65,3,20,
        38,35,60,500,
        38,35,420,500,
        18,65,3,10,65,3,10,65,3,20,
        38,35,420,700,
        38,35,60,700,
        18,65,3,10,65,3,10,65,3,20,
        49,
        0
    };
    static final int [] asq4={
        12,420,900,
        48,99,
        38,35,420,500,
        38,35,60,500,
        18,65,3,10,65,3,10,65,3,20,
        38,35,60,700,
        38,35,420,700,
        18,65,3,10,65,3,10,65,3,20,
        38,35,60,700,
        38,35,60,500,
        18,65,3,10,65,3,10,65,3,20,
        38,35,420,500,
        38,35,420,700,
        18,65,3,10,65,3,10,65,3,20,
        49,
        0
    };

    A_CBOSS_NINJA(int ix, int iy, int typ, int para) {
		super(null, ix, iy, ActorList.a_ninja);
		
		super.type = typ;
		super.param = para;
		
		// Types 1 to 6 pick a table; any other type leaves AS.init uncalled.
		if (typ==1)
			AS.init(this, asq1);
		if (typ==2)
			AS.init(this, asq2);
		if (typ==3)
			AS.init(this, asq3);
		if (typ==4)
			AS.init(this, asq4);
		if (typ==5)
			AS.init(this, asq5);
		if (typ==6)
			AS.init(this, asq6);
		
		// Single-frame sprite: frame 0 of a 1x1 grid, so width and height equal the full texture
		// size.
		chrno=0;
		td.chrXmax=1; td.chrYmax=1;
		td.chrmax=td.chrXmax*td.chrYmax;
		height = td.height / td.chrYmax;
		width = td.width / td.chrXmax;
		// Only the collision width is halved; dividing the height by 1 leaves it as is.
		collisionX /= 2;
		collisionY /= 1;

		point = 20000;
		// e.g. difficulty 2 with shot power 10 gives 100+240+30 = 370 life.
		life=50*MCG.difficulty+240+MCG.shotpower*3;
		shotSpeed=4*MCG.difficulty+9+MCG.stage;
		
		// Scale 1.25 in 16.16 fixed point, i.e. 81920.
		sy=sx=(int) (1.25*65536);

		// The collision box is scaled by the same factor; dividing by 65536 first keeps whole
		// pixels only, so 20<<16 becomes 20*81920 = 25<<16.
		collisionX = (collisionX / 65536) * sx;
		collisionY = (collisionY / 65536) * sy;

		ActorSys.link(ActorSys.seed_enemy, this);
    }
    
    @Override
	public void draw(GL10 gl) {
		Drawer.drawActorFast(gl, this);
	}
    
    /**
     * ダメージ処理
     */
    @Override
    public boolean decLife(Actor self, int power) {
    	// Only when ActorLib.decLife reports true: play the sound, spawn the explosion and drop an
    	// item whose kind comes from MathFP.rand(6).
    	if(ActorLib.decLife(this, power)) {
			SoundEffectManager.playSE(R.raw.se_kaze03);
			new A_Explosion(x, y, vx, vy, 6<<16, 2);
			new A_ITEM(x, y, MathFP.rand(6), 0);
		}
    	return isDeathState;
    }

	/**
	 * 自機を狙ってクナイを投げる
	 */
    @Override
    public void callback(){
    	// Delays the next step of shot() by 50 frames.
    	shotTimer=50;
		SoundEffectManager.playSE(R.raw.se_beam01);
    	speed=5*MCG.difficulty+10+MCG.stage;
    	// Aims at the player's current position; the kunai speed grows by 5 per difficulty level
    	// and 1 per stage.
    	dir=MathFP.atan(MCG.myX-x, MCG.myY-y);
    	new A_BOSS1_KUNAI_OP(x, y, dir, speed);
    }
    
    /**
     * ショット発射
     */
    private void shot() {
		// Each timer expiry takes one step: while count stays above 0 a pair fires and the next
		// step comes 3 frames later; at 0 the volley reloads.
		if (--shotTimer <= 0) {
			if (--count > 0) {
				SoundEffectManager.playSE(R.raw.se_beam01);
				shotTimer = 3;
				// Even and odd counts alternate between an outer pair (±69, -10) and an inner pair
				// (±36, -30) in pixels, shifted into 16.16.
				if ((count & 1) == 0) {
					// 左方向
					dx=x-(69<<16);
					dy=y-(10<<16);
					dir = MathFP.atan(MCG.myX - dx, MCG.myY - dy);
					new A_EnemyShot(dx, dy, dir, shotSpeed, 1);
					// 右方向
					dx=x+(69<<16);
					dy=y-(10<<16);
					dir = MathFP.atan(MCG.myX - dx, MCG.myY - dy);
					new A_EnemyShot(dx, dy, dir, shotSpeed, 1);					
				} else {
					// 左方向
					dx=x-(36<<16);
					dy=y-(30<<16);
					dir = MathFP.atan(MCG.myX - dx, MCG.myY - dy);
					new A_EnemyShot(dx, dy, dir, shotSpeed, 1);
					// 右方向
					dx=x+(36<<16);
					dy=y-(30<<16);
					dir = MathFP.atan(MCG.myX - dx, MCG.myY - dy);
					new A_EnemyShot(dx, dy, dir, shotSpeed, 1);					
				}
			} else {
				// For difficulty 1 count goes 3, 2, 1, 0, so difficulty+1 pairs fire before a
				// pause of 50-4*difficulty-stage frames, e.g. 45 on stage 1.
				count = MCG.difficulty + 2;
				shotTimer = 50-4 * MCG.difficulty-MCG.stage;
			}
		}
    }

    
	/**
	 * 移動
	 */
    @Override
	public void move() {
		// Once in the death state the actor ends instead of moving or testing hits.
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
