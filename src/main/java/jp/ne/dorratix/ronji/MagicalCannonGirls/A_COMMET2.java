/*
 * A large, tough meteor that moves straight toward decreasing y at difficulty + 4 px per frame
 * while spinning, and ends once it is half its height past y = 0. On death it plays a sound and
 * spawns an explosion and a random item.
 */
package jp.ne.dorratix.ronji.MagicalCannonGirls;

import javax.microedition.khronos.opengles.GL10;

import jp.ne.dorratix.ronji.API.Actor;
import jp.ne.dorratix.ronji.API.ActorSys;
import jp.ne.dorratix.ronji.API.Drawer;
import jp.ne.dorratix.ronji.API.MathFP;
import jp.ne.dorratix.ronji.API.SoundEffectManager;

public class A_COMMET2 extends Actor {
	A_COMMET2(int ix, int iy, int typ, int para) {
		super(null, ix, iy, ActorList.a_meteo1); // テクスチャ指定
		life = 28 + MCG.difficulty * 4 + MCG.shotpower / 3; // 耐久力設定
		r = MathFP.toFP(54); // 当り判定
		point = 1000; // ポイントを設定
		vx = 0;
		vy = -65536 * (MCG.difficulty * 1 + 4);
		// Scale 3.5 also widens the collision box, which the divide before the multiply truncates
		// to whole pixels.
		sx = sy = 65536 * 7 / 2;
		collisionX = collisionX / 65536 * sx;
		collisionY = collisionY / 65536 * sy;
		omega = 256 * 3 * 256;
		dir = MathFP.atan(vx, vy);
		ActorSys.linklast(ActorSys.seed_enemy, this);
	}

	public void draw(GL10 gl) {
		Drawer.drawActor(gl, this); // 描画を依頼する
	}

	public void callback() {
	}

	public boolean decLife(Actor life_this, int attack) {
		// Checking isDeathState first makes the death effects run once, even if more hits arrive
		// before move calls end.
		if (!isDeathState && ActorLib.decLife(this, attack)) {
			SoundEffectManager.playSE(R.raw.se_kaze03);
			new A_Explosion(x, y, vx, vy, 6 * 65536, 2);
			new A_ITEM(x, y, MathFP.rand(6), 0);
			isDeathState = true;
		}
		return isDeathState;
	}

	private void moving() { // 座標計算
		x += vx;
		y += vy;
		angle += omega;
		if (y < -65536 * height / 2) {
			end();
		}
	}

	public void move() { // 行動プログラム
		if (!isDeathState) {
			moving(); // 移動する
			ActorSys.CollisionMyship(this);
			ActorSys.CollisionMyshot(this);
		} else {
			end();
		}
	}
}
