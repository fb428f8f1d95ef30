/*
 * Fires a shell toward where the player is at launch. It flies there, stops, blinks through a
 * 20-frame fuse, then explodes into an A_BOSS1_HOUROKUDAMA_OP blast; shooting it down triggers the
 * same blast plus an item.
 */
package jp.ne.dorratix.ronji.MagicalCannonGirls;

import javax.microedition.khronos.opengles.GL10;

import jp.ne.dorratix.ronji.API.Actor;
import jp.ne.dorratix.ronji.API.ActorSys;
import jp.ne.dorratix.ronji.API.Drawer;
import jp.ne.dorratix.ronji.API.MathFP;
import jp.ne.dorratix.ronji.API.SoundEffectManager;

public class A_BOSS1_HOUROKUDAMA extends Actor {
	A_BOSS1_HOUROKUDAMA(int ix,int iy,int speed,int i) {
		super(null, ix, iy, ActorList.a_bullseye);
		life=16+MCG.difficulty*4+MCG.shotpower/3;point=5000;param=i;
		
		dx=MCG.myX - x;
		dy=MCG.myY - y;
		dir=MathFP.atan(dx,dy);
		vx=MathFP.sin(dir)*speed;
		vy=MathFP.cos(dir)*speed;
		long ddx=dx/65536;
		long ddy=dy/65536;
		// Frames needed to reach the launch-time player position: whole-pixel distance divided by
		// speed, so 300 pixels at speed 15 gives 20.
		time= (int)(MathFP.sqrl(ddx*ddx+ddy*ddy) /speed) ;
		count=0;
		ActorSys.linklast(ActorSys.seed_enemy, this);
		}
	
	@Override
	public void draw(GL10 gl){
		// count is 0 in flight, so the shell blinks only while the fuse counts down.
		if((count&1)==0){
			Drawer.drawActor(gl,this);
		}
	}
	
	@Override
	public void callback() {}

	@Override
	public boolean decLife(Actor t, int power) {
		if(ActorLib.decLife(this,power)){
			bomb();
			// param comes from the boss's running shell counter, so every third shell downed drops
			// a random A_ITEM and the rest drop point items.
			if(param%3==2){
				new A_ITEM( x, y,MathFP.rand(5),0);
			}else{
				new A_ITEM_POINT( x, y,0,0);
			}
			isDeathState=true;
		}
		return isDeathState;
	}
	
	void bomb(){
		SoundEffectManager.playSE(R.raw.se_kaze03);
		new A_BOSS1_HOUROKUDAMA_OP(this,0,0,2,5<<16); 
		end();
	}

	@Override
	public void move() {
		if (isDeathState) {
			end();
		}else{
			switch(phase){
			case 0://移動
				x+=vx;vx+=ax;y+=vy;vy+=ay;angle+=1<<21;
				time--;
				if(time<0){phase++;}
			break;
			case 1:
				ay=0;ax=0;vy=0;vx=0;
				count=20;
				phase++;
			case 2:
				if(--count<=0){
					bomb();
				}
			break;
			}
		}
		ActorSys.CollisionMyship(this);
		ActorSys.CollisionMyshot(this);
	}
}
