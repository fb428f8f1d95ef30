/*
 * An enemy laser bolt: a straight segment that starts at its parent's position plus an offset,
 * moves at a fixed velocity along dir, and damages the player when the segment touches the
 * player's circle. The unit vector from MathFP.sinx and cosx is scaled once by speed for velocity
 * and once by len for the segment length kept in dx and dy.
 */
package jp.ne.dorratix.ronji.MagicalCannonGirls;

import javax.microedition.khronos.opengles.GL10;

import jp.ne.dorratix.ronji.API.Actor;
import jp.ne.dorratix.ronji.API.ActorSys;
import jp.ne.dorratix.ronji.API.Drawer;
import jp.ne.dorratix.ronji.API.MathFP;

//******************************************************************************
//レーザー
//******************************************************************************
public class A_LASER	extends	Actor{
    int x1,x2,y1,y2;

    A_LASER(Actor perent
            , int 	dx, int dy, int type, int dir, int speed, int len)
    {
        super(perent,perent.x,perent.y,ActorList.a_null);
        this.x+=dx;
        this.y+=dy;
        this.thisCollision=false;
        this.width=14;
        this.time=0;
        this.type=type;
        this.dir=dir;
        this.speed=speed;
        this.dx=MathFP.sinx(dir);
        this.dy=MathFP.cosx(dir);
        vx=	this.dx*speed;
        vy=	this.dy*speed;
        this.dx*=len;
        this.dy*=len;

        this.texid=ActorSys.texdata[34+type].texture_id;
        ActorSys.link(ActorSys.seed_enemyShot,this);
    }

    @Override
    public void draw(GL10 gl10){
        if(draw) Drawer.drawP1P2(gl10,texid
                ,x1,y1,x2,y2,width/2,0,0x10000);
    }

    @Override
    public boolean decLife(Actor player,int dmg) {
        return isDeathState;
    }

    @Override
    public void callback() {}

    private void hitcheck(){
        A_Myship player=(A_Myship)ActorSys.player1;
        if(player!=null && player.active){
            // Endpoints and the player position are reduced to whole pixels, and the hit radius is
            // the full width, 14, while draw passes width/2.
            if(ActorLib.SegmentHitCircle(
                    x1>>16, y1>>16,			//線分の端点
                    x2>>16, y2>>16,
                    MCG.myX>>16, MCG.myY>>16, width)){
                player.decLife(null,1);
                life--;
            }
        }
    }

    @Override
    public void move(){
        if(perent==null){
            end();
            isDeathState = true;
        }
        // The segment is built from the position before this move's step, so hitcheck tests the
        // same segment that draw shows.
        x1=x;
        y1=y;
        x2=x+this.dx;
        y2=y+this.dy;
        x+=vx;
        y+=vy;
        if(!isDeathState){
            hitcheck();
            // The off-screen test starts on the 11th move, so a bolt spawned near an edge is not
            // removed at once.
            if(++time > 10)	{		//出現直後以外は画面外に出たら消す
                if (screenout()) end();
            }
        }else{
            end();
        }
    }
}
