/*
 * Invisible emitter that follows its parent and, every NEXTTIME frames, fires a ring of
 * A_BOSS3_STARDUST_Seed bullets. The ring's base angle turns by a fixed step each time, so the
 * rings form a rotating spiral. It aims at the player once, at creation; later rings only rotate
 * from there. A ring has 4, 3 or 2 bullets depending on difficulty. The emitter ends after its
 * ring count runs out or when the parent is null or inactive.
 */
package jp.ne.dorratix.ronji.MagicalCannonGirls;

import javax.microedition.khronos.opengles.GL10;

import jp.ne.dorratix.ronji.API.Actor;
import jp.ne.dorratix.ronji.API.ActorSys;
import jp.ne.dorratix.ronji.API.MathFP;
import jp.ne.dorratix.ronji.API.SoundEffectManager;

/*****************************************************************************
 ボス素粒子
*****************************************************************************/
public class A_BOSS3_STARDUST_Rolling extends Actor {
  final static int NEXTTIME = 2; //発射間隔
  
  
  //コンストラクタ
  A_BOSS3_STARDUST_Rolling(Actor p, int time,int isRv) {
    super(p, p.x, p.y, ActorList.a_null); //座標は親の位置
    ActorSys.link(ActorSys.seed_particle, this);
    //親が開きます
    thisCollision = false;
    // isRv is the turn added to dir after each ring; its sign sets the spin direction.
    omega = isRv;  //1回ごとの回転角
    // loop is the ring count; time/2 matches NEXTTIME of 2, so time is the total duration in
    // frames.
    loop = time/2;
    
    // Aimed from the parent's position at construction only.
    dir = MathFP.atan(MCG.myX - x, MCG.myY - y); 
    speed = (MCG.difficulty * 4 + 24);
    // dx is passed to each Seed as its braking time in frames.
    dx = (14-(MCG.difficulty * 1));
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
        y = perent.y+4718592;         //親の座標に追従
        switch (phase) {
        case 0:
          phase++;
        case 1:
          
          SoundEffectManager.playSE(R.raw.se_shot01);
          
          //4連ずつ
          if (MCG.difficulty>2) {
            // The offsets split 256 angle units evenly: 4 × 64, 3 × 85 (rounded) and 2 × 128, one
            // bullet per equal sector.
            new A_BOSS3_STARDUST_Seed(x, y, dir + 0,   speed,dx);
            new A_BOSS3_STARDUST_Seed(x, y, dir + 64,  speed,dx);
            new A_BOSS3_STARDUST_Seed(x, y, dir + 128, speed,dx);
            new A_BOSS3_STARDUST_Seed(x, y, dir + 192, speed,dx);
          } else if (MCG.difficulty>1) { 
            //3連
            new A_BOSS3_STARDUST_Seed(x, y, dir + 0,   speed,dx);
            new A_BOSS3_STARDUST_Seed(x, y, dir + 85,  speed,dx);
            new A_BOSS3_STARDUST_Seed(x, y, dir + 170, speed,dx);
          } else {
            //2連
            new A_BOSS3_STARDUST_Seed(x, y, dir + 0,   speed,dx);
            new A_BOSS3_STARDUST_Seed(x, y, dir + 128, speed,dx);
          }
          
          dir += omega;
          // Set before falling into case 2, which decrements once this same frame, so a ring fires
          // every NEXTTIME frames.
          time = NEXTTIME;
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
