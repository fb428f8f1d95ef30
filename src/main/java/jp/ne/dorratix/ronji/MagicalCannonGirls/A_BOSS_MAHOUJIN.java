/*
 * A purely visual magic circle on its parent that has no collision. It spins up and grows for
 * value+1 moves, then shrinks and spins back for 31 moves before ending.
 */
package jp.ne.dorratix.ronji.MagicalCannonGirls;

import javax.microedition.khronos.opengles.GL10;

import jp.ne.dorratix.ronji.API.Actor;
import jp.ne.dorratix.ronji.API.ActorSys;
import jp.ne.dorratix.ronji.API.Drawer;

public class A_BOSS_MAHOUJIN extends Actor {
	
	A_BOSS_MAHOUJIN(Actor p,int value){
		super(p,p.x,p.y,ActorList.a_mahoujin01);
		count=time=value;
		thisCollision=false;
		myshipCollision=false;
		ActorSys.link(ActorSys.seed_enemy,this);
	}
	
	public void draw(GL10 gl){
		Drawer.drawTextureTD(gl,td,x,y,px,rz,px/3);
	}
	
	public void callback(){};
	
	public boolean decLife(Actor adjoint,int power){
		return false;
	}
	
	private void mahoujin(){
		// The scale is clamped to 0..0x38000, and the spin speed ramps by 0x3000 per move up to
		// 0x100000.
		px+=py;if(px>0x38000)px=0x38000;if(px<0)px=0;
		rz+=rx;rx+=0x3000;if(rx>0x100000)rx=0x100000;
	}
	
	public void move(){
		if(perent==null){end();return;}
		if(!perent.active){
			end();
		}
		else{
			x=perent.x;
			y=perent.y;
			mahoujin();
			switch(phase){
				case 0:
					phase++;
					rx=0x3000;py=0x1000;
				case 1:
					time--;
					// The check is time < 0, so value = 10 grows for 11 moves.
					if(time<0){
						phase++;
					}
				break;
				case 2:
					phase++;
					time=0x1e;
					// Negative py shrinks the circle by 0x1000 per move until it clamps at 0. Spin
					// speed restarts at -0x3000 and climbs back past zero.
					rx=-0x3000;py=-0x1000;
				case 3:
					time--;
					if(time<0){
						end();
					}
				break;
			}
		}
	}
	
}
