/*
 * Drives a larger variant of the turret boss that follows one of four scripted paths while
 * tracking the player. It chooses between two attack modes by the player's horizontal distance.
 * When the player is far away it keeps to the script and fires timed three-way aimed spreads. Once
 * the player has stayed lined up long enough it holds the script and fires a fixed burst of
 * alternating paired shots, then cools down and goes back. move() updates the aim every frame and
 * hands over to attack() after 30 frames, and draw() adds two sprites beside the main one.
 */
package jp.ne.dorratix.ronji.MagicalCannonGirls;

import javax.microedition.khronos.opengles.GL10;

import jp.ne.dorratix.ronji.API.Actor;
import jp.ne.dorratix.ronji.API.ActorSys;
import jp.ne.dorratix.ronji.API.Drawer;
import jp.ne.dorratix.ronji.API.MathFP;
import jp.ne.dorratix.ronji.API.SoundEffectManager;
import jp.ne.dorratix.ronji.API.TextureData;

public class A_CBOSS_VALCAN1 extends Actor {
    /**
     * Shorter than the 32 and 16 of A_CBOSS_VALCAN, and used in the same slots of tables that are
     * otherwise identical to its tables 0 to 3.
     */
    final static int TIME1 = 24;
    final static int TIME2 = 12;
    static final TextureData texture = ActorSys.texdata[ActorList.a_valcan];
    static final int[] attackSequence0 = {
        31,33,240, 700,
        48, 10,
        31,TIME1, 64, 700,
        31,TIME2, 64, 600,
        31,TIME1, 416, 600,
        31,TIME2, 416, 500,
        31,TIME1, 64, 500,
        31,TIME2, 64, 400,
        31,TIME1, 416, 400,
        31,TIME2, 416, 700,
        49, 31,20,410,900,
        0,
    };
    static final int[] attackSequence1 = {
        31,33, 240, 700,
        48, 10,
        31,TIME1, 416, 700,//RIGHT
        31,TIME2, 416, 600,
        31,TIME1, 64, 600,
        31,TIME2, 64, 500,
        31,TIME1, 416, 500,
        31,TIME2, 416, 400,
        31,TIME1, 64, 400,
        31,TIME2, 64, 700,
        49, 31,20,410,900,
        0,
    };
    static final int[] attackSequence2 = {
        31,33, 240, 700,
        48, 10,
        31,TIME1, 416, 700,//RIGHT
        31,TIME2, 416, 400,
        31,TIME1, 64, 400,
        31,TIME2, 64, 500,
        31,TIME1, 416, 500,
        31,TIME2, 416, 600,
        31,TIME1, 64, 600,
        31,TIME2, 64, 700,
        49, 31,20,410,900,
        0,
    };
    static final int[] attackSequence3 = {
        31,33, 240, 700,
        48, 10,
        31,TIME1, 64, 700,
        31,TIME2, 64, 400,
        31,TIME1, 416, 400,
        31,TIME2, 416, 500,
        31,TIME1, 64, 500,
        31,TIME2, 64, 600,
        31,TIME1, 416, 600,
        31,TIME2, 416, 700,
        49, 31,20,410,900,
        0,
    };
    private int muzzleOffsetY1, muzzleOffsetY2;
    int _delta;
    private int muzzleOffsetX2, muzzleOffsetX1, side;
    private int shotCounter, shotTimer;
    int _radian, _dir;

    A_CBOSS_VALCAN1(int ix, int iy, int typ, int param) {
        super(null, ix, iy, ActorList.a_valcan);
        // Higher base life and shotpower weight than A_CBOSS_VALCAN, and an 11/8 scale in place of
        // 5/4, with the hitbox scaled to match.
        life = MCG.difficulty*20 + 240+MCG.shotpower*3;
        point = 5000;
        expmulti = 3*65536;
        sy = 11*65536/8;
        sx = 11*65536/8;
        collisionX = collisionX/65536*sx;
        collisionY = collisionY/65536*sy;
        delta     = 2*65536+MCG.difficulty*16384;
        dir   = 128;
        _dir   = 128*65536;
        time = 0;
        if ( typ == 0 ) {
            AS.init(this, attackSequence0);
        }
        if ( typ == 1 ) {
            AS.init(this, attackSequence1);
        }
        if ( typ == 2 ) {
            AS.init(this, attackSequence2);
        }
        if ( typ == 3 ) {
            AS.init(this, attackSequence3);
        }
        ActorSys.link(ActorSys.seed_enemy, this);
    }
    public void draw(GL10 gl) {
        Drawer.drawActor(gl, this);
        // Two extra copies of the shared texture are drawn 32 pixels to each side and 40 above the
        // centre, with positions converted from fixed point to pixels; the two calls differ only
        // in the last argument.
        Drawer.drawTextureFastTD(gl,texture, x/65536+32, y/65536-40, 3*65536/4, 65536,1);
        Drawer.drawTextureFastTD(gl,texture, x/65536-32, y/65536-40, 3*65536/4, 65536,0);
    }
    public boolean decLife(Actor target, int demage) {
        // No sound, explosion or item is spawned here; the result is whatever isDeathState holds
        // after the call.
        ActorLib.decLife(this, demage);
        return isDeathState;
    }
    private void dirMyship() {
        _radian  = MathFP.xatan(MCG.myX-x,MCG.myY-y);
        // Turns by the sine of the bearing error itself, halved within ±10000, so the step shrinks
        // as the aim closes in; delta plays no part here.
        _delta  = MathFP.sinx(_radian-_dir);
        if ( -10000 <_delta && _delta < 10000) {
            _dir += _delta/2;
        } else {
            _dir += _delta;
        }
        dir   = _dir/65536;
        angle = -(int) (1.40625F*_dir);
    }
    private void attack() {
        switch(phase) {
            case 0:
                // Count only drops on frames when the player is within 64 pixels horizontally, and
                // these frames need not be consecutive; after a burst count restarts at 10, so 11
                // such frames start the next burst.
                dx = (MCG.myX-x);
                if ( -64*65536 < dx && dx < 64*65536) {
                    count--; 
                    if( count < 0 ) {
                        phase++;
                        // Breaking here also skips the script and velocity update for this frame.
                        break;
                    }
                }
                dx = (MCG.myX-x);
                // When the player is between 64 and 128 pixels away, neither counter moves.
                if ( dx < -128*65536 || 128*65536 < dx ) {
                    shotTimer--;
                    if ( shotTimer < 0 ) {
                        // The spread interval shrinks with difficulty, e.g. difficulty 2 resets to
                        // 20, so a volley comes every 21 frames.
                        shotTimer = 30-MCG.difficulty*5;
                        SoundEffectManager.playSE(R.raw.se_beam01);
                        // dir is replaced by the exact bearing here, but dirMyship() recomputes it
                        // on the next frame; shot speed also rises with the stage.
                        dir = MathFP.atan(MCG.myX-x,MCG.myY-y);
                        speed = 12+MCG.difficulty*2+MCG.stage;
                        new A_EnemyShot(x, y, dir+30, speed, 0);
                        new A_EnemyShot(x, y, dir   , speed, 0);
                        new A_EnemyShot(x, y, dir-30, speed, 0);
                    }
                }
                // The script runs only in phase 0, so it is held during a burst and its cooldown.
                AS.sequencer(this);
                ActorLib.calcV(this);
            break;
            case 1:
                // Burst length is fixed at 8 whatever the difficulty, and the parity of count
                // alternates the side.
                count = 8;
                phase++;
            case 2:
                if ((count&1)==0) side = 1;
                else side = -1;
                // Here the forward offset is -72 and the local point is rotated by dir itself,
                // where A_CBOSS_VALCAN uses +72 and -dir.
                muzzleOffsetX1 = 42*side*MathFP.cos(dir)-MathFP.sin(dir)*-72; 
                muzzleOffsetY1 = 42*side*MathFP.sin(dir)+MathFP.cos(dir)*-72; 
                muzzleOffsetX2 = 22*side*MathFP.cos(dir)-MathFP.sin(dir)*-72; 
                muzzleOffsetY2 = 22*side*MathFP.sin(dir)+MathFP.cos(dir)*-72; 
                new A_EnemyShot(x+muzzleOffsetX1, y+muzzleOffsetY1, dir, MCG.difficulty*4+16, 0);
                new A_EnemyShot(x+muzzleOffsetX2, y+muzzleOffsetY2, dir, MCG.difficulty*4+16, 0);
                SoundEffectManager.playSE(R.raw.se_beam01);
                phase++;
                // Falls through into phase 3 on this frame, giving one pair every three frames as
                // shotCounter runs 1, 0, -1.
                shotCounter = 2;
            case 3:
                shotCounter--;
                if ( shotCounter<0 ) {
                    count--;
                    if ( count > 0 ) {
                        phase--;
                    } else {
                        phase++;
                        count = 8;
                    }
                }
            break;
            // Counts down 9 frames from 8, then resets count to 10 for the alignment check in
            // phase 0.
            case 4:
                count--;
                if ( count < 0 ) {
                    phase = 0;
                    count = 10;
                }
            break;
        }
    }
    public void move() {
        if (!isDeathState) {
            dirMyship();
            time++;
            // Frames 1 to 29 only follow the script; attack() takes over when time reaches 30.
            if (time<30) {
                AS.sequencer(this);
                ActorLib.calcV(this);
            } else {
                attack();
            }
            ActorSys.CollisionMyship(this);
            ActorSys.CollisionMyshot(this);
        } else {
            end();
        }
    }
    public void callback() {
    }
}
