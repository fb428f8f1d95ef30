/*
 * Enemy bullet that curves along a circular path. Each frame it turns its angle by a fixed step,
 * rebuilds its velocity from that angle at constant speed, and moves. It cycles animation frames
 * chosen by type. The removal check runs only once vy is positive or the bullet has lived past 40
 * frames, so its early frames are exempt from the bounds test.
 */
package jp.ne.dorratix.ronji.MagicalCannonGirls;

import javax.microedition.khronos.opengles.GL10;

import jp.ne.dorratix.ronji.API.Actor;
import jp.ne.dorratix.ronji.API.ActorSys;
import jp.ne.dorratix.ronji.API.Drawer;
import jp.ne.dorratix.ronji.API.MathFP;
import jp.ne.dorratix.ronji.API.TextureData;

public class A_BOSS3_shot extends Actor {
  
  final static TextureData enemyshottd  = ActorSys.texdata[ActorList.a_enemyshot];
  
  public A_BOSS3_shot(int ix, int iy, int dr, int speed, int type) {
    x = ix;
    y = iy;
    // The incoming angle is scaled by 65536 so that the turn step can be fractional.
    this.dir = dr*65536;   //初期の発射角
    this.type = type;
    // type 2 starts at frame 4. dx picks a 7-frame cycle for type 4 and a 3-frame cycle otherwise.
    chroff      = this.type<<2;
    
    td = A_BOSS3_shot.enemyshottd;
    td.chrXmax   = 8; //画像を8段階に
    td.chrYmax   = 8;
    height    = td.height / td.chrYmax; //切手状の画像の一枚のサイズ
    width     = td.width / td.chrXmax;
    
    collisionY = 1024*14<<4; //3.5pix
    collisionX = 1024*14<<4; //3.5pix
    
    r = 1024*14<<4; //3.5pix  //自動消滅の目安
    this.speed = speed;
    vx = MathFP.sinx(dir) * speed;
    vy = MathFP.cosx(dir) * speed;
    sy = 1 * 65536 * 5 / 4;  //1.25倍
    sx = 1 * 65536 * 5 / 4;  //1.25倍
    ay = 0;
    ax = 0;
    
    //自動消滅範囲
    rx = GameBase.canvasXFP + r;  //ゲーム領域左端自動消滅
    ry = GameBase.canvasYFP + r;  //ゲーム領域下端自動消滅
    
    // ベクトル処理設定
    delta = - 288*256;
    omega = - delta/96;
    
    if (type==4) {
      dx=7;
    } else {
      dx=3;
    }
    
    ActorSys.link(ActorSys.seed_enemyShot, this);
  }
  
  public void setAXY(int ax, int ay) {
    this.ax = ax;
    this.ay = ay;
  }
  
  public void callback() {
    //子を持ちません
  }
  public void move() {
    //円軌道
    
    dir = dir + delta;
    vx = MathFP.sinx(dir) * speed;
    vy = MathFP.cosx(dir) * speed;
    x += vx;
    y += vy;
    chrno = chroff + (time%dx);
    
    
    //消滅チェック
    if (vy > 0 || ++time > 40) {
      // The low-side margin is a fixed 8 units; the high side uses r.
      if ((x < -8*65536) || (x > rx) ||(y < -8*65536) || (y > ry)) {
        end();
      }
    }
  }
  
  public boolean decLife(Actor sender, int power) {
    return false; //無効
  }
  public void draw(GL10 gl) {
    Drawer.drawActorFast(gl, this);
  }
}
