/*
 * Fires an enemy bullet in a straight line that can be shot down for a point item. Once it leaves
 * the canvas it stops, blinks for 30 frames and ends. While it blinks, it still checks for hits
 * against the player ship and the player's shots.
 */
package jp.ne.dorratix.ronji.MagicalCannonGirls;

import javax.microedition.khronos.opengles.GL10;

import jp.ne.dorratix.ronji.API.Actor;
import jp.ne.dorratix.ronji.API.ActorSys;
import jp.ne.dorratix.ronji.API.Drawer;
import jp.ne.dorratix.ronji.API.MathFP;
import jp.ne.dorratix.ronji.API.SoundEffectManager;

public class A_BOSS1_KUNAI_OP extends Actor {
    A_BOSS1_KUNAI_OP(int ix,int iy,int direction,int speed){
        super(null, ix, iy, ActorList.a_kunai);
        point = 1000;
        life = 8;
        dir = direction;
        vx = MathFP.sin(dir) * speed;
        vy = MathFP.cos(dir) * speed;
        // Turns the 256-unit direction into negated degrees shifted left by 16; for example,
        // direction 64 gives -90 << 16.
        angle = -(int)(direction * (360.0f / 256)) << 16;
        count = 0;
        phase = 0;
        r = 0;
        collisionX /= 3;
        collisionY /= 3;
        sy = 0x14000;
        sx = 0x14000;
        // With r at 0, the bounds run exactly from 0 to the canvas size on each axis.
        ax = GameBase.canvasXFP + r;
        ay = GameBase.canvasYFP + r;
        SoundEffectManager.playSE(R.raw.se_shot01);
        ActorSys.linklast(ActorSys.seed_enemy,this);
    }
    @Override
    public void callback() {}
    @Override
    public boolean decLife(Actor who,int dec) { 
        // When ActorLib.decLife reports a kill, the item spawns at once, but the actor only ends
        // on its next move.
        if(ActorLib.decLife(this,dec)){
            new A_ITEM_POINT(x, y, 0, 0);
            isDeathState = true;
        }
        return isDeathState;
    }
    
    @Override
    public void move() {
        if(!isDeathState){
            switch(phase){
            case 0:
                // The bounds test runs before the move, so the bullet stops at the first position
                // found outside.
                if( (x < -r) | (x > ax) | (y < -r) | (y > ay)){
                    vy = vx = 0;
                    count = 30;
                    phase++;
                }
                x+=vx;
                y+=vy;
                break;
            case 1:
                count--;
                if(count <= 0)
                    end();
                break;
            case 2:
                phase++;
            case 3:
                if( (x < -r) | (x > ax) | (y < -r) | (y > ay))
                    vy = vx = 0;
                else{
                    x+=vx;
                    y+=vy;
                    angle += 30;
                }
                break;
            }
            ActorSys.CollisionMyship(this);
            ActorSys.CollisionMyshot(this);
        }
        else
            end();
    }
    @Override
    public void draw(GL10 gl) {
        // count is 0 in flight and counts down from 30 after the bullet stops, so only even values
        // draw, which makes it blink.
        if((count&1)==0)
            Drawer.drawActor(gl, this);
    }
}
