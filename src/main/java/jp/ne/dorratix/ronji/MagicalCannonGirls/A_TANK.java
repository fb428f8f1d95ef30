/*
 * A ground enemy that chooses its heading from the screen edge it starts on, drives in a straight
 * line, and fires shots aimed at the player's position on a countdown. It ends once it is off
 * screen, and that check begins only after 32 steps of movement.
 */
package jp.ne.dorratix.ronji.MagicalCannonGirls;

import javax.microedition.khronos.opengles.GL10;

import jp.ne.dorratix.ronji.API.Actor;
import jp.ne.dorratix.ronji.API.ActorSys;
import jp.ne.dorratix.ronji.API.Drawer;
import jp.ne.dorratix.ronji.API.MathFP;
import jp.ne.dorratix.ronji.API.SoundEffectManager;

////// 地上物
public class A_TANK extends Actor {

	A_TANK(int px, int py, int t, int o) {
		super(null, px, py, ActorList.a_chaser2);
		type = t;
		param = o;
		point = 1000;
		life = 16;
		// The checks run in order and a later match overrides an earlier one, so a tank starting
		// on a corner takes its heading from the y edge.
		if (x <= 0) dir = 4194304;
		if (x >= GameBase.canvasXFP) dir = 12582912;
		if (y <= 0) dir = 0;
		if (y >= GameBase.canvasYFP) dir = 8388608;
		// The first shot comes after half the normal interval. At difficulty 2, the first shot
		// comes after 19 steps and later shots every 38.
		shotCounter = 25 - MCG.difficulty * 3;

		sy = 65536;
		sx = 65536;
		collisionX = collisionX / 65536 * sx;
		collisionY = collisionY / 65536 * sy;
		
		ActorSys.linklast(ActorSys.seed_enemy, this);
	}
	
	@Override
	public void callback() {
		
	}

	@Override
	public void draw(GL10 gl) {
		Drawer.drawActor(gl, this);
	}

	@Override
	public boolean decLife(Actor s, int d) {
		ActorLib.decLife(this, d);
		return isDeathState;
	}

	private int shotCounter;
	private void shot() {
		if (--shotCounter <= 0) {
			shotCounter = 50 - MCG.difficulty * 6;
			// Shot speed rises with both difficulty and stage: difficulty 2 on stage 3 gives 10 +
			// 4 + 6 = 20.
			new A_EnemyShot(x, y,
					MathFP.atan(MCG.myX - x, MCG.myY - y)
					,
					(10 + MCG.difficulty * 2) + (MCG.stage * 2),
					0);
			SoundEffectManager.playSE(R.raw.se_beam01);
		}
	}
	private void moving() {
		switch (phase) {
		case 0:
			oy = 0;
			ox = 0;
			speed = 768;
			delta = (12 << 16) + 32768 * (MCG.difficulty + MCG.stage);
			phase++;
		// Velocity and the sprite angle are computed once from dir, and speed is scaled down by
		// 256.
		case 1:
			phase++;
			count = 32;
			vx = MathFP.sinx(dir) * speed /256;
			vy = MathFP.cosx(dir) * speed /256;
			angle = -(int)((360.0f/256)*dir);
		case 2:
			x += vx;
			y += vy;
			// The 32-step grace period keeps a tank that spawned on or past an edge from ending at
			// once.
			if (--count < 0) {
				if (screenout()) end();
			}
			break;
		}

	}
	@Override
	public void move() {
		if (!isDeathState) {
			shot();
			moving();
			
			ActorSys.CollisionMyship(this);
			ActorSys.CollisionMyshot(this);
		} else {
			end();
		}
	}

}
