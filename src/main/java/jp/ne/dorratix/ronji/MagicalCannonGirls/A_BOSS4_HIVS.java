/*
 * Invisible spawner that sends A_BOSS4_HIV blobs in from the edges in rotation, one every interval
 * frames, until hiv_value blobs are out. The phases fall through, so the first spawn happens on
 * the first frame.
 */
package jp.ne.dorratix.ronji.MagicalCannonGirls;

import javax.microedition.khronos.opengles.GL10;

import jp.ne.dorratix.ronji.API.Actor;
import jp.ne.dorratix.ronji.API.ActorSys;
import jp.ne.dorratix.ronji.API.MathFP;

/**
 * ENEMY
 */
public class A_BOSS4_HIVS extends Actor{
	A_BOSS4_HIVS(int ix, int iy, int interval, int hiv_value) {
		super(null, ix, iy, ActorList.a_null);

		type = interval;
		count = hiv_value;
		thisCollision = false;
		ActorSys.link( ActorSys.seed_particle, this);
	}

	public void draw(GL10 gl) {}

	public boolean decLife(Actor act, int power) {return false;}
	public void callback() {}

	public void move() {
		switch(phase)
		{
		case 0:
			phase++;
		case 1:
			// count%4 picks the bottom, left, right or top edge. x and y here only hold the random
			// coordinate. count is also passed as para, so the last blob gets para 1.
			switch(count%4)
			{ 
			case 0:
				x = (MathFP.rand(GameBase.CANVASWIDTH)<<16);
				new A_BOSS4_HIV(x, 55296<<10, 0, count);
				break;
			case 1:
				y = MathFP.rand(GameBase.CANVASHEIGHT)<<16;
				new A_BOSS4_HIV(-64<<16, y, 0, count);
				break;
			case 2:
				y = MathFP.rand(GameBase.CANVASHEIGHT)<<16;
				new A_BOSS4_HIV(544<<16, y, 0, count);
				break;
			case 3:
				x = (MathFP.rand(GameBase.CANVASWIDTH)<<16);
				new A_BOSS4_HIV(x, -64<<16, 0, count);
				break;
			}
			time = type;
			phase++;
		case 2:
			if(--time==0)
			{
				// Example: interval 30 and 4 blobs spawn at frames 0, 30, 60 and 90, and the
				// spawner ends at frame 119. Both values must be positive to reach 0.
				if(--count != 0) phase = 1;
				else end();
			}
			break;
		}
	}

}
