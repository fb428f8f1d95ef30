/*
 * A beam that stays attached to its parent at offset ox, oy and extends along dir. It runs a timed
 * cycle: a blinking warm-up, a solid firing period of param moves, and a blinking tail before it
 * ends. Each move rebuilds the segment from the parent's current position, so the beam follows a
 * moving parent, and it ends once the parent is null or inactive. Only the firing and tail phases
 * call hitcheck, which damages the player when the segment touches a circle of radius width around
 * the player.
 */
package jp.ne.dorratix.ronji.MagicalCannonGirls;

import javax.microedition.khronos.opengles.GL10;

import jp.ne.dorratix.ronji.API.Actor;
import jp.ne.dorratix.ronji.API.ActorSys;
import jp.ne.dorratix.ronji.API.Drawer;
import jp.ne.dorratix.ronji.API.MathFP;
import jp.ne.dorratix.ronji.API.SoundEffectManager;

//******************************************************************************
//波動砲（集束ビーム）
//	dx=width_max;
//	dy=width_speed;
//	ox=offset_x;oy=offset_y;
//******************************************************************************
public class A_LASERBEAM	extends	Actor{
    int x1,x2,y1,y2;

    A_LASERBEAM(Actor perent
            ,int offx,int offy	//親との相対位置
            ,int 	type
            ,int times
            ,int widthspeed,int widthmax
            ,int dir) {
        super(perent,perent.x,perent.y,ActorList.a_null);
        this.thisCollision=false;
        this.dir=dir;
        this.param=times;
        dy=widthspeed;
        dx=widthmax;
        ox=offx;
        oy=offy;
        width=0;
        time=0;
        texid=ActorSys.texdata[34+type].texture_id;
        SoundEffectManager.playSE(R.raw.se_clover);
        ActorSys.link(ActorSys.seed_particle,this);
    }

    @Override
    public void draw(GL10 gl10){
        if(draw) Drawer.drawP1P2(gl10,texid
                ,x1,y1,x2,y2,width,0,0x10000);
    }

    @Override
    public boolean decLife(Actor player,int dmg) {
        return isDeathState;
    }

    @Override
    public void callback() {}

    private void hitcheck(){
        A_Myship player=(A_Myship)ActorSys.player1;
        if(player!=null){
            if(ActorLib.SegmentHitCircle(
                    x1>>16, y1>>16,			//線分の端点
                    x2>>16, y2>>16,
                    MCG.myX>>16, MCG.myY>>16,width)){
                player.decLife(null,1);
                life--;
            }
        }
    }

    /**
     * width grows by dy on each call and is capped at dx. For example, dy 3 and dx 10 give 3, 6,
     * 9, 10, 10.
     */
    private void laserwidth()		//ビームの太さ
    {
        width+=dy;
        if(width>dx) width=dx;
    }


    @Override public void move(){
        if(perent==null || !perent.active) {
            end();
        }else{
            //寄り付く親
            x1=perent.x+ox;
            y1=perent.y+oy;
            // speed serves as the beam length. It grows by 54 on each warm-up move, 756 in total
            // over the 14 warm-up moves, and stays fixed afterwards.
            x2=x1+MathFP.sin(dir)*speed;
            y2=y1+MathFP.cos(dir)*speed;

            if(!isDeathState) {
                switch(phase){
                case 0:	count=14;phase++;
                // Phase 0 falls through, so count runs 13 down to 0 over 14 moves, and the beam is
                // drawn only on even counts, blinking every other move.
                case 1:	if(--count<=0) phase++;
                    if((count&1)==0) draw=true;else draw=false;
                    laserwidth();speed+=54;break;
                case 2:	count=param;phase++;
                    draw=true;
                case 3:	if(--count<=0) phase++;
                    hitcheck();break;
                case 4:	count=14;phase++;
                case 5:	if(--count<=0) phase++;
                    if((count&1)==0) draw=true;else draw=false;
                    laserwidth();hitcheck();break;
                case 6:	end();break;
                }
            }else{
                end();
            }
            time++;
        }
    }
}
