/*
 * Fires an enemy shot that flies out while braking, then turns toward the player at firetime and
 * speeds up. It is removed once it is off screen. move adds velocity to position, then
 * acceleration to velocity, each frame.
 */
package jp.ne.dorratix.ronji.MagicalCannonGirls;

import javax.microedition.khronos.opengles.GL10;

import jp.ne.dorratix.ronji.API.Actor;
import jp.ne.dorratix.ronji.API.ActorSys;
import jp.ne.dorratix.ronji.API.Drawer;
import jp.ne.dorratix.ronji.API.MathFP;

public class A_BOSS1_SHURIKEN extends Actor{
    public A_BOSS1_SHURIKEN(int ix,int iy, int dir,int speed, int firetime){
        super(null,ix,iy,ActorList.a_enemyshot);
        chroff = 4;
        td.chrXmax = 8;
        td.chrYmax = 8;
        td.chrmax = td.chrXmax * td.chrYmax;
        td.cwidth = td.width / td.chrXmax;
        height = td.height / td.chrYmax;
        width = td.width / td.chrXmax;
        collisionX = 0x38000;
        collisionY = 0x38000;
        this.time = firetime;
        this.dir = dir;
        this.speed = speed;
        vx = MathFP.sin(dir) * speed;
        vy = MathFP.cos(dir) * speed;
        // The acceleration is opposite in sign to the velocity and 1/42 of its size, so the shot
        // stops after about 42 frames. setAXY can replace it until the turn.
        ax = -vx / 42;
        ay = -vy / 42;
        sy = 0x18000;
        sx = 0x18000;
        
        r = 0x800000;
        rx = GameBase.canvasXFP + r;
        ry = GameBase.canvasYFP + r;
        
        ActorSys.link(ActorSys.seed_enemyShot,this);
    }
    public void setAXY(int x,int y){
        ax = x;
        ay = y;
    }
    public void callback(){}
    public void move(){
        time--;
        if(time == 0){
            // This runs only in the frame where time reaches exactly 0, so a firetime of 0 or less
            // never turns the shot.
            dir = MathFP.atan(MCG.myX - x,MCG.myY - y);
            vx = MathFP.sin(dir) * (speed / 3);
            vy = MathFP.cos(dir) * (speed / 3);
            // At difficulty 0 the velocity gains one eighth of itself each frame, and a higher
            // difficulty speeds it up faster.
            ax = vx / (8 - MCG.difficulty);
            ay = vy / (8 - MCG.difficulty);
        }
        x+=vx;
        vx+=ax;
        y+=vy;
        vy+=ay;
        // With chroff at 4, the cell cycles 4, 6, 5, 4 and so on.
        chrno = chroff + (chrno + 1) % 3;
        // Removal waits until 31 frames after the turn and allows a margin of r beyond each edge.
        if(time < -30)
            if(
                (x < -r) | (x > rx) |
                (y < -r) | (y > ry)
            )
                end();
    }
    public boolean decLife(Actor p,int power){return false;}
    public void draw(GL10 gl){Drawer.drawActorFast(gl,this);}
}
