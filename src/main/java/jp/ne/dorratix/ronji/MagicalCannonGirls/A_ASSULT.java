/*
 * Enemy that moves toward negative y, turns toward the player while firing one laser, then speeds
 * away until it passes a fixed y limit. The constructor sets its stats and spawn point and links
 * it into the enemy list. Each frame move runs the phase steps in moving, then ActorLib.calcV and
 * collision checks against the player ship and shots, and ends the actor once it is marked dead.
 */
package jp.ne.dorratix.ronji.MagicalCannonGirls;

import javax.microedition.khronos.opengles.GL10;

import jp.ne.dorratix.ronji.API.Actor;
import jp.ne.dorratix.ronji.API.ActorSys;
import jp.ne.dorratix.ronji.API.Drawer;
import jp.ne.dorratix.ronji.API.MathFP;
import jp.ne.dorratix.ronji.API.SoundEffectManager;

public class A_ASSULT extends Actor{

	A_ASSULT(int ix,int iy,int typ,int para){
		super(null, ix, iy, ActorList.a_robo);
		type=typ;param=para;
		life=16;
		point=1000;
		expmulti=16*8192;
		sx=sy=8192*8;
		// Collision extents are rescaled by sx, read as a fixed-point factor with 65536 as one.
		collisionX=collisionX/65536*sx;
		collisionY=collisionY/65536*sy;
		vx=0;
		vy=-65536*(MCG.difficulty+10);
		dir=8192*1024;
		// For type 0 the spawn x is on the half opposite the player, e.g. x2=50 with the player on
		// the right gives x=toFP(70).
		x2=MathFP.rand(220);

		delta=MCG.difficulty*4096+65536;
		if(type==0){
			if(MCG.myX>GameBase.canvasXFP/2)	x=MathFP.toFP(20+x2);
			else						x=MathFP.toFP(460-x2);
		}

		ActorSys.linklast(ActorSys.seed_enemy, this);
	}

	@Override
	public void draw(GL10 gl){
		Drawer.drawActor(gl, this);
	}
	
	@Override
	public void callback() {}

	@Override
	public boolean decLife(Actor other, int power) {
		if(ActorLib.decLife(this, power))new A_ITEM_POINT(x,y,0,0);
		return isDeathState;
	}

	private void shot(){
		new A_LASER(this,0,-8192*64,0,dir,17+7*MCG.difficulty+MCG.stage,72);
		SoundEffectManager.playSE(R.raw.se_beam01);
	}

	private void moving(){
		switch(phase){
		// phase 0 falls through into phase 1
		case 0:	phase++;count=1;
		case 1:
			if(--count<=0){
				phase++;
				count=30;
				speed=64*MCG.stage+8*416;
			}
			x+=vx;
			y+=vy;
			break;
		case 2:
			// steer toward the player while the counter runs
			if(--count>0)	dir+=MathFP.sinx(MathFP.xatan(MCG.myX-x,MCG.myY-y)-dir)*5;

			// count equals 26 only once, on the fourth frame of phase 2, so each actor fires a
			// single laser.
			if(count==26)	shot();

			vx=MathFP.sinx(dir)/256*speed;
			vy=MathFP.cosx(dir)/256*speed;
			// Speed grows every frame by 5*difficulty+60, so the actor keeps accelerating along
			// dir.
			speed += 5*MCG.difficulty+60;
			x+=vx/256;
			y+=vy/256;
			if(y<-8192*512)	end();
			
			float f=dir;
			f=1.40625f*f;
			// dir is scaled and negated to give the sprite's drawing angle.
			angle=-(int)f;

			break;
		}
	}
	
	@Override
	public void move() {
		if(!isDeathState){
			moving();
			ActorLib.calcV(this);
			ActorSys.CollisionMyship(this);
			ActorSys.CollisionMyshot(this);
		}
		else end();
	}
}
