/*
 * Runs the stage-select screen. With MCG.debugSW off, the constructor enables rows of buttonsdata
 * up to the player's progress; otherwise it uses the debug table, which has an extra button. exec
 * waits for a touch, then for the button task's param1 to leave -1, plays a sound and waits nine
 * frames. It then switches to goState with the chosen stage, to retState, or to the actor test
 * state, and ends itself along with any button tasks that exist.
 */
package jp.ne.dorratix.ronji.MagicalCannonGirls;

import android.content.Context;

import javax.microedition.khronos.opengles.GL10;

import jp.ne.dorratix.ronji.API.Drawer;
import jp.ne.dorratix.ronji.API.SoundEffectManager;
import jp.ne.dorratix.ronji.API.Task;

public class T_SELECTSTAGE extends Task
{
	Task t_button, t_button2;
	static final int FLASHTIME = 16;
	int count, scrollCount;
	int goState, retState;
	/* 7 ints per button; the first one enables the button */
	static int[] buttonsdataDebug  = {
		1, 46, 240, 80, 0, 10, 0,
		1, 65, 240, 460, 0, 10, 0,
		1, 66, 240, 390, 0, 10, 0,
		1, 67, 240, 320, 0, 10, 0,
		1, 68, 240, 250, 0, 10, 0,
		1, 69, 240, 180, 0, 10, 0,
		1, 45, 360, 500, 0, 10, 0,
	};
	static int[] buttonsdata = {
		1, 46, 240, 80, 0, 10, 0,
		0, 65, 240, 460, 0, 10, 0,
		0, 66, 240, 390, 0, 10, 0,
		0, 67, 240, 320, 0, 10, 0,
		0, 68, 240, 250, 0, 10, 0,
		0, 69, 240, 180, 0, 10, 0,
	};
	/* 初期化 */
	T_SELECTSTAGE(int retState, int goState)
	{
		super(DEFINE.GAMESTATE_STAGESELECT);
		this.goState = goState;
		this.retState = retState;
		System.gc();

		if (MCG.debugSW == false)
		{
			/* enable the buttons of the reached stages */
			int stages = MagicalCannonGirls.GetStageMax() + 2;
			if (stages > 6) stages = 6;
			for (int i = 0; i < stages; i ++)
			{
				buttonsdata[i * 7] = 1;
			}
			t_button = new T_ButtonSelect(DEFINE.texdata, buttonsdata);
		}
		else
		{
			t_button = new T_ButtonSelect(DEFINE.texdata, buttonsdataDebug);
		}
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
			if (t_button.param1 != -1)
			{
				phase ++;
				count = 9;
				SoundEffectManager.playSE(R.raw.se_beam02);
			}
			break;
		case 2:
			if (-- count == 0)
			{
				// Only a param1 from 1 to 5 is copied into MCG.stage before the move to goState.
				if (t_button.param1 > 0 && t_button.param1 <= 5)
				{
					MCG.stage = t_button.param1;
					MagicalCannonGirls.changeGameState(goState);
				}
				if (t_button.param == 46)
				{
					MagicalCannonGirls.changeGameState(retState);
				}
				if (t_button.param == 45)
				{
					MagicalCannonGirls.changeGameState(DEFINE.GAMESTATE_ACTORTEST);
				}
				end();
				if (t_button != null)
				{
					t_button.end();
				}
				if (t_button2 != null)
				{
					t_button2.end();
				}
			}
			break;
		}
		time ++;
	}
	/* 描画 */
	public void draw(GL10 gl)
	{
		if (active)
		{
			Drawer.drawTextureTD(gl, DEFINE.texdata[DEFINE.bg_mande02], 15728640, 26214400, 65536 * 4, -65536 * time, 65536);	/* 背景 */
			Drawer.drawTextureFastTD(gl, DEFINE.texdata[49 - 5], GameBase.canvasX / 2, 600, 65536, 65536, 0);
		}
	}
}
