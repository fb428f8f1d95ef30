/*
 * A beam attached to a parent actor that is drawn as a segment from the parent to a far end. The
 * far end moves by (vx, vy) pixels each frame. In phase 1 the width grows by one per frame for 90
 * frames, capped at 32; it then narrows for 20 frames before end. Each frame that the segment
 * passes within half its width of the player ship costs the ship one life.
 */
package jp.ne.dorratix.ronji.MagicalCannonGirls;

import javax.microedition.khronos.opengles.GL10;

import jp.ne.dorratix.ronji.API.Actor;
import jp.ne.dorratix.ronji.API.ActorSys;
import jp.ne.dorratix.ronji.API.Drawer;
import jp.ne.dorratix.ronji.API.MathFP;

public class A_BOSS5_BEAM2 extends Actor {

	int x2,y2, x1, y1;
	A_BOSS5_BEAM2(Actor oya, int type, int dir, int len){
		super(oya, oya.x, oya.y, ActorList.a_null);
		ActorSys.link(ActorSys.seed_enemy, this);
		height = 0;
		width  = 0;
		collisionX = 0;
		collisionY = 0; 
		r = 0x800000;
		
		this.type  = type;
		this.dir   = dir;
		this.speed = len;
		// 1.40625 is 360/256, so dir is in 256 steps per turn and this converts it to degrees in
		// 16.16.
		angle = (int)(-dir*1.40625f)<<16;
		vx        = MathFP.sin(dir) * speed / 0x10000;
		vy        = MathFP.cos(dir) * speed / 0x10000;  
		// x1, y1, x2 and y2 are kept in whole pixels, unlike x and y in 16.16.
		x1 = x2 = (x /0x10000);
		y1 = y2 = (y /0x10000);
		life = 200; 
		time = 1;
	}
	
	@Override
	public void draw(GL10 gl) {
		Drawer.drawP1P2(gl, ActorSys.texdata[type+ActorList.a_beam_r].texture_id, x1<<16,y1<<16,x2<<16,y2<<16,width,0,0x010000);
	}

	@Override
	public boolean decLife(Actor shot, int power) {
		return isDeathState;
	}

	@Override
	public void callback() {
		
	}
	
	private void beam(int wi){
		width += wi;
		height+= speed;
		if (width>32) width=32;
		x1 = x>>16;
		y1 = y>>16;
		x2  += vx;
		y2  += vy;
		// The far end stops once it leaves this box, while the near end keeps following the
		// parent.
		if (x2<-384 || x2>768) { vx=0;vy=0;speed=0;}
		if (y2<-256 || y2>1024)  { vx=0;vy=0;speed=0;}
		
		A_Myship ship = (A_Myship)ActorSys.player1;
		if (ship!=null && ActorLib.SegmentHitCircle(x1,y1, x2,y2, MCG.myX/0x10000, MCG.myY/0x10000,width/2)) { 
			ship.decLife(null, 1);
			life--;
		}
	}
	
	
	@Override
	public void move() {
		// A missing parent ends the beam at once.
		if (perent == null) {
			end();
			isDeathState = true;
			return;
		}
		x=perent.x; y=perent.y;
		
		time++;
		angle  += 0x10000;
		    
		if (!isDeathState) {
			switch (phase) {
			case 0:
				phase++;
				// Falls into case 1, so widening starts this frame.
				count = 90;
			case 1:
				if (--count<=0) { phase++; }
				beam(1);
				break;
			case 2:
				phase++;
				count = 20;
			case 3:
				if (--count<=0) { phase++;}
				beam(-1);
				break;
			case 4:
				end();
				break;
				
				
			}
		} else {
			end();
		}
	}


}
