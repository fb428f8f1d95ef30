package jp.ne.dorratix.ronji.MagicalCannonGirls;

import javax.microedition.khronos.opengles.GL10;

import jp.ne.dorratix.ronji.API.Actor;
import jp.ne.dorratix.ronji.API.ActorSys;
import jp.ne.dorratix.ronji.API.Drawer;
import jp.ne.dorratix.ronji.API.MathFP;

public class A_Explosion extends Actor {
	/**
	 * 爆発エフェクト
	 * 
	 * @param ix
	 *            X座標
	 * @param iy
	 *            Y座標
	 * @param vx
	 *            X速度
	 * @param vy
	 *            Y速度
	 * @param scale
	 *            スケール
	 * @param delay
	 *            アニメーションディレイ
	 */
	A_Explosion(int ix, int iy, int vx, int vy, int scale, int delay) {
		// 座標の決定
		x = ix;
		y = iy;
		this.vx = vx;
		this.vy = vy;

		// スケール
		sx = sy = scale;

		// アニメーション設定
		time = delay;

		// 画像設定
		chrno = 0;
		td = ActorSys.texdata[ActorList.a_explosion];
		// This writes to the shared texdata[4], so every explosion uses the same 4x4 grid.
		td.chrXmax = 4;
		td.chrYmax = 4;
		td.chrmax = 12;
		height = td.height / td.chrYmax;
		width = td.width / td.chrXmax;

		// リストにつなぐ
		ActorSys.link(ActorSys.seed_particle, this);
	}

	/**
	 * 爆発エフェクト
	 * 
	 * @param ix
	 *            X座標
	 * @param iy
	 *            Y座標
	 * @param dir
	 *            移動方向
	 * @param speed
	 *            移動速度
	 * @param scale
	 *            スケール
	 * @param delay
	 *            アニメーションディレイ
	 * @param dr
	 *            未使用
	 */
	A_Explosion(int ix, int iy, int dir, int speed, int scale, int delay, int dr) {
		x = ix;
		y = iy;
		// speed multiplies the 16.16 sine directly, so speed 2 means 2 px per frame.
		this.vx = MathFP.sin(dir) * speed;
		this.vy = MathFP.cos(dir) * speed;
		sx = sy = scale;
		chrno = 0;
		td = ActorSys.texdata[ActorList.a_explosion];
		td.chrXmax = 4;
		td.chrYmax = 4;
		td.chrmax = 12;
		height = td.height / td.chrYmax;
		width = td.width / td.chrXmax;
		// Holds the first frame for two ticks, then changes frame every delay ticks.
		count = 2;
		time = delay;
		ActorSys.link(ActorSys.seed_particle, this);
	}

	@Override
	public void draw(GL10 gl) {
		Drawer.drawActorFast(gl, this);
	}

	@Override
	public void callback() {
	}

	@Override
	public boolean decLife(Actor atteckActor, int power) {
		return false;
	}

	@Override
	public void move() {
		x += vx;
		y += vy;
		if (--count <= 0) {
			count = time;
			// The post-increment lets frame chrmax still be shown. Cells 0 to 12 each stay delay
			// ticks before the actor ends.
			if (chrno++ >= td.chrmax) {
				end(); // 寿命
			}
		}
	}
}
