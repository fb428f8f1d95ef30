/*
 * A beam drawn as a textured segment from a fixed start point to the parent's current position.
 * The start point is the parent's position at creation. It widens over 25 frames, holds for 70,
 * then fades and narrows over 20 before ending. Every frame, hitcheck tests the player's ship
 * against the segment. A hit costs the ship one life and this beam one life.
 */
package jp.ne.dorratix.ronji.MagicalCannonGirls;

import javax.microedition.khronos.opengles.GL10;

import jp.ne.dorratix.ronji.API.Actor;
import jp.ne.dorratix.ronji.API.ActorSys;
import jp.ne.dorratix.ronji.API.Drawer;
import jp.ne.dorratix.ronji.API.SoundEffectManager;

public class A_BOSS2_PAINT extends Actor {
	A_BOSS2_PAINT(Actor p) {
		super(p, p.x, p.y, ActorList.a_null);
		thisCollision = false;
		width = 0;
		time = 0;
		// r is a 100 px margin (16.16), used only by the hold-phase bounds test.
		r = 6553600;
		x2 = p.x;
		y2 = p.y;
		texid = ActorSys.texdata[ActorList.a_boss2_paint].texture_id;
		SoundEffectManager.playSE(R.raw.se_clover);
		ActorSys.linklast(ActorSys.seed_under, this);
	}

	@Override
	public void draw(GL10 gl) {
		Drawer.drawP1P2(gl, texid, x, y, x2, y2, width, 0, cA);

	}

	@Override
	public boolean decLife(Actor a, int p) {
		return this.isDeathState;
	}

	public void callback() {
	}

	/**
	 * No lower clamp: with the phase lengths in move(), width peaks at 25 and ends at 5, so the
	 * cap of 36 is never reached.
	 */
	private void laserwidth(int w) {
		width += w;
		if (width > 36) {
			width = 36;
		}
	}

	private void hitcheck() {
		A_Myship p = (A_Myship) ActorSys.player1;
		if (p == null) {
			return;
		}
		if (p.active) {
			// The coordinates are shifted down to whole pixels, and the hit radius is half the
			// beam width.
			if (ActorLib.SegmentHitCircle(this.x >> 16, this.y >> 16,
					this.x2 >> 16, this.y2 >> 16, MCG.myX >> 16,
					MCG.myY >> 16, this.width / 2)) {
				p.decLife(null, 1);
				this.life--;
			}
		}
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
		if (!this.isDeathState) {
			switch (this.phase) {
			case 0:
				this.phase++;
				this.count = 25;
			case 1:
				this.count--;
				if (this.count <= 0) {
					phase++;
				}
				laserwidth(1);
				hitcheck();
				this.x = this.perent.x;
				this.y = this.perent.y;
				break;
			case 2:
				this.phase++;
				this.count = 70;
			case 3:
				this.count--;
				if (this.count <= 0) {
					phase++;
				}
				laserwidth(0);
				hitcheck();
				// Once the parent leaves the canvas plus margin r, the beam's end point stays
				// where it last was.
				if ((this.y > -this.r)
						&& (this.y < GameBase.canvasYFP + this.r)
						&& (this.x > -this.r)
						&& (this.x < GameBase.canvasXFP + this.r)) {
					this.x = this.perent.x;
					this.y = this.perent.y;
				}
				break;
			case 4:
				this.phase++;
				this.count = 20;
			case 5:
				this.count--;
				if (this.count <= 0) {
					phase++;
				}
				// Alpha drops 3072 per frame, a total of 61440 over the 20 fade frames.
				this.cA -= 3 * 1024;
				laserwidth(-1);
				hitcheck();
				break;
			case 6:
				end();
				break;
			}
		} else {
			end();
		}
		time++;
	}
}
