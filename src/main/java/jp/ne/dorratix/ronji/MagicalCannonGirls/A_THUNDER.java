/*
 * A beam drawn from an offset point on the parent actor to a point that extends along the pitch
 * direction. Each step its length, held in speed, grows by delta for a number of steps set by
 * difficulty, then holds for t steps before the beam ends. The two textures alternate every frame.
 * From the 13th step onward, hitcheck tests the segment against a 40-pixel circle around the
 * player. The beam ends as soon as its parent is inactive or gone.
 */
package jp.ne.dorratix.ronji.MagicalCannonGirls;

import javax.microedition.khronos.opengles.GL10;

import jp.ne.dorratix.ronji.API.Actor;
import jp.ne.dorratix.ronji.API.ActorSys;
import jp.ne.dorratix.ronji.API.Drawer;
import jp.ne.dorratix.ronji.API.MathFP;
import jp.ne.dorratix.ronji.API.SoundEffectManager;

public class A_THUNDER extends Actor {
	static final int texid1 = ActorSys.texdata[ActorList.a_thunder1].texture_id;
	static final int texid2 = ActorSys.texdata[ActorList.a_thunder2].texture_id;
	A_THUNDER(Actor s, int _ox, int _oy, int t, int pitch) {
		super(s, s.x, s.y, ActorList.a_null);
		thisCollision = false;
		ox = _ox;
		oy = _oy;
		dir = pitch;
		param = t;
		width = 0;
		time = 0;
		SoundEffectManager.playSE(R.raw.se_clover);
		ActorSys.link(ActorSys.seed_particle, this);
	}

	/**
	 * These are the segment endpoints in 16.16 fixed point, rebuilt each step by move and read by
	 * draw and hitcheck.
	 */
	int x1,x2,y1,y2;
	@Override
	public void draw(GL10 gl) {
		if (draw) {
			Drawer.drawP1P2(gl, texid1, x1, y1, x2, y2, 40, 0, 65536);
		} else {
			Drawer.drawP1P2(gl, texid2, x1, y1, x2, y2, 40, 0, 65536);
		}
	}

	@Override
	public boolean decLife(Actor s, int d) {
		return isDeathState;
	}

	@Override
	public void move() {
		if (perent != null && perent.active) {
			x1 = perent.x + ox;
			y1 = perent.y + oy;
			// The far end starts from this actor's own x and y, which were set from the parent
			// only at construction. The near end follows the parent's current position.
			x2 = x + MathFP.sin(dir) * speed - ox;
			y2 = y + MathFP.cos(dir) * speed - oy;
			
			if (!isDeathState) {
				// Flipping draw alternates the two textures each frame.
				draw = !draw;
				switch (phase) {
				case 0:
					phase++;
					// At difficulty 2, the beam grows for 20 steps by 42 each.
					count = 26 - MCG.difficulty * 3;
					delta = 26 + 8 * MCG.difficulty;
				case 1:
					speed += delta;
					if (--count <= 0) {
						phase++;
					}
					break;
				case 2:
					phase++;
					count = param;
				case 3:
					if (--count <= 0) {
						end();
					}
					break;
				}
			} else {
				end();
			}
			// 60 / 5 is 12, so the hit test starts on the 13th step. It also runs on the step in
			// which end() is called.
			if (++time > 60 / 5) hitcheck();
		} else {
			end();
		}
	}
	@Override
	public void callback() {
		
	}
	private void hitcheck() {
			// あたり判定
			A_Myship n = (A_Myship) ActorSys.player1;
			if (n != null) {
				// Coordinates are shifted down to whole pixels. The player loses 1 life on every
				// step the beam overlaps them, and this actor's life drops with each hit.
				if (ActorLib.SegmentHitCircle(x1 >> 16, y1 >> 16, x2 >> 16, y2 >> 16, MCG.myX >> 16, MCG.myY >> 16, 40)) {
					n.decLife(null, 1);
					life--;
				}
			}
	}
}
