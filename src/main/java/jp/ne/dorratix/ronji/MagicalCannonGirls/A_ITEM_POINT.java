/*
 * A score pop-up that drifts upward with growing speed and ends once it is above the top of the
 * screen; its collision box is tripled.
 */
package jp.ne.dorratix.ronji.MagicalCannonGirls;

import javax.microedition.khronos.opengles.GL10;

import jp.ne.dorratix.ronji.API.Actor;
import jp.ne.dorratix.ronji.API.ActorSys;
import jp.ne.dorratix.ronji.API.Drawer;

public class A_ITEM_POINT extends Actor {

	A_ITEM_POINT(int x, int y, int type, int param) {
		super(null, x, y, ActorList.a_point1000);
		this.type = 10;
		this.vy = 0;
		this.ay = -2 * 16384;

		this.collisionX *= 3;
		this.collisionY *= 3;

		ActorSys.link(ActorSys.seed_item, this);
	}

	@Override
	public void draw(GL10 gl) {
		Drawer.drawActorFast(gl, this);
	}

	@Override
	public void callback() {
	}

	@Override
	public boolean decLife(Actor my_shot, int shotpower) {
		return false;
	}

	@Override
	public void move() {
		// y moves before vy changes, so the first frame stays put; after 10 frames it has risen
		// 22.5 pixels.
		this.y = this.y + this.vy;
		this.vy += this.ay;
		if (this.y < 0) {
			end();
		}
	}
}
