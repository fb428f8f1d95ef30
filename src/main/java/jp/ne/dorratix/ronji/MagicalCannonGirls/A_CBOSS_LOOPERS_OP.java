/*
 * One orbiting, shootable part of the loopers boss. Each frame it places itself on a circle around
 * its parent, at its own angle plus the parent's dir, with the parent's scale as radius. It fires
 * aimed axe pairs while the parent's work[11] is 0, and it ends together with the parent. On death
 * it decrements the parent's count, which the controller checks to end itself.
 */
package jp.ne.dorratix.ronji.MagicalCannonGirls;

import javax.microedition.khronos.opengles.GL10;

import jp.ne.dorratix.ronji.API.Actor;
import jp.ne.dorratix.ronji.API.ActorSys;
import jp.ne.dorratix.ronji.API.Drawer;
import jp.ne.dorratix.ronji.API.MathFP;
import jp.ne.dorratix.ronji.API.SoundEffectManager;

public class A_CBOSS_LOOPERS_OP extends Actor {

  int spd,dr;

  A_CBOSS_LOOPERS_OP(Actor perentActor,int ix,int iy,int iangdir) {
    super(perentActor,ix,iy,ActorList.a_loopers);

    dir=iangdir;
    // Toughness is 240 plus 70 per difficulty step and 4 per shot power level.
    life=MCG.difficulty*70+240+MCG.shotpower*4;

    r=(1<<21)+(1<<19);

    point=1000;
    count=70;

    sy=98304;
    sx=98304;
    sy=65536;
    sx=65536;
    
    collisionX=collisionX/65536*sx;
    collisionY=collisionY/65536*sy;

    A_CBOSS_LOOPERS.total++;
    ActorSys.link(ActorSys.seed_enemy,this);
  }

  @Override
  public void draw(GL10 gl) {
    Drawer.drawActor(gl,this);
  }

  @Override
  public void callback() {}

  @Override
  public boolean decLife(Actor other,int power) {
    if (ActorLib.decLife(this,power)) {
      SoundEffectManager.playSE(R.raw.se_kaze01);
      new A_Explosion(x,y,vx,vy,393216,3);
      new A_ITEM(x,y,MathFP.rand(6),0);
      A_CBOSS_LOOPERS.total--;

      perent.count--;
      end();
      isDeathState=true;
    }
    return isDeathState;
  }

  private void shot() {
    if (--count<=0) {
      // The reload is 28-2*difficulty frames and the pair spreads ±(9-difficulty) around the aim,
      // so harder levels fire faster and tighter.
      count=28-MCG.difficulty*2;
      dr=MathFP.atan(MCG.myX-x,MCG.myY-y);
      spd=18+MCG.difficulty*5;
      new A_CBOSS_LOOPERS_AXE(x,y,dr-(9-MCG.difficulty),spd);
      new A_CBOSS_LOOPERS_AXE(x,y,dr+(9-MCG.difficulty),spd);
      SoundEffectManager.playSE(R.raw.se_beam01);
    }
  }

  private void moving() {
    // perent.scale serves as the orbit radius.
    x=perent.x+MathFP.cos(dir+perent.dir)*perent.scale;
    y=perent.y+MathFP.sin(dir+perent.dir)*perent.scale;
  }

  @Override
  public void move() {
    // Ends when the parent is gone or inactive, before any of its fields are read.
    if (perent==null) {
      end();
      return;
    }

    if (perent.active==false) {
      end();
      return;
    }

    moving();

    if (perent.work[11]==0) {
      shot();
    }
    if (perent.isDeathState) {
      // Forces a kill through decLife, so the explosion, the item and the count bookkeeping run as
      // they do for a normal death.
      life=1;
      decLife(null,1);
    }
    ActorSys.CollisionMyship(this);
    ActorSys.CollisionMyshot(this);
  }

}
