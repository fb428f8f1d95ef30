/*
 * Invisible spawner on the particle list that creates type A_SPIN3 enemies, one every param
 * frames, at a random x from 40 pixels and y 832 pixels. It takes no damage and is never drawn or
 * hit.
 */
package jp.ne.dorratix.ronji.MagicalCannonGirls;

import javax.microedition.khronos.opengles.GL10;

import jp.ne.dorratix.ronji.API.Actor;
import jp.ne.dorratix.ronji.API.ActorSys;
import jp.ne.dorratix.ronji.API.MathFP;

public class A_SPIN3S extends Actor {
  A_SPIN3S(int ix, int iy, int value, int delta) {
    super(null, ix, iy, ActorList.a_null);
    this.thisCollision = false; // 判定対象にならない
    this.type = value;
    this.param = delta;
    ActorSys.link(ActorSys.seed_particle, this);
  }

  @Override
  public void draw(GL10 gl) {
  }

  @Override
  public void callback() {
  }

  @Override
  public boolean decLife(Actor other, int power) {
    return false;
  }
  
  @Override
  public void move() {
    // Phases 0 and 1 fall through, so the first enemy appears on the spawner's first frame.
    // Example: type 3 and param 20 spawn on frames 1, 21 and 41, and the spawner ends on frame 60.
    switch (phase) {
    case 0:
      ++phase;
    case 1:
      new A_SPIN3((MathFP.rand(400) + 40) * 0x10000, 832 * 256 * 256, 0, 0);
      time = param;
      ++phase;
    case 2:
      if (--time <= 0) {
        // type is the number of enemies still to spawn.
        if (--type == 0) {
          end();
        } else {
          phase = 1;
        }
      }
      break;
    }
  }
}
