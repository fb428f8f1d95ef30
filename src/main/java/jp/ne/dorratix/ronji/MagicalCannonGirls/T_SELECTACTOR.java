/*
 * Runs the actor-select screen: a T_ButtonSelect task is built from the seventeen button rows, and
 * exec steps a phase counter from waiting for a first touch, to waiting for the button task to
 * report a choice, to a nine-frame delay before switching game state. Button 46 sends the game
 * back to the state passed in; any other choice sets the stage from the button's param1 and starts
 * play. This task and the button task end together.
 */
package jp.ne.dorratix.ronji.MagicalCannonGirls;

import android.content.Context;

import javax.microedition.khronos.opengles.GL10;

import jp.ne.dorratix.ronji.API.Font;
import jp.ne.dorratix.ronji.API.SoundEffectManager;
import jp.ne.dorratix.ronji.API.Task;

public class T_SELECTACTOR extends Task
{
	Task t_button;
	static final int FLASHTIME = 16;
	int count, scrollCount;
	/* 7 ints per button */
	static final int[] buttonsdata = {
		1, 80, 240, 660, 0, 0, 0,
		1, 96, 140, 600, 0, 0, 0,
		1, 87, 140, 540, 0, 0, 0,
		1, 88, 140, 480, 0, 0, 0,
		1, 89, 140, 420, 0, 0, 0,
		1, 90, 140, 360, 0, 0, 0,
		1, 91, 140, 300, 0, 0, 0,
		1, 92, 140, 240, 0, 0, 0,
		1, 93, 140, 180, 0, 0, 0,
		1, 94, 140, 120, 0, 0, 0,
		1, 82, 340, 600, 0, 0, 0,
		1, 83, 340, 540, 0, 0, 0,
		1, 84, 340, 480, 0, 0, 0,
		1, 85, 340, 420, 0, 0, 0,
		1, 86, 340, 360, 0, 0, 0,
		1, 95, 340, 300, 0, 0, 0,
		1, 46, 240,  60, 0, 0, 0
	};
	/* 初期化 */
	T_SELECTACTOR(int state)
	{
		super(DEFINE.GAMESTATE_ACTORTEST);
		// ret holds the state to return to when the button with param 46 is picked.
		ret = state;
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
				switch (t_button.param)
				{
				case 46:
					MagicalCannonGirls.changeGameState(ret);
					break;
				default:
					// The stage is offset by 10, so a param1 of 3 selects stage 13.
					MCG.stage = t_button.param1 + 10;
					MagicalCannonGirls.changeGameState(DEFINE.GAMESTATE_PLAYING);
					break;
				}
				end();
				t_button.end();
			}
			break;
		}
	}
	/* 描画 */
	public void draw(GL10 gl)
	{
		if (active)
		{
			Font.draw(gl, GameBase.canvasX / 2 - 96, 680, "ACTOR SELECT");
		}
	}
}
