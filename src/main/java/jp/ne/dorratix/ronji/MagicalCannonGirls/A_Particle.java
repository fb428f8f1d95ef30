/*
 * Particle in the particle list that drifts at a fixed velocity set from dir and speed. Types 0 to
 * 2 all use the a_null texture at a quarter of its width. Only type 0 animates and ends after
 * stepping through its frames, and decLife always returns false.
 */
package jp.ne.dorratix.ronji.MagicalCannonGirls;

import javax.microedition.khronos.opengles.GL10;

import jp.ne.dorratix.ronji.API.Actor;
import jp.ne.dorratix.ronji.API.ActorSys;
import jp.ne.dorratix.ronji.API.Drawer;
import jp.ne.dorratix.ronji.API.MathFP;

public class A_Particle extends Actor {
	public A_Particle(final int ix, final int iy, final int dir, final int speed, final int typeNo) {	//弾のコンストラクタ
		super(null,ix,iy,ActorList.a_atf);
		//固有値の設定
		ActorSys.link(ActorSys.seed_particle,this);
		// active stays false while the fields are set up and is raised only at the end of the
		// constructor.
		active = false;
		r=0;	//接触判定距離
		type=typeNo;
		time = 0; //チェンジモーションタイマー

		vx=MathFP.sin(dir)*speed;
		vy=MathFP.cos(dir)*speed;		//弾を角度dirにspeedで飛ばします。
		sx = 131072;
		sy = 131072;// X,Y方向拡大率
		
		switch(type){
		case 0:
			td = ActorSys.texdata[ActorList.a_null];
			chrno=0;
			height = td.height;
			width = td.width/4;
			break;
		case 1:
			td = ActorSys.texdata[ActorList.a_null];
			chrno=0;
			height = td.height;
			width = td.width/4;
			break;
		case 2:
			td = ActorSys.texdata[ActorList.a_null];
			chrno=0;
			height = td.height;
			width = td.width/4;
			break;
		default:
			break;
		}
		active = true;
		
	}

	@Override
	public void draw(GL10 gl) {Drawer.drawActorFast(gl,this);}	//自動描画
	
	@Override
	public void callback(){	//弾の動作パターン
	}

	@Override
	public boolean decLife(final Actor other,final int power) {
		return false;
	}

	@Override
	public void move() {
	
		x += vx;	//x座標にvx(速度x成分を足す)
		y += vy;
		switch(type){
		case 0:
			time++; //チェンジモーションタイマー
			// chrno advances every third frame and the particle ends when it passes 4, about 15
			// frames after creation.
			if(time>2) {chrno++;time=0;}
			if(chrno>4) end();
			break;
		default:
			break;
		}
	}

}
