/*
 * Enemy that enters from a screen edge and turns 2 heading units a frame toward the player for 600
 * frames, then flies straight until it leaves. When killed it bursts into a ring of eight
 * A_EnemyShot. move() steers, steps, pulses size with life and checks player shots; decLife() sets
 * isDeathState and the next move() ends it.
 */
package jp.ne.dorratix.ronji.MagicalCannonGirls;

import javax.microedition.khronos.opengles.GL10;

import jp.ne.dorratix.ronji.API.Actor;
import jp.ne.dorratix.ronji.API.ActorSys;
import jp.ne.dorratix.ronji.API.Drawer;
import jp.ne.dorratix.ronji.API.MathFP;
import jp.ne.dorratix.ronji.API.SoundEffectManager;

/**
 * ENEMY
 */
public class A_BOSS4_HIV2 extends Actor{
	A_BOSS4_HIV2(int ix, int iy, int type, int para) {
		super(null, ix, iy, ActorList.a_hiv);

		life = type + 24;
		speed = MCG.difficulty + 2 + MathFP.rand(2) - type/10;
		point = 1000;
		param = para;
		count = 600;
		delta = MathFP.rand(196608)-98304; 

		// The first heading comes from the spawn edge. The checks run in order, so at a corner the
		// y-edge wins over the x-edge.
		if(x<=0) dir = 64;
		if(x>=GameBase.canvasXFP) dir = 192;
		if(y<=0) dir = 0;
		if(y>=GameBase.canvasYFP) dir = 127;

		
		ActorSys.linklast( ActorSys.seed_enemy, this );
	}

	public void draw(GL10 gl) {
		Drawer.drawActor(gl,this);
	}

	public boolean decLife(Actor act, int power) {
		if( ActorLib.decLife(this,power) ){
			speed = MCG.difficulty*2 + 7;
			dir = MathFP.atan(MCG.myX - x, MCG.myY-y);
			dir=0;
			// dir restarts at 0 and steps by 32 below 256, giving eight shots at 0, 32 … 224, each
			// at speed difficulty*2+7.
			while(dir < 256 ){
				new A_EnemyShot(x,y,dir,speed, 3);
				dir+=32;
			}
			
			new A_ITEM_POINT(x,y,0, 0 );
			SoundEffectManager.playSE(R.raw.se_kaze03);
			new A_Explosion(x, y, vx, vy, 128<<10, 1);
			if(param==1)
				new A_ITEM(x,y,MathFP.rand(5), 0 );
			isDeathState = true;
		}
		return isDeathState;
	}

	public void callback() {}

	private void moving()
	{
		if(--count>0)
		{
			// rz is the sine of the gap between the player's direction and the heading, so its
			// sign picks the side to turn.
			rz = MathFP.sin(MathFP.atan(MCG.myX -x,MCG.myY-y)-dir);
			if(rz >0) dir+=2;
			if(rz <0) dir-=2;

			vx = MathFP.sin(dir)*speed;
			vy = MathFP.cos(dir)*speed;
		}else{
			// After the chase it keeps its last velocity and ends only once it is off screen.
			if(screenout())end();
		}
		x += vx;
		y += vy;
		angle+=delta;
	}

	public void move() {
		
		if(!isDeathState)
		{
			moving();
			sy = sx = ((MathFP.sin(time*8)/4) + (5*65536/4)) *life/20;
			if(sy > 32768){
				collisionX = collisionY = sy*22;
			}
			ActorSys.CollisionMyshot(this);
		}else{
			end();
		}
		// time advances after the scale is computed, so the first frame uses time 0.
		time++;
	}

}
