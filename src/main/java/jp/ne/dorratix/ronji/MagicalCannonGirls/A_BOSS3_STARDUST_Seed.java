/*
 * Enemy bullet that leaves at a given angle and speed, brakes against its own velocity for a set
 * number of frames, then coasts straight until it leaves the play area. Each frame, move applies
 * velocity before acceleration, steps a three-frame animation and checks the removal bounds.
 */
package jp.ne.dorratix.ronji.MagicalCannonGirls;

import javax.microedition.khronos.opengles.GL10;

import jp.ne.dorratix.ronji.API.Actor;
import jp.ne.dorratix.ronji.API.ActorSys;
import jp.ne.dorratix.ronji.API.Drawer;
import jp.ne.dorratix.ronji.API.MathFP;
import jp.ne.dorratix.ronji.API.TextureData;

/*****************************************************************************
僚自スターダストのボスの素粒子
*****************************************************************************/
public class A_BOSS3_STARDUST_Seed extends Actor {
  /**
   * Shared TextureData entry. The constructor writes its frame-grid fields, which changes them for
   * every actor that uses this entry.
   */
  final static TextureData enemyshottd  = ActorSys.texdata[ActorList.a_enemyshot];
  
  public A_BOSS3_STARDUST_Seed(int ix, int iy, int dir, int speed, int time) {
    x = ix;
    y = iy;
    
    td = A_BOSS3_STARDUST_Seed.enemyshottd;
    this.dir = dir;
    this.speed = speed;
    this.time = time;
    
    chroff      = 8;
    td.chrXmax   = 8; //画像を8段階に
    td.chrYmax   = 8;
    td.cwidth    = td.width / td.chrXmax; //切手状の画像の一枚のサイズ
    height    = td.height / td.chrYmax;
    width     = td.width / td.chrXmax;
    
    collisionX = 1024*14<<4; //3.5pix
    collisionY = 1024*14<<4; //3.5pix
    
    vx = MathFP.sin(dir) * speed;
    vy = MathFP.cos(dir) * speed;
    // Braking is a fixed fraction of the start velocity. At difficulty 1 the divisor is 30; with
    // time 16, the first 15 frames brake, leaving half the start speed.
    ax = -vx / (25+MCG.difficulty*5);
    ay = -vy / (25+MCG.difficulty*5);
    
    sy = 98304;  //1.5倍
    sx = 98304;  //1.5倍
      
    cA = 65536;        //白不透明
    cG = 65536;        //白不透明
    cB = 65536;        //白不透明
    cR = 65536;        //白不透明
    
    //自動消滅範囲
    r  = 16*65536; 
    rx = GameBase.canvasXFP + r;  //ゲーム領域左端自動消滅
    ry = GameBase.canvasYFP + r;  //ゲーム領域下端自動消滅
    ActorSys.link(ActorSys.seed_enemyShot, this);
  }
  
  /**
   * Replaces the braking values; move still zeroes them once time runs out.
   */
  public void setAXY(int ax, int ay) {
    this.ax = ax;
    this.ay = ay;
  }
  
  public void callback() {
    //子を持ちません
  }
  public void move() {
    //AXY処理
    time--;
    if (time <= 0) {
      ax = 0;
      ay = 0;
    }
    x += vx;
    vx += ax;
    y += vy;
    vy += ay;
    // chrno cycles through three frames starting at chroff.
    chrno = chroff + (chrani++ % 3);
    
    //消滅チェック
    if ((x < -r) || (x > rx) ||(y < -r) || (y > ry)) {
      end();
    }
  }
  
  public boolean decLife(Actor sender, int power) {
    return false; //無効
  }
  public void draw(GL10 gl) {
    Drawer.drawActorFast(gl, this);
  }
}
