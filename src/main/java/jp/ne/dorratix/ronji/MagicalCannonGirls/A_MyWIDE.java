/*
 * Player wide-beam shot fired at angle dr. The constructor sizes it from PLL, sets velocity from
 * the sine and cosine of dir times speed, takes its timer from the owning A_Myship and appends it
 * to the player-shot list. move advances it until it leaves the screen margin or the timer runs
 * out, setDIR re-aims it in flight, and decLife ends it once hits use up life.
 */
package jp.ne.dorratix.ronji.MagicalCannonGirls;

import javax.microedition.khronos.opengles.GL10;

import jp.ne.dorratix.ronji.API.Actor;
import jp.ne.dorratix.ronji.API.ActorSys;
import jp.ne.dorratix.ronji.API.Drawer;
import jp.ne.dorratix.ronji.API.MathFP;
import jp.ne.dorratix.ronji.API.TextureData;

public class A_MyWIDE extends Actor {
	static final TextureData wideTexture = ActorSys.texdata[ActorList.a_myshot2];
	public A_MyWIDE(final Actor SHIP,final int ix, final int iy, final int PLL, final int dr) {	//自機ビームレーザー(ワイドビーム)
		perent = SHIP;
		type = 1;
		x = ix;
		y = iy;
		time = ((A_Myship)perent).shottime;
		drawtype=0;
		life=PLL;
		// Scale grows by 16384 per PLL point from an offset of -32768, so PLL 4 gives 32768 and
		// PLL 6 gives 65536 on both axes.
		sx=sy = PLL*16384-32768;	// X,Y方向拡大率
		td = wideTexture;
		dir=dr;	//弾の発射方向
		speed=60;		//弾のスピード
		vx=MathFP.sin(dir)*speed;
		vy=MathFP.cos(dir)*speed;		//弾を角度dirにspeedで飛ばします。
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

	/******************
	 *	弾の進行方向を変更する
	 ******************/
	void setDIR(final int dr, final int spd){
		dir=dr;
		speed=spd;
		vx=MathFP.sin(dir)*speed;
		vy=MathFP.cos(dir)*speed;
	}

	@Override
	public void addV(final int vvx, final int vvy) {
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
	public void callback(){	//弾の動作パターン
	}

	public void move(){	//弾の移動パターン
		x += vx;	//x座標にvx(速度x成分を足す)
		y += vy;
		if(y<-r | y>GameBase.canvasYFP+r|x<-r | x>GameBase.canvasXFP+r) delete();	//画面外消滅
		--time;	//タイマー
		if(time<0) end();
	}

	public void draw(GL10 gl) {	//自動描画
		Drawer.drawActorFast(gl,this);
	}

}
