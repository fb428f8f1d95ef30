/*
 * An enemy that climbs at a fixed speed while swaying sideways. It ends 32 pixels above the top or
 * when it is in the death state, and destruction drops an A_ITEM_POINT.
 */
package jp.ne.dorratix.ronji.MagicalCannonGirls;

import javax.microedition.khronos.opengles.GL10;

import jp.ne.dorratix.ronji.API.Actor;
import jp.ne.dorratix.ronji.API.ActorSys;
import jp.ne.dorratix.ronji.API.Drawer;
import jp.ne.dorratix.ronji.API.MathFP;

public class A_HENTAI extends Actor {
	A_HENTAI(int x, int y, int type, int param) {
		super(null, x, y, ActorList.a_hentai);
		this.type = type;
		this.param = param;
		this.life = 16;
		this.r = 35 * 65536;
		this.point = 1000;
		this.sy = 72 * 1024;
		this.sx = 72 * 1024;
		this.vx = 0;
		// Stage 2 gives vy = -10 + 1 = -9 pixels per frame; each stage slows the climb by half a
		// pixel.
		this.vy = 0 - 10 * 65536 + MCG.stage * 32768;
		ActorSys.link(ActorSys.seed_enemy, this);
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
		if (ActorLib.decLife(this, shotpower)) {
			new A_ITEM_POINT(this.x, this.y, 0, 0);
		}
		return isDeathState;
	}

	private void moving() {
		this.time += 4;
		// time advances by 4 each frame, and four times its sine shifts x, which produces the
		// sway.
		this.x += MathFP.sin(this.time) * 4;
		this.y = this.y + this.vy;
		if (this.y < -32 * 65536) {
			end();
		}
	}

	@Override
	public void move() {
		if (isDeathState == false) {
			this.moving();

			ActorSys.CollisionMyship(this);
			ActorSys.CollisionMyshot(this);
		} else {
			end();
		}
	}
}
