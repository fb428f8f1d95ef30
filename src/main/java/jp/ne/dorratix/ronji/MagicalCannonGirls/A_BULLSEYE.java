/*
 * An enemy that rises from below the screen on the side away from the player, slowing each frame.
 * It bursts into a ring of enemy shots either when its upward speed falls below 7 px per frame or
 * when it is destroyed, and being destroyed also drops a point item.
 */
package jp.ne.dorratix.ronji.MagicalCannonGirls;

import javax.microedition.khronos.opengles.GL10;

import jp.ne.dorratix.ronji.API.Actor;
import jp.ne.dorratix.ronji.API.ActorSys;
import jp.ne.dorratix.ronji.API.Drawer;
import jp.ne.dorratix.ronji.API.MathFP;
import jp.ne.dorratix.ronji.API.SoundEffectManager;

public class A_BULLSEYE extends Actor {

	A_BULLSEYE(int _x,int _y,int _type,int _param){
		super(null,_x,_y,ActorList.a_bomb);
		type = _type;
		param = _param;
		life = MCG.difficulty*3+16 + MCG.shotpower/4;
		r = MathFP.toFP(35);
		point = 1000;
		// If the player is right of centre, it spawns at x 64 to 163, otherwise at the mirrored
		// position.
		if(MCG.myX>GameBase.canvasXFP/2){
			x = MathFP.toFP(MathFP.rand(100)+64);
		}else{
			x = MathFP.toFP(416-MathFP.rand(100));
		}
		y = (854+MathFP.rand(100))<<16;
		vx = 0;
		vy = -18*65536;
		ay = 14*1024;
		ActorSys.linklast(ActorSys.seed_enemy, this);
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
		if(ActorLib.decLife(this,_atk)==true){
			bomb();
			new A_ITEM_POINT(x,y,0,0);
		}
		return isDeathState;
	}
	void bomb(){
		SoundEffectManager.playSE(R.raw.se_kaze01);
		speed = 11+MCG.difficulty*4;
		// Difficulty 1 gives a spacing of 19, so directions 0 to 247 make 14 shots.
		delta = (9-MCG.difficulty*3)+13;
		dir = 0;
		while(dir<250){
			new A_EnemyShot(x,y,dir,	speed,0);
			dir+=delta; 
		}
		new A_Explosion(x,y,vx,vy,0x00020000,1);
	}
	@Override
	public void move() {
		if(isDeathState==false){
			y=y+vy;
			vy=vy+ay;
			// 7*64*1024 is 7 px per frame in 16.16. Slowing by 0.21875 px per frame from 18 takes
			// about 51 frames.
			if(-vy<7*64*1024) {
				bomb();
				isDeathState=true; 
			}
			ActorSys.CollisionMyship(this);
			ActorSys.CollisionMyshot(this);
		}else{
			end();
		}		

	}
}
