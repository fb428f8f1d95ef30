/*
 * A player homing shot that turns toward perent on each move, speeds up, and ends when its timer
 * runs out. If the target is lost, it flies straight until it leaves the canvas. Its lifetime
 * comes from the player's shottime, and its size comes from its life.
 */
package jp.ne.dorratix.ronji.MagicalCannonGirls;

import javax.microedition.khronos.opengles.GL10;

import jp.ne.dorratix.ronji.API.Actor;
import jp.ne.dorratix.ronji.API.ActorSys;
import jp.ne.dorratix.ronji.API.Drawer;
import jp.ne.dorratix.ronji.API.MathFP;
import jp.ne.dorratix.ronji.API.TextureData;

//******************************************************************************
//追尾誘導弾
//******************************************************************************
public class A_MyHoming extends Actor{
    final static TextureData myTexture = ActorSys.texdata[ActorList.a_myphoton];

    public A_MyHoming(Actor player,Actor perent, int x, int y, int life, int dir){
        this.perent=perent;
        time=((A_Myship)player).shottime;
        this.x=x;
        this.y=y;
        type=2;
        this.dir=dir;
        this.life=life;
        // Scale grows with life, so life 4 gives 0xC000, and the collision half-size is derived
        // from that scale.
        sy=sx=(life*0x3000);
        ay=ax=0;
        td=myTexture;
        td.chrYmax=2;
        td.chrXmax=2;
        height=this.td.height/2;
        width=this.td.width/2;
        chrno=0;

        cA=cB=cG=cR=0x10000;

        collisionX=width*sx/2;
        collisionY=height*sy/2;
        r=0x70000;			//半径
        ActorSys.linklast(ActorSys.seed_playerShot,this);
    }
    @Override public void draw(GL10 gl10){
        chrno=(chrno+1)&3;
        Drawer.drawActorFast(gl10,this);
    }
    @Override public boolean decLife(Actor player,int dmg) {
        life-=dmg;
        new A_MAZULEFLASH(x,y,0x10000);		//爆発エフェクト
        boolean ret=false;
        if(life<=0) {life=0;end();ret=true;}
        return ret;
    }

    @Override
    public void callback() {}

    @Override public void addV(int x,int y) { ax=x;ay=y;drawtype=1;}//相対座標移動の追加
    @Override public void move(){
        switch(phase){
        case 0:
            speed=0x2000;count=0x40000;phase++;
        case 1:
            if(perent!=null){
                radian=MathFP.atan(perent.x-x,perent.y-y);
                // Only the sign of this sine is used, to pick the turn direction. This also
                // overwrites r, which the constructor set as the radius.
                r=MathFP.sin(radian-dir);
            }else r=0;
            // The turn step is 0x60000 on the first move and rises by 0x20000 per move to the
            // 0x100000 cap on the sixth, so the shot turns harder the longer it flies.
            count+=0x20000;
            if(count>0x100000) count=0x100000;
            if(r>0) handle=count; else if(r<0) handle=-count; else handle=0;
            dir+=handle>>16;
            vx=MathFP.sin(dir)*speed/256;
            vy=MathFP.cos(dir)*speed/256;
            x+=vx+ax;y+=vy+ay;
            speed+=MCG.difficulty*30+160;
            if(perent==null) phase++;
            if(--time<0) end();
            break;
        case 2:x+=vx;y+=vy;
            if(	(y<0)|(y>GameBase.canvasYFP)
            |(x<0)|(x>GameBase.canvasXFP)	) delete();
        }
    }
}
