package jp.ne.dorratix.ronji.MagicalCannonGirls;

import android.content.Context;

import javax.microedition.khronos.opengles.GL10;

import jp.ne.dorratix.ronji.API.MusicPlayer;
import jp.ne.dorratix.ronji.API.Task;

/**
 * エンディング演出
 */
public class T_ENDING extends Task {
	
	int ret;
	int go;
	int no;
	T_TalkScene ts = new T_TalkScene(71);
	T_EFX_WhiteIn wi = new T_EFX_WhiteIn(100,8);
	T_EFX_WhiteOut wo;
	T_Playing_BG bg1;
	T_Playing_BGSCALE bgsc;
	T_Playing_BG bg;
	T_Playing_BGSTAR ShootingStar;

	/**
	 * Row: tex, x, y, scale, angle, alpha, frames until the next row; a time of 0 or less ends the
	 * list.
	 */
	static int data[][] = {
		{   97,			// tex　画像番号
		   240,			// x
		   -96,			// y
			65536,			// scale
			0,			// 角度
			400,		// アルファ
			200,			// 時間
		},	
		{   98,			// tex　画像番号
		   240,			// x
		   -96,			// y
			65536,		// scale
			0,			// 角度
			400,		// アルファ
			200,			// 時間
		},	
		{   99,			// tex　画像番号
		   240,			// x
		   -96,			// y
			65536,		// scale
			0,			// 角度
			400,		// アルファ
			210,			// 時間
		},	
		{   100,			// tex　画像番号
		   240,			// x
		   -96,			// y
			65536,			// scale
			0,			// 角度
			400,		// アルファ
			200,			// 時間
		},	
		{   101,			// tex　画像番号
		   240,			// x
		   -96,			// y
			65536,			// scale
			0,			// 角度
			400,		// アルファ
			200,			// 時間
		},	
		{   102,			// tex　画像番号
		   240,			// x
		   -96,			// y
			65536,			// scale
			0,			// 角度
			400,		// アルファ
			200,			// 時間
		},	
		{   103,			// tex　画像番号
		   240,			// x
		   -96,			// y
			65536,			// scale
			0,			// 角度
			400,		// アルファ
			200,			// 時間
		},	
		{   8,			// tex　画像番号
		   240,			// x
		   -96,			// y
			57344,			// scale
			0,			// 角度
			400,			// アルファ
			200,			// 時間
		},	
		{   104,			// tex　画像番号
		   240,			// x
		   -96,			// y
			65536,			// scale
			0,			// 角度
			400,			// アルファ
			350,			// 時間
		},	
		{  -1,
		  -1,
		  -1,
		  -1,
		  -1,
		  -1,
			-1,			// 時間
		},	
	};
	
	/**
	 * r is stored, but the state changed to at the end is g.
	 */
	T_ENDING(int r, int g) 
	{
		super(10);
		ret = r;
		go = g;
		pri = 13;
		
		bg = new T_Playing_BGLOOP_BLEND_OFF(12,DEFINE.bg_map0,0xffa00000);
		bg.in();
		
		MusicPlayer.stopAllSound();
		MusicPlayer.setMaxVolume();
		MusicPlayer.playBGM(R.raw.bgm_splash_sv, true);
	}

	@Override
	public void draw(GL10 gl) {
	}

	@Override
	public void delete() {
		active = false;
	}

	@Override
	public void onSurfaceCreated(GL10 gl, Context context) {

	}

	@Override
	public void exec() {
		switch (phase) {
		case 0:
			
			phase++;
			count = 0;
			no = 0;
			
		case 1:
			
			// count starts at 0, so the first row appears on the first frame.
			if(--count <= 0){
				count = data[no][6];
				if(count <= 0){
					phase++;
				}else{
					// Each row gets 200 as its last argument, whatever its own time is.
					bg1 = new T_Playing_BGSCALE2(14, data[no][0], data[no][1], data[no][2], data[no][3], data[no][4], data[no][5], 200);
					bg1.in();
					// 163840 is 2.5 times 65536.
					bg1.vy = 163840;

					no++;
				}
			}
			
			break;
			
		case 2:
			
			MusicPlayer.fadeoutall(60);
			// With the check below being less than 0, the wait lasts 121 frames.
			count = 120;
			phase++;
			break;
			
		case 3:
			
			if(--count < 0){
				phase++;
			}
			break;
			
		case 4:
			
			end();
			MagicalCannonGirls.changeGameState(go);
			if(bgsc != null) bgsc.out();
			if(bg != null) bg.out();
			break;
			
		default:
			break;
		}
		
		time++;
	}
	
}
