/*
 * Draws a beam from its parent's position along the parent's dir, and the player takes damage when
 * touching it. It blinks and grows for 14 frames, then holds at full width for param frames, then
 * narrows for 14 frames before ending. It tracks its parent every frame and ends as soon as the
 * parent is gone.
 */
package jp.ne.dorratix.ronji.MagicalCannonGirls;

import javax.microedition.khronos.opengles.GL10;

import jp.ne.dorratix.ronji.API.Actor;
import jp.ne.dorratix.ronji.API.ActorSys;
import jp.ne.dorratix.ronji.API.Drawer;
import jp.ne.dorratix.ronji.API.MathFP;
import jp.ne.dorratix.ronji.API.SoundEffectManager;

public class A_BOSS5_FANNELROT_LASER extends Actor {
	int x1, x2;
	int y1, y2;

	A_BOSS5_FANNELROT_LASER(Actor perent, int type, int param) {
		super(perent, perent.x, perent.y, ActorList.a_null);

		thisCollision = false;
		this.param = param;
		width = 0;
		time = 0;
		// Texture is picked by type from a table, starting at entry 34.
		texid = ActorSys.texdata[34 + type].texture_id;

		SoundEffectManager.playSE(R.raw.se_clover);
		ActorSys.link(ActorSys.seed_particle, this);
	}
	public void draw(GL10 gl) {
		if (draw) {
			Drawer.drawP1P2(gl, texid, x1, y1, x2, y2, width, 0, 1 << 16);
		}
	}
	public boolean decLife(Actor from, int l) {
		// Damage is ignored: life never drops here.
		return isDeathState;
	}
	public void callback() {
	}
	private void laserwidth(int wi) {
		width += wi;
		if (width > 36) width = 36;
	}

	private void hitcheck() {
		A_Myship p = (A_Myship)ActorSys.player1;
		if (p != null) {
			// Segment-to-circle test in whole pixels, with the beam's half width as radius; after
			// the 14-frame ramp width is 14, so radius 7.
			if (ActorLib.SegmentHitCircle(x1 >> 16, y1 >> 16,
									x2 >> 16, y2 >> 16,
									MCG.myX >> 16, MCG.myY >> 16,
									width / 2)) {
				p.decLife(null, 1);
				life--;
			}
		}
	}
	public void move() {
		if (perent == null || !perent.active) {
			end();
		}
		else {
			x1 = perent.x;
			y1 = perent.y;
			x2 = x1 + MathFP.sinx(perent.dir) * speed;
			y2 = y1 + MathFP.cosx(perent.dir) * speed;
			if (!isDeathState) {
				switch (phase) {
				case 0:
					phase++;
					count = 14;
				case 1:
					if (--count <= 0) phase++;
					// Draws only on even counts, giving a blink during the ramp.
					if ((count & 1) == 0) draw = true;
					else draw = false;
					laserwidth(1);
					// Beam length grows by 48 each frame of the ramp.
					speed += 48;
					break;
				case 2:
					phase++;
					count = param;
					draw = true;
				case 3:
					if (--count <= 0) phase++;
					laserwidth(0);
					hitcheck();
					break;
				case 4:
					phase++;
					count = 14;
				case 5:
					if (--count <= 0) phase++;
					laserwidth(-1);
					hitcheck();
					break;
				case 6:
					end();
				}
			}
			else {
				end();
			}
			time++;
		}
	}
}
