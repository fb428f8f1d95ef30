/*
 * Shakes the screen for a set number of frames. Each exec writes fresh random offsets, in 16.16
 * fixed point, to the shared ex/ey statics of T_Playing_BG and Actor, with separate values for
 * each. end() puts all four back to zero, and a null parent ends the task at once.
 */
package jp.ne.dorratix.ronji.MagicalCannonGirls;

import android.content.Context;

import javax.microedition.khronos.opengles.GL10;

import jp.ne.dorratix.ronji.API.Actor;
import jp.ne.dorratix.ronji.API.MathFP;
import jp.ne.dorratix.ronji.API.Task;

public class T_Shake extends Task
{
	Actor perent;
	int offsetX, offsetY;
	int diff, diffh;

	/* 初期化 */
	T_Shake(Actor perent, int time, int diff)
	{
		super(10);
		this.perent = perent;
		this.time = time;
		this.diff = diff;
		this.diffh = diff / 2;
	}
	/* 削除 */
	public void delete()
	{
		active = false;
	}

	public void onSurfaceCreated(GL10 gl, Context config)
	{
	}

	public void end()
	{
		super.end();
		T_Playing_BG.ex = 0;
		T_Playing_BG.ey = 0;
		Actor.ex = 0;
		Actor.ey = 0;
	}

	public void exec()
	{
		if (perent == null)
		{
			end();
			return;
		}
		// A time of 1 ends on the first exec with no shake. Subtracting diffh centres each random
		// value on zero.
		if (-- time > 0)
		{
			offsetX = (MathFP.rand(diff) - diffh) * 0x10000;
			offsetY = (MathFP.rand(diff) - diffh) * 0x10000;
			T_Playing_BG.ex = offsetX;
			T_Playing_BG.ey = offsetY;
			offsetX = (MathFP.rand(diff) - diffh) * 0x10000;
			offsetY = (MathFP.rand(diff) - diffh) * 0x10000;
			Actor.ex = offsetX;
			Actor.ey = offsetY;
		}
		else
		{
			end();
		}
	}
	/* 描画 */
	public void draw(GL10 gl)
	{
	}
}
