/*
 * Enemy bullet that leaves at a given heading and speed, brakes toward a stop, then drifts until
 * it crosses a canvas edge. move() steps position by velocity, applies the brake, animates and
 * culls it, while draw() renders the current cell.
 */
package jp.ne.dorratix.ronji.MagicalCannonGirls;

import javax.microedition.khronos.opengles.GL10;

import jp.ne.dorratix.ronji.API.Actor;
import jp.ne.dorratix.ronji.API.ActorSys;
import jp.ne.dorratix.ronji.API.Drawer;
import jp.ne.dorratix.ronji.API.MathFP;

/**
 * ENEMY
 */
public class A_BOSS4_BIO_Seed extends Actor{
	public A_BOSS4_BIO_Seed(int ix, int iy, int dir, int speed, int time) {
		super(null, ix, iy, ActorList.a_enemyshot);
		
		// time counts frames until the brake is switched off. If it outlasts the brake length, the
		// shot starts moving backwards. It must be positive to ever reach 0 on decrement.
		this.time = time;

		chroff = 12;
		td.chrXmax = 8;
		td.chrYmax = 8;
		td.chrmax = td.chrXmax*td.chrYmax;
		td.cwidth = td.width  / td.chrXmax;
		height = td.height / td.chrYmax;
		width = td.width  / td.chrXmax;
		collisionX = 224<<10;
		collisionY = 224<<10;
		this.dir=dir;
		this.speed=speed;
		
		vx = MathFP.sin(dir)*speed;
		vy = MathFP.cos(dir)*speed;

		// decelerate until the shot stops
		ax = -vx/(6*MCG.difficulty + 32);
		ay = -vy/(6*MCG.difficulty + 32);

		sy=sx=96<<10;
		r=0<<16;
		rx = GameBase.canvasXFP+r;
		ry = GameBase.canvasYFP+r;

		ActorSys.link(ActorSys.seed_enemyShot, this);
	}
	
	public void setAXY(int ax, int ay)
	{
		this.ax = ax;
		this.ay = ay;
	}

	public void callback() {}

	public void move() {
		if(--time==0)
		{
			ay = 0;
			ax = 0;
		}
		x+=vx;
		vx+=ax;
		y+=vy;
		vy+=ay;
		
		// Cycles through cells 12, 13 and 14 of the 8x8 sheet.
		chrno = chroff + (chrani%3);
		chrani++;
		
		// r is 0, so the shot is removed as soon as its origin passes any canvas edge.
		if(x<-r | x>rx | y<-r | y>ry)
			end();		
	}
	
	public boolean decLife(Actor act, int power) { return false;}

	
	public void draw(GL10 gl) {
		Drawer.drawActorFast(gl,this);
	}

}
