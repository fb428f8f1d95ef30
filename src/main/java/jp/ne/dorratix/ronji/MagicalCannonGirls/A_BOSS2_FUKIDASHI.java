/*
 * A blinking sprite that follows its parent at a fixed offset and ends after 123 frames. It ends
 * at once if the parent is null or inactive. Visibility follows the sign of sin of a phase
 * counter.
 */
package jp.ne.dorratix.ronji.MagicalCannonGirls;

import javax.microedition.khronos.opengles.GL10;

import jp.ne.dorratix.ronji.API.Actor;
import jp.ne.dorratix.ronji.API.ActorSys;
import jp.ne.dorratix.ronji.API.Drawer;
import jp.ne.dorratix.ronji.API.MathFP;

public class A_BOSS2_FUKIDASHI extends Actor {
	A_BOSS2_FUKIDASHI(Actor p) {
		super(p, 0, 0, ActorList.a_boss2_fukidashi);
		ActorSys.link(ActorSys.seed_particle, this);
		thisCollision = false;
	}

	@Override
	public void draw(GL10 gl) {
		if (draw) {
			Drawer.drawActorFast(gl, this);
		}
	}

	public void callback() {
	}

	@Override
	public boolean decLife(Actor a, int p) {
		return false;
	}

	@Override
	public void move() {
		if (perent == null) {
			end();
			return;
		}
		if (!perent.active) {
			end();
			return;
		}
		switch (phase) {
		case 0:
			// Falls through into case 1, so positioning starts on the first frame.
			phase++;
			time = 0;
			count = 122;
		case 1:
			// 親から (64, 96) ずらした位置
			x = perent.x + 4194304;
			y = perent.y + 6291456;
			// The counter advances by 32 per frame, and the sprite is shown only while sin(time)
			// is non-negative, giving equal on and off spans.
			time += 32;
			if (MathFP.sin(time) >= 0) {
				draw = true;
			} else {
				draw = false;
			}
			count--;
			// count starts at 122 and the test is below zero, so the sprite ends on its 123rd
			// frame.
			if (count < 0) {
				end();
			}
			break;
		default:
			break;
		}
	}
}
