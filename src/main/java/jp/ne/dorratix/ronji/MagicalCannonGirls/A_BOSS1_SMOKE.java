/*
 * Plays a smoke animation that stays in place, steps through cells of a 4 by 4 sheet, and ends
 * after its last cell.
 */
package jp.ne.dorratix.ronji.MagicalCannonGirls;

import javax.microedition.khronos.opengles.GL10;

import jp.ne.dorratix.ronji.API.Actor;
import jp.ne.dorratix.ronji.API.ActorSys;
import jp.ne.dorratix.ronji.API.Drawer;

public class A_BOSS1_SMOKE extends Actor{
    A_BOSS1_SMOKE(int ix,int iy,int aj){
        super(null,ix,iy, ActorList.a_smoke);
        ActorSys.link(ActorSys.seed_particle,this);
        // aj is the number of frames each cell is held; move reloads count from time whenever
        // count runs out.
        time = aj;
        thisCollision = false;
        chrno = 0;
        td.chrXmax = 4;
        td.chrYmax = 4;
        td.chrmax = 8;
        td.cwidth = td.width / td.chrXmax;
        height = td.height / td.chrYmax;
        width = td.width / td.chrXmax;
        sx = 0x40000;
        sy = 0x60000;
        collisionX = collisionY = 0;
        active = true;
    }
    public void callback(){}
    public boolean decLife(Actor p,int power){return false;}
    public void move(){
        count--;
        if(count <= 0){
            count = time;
            chrno++;
            // The actor ends once chrno passes 8, so cells up to 8 are shown; with an aj of 3,
            // each one lasts three frames.
            if(chrno >td.chrmax)
                end();
        }
    }
    public void draw(GL10 gl){Drawer.drawActorFast(gl,this);}
}
