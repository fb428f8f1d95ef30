/*
 * Spawns an A_BOSS1_KAENHOUSHA at its own position every 15 frames, param times in all, then ends;
 * it draws nothing itself.
 */
package jp.ne.dorratix.ronji.MagicalCannonGirls;

import javax.microedition.khronos.opengles.GL10;

import jp.ne.dorratix.ronji.API.Actor;
import jp.ne.dorratix.ronji.API.ActorSys;

public class A_BOSS1_KAENHOUSHAS extends Actor {
    A_BOSS1_KAENHOUSHAS(Actor perent,int kai){
        super(perent, perent.x, perent.y, ActorList.a_null);
        thisCollision = false;
        x = perent.x;
        y = perent.y;
        this.param = kai;
        ActorSys.link(ActorSys.seed_particle,this);
    }
    @Override
    public void callback() {}
    @Override
    public boolean decLife(Actor who,int dec) { return false; }
    
    @Override
    public void move() {
        switch(phase){
        case 0:
            phase ++;
        case 1:
            new A_BOSS1_KAENHOUSHA(this);
            time = 15;
            phase++;
        case 2:
            time--;
            // time is set to 15 and decremented in the same frame as the spawn. A kai of 3
            // therefore spawns at frames 0, 15 and 30 and ends at frame 44.
            if(time==0){
                param--;
                if(param != 0)
                    phase = 1;
                else
                    end();
            }
            break;
        }
    }
    @Override
    public void draw(GL10 gl) {}
}
