/*
 * Enemy bullet moving by a velocity built from direction and speed, plus an optional acceleration
 * from setAXY. It cycles three animation frames in the sprite row picked by type and is removed
 * once outside the screen bounds. decLife returns false, so hits leave it unhurt.
 */
package jp.ne.dorratix.ronji.MagicalCannonGirls;

import javax.microedition.khronos.opengles.GL10;

import jp.ne.dorratix.ronji.API.Actor;
import jp.ne.dorratix.ronji.API.ActorSys;
import jp.ne.dorratix.ronji.API.Drawer;
import jp.ne.dorratix.ronji.API.MathFP;
import jp.ne.dorratix.ronji.API.TextureData;

/**
 * 敵弾
 */
public class A_EnemyShot extends Actor {
	static final TextureData enemyshottd = ActorSys.texdata[ActorList.a_enemyshot];

	public A_EnemyShot(int ix, int iy, int dr, int speed, int typ) {
		x = ix;
		y = iy;
		td = enemyshottd;
		dir = dr;
		type = typ;

		chroff = type * 4;
		// Writes the grid into the shared static texture data, so it applies to every shot.
		td.chrXmax = 8;
		td.chrYmax = 8;
		height = td.height / td.chrYmax;
		width = td.width / td.chrXmax;
		collisionY = collisionX = r = 0x30000;
		this.vx = MathFP.sin(dir) * speed;
		this.vy = MathFP.cos(dir) * speed;
		if (type == 1) {
			sx = sy = 0x18000;
		} else {
			sx = sy = 0x14000;
		}
		ax = ay = 0;
		rx = GameBase.canvasXFP + r; // スクリーン右端のX座標
		ry = GameBase.canvasYFP + r; // スクリーン端のY座標
		cA = cG = cB = cR = 0x10000;
		ActorSys.link(ActorSys.seed_enemyShot, this);
	}

	@Override
	public void draw(GL10 gl) {
		Drawer.drawActorFast(gl, this);
	}
	
	public void setAXY(int ax, int ay) {
		this.ax = ax;
		this.ay = ay;
	}

	@Override
	public void callback() {
	}

	@Override
	public void move() {
		x += vx;
		y += vy;
		// Velocity changes after the position step, so acceleration shows from the next frame.
		vx += ax;
		vy += ay;
		chrno = chroff + (time % 3);
		time++;
		if (x < -(8 << 16) | x > rx | y < -(8 << 16) | y > ry) {
			end();
		}
	}

	@Override
	public boolean decLife(Actor atteckActor, int power) {
		return false;
	}

}
