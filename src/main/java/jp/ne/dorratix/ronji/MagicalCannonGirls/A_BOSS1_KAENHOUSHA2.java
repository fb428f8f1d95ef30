/*
 * Shows a spinning circle effect at its parent's position that grows, waits, fires a burst of
 * A_BOSS1_HOUROKUDAMA_OP shots, then shrinks away and ends. move calls mahoujin every frame for
 * size and spin, then steps a phase machine whose cases fall through into each other. count, set
 * from kai, sets the size of the burst, and each shot is handed the same velocity.
 */
package jp.ne.dorratix.ronji.MagicalCannonGirls;

import javax.microedition.khronos.opengles.GL10;

import jp.ne.dorratix.ronji.API.Actor;
import jp.ne.dorratix.ronji.API.ActorSys;
import jp.ne.dorratix.ronji.API.Drawer;
import jp.ne.dorratix.ronji.API.MathFP;
import jp.ne.dorratix.ronji.API.SoundEffectManager;

public class A_BOSS1_KAENHOUSHA2 extends Actor {
    A_BOSS1_KAENHOUSHA2(Actor perent, int kai){
        super(perent, perent.x, perent.y, ActorList.a_mahoujin01);
        thisCollision = false;
        this.count = kai;
        time = 1;
        thisCollision = false;
        myshipCollision = false;
        ActorSys.link(ActorSys.seed_enemy,this);
    }
    @Override
    public void callback() {}
    @Override
    public boolean decLife(Actor who,int dec) { return false; }
    
    /**
     * Changes px by py each frame, held within 0 to 0x38000, and spins rz by rx. rx speeds up by
     * 0x3000 each frame, up to 0x100000. Phase 0 sets py to 0x1000 and phase 7 sets it to -0x1000,
     * so a full grow at 0x1000 takes 56 frames.
     */
    private void mahoujin(){
        px += py;
        if(px > 0x38000) px = 0x38000;
        if(px < 0) px = 0;
        rz += rx;
        rx += 0x3000;
        if(rx > 0x100000) rx = 0x100000;
    }
    @Override
    public void move() {
        mahoujin();
        switch(phase){
        case 0:
            phase++;
            time = 25;
            rx = 0x3000;
            py = 0x1000;
            SoundEffectManager.playSE(R.raw.se_blackhole);
        case 1:
            time--;
            if(time < 0) phase++;
            break;
        case 2:
            phase++;
            // The angle conversion in A_BOSS1_KUNAI_OP uses 256 direction units per turn, so 128
            // is a half turn. This actor never adds vx and vy to its own position; they are only
            // passed to the shots.
            dir = 128;
            speed = MCG.difficulty * 4 + 50;
            vx = MathFP.sin(dir) * speed;
            vy = MathFP.cos(dir) * speed;
        case 3:
            phase++;
            time = 7;
        case 4:
            time--;
            if(time < 0) {
                SoundEffectManager.playSE(R.raw.se_kaze03);
                phase++;
            }
            break;
        case 5:
            phase++;
            time = 2;
        case 6:
            time--;
            if(time <= 0) {
                // Phase 5 reloads time to 2 and this case fires when it reaches 0, so one shot
                // goes out every two frames. count drops before the test, so a kai of 5 gives 4
                // shots.
                count--;
                if(count != 0){
                    new A_BOSS1_HOUROKUDAMA_OP(this, vx, vy, 1, 0x50000);
                    phase--;
                } else
                    phase++;
            }
            break;
        case 7:
            phase++;
            time = 25;
            py = -0x1000;
        case 8:
            time--;
            if(time < 0) {
                end();
            }
            break;
        }
    }
    @Override
    public void draw(GL10 gl) {
        Drawer.drawTextureTD(gl,td, x, y,px, rz, px / 3);
    }
}
