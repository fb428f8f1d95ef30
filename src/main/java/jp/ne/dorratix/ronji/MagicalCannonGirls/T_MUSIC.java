/*
 * Runs the music-room screen, where the player picks a track to play or presses the return button.
 * The constructor stops all sound, enables buttons in line with stage progress and creates a
 * T_ButtonSelect over buttonsdata. In exec, phase 0 waits for a touch. Phase 1 reads the button's
 * param: 46 plays a sound effect, and any other value starts the looping BGM at param1 and stores
 * its title and composer. Phase 2 waits 9 frames, then either returns to the title state (after
 * 46) or goes back to phase 0. draw scrolls the background and prints the stored strings.
 */
package jp.ne.dorratix.ronji.MagicalCannonGirls;

import android.content.Context;

import javax.microedition.khronos.opengles.GL10;

import jp.ne.dorratix.ronji.API.Drawer;
import jp.ne.dorratix.ronji.API.Font;
import jp.ne.dorratix.ronji.API.MusicPlayer;
import jp.ne.dorratix.ronji.API.SoundEffectManager;
import jp.ne.dorratix.ronji.API.Task;
import jp.ne.dorratix.ronji.API.TextureData;

public class T_MUSIC extends Task
{
	/**
	 * Seven ints per button; the first column is the enable flag the constructor sets, and the
	 * second is the value exec sees in param. Because the array is static, flags set here stay set
	 * for later instances.
	 */
	static final int[] buttonsdata=
	{
		1,46,240,120,0,10,0,
		0,65,240,480,0,10,0,
		0,66,240,420,0,10,0,
		0,67,240,360,0,10,0,
		0,68,240,300,0,10,0,
		0,69,240,240,0,10,0,
		0,64,240,180,0,10,0,
	};
	
	private Task t_button;
	TextureData title = DEFINE.texdata[DEFINE.ico_musictitle];
	TextureData bg = DEFINE.texdata[DEFINE.bg_mande01];
	private String musicTitle;
	private String musicCompose;
	private int count;
	private int x;
	private int y;
	
	T_MUSIC()
	{
		super(DEFINE.GAMESTATE_MUSIC);
		
		MusicPlayer.stopAllSound();

		// Example: a stage max of 4 gives l=5, enabling rows 0 to 4; a stage max of 5 gives 6,
		// then 7, enabling all seven rows.
		int l = MagicalCannonGirls.GetStageMax()+1;
		//ステージ6以降は1つ先のボタンまで有効にする
		if(l>=6)l++;
		
		for(int i=0;i<l;i++)
		{
			buttonsdata[i*7] = 1;
		}
		t_button = new T_ButtonSelect(DEFINE.texdata, buttonsdata);
	}
	@Override
	public void exec()
	{
		switch(phase)
		{
		case 0:
			if (GameBase.touchDown)
			{
				phase ++;
			}
			break;
		case 1:
			if(t_button.param != -1)
			{
				phase ++;
				count = 9;
				MusicPlayer.stopAllSound();
				switch(t_button.param)
				{
				case 46:
					SoundEffectManager.playSE(R.raw.se_beam02);
					break;
				default:
					MusicPlayer.playBGM(DEFINE.MusicList[t_button.param1], true);
					musicTitle = DEFINE.MusicTitle[t_button.param1];
					musicCompose = DEFINE.MusicCompose[t_button.param1];
					// Centres each string on x=240 at 16 pixels per character, e.g. a 10-character
					// title starts at 240-80=160.
					x = 240-(musicTitle.length()*8);
					y = 240-(musicCompose.length()*8);
				}
			}
			break;
		case 2:
			// Counts down from the 9 set in phase 1, so the screen ignores input for 9 frames
			// after a choice.
			count--;
			if(count == 0)
			{
				if(t_button.param == 46)
				{
					end();
					t_button.end();
					MagicalCannonGirls.changeGameState(DEFINE.GAMESTATE_TITLE);
				}
				else
				{
					phase = 0;
				}
			}
			break;
		case 3:
			MusicPlayer.stopAllSound();
			end();
			t_button.end();
			break;		
		}
		time ++;		
	}

	@Override
	public void draw(GL10 gl)
	{
		if(active == true)
		{
			Drawer.drawTextureTD(gl, bg, 0x00f0<<16, 0x0190<<16, 0x0040<<12,
					-256*256*time,256*256);
			Drawer.drawTextureFastTD(gl, title, 240,0x028a, 1<<16,1<<16, 0);
			Font.draw(gl, x, 550, musicTitle);
			Font.draw(gl, y, 520, musicCompose);
			
		}
	}

	@Override
	public void delete()
	{
		
	}
	@Override
	public void onSurfaceCreated(GL10 gl, Context context)
	{
		
	}

}
