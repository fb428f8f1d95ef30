/*
 * Runs the difficulty-select screen between two states given by the caller. A T_ButtonSelect task
 * is built from the five button rows. exec waits for a touch, then for the button task's param to
 * leave -1, then plays a sound and counts nine frames. After that, param 46 returns to
 * returnState, and any other choice stores the button's param1 in MCG.difficulty and moves to
 * goState. Both this task and the button task end in the same step.
 */
package jp.ne.dorratix.ronji.MagicalCannonGirls;

import android.content.Context;

import javax.microedition.khronos.opengles.GL10;

import jp.ne.dorratix.ronji.API.Drawer;
import jp.ne.dorratix.ronji.API.SoundEffectManager;
import jp.ne.dorratix.ronji.API.Task;

public class T_SELECTRANK extends Task
{
	Task t_button;
	int count, scrollCount;
	int returnState, goState;
	/* 7 ints per button */
	static final int[] buttonsdata = {
		1, 54, 240, 440, 0, 10, 0,
		1, 55, 240, 360, 0, 10, 0,
		1, 56, 240, 280, 0, 10, 0,
		1, 57, 240, 200, 0, 10, 0,
		1, 46, 240,  80, 0, 10, 0
	};
	/* 初期化 */
	T_SELECTRANK(int returnState, int goState)
	{
		super(DEFINE.GAMESTATE_SELECTRANK);
		this.goState = goState;
		this.returnState = returnState;
		t_button = new T_ButtonSelect(DEFINE.texdata, buttonsdata);
	}
	/* 削除 */
	public void delete()
	{
	}

	/* 読み込み */
	public void onSurfaceCreated(GL10 gl, Context config)
	{
	}

	/* 実行 */
	public void exec()
	{
		switch (phase)
		{
		case 0:
			if (GameBase.touchDown)
			{
				phase ++;
			}
			break;
		case 1:
			if (t_button.param != -1)
			{
				phase ++;
				count = 9;
				SoundEffectManager.playSE(R.raw.se_beam02);
			}
			break;
		case 2:
			if (-- count == 0)
			{
				if (t_button.param == 46)
				{
					MagicalCannonGirls.changeGameState(returnState);
				}
				else
				{
					MCG.difficulty = t_button.param1;
					MagicalCannonGirls.changeGameState(goState);
				}
				end();
				t_button.end();
			}
			break;
		case 3:
			end();
			t_button.end();
			break;
		}
		// time rises once per exec and is passed to the background draw multiplied by 65536, so
		// the backdrop moves a step on each frame.
		time ++;
	}
	/* 描画 */
	public void draw(GL10 gl)
	{
		if (active)
		{
			switch (phase)
			{
			case 0:
			case 1:
			case 2:
			case 3:
				Drawer.drawTextureTD(gl, DEFINE.texdata[DEFINE.bg_mande02], 15728640, 26214400, 65536 * 4, 65536 * time, 65536);	/* 背景 */
				Drawer.drawTextureFastTD(gl, DEFINE.texdata[49 + 4], GameBase.canvasX / 2, 600, 65536, 65536, 0);
				break;
			}
		}
	}
}
