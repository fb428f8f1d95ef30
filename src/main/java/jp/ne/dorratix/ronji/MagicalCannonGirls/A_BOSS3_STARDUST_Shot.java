/*
 * Invisible emitter that follows its parent and fires five A_EnemyShot bullets in a fan centred on
 * the player, once every delta frames. It stops when its volley count runs out or when the parent
 * is null or inactive. Phase 1 fires and phase 2 waits; the two are joined by switch fall-through.
 */
package jp.ne.dorratix.ronji.MagicalCannonGirls;

import javax.microedition.khronos.opengles.GL10;

import jp.ne.dorratix.ronji.API.Actor;
import jp.ne.dorratix.ronji.API.ActorSys;
import jp.ne.dorratix.ronji.API.MathFP;
import jp.ne.dorratix.ronji.API.SoundEffectManager;

/*****************************************************************************
 隕石バリアのボスの花びら弾
*****************************************************************************/
public class A_BOSS3_STARDUST_Shot extends Actor {
  final static int NEXTTIME = 4; //発射間隔
  
  //コンストラクタ
  A_BOSS3_STARDUST_Shot(Actor p, int time) {
    super(p, p.x, p.y, ActorList.a_null); //座標は親の位置
    //親が開きます
    thisCollision = false;
    // Volleys come nine frames apart, so loop = time/9; for example, time 90 gives 10 volleys.
    delta = 9; //発射間隔
    loop = time/delta;
    // Bullet speed rises by 5 per difficulty step; difficulty 1 gives 15.
    speed = (MCG.difficulty * 5 + 10);

    ActorSys.link(ActorSys.seed_particle, this);
  }
  
  public void draw(GL10 gl) {
    //何も描かない
  }
  public void callback() {
    //何もしない
  }
  public boolean decLife(Actor sender, int power) {
    return false; //無効
  }
  public void move() {
    if (perent == null) {
      end(); // 親がいなければ消滅
    } else {
      if (!perent.active) {
        // 親が非アクティブ（消えている）なら、消滅
        end(); 
      } else {
        x = perent.x+2359296;         //親の座標に追従
        y = perent.y+4718592;         //親の座標に追従+4.5
        switch (phase) {
        case 0:
          phase++;
        case 1:
          
          SoundEffectManager.playSE(R.raw.se_shot01);
          //方向（自機方向）
          dir = MathFP.atan(MCG.myX - x, MCG.myY - y);
          
          //5発 扇形ばらまき
          new A_EnemyShot(x, y,dir-60, speed,2);
          // Together with the shot above, the five offsets run from -60 to +60 around the aim, in
          // steps of 30.
          new A_EnemyShot(x, y,dir-30, speed,2);
          new A_EnemyShot(x, y,dir   , speed,2);
          new A_EnemyShot(x, y,dir+30, speed,2);
          new A_EnemyShot(x, y,dir+60, speed,2);

          
          // Set before falling into case 2, which takes one frame off at once, so volleys are
          // delta frames apart.
          time = delta;
          phase++;
          
        case 2:
          time--;
          if (time == 0) {
            loop--;
            if (loop != 0) {
              //続々発射
              phase = 1;
            } else {
              //終了
              end();
            }
          }
          break;
        }
      }
    }
  }
}
