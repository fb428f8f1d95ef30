/*
 * Enemy that rises into view, stops and launches an A_BOSS5_FANNELROT_LASER, then keeps turning
 * toward the player's ship for a while. After that it accelerates off in negative y and ends past
 * -0x400000. moving steps through the phases and calls dirMyship to turn, and move then applies
 * velocity and collision checks.
 */
package jp.ne.dorratix.ronji.MagicalCannonGirls;

import javax.microedition.khronos.opengles.GL10;

import jp.ne.dorratix.ronji.API.Actor;
import jp.ne.dorratix.ronji.API.ActorSys;
import jp.ne.dorratix.ronji.API.Drawer;
import jp.ne.dorratix.ronji.API.MathFP;

public class A_ROBO_BEAMROT extends Actor {

	/**
	 * aimError is the sine of the angle to the ship minus dir; turnDir keeps the side of the last
	 * turn, 1 or -1, and stays unchanged when aimError is 0.
	 */
	int aimError,turnDir;

	A_ROBO_BEAMROT(final int ix,final int iy,final int typ, final int para) {	//コンストラクタ
		super(null,ix,iy,ActorList.a_queenmansa);
		type = typ;

		//左右配置を指定
		if(type==0) {
			x2 = MathFP.rand(100);
			if(MCG.myX>GameBase.canvasXFP/2){
				x = MathFP.toFP(x2+100);
			}else{
				x = MathFP.toFP(380-x2);
			}
		}

		// e.g. difficulty 1 and shotpower 6 give 48+4+3 = 55; delta below with difficulty 2 is
		// 0xC000+0x4000 = 65536.
		life =  48+MCG.difficulty*4+MCG.shotpower/2;
		point = 8000;
		expmulti=0x00020000;
		sx = sy = 98304;	// X,Y方向拡大率

		collisionX = collisionX/0x10000*sx;
		collisionY = collisionY/0x10000*sy;

		delta=0xC000+(MCG.difficulty<<13);

		ActorSys.linklast(ActorSys.seed_enemy, this);
	}

	public void draw(GL10 gl) {Drawer.drawActor(gl,this);};	//自動描画


	public void callback(){	//NPCの攻撃オペコード群
	
	}

	public boolean decLife(final Actor other,final int power) {
		ActorLib.decLife(this, power);
		return isDeathState;
	}

	

	private void dirMyship(){
			//自機への角度を求める
			radian = MathFP.xatan(MCG.myX-x, MCG.myY-y);
			
			//目標角度とのずれに応じて旋回する(ずれが小さいときは半速)
			aimError = MathFP.sinx(radian-dir);
			if(-10000<aimError&&aimError<10000) {
				if(aimError>0) {
					dir+=delta/2;
					turnDir=1;
				}else if(aimError<0) {
					dir-=delta/2;
					turnDir=-1;
				}
			}else{
				if(aimError>0) {
					dir+=delta;
					turnDir=1;
				}else if(aimError<0) {
					dir-=delta;
					turnDir=-1;
				}
			}
			angle=-(int)(dir*(360/256F));
	}

	private void moving(){
		switch(phase){
		// No break here, so the phase 1 test also runs on the spawn frame.
		case 0:
			r=MCG.difficulty*1;
			vx = 0;
			vy = -65536*(r+19);
			ay = 64*64*11-r*2048;
			dir = MathFP.xatan(vx,vy);
			phase++;
		case 1:
			// Runs once, since phase advances in the same step, so only one
			// A_BOSS5_FANNELROT_LASER is made.
			if(vy>0){
				ay = 0;
				vy = 0;
				phase++;
				count = 150;
				new A_BOSS5_FANNELROT_LASER(
						this,
						1,
						140
				);
			}
			dirMyship();
			break;
		case 2:
			dirMyship();
			// count-- tests the old value, so from 150 the robot tracks for 151 frames and
			// reverses on the 152nd.
			if(count--<0){
				ay=-64*64*6;
				phase++;
			}
			break;
		case 3:
			if(y<-0x400000){
				end();
			}
			break;
		}

		--time;
	}

	public void move(){	//NPCの動作オペコード群
		if(!isDeathState) {
			moving();
			ActorLib.calcV(this);
			ActorSys.CollisionMyship(this);
			ActorSys.CollisionMyshot(this);

		}else {
			end();
		}
	}

}
