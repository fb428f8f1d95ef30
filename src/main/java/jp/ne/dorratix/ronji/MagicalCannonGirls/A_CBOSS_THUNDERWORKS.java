/*
 * Drives a boss that flies in from its spawn point, bounces inside the lower playfield for a set
 * time, then drifts off screen, firing three-bolt A_THUNDER volleys aimed at the player. The
 * constructor sets stats, a scaled hitbox and a random entry velocity, then registers the actor.
 * Each frame move() calls moving() before shot(), so the stop value set by a volley first takes
 * effect on the next frame. Positions and speeds are 16.16 fixed point, as the 65536 factors show.
 */
package jp.ne.dorratix.ronji.MagicalCannonGirls;

import javax.microedition.khronos.opengles.GL10;

import jp.ne.dorratix.ronji.API.Actor;
import jp.ne.dorratix.ronji.API.ActorSys;
import jp.ne.dorratix.ronji.API.Drawer;
import jp.ne.dorratix.ronji.API.MathFP;
import jp.ne.dorratix.ronji.API.SoundEffectManager;

public class A_CBOSS_THUNDERWORKS extends Actor {
    
    
    private final static float RAND_SPEED = 4;
    private final static float MIN_SPEED = 4;
    private int shotCounter, shotCounterTmp, stop, dirv;
    A_CBOSS_THUNDERWORKS(int ix, int iy, int typ, int param) {
        super(null, ix, iy, ActorList.a_cboss_thunder);
        type = typ;
        life = MCG.difficulty*50 + 400+MCG.shotpower;
        point = 5000;
        sy = 5*65536/4;
        sx = 5*65536/4;
        collisionX = collisionX/65536*sx;
        collisionY = collisionY/65536*sy;
        shotCounter = shotCounterTmp = 50;
        // Angle between the three bolts of a volley; it narrows as difficulty rises, e.g.
        // difficulty 2 gives 26.
        delta = 30-MCG.difficulty*2;
        // Random 0..3 times param, then pushed away from zero by MIN_SPEED on the side of param.
        // With param 1 this gives 4..7 and with -1 gives -4..-7. A param of 0 always gives 4.
        vx = (int) (Math.random()*RAND_SPEED) * param;
        vx = (int) ((vx>=0 && param>=0) ? vx+MIN_SPEED : vx-MIN_SPEED);
        vx = MathFP.toFP(vx);
        // Math.random()*4/4.0 is always below 1, so the cast always yields 4 and the upward speed
        // is always four times toFP(4).
        vy = -MathFP.toFP( (int)(Math.random()*RAND_SPEED/4.0+MIN_SPEED) ) * 4;
        ActorSys.link(ActorSys.seed_enemy, this);
    }
    public void draw(GL10 gl) {
        Drawer.drawActor(gl, this);
    }
    
    public void callback() {
    }
    /**
     * The isDeathState check keeps the sound, explosion and item drop to a single time; move()
     * then ends the actor on its next call.
     */
    public boolean decLife(Actor target, int demage) {
        if( !isDeathState && ActorLib.decLife(this, demage) ) {
            SoundEffectManager.playSE(R.raw.se_kaze03);
            new A_Explosion(x, y, vx, vy, 6*65536, 2);
            new A_ITEM(x, y, MathFP.rand(6), 0);
            isDeathState = true;
        }
        return isDeathState;
    }
    private void shot() {
        shotCounter--;
        // A volley every 50 frames; the counter is reset before firing.
        if ( shotCounter <= 0 ) {
            shotCounter = shotCounterTmp;
            // speed is set on this actor just before the bolts are created with a reference to it.
            speed = (MCG.difficulty*4)+10;
            // Bearing to the player's position shifted by 36 and 72 pixels.
            dirv= MathFP.atan(MCG.myX-x+36*65536, MCG.myY-y+72*65536);
            new A_THUNDER(this, 0, 0, 5, dirv-delta);
            new A_THUNDER(this, 0, 0, 5, dirv);
            new A_THUNDER(this, 0, 0, 5, dirv+delta);
            stop = 20;
        }
    }
    private void moving() {
        switch(phase) {
            case 0:
                // Phase 0 runs once and falls through into phase 1; r is a 56-pixel margin used by
                // the entry, bounce and exit checks.
                phase++;
                count = 16;
                r = 56*65536;
            case 1:
                // Keeps its entry speed until it is fully inside the box from the margin to the
                // right and bottom edges and below y 400; then vertical speed drops to a quarter.
                if ( x > r
                  && GameBase.canvasXFP-r > x 
                  && y> 400*65536 
                  && GameBase.canvasYFP-r > y ) {
                    phase++;
                    vy /= 4;
                }
                x += vx;
                y += vy;
            break;
            case 2:
                // For the first 1200 frames the boss reflects off the box edges; afterwards
                // nothing reflects it, so it leaves and end() removes it once it is a margin past
                // any edge.
                if ( time < 20*60 ) {
                    if ( x< r || GameBase.canvasXFP-r < x) {
                        vx =  -vx;
                        MathFP.abs(vx);
                    }
                    if ( y< 400*65536 || GameBase.canvasYFP-r < y) {
                        vy =  -vy;
                    }
                } else { //画面外に出て行く
                    if ( x<-r || x>GameBase.canvasXFP+r) {
                       end();
                    }
                    if ( y<-r || y>GameBase.canvasYFP+r) {
                        end();
                    }
                }
                // stop is 20 right after a volley, so position stays frozen until it falls below
                // zero, 21 frames later.
                stop--;
                if ( stop < 0 ) {
                    x += vx;
                    y += vy;
                }
            break;
        }
    }
    public void move() {
        if (!isDeathState) {
            moving();
            shot();
            ActorSys.CollisionMyship(this);
            ActorSys.CollisionMyshot(this);
            time++;
        } else {
            end();
        }
    }
}
