/*
 * Enemy driven by the AS sequencer over patternSequence. Each frame while alive it runs the
 * sequence, applies velocity and checks contact with the player's ship and shots; it ends once in
 * the death state. When ActorLib.decLife reports a kill it drops an A_ITEM whose kind comes from
 * MathFP.rand(6).
 */
package jp.ne.dorratix.ronji.MagicalCannonGirls;

import javax.microedition.khronos.opengles.GL10;

import jp.ne.dorratix.ronji.API.Actor;
import jp.ne.dorratix.ronji.API.ActorSys;
import jp.ne.dorratix.ronji.API.Drawer;
import jp.ne.dorratix.ronji.API.MathFP;

public class A_PATTERN extends Actor {

	//動作シーケンス
	final static int[] patternSequence = {
		12, 120, 800, 38, 30, 240, 400, 48, 10,
		38, 30, 0, 0, 38, 30, 0, 800,
		38, 30, 480, 800, 38, 30, 480, 0,
		49, 0
	};
	
	A_PATTERN(final int ix,final int iy, final int type, final int p) {	//コンストラクタ
		super(null,ix,iy,ActorList.a_null);
		this.type = type;
		life = 8;
		r= MathFP.toFP(35);
		point = 1000;
		AS.init(this, patternSequence);
		ActorSys.linklast(ActorSys.seed_enemy, this);
	}

	@Override
	public void draw(GL10 gl) {Drawer.drawActorFast(gl,this);}	//自動描画

	@Override
	public void callback(){	//弾の動作パターン
	}
	@Override
	public boolean decLife(final Actor other,final int power) {
		if(ActorLib.decLife(this, power))	new A_ITEM(x, y, MathFP.rand(6), 0);
		return isDeathState;
	}

	public void move(){	//NPCの動作オペコード群
		if(!isDeathState) {
			AS.sequencer(this);
			ActorLib.calcV(this);
			ActorSys.CollisionMyship(this);
			ActorSys.CollisionMyshot(this);
		}else {
			end();
		}
	}

}
