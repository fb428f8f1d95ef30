/*
 * Runs the player's ship for each frame: while control is on, move() applies timed mana gain,
 * poison effects, item pickups, firing, the double-tap special shot and movement, then checks
 * enemy shots and writes its status back into MagicalCannonGirls static fields. The constructor
 * reads those same fields through popStatus, so weapon, bombs, mana and life carry over from one
 * ship instance to the next. Positions, speeds and angles are 16.16 fixed point, where 65536 is
 * one pixel or one degree. decLife handles hits and death, and draw renders the ship with HP, mana
 * and bomb displays.
 */
package jp.ne.dorratix.ronji.MagicalCannonGirls;

import javax.microedition.khronos.opengles.GL10;

import jp.ne.dorratix.ronji.API.Actor;
import jp.ne.dorratix.ronji.API.ActorSys;
import jp.ne.dorratix.ronji.API.Drawer;
import jp.ne.dorratix.ronji.API.Font;
import jp.ne.dorratix.ronji.API.MathFP;
import jp.ne.dorratix.ronji.API.SoundEffectManager;

public class A_Myship extends Actor {

 /**
  * Hits lower shot power only while it is above this floor; CollisionItemCheck caps power at
  * SHOTPOWERMAX.
  */
 static final int SHOTPOWERLOW = 16;	// 自機の弾の強さ
 static final int SHOTPOWERMAX = 40;	// 自機の弾の強さ

 static final int SHOTPOWER = 4;
 static final int SHOTPOWER2 = 8;

 static final int MANNAMAX = 100;

 static final int PLAYER_SPEED = 28;
 /**
  * Equals PLAYER_SPEED squared (28 * 28), so it can be compared with a squared touch distance
  * without a square root.
  */
 static final int PLAYER_SPEED2 = 784;	// スピード ２乗
 /**
  * Frames between volleys for shot types 0 to 2; the laser (type 3) uses PLAYER_SHOT_INTERVAL2.
  */
 private static final int PLAYER_SHOT_INTERVAL = 4;
 private static final int PLAYER_SHOT_INTERVAL2 = 3;
 /**
  * Movement bounds in fixed point, set in the constructor from r and the canvas size and enforced
  * at the end of moving().
  */
 private int xl;
 private int xr;
 private int yu;
 private int yd;

 private int playerShotCounter;	// 自機の撃ちこみ頻度調整用
 private boolean shotstate;	// 連射モード  true:on/false:off
 private int shottype;			// 自機のタイプ
 private int shotpower;		 // 自機の火力
 /**
  * Velocity summed by addtV during a frame, then applied and cleared in moving().
  */
 private int tvx,tvy;	// speed
 int vtx,vty;

 private int  bomber;
 private int manna;
 private int mannaLevel;
 int itemno;
 private int lifemax;
 private int classs;

 private boolean odd;	// ホーミング弾のパターン切り替え
 private int off;
 /**
  * Invulnerability frames left after a hit; moving() counts it down once per frame.
  */
 private int muteki;
 private int power;
 /**
  * Countdown of pending one-point mana gains, consumed one per frame by MannaAdds().
  */
 private int MannaAdds;

 /**
  * Starts at 280, is lowered by blue poison, and regains 5 per frame in moving() up to 280.
  */
 private int player_speed;	// 自機のスピード var
 int dis,reg0,tx,ty;
 static final int P_YOFF = 72;

 public int shottime;


 A_Myship(int x,int y,int classno) {
  super(null,x,y,ActorList.a_myship);
  // The touch target starts at the ship's own pixel position, so a touch move starts from zero
  // distance.
  GameBase.touchX = x / 65536;
  GameBase.touchY = y / 65536;
  collisionX = 65536 * 12;
  collisionY = 65536 * 20;
  // Loads the status first, because the later fields do not depend on it but the HUD and firing
  // need it from the first frame.
  popStatus();	// 저장돼 있는 정보를 불러온다.
  muteki = 0;
  r = 65536 * 24;
  // With r at 24 pixels, x stays between 24 pixels and the canvas width minus 24, and y stays
  // between 24 pixels and the canvas height minus 96.
  xl = r;
  xr = GameBase.canvasXFP - r;
  yu = GameBase.canvasYFP - 65536 * 96;
  yd = r;

  playerShotCounter = 0;	// 自機撃ちこみカウンタ
  poisonno = -1;
  poison[2] = poison[1] = poison[0] = 0;
  shottime = 20;	// 쇼트타입에 대한 쇼트 빈도
  shotstate = false;
  active = true;
  chrYmax = 2;
  chrXmax = 2;

  player_speed = PLAYER_SPEED * 10;	//自机１０倍
  MannaAdds = 0;

  ActorSys.SerchEnemySeed(ActorSys.seed_enemy);	// 적의호밍을 위한 레이더에 추가
  ActorSys.link(ActorSys.seed_player,this);	// 리니어 리스트에 자신을 추가한다.
 }

 public void setShotPower(int power) {
  shotpower = power;
 }

 public void setShotType(int type) {
  shottype = type;
 }

 public void setShotState(boolean state) {
  shotstate = state;
 }
 public void setSpeed(int vx,int vy){
  this.vx = vx;
  this.vy = vy;
 }
 public void setShotCounter(int shotCounter) {
  playerShotCounter = shotCounter;
 }
 /**
  * Adds the argument to the current angle; it does not replace it.
  */
 public void setAngle(int angle){
  this.angle += angle;
 }
 public void addV(int vx,int vy) {
  x += vx; y += vy;
 }
 /**
  * Changes speed only while it is above 84 (PLAYER_SPEED * 3). Example: at 100, adding -20 gives
  * 80, after which further calls do nothing until moving() raises it again.
  */
 public void addV(int vspeed){
  if(player_speed > PLAYER_SPEED * 3)
  player_speed += vspeed;
 }

 public int[] poison = new int[4];

 public int poisonno;
 /**
  * Index 0 is red, 1 is green and 2 is blue, as read in PoisonCheck; each lasts 90 frames.
  */
 public void setPoison(int color) {	// 色・毒の種類
  poison[color] = 6 * 15;		// タイマー
 }

 /**
  * Runs every frame. A zero timer sets the colour channel to 0x10000 (1.0). An active timer sets
  * it to 0x80000 and ticks down. Red sets shottime to 6 instead of 25. Green picks a new shottype
  * through MathFP.rand(4) each frame. Blue slows the ship by 20, while moving() adds back 5.
  */
 private void PoisonCheck() {
  if(poison[0] <= 0) {
   cR = 0x10000;
   shottime = 25;
  } else {	// 赤
   cR = 0x80000;
   poison[0]--;
   shottime = 6;
  }
  if(poison[1] <= 0) {
   cG = 0x10000;
  } else {	// 緑・ランダムショット
   poison[1]--;
   cG = 0x80000;
   shottype = MathFP.rand(4);
  }
  if(poison[2] <= 0) {
   cB = 0x10000;
  } else {	// 青・減速
   poison[2]--;
   cB = 0x80000;
   addV(-20);
  }
 }

 /**
  * Returns whether the ship is dead. The global mutekiSW skips all damage, and hits during muteki
  * or after death change nothing. Each hit that counts removes one life point.
  */
 public boolean decLife(Actor kunoichi, int damage) {
  if (MagicalCannonGirls.mutekiSW) return isDeathState;
  if (!isDeathState&&muteki <= 0) {		// 被弾後しばらく無敵状態
   // Seven frames of invulnerability, since moving() decrements muteki once per frame.
   muteki = 3 * 2 + 1;
   if(shotpower > SHOTPOWERLOW) shotpower -= 2;
   if(--life <= 0) {
    GameBase.touchDown = false;
    SoundEffectManager.playSE(R.raw.se_kaze04);	//shutdown
    // r takes the values 0, 0x20 … 0xE0, which spawns eight explosions.
    for(int r = 0;r < 0xFF;r += 0x20) {
     new A_Explosion(x,y,r,10,65536 * 6,3,255);
    }
    new T_PlayingGameOver();	// GAMEOVER 장면 출력
    if(MagicalCannonGirls.VibratorSW) MagicalCannonGirls.Vibrator.vibrate(1500);	// 1500 msec 진동
    isDeathState = true;
    // Phase 0 becomes 1; move() then steps to 2 on the next frame and calls end().
    phase++;
   } else {
    SoundEffectManager.playSE(R.raw.se_kaze01);	//bomb
    new A_Explosion(x,y,vx,vy,98304,1);
    if(MagicalCannonGirls.VibratorSW) MagicalCannonGirls.Vibrator.vibrate(300);	// 300 msec 진동
   }
  }
  return isDeathState;
 }

 /**
  * Item ids 0 to 3 are weapons. Taking the current type adds 4 power, and a different type
  * switches weapons while keeping the power. Id 4 adds a bomb up to 98. Id 5 heals 5 up to
  * lifemax. Id 6 starts a mana stream. Id 10 gives score and one mana point.
  */
 private void CollisionItemCheck() {
   itemno = ActorSys.ColisionItem(this);	// 아이템 터치 했어?
  if(itemno != -1) SoundEffectManager.playSE(R.raw.se_enbyo01);

  switch (itemno) {	// 아이템 터치 했습니다
      case 0:

       if (shottype == 0) {
        shotpower += 4;
       } else shottype = 0;

       break;
      case 1:

       if (shottype == 1) {
        shotpower += 4;
       } else shottype = 1;
       break;
      case 2:

       if (shottype == 2) {
        shotpower += 4;
       } else shottype = 2;
       break;
      case 3:

       if (shottype == 3) {
        shotpower += 4;
       } else shottype = 3;
       break;

      case 4:
       if (bomber < 98) bomber++;
       break;
      case 5:
       life += 5;
       if (life > lifemax) life = lifemax;
       break;
      case 6:
       SetMannaAdds(100);
       break;
      case 10:
       MagicalCannonGirls.addScore(1000);
       MannaAddOne();
       break;
	     default:
	      break;
  }

   // Example: power 38 plus 4 becomes 42, which is clamped to 40 and converted into 10000 points.
   if (shotpower > SHOTPOWERMAX) {
    shotpower = SHOTPOWERMAX;
	   MagicalCannonGirls.addScore(10000);
  }
  MagicalCannonGirls.shotpower = shotpower;
 }

 public void SetMannaAdds(int manna) {
  MannaAdds = manna;
 }

 /**
  * The pre-decrement means SetMannaAdds(100) yields 99 mana points, one per frame; the counter
  * then keeps falling below zero without effect.
  */
 private void MannaAdds() {
  if(--MannaAdds > 0) {
   MannaAddOne();
  }
 }

 /**
  * Reaching mannaLevel resets manna, raises the threshold by 10 and grants one max life and one
  * life. Example: level 30 becomes 40 on the 30th point.
  */
 private void MannaAddOne() {
  if(++manna >= mannaLevel) {
   mannaLevel += 10;
   manna = 0;
   lifemax += 1;
   life ++;
   if(life > lifemax) life = lifemax;
   SoundEffectManager.playSE(R.raw.se_saw7th);
  } else {
   SoundEffectManager.playSE(R.raw.se_metal);
  }
 }

 public void callback() {
 }

 /**
  * A double tap always consumes the flag, even when it cannot fire. Firing needs a bomb and an
  * expired 70-frame cooldown, and mahoutime keeps falling every frame.
  */
 public void MahoShot() {	// 地面攻撃（魔砲）
  mahoutime--;
  if(GameBase.doubletap) {
   GameBase.doubletap = false;
   if(bomber != 0 & mahoutime <=0) {
    mahoutime = 70;
    bomber--;
    new A_MyMahou(this,x,y);
    SoundEffectManager.playSE(R.raw.se_kaze03);
   }
  }
 }
 int mahoutime = 0;

 /**
  * The counter ticks only while shotstate is on. Power tiers start at 36, 28, 20 and 12 (fractions
  * of 40) and give 5, 4, 3, 2 or 1 shots, each with the power divided by the count. Example: power
  * 30 gives four shots of 7.
  */
 private void myshot(){	// 自機の弾の発射制御
  if (shotstate) {
   if(--playerShotCounter <= 0) {
    switch (shottype){
     case 0:
      SoundEffectManager.playSE(R.raw.se_shot01);
      playerShotCounter = PLAYER_SHOT_INTERVAL;	// 自機撃ちこみ周期
      // Moves the spawn point 20 pixels toward +y from the ship.
      off = 65536 * 20;


      if (shotpower >= SHOTPOWERMAX * 9 / 10) {
       power = shotpower / 5;
       new A_Myshot(this, x + 65536 * 62, y - 65536 * 48 + off, power);
       new A_Myshot(this, x - 65536 * 28, y - 65536 * 24 + off, power);
       new A_Myshot(this, x + 0, y - 0 + off, power);
       new A_Myshot(this, x + 65536 * 28, y - 65536 * 24 + off, power);
       new A_Myshot(this, x - 65536 * 62, y - 65536 * 48 + off, power);
      } else if (shotpower >= SHOTPOWERMAX * 7 / 10) {
       power = shotpower / 4;
       new A_Myshot(this, x + 65536 * 48, y - 65536 * 24 + off, power);
       new A_Myshot(this, x + 65536 * 18, y - 0 + off, power);
       new A_Myshot(this, x - 65536 * 18, y - 0 + off, power);
       new A_Myshot(this, x - 65536 * 48, y - 65536 * 24 + off, power);
      } else if (shotpower >= SHOTPOWERMAX * 5 / 10) {
       power = shotpower / 3;
       new A_Myshot(this, x + 65536 * 32, y - 65536 * 20 + off, power);
       new A_Myshot(this, x + 0, y - 0 + off, power);
       new A_Myshot(this, x - 65536 * 32, y - 65536 * 20 + off, power);
      } else if (shotpower >= SHOTPOWERMAX * 3 / 10) {
       power = shotpower / 2;
       new A_Myshot(this, x + 65536 * 18, y - 65536 * 20 + off, power);
       new A_Myshot(this, x - 65536 * 18, y - 65536 * 20 + off, power);
      } else {
       new A_Myshot(this, x + 0, y - 0 + off, shotpower);
      }
     break;
     case 1:
      SoundEffectManager.playSE(R.raw.se_shot02);
	  playerShotCounter = PLAYER_SHOT_INTERVAL;
      off = 65536 * 20;


      if (shotpower >= SHOTPOWERMAX * 9 / 10) {
       power = shotpower / 5;
       new A_MyWIDE(this, x, y + off, power, -28);
       new A_MyWIDE(this, x, y + off, power, 28);
       new A_MyWIDE(this, x, y + off, power, -14);
       new A_MyWIDE(this, x, y + off, power, 14);
       new A_MyWIDE(this, x, y + off, power, 0);
      } else if (shotpower >= SHOTPOWERMAX * 7 / 10) {
       power = shotpower / 4;
       new A_MyWIDE(this, x, y + off, power, -18);
       new A_MyWIDE(this, x, y + off, power, 6);
       new A_MyWIDE(this, x, y + off, power, -6);
       new A_MyWIDE(this, x, y + off, power, 18);
      } else if (shotpower >= SHOTPOWERMAX * 5 / 10) {
       power = shotpower / 3;
       new A_MyWIDE(this, x, y + off, power, -9);
       new A_MyWIDE(this, x, y + off, power, 9);
       new A_MyWIDE(this, x, y + off, power, 0);
      } else if (shotpower >= SHOTPOWERMAX * 3 / 10) {
       power = shotpower / 2;
       new A_MyWIDE(this, x, y + off, power, -5);
       new A_MyWIDE(this, x, y + off, power, 5);
      } else {
       new A_MyWIDE(this, x, y + off, shotpower, 0);
      }
     break;
     case 2:
	 SoundEffectManager.playSE(R.raw.se_beam03);
      // Here off holds an absolute y coordinate, not an offset as in the other types.
      off = y + 65536 * 20;
      // Flips each volley, so homing shots alternate between two spread patterns.
      odd = !odd;
      playerShotCounter = PLAYER_SHOT_INTERVAL;
      if (shotpower >= SHOTPOWERMAX * 9 / 10) {
       power = shotpower / 5;
       if (odd) {
        new A_MyHoming(this, ActorSys.SerchEnemyNext2(), x, off, power, -45);
        new A_MyHoming(this, ActorSys.SerchEnemyNext2(), x, off, power, 45);
       } else {
        new A_MyHoming(this, ActorSys.SerchEnemyNext2(), x, off, power, 0);
        new A_MyHoming(this, ActorSys.SerchEnemyNext2(), x, off, power, -99);
        new A_MyHoming(this, ActorSys.SerchEnemyNext2(), x, off, power, 99);
       }
      }  else if(shotpower >= SHOTPOWERMAX * 7/10) {
       power = shotpower / 4;
       if(odd) {
        new A_MyHoming(this,ActorSys.SerchEnemyNext2(),x,off,power,-99);
        new A_MyHoming(this,ActorSys.SerchEnemyNext2(),x,off,power,99);
       } else {
        new A_MyHoming(this,ActorSys.SerchEnemyNext2(),x,off,power,-20);
        new A_MyHoming(this,ActorSys.SerchEnemyNext2(),x,off,power,20);
       }
      } else if (shotpower >= SHOTPOWERMAX * 5 / 10) {
       power = shotpower / 3;
       if (odd) {
        new A_MyHoming(this, ActorSys.SerchEnemyNext2(), x, off, power, 0);
       } else {
        new A_MyHoming(this, ActorSys.SerchEnemyNext2(), x, off, power, -64);
        new A_MyHoming(this, ActorSys.SerchEnemyNext2(), x, off, power, 64);
       }
      } else if (shotpower >= SHOTPOWERMAX * 3 / 10) {
       power = shotpower / 2;
       if (odd) {
        new A_MyHoming(this, ActorSys.SerchEnemyNext2(), x, off, power, -12);
       } else {
        new A_MyHoming(this, ActorSys.SerchEnemyNext2(), x, off, power, 12);
       }
      } else {// 1발 최소치
       new A_MyHoming(this, ActorSys.SerchEnemyNext2(), x, off, shotpower, 0);
      }
     break;
     case 3:
	  SoundEffectManager.playSE(R.raw.se_beam01);
      // The laser fires every 3 frames as one actor carrying the full shot power.
      playerShotCounter = PLAYER_SHOT_INTERVAL2;
      new A_MyLaser(this, x, y + 81920 , shotpower);
     break;
    }
   }
  }
 }

 public boolean collisionMyship(Actor enemyshot) {
  return checkCollision(enemyshot);
 }


 /**
  * Mirror of pushStatus, except it does not restore position or active.
  */
 private void popStatus() {
  shotpower = MagicalCannonGirls.shotpower;
  shottype = MagicalCannonGirls.shottype;
  bomber = MagicalCannonGirls.bomber;
  manna = MagicalCannonGirls.manna;
  mannaLevel = MagicalCannonGirls.mannaLevel;
  classs = MagicalCannonGirls.classs;
  life = MagicalCannonGirls.life;
  lifemax = MagicalCannonGirls.lifemax;
 }
 private void pushStatus() {
  MagicalCannonGirls.active = active;
  MagicalCannonGirls.shotpower = shotpower;
  MagicalCannonGirls.shottype = shottype;
  MagicalCannonGirls.bomber = bomber;
  MagicalCannonGirls.manna = manna;
  MagicalCannonGirls.mannaLevel = mannaLevel;
  MagicalCannonGirls.classs = classs;
  MagicalCannonGirls.life = life;
  MagicalCannonGirls.lifemax = lifemax;
  MagicalCannonGirls.myX = x;
  MagicalCannonGirls.myY = y;
 }
 /**
  * Uses the pixel vector to the touch point, shifted 72 pixels in +y. Beyond 28 pixels the ship
  * steps along MathFP.atan's direction; at speed 280 the step is sin / 10 * 280, about 28 pixels,
  * matching the threshold. Closer than that, it snaps to the touch point.
  */
 private void moving() {	// 自機の移動制御をする
  if (muteki > 0)  muteki--;
  if (player_speed < PLAYER_SPEED * 10)	// ゆっくり発進
      player_speed += 5;
  tx = ty = dis = 0;

  if(MagicalCannonGirls.touchMove) {	// 손가락 조작
   tx = GameBase.touchX - x / 65536;
   ty = GameBase.touchY + P_YOFF - y / 65536;
   dis = tx * tx + ty * ty;	// 거리의 2승
   if(dis > PLAYER_SPEED2) {	// 멀 때는 이동한다
    reg0 = MathFP.atan(tx,ty);
   x += MathFP.sin(reg0) / 10 * player_speed;
   y += MathFP.cos(reg0) / 10 * player_speed;
   } else {
    x = ( (int) GameBase.touchXf) * 65536;
    y = ( (int) (GameBase.touchYf + P_YOFF)) * 65536;
   }
  }
  // Cleared every frame, so only a fresh touch event moves the ship.
  MagicalCannonGirls.touchMove = false;

  // After a snap or with no touch, tx is zeroed so the tilt eases back to level.
  if(dis <= PLAYER_SPEED2)
   tx = 0;
  x += tvx;
  y += tvy;

   // 이동시 기울어짐
   if(tx < 0) {
    // Moving toward -x tilts 4 degrees per frame up to 32, +x tilts the other way, and idle frames
    // return 2 degrees per frame toward zero.
    angle += 65536 * 4;
    if(angle > 65536 * 32) {
     angle = 32 * 65536;
    }
   } else if(tx > 0) {
    angle -= 65536 * 4;
    if(angle < 65536 * -32) {
     angle = -32 * 65536;
    }
   } else {
    if(angle > 0) angle -= 65536 * 2;
    if(angle < 0) angle += 65536 * 2;
   }
   if(angle > 360 * 65536) angle -= 360 * 65536;
   if(angle < -360 * 65536) angle += 360 * 65536;

   tvx = tvy = 0;

   // The clamp runs last, so neither touch nor tvx/tvy motion can leave the bounds.
   if (x < xl) {x = xl;} else if (x > xr) {x = xr;}
   if (y < yd) {y = yd;} else if (y > yu) {y = yu;}	// 경계선에서 더 이상 움직이지 게 체크
 }

 /**
  * Ignored without player control. While blue poison is active, the input is inverted.
  */
 public void addtV(int tvx,int tvy) {
  if(MagicalCannonGirls.myControl) {
   if(poison[2] <= 0) {
    this.tvx += tvx;
    this.tvy += tvy;
   } else {	// 青毒: 移動反転
    this.tvx -= tvx;
    this.tvy -= tvy;
   }
  }
 }

 /**
  * In phase 0, poison runs before item pickup and firing, so its effects apply to this frame's
  * shots, and shots spawn before this frame's movement. Without myControl, nothing here runs,
  * including collisions and status saving.
  */
 public void move(){
  if(MagicalCannonGirls.myControl) {
   switch (phase) {
	case 0:
	 MannaAdds();
	 PoisonCheck();
	 CollisionItemCheck();
	 myshot();
	 MahoShot();
	 moving();
	break;
	case 1:
	 phase++;
	 break;
	case 2:
	 end();
	break;
   }
   // Enemy-shot collision is checked in every phase, including the death phases.
   ActorSys.ColisionEnemyShot(this);
   pushStatus();	// 정보 업데이트
   time++;
         // Cycles chrno through 0, 1, 2, advancing every second frame.
         if (time % 2 == 0) {
          chrno = (chrno + 1) % 3;
         }
}
 }
 public void draw(GL10 gl) {
  // The sprite is hidden at zero life, but the HUD is still drawn.
  if (life > 0) Drawer.drawActor2(gl, this);
  drawlifegage(gl, 8, 24);
  drawManna2(gl, 8, 4);
  drawbomber(gl);
 }
 /**
  * The bar is 8 pixels per max life. Below 30% it blinks white on even frames; otherwise it fades
  * from green to red. Example: life 3 of 10 gives wlif 0.3, r 179, g 76 and a width of 24 of 80.
  */
 void drawlifegage(GL10 gl, int x, int y) {
  int lifemax2 = lifemax * 8;
  int lifes;
  float wlif = ( (float) life) / lifemax;
  int r, g, b;
  if (wlif < 0.3 && (time & 1) == 0) {
   r = 256;
   g = 256;
   b = 256;
  } else {
   r = (int) (256 * (1 - wlif));
   g = (int) (256 * wlif);
   b = 0;
  }
  lifes = (int) (lifemax2 * wlif);
  Font.draw(gl, x, y, "HP:" + life);
  Drawer.drawBoardL(gl, x, y + 1, lifemax2, 16, 128, 128, 128, 128);
  Drawer.drawBoardL(gl, x, y + 1, lifes, 16, r, g, b, 128);
 }

 void drawManna2(GL10 gl, int x, int y) {
  // Integer percent toward the next level; the bar is 2 pixels per percent, 200 at full, and
  // mannaLevel must be nonzero.
  int per = manna * 100 / mannaLevel;
  Font.draw(gl, x, y, "Manna:" + per + "%");
  Drawer.drawBoardL(gl, x, y + 1, 200, 16, 128, 128, 128, 128);
  Drawer.drawBoardL(gl, x, y + 1, per * 2, 16, 255, 100, 100, 128);
 }

 void drawbomber(GL10 gl) {
  // Up to 8 bombs are drawn as icons spaced 32 pixels from the right edge; from 9 on, one icon
  // with an "x" count is shown.
  if (bomber < 9) {
   for (int i = 0; i < bomber; i++) {
    Drawer.drawTextureFastTD(gl, ActorSys.texdata[ActorList.a_glucose], GameBase.canvasX - 16 - (i * 32 * 1), 16, 65536, 65536, 0);
   }
  } else {
   Drawer.drawTextureFastTD(gl, ActorSys.texdata[ActorList.a_glucose], GameBase.canvasX - 16 - 3 * 16, 16, 65536, 65536, 0);
   Font.draw(gl, GameBase.canvasX  - 3 * 16, 0, ("x" + bomber));
  }
 }

 class poison {
  int poison;
  int shottime;
  int time;

 }
}
