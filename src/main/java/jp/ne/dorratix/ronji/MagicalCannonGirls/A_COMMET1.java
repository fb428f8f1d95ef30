/*
 * A small meteor launched from just past the canvasYFP edge toward the player, spinning and
 * trailing a stretched tail texture. It ends once y passes -128 px and drops a point item when
 * killed.
 */
package jp.ne.dorratix.ronji.MagicalCannonGirls;

import javax.microedition.khronos.opengles.GL10;

import jp.ne.dorratix.ronji.API.Actor;
import jp.ne.dorratix.ronji.API.ActorSys;
import jp.ne.dorratix.ronji.API.Drawer;
import jp.ne.dorratix.ronji.API.MathFP;

public class A_COMMET1 extends Actor {
	A_COMMET1(int ix, int iy, int typ, int para) {
		super(null, ix, iy, ActorList.a_meteo1);
		type = typ;
		life = 12;
		r = MathFP.toFP(35);
		point = 1000;
		// The spawn arguments are ignored: x is random across the canvas widened by 60 px on each
		// side.
		x = (MathFP.rand(GameBase.canvasX + 120) - 60) * 65536;
		y = GameBase.canvasYFP + 65536 * 2;
		dir = MathFP.atan(MCG.myX - x, MCG.myY - y)
				+ MathFP.rand(14) - 7;
		speed = MCG.difficulty * 3 + 9 + para;
		vx = MathFP.sin(dir) * speed;
		vy = MathFP.cos(dir) * speed;
		// Spin runs opposite to the horizontal drift, with magnitude rand(10) + 10 before the
		// shift to fixed point.
		if (vx > 0) {
			omega = -(MathFP.rand(10) + 10);
		} else {
			omega = MathFP.rand(10) + 10;
		}
		omega *= 65536;
		rz = -(int) ((dir - 256 / 2) * (360.0f / 256.0f)) * 65536;
		texid = ActorSys.texdata[ActorList.a_startail].texture_id;
		sx = sy = 65536 * 6 / 4;
		collisionX = collisionX / 65536 * sx;
		collisionY = collisionY / 65536 * sy;
		ActorSys.linklast(ActorSys.seed_enemy, this);
	}

	public void draw(GL10 gl) {
		// The tail is drawn before the sprite, at four times the sprite height, rotated by rz from
		// the launch heading.
		Drawer.drawTextureRotate(gl, texid, x, y, width, height * 4, sx, rz, 0, 15 * 4096);
		Drawer.drawActor(gl, this);
	}

	public void callback() {
	}

	public boolean decLife(Actor life_this, int attack) {
		if (ActorLib.decLife(this, attack)) {
			new A_ITEM_POINT(x, y, 0, 0);
		}
		return isDeathState;
	}

	public void move() {
		if (!isDeathState) {
			x += vx;
			y += vy;
			angle += omega;
			if (y < -65536 * 128) {
				end();
			}
			ActorSys.CollisionMyship(this);
			ActorSys.CollisionMyshot(this);
		} else {
			end();
		}
	}
}
