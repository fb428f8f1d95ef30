/*
 * Player beam-laser shot, sized from PLL, timed by the owning A_Myship's shottime and appended to
 * the player-shot list. move advances it by (vx, vy) each frame until it leaves the screen margin
 * or its timer runs out. Each hit through decLife lowers life and shrinks the drawn scale to
 * match.
 */
package jp.ne.dorratix.ronji.MagicalCannonGirls;

import javax.microedition.khronos.opengles.GL10;

import jp.ne.dorratix.ronji.API.Actor;
import jp.ne.dorratix.ronji.API.ActorSys;
import jp.ne.dorratix.ronji.API.Drawer;
import jp.ne.dorratix.ronji.API.TextureData;

public class A_MyLaser extends Actor {
	static final TextureData laserTexture = ActorSys.texdata[ActorList.a_beam_b];
	public A_MyLaser(Actor SHIP,int ix, int iy, int PLL) {	//自機ビームレーザー
		type = 3;
		x = ix;
		y = iy;
		perent = SHIP;
		// Casts perent to A_Myship, so SHIP must be one; time counts down in move and the shot
		// ends once it drops below zero.
		time = ((A_Myship)perent).shottime;
		td = laserTexture;
		drawtype=0;
		life=PLL;
		// For PLL 1 this gives sx 0x3000+0x6A4 = 13988 and sy 0x30000+0x1B58 = 203608; each extra
		// point adds 1700 and 7000, and decLife reapplies the same formula to the remaining life.
		sx = 0x00003000+0x000006A4*(PLL);	// X,Y方向拡大率
		sy = 0x00030000+0x00001B58*PLL;	// X,Y方向拡大率
		dir=0;	//弾の発射方向
		vx=0;
		vy=80*64*1024;		//弾の初期Vx,Vy
		cA=cB=cG=cR=0x00010000;	//弾の色
		chrno=0;
		td.chrXmax=1;
		td.chrYmax=1;
		height =td.height;	//弾の縦幅
		width= td.width;	//弾の横幅
		collisionX = width*sx/2;
		collisionY =height*sy/3;
		r=60*64*256;	//接触判定距離
		ActorSys.linklast(ActorSys.seed_playerShot, this);

	}
	public void addV(int vvx,int vvy) {
		vx+=vvx;
		vy+=vvy;
		drawtype=1;//加速してるのでエフェクトは線形モード
	}
	public void callback(){	//弾の動作パターン
	}
	public boolean decLife(final Actor other,final int power) {
		life-=power;		//引数分だけ生命ポイントを減らす
		sx = 0x00003000+0x000006A4*(life);	// X,Y方向拡大率
		sy = 0x00030000+0x00001B58*life;	// X,Y方向拡大率
		new A_MAZULEFLASH(x, y, 65536);
		if(life<=0) {
			life=0;
			end();
			return true;
		}
		return false;
	}


	public void move(){	//弾の移動パターン
		x += vx;	//x座標にvx(速度x成分を足す)
		y += vy;
		if(y<-r | y>GameBase.canvasYFP+r|x<-r | x>GameBase.canvasXFP+r) delete();	//画面外消滅
		--time;	//タイマー
		if(time<0){end();return;};
	}

	public void draw(GL10 gl) {Drawer.drawActorFast(gl,this);}	//自動描画

}
