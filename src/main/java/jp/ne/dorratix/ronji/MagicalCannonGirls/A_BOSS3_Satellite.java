/*
 * Destructible enemy that orbits its parent, fades in, fires along its direction of travel and
 * dies with the parent. Each frame, move places it on the orbit and fires when its countdown runs
 * out. It forces self-destruction once the parent is in death state, and it checks collision with
 * the player's shots. It checks collision with the player's ship only after fading in. Each hit
 * for which ActorLib.decLife returns true takes one from the parent's r and drops a point item.
 */
package jp.ne.dorratix.ronji.MagicalCannonGirls;

import javax.microedition.khronos.opengles.GL10;

import jp.ne.dorratix.ronji.API.Actor;
import jp.ne.dorratix.ronji.API.ActorSys;
import jp.ne.dorratix.ronji.API.Drawer;
import jp.ne.dorratix.ronji.API.MathFP;
import jp.ne.dorratix.ronji.API.SoundEffectManager;

public class A_BOSS3_Satellite extends Actor {
  private int shotCounter;
  int oldx, oldy;
  /**********************************************************
   * 傘ボス・ビット・敵
   **********************************************************/
  
  
  A_BOSS3_Satellite(Actor parent, int x, int y, int degree) {
    super(parent, x, y, ActorList.a_meteo1);
    // Starting angle on the orbit, 26 angle units per degree step.
    rz = degree * 26;
    
    // Life grows with difficulty and shot power: difficulty 2 with shot power 3 gives 40 + 52 + 6
    // = 98.
    life = 20 * MCG.difficulty + 52 + MCG.shotpower * 2;
    point = 1000;
    shotCounter = 0;
    count = 0;
    
    omega = 10 * 65536; //★
    
    
    //点滅表現用
    cA = 0;//アルファ 
    sy = 1 * 65536 * 3 / 2;  //3/2倍★
    sx = 1 * 65536 * 3 / 2;    
    // Scaled by sx and sy so that the hit box grows 1.5 times along with the sprite.
    collisionX = (collisionX / 65536) * sx;  //当り判定拡大縮少対応
    collisionY = (collisionY / 65536) * sy;  //当り判定拡大縮少対応
    
    ActorSys.link(ActorSys.seed_enemy, this);
  }
  
  public void draw(GL10 gl) {
    Drawer.drawActor(gl, this);
  }
  
  public void callback() {
    
  }
  public boolean decLife(Actor sender, int wpower) {
    if (ActorLib.decLife(this, wpower)) {
      perent.r -= 1;
      new A_ITEM_POINT(x, y, 0, 0);
    }
    return isDeathState;
  }
  
  //ショット
  private void shot() {
    shotCounter = shotCounter - 1;
    if (shotCounter <= 0) {
      // The first call fires at once because the counter starts at 0. After that it fires every 20
      // - 4 × difficulty frames, for example every 12 frames at difficulty 2.
      shotCounter = 20 - MCG.difficulty * 4;
      // vx and vy, set by moving, hold last frame's displacement, so the shot leaves along the
      // orbit's tangent.
      new A_BOSS3_shot(x, y, MathFP.atan(vx, vy),16,2);
      SoundEffectManager.playSE(R.raw.se_beam01);
    }
  }
  
  private void moving() {
    oldx = x;
    oldy = y;
    // The radius pulses with the parent's time. While the cosine stays within ±65536, (cos -
    // 65536)/800 is never positive, so the radius runs from 90 up to about 253.
    x = perent.x + MathFP.cos(rz) * (90 -  (MathFP.cos(perent.time) - 65536) / 800);
    y = perent.y + MathFP.sin(rz) * (90 - (MathFP.cos(perent.time) - 65536) / 800);
    vx = x - oldx;
    vy = y - oldy;
    angle += omega;
    rz += 6;
  }
  
  public void move() {
    if (perent == null) {
      end(); // 親がいなければ消滅
    } else {
      if (!isDeathState) {
        moving();
        shot();
        
        //パーツは同期して死亡します
        if (perent.isDeathState) {
          life = 1;
          decLife(null, 1); //自壊
        }
        
        //点滅明転
        if (cA < 65536) {
          // 65536 / 2048 gives 32 frames of fade.
          cA += 2048; //出現するまでの32フレーム
        } else {
          //出現終了
          ActorSys.CollisionMyship(this);
        }
        ActorSys.CollisionMyshot(this);
        
      } else {
        end(); // 死亡したなら消える
      }
    }
  }
}
