/*
 * A scripted enemy that hops between random points and fires rotating laser volleys. Each frame
 * AS.sequencer runs the script arrays and passes custom codes to callback. Those codes either arm
 * the attack phase in work[0] or plan the next hop. attack then advances that phase by one step,
 * and move follows it with calcV and the collision checks.
 */
package jp.ne.dorratix.ronji.MagicalCannonGirls;

import javax.microedition.khronos.opengles.GL10;

import jp.ne.dorratix.ronji.API.Actor;
import jp.ne.dorratix.ronji.API.ActorSys;
import jp.ne.dorratix.ronji.API.Drawer;
import jp.ne.dorratix.ronji.API.MathFP;
import jp.ne.dorratix.ronji.API.SoundEffectManager;
import jp.ne.dorratix.ronji.API.TextureData;

public class A_CBOSS_LASERWORKS extends Actor {
  static final TextureData td=ActorSys.texdata[ActorList.a_yuiop];

  long deltax,deltay;
  
  int sp,dr,lr,dirdiff,hourokudama;
  int i;
  int shotspeed;
  long v1,v2;
  
  int tyy;

  static final int asq0[]={
    31,15,240,680,48,99,
    31,17,110,680,16,65,1,3,70,
    31,17,110,500,16,65,1,3,70,
    31,17,370,500,16,65,1,3,70,
    31,17,370,680,16,65,1,3,70,
    49,0,
  };

  static final int asq1[]={
    31,15,240,680,48,99,
    31,20,370,680,16,65,1,3,70,
    31,20,370,500,16,65,1,3,70,
    31,20,110,500,16,65,1,3,70,
    31,20,110,680,16,65,1,3,70,
    49,0,
  };

  static final int asq2[]={
    31,15,240,680,48,99,
    31,15,110,680,16,65,1,3,70,
    31,15,110,500,16,65,1,3,70,
    31,15,370,500,16,65,1,3,70,
    31,15,370,680,16,65,1,3,70,
    49,0,
  };

  static final int asq3[]={
    48,99,
    65,10,15,16,65,1,3,50,
    65,10,15,16,65,1,3,50,
    65,10,15,16,65,1,3,50,
    65,10,15,16,65,1,3,50,
    49,0,
  };


  A_CBOSS_LASERWORKS(int ix,int iy,int typ,int para) {
    super(null,ix,iy,ActorList.a_kurukuru);

    // Toughness rises by 10 per difficulty step and 5 per shot power level, so difficulty 2 with
    // power 3 gives 20+320+15 = 355.
    life=MCG.difficulty*10+320+MCG.shotpower*5;
    expmulti=262144;
    type=typ;
    point=10000;
    sy=131072;
    sx=131072;
    // The collision box is scaled by sx in 16.16, so the doubled sprite scale doubles the box;
    // dividing before multiplying keeps the product small.
    collisionX=collisionX/65536*sx;
    collisionY=collisionY/65536*sy;
    omega=917504;

    if (type==0) {
      AS.init(this,asq0);
    } else {
      AS.init(this,asq1);
      // The other type mirrors both the spin and delta.
      omega=-omega;
      delta=-delta;
    }
    AS.init(this,asq3);
    ActorSys.link(ActorSys.seed_enemy,this);
  }



  @Override
  public void draw(GL10 gl) {
    // Turns the sprite by 16 (in 16.16) on each drawn frame.
    angle+=1048576;
    Drawer.drawActor(gl,this);
  }

  @Override
  public boolean decLife(Actor other,int power) {
    if (ActorLib.decLife(this,power)) {
      SoundEffectManager.playSE(R.raw.se_kaze03);

      new A_Explosion(x,y,vx,vy,393216,2);
      new A_ITEM(x,y,MathFP.rand(6),0);
    }
    // Always reports not dead to the caller, whether or not the hit was fatal.
    return false;
  }


  @Override
  public void callback() {
    switch (asq[asqp++]) {

    case 1:
      work[0]=10;
      break;

    case 2:
      work[0]=20;
      break;
      
    case 10:
      // Hop speed, read from the script and shifted into 16.16.
      v1=asq[asqp++]<<16;

      // lr toggles between 0 and 1, so every other hop picks its x 200 further to the right.
      lr++;
      lr&=1;
      deltax=32+MathFP.rand(190)+lr*200;
      deltax<<=16;
      deltay=720-MathFP.rand(200+MCG.difficulty*50);
      deltay<<=16;
      deltax-=x;
      deltay-=y;
      v2=MathFP.sqrl(deltax*deltax+deltay*deltay);
      // asqc is the hop length in frames. It is distance over speed, doubled because ax and ay
      // slow the actor to zero, so it moves at half speed on average. For example, 100 px at speed
      // 5 gives 40 frames. The floor of 1 keeps the divisions below from dividing by zero.
      asqc=(int)(v2/v1);
      asqc*=2;
      if (asqc==0) asqc=1;
     
      dir=MathFP.atan((int)deltax,(int)deltay);
      vx=(int)(MathFP.sin(dir)*v1/65536);
      vy=(int)(MathFP.cos(dir)*v1/65536);
      ax=-vx/asqc;
      ay=-vy/asqc;
      break;

    }
  }

  private void attack() {

    // work[0] holds the attack phase. 10 falls through 11 to reach 12 within one frame, and 13
    // fires. 14 falls through 15 to reach 16, which ends the attack by setting 0.
    switch (work[0]) {

    case 10:
      work[0]++;
    case 11:
      work[0]++;
      break;

    case 12:
      work[0]++;
      work[1]=15;
      work[2]=0;
      // work[1] counts volleys, and 14 fire because it is decremented before the test. work[2]
      // counts down to the next volley, work[3] is the gap of 5-difficulty/2 frames, and work[4]
      // is the laser speed. Difficulty 2, for example, gives a gap of 4 and speed 20.
      work[3]=5-MCG.difficulty/2;
      work[4]=MCG.difficulty*4+12;
    case 13:
      if ((--work[2])<=0) {

        omega=1048576;
        oy=131072;
        if ((--work[1])>0) {
          work[2]=work[3];
          dr=dir;
          sp=work[4];
          // Each volley is three lasers offset by 0, 85 and 170 from dir; dir then turns 54 so the
          // next volley is rotated.
          new A_LASER(this,0,0,0,dr+0       ,sp,90);
          new A_LASER(this,0,0,0,dr+(85<<16),sp,90);
          new A_LASER(this,0,0,0,dr+(170<<16),sp,90);
          SoundEffectManager.playSE(R.raw.se_laser_short);
          dir+=54<<16;
        } else {
          work[0]++;
          oy=0;
          omega=0;
        }
      } else {
        // Between volleys the spin of 16 set when firing drops by 4 per frame until it stops.
        if (omega>0) {
          omega-=262144;
        } else {
          oy=0;
          omega=0;
        }
      }
      break;

    case 14:
      work[0]++;
    case 15:
      work[0]++;
      break;

    case 16:
      work[0]=0;
      break;
    }
  }

  @Override
  public void move() {
    AS.sequencer(this);
    ActorLib.calcV(this);
    attack();
    ActorSys.CollisionMyship(this);
    ActorSys.CollisionMyshot(this);
  }

}
