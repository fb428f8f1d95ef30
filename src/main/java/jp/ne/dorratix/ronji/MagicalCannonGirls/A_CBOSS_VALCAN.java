/*
 * Drives a turret boss that follows a scripted path from one of four attack tables while turning
 * toward the player and firing paired shots from alternating muzzles. The constructor picks the
 * table by typ and registers the actor. Each frame move() first turns the aim through dirMyship().
 * For the first 30 frames it only advances the script; after that, attack() advances the script
 * and runs a phase machine of wait, burst and cooldown. The aim is kept in _dir as 16.16 fixed
 * point, and dir and angle are derived from it every frame.
 */
package jp.ne.dorratix.ronji.MagicalCannonGirls;

import javax.microedition.khronos.opengles.GL10;

import jp.ne.dorratix.ronji.API.Actor;
import jp.ne.dorratix.ronji.API.ActorSys;
import jp.ne.dorratix.ronji.API.Drawer;
import jp.ne.dorratix.ronji.API.MathFP;
import jp.ne.dorratix.ronji.API.SoundEffectManager;
import jp.ne.dorratix.ronji.API.TextureData;

public class A_CBOSS_VALCAN extends Actor {
    final static int TIME1 = 32;
    final static int TIME2 = 16;
    static final TextureData texture = ActorSys.texdata[ActorList.a_valcan];
    final static int[] attackSequence9 = {
        31,33,240, 700,
        48, 99,
        31,TIME1, 64, 700,
        31,TIME2, 64, 200,
        31,TIME1, 416, 200,
        31,TIME2, 416, 700,
        49, 31,20,410,900,
        0,
    };
    /**
     * The four tables chosen by typ share one layout and differ only in the order in which the
     * 64/416 values and the 400 to 700 values appear.
     */
    final static int[] attackSequence0 = {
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
    final static int[] attackSequence1 = {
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
    final static int[] attackSequence2 = {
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
    final static int[] attackSequence3 = {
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
    int _radian, _dir;
    private int muzzleOffsetY1, muzzleOffsetY2, aimAngle;
    int angleDiff;
    private int side, muzzleOffsetX2, muzzleOffsetX1;
    /**
     * kankaku is the wait between bursts, counted down by shotTimer; shotCounter spaces the pairs
     * within a burst.
     */
    private int kankaku, shotCounter, shotTimer;

    A_CBOSS_VALCAN(int ix, int iy, int typ, int param) {
        super(null, ix, iy, ActorList.a_valcan);
        life = MCG.difficulty*20 + 160+MCG.shotpower*2;
        point = 5000;
        expmulti = 3*65536;
        sy = 5*65536/4;
        sx = 5*65536/4;
        collisionX = collisionX/65536*sx;
        collisionY = collisionY/65536*sy;
        // Turn rate per frame in 16.16 units, e.g. difficulty 2 gives 2*65536+32768 = 163840, or
        // 2.5 units.
        delta = 2*65536+MCG.difficulty*16384;
        dir   = 128;
        _dir   = 128*65536;
        time = 0;
        kankaku = 36;
        // A typ outside 0 to 3 makes no AS.init call here.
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
    }
    
    public boolean decLife(Actor target, int demage) {
        if( ActorLib.decLife(this, demage) ) {
            SoundEffectManager.playSE(R.raw.se_kaze03);
            new A_Explosion(x, y, vx, vy, 6*65536, 2);
            new A_ITEM(x, y, MathFP.rand(6), 0);
            isDeathState = true;
        }
        return isDeathState;
    }
    private void dirMyship() {
        // The sign of the sine of the bearing error picks the turn direction.
        angleDiff  = MathFP.sinx(MathFP.xatan(MCG.myX-x,MCG.myY-y)-_dir);
        // Within ±10000 only half the turn rate is applied, so turning slows as the aim nears the
        // player; an exact zero leaves _dir unchanged.
        if ( -10000 <angleDiff && angleDiff < 10000) {
            if ( angleDiff > 0 ) {
                _dir += delta/2;
            } else if ( angleDiff < 0 ) {
                _dir -= delta/2;
            }
        } else {
            if ( angleDiff > 0 ) {
                _dir += delta;
            } else if ( angleDiff < 0 ) {
                _dir -= delta;
            }
        }
        dir   = _dir/65536;
        // Example: a _dir of 128*65536 gives angle -(1.40625*8388608) = -11796480, which is
        // -180*65536.
        angle = -(int) (1.40625F*_dir);
    }
    private void attack() {
        // The script and velocity update keep running in every attack phase, not only while
        // waiting.
        AS.sequencer(this);
        ActorLib.calcV(this);
        switch(phase) {
            case 0:
                // shotTimer starts at 0, so the first attack frame skips the wait; later waits
                // take 37 frames counting down from 36.
                shotTimer--;
                if ( shotTimer < 0 ) {
                    shotTimer = kankaku;
                    phase++;
                }
            break;
            case 1:
                // Number of pairs in the burst, e.g. 8 at difficulty 0.
                count = MCG.difficulty+8;
                phase++;
            case 2:
                // Even counts fire from one side and odd counts from the other, so successive
                // pairs alternate.
                if ((count&1)==0) side = 1;
                else side = -1;
                aimAngle = -dir;
                // Rotates a local point, 42 or 22 across and 72 forward, by aimAngle so the shots
                // start at the rotated barrels.
                muzzleOffsetX1 = 42*side*MathFP.cos(aimAngle)-MathFP.sin(aimAngle)*72; 
                muzzleOffsetY1 = 42*side*MathFP.sin(aimAngle)+MathFP.cos(aimAngle)*72; 
                new A_EnemyShot(x+muzzleOffsetX1, y+muzzleOffsetY1, dir, MCG.difficulty*5+16, 0);
                muzzleOffsetX2 = 22*side*MathFP.cos(aimAngle)-MathFP.sin(aimAngle)*72; 
                muzzleOffsetY2 = 22*side*MathFP.sin(aimAngle)+MathFP.cos(aimAngle)*72; 
                new A_EnemyShot(x+muzzleOffsetX2, y+muzzleOffsetY2, dir, MCG.difficulty*5+16, 0);
                SoundEffectManager.playSE(R.raw.se_beam01);
                phase++;
                // Falls through into phase 3 on the same frame, so shotCounter reaches -1 two
                // frames later and the next pair fires on the frame after that: one pair every
                // three frames.
                shotCounter = 2;
            case 3:
                shotCounter--;
                if ( shotCounter<0 ) {
                    count--;
                    if ( count > 0 ) {
                        phase--;
                    } else {
                        // After the last pair, count is reused as an 8-step cooldown, which lasts
                        // 9 frames in phase 4 before the wait starts again.
                        phase++;
                        count = 8;
                    }
                }
            break;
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
            // time is incremented first, so frames 1 to 29 only follow the script and attack()
            // takes over when time reaches 30.
            if ( time < 30 ) {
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
