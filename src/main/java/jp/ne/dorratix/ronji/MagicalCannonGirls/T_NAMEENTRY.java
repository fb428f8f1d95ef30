/*
 * Runs the high-score name-entry screen. Four buttons step backward or forward through a character
 * set, confirm the current character, or finish. Confirming appends the character up to 8
 * characters, or deletes the last one when the final marker character is selected. Finishing saves
 * name, difficulty, score, stage and class through MCG.databaseHelper, stops sound and switches to
 * goState. draw shows the score, the name so far and the current character.
 */
package jp.ne.dorratix.ronji.MagicalCannonGirls;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import javax.microedition.khronos.opengles.GL10;

import jp.ne.dorratix.ronji.API.Drawer;
import jp.ne.dorratix.ronji.API.Font;
import jp.ne.dorratix.ronji.API.MusicPlayer;
import jp.ne.dorratix.ronji.API.SoundEffectManager;
import jp.ne.dorratix.ronji.API.Task;

public class T_NAMEENTRY extends Task
{
	/**
	 * Indexed by MCG.difficulty in draw, so the difficulty must be 0 to 3.
	 */
	static final int[] icon_moji =
		{54,55,56,57,};
	int retState;
	int goState;

	int moji;
	static final int MOJIMAX = 8;
	String name;
	int entrytotal;
	int entrymojivalue;

	Task t_button;
	String entrymoji = new String("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789 \u007F");

	/**
	 * Buttons report params 48 (previous), 51 (confirm), 49 (next) and 50 (finish) in exec.
	 */
	static final int[] buttonsdata=
	{
		1,48,100,300,20,20,0x16000,
		1,51,240,300,20,20,0x8000,
		1,49,380,300,20,20,0x16000,
		1,50,240, 80,20,20,0,
	};
	
	T_NAMEENTRY(int retState, int goState)
	{
		super(DEFINE.GAMESTATE_NAMEENTRY);
		this.goState = goState;
		this.retState = retState;
		phase = 0;
		count = 0;
		name = "";
		entrytotal = 0;
		// Index of the delete marker, 63, which is also the wrap bound for moji.
		entrymojivalue = entrymoji.length()-1;
		t_button = new T_ButtonSelect(DEFINE.texdata, buttonsdata);
		GameBase.touchDown = false;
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
				GameBase.touchDown = false;
				phase ++;
				// Every branch below resets phase except confirm with a full 8-character name.
				// Only that case stays in phase 2 and waits these 6 frames.
				count = 6;
				switch(t_button.param)
				{
				case 48:
					SoundEffectManager.playSE(R.raw.se_beam03);
					// Wraps backward, e.g. from 0 to -1 and then to 63, the delete marker.
					moji -= 1;
					if(moji<0)
					{
						moji = entrymojivalue;
					}
					phase = 0;
					break;
				case 51:
					if(moji == entrymojivalue)
					{
						if(entrytotal != 0)
						{
							SoundEffectManager.playSE(R.raw.se_enbyo01);
							// Pre-decrement removes one character, e.g. "ABC" with total 3 becomes
							// "AB" with total 2.
							name = name.substring(0,--entrytotal);
						}
						phase = 0;
					}
					else if(entrytotal<MOJIMAX)
					{
						SoundEffectManager.playSE(R.raw.se_enbyo01);
						name += (entrymoji.charAt(moji));
						entrytotal++;
						phase = 0;
					}
					break;
				case 49:
					SoundEffectManager.playSE(R.raw.se_beam03);
					moji += 1;
					if(moji>entrymojivalue)
					{
						moji = 0;
					}
					phase = 0;
					break;
				case 50:
					SoundEffectManager.playSE(R.raw.se_beam02);
					phase = 3;
					break;
				}
			}
			break;
		case 2:
			count--;
			if(count == 0)
			{
				phase = 0;
			}
			break;
		case 3:
			{
				end();
				t_button.end();
				// Runs after end() and t_button.end() in the same frame, so the entry is stored
				// exactly once before the state change.
				SQLiteDatabase db = MCG.databaseHelper.getReadableDatabase();
				MCG.databaseHelper.insert(db,name,MCG.difficulty,MCG.score,MCG.stage,MCG.classs);
				MusicPlayer.stopAllSound();
				MagicalCannonGirls.changeGameState(goState);
			}
			break;		
		}
		time ++;		
	}

	@Override
	public void onSurfaceCreated(GL10 gl, Context context)
	{
		
	}

	@Override
	public void delete()
	{
		
	}

	@Override
	public void draw(GL10 gl)
	{
		if(active == true)
		{
			Drawer.drawTextureTD(gl, DEFINE.texdata[DEFINE.bg_mande02], 0x00f0<<16, 0x0190<<16, 0x0040<<12, time*256*256,256*256);
			Drawer.drawTextureFastTD(gl, DEFINE.texdata[DEFINE.pic_title],240,700,14*0x1000,1*0x10000,0);
			Drawer.drawTextureFastTD(gl, DEFINE.texdata[icon_moji[MCG.difficulty]],240,600,24*0x1000,1*0x10000,0);

			Font.setScale(3.0f);
			// Prints the score as 9 digits at scale 3.
			Font.demical(gl,24, 500, MCG.score, 9);
			Font.draw(gl,48, 400, name);

			Font.setScale(4.0f);
			Font.drawc(gl,208, 268, entrymoji.charAt(moji));
			// Resets the font scale so that other screens draw at the default size.
			Font.setScale(1.0f);
	    }
	}

}
