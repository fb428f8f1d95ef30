/*
 * Enemy that runs beamSequence through the AS sequencer, moves by its velocity and checks contact
 * with the player's ship and shots. It ends when dead or once y drops below -0x400000. callback
 * reads the next sequence entry and, for value 0, fires a spread of three homing lasers.
 */
package jp.ne.dorratix.ronji.MagicalCannonGirls;

import javax.microedition.khronos.opengles.GL10;

import jp.ne.dorratix.ronji.API.Actor;
import jp.ne.dorratix.ronji.API.ActorSys;
import jp.ne.dorratix.ronji.API.Drawer;
import jp.ne.dorratix.ronji.API.MathFP;

public class A_ROBO_BEAM1 extends Actor {

	//動作シーケンス
	final static int[] beamSequence = {
		14, 0, -1327104,
		15, 0, 49152,
		3, 15,
		63, R.raw.se_pad,
		65, 0,
		3, 8,
		15, 0, 0,
		14, 0, 0,
		3, 30,
		15, 0, -40960,
		3, 60,
		0,
	};

	A_ROBO_BEAM1(final int ix,final int iy,final int typ, final int para) {	//コンストラクタ
		super(null,ix,iy,ActorList.a_queenmansa);
		type = typ;
		param = para;

		life = MCG.difficulty*10 + 100 + MCG.shotpower;
		life = 10000;
		r=MathFP.toFP(35);
		point = 1000;
		AS.init(this, beamSequence);
		reverse = 2;
		dir=0x800000;
		sx = sy = 73728;	// X,Y方向拡大率

		collisionX = collisionX/0x10000*sx;
		collisionY = collisionY/0x10000*sy;

		ActorSys.linklast(ActorSys.seed_enemy, this);
	}

	public void draw(GL10 gl) {Drawer.drawActorFast(gl,this);};	//自動描画

	public void callback(){	//NPCの攻撃オペコード群
		// asqp advances past the entry whether or not it matches a case.
		switch(asq[asqp++]){
		case 0:
			// The lasers start at (x, y-0xA0000) and at x minus or plus 0x150000 with y-0x150000,
			// taking third arguments 0, -20 and 20; all share the fourth argument 15+2*difficulty.
			new A_BOSS5_HOMINGLASER2(
				this,
				x,y-0xA0000,
				0,
				15+2*MCG.difficulty
			);
			new A_BOSS5_HOMINGLASER2(
				this,
				x-0x150000,y-0x150000,
				-20,
				15+2*MCG.difficulty
			);
			new A_BOSS5_HOMINGLASER2(
				this,
				x+0x150000,y-0x150000,
				20,
				15+2*MCG.difficulty
			);
			break;
		}
	}

	public boolean decLife(final Actor other,final int power) {
		ActorLib.decLife(this, power);
		return isDeathState;
	}

	public void move(){	//NPCの動作オペコード群
		if(!isDeathState) {
			AS.sequencer(this);
			ActorLib.calcV(this);
			ActorSys.CollisionMyship(this);
			ActorSys.CollisionMyshot(this);
			if(y<-0x400000){
				end();
			}
		}else {
			end();
		}
	}

}
