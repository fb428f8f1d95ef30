package jp.ne.dorratix.ronji.MagicalCannonGirls;

import javax.microedition.khronos.opengles.GL10;

import jp.ne.dorratix.ronji.API.Actor;
import jp.ne.dorratix.ronji.API.ActorSys;
import jp.ne.dorratix.ronji.API.Drawer;
import jp.ne.dorratix.ronji.API.MathFP;

/**
 * Spinning enemy that does not shoot and flies a curve. It starts moving up at 8 pixels per frame,
 * adjusted by typ, and vy changes by ay each frame. It has only 8 life and ends once y goes above
 * -48 pixels. Hits drop a point item.
 */
public class A_SPIN3 extends Actor {
  A_SPIN3(int ix, int iy, int typ, int para) {
    super(null, ix, iy, ActorList.a_hentai);
    this.life = 8;
    this.point = 1000;
    this.sx = this.sy = 65536 + 65536/2;
    this.vy = -8 * 65536 + typ;
    // 65536/4*6/4 is 0.375 pixels. With para 0 the enemy gains 0.375 pixels of upward speed each
    // frame.
    this.ay = para - 65536 / 4 * 6 / 4;
    this.count = 9999;
    this.time = 0;
    ActorSys.link(ActorSys.seed_enemy, this);
  }

  @Override
  public void draw(GL10 gl) {
    Drawer.drawActorFast(gl, this);
  }

  @Override
  public void callback() {
  }

  @Override
  public boolean decLife(Actor other, int power) {
    if (!isDeathState && ActorLib.decLife(this, power)) {
      new A_ITEM_POINT(x, y, 0, 0);
    }
    return isDeathState;
  }

  private void moving() {
    sx = (MathFP.cos(time) + 65536) * 12 / 16;

    time += 43;
    y += vy;
    // Position is moved before velocity is updated, so the first frame uses the starting vy
    // unchanged.
    vy += ay;
    if (y < -256 * 256 * 48) {
      end();
    }
  }

  @Override
  public void move() {
    if (!isDeathState) {
      switch (phase) {
      case 0:
        if (y < 256 * 256 * 795) {
          ++phase;
          count = 0;
        }
        break;
      }
      moving();
      ActorSys.CollisionMyship(this);
      ActorSys.CollisionMyshot(this);
    } else {
      end();
    }
  }
}
