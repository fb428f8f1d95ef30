/*
 * A magic circle pinned to its parent that charges, fires a beam, then winds down. It grows for 50
 * moves. The beam then widens by 20 per move up to delta for cnt moves. Next it narrows by 11 per
 * move for 20 moves while the circle shrinks, and then it ends. The beam is tested against the
 * player every move it is active.
 */
package jp.ne.dorratix.ronji.MagicalCannonGirls;

import javax.microedition.khronos.opengles.GL10;

import jp.ne.dorratix.ronji.API.Actor;
import jp.ne.dorratix.ronji.API.ActorSys;
import jp.ne.dorratix.ronji.API.Drawer;
import jp.ne.dorratix.ronji.API.MathFP;
import jp.ne.dorratix.ronji.API.SoundEffectManager;

public class A_BOSS5_MAHOU extends Actor{
	int x2,y2,y1,x1;
	
	A_BOSS5_MAHOU(Actor p,int imgid,int dr,int ns,int cnt,int oh){
		super(p,p.x,p.y,ActorList.a_mahoujin01);
		type = imgid;
		r=0x800000;
		dir=dr;
		speed=ns;
		// This turns dir into degrees, treating 128 dir units as 180 degrees, and stores it in
		// 16.16.
		angle= - (int)(180f/128*dir)<<16;
		time=cnt;
		delta=oh;
		px=height=collisionX=collisionY=0;
		width=0;
		// Velocities are kept in whole pixels per move because beam tracks its end point in
		// pixels.
		vx=MathFP.sin(dir)*speed/0x10000;
		vy=MathFP.cos(dir)*speed/0x10000;
		x1=x2=x/0x10000;
		y1=y2=y/0x10000;
		life=200;
		texid=ActorSys.texdata[ActorList.a_beam_b].texture_id;
		ActorSys.link(ActorSys.seed_enemy,this);
	}
	
	public void draw(GL10 gl){
		Drawer.drawTextureTD(gl,td,x,y,px,rz,px/3);
		// The beam is drawn from the circle's centre to its end point in pixels, converted back to
		// 16.16.
		Drawer.drawP1P2(gl, texid, x, y, x2<<16, y2<<16,width/2, 0, 0x10000);
	}
	
	
	/**
	 * Takes no damage and only reports whether it is already dying.
	 */
	public boolean decLife(Actor adjoint,int power){
		return isDeathState;
	}
	
	public void callback(){}
	
	private void mahoujin(){
		// The scale px changes by py and is clamped to 0..0x30000; the spin speed rx ramps up to
		// 0x100000.
		px+=py;if(px>0x30000)px=0x30000;if(px<0)px=0;
		rz+=rx;rx+=0x4000;if(rx>0x100000)rx=0x100000;
	}
	
	private void beam(int wi){
		width+=wi;
		height+=speed;
		if(width>delta)width=delta;
		x1=x>>16;y1=y>>16;
		// Only y2 moves, so the end point stays level with the origin's x and the beam grows
		// purely vertically.
		x2=x1;y2+=vy;
		// Once the end point leaves these pixel bounds, velocity and speed are zeroed and the beam
		// stops extending.
		if(x2<-384 || x2>768){
			vx=vy=speed=0;
		}
		if(y2<-256 || y2>1024){
			vx=vy=speed=0;
		}
		A_Myship m=(A_Myship)ActorSys.player1;
		if(m!=null)
		if(ActorLib.SegmentHitCircle(x1,y1,x2,y2,MCG.myX/0x10000,MCG.myY/0x10000,width/2)){
			m.decLife(null,1);
				life--;
		}

	}
	
	public void move(){
		if(perent==null){
			end();
			// Marks death so decLife reports true to callers.
			isDeathState=true;
			return;
		}
	if(!perent.active){
			end();
		}
		else{
			x=perent.x;
			y=perent.y;
		if(!isDeathState)
		switch(phase){
			case 0:
				phase++;
				count=50;rx=0x3000;py=0x1000;
				SoundEffectManager.playSE(R.raw.se_blackhole);
			case 1:
				count--;
				if(count<=0)phase++;
			break;
			case 2:
				phase++;
				count=time;
				SoundEffectManager.playSE(R.raw.se_kaze03);
			case 3:
				count--;
				if(count<=0)phase++;
				beam(20);
			break;
			case 4:
				phase++;
				count=20;py=-0x3000;
			case 5:
				count--;
				if(count<=0)phase++;
				beam(-11);
			break;
			case 6:
				end();
			break;
		}
		else end();
		mahoujin();
	}
	}
	
}
