/*
 * Magic circle that charges and fires a beam along dir. A thin guide line grows for 24 frames;
 * then the beam widens 8 per frame up to the width argument for length frames while hurting the
 * player; then it narrows for 10 frames and the actor ends. move() runs the phase machine, where
 * each setup case falls into its running case, and mahoujin() grows and spins the circle every
 * frame.
 */
package jp.ne.dorratix.ronji.MagicalCannonGirls;

import javax.microedition.khronos.opengles.GL10;

import jp.ne.dorratix.ronji.API.Actor;
import jp.ne.dorratix.ronji.API.ActorSys;
import jp.ne.dorratix.ronji.API.Drawer;
import jp.ne.dorratix.ronji.API.MathFP;
import jp.ne.dorratix.ronji.API.SoundEffectManager;

public class A_BOSS4_MAHOU extends Actor{

	/**
	 * Beam segment in whole pixels, with x1/y1 at the circle centre.
	 */
	int x1, y1, x2, y2;
	A_BOSS4_MAHOU(Actor p, int spx, int spy, int type, int dir, int speed, int length, int width)
	{
		super(p, spx, spy, ActorList.a_mahoujin01);
		if(p!=null)
		{
			// With a parent, ox/oy are an offset that move() keeps relative to it. Without one,
			// the actor stays at the given spot.
			x=p.x;y=p.y;
			ox=spx;oy=spy;
		} else {
			x=spx;y=spy;
			ox = 0; oy=0;
		}
		this.type = type;
		this.dir = dir;
		this.speed = speed;
		this.time = length;
		this.delta = width;
		texid  = ActorSys.texdata[type+ActorList.a_beam_r].texture_id;	
		
		this.width = 0;
		px= 0;
		
		this.collisionX = this.collisionY = 0;
		
		r=8<<20;
		life = 200;
		ActorSys.link(ActorSys.seed_enemy, this);
	}
		
	public void draw(GL10 gl)
	{
		Drawer.drawTextureTD(gl,td,x,y,px,rz,px/3);
		Drawer.drawP1P2(gl, texid, x,y,x2<<16,y2<<16, width/2, 0, 65536);
	}
	
	public boolean decLife(Actor act,int power){return isDeathState;}
	public void callback(){}
	
	private void mahoujin()
	{
		// py is the growth rate of the circle size px, which is clamped to 0..192<<10. The spin
		// speed rx rises by 12288 per frame up to 16<<16.
		px += py;
		if(px > (192<<10)) {px = 192<<10;}
		if(px< 0) {px=0;}		
		rz += rx;
		rx += 12288;
		if(rx>(16<<16)){rx=(16<<16);}
	}
	
	private void beamwidth(int wi)
	{
		width += wi;
		// delta holds the maximum width; for example, with width 64 the beam is full after 8
		// frames of +8.
		if(width> delta){width = delta;}
		if(width<0) width = 0;
	}
	
	private void beamlength()
	{
		x1 = x>>16;
		y1 = y>>16;
		dx += vx;
		dy += vy;
		x2 = x1 + dx;
		y2 = y1 + dy;
		// Growth stops once the tip passes -384..768 in x or -256..1024 in y pixels, and the beam
		// then keeps its length.
		if( x2<-48*8 || x2> 96*8 ) {vx=0;vy=0;speed=0;}
		if( y2<-32*8 || y2>128*8 ) {vx=0;vy=0;speed=0;}
	}
	
	private void hitcheck()
	{
		A_Myship p1 = (A_Myship) ActorSys.player1;
		if(p1!=null){
		if(ActorLib.SegmentHitCircle(x1,y1,x2,y2,
		   MCG.myX/65536, MCG.myY/65536, width/2 ))
		{
			p1.setPoison(type);
			p1.decLife(null,1);
			life--;
		}
		}		
	}

	public void move() {
		if(perent!=null) {x=perent.x+ox;y=perent.y+oy;}
		if( !isDeathState )
		{
			switch(phase)
			{
			case 0:
				phase ++;
				count = 20;
				rx = 12288;
				py=4096 ;
				// Dividing by 65536 gives whole-pixel steps that match the pixel beam ends.
				vx = MathFP.sin(dir) *speed/65536;
				vy = MathFP.cos(dir) *speed/65536;
				x1 = x2 = x/65536;
				y1 = y2 = y/65536;
				SoundEffectManager.playSE(R.raw.se_blackhole);
				
			case 1:
				// charging: thin guide beam
				if(--count<=0)phase++;
				width = 3;
				beamlength();
				break;
			case 2:
				phase ++;
				count = 4;
				
			case 3:
				if(--count<=0)phase++;
				beamlength();
				break;
				
			case 4:
				phase ++;
				// time holds the length argument, the number of frames the damaging beam stays
				// live.
				count = time;
				SoundEffectManager.playSE(R.raw.se_kaze03);
				
			case 5:
				if(--count<=0)phase++;
				beamwidth(8) ;
				beamlength() ;
				hitcheck() ;
				break;
				
			case 6:
				phase ++;
				count = 10;
				// A negative py shrinks the circle while the beam closes.
				py=-12288;
				
			case 7:
				if(--count<=0)phase++;
				beamwidth(-8);
				beamlength();
				break;
				
			case 8:
				end();
				break;
				}
			}else end();
			// Runs after end() too, so the circle keeps animating on its final frame.
			mahoujin();		
		}
}
