/*
 * A note-shaped enemy shot that flies in a straight line, swells up to a capped scale, and ends
 * itself once it leaves the screen bounds. typ picks one of four cells in a 2x2 sprite sheet.
 */
package jp.ne.dorratix.ronji.MagicalCannonGirls;

import javax.microedition.khronos.opengles.GL10;

import jp.ne.dorratix.ronji.API.Actor;
import jp.ne.dorratix.ronji.API.ActorSys;
import jp.ne.dorratix.ronji.API.Drawer;
import jp.ne.dorratix.ronji.API.MathFP;
import jp.ne.dorratix.ronji.API.TextureData;

public class A_CBOSS_GUITA_Onpu extends Actor {
	static final TextureData enemyshottd = ActorSys.texdata[ActorList.a_onpu];

	public A_CBOSS_GUITA_Onpu(int ix, int iy, int dr, int speed, int typ) {
		x = ix;
		y = iy;
		dir = dr;
		type = typ & 3;
		chrno = typ & 3;
		td = enemyshottd;
		// These assignments write into the shared static TextureData, so every user of that
		// texture sees the 2x2 layout.
		td.chrXmax = 2;
		td.chrYmax = 2;
		height = td.height / td.chrYmax;
		width = td.width / td.chrXmax;
		r = 0x100000;
		collisionY = 0x10000;
		collisionX = 0x10000;
		vx = MathFP.sin(dir) * speed;
		vy = MathFP.cos(dir) * speed;
		sy = 0x4000;
		sx = sy;
		ay = 0;
		ax = 0;
		rx = GameBase.canvasXFP + r;
		ry = GameBase.canvasYFP + r;
		if (type == 4) {
			dx = 7;
		} else {
			dx = 3;
		}
		ActorSys.link(ActorSys.seed_enemyShot, this);
	}

	@Override
	public boolean decLife(Actor e, int power) {
		return false;
	}

	@Override
	public void draw(GL10 gl) {
		Drawer.drawActorFast(gl, this);
	}

	@Override
	public void callback() {
		return;
	}

	@Override
	public void move() {
		x += vx;
		y += vy;
		// Scale starts at 0x4000, grows 0x1800 per frame, and hits the 0x12000 cap on the tenth
		// frame.
		sy += 0x1800;
		sx = sy;
		if (sy >= 0x12000) {
			sx = sy = 0x12000;
		}
		// 画面外に出たら消す
		if (x < -0x200000 | x > rx | y < -0x200000 | y > ry) {
			end();
		}
		return;
	}
}
