/*
 * A helicopter enemy with three flight patterns: type 0, 1 and 2 start the moving() state machine
 * at phase 0, 10 and 20. Each entry phase sets up the launch and falls through into the phase that
 * runs it. Every move() fires aimed bullets on a countdown, advances the pattern, then turns
 * radian one step toward the player and derives the sprite angle from it. Destruction drops an
 * A_ITEM_POINT.
 */
package jp.ne.dorratix.ronji.MagicalCannonGirls;

import javax.microedition.khronos.opengles.GL10;

import jp.ne.dorratix.ronji.API.Actor;
import jp.ne.dorratix.ronji.API.ActorSys;
import jp.ne.dorratix.ronji.API.Drawer;
import jp.ne.dorratix.ronji.API.MathFP;

public class A_HELI extends Actor {
	private int shotCounter;
	private int shotspeed;

	A_HELI(int x, int y, int type, int param) {
		super(null, x, y, ActorList.a_heli);
		this.type = type;
		this.life = 16;
		this.point = 1000;
		this.sy = 65536;
		this.sx = 65536;
			this.collisionX = (this.collisionX / 65536) * this.sx;
			this.collisionY = (this.collisionY / 65536) * this.sy;
		if (this.type == 0) {
			this.phase = 0;
		}
		if (this.type == 1) {
			this.phase = 10;
		}
		if (this.type == 2) {
			this.phase = 20;
		}

		this.shotCounter = 6;
		this.shotspeed = 7 + MCG.difficulty * 4 + MCG.stage;

		ActorSys.linklast(ActorSys.seed_enemy, this);
	}

	@Override
	public void draw(GL10 gl) {
		Drawer.drawActor(gl, this);
	}

	@Override
	public void callback() {
	}

	@Override
	public boolean decLife(Actor my_shot, int shotpower) {
		if (ActorLib.decLife(this, shotpower)) {
			new A_ITEM_POINT(this.x, this.y, 0, 0);
		}
		return isDeathState;
	}

	/**
	 * bias is scratch space shared by moving() and dirMyship(); dirMyship() overwrites it every
	 * frame, so a value set in an entry phase lasts only for that call.
	 */
	int bias;

	private void shot() {
		if (--this.shotCounter <= 0) {
			this.shotCounter = 35 - MCG.difficulty * 6;
			new A_EnemyShot(this.x, this.y, MathFP.atan((MCG.myX - this.x),
					(MCG.myY - this.y)), this.shotspeed, 0);
		}
	}
	
	// myshipの方向
	private void dirMyship() {
		// The sign of the sine of the angle to the player minus radian picks which way to turn by
		// one 65536 step, so radian follows the player the shorter way round.
		bias = MathFP.sinx(MathFP.xatan((MCG.myX - this.x), (MCG.myY - this.y)) - this.radian);
		if (bias > 0) {
			this.radian += 65536;
		} else if (bias < 0) {
			this.radian -= 65536;
		}
		this.angle = -(int)(1.40625f * this.radian);
	}

	private void moving() {
		switch (this.phase) {
		case 0:// normal
			this.x = (MathFP.rand(420) + 30) * 65536; // 画面30-450
			this.y += MathFP.rand(160) * 65536;
			// This replaces the constructor's delay after shot() has already run this frame; if
			// difficulty plus stage is 13 or more, the value is zero or less, so the next frame
			// fires.
			this.shotCounter = 13 - MCG.difficulty - MCG.stage;
			this.bias = 2 * MCG.difficulty + 3;
			// Difficulty 1 gives bias 5, a launch vy of -30 pixels per frame and ay 59648; phase 1
			// advances only once vy turns positive.
			this.vy = -(this.bias + 25) * 65536;
			this.ay = 53248 + this.bias * 1280;
			this.radian = MathFP.atan(this.vx, this.vy) * 65536;
			this.phase++;
		case 1:
			if (this.vy > 0) {
				this.phase++;
				this.count = 30;
				this.ay = 4096;
			}
			ActorLib.calcV(this);
			break;
		case 2:
			if (--this.count < 0) {
				this.ay = 32768;
				this.phase++;
			}
			ActorLib.calcV(this);
			break;
		case 3:
			ActorLib.calcV(this);

			if (this.y > 900 * 65536) {
				this.end();
			}
			break;
		case 10:
			this.shotCounter = 3;
			if (this.x <= 0) {
				this.dir = 256 * 16384;
				this.radian = MathFP.xatan(MCG.myX - this.x, MCG.myY - this.y);
				this.bias = 2;
			}
			if (this.x >= GameBase.canvasXFP) {
				this.dir = 256 * 16384 * 3;
				this.radian = MathFP.xatan(MCG.myX - this.x, MCG.myY - this.y);
				this.bias = 2;
			}
			if (this.y <= 0) {
				this.dir = 0;
				this.radian = MathFP.xatan(MCG.myX - this.x, MCG.myY - this.y);
				this.bias = 3 * MCG.difficulty;
			}
			if (this.y >= GameBase.canvasYFP) {
				this.dir = 256 * 16384 * 2;
				this.radian = this.dir;
				if (this.x == 0) {
					this.x = MathFP.rand(420) + 30;
					this.x = this.x * 65536;
					this.y += MathFP.rand(160) * 65536;
				}
				this.bias = 3 * MCG.difficulty;
			}
			
			// With bias 2, speed starts at 6912 and accel is -208. Phase 11 slows by 208 each
			// frame until speed dips below 400 on the 32nd step, then undoes that step back to 464
			// and moves on.
			this.speed = (this.bias + 25) * 256;
			this.accel = this.bias * 8 - 224;
			this.phase++;
		case 11:
			this.speed += this.accel;
			if (this.speed < 400) {
				this.speed -= this.accel;
				this.phase++;
				this.accel = 0;
			}
			this.vx = MathFP.sinx(this.dir) / 256 * this.speed;
			this.vy = MathFP.cosx(this.dir) / 256 * this.speed;
			this.x = this.x + this.vx;
			this.y = this.y + this.vy;
			break;
		case 12:
			// Phase 12 flies along radian, which dirMyship() keeps turning toward the player, and
			// gains 144 speed per frame until the heli leaves the screen.
			x += MathFP.sinx(radian) / 256 * speed;
			y += MathFP.cosx(radian) / 256 * speed;

			speed += 256 - 112;
			if (screenout()) {
				end();
			}
			break;


		case 20:
			this.shotCounter = 9 - MCG.difficulty - MCG.stage/2;
			if (this.x <= 0) {
				this.dir = 256 * 16384;
				this.radian = MathFP.xatan(MCG.myX - this.x, MCG.myY - this.y);
				this.bias = 2;
			}
			if (this.x >= GameBase.canvasXFP) {
				this.dir = 256 * 16384 * 3;
				this.radian = MathFP.xatan(MCG.myX - this.x, MCG.myY - this.y);
				this.bias = 2;
			}
			if (this.y <= 0) {
				this.dir = 0;
				this.radian = MathFP.xatan(MCG.myX - this.x, MCG.myY - this.y);
				this.bias = 2* MCG.difficulty;
			}
			if (this.y >= GameBase.canvasYFP) {
				this.dir = 256 * 16384 * 2;
				this.radian = this.dir;
				this.bias = MathFP.rand(200);
				// Re-entry from the bottom puts the heli on the half of the screen away from the
				// player: with the player right of centre, x is 30 plus rand(200) pixels;
				// otherwise it is 450 minus that.
				if (MCG.myX > GameBase.canvasXFP / 2) {
					this.x = MathFP.toFP(30+ this.bias);
				} else {
					this.x = MathFP.toFP(450 - this.bias);
				}
				
				this.bias = 2* MCG.difficulty;
			}
			
			this.speed = (this.bias + 25) * 256 ;
			this.accel = this.bias * 8 - 256;
			this.phase++;
		case 21:
			if (this.speed <= 0) {
				this.phase++;
				this.accel = 0;
			}
			this.vx = MathFP.sinx(this.radian) / 256 * this.speed;
			this.vy = MathFP.cosx(this.radian) / 256 * this.speed;
			
			this.x += this.vx;
			this.y += this.vy;
			this.speed += this.accel;
			break;
		case 22:
			this.x += MathFP.sinx(this.radian) / 256 * this.speed;
			this.y += MathFP.cosx(this.radian) / 256 * this.speed;

			this.speed += 256 - 128;
			if (screenout()) {
				end();
			}
			break;

		}
	}

	@Override
	public void move() {
		if (isDeathState == false) {
			this.shot();
			this.moving();

			this.dirMyship();

			ActorSys.CollisionMyship(this);
			ActorSys.CollisionMyshot(this);
		} else {
			end();
		}
	}
}
