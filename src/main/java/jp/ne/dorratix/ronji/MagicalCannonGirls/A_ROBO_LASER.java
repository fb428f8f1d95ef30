/*
 * Enemy that flies in from a screen edge, slows down, keeps turning its barrel toward the player's
 * ship and fires lasers in bursts, then speeds away and is removed once off-screen. Each move()
 * frame runs moving(), then dirMyship(), then shot(). The order matters because shot() fires from
 * the muzzle offset px/py and the heading dir2 that dirMyship() has just computed.
 */
package jp.ne.dorratix.ronji.MagicalCannonGirls;

import javax.microedition.khronos.opengles.GL10;

import jp.ne.dorratix.ronji.API.Actor;
import jp.ne.dorratix.ronji.API.ActorSys;
import jp.ne.dorratix.ronji.API.Drawer;
import jp.ne.dorratix.ronji.API.MathFP;
import jp.ne.dorratix.ronji.API.SoundEffectManager;

public class A_ROBO_LASER extends Actor {

  /**
   * Frames until the next laser. moving() sets it as the delay after entry, and shot() resets it
   * to 14 between shots or to dy after a burst.
   */
  private int shotCounter;
  int dr, ix, iy, dir2, _radian, _delta;

  A_ROBO_LASER(int ix, int iy, int typ, int param) {
    super(null, ix, iy, ActorList.a_robo);
    this.type = typ;
    // Type 0 picks a random x on the side opposite the player: a player on the right half puts the
    // robot at x2+20 pixels, otherwise at 460-x2.
    if (this.type == 0) {
      this.x2 = MathFP.rand(180);
      if (MCG.myX > GameBase.canvasXFP / 2) {
        this.x = MathFP.toFP(this.x2 + 20);
      } else {
        this.x = MathFP.toFP(460 - this.x2);
      }
    }
    // Example: difficulty 2 and shotpower 8 give 6+8+2 = 16 life.
    this.life = MCG.difficulty * 3 + 8 + MCG.shotpower / 4;
    this.point = 3000;
    this.expmulti = 65536 * 2;
    this.sx = this.sy = 65536 + 65536 / 8;
    // Scales the hitbox by sx. The division comes first, so any fraction of a pixel in the base
    // size is dropped.
    this.collisionX = this.collisionX / 65536 * sx;
    this.collisionY = this.collisionY / 65536 * sy;
    // Turn step per frame in fixed point: 2.0 at difficulty 0, 2.5 at difficulty 2.
    this.delta = 65536 * 2 + 65536 / 4 * MCG.difficulty;
    this.r = 65536 * 4;
    ActorSys.linklast(ActorSys.seed_enemy, this);
  }

  @Override
  public void draw(GL10 gl) {
    Drawer.drawActor(gl, this);
  }

  @Override
  public void callback() {
  }

  @Override
  public boolean decLife(Actor other, int power) {
    if (ActorLib.decLife(this, power)) {
      new A_ITEM_POINT(x, y, 0, 0);
    }
    return isDeathState;
  }

  private void dirMyship() {
    // dir2 is stored shifted left 16 bits (see moving()), so >>16 gives whole angle units. The
    // offset (17, 40) is rotated by that angle to get the muzzle position px/py.
    dr = -dir2 >> 16;
    ix = 17;
    iy = 40;
    px = MathFP.cos(dr) * ix - MathFP.sin(dr) * iy;
    py = MathFP.sin(dr) * ix + MathFP.cos(dr) * iy;
    _radian = MathFP.xatan(MCG.myX - (x + px), MCG.myY - (y + py));
    _delta = MathFP.sinx(_radian - dir2);
    // When the sine of the angle error is small (under 10000 of 65536), the robot turns at half
    // speed so it does not swing past the player.
    if (-10000 < _delta && _delta < 10000) {
      if (_delta > 0) {
        dir2 += delta / 2;
      }
      else if (_delta < 0) {
        dir2 -= delta / 2;
      }
    } else {
      if (_delta > 0) {
        dir2 += delta;
      }
      else if (_delta < 0) {
        dir2 -= delta;
      }
    }
    // Maps the 256-unit circle to degrees for drawing. dir2 is fixed point, so angle is
    // fixed-point degrees too.
    angle = -(int)(dir2 * (360.0f / 256.0f));
  }

  private void shot() {
    // Fires every 14 frames. After more than difficulty/2+1 shots the burst ends and the next one
    // waits dy frames.
    if (--shotCounter <= 0) {
      shotCounter = 14;
      int px = this.px;
      int py = this.py;
      int dir2 = this.dir2;
      // Example: difficulty 1 on stage 3 gives 16+4+3 = 23.
      int baseSpeed = 16 + MCG.difficulty * 4;
      int laserSpeed = MCG.stage + baseSpeed;
      new A_LASER(this, px, py, 0, dir2, laserSpeed, 80);
      SoundEffectManager.playSE(R.raw.se_laser_short);
      ++count;
    }
    if (count > MCG.difficulty / 2 + 1) {
      count = 0;
      shotCounter = dy;
    }
  }

  private void moving() {
    // Phase 0 sets the entry from the current edge, phase 1 brakes for time frames, phase 2 drifts
    // for 50 frames, and phase 3 pulls away until off-screen.
    switch(phase) {
    case 0:
      shotCounter = 15;
      if (y <= 0) {
        dir = 0;
        // Entry from the top aims the barrel by x in pixels: (240 - x)/3 angle units, so x = 60
        // gives 60.
        dir2 = (240 * 256 * 256 - x) / (3 * 256 * 256);
        dx = 35;
        dy = 33;
        shotCounter = 15;
      } else if (y >= GameBase.canvasYFP) {
        dir = 0x80;
        dir2 = 0x80;
        dx = 3 * MCG.difficulty + 9;
        dy = 33;
        shotCounter = 15;
      }
      // Side edges are tested after top and bottom, so a corner spawn takes the side settings.
      if (x <= 0) {
        dir = 0x50;
        dir2 = 0x6e;
        dx = 18;
        dy = 22;
        shotCounter = 4;
      } else if (x >= GameBase.canvasXFP) {
        dir = -80;
        dir2 = -110;
        dx = 18;
        dy = 22;
        shotCounter = 4;
      }

      // Starts at speed 25 along dir, with a braking force of -v/(25+dx). For a top entry (dx 35)
      // that is -v/60, and time runs the same 60 frames.
      time = 25;
      vx = MathFP.sin(dir) * time;
      vy = MathFP.cos(dir) * time;
      time += dx;
      ax = -vx / time;
      ay = -vy / time;
      // From here dir2 is kept in 16.16 fixed point, so dirMyship() can turn by fractions of a
      // unit.
      dir2 *= 256 * 256;
      ++phase;
    // Falls through from phase 0, so braking starts on the spawn frame.
    case 1:
      if (--time < 0) {
        // Keeps a twelfth of the braking force, so the robot drifts slowly backward for 50 frames.
        // Phase 2 then multiplies it by 5 to send it off.
        ax /= 12;
        ay /= 12;
        ++phase;
        time = 50;
      }
      break;
    case 2:
      if (--time < 0) {
        ax *= 5;
        ay *= 5;
        ++phase;
      }
      break;
    case 3:
      if (screenout()) {
        end();
      }
      break;
    }
  }

  @Override
  public void move() {
    // A dying robot skips moving, aiming and collisions and is removed on its next frame.
    if (!isDeathState) {
      moving();
      dirMyship();
      shot();
      ActorLib.calcV(this);
      ActorSys.CollisionMyship(this);
      ActorSys.CollisionMyshot(this);
    } else {
      end();
    }
  }
}
