/*
 * Enemy whose path is a script chosen by typ and read through asq and asqp. Type 5 picks one of
 * four scripts from spawn height and the player's side of the canvas. callback handles codes 0 and
 * 1 by setting a velocity toward a target point and a matching deceleration. Each frame move turns
 * the aim newdir toward the player, advances the script and motion, and checks collisions. It
 * fires an A_LASER along newdir when the aim is close and its cooldown is over.
 */
package jp.ne.dorratix.ronji.MagicalCannonGirls;

import javax.microedition.khronos.opengles.GL10;

import jp.ne.dorratix.ronji.API.Actor;
import jp.ne.dorratix.ronji.API.ActorSys;
import jp.ne.dorratix.ronji.API.Drawer;
import jp.ne.dorratix.ronji.API.MathFP;
import jp.ne.dorratix.ronji.API.SoundEffectManager;

public class A_FANNEL extends Actor {
	private int shotCounter;
	long velocity; // 現在進行形速度
	/**
	 * These are long so that squared 16.16 distances in callback don't overflow; 500 px squared is
	 * about 1e15.
	 */
	long deltax; // 目標点
	long deltay;
	long distance;
	int ix;
	int iy;
	int dr;
	int aimSine;
    int newdir;

	A_FANNEL(int ix, int iy, int typ, int param) {
		super(null, ix, iy, ActorList.a_fannel);
		switch (typ) {
		case 0:
			AS.init(this, asq0);
			break;
		case 1:
			AS.init(this, asq1);
			break;
		case 2:
			AS.init(this, asq2);
			break;
		case 3:
			AS.init(this, asq3);
			break;
		case 4:
			AS.init(this, asq4);
			break;
		case 5: // テキトー
			if (iy > GameBase.canvasYFP / 2) { // 上半分
				if (MCG.myX > GameBase.canvasXFP / 2) { // 右半分
					AS.init(this, asq0);
				} else { // 左半分
					AS.init(this, asq1);
				}
			} else {
				if (MCG.myX > GameBase.canvasXFP / 2) { // 右半分
					AS.init(this, asq2);
				} else { // 左半分
					AS.init(this, asq3);
				}
			}
			break;
		}
		newdir = 8 << 20;
        life = 32 + MCG.difficulty * 2 + MCG.shotpower / 6;  // HP
        point = 2000;
        expmulti = 2 << 16;
        sx = sy = 0x18000;

        collisionX = collisionX / 65536 * sx;
        collisionY = collisionY / 65536 * sy;

        // Turn step per frame, e.g. difficulty 2 gives 0x30000; it is halved during cooldown.
        delta = 0x20000 + MCG.difficulty * 0x8000;  // 追尾性能

		ActorSys.linklast(ActorSys.seed_enemy, this);
	}

	@Override
	public void draw(GL10 gl) {
		Drawer.drawActor(gl, this);
	}

	@Override
	public void callback() {
		switch (asq[asqp++]) {
		case 0: { // 正確に指定ポイントまで移動 vx, vy, asqc
			velocity = (asq[asqp++]+MCG.difficulty * 2)<<16;
			deltax = (long) (asq[asqp++] << 16) - x; // 指定ポイントの方向
			deltay = (long) (asq[asqp++] << 16) - y; // 指定ポイントの方向
			distance = MathFP.sqrl(deltax * deltax + deltay * deltay); // dis.
			// This is twice the frames needed at constant speed. A speed falling linearly to zero
			// over asqc frames (ax = -vx/asqc) covers velocity*asqc/2, which equals distance; e.g.
			// 300 px at 25 px gives 24 frames. A target closer than one step gives 0, and 1
			// prevents dividing by zero.
			asqc = (int) (distance / velocity) * 2; // asqc
			if (asqc == 0) {
				asqc = 1;
			}
			dir = MathFP.atan((int)deltax, (int)deltay);
			vx = (int) (MathFP.sin(dir) * velocity / 65536L);
			vy = (int) (MathFP.cos(dir) * velocity / 65536L);
			ax = -vx / asqc;
			ay = -vy / asqc;
		}
			break;
		case 1: { // ランダム位置へ移動 vx, vy, asqc
			x2 = MathFP.rand(GameBase.CANVASWIDTH)<<16;
			// Shift binds looser than minus, so this is (750 - rand) << 16; difficulty/2 is
			// integer division, e.g. difficulty 3 gives rand(370).
			y2 = 750 - MathFP.rand(300 + MCG.difficulty / 2 * 70)<<16; // 床より上
			velocity = (asq[asqp++]+MCG.difficulty * 2)<<16;
			deltax = x2 - x; // 指定ポイントの方向
			deltay = y2 - y; // 指定ポイントの方向
			distance = MathFP.sqrl(deltax * deltax + deltay * deltay); // dis.
			asqc = (int) (distance / velocity) * 2; // asqc
			if (asqc == 0) {
				asqc = 1;
			}
			dir = MathFP.atan((int)deltax, (int)deltay);
			vx = (int) (MathFP.sin(dir) * velocity / 65536L);
			vy = (int) (MathFP.cos(dir) * velocity / 65536L);
			ax = -vx / asqc;
			ay = -vy / asqc;
		}
			break;
		}
	}

	@Override
	public boolean decLife(Actor atteckActor, int power) {
		ActorLib.decLife(this, power);
		return isDeathState;
	}

	private void dirMyship() {
		radian = MathFP.xatan(MCG.myX - x, MCG.myY - y);
		aimSine = MathFP.sinx(radian - newdir); // 自機方向とのずれ

		if (--shotCounter <= 0) {
			if (aimSine > 0) {
				newdir += delta;
			} else if (aimSine < 0) {
				newdir -= delta;
			}
		} else {
			if (aimSine > 0) {
				newdir += delta/2;
			} else if (aimSine < 0) {
				newdir -= delta/2;
			}
		}

		// 自機方向を向いたら発射
		if (-2000 < aimSine && aimSine < 2000 && shotCounter <= 0) {
			// Cooldown example: difficulty 2, stage 3 gives 25 - 9 = 16 frames.
			shotCounter = (25 - (MCG.difficulty * 3 + MCG.stage));
			new A_LASER(this, 0, 0, 0, newdir, MCG.difficulty * 6 + 15 + MCG.stage, 86);
			SoundEffectManager.playSE(R.raw.se_laser_short);
		}
		angle = -(int)(1.40625f * newdir);
	}

	@Override
	public void move() {
		if (!isDeathState) {
			dirMyship();
			AS.sequencer(this);
			ActorLib.calcV(this);
			ActorSys.CollisionMyship(this);
			ActorSys.CollisionMyshot(this);
		} else { // 死滅状態なら消す。
			end();
		}
	}

	// 移動シーケンス
	static final int[] asq0 = {
		48, 30,
		65, 1, 15, 17,
		49, 65, 0, 25, 240,
		900, 0
	};
	/**
	 * Same format as asq0; the constructor picks one by typ.
	 */
	static final int[] asq1 = {
		48, 2,
		65, 0, 25, 30, 750, 17,
		65, 0, 25, 30, 30, 17,
		65, 0, 25, 450, 30, 17,
		65, 0, 25, 450, 750, 17,
		49, 65, 0, 25, 30, 750, 17,
		65, 0, 25, 240, 900, 0
	};
	static final int[] asq2 = {
		48, 2,
		65, 0, 25, 450, 750, 17,
		65, 0, 25, 450, 30, 17,
		65, 0, 25, 30, 30, 17,
		65, 0, 25, 30, 750, 17,
		49, 65, 0, 20, 450, 750, 17,
		65, 0, 20, 240, 900, 0
	};
	static final int[] asq3 = {
		48, 2,
		65, 0, 25, 30, 30, 17,
		65, 0, 25, 30, 750, 17,
		65, 0, 25, 450, 750, 17,
		65, 0, 25, 450, 30, 17,
		49, 65, 0, 25, 30, 30, 17,
		65, 0, 25, 240, -100, 17, 0
	};
	static final int[] asq4 = {
		48, 2,
		65, 0, 25, 450, 30, 17,
		65, 0, 25, 450, 750, 17,
		65, 0, 25, 30, 750, 17,
		65, 0, 25, 30, 30, 17,
		49, 65, 0, 25, 450, 30, 17,
		65, 0, 25, 240, -100, 17, 0
	};
}
