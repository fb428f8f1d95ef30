/*
 * Enemy laser segment fired from its parent's position plus an offset. It travels along dir at
 * speed and checks a segment-against-circle hit on the player every frame. It ends when its parent
 * is gone or, after 10 frames, when it is off screen.
 */
package jp.ne.dorratix.ronji.MagicalCannonGirls;

import javax.microedition.khronos.opengles.GL10;

import jp.ne.dorratix.ronji.API.Actor;
import jp.ne.dorratix.ronji.API.ActorSys;
import jp.ne.dorratix.ronji.API.Drawer;
import jp.ne.dorratix.ronji.API.MathFP;
import jp.ne.dorratix.ronji.API.SoundEffectManager;

public class A_BOSS4_LASER extends Actor{

	
	/**
	 * Segment ends in 16.16, saved before each step so draw and hitcheck use the same segment.
	 */
	int x1, x2, y1, y2;
	A_BOSS4_LASER(Actor p, int spx, int spy, int type, int dir, int speed, int dist)
	{
		super(p, p.x,p.y,ActorList.a_null);
		thisCollision = false;
		x += spx;
		y += spy;
		thisCollision = false;
		width = 22;
		time = 0;
		this.type=type;
		this.dir=dir;		
		this.speed=speed;
		dx = MathFP.sinx(dir);
		dy = MathFP.cosx(dir);
		vx = dx*speed;
		vy = dy*speed;
		// Both vectors come from the same unit direction: dx/dy become the segment's length vector
		// and vx/vy its per-frame step.
		dx = dx * dist;
		dy = dy * dist;
		texid = ActorSys.texdata[type+ActorList.a_beam_r].texture_id;
		SoundEffectManager.playSE(R.raw.se_dist_bassdrum04);
		ActorSys.link(ActorSys.seed_enemyShot, this);
	}
	
	public void draw(GL10 gl)
	{
		if(draw)Drawer.drawP1P2(gl, texid, x1,y1,x2,y2, (width/2),0,65536);
	}
	
	public boolean decLife(Actor act,int power){return isDeathState;}
	public void callback(){}
	
	private void hitcheck()
	{
		A_Myship p1 = (A_Myship) ActorSys.player1;
		if(p1!=null){
		// Ends are shifted to pixels, and the player is a point tested against radius width/2,
		// which is 11 pixels.
		if(ActorLib.SegmentHitCircle(x1>>16,y1>>16,x2>>16,y2>>16, MCG.myX >>16, MCG.myY >>16, width/2 ))
		{
			SoundEffectManager.playSE(R.raw.se_sfx2);
			p1.setPoison(type);
			p1.decLife(null,1);
			// life is decreased here but is not checked anywhere in this class.
			life--;
		}
		}
	}
	
	public void move() {
		if(perent==null) {end();isDeathState=true;}
		x1 = x; y1 = y;
		x2 = x + dx;
		y2 = y + dy;
		x += vx; y += vy;

		if(!isDeathState)
		{
			hitcheck();
			
			time++;
			// The 10-frame delay keeps a laser born near an edge from being culled at once.
			if(time>10)
				if(screenout())end();
		}
		else end();
	}
}
