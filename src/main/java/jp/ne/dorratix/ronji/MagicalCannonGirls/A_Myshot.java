/*
 * Player's straight shot, built with no sideways speed and a scale set by PLL, timed from the
 * owning A_Myship's shottime and appended to the player-shot list. move advances it each frame and
 * removes it off screen or when the timer drops below zero. decLife spends life per hit, spawning
 * a flash each time.
 */
package jp.ne.dorratix.ronji.MagicalCannonGirls;

import javax.microedition.khronos.opengles.GL10;

import jp.ne.dorratix.ronji.API.Actor;
import jp.ne.dorratix.ronji.API.ActorSys;
import jp.ne.dorratix.ronji.API.Drawer;
import jp.ne.dorratix.ronji.API.TextureData;

public class A_Myshot extends Actor {
	final static TextureData shotTexture = ActorSys.texdata[ActorList.a_myshot1];
	public A_Myshot(final Actor SHIP, final int ix, final int iy, final int PLL) {	//自機ショット
		type = 0;
		perent = SHIP;
		x = ix;
		y = iy;
		time = ((A_Myship)perent).shottime;
		drawtype=0;
		life=PLL;
		// Scale is 18432 per PLL point, e.g. PLL 2 gives 36864 on both axes, and collisionX/Y
		// below scale the texture size by it.
		sx=sy = PLL*18432;	// X,Y方向拡大率
		td = shotTexture;
		dir=0;	//弾の発射方向
		vx=0;
		vy=65*64*1024;		//弾の初期Vx,Vy
		cA=cB=cG=cR=0x00010000;	//弾の色
		chrno=0;
		td.chrXmax=1;
		td.chrYmax=1;
		height =td.height;	//弾の縦幅
		width= td.width;	//弾の横幅
		collisionX = width*sx/2;
		collisionY =height*sy/2;
		r=60*64*256;	//接触判定距離
		ActorSys.linklast(ActorSys.seed_playerShot, this);
	}
	public void draw(GL10 gl) {	//自動描画
		Drawer.drawActorFast(gl,this);
	}
	public void callback(){	//弾の動作パターン
	}
	public void addV(final int vvx,final int vvy) {
		vx+=vvx;
		vy+=vvy;
		drawtype=1;//加速してるのでエフェクトは線形モード
	}
	public boolean decLife(final Actor other,final int power) {
		life-=power;		//引数分だけ生命ポイントを減らす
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

		if(y<-r | y>GameBase.canvasYFP+r | x<-r | x>GameBase.canvasXFP+r) delete();	//画面外消滅
		--time;	//タイマー
		if(time<0) end();
	}
}
