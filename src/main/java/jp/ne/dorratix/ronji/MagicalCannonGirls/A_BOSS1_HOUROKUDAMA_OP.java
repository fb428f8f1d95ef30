/*
 * Plays a 12-cell explosion animation that can hit the player but cannot be shot, and its hit area
 * shrinks as the animation advances.
 */
package jp.ne.dorratix.ronji.MagicalCannonGirls;

import javax.microedition.khronos.opengles.GL10;

import jp.ne.dorratix.ronji.API.Actor;
import jp.ne.dorratix.ronji.API.ActorSys;
import jp.ne.dorratix.ronji.API.Drawer;

public class A_BOSS1_HOUROKUDAMA_OP extends Actor {
	A_BOSS1_HOUROKUDAMA_OP(Actor t,int ix,int iy,int ct,int aa) {
		super(t, t.x, t.y, ActorList.a_explosion2);
		time=ct;
		
		chrno=0;
		td.chrXmax=4;
		td.chrYmax=4;
		td.chrmax=12;
		td.cwidth=td.width/td.chrXmax;
		height=td.height/td.chrYmax;
		width=td.width/td.chrXmax;
		
		vx=ix;vy=iy;sy=aa;sx=aa;
		collisionX=sx*width/3;
		collisionY=sy*height/3;
		active=true;
		ActorSys.linklast(ActorSys.seed_particle, this);
	}
	
	@Override
	public void draw(GL10 gl){
		Drawer.drawActorFast(gl,this);
	}
	
	@Override
	public void callback() {}

	@Override
	public boolean decLife(Actor t, int power) {
		return false;
	}

	@Override
	public void move() {
		if(--count<=0){
			// Each step shrinks both extents by 188416, which is 2.875 pixels in 16.16 fixed
			// point, and the player is checked only on these steps. time sets the frames per step.
			collisionX-=(1<<17)+(1<<15)+(1<<14)+(1<<13);
			collisionY-=(1<<17)+(1<<15)+(1<<14)+(1<<13);
			x+=vx;y+=vy;
			count=time;
			// Ends when chrno would pass the last of the td.chrmax cells.
			if(++chrno>=td.chrmax){
				end();
			}
			ActorSys.CollisionMyship(this);
		}
	}
}
