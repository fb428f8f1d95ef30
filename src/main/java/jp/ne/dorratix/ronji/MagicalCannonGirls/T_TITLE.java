/*
 * Runs the title screen. The constructor starts music, a white fade-in and a shooting-star
 * background. exec first shows the pulsing title with a TOUCH START prompt. The first touch builds
 * a button menu chosen by debug mode, stage progress and whether the build is free. After a button
 * is picked, a sound plays and nine frames pass. Then the state changes, and the star background,
 * the button task and this task all end.
 */
package jp.ne.dorratix.ronji.MagicalCannonGirls;

import android.content.Context;

import javax.microedition.khronos.opengles.GL10;

import jp.ne.dorratix.ronji.API.Drawer;
import jp.ne.dorratix.ronji.API.Font;
import jp.ne.dorratix.ronji.API.MathFP;
import jp.ne.dorratix.ronji.API.MusicPlayer;
import jp.ne.dorratix.ronji.API.SoundEffectManager;
import jp.ne.dorratix.ronji.API.Task;

public class T_TITLE extends Task
{
	T_Playing_BG bg, ShootingStar;
	Task t_button;
	int scale;
	String mess;
	/* 7 ints per button */
	static final int[] buttonsdataDebug = {
		1, 40, 240, 490, 20, 10, 0,
		1, 39, 240, 420, 20, 10, 0,
		1, 41, 240, 350, 20, 10, 0,
		1, 43, 240, 280, 20, 10, 0,
		1, 42, 240, 210, 20, 10, 0,
		1, 81, 240, 140, 20, 10, 0,
		1, 80, 370, 700,  0,  0, 0,
		1, 70, 100, 700,  0,  0, 0,
	};
	static final int[] buttonsdata0 = {
		1, 40, 240, 420, 20, 10, 0,
		1, 41, 240, 320, 20, 10, 0,
	};
	static final int[] buttonsdata5 = {
		1, 40, 240, 420, 20, 10, 0,
		1, 39, 240, 350, 20, 10, 0,
		1, 41, 240, 280, 20, 10, 0,
		1, 43, 240, 210, 20, 10, 0,
	};
	static final int[] buttonsdata6 = {
		1, 40, 240, 490, 20, 10, 0,
		1, 39, 240, 420, 20, 10, 0,
		1, 41, 240, 350, 20, 10, 0,
		1, 43, 240, 280, 20, 10, 0,
		1, 42, 240, 210, 20, 10, 0,
		1, 81, 240, 140, 20, 10, 0,
	};
	int count;
	/* 初期化 */
	T_TITLE()
	{
		super(DEFINE.GAMESTATE_TITLE, 15);

		// The mess label goes into the version line drawn at the bottom-left.
		if (GameBase.FREESOFT == true)
		{
			GameBase.AdMob.refresh();
			mess = "Free";
		}
		else
		{
			mess = "Donate";
		}
		System.gc();

		MusicPlayer.setMaxVolume();
		MusicPlayer.playBGM(R.raw.bgm_brave2, true);

		new T_EFX_WhiteIn(91, 8);
		ShootingStar = new T_Playing_BGSTAR(14, -131072, 64, 3);
		scale = 0x0c000;
		System.gc();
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
			phase ++;
		case 1:
			if (GameBase.touchDown)
			{
				// Clearing the flag consumes the touch that opened the menu.
				GameBase.touchDown = false;
				if (GameBase.debugSW)
				{
					t_button = new T_ButtonSelect(DEFINE.texdata, buttonsdataDebug);
				}
				else
				{
					int stagemax = MagicalCannonGirls.GetStageMax();
					// With no stage reached, only two buttons appear; otherwise the free build
					// gets four and the full build six.
					switch (stagemax)
					{
					case 0:
						t_button = new T_ButtonSelect(DEFINE.texdata, buttonsdata0);
						break;
					default:
						if (GameBase.FREESOFT)
						{
							t_button = new T_ButtonSelect(DEFINE.texdata, buttonsdata5);
						}
						else
						{
							t_button = new T_ButtonSelect(DEFINE.texdata, buttonsdata6);
						}
						break;
					}
				}
				phase ++;
			}
			break;
		case 2:
			if (t_button.param != -1)
			{
				count = 9;
				SoundEffectManager.playSE(R.raw.se_enbyo01);
				phase ++;
			}
			break;
		case 3:
			if (-- count == 0)
			{
				switch (t_button.param)
				{
				// Buttons 39 and 80 both set MCG.stage to 10; the first goes through rank select,
				// the second goes straight into play.
				case 39:
					MCG.stage = 10;
					MagicalCannonGirls.changeGameState(DEFINE.GAMESTATE_SELECTRANK);
					break;
				case 40:
					MagicalCannonGirls.changeGameState(DEFINE.GAMESTATE_SELECTRANK2OPENING);
					break;
				case 41:
					MagicalCannonGirls.changeGameState(DEFINE.GAMESTATE_CONFIG);
					break;
				case 42:
					MagicalCannonGirls.changeGameState(DEFINE.GAMESTATE_MUSIC);
					break;
				case 43:
					MagicalCannonGirls.changeGameState(DEFINE.GAMESTATE_RANKING);
					break;
				case 70:
					MagicalCannonGirls.changeGameState(DEFINE.GAMESTATE_ENDING);
					break;
				case 80:
					MCG.stage = 10;
					MagicalCannonGirls.changeGameState(DEFINE.GAMESTATE_PLAYING);
					break;
				case 81:
					MagicalCannonGirls.changeGameState(DEFINE.GAMESTATE_PROFILE);
					break;
				}
				if (ShootingStar != null)
					ShootingStar.end();
				t_button.end();
				end();
			}
			break;
		}
		time += 4;
		// scale swings around 0x0c000 by a sixth of the cosine of time, which makes the title
		// pulse in phases 0 and 1.
		scale = MathFP.cos(time) / 6 + 0x0c000;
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
				// time / 4 rises by one each frame, so the moon drifts one unit along each axis
				// per frame, starting from (-512, -256).
				Drawer.drawTextureFastTD(gl, DEFINE.texdata[DEFINE.bg_moon], (time / 4) - 512, (time / 4) - 256, 0x30000, 65536, 0);
				Drawer.drawTextureFastTD(gl, DEFINE.texdata[DEFINE.pic_title], 240, 620, scale, 65536, 0);
				// With time stepping by 4 from a multiple of 4, the mask is above 15 for four
				// frames and below it for four frames, so the prompt blinks.
				if ((time & 0x1E) > 15)
				{
					Font.draw(gl, 152, 266, "TOUCH START");
				}
				break;
			case 2:
			case 3:
				Drawer.drawTextureFastTD(gl, DEFINE.texdata[DEFINE.bg_moon], (time / 4) - 512, (time / 4) - 256, 0x30000, 65536, 0);
				// Once the menu is up, the title is drawn at a fixed scale instead of pulsing.
				Drawer.drawTextureFastTD(gl, DEFINE.texdata[DEFINE.pic_title], 240, 620, 0x0e000, 65536, 0);
				break;
			}
			Font.draw(gl, 140, 65, "(C)2011 EXAMPLESOFT");
			Font.draw(gl, 0, 0, mess + " Ver." + GameBase.versionName);
		}
	}
}
