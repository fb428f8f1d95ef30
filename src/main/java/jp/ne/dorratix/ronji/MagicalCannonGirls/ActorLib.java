/*
 * Static helpers shared by the game's actors, working on Actor's 16.16 fixed-point fields. They
 * cover damage and death, a screen-bounds test, an aimed shot, movement from velocity or from
 * heading and speed, sprite angles, point-to-segment distance, and boss life gauges. The only
 * mutable state is flashlife, which both gauges advance, so the low-life flash alternates from one
 * call to the next.
 */
package jp.ne.dorratix.ronji.MagicalCannonGirls;

import javax.microedition.khronos.opengles.GL10;

import jp.ne.dorratix.ronji.API.Actor;
import jp.ne.dorratix.ronji.API.Drawer;
import jp.ne.dorratix.ronji.API.Font;
import jp.ne.dorratix.ronji.API.MathFP;
import jp.ne.dorratix.ronji.API.SoundEffectManager;

public final class ActorLib {
    static int flashlife;
    /**
     * Gauge sizes in pixels: 400 wide for the horizontal gauge and 600 tall for the vertical one;
     * the *1f leaves them unchanged.
     */
    static final int LGwidth = (int)(400*1f);
    static final int LGheight = (int)(600*1f);

    
    /**
     * Each hit on a live actor adds 10 score, whether it kills or not. At life 0 or below it
     * spawns an explosion, clamps life to 0, ends and flags the actor, adds its point value and
     * plays a sound. An actor that is already dead is left unchanged and still returns true.
     */
    public static boolean decLife(Actor actor,int power){
        if(actor.isDeathState==false){
            MagicalCannonGirls.addScore(10);
            actor.life-=power;
            if(actor.life<=0){
                // Divides expmulti by 2.0 in 16.16, so 262144 gives 2.
                int mul = actor.expmulti/131072;
                new A_Explosion(actor.x,actor.y,actor.vx,actor.vy,actor.expmulti,mul);
                actor.life=0;
                actor.end();
                actor.isDeathState = true;
                MagicalCannonGirls.addScore(actor.point);
                SoundEffectManager.playSE(R.raw.se_kaze01);
            }
        }
        return actor.isDeathState;
        
    }
    
    public static boolean screenout(Actor actor){
        // True when x or y lies outside the canvas extended by three radii on each side; r 10 lets
        // y run from -30 to canvasYFP + 30.
        return
            !(actor.x>=(0-actor.r*3) && actor.x<=(GameBase.canvasXFP + actor.r*3))
        ||  !(actor.y>=(0-actor.r*3) && actor.y<=(GameBase.canvasYFP + actor.r*3));
    }
    public static void shot1(Actor actor,int speed){
        new A_EnemyShot(actor.x,actor.y,MathFP.atan(MCG.myX-actor.x, MCG.myY-actor.y),speed, 1);
        SoundEffectManager.playSE(R.raw.se_beam01);
        
    }

    public static void calcAngle1(Actor actor){
        // 1.40625 is 360/256, and the result is negated, so an atan of 64 gives -90.
        actor.angle = -(int)(1.40625f  * MathFP.atan(actor.vx, actor.vy));
    }
    
    public static void calcAngle2(Actor actor,int omega){
        int newrad = MathFP.atan(MCG.myX-actor.x, MCG.myY-actor.y);
        // The sign of sin(target - heading) picks the turn direction; a value of 0, when aimed
        // straight at or away from the ship, leaves dir unchanged.
        int b = MathFP.sin(newrad - actor.dir);
        if (b>0) actor.dir+=omega;
        if (b<0) actor.dir-=omega;
        actor.angle = - (int)(1.40625f  * actor.dir);
    }

    public static void calcV(Actor actor){
        // Moves with the old velocity before acceleration is added, so ax and ay first show up in
        // position on the next call.
        actor.x += actor.vx;
        actor.y += actor.vy;
        actor.vx += actor.ax;
        actor.vy += actor.ay;
    }

    public static void calcV2(Actor actor){
        // speed, dir to vx,vy
        actor.vx = MathFP.sin(actor.dir)*actor.speed;
        actor.vy = MathFP.cos(actor.dir)*actor.speed;
        actor.x += actor.vx;
        actor.y += actor.vy;
        // Speed and dir change after the move, so they take effect on the next call.
        actor.speed += actor.accel;
        actor.dir   += actor.omega;
    }
    
    public static void dirSpeed(Actor actor){
        actor.speed+=actor.accel;
        if(actor.speed>=actor.speedtop) actor.speed=actor.speedtop;
        if(actor.speed<=actor.speedlow) actor.speed=actor.speedlow;
        actor.dir+=actor.omega;
        // dir and speed are 16.16 here, and the shift drops the fraction, so a speed of 3.5
        // (229376) moves at 3.
        int dr = actor.dir >>16;
        int sp = actor.speed >>16;
        actor.vx = MathFP.sin(dr)*sp;
        actor.vy = MathFP.cos(dr)*sp;
    }
    public static void dirToAngle(Actor actor){
        actor.angle = - (int)(1.40625f  * actor.dir);
    }

    static int SqDistPointSegment(int ax, int ay, int bx, int by, int cx, int cy)
    {
       int abx = bx - ax;
       int aby = by - ay;
       int acx = cx - ax;
       int acy = cy - ay;

       // reg0 is the dot product of ab and ac; at 0 or below, the nearest point is a. When a and b
       // coincide, reg0 is 0, so reg1 is never 0 at the division.
       long reg0 = abx*acx + aby*acy;
       if (reg0 <= 0){
          return acx*acx + acy*acy;
          }
       
       long reg1 = abx*abx + aby*aby;
       if(reg0 >= reg1){
            int bcx = cx - bx;
            int bcy = cy - by;
            return bcx*bcx + bcy*bcy;
            }
       // Pythagoras: the squared length of ac minus the squared projection. For a (0,0), b (10,0),
       // c (5,3) this gives 34 - 2500/100 = 9.
       return acx*acx + acy*acy - (int)(reg0 * reg0 / reg1);
    }
    
    static boolean SegmentHitCircle(int x1, int y1, int x2, int y2,int p, int q, int r)
    {
        // The comparison is strict, so a circle that just touches the segment does not count as a
        // hit.
        return SqDistPointSegment(x1,y1, x2,y2, p,q) < r*r;
    }
    static void lifegage(GL10 gl,int x,int y,int life, int lifemax){
        // Computes an integer percent, so 37 of 120 gives 30. Below 15 the bar is grey on every
        // other call; otherwise it shades from green to red, with 50% giving r = g = 96.
        int per =  life*100/lifemax;
        int r,g,b;
        if(per<15 && (flashlife&1)==0){
            r = g = b = 192;
        }else{
            r = (100-per)*192/100;
            g = 192*per/100;
            b = 0;
        }
        flashlife++;
        Font.draw(gl, x, y, "BOSS:"+per+"%");
        Drawer.drawBoardL(gl, x, y+1, LGwidth, 16, 48, 48, 48, 64);
        // Draws a dark backing at full width first, then the fill scaled by per.
        Drawer.drawBoardL(gl, x, y+1, LGwidth*per/100, 16, r, g, b, 128);
    }
    static void  lifegageV(GL10 gl,int x,int y,int life, int lifemax){
        int r,g,b;
        // Uses a float fraction, so the vertical bar is not rounded to whole percents.
        float per = (float)life/(float)lifemax;
        if(per< 0.15 && (flashlife&1)==0){
            r = g = b = 192;
        }else{
            r = (int)(192*(1f-per));
            g = (int)(192*per);
            b = 0;
        }
        flashlife++;
        Drawer.drawBoardL(gl, x, y+1,9, LGheight, 48,48,48, 64);
        Drawer.drawBoardL(gl, x,y+1,9, (int)(LGheight*per), r,g,b, 128);
    }
}
