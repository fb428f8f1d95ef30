/*
 * Invisible emitter that rides on its parent and fires repeated fan-shaped volleys of
 * A_BOSS3_STARDUST_Seed bullets at the player. It ends when its volley count runs out, or as soon
 * as the parent is null or inactive. The constructor turns difficulty into bullet count, spacing
 * and speed. move then cycles phase 1 (fire) and phase 2 (wait) through switch fall-through.
 */
package jp.ne.dorratix.ronji.MagicalCannonGirls;

import javax.microedition.khronos.opengles.GL10;

import jp.ne.dorratix.ronji.API.Actor;
import jp.ne.dorratix.ronji.API.ActorSys;
import jp.ne.dorratix.ronji.API.MathFP;
import jp.ne.dorratix.ronji.API.SoundEffectManager;

/*****************************************************************************
僚自スターダストのボスの分散射撃
*****************************************************************************/
public class A_BOSS3_STARDUST_Dispersal extends Actor {
  
  //コンストラクタ
  A_BOSS3_STARDUST_Dispersal(Actor p, int time,int delta_t) {
    super(p, p.x, p.y, ActorList.a_null); //座標は親の位置
    //親が開きます
    thisCollision = false;
    delta = delta_t;
    // loop counts volleys as time/delta, so time is a total duration in frames.
    loop = time/delta;
    speed = (MCG.difficulty * 4 + 23);
    omega = (25 - (MCG.difficulty * 5));
    // ay holds the bullet count per volley, sized so that count times spacing stays near a fixed
    // total; at difficulty 1, omega is 20 and 17432576/20/65536 gives 13 bullets.
    ay = 17432576 /omega/65536;  //1発の強さが違うので.
    // Angles are kept scaled by 65536 so that the half step in px keeps its fraction; each Seed
    // receives dir/65536.
    omega = omega * 65536;
    px = omega/2;                            //角度の間隔
    // py is passed to each Seed as its braking time in frames.
    py = 17 - (MCG.difficulty * 1);
    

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
          dir = MathFP.atan(MCG.myX - x, MCG.myY - y) * 65536;
          //偶数回目は半間隔ずらす
          if (loop % 2 == 0) {
            // The fan starts at the player direction and opens to one side. Alternate volleys
            // shift by half a step, so their bullets fall between the previous lanes.
            dir += px;
          }
          
          //扇形ばらまき
          for (ax = 0; ax < ay; ax++) {
            new A_BOSS3_STARDUST_Seed(x, y, dir/65536, speed,py);
            dir += omega;
          }
          // Set before falling into case 2, whose first decrement happens this same frame, so
          // volleys are delta frames apart.
          time = delta;
          phase++;
        case 2:
          time--;
          if (time == 0) {
            loop--;
            if (loop != 0) {
              //次の弾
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
