/*
 * An enemy that launches upward at a speed set by difficulty and then follows one of five action
 * sequences. The constructor picks the sequence from typ and links the actor into the enemy list.
 * Each move runs AS.sequencer before ActorLib.calcV, so the sequence sets velocity before it is
 * applied. The move then checks collisions against the player ship and the player's shots. Once
 * isDeathState is set, the next move calls end.
 */
package jp.ne.dorratix.ronji.MagicalCannonGirls;

import javax.microedition.khronos.opengles.GL10;

import jp.ne.dorratix.ronji.API.Actor;
import jp.ne.dorratix.ronji.API.ActorSys;
import jp.ne.dorratix.ronji.API.Drawer;

//******************************************************
// 黒い殺意のぬいぐるみ
//******************************************************
public class A_KURU extends Actor{

    A_KURU(int ix,int iy,int typ, int para) {
        super(null,ix,iy,ActorList.a_fireworks);
        type=typ;
        param=para;

        life=4;
        point=1000;
        sx=sy=0x10000;
        collisionX=collisionX/65536*sx;
        collisionY=collisionY/65536*sy;

        vx=0;
        // The minus binds before the shift. With difficulty 0, vy is -11<<16, and each difficulty
        // step adds 2<<16 of upward speed.
        vy=-(11+MCG.difficulty*2)<<16;

        // A typ outside 0 to 4 skips AS.init, so the actor gets no sequence.
        switch(typ){
        case 0:
            AS.init(this,asq0);
            break;
        case 1:
            AS.init(this,asq1);
            break;
        case 2:
            AS.init(this,asq2);
            break;
        case 3:
            AS.init(this,asq3);
            break;
        case 4:
            AS.init(this,asq4);
            break;
        }
        ActorSys.link(ActorSys.seed_enemy, this);
    }

    @Override
    public void draw(GL10 gl10){
        Drawer.drawActor(gl10,this);
    }

    @Override
    public boolean decLife(Actor player,int dmg) {
        // param selects the drop. A nonzero value is passed on as the A_ITEM kind, and zero drops
        // a power and point item.
        if (ActorLib.decLife(this,dmg)) {
            if(param!=0) new A_ITEM	(x,y,param,0);			//特殊アイテムなら
            else		 new A_ITEM_POINT	(x,y,0,0);		//パワー＆ポイントアイテム
        }
        return isDeathState;
    }

    @Override
    public void callback() {}

    @Override
    public void move() {
        if (!isDeathState) {
            AS.sequencer(this);
            ActorLib.calcV(this);
            angle+=0x100000;		//回転
            ActorSys.CollisionMyship(this);
            ActorSys.CollisionMyshot(this);
        }else{
            end();
        }
    }

    //敵の動作列
    static final int[] asq0 = {
            14,0,0xFFF70000,
            15,0,0xFFFFC000,3,90,0
    };

    static final int[] asq1 = {
            14,0x000A0000,0xFFFD0000,
            15,0x00006000,0xFFFFA000,3,50,0
    };

    static final int[] asq2 = {
            14,0xFFF60000,0xFFFD0000,
            15,0xFFFFA000,0xFFFFA000,3,50,0
    };

    static final int[] asq3 = {
            12,200,832,48,1,35,40,740,35,40,40,
            35,440,40,35,440,740,
            49,
            35,40,740,35,240,400,35,512,400,0
    };

    static final int[] asq4 = {
            12,280,832,48,1,35,440,740,35,440,40,
            35,40,40,35,40,740,
            49,
            35,440,740,35,240,400,35,-32,400,0
    };
};
