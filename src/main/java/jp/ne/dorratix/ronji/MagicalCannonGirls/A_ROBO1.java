/*
 * Enemy robot that rises into view, slows, then falls away, turning its cannon toward the player's
 * ship and firing A_LASER shots when roughly aligned. move runs moving for the phase steps, then
 * dirMyship for aim and fire, then applies velocity and collision checks. It ends once the death
 * state is set.
 */
package jp.ne.dorratix.ronji.MagicalCannonGirls;

import javax.microedition.khronos.opengles.GL10;

import jp.ne.dorratix.ronji.API.Actor;
import jp.ne.dorratix.ronji.API.ActorSys;
import jp.ne.dorratix.ronji.API.Drawer;
import jp.ne.dorratix.ronji.API.MathFP;

public class A_ROBO1 extends Actor {

	A_ROBO1(final int ix,final int iy,final int typ, final int para) {	//コンストラクタ
		super(null,ix,iy,ActorList.a_queenmansa);
		type = typ;

		//左右配置を指定
		if(type==0) {
			x2 = MathFP.rand(180);
			if(MCG.myX>GameBase.canvasXFP/2){
				x = MathFP.toFP(x2+20);
			}else{
				x = MathFP.toFP(460-x2);
			}
		}

		// e.g. difficulty 1 and shotpower 6 give 12+2+2 = 16.
		life =  12+MCG.difficulty*2+MCG.shotpower/3;
		point = 3000;
		expmulti=0x00020000;
		sx = sy = 98304;	// X,Y方向拡大率

		// Dividing before multiplying keeps the product in int range but drops any fraction below
		// 65536.
		collisionX = collisionX/0x10000*sx;
		collisionY = collisionY/0x10000*sy;

		delta=0x18000+(MCG.difficulty<<14);

		ActorSys.linklast(ActorSys.seed_enemy, this);
	}

	public void draw(GL10 gl) {Drawer.drawActor(gl,this);};	//自動描画


	public void callback(){	//NPCの攻撃オペコード群
	}

	public boolean decLife(final Actor other,final int power) {
		ActorLib.decLife(this, power);
		return isDeathState;
	}

	int rotation,ix,iy;//砲台のローカル座標

	int newrad,aimError;
	private int shotCounter;
	private void dirMyship(){
			//現在角度から砲口のローカル座標を求める
			rotation = -dir>>16;
			ix=17;
			iy=40;
			// Rotates the muzzle offset (17, 40) by rotation so the aim and the laser start from
			// the cannon tip, not the body centre.
			px = MathFP.cos(rotation)*ix - MathFP.sin(rotation)*iy;
			py = MathFP.sin(rotation)*ix + MathFP.cos(rotation)*iy;
			
			//砲口から自機への角度を求める
			radian = MathFP.xatan(MCG.myX-(x+px), MCG.myY-(y+py));
			
			//目標角度とのずれに応じて旋回する
			aimError = MathFP.sinx(radian-dir);
			// shotCounter drops every frame; while it is negative the turn rate is halved.
			if(--shotCounter<0){
			if(aimError>0) dir+=delta/2;
			else if(aimError<0) dir-=delta/2;
			}else{
			if(aimError>0) dir+=delta;
			else if(aimError<0) dir-=delta;
			}
			if(-2000<aimError&&aimError<2000&&shotCounter<=0) {
				// e.g. difficulty 1 at stage 2 resets the counter to 15.
				shotCounter = 18-(MCG.difficulty+MCG.stage);
				new A_LASER(
						this,
						px, py,
						0,
						dir,
						18+MCG.difficulty*3+(MCG.stage)*2,
						86
				);
			}
			angle=-(int)(dir*(360/256F));
	}

	private void moving(){switch(phase){
		case 0:
			// Phase 0 has no break, so the phase 1 check also runs on the spawn frame; r holds the
			// difficulty here, e.g. difficulty 2 gives vy -24*65536 and ay 36864.
			shotCounter=4;
			r=MCG.difficulty*1;

			vx = 0;
			vy = -65536*(r+22);
			ay = 64*64*10-r*2048;
			dir = MathFP.xatan(vx,vy);
			phase++;
		case 1:
			if(vy>0){
				ay = 64*64;
				phase++;
				count = 70;
			}
			break;
		case 2:
			if(count--<0){
				ay=64*64*6;
				phase++;
			}
			break;
		case 3:
			if(y>0x10000*900)end();
			break;
		}

		--time; //チェンジモーションタイマー
	}

	public void move(){	//NPCの動作オペコード群
		if(!isDeathState) {
			moving();
			dirMyship();
			ActorLib.calcV(this);
			ActorSys.CollisionMyship(this);
			ActorSys.CollisionMyshot(this);
		}else {
			end();
		}
	}

}
