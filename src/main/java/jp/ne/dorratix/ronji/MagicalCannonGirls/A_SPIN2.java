package jp.ne.dorratix.ronji.MagicalCannonGirls;

import javax.microedition.khronos.opengles.GL10;

import jp.ne.dorratix.ronji.API.Actor;
import jp.ne.dorratix.ronji.API.ActorSys;
import jp.ne.dorratix.ronji.API.Drawer;
import jp.ne.dorratix.ronji.API.MathFP;

/**
 * Rising spinning enemy that aims shots at the player's ship, with the interval in frames taken
 * from type. It waits at count 9999 until y rises above 790 pixels. Phase 0 then zeroes count and
 * fires a shot straight away. Shots go out at 10+2*difficulty, and the enemy spins at 43 units per
 * frame. It ends past -64 pixels.
 */
public class A_SPIN2 extends Actor {
  A_SPIN2(int ix, int iy, int typ, int para) {
    super(null, ix, iy, ActorList.a_hentai);
    this.type = typ;
    this.life = 16;
    this.point = 1000;
    this.sx = this.sy = 65536 + 65536/2;
    this.vy = para;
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

  private void shot() {
    if (--count <= 0) {
      // type 0 or less resets count to zero or below, so the next --count fires again and the
      // enemy shoots every frame.
      count = this.type;
      speed = 10 + 2 * MCG.difficulty;
      dir = MathFP.atan(MCG.myX - x, MCG.myY - y);
      new A_EnemyShot(x, y, dir, speed, 0);
    }
  }

  private void moving() {
    // The width runs from 0 to 1.5 times normal, using (cos+1)*12/16.
    sx = (MathFP.cos(time) + 65536) * 12 / 16;

    time += 43;
    y += vy;
    // The enemy is removed once more than 64 pixels above the top.
    if (y < -256 * 256 * 64) {
      end();
    }
  }

  @Override
  public void move() {
    if (!isDeathState) {
      switch (phase) {
      case 0:
        if (y < 256 * 256 * 790) {
          ++phase;
          count = 0;
          shot();
        }
        break;
      }
      moving();
      shot();
      ActorSys.CollisionMyship(this);
      ActorSys.CollisionMyshot(this);
    } else {
      end();
    }
  }
}
