/*
 * A straight-moving bullet spawned at its parent's position with a given velocity and scale `a`.
 * It checks collision with the player's ship before moving each frame. It ends after 13 moves,
 * because the constructor resets time to 12 whatever time argument is passed.
 */
package jp.ne.dorratix.ronji.MagicalCannonGirls;

import javax.microedition.khronos.opengles.GL10;

import jp.ne.dorratix.ronji.API.Actor;
import jp.ne.dorratix.ronji.API.ActorSys;
import jp.ne.dorratix.ronji.API.Drawer;

public class A_BOSS2_RINGFIRE_OP extends Actor {
	// ---------------------------------------------
	// 魔方陣より出る魔法弾
	// ---------------------------------------------
	A_BOSS2_RINGFIRE_OP(Actor p, int vx, int vy, int time, int a) {
		super(p, p.x, p.y, ActorList.a_boss2_ring);
		this.time = time;
		chrno = 0;
		td.chrXmax = 1;
		td.chrYmax = 1;
		td.chrmax = td.chrXmax * td.chrYmax;
		td.cwidth = td.width / td.chrXmax;
		height = td.height / td.chrYmax;
		width = td.width / td.chrXmax;
		this.vx = vx;
		this.vy = vy;
		sy = a;
		sx = a;
		// The hit box is half the scaled size in each axis.
		collisionX = width * sx / 2;
		collisionY = height * sy / 2;
		this.time = 12;
		active = true;
		ActorSys.linklast(ActorSys.seed_particle, this);
	}

	@Override
	public void draw(GL10 gl) {
		Drawer.drawActorFast(gl, this);
	}

	public void callback() {
	}

	@Override
	public boolean decLife(Actor a, int p) {
		return false;
	}

	@Override
	public void move() {
		ActorSys.CollisionMyship(this);
		x += vx;
		y += vy;
		count = time;
		// time counts 12 → -1, so end() runs on the 13th move.
		time--;
		if (time < 0) {
			end();
		}
	}
}
