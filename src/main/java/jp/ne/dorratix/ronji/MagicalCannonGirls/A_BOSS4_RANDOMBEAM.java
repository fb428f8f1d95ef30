/*
 * Invisible beam emitter tied to a parent. Every 8 frames it jumps to a random point and fires an
 * A_BOSS4_BEAM, param (level) times. It ends early when the parent is null or inactive.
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
public class A_BOSS4_RANDOMBEAM extends Actor{
	A_BOSS4_RANDOMBEAM(Actor act, int level) {
		super(act, 0, 0, ActorList.a_boss4_op1);
		thisCollision = false;
		param = level;
		chrXmax = 4;
		chrYmax = 1;
		sx = sy =65536;
		collisionX = collisionX/65536*sx/4;
		collisionY = collisionY/65536*sy;
		angle = 11796480;
		ActorSys.linklast( ActorSys.seed_particle,this);
	}

	public void draw(GL10 gl) {Drawer.drawActor2(gl,this);}
	public void callback() {}

	public boolean decLife(Actor act, int power) {return false;}

	public void move() {
		
		if(perent==null){end();}
		else if(!perent.active) end();
		else{

		switch(phase)
		{
		case 0:
			phase++;
		case 1:
			// Random position in pixels, converted to 16.16, and the beam is created with this
			// actor as its parent.
			x = ((MathFP.rand(400)+40)*65536);
			y = ((MathFP.rand(100)+600)*65536);
			 new A_BOSS4_BEAM(this,chrno,128,22);
			// chrno cycles 0, 1, 2 and is passed to each beam in turn.
			chrno=(chrno+1)%3;
			
			time = 8;
			phase++;
		case 2:
			if(--time==0)
			{
				// Example: level 3 fires at frames 0, 8 and 16 and ends at frame 23.
				if(--param != 0) phase = 1;
				else end();
			}
			break;
		}

		}
	}
}
