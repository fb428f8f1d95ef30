package jp.ne.dorratix.ronji.MagicalCannonGirls;

import javax.microedition.khronos.opengles.GL10;

import jp.ne.dorratix.ronji.API.Actor;
import jp.ne.dorratix.ronji.API.ActorSys;
import jp.ne.dorratix.ronji.API.Drawer;
import jp.ne.dorratix.ronji.API.MathFP;

/**
 * Spinning enemy that either slides in sideways and stops, or, if spawned below 800 pixels,
 * charges at once. Phase 1 waits YOKO frames while the sideways speed brakes to zero. Phase 2
 * fires one shot, aims at the player's ship and accelerates toward it. shot() also fires on its
 * own timer.
 */
public class A_SPIN4 extends Actor {

  /**
   * Length of the sideways slide in frames. The braking force is -vx/YOKO, so 20 pixels per frame
   * reaches zero after 35 frames.
   */
  static final int YOKO = 35;

  /**
   * @param ix x座標（FP）
   * @param iy y座標（FP）
   */
  A_SPIN4(int ix, int iy, int typ, int para) {
    super(null, ix, iy, ActorList.a_hentai);
    this.type = typ;
    this.param = para;
    this.life = 16;
    this.point = 1000;
    // Delay to the first timed shot: 17 frames at difficulty 0 or 1, and 5-difficulty frames above
    // that (2 at difficulty 3).
    if (MCG.difficulty > 1) {
      this.count = 5 - MCG.difficulty;
    }
    else {
      this.count = 17;
    }
    this.sx = this.sy = 65536 + 65536/2;
    if (y > 256 * 256 * 800) {
      this.phase = 2;
    }
    else {
      // It slides toward the screen middle: rightward when x is left of 240 pixels, leftward
      // otherwise.
      if (x < 256 * 256 * 240) {
        vx = 256 * 256 * 20;
      }
      else {
        vx = -(256 * 256 * 20);
      }
      ax = -vx / YOKO;
      ay = vy = 0;
    }
    this.speed = 6 + MCG.difficulty * 4;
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
      count = 50;
      dir = MathFP.atan(MCG.myX - x, MCG.myY - y);
      new A_EnemyShot(x, y, dir, speed, 0);
    }
  }

  private void moving() {
    sx = (MathFP.cos(time) + 65536) * 12 / 16;

    time += 43;
    x += vx;
    vx += ax;
    y += vy;
    vy += ay;
  }

  @Override
  public void move() {
    if (!isDeathState) {
      switch (phase) {
      case 0:
        ++phase;
        dx = YOKO;
      case 1:
        if (--dx < 0) {
          ++phase;
        }
        break;
      case 2:
        // The shot uses dir from before the re-aim below, which is the direction of the last timed
        // shot.
        new A_EnemyShot(x, y, dir, speed, 0);
        dir = MathFP.atan(MCG.myX - x, MCG.myY - y);
        vx = MathFP.sin(dir) * 3;
        vy = MathFP.cos(dir) * 3;
        // The force equals a fifth of the starting speed, so speed grows by that much each frame:
        // 3 pixels, then 3.6, 4.2 and so on.
        ax = vx / 5;
        ay = vy / 5;

        ++phase;
        break;
      }
      moving();
      // Off-screen removal only starts once time passes 430. time grows 43 per frame, so an enemy
      // spawned off-screen is not removed at once.
      if (time > 30 * 14 + 10) {
        if (screenout()) {
          end();
        }
      }
      shot();
      ActorSys.CollisionMyship(this);
      ActorSys.CollisionMyshot(this);
    } else {
      end();
    }
  }
}
