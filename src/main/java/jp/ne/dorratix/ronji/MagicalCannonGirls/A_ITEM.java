/*
 * A power-up item that bounces around the screen for 900 frames, then flies off and ends when it
 * leaves. The constructor gives it a random diagonal velocity and, through setitemchr(), a texture
 * and collision box that depend on its type. A param of 0 makes changeitem() cycle types 0 to 3
 * over time. Type -1 builds an actor that is never linked.
 */
package jp.ne.dorratix.ronji.MagicalCannonGirls;

import javax.microedition.khronos.opengles.GL10;

import jp.ne.dorratix.ronji.API.Actor;
import jp.ne.dorratix.ronji.API.ActorSys;
import jp.ne.dorratix.ronji.API.Drawer;
import jp.ne.dorratix.ronji.API.MathFP;

public class A_ITEM extends Actor {
	private static final int MIN_SPEED = 4 * 65536;
	private static final int RAND_SPEED = 7;

	A_ITEM(int x, int y, int type, int param) {
		super(null, x, y, ActorList.a_myshot1);
		if (type != -1) {
			this.active = false;
			this.r = MathFP.toFP(38);
			this.count = 15 * 60;
			this.time = 60;

			this.type = type;
			this.param = param;

			this.setitemchr(type);
			// Each axis gets a random offset around zero pushed outward by 4 pixels, so no
			// component is slower than 4 pixels per frame: rand 0 gives -7 pixels and rand 3 gives
			// +4.
			this.vx = (MathFP.rand(RAND_SPEED) << 16) - 3 * 65536;
			this.vx = (this.vx >= 0) ? this.vx + MIN_SPEED : this.vx
					- MIN_SPEED;
			this.vy = (MathFP.rand(RAND_SPEED) << 16) - 3 * 65536;
			this.vy = (this.vy >= 0) ? this.vy + MIN_SPEED : this.vy
					- MIN_SPEED;
			ActorSys.link(ActorSys.seed_item, this);
		}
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
		return false;
	}

	private void setitemchr(int type) {
		this.sy = 96 * 1024;
		this.sx = 96 * 1024;
		switch (type) {
		case 0:// Mednder
			this.td = ActorSys.texdata[ActorList.a_myshot1];
			break;
		case 1:// Nirvana
			this.td = ActorSys.texdata[ActorList.a_myshot2];
			break;
		case 2:// Holy
			this.td = ActorSys.texdata[ActorList.a_myshot3];
			break;
		case 3:// Ifrit
			this.td = ActorSys.texdata[ActorList.a_myshot4];
			break;
		case 4:// X
			this.td = ActorSys.texdata[ActorList.a_glucose];
			break;
		case 5:// Y
			this.td = ActorSys.texdata[ActorList.a_heart];
			break;
		case 6:// Y
			this.td = ActorSys.texdata[ActorList.a_heart];
			// param must be set before setitemchr() runs, because type 6 reads it here as life.
			this.life = this.param;
			this.sy = 256 * 1024;
			this.sx = 256 * 1024;
			break;
		}
		this.height = this.td.height;
		this.width = this.td.width;
		// The half-extents come from texture size times the 1.5 scale: a texture 32 pixels wide
		// gives 24 pixels.
		this.collisionX = this.width * this.sx / 2;
		this.collisionY = this.height * this.sy / 2;
	}

	private void changeitem() {
		if (--this.time <= 0) {
			this.time = 70;
			if (this.type < 4) {
				this.type = (this.type + 1) % 4;
				this.setitemchr(this.type);
			}
		}
	}

	@Override
	public void move() {
		if (this.param == 0) {
			this.changeitem();
		}
		this.x += this.vx;
		this.y += this.vy;
		this.angle += 10 * 65536;
		if (this.count-- > 0) {
			if (this.x < 0) {
				// Using abs rather than negation keeps the velocity pointing inward, so an item
				// that is still past the edge on the next frame does not flip back out.
				this.vx = MathFP.abs(this.vx);
			}
			if (this.x > GameBase.canvasXFP) {
				this.vx = -MathFP.abs(this.vx);
			}
			if (this.y < 0) {
				this.vy = MathFP.abs(this.vy);
			}
			if (this.y > GameBase.canvasYFP) {
				this.vy = -MathFP.abs(this.vy);
			}
		} else {
			if (this.x < 0 || this.x > GameBase.canvasXFP) {
				end();
			}
			if (this.y < 0 || this.y > GameBase.canvasYFP) {
				end();
			}
		}
	}
}
