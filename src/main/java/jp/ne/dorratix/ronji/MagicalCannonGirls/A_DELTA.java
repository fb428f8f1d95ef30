/*
 * Enemy driven by a phase machine. It moves by vx, vy while spinning, then fires two shots aimed
 * at the player, each followed by an 8-frame scale pulse. It rests one frame and repeats with a
 * longer move. It is removed for being off screen only when a move ends, and once killed it drops
 * an A_ITEM and move removes it on the next frame.
 */
package jp.ne.dorratix.ronji.MagicalCannonGirls;

import javax.microedition.khronos.opengles.GL10;

import jp.ne.dorratix.ronji.API.Actor;
import jp.ne.dorratix.ronji.API.ActorSys;
import jp.ne.dorratix.ronji.API.Drawer;
import jp.ne.dorratix.ronji.API.MathFP;
import jp.ne.dorratix.ronji.API.SoundEffectManager;

public class A_DELTA extends Actor {
	A_DELTA(int ix, int iy, int type, int param) {
		super(null, ix, iy, ActorList.a_pyramid);
		this.type = type;
		this.param = param;
		point = 1000;
		life = 32;
		sx = sy = 0x10000;
		collisionX = collisionX / 65536 * sx;
		collisionY = collisionY / 65536 * sy;
		ActorSys.linklast(ActorSys.seed_enemy, this);
	}

	@Override
	public void callback() {
	}

	@Override
	public void draw(GL10 gl) {
		Drawer.drawActor(gl, this);
	}

	@Override
	public boolean decLife(Actor atteckActor, int power) {
		// The guard keeps a second hit before removal from dropping another item.
		if (!isDeathState) {
			if (ActorLib.decLife(this, power)) {
				new A_ITEM(x, y, MathFP.rand(6), 0);
				isDeathState = true;
			}
		}
		return isDeathState;
	}

	private void moving() {
		switch (phase) {
		case 0:
			// The first leg skips phase 1: 15 gives 16 moving frames, while phase 1 sets 30 and
			// moves in the same frame, giving 31.
			phase = 2;
			vy = -0x40000;
			count = 15;
			break;
		case 1:
			// phase 7 --> 1
			phase++;
			count = 30;
			vy = -0x40000;
		case 2: // 移動中
			x += vx;
			y += vy;
			angle += 0x100000;
			if (--count < 0) {
				phase++;
				// The off-screen test runs only when a leg ends.
				if (screenout()) {
					end();
				}
			}
			break;
		case 3: // 移動終わったので狙い撃ち
			new A_EnemyShot(x, y, MathFP.atan(MCG.myX - x, MCG.myY - y), MCG.difficulty * 2 + 10, 0);
			SoundEffectManager.playSE(R.raw.se_beam01);
			count = 8;
			phase++;
			break;
		case 4: // 余韻
			if (--count < 0) {
				phase++;
			}
			sx = sy = (MathFP.sin(count * 32) + 0x10000) / 3 + 0x10000;
			break;
		case 5: // もう一つ狙い撃ち
			new A_EnemyShot(x, y, MathFP.atan(MCG.myX - x, MCG.myY - y), MCG.difficulty * 2 + 10, 0);
			SoundEffectManager.playSE(R.raw.se_beam01);
			count = 8;
			phase++;
			break;
		case 6: // 余韻
			if (--count < 0) {
				phase++;
			}
			sx = sy = (MathFP.sin(count * 32) + 0x10000) / 3 + 0x10000;
			break;
		case 7: // 休憩
			phase = 1;
			sx = sy = 0x10000;
			break;
		}
	}

	@Override
	public void move() {
		if (!isDeathState) {
			moving();
			ActorSys.CollisionMyship(this);
			ActorSys.CollisionMyshot(this);
		} else {
			end();
		}
	}
}
