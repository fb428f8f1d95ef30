/*
 * An enemy that drifts upward while swaying sideways around its spawn x. It fires a three-shot
 * spread aimed at the player on a countdown, and when destroyed it drops an item carrying its type
 * and param. It ends once it rises past y = -32.
 */
package jp.ne.dorratix.ronji.MagicalCannonGirls;

import javax.microedition.khronos.opengles.GL10;

import jp.ne.dorratix.ronji.API.Actor;
import jp.ne.dorratix.ronji.API.ActorSys;
import jp.ne.dorratix.ronji.API.Drawer;
import jp.ne.dorratix.ronji.API.MathFP;
import jp.ne.dorratix.ronji.API.SoundEffectManager;

public class A_CARRIRE  extends Actor{
	private int shotCounter;
	A_CARRIRE(int _x,int _y,int _type,int _param){
		super(null,_x,_y,ActorList.a_kyuubi);
		// A type of -1 picks one of six at random.
		if(_type==-1){
			type = MathFP.rand(6);
		}else{
			type = _type;
		}
		param = _param;
		shotCounter = 20;
		px = _x;
		py = _y;
		// Spawns on the right half start `time` at 128, so they sway with a different phase from
		// spawns on the left.
		if(px>240<<16){
			time = 128;
		}else{
			time = 0;
		}
		life = 100+MCG.difficulty*6 + MCG.shotpower;
		r = 35<<16;
		point = 3000;
		sy = 81920;
		sx = 81920;
		// `sx` and `sy` are 1.25 in 16.16, and the hit box is scaled to match. Dividing before
		// multiplying keeps the int from overflowing but drops any fraction.
		collisionX=collisionX/65536*sx;
		collisionY=collisionY/65536*sy;
		speed = 9+MCG.difficulty*4+MCG.stage;
		vx = 0;
		vy = -3*65536;
		ActorSys.link(ActorSys.seed_enemy, this);
	}

	@Override
	public void draw(GL10 gl) {
		Drawer.drawActorFast(gl,this);
	}

	@Override
	public void callback() {
		
	}

	@Override
	public boolean decLife(Actor _act, int _atk) {
		if(isDeathState==false && ActorLib.decLife(this,_atk)==true){
			new A_ITEM(x,y,type,param);
			isDeathState=true;
		}
		return isDeathState;
	}
	private void shot(){		
		if(--shotCounter<=0){
			// The first volley comes after 20 frames, then one every 35-6*difficulty frames.
			shotCounter = 35-MCG.difficulty*6;
			dir=MathFP.atan(MCG.myX-x,MCG.myY-y);
			new A_EnemyShot(x,y,dir,speed,0);
			new A_EnemyShot(x,y,dir+32,speed,0);
			// The two side shots sit 32 direction units either side of the aimed one.
			new A_EnemyShot(x,y,dir-32,speed,0);
			SoundEffectManager.playSE(R.raw.se_beam01);
		}
	}
	private void moving(){
		time++;
		x=px+MathFP.sin(time)*32;
		y+=vy;
		if(y<-32<<16)end();
			
	}
	@Override
	public void move() {
		if(isDeathState==false){
			moving();
			shot();
			ActorSys.CollisionMyship(this);
			ActorSys.CollisionMyshot(this);
		}else{
			end();
		}

	}

}
