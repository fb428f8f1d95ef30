/*
 * A magic circle that opens, rotates, and then fires a beam from its centre. It follows the parent
 * at offset ox, oy when there is one. move steps through timed phases: the tip extends for 20
 * moves and then 4 more, the beam widens toward delta and hits for time moves, and then it narrows
 * for 10 moves while the circle shrinks before ending. mahoujin animates the circle at the end of
 * every move.
 */
package jp.ne.dorratix.ronji.MagicalCannonGirls;

import javax.microedition.khronos.opengles.GL10;

import jp.ne.dorratix.ronji.API.Actor;
import jp.ne.dorratix.ronji.API.ActorSys;
import jp.ne.dorratix.ronji.API.Drawer;
import jp.ne.dorratix.ronji.API.MathFP;
import jp.ne.dorratix.ronji.API.SoundEffectManager;

//******************************************************************************
//ビーム砲（集束ビーム）
//******************************************************************************
public class A_MAHOU	extends	Actor{
    int x1,x2,y1,y2;

    A_MAHOU(Actor perent
            ,int offx,int offy	//親との相対位置
            ,int 	tex	//ビーム以外の画像
            ,int 	dir
            ,int	speed
            ,int	time
            ,int	x_end
    ) {
        super(perent,offx,offy,ActorList.a_mahoujin01);

        // Without a parent, offx and offy are taken as the absolute position and the offsets are
        // zeroed.
        if(perent!=null){
            x=perent.x;
            y=perent.y;
            ox=offx;
            oy=offy;
        }else{
            x=offx;
            y=offy;
            oy=ox=0;
        }

        this.dir=dir;
        this.speed=speed;
        this.time=time;
        // delta holds the maximum beam width that beamwidth clamps to.
        this.delta=x_end;
        this.texid=ActorSys.texdata[tex].texture_id;
        width=0;
        px=0;
        collisionY=collisionX=0;

        life=200;
        r=0x800000;

        ActorSys.link(ActorSys.seed_enemy,this);
    }

    @Override public void draw(GL10 gl10){
        Drawer.drawTextureTD(gl10,td,x,y,px,rz,px/3);					//魔法陣
        Drawer.drawP1P2(gl10,texid,x,y,x2<<16,y2<<16,width/2,0,0x10000);		//ビーム描画
    }

    @Override public boolean decLife(Actor player,int dmg) {
        return isDeathState;
    }

    @Override public void callback() {}

    private void mahoujin(){
        // px, the circle scale, moves by py and is clamped to 0 through 0x30000. At py 0x1000 it
        // reaches full size in 48 moves. rz advances by rx, which speeds up by 0x3000 per move up
        // to 0x100000.
        px+=py;
        if(px>0x30000) px=0x30000;
        if(px<0) px=0;
        rz+=rx;rx+=0x3000;
        if(rx>0x100000) rx=0x100000;
    }

    private void beamwidth(int wi){
        width+=wi;
        if(width>delta) width=delta;
        if(width<0) width=0;
    }
    /**
     * The beam start tracks the actor in whole pixels, while dx and dy accumulate the per-move
     * velocity, so the tip moves further from the start on each move.
     */
    private void beamlength(){
        x1=x>>16;
        y1=y>>16;
        dx+=vx;
        dy+=vy;
        x2=x1+dx;
        y2=y1+dy;
        // The tip stops advancing once it passes x -384 or 768, or y -256 or 1024, because the
        // velocity is zeroed.
        if(x2<-480/5*4 || x2>480/5*8)	{vx=vy=speed=0;}
        if(y2<-320/5*4 || y2>640/5*8)	{vx=vy=speed=0;}
    }
    private void hitcheck(){
        A_Myship player=(A_Myship)ActorSys.player1;
        if(player!=null){
            if(ActorLib.SegmentHitCircle(
                    x1, y1,			//線分の端点
                    x2, y2,
                    MCG.myX/65536, MCG.myY/65536,width/2)){
                player.decLife(null,1);
                life--;
            }
        }
    }

    @Override public void move(){
        if(perent!=null) {
            x=perent.x+ox;
            y=perent.y+oy;
        }
        if(!isDeathState){
            switch(phase){
            case 0:
                count=20;phase++;
                rx=0x3000;py=0x1000;
                // Dividing by 65536 gives the tip velocity in whole pixels, which matches the
                // pixel coordinates used in beamlength and hitcheck.
                vx=MathFP.sin(dir)*speed/65536;
                vy=MathFP.cos(dir)*speed/65536;
                x1=x2=x/65536;
                y1=y2=y/65536;
                SoundEffectManager.playSE(R.raw.se_blackhole);
            case 1:
                width=3;
                if(--count<=0) phase++;beamlength();
                break;
            case 2:						//魔法陣消えてビーム出す
                count=4;phase++;
            case 3:
                if(--count<=0) phase++;beamlength();break;
            case 4:						//ビーム広がり保持
                count=time;phase++;
                SoundEffectManager.playSE(R.raw.se_kaze03);
            case 5:
                // Widening by 8 per move with delta 40 reaches full width on the fifth move.
                if(--count<=0) phase++;beamwidth(8);beamlength();hitcheck();break;
            case 6:						//ビーム戻り
                count=10;py=-0x3000;phase++;
            case 7:
                if(--count<=0) phase++;beamwidth(-8);beamlength();break;
            case 8:
                end();
            }
        }else{
            end();
        }
        mahoujin();
    }
}
