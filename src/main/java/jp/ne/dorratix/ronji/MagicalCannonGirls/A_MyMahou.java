/*
 * Player magic-circle beam that sits on its owner's position and grows for 101 frames, deleting
 * enemy shots within a radius of its length, then shrinks for a few frames and ends. move drives
 * both phases and rebuilds the hit box from width and height. checkCollision cuts height at the
 * struck target. decLife never lowers life; it only counts hits on the other actor and spawns a
 * flash on every eighth.
 */
package jp.ne.dorratix.ronji.MagicalCannonGirls;

import javax.microedition.khronos.opengles.GL10;

import jp.ne.dorratix.ronji.API.Actor;
import jp.ne.dorratix.ronji.API.ActorSys;
import jp.ne.dorratix.ronji.API.Drawer;
import jp.ne.dorratix.ronji.API.SoundEffectManager;

public class A_MyMahou extends Actor {

	A_MyMahou(Actor perent, int ix, int iy) {
		super(perent, ix, iy, ActorList.a_mahoujin01);
		life = 4; //生命値
		time =100; //タイマー
		rz=0;
		sx = sy = 0; //拡大率
		scale = 0; //拡大率
		alpha=0x10000; //透明度
		reverse=0; //反転フラグ
		width = 0; //キャラの幅
		height= 0; //キャラの高さ
		collisionX = collisionY = 0;
		thisCollision=false;
		SoundEffectManager.playSE(R.raw.se_kaze03);
		texid = ActorSys.texdata[ActorList.a_beam_r].texture_id;
		ActorSys.link(ActorSys.seed_playerShot, this);
	}

	Actor es;

	public void callback(){	//弾の動作パターン
	}
	public void draw(GL10 gl) {
		Drawer.drawTextureTD(gl, td,x, y,rz*200, angle, alpha);
		Drawer.drawP1P2(gl,texid,x, y, x, y2,width/2, 0,65536);
	}	//自動描画


	public boolean decLife(final Actor other,final int power) {
		if((other.hitcount&7)==0) new A_MAZULEFLASH(other.x, other.y, 131072);
		other.hitcount++;
		if(life<=0) {
			life=0;
			return true;
		}
		return false;
	}


	@Override
	public boolean checkCollision(final Actor t) {
	    boolean ret = (((x-collisionX <= t.x+t.collisionX) & (t.x-t.collisionX <= x+collisionX)&(y <= t.y+t.collisionY))&(t.y-t.collisionY <= y+collisionY));
		if (ret){
			// On a hit, height becomes the whole-unit distance to the target, so the beam is cut
			// short there until move grows it again by 96.
			height=(t.y-y-64)>>16;
		}
		return ret;
	}

	int half_r,deltax,deltay;
	
	public void ColisionEnemyShot(){
		// Compares squared distances in whole units; with height 900, r is 13,500,000, r/65536 is
		// 205 and the limit is 42025.
		half_r=r/65536;
		half_r*=half_r;
		es = ActorSys.seed_enemyShot.next;
		while(es != ActorSys.seed_enemyShot) {
			deltax=(x-es.x)/65536;
			deltay=(y-es.y)/65536;
			if(deltax*deltax+deltay*deltay <= half_r){
				es.delete();
			}
			es = es.next;
		}
	}


	public void move(){	//弾の移動パターン
		if(perent==null){
			end();
		}else{
			switch(phase){
			case 0:
				angle-=10<<16;
				x = perent.x; //マイシップ座標に吸着
				y = perent.y; //マイシップ座標に吸着
				width+=20;
				// After reaching 240 the width drops back by 40, so from then on it alternates
				// between 200 and 220.
				if(width>=240) width-=40;
				height+=96;
				if(height>=900) height=900;
				rz=height;
				r=height*15000;//接触判定距離
				collisionX = width<<15;
				collisionY =height<<16;
				y2=collisionY; //collisionY目盛をheightに連動
				if(--time<0 ){
					phase++;
					count=7;
				}
				ColisionEnemyShot();
				break;
			case 1:
				// count starts at 7, so the beam shrinks for six frames and ends on the seventh.
				if(--count<=0){end();break;}
				width-=32;
				rz-=128;
				break;
			}
		}
	}

}
