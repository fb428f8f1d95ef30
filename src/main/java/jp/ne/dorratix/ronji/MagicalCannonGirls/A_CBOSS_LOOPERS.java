/*
 * An invisible controller with no collision that spawns six A_CBOSS_LOOPERS_OP children and
 * carries their shared state. Every frame each child reads this actor's x, y, dir, scale, work[11]
 * and isDeathState. move turns dir by work[1] and sets the orbit radius from work[2]. The
 * controller ends once children dying have brought count to zero.
 */
package jp.ne.dorratix.ronji.MagicalCannonGirls;

import javax.microedition.khronos.opengles.GL10;

import jp.ne.dorratix.ronji.API.Actor;
import jp.ne.dorratix.ronji.API.ActorSys;
import jp.ne.dorratix.ronji.API.MathFP;

public class A_CBOSS_LOOPERS extends Actor {

  static int total;

  int spd,dr;

  Actor a;

  static final int asq[]={
    6,1,0,
    6,2,0,
    6,10,1000000,
    6,11,0,
    14,0,-20<<16,
    15,0,1<<15,
    6,3,
    5,48,40,8,2,2,3,3,1,49,
    15,0,0,
    14,0,0,
    3,20,
    48,2,
    6,1,3,
    3,90,
    6,1,0,
    3,30,
    6,1,-3,
    3,90,
    6,1,0,
    3,30,
    6,3,
    5,48,40,9,2,2,3,3,1,49,
    6,11,1,
    48,9,
    6,10,10,
    3,10,
    49,
    6,10,10000000,
    6,3,
    5,48,40,8,2,2,3,3,1,49,
    6,11,0,
    3,30,
    6,1,3,
    3,90,
    6,1,0,
    3,30,
    6,1,-3,
    3,90,
    6,1,0,
    3,30,
    49,
    15,0,1<<14,
    3,60,
    0,
    5,
  };




  A_CBOSS_LOOPERS(int ix,int iy,int type,int para) {
    super(null,ix,iy,ActorList.a_null);

    thisCollision=false;
    sy=45056;
    sx=45056;

    count=6;
    total=6;
    r=0;
    // Children are spaced 256/6 = 42 angle units apart.
    dr=256/count;

    for (int i=0;i<count;i++) {
      a=new A_CBOSS_LOOPERS_OP(this,x,y,r);
      // Replaces the 70 set by the child constructor, so each child's first shot comes after
      // 30-4*difficulty frames.
      a.count=30-MCG.difficulty*4;
      r+=dr;
    }


    AS.init(this,asq);
    work[10]=10000000;
    ActorSys.link(ActorSys.seed_particle,this);
  }



  @Override
  public void draw(GL10 gl) {
  }

  @Override
  public void callback() {
  }

  @Override
  public boolean decLife(Actor other,int power) {
    return isDeathState;
  }


  private void shot() {
    spd=14+MCG.difficulty*5;
    dr=MathFP.atan(MCG.myX-x,MCG.myY-y);

    // i runs 0, 21, ..., 231, giving 12 axes. The first is aimed at the player and each next one
    // is 21 units further round.
    for (int i=0;i<250;i+=21) {
      new A_CBOSS_LOOPERS_AXE(x,y,dr,spd);
      dr+=21;
    }
  }

  @Override
  public void move() {
    AS.sequencer(this);
    ActorLib.calcV(this);

    dir+=work[1];
    scale=work[2];

    // work[10] counts down to the burst, and shot runs on every frame once it reaches zero.
    if ((--work[10])<=0) {
      shot();
    }
    if (count<=0) {
      end();
    }
  }

}
