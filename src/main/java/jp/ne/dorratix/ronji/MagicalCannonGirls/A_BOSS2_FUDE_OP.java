/*
 * An explosion sprite placed at its parent's position. It steps through a 2×2 cell animation every
 * `time` frames, moving by (vx, vy) and shrinking its hit box at each step. Collision with the
 * player's ship is checked only on those step frames, and the sprite ends after its last cell. It
 * takes no damage.
 */
package jp.ne.dorratix.ronji.MagicalCannonGirls;

import javax.microedition.khronos.opengles.GL10;

import jp.ne.dorratix.ronji.API.Actor;
import jp.ne.dorratix.ronji.API.ActorSys;
import jp.ne.dorratix.ronji.API.Drawer;

public class A_BOSS2_FUDE_OP extends Actor {
	// 移動型弾丸(自己破壊型)
	A_BOSS2_FUDE_OP(Actor parent, int vx, int vy, int t, int a) {
		super(parent, parent.x, parent.y, ActorList.a_boss2_scatter);
		time = t;
		chrno = 0;
		td.chrXmax = 2;
		td.chrYmax = 2;
		td.chrmax = td.chrXmax * td.chrYmax;
		td.cwidth = td.width / td.chrXmax;
		height = td.height / td.chrYmax;
		width = td.width / td.chrXmax;
		this.vx = vx;
		this.vy = vy;
		sy = a;
		sx = a;
		// The hit box starts at a third of the scaled cell size in each axis.
		collisionX = width * sx / 3;
		collisionY = height * sy / 3;
		active = true;
		ActorSys.link(ActorSys.seed_particle, this);
	}

	@Override
	public void draw(GL10 gl) {
		Drawer.drawActorFast(gl, this);
	}

	public void callback() {
	}

	@Override
	public boolean decLife(Actor c, int p) {
		return false;
	}

	@Override
	public void move() {
		count--;
		// count is reloaded from time after each step, so one step happens every `time` frames.
		if (count <= 0) {
			// The hit box shrinks by a fixed 188416 per step in both axes.
			collisionX -= 188416;
			collisionY -= 188416;
			x += vx;
			y += vy;
			count = time;
			// Ends when chrno would pass the last of the td.chrmax cells.
			if (++chrno >= td.chrmax) {
				end();
			}
			ActorSys.CollisionMyship(this);
		}
	}

}
