/*
 * Spawns a homing enemy bullet that waits a set number of frames, then launches toward the player
 * and keeps steering at it. In phase 0 it counts down time, and at zero it sets its velocity along
 * the player direction, scaled by difficulty+2. In phase 1 it turns dir by OMEGA toward the player
 * each frame and accelerates along it, scaled by dx = difficulty+1. It leaves play once outside
 * the canvas, only the player ship is collision-checked, and decLife reports no damage.
 */
package jp.ne.dorratix.ronji.MagicalCannonGirls;

import javax.microedition.khronos.opengles.GL10;

import jp.ne.dorratix.ronji.API.Actor;
import jp.ne.dorratix.ronji.API.ActorSys;
import jp.ne.dorratix.ronji.API.Drawer;
import jp.ne.dorratix.ronji.API.MathFP;

public class A_BOSS2_BULLET extends Actor {
	static final int OMEGA = 10;

	public A_BOSS2_BULLET(int ix, int iy, int delay, int type) {
		super(null, ix, iy, ActorList.a_enemyshot);
		time = delay;
		chrno = type + 16;
		td.chrXmax=8;td.chrYmax=8;
		td.chrmax=td.chrXmax*td.chrYmax;
		height = td.height / td.chrYmax;
		width = td.width / td.chrXmax;
		collisionX = 12 * 16 * 1024;
		collisionY = 12 * 16 * 1024;
		sy = 6 * 16 * 1024;
		sx = 6 * 16 * 1024;
		r = 0;
		rx = GameBase.canvasXFP + r;
		ry = GameBase.canvasYFP + r;
		dx = MCG.difficulty + 1;
		ActorSys.link(ActorSys.seed_under, this);
	}

	@Override
	public boolean decLife(Actor a, int att) {
		return false;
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
	public void callback(){
		
	};

	@Override
	public void move() {
		switch (phase) {
		case 0:
			if(--time==0){
				dir=MathFP.atan(MCG.myX-x,MCG.myY-y);
				vx=(MathFP.sin(dir)/3)*(MCG.difficulty+2);
				vy=(MathFP.cos(dir)/3)*(MCG.difficulty+2);
				phase++;
			}
			break;
		case 1:
			radian=MathFP.atan(MCG.myX-x,MCG.myY-y);
			// rz holds the sine of the heading error here. Its sign picks the turn side.
			rz=MathFP.sin(radian-dir);
			if (rz>0) dir+=OMEGA;
			if (rz<0) dir-=OMEGA;
			ax=(MathFP.sin(dir)/3)*dx;
			ay=(MathFP.cos(dir)/3)*dx;
			break;
		}
		x += vx;
		vx += ax;
		y += vy;
		vy += ay;
		// With r at 0, the bounds are the canvas edges: 0 to canvasXFP and 0 to canvasYFP.
		if ((x < -r) | (x > rx) | (y < -r) | (y > ry))
			end();
		ActorSys.CollisionMyship(this);/*自機とあたりチェック*/
	}
}
