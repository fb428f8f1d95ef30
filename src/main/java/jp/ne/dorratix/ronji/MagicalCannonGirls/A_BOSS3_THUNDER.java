/*
 * Beam attack attached to its parent: a segment whose two endpoints are offset from the actor's
 * position. It grows in length, holds for a set time and then ends. Each move recomputes the
 * endpoints from the current length, swaps between two textures to flicker, and advances the phase
 * machine. After the first 12 frames it also tests the segment against a circle around the player.
 * It ends when the parent is missing or inactive, or when its own death state is set.
 */
package jp.ne.dorratix.ronji.MagicalCannonGirls;

import javax.microedition.khronos.opengles.GL10;

import jp.ne.dorratix.ronji.API.Actor;
import jp.ne.dorratix.ronji.API.ActorSys;
import jp.ne.dorratix.ronji.API.Drawer;
import jp.ne.dorratix.ronji.API.MathFP;
import jp.ne.dorratix.ronji.API.SoundEffectManager;

/*****************************************************************************
ボス太陽の雷撃
*****************************************************************************/
public class A_BOSS3_THUNDER extends Actor {
  static final int texid1 =  ActorSys.texdata[ActorList.a_thunder1].texture_id;
  static final int texid2 =  ActorSys.texdata[ActorList.a_thunder2].texture_id;
  int x1,y1,x2,y2;  //太陽光線の端点　
  
  //コンストラクタ(それっぽく伸長　その後停止　その後収縮)
  A_BOSS3_THUNDER(Actor p, int ix, int iy, int para, int dr) {
    super(p, p.x, p.y, ActorList.a_null);          //親に追従する
    
    thisCollision = false;          //消滅イベントなし    
    // ox and oy push the near end out from the centre and pull the far end back by the same
    // amount.
    ox = ix;                 //太陽キャラの中心からの距離
    oy = iy;
    dir = dr;                //画像補正された角度
    
    //具体的な指示は無し。親の座標の下に発生します。
    param = para;
    width = 0;
    time  = 0;
    
    SoundEffectManager.playSE(R.raw.se_clover);
    ActorSys.link(ActorSys.seed_particle, this);
  }
  
  public void draw(GL10 gl) {
    //第１引数：gl       
    //第２引数：テクスチャid       
    //第３引数：x1       
    //第４引数：y1       
    //第５引数：x2       
    //第６引数：y2       
    //第７引数：width   　      
    //第８引数：割合      (0〜65536:1.0) 透明度
    //第９引数：srcplus   
    if (draw) {
      // Both calls pass the same width and opacity arguments; only the texture alternates.
      Drawer.drawP1P2(gl, texid1, x1, y1, x2, y2, 40, 0, 65536);
    } else {
      Drawer.drawP1P2(gl, texid2, x1, y1, x2, y2, 40, 0, 65536);
    }
  }
  public boolean decLife(Actor sender, int power) {
    // 自機狙い弾は弾き無効
    return isDeathState;
  }
  public void callback() {
    
  }
  //半径40の円と当り判定
  private void hitcheck() {
    A_Myship myship = (A_Myship)(ActorSys.player1);
    if (myship != null && myship.active) { //GC対応＆簡素化  　
      //時々、当たらない
      if(ActorLib.SegmentHitCircle(x1>>16, y1>>16, x2>>16, y2>>16, MCG.myX >> 16, MCG.myY >> 16, 40)) {
        myship.decLife(null, 1); 
        // Every frame of overlap costs the player one hit and this actor one life.
        life--;
      }
    }
  }
  
  public void move() {
    if ((perent!= null) && (perent.active)) {            //親元が存在する
      
      x1 = x + ox;
      y1 = y + oy;
      // speed is the beam length. It is read before this frame's phase update, so the drawn
      // segment lags one frame behind.
      x2 = x + MathFP.sin(dir)*speed - ox; //これでよいのだ
      y2 = y + MathFP.cos(dir)*speed - oy; 
      
      if (isDeathState == false) {
        draw = !draw;
        switch(phase) {
        case 0:
          //親の位置は下です。
          phase++;
          //発生している間は拡大するのだ
          count = (24-MCG.difficulty*3);
          // At difficulty 1 the beam grows by 34 per frame for 21 frames, reaching a length of
          // 714; harder levels grow faster for fewer frames.
          delta = (26+MCG.difficulty*8);
        case 1:
          speed = speed + delta;
          count--;
          if (count <= 0) phase++;
          break;
        case 2:
          //停止時間指定
          phase++;
          count = param;
        case 3:
          count--;
          if (count <= 0) end();
          break;
        }
      } else {
        //親のらいOFF
        end();
      }
      
      //ステップ数　大雑把に回る感じ...
      time++;
      // time counts every frame while the parent exists, including the growth frames.
      if(time >12) hitcheck(); //あたり判定は出現から12フレーム後
    } else {
      end(); //親が消滅した 
    }
  }
  
}
