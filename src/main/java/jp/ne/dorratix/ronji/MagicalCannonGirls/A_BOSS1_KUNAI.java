/*
 * Follows its parent and fires fans of three A_BOSS1_KUNAI_OP aimed at the player, drawing nothing
 * itself. It ends at once if the parent is null or inactive.
 */
package jp.ne.dorratix.ronji.MagicalCannonGirls;

import javax.microedition.khronos.opengles.GL10;

import jp.ne.dorratix.ronji.API.Actor;
import jp.ne.dorratix.ronji.API.ActorSys;
import jp.ne.dorratix.ronji.API.MathFP;

public class A_BOSS1_KUNAI extends Actor {
    A_BOSS1_KUNAI(Actor perent){
        super(perent, perent.x, perent.y, ActorList.a_null);
        thisCollision = false;
        // Shot speed rises with difficulty: 18 at difficulty 0, 30 at difficulty 2.
        speed = MCG.difficulty * 6 + 18;
        ActorSys.link(ActorSys.seed_particle,this);
    }
    @Override
    public void callback() {}
    @Override
    public boolean decLife(Actor who,int dec) { return false; }
    
    @Override
    public void move() {
        if(perent == null)
            end();
        else if(!perent.active)
            end();
        else{
            x = perent.x;
            y = perent.y;
            switch(phase){
            case 0:
                // type counts the volleys left, difficulty + 3, so difficulty 0 gives three
                // volleys of three shots.
                type = MCG.difficulty + 3;
                phase++;
            case 1:
                // Each volley is re-aimed from the parent's current position, and the outer shots
                // sit 15 direction units to either side.
                dir = MathFP.atan(MCG.myX - x, MCG.myY - y);
                new A_BOSS1_KUNAI_OP(x,y,dir-15,speed);
                new A_BOSS1_KUNAI_OP(x,y,dir,speed);
                new A_BOSS1_KUNAI_OP(x,y,dir+15,speed);
                time = 6;
                phase++;
            case 2:
                time--;
                // time is decremented in the frame it is set, so volleys come six frames apart.
                if(time == 0){
                    type--;
                    if(type!=0)
                        phase = 1;
                    else
                        end();
                }
                break;
            }
        }
    }
    @Override
    public void draw(GL10 gl) {}
}
