package jp.ne.dorratix.ronji.MagicalCannonGirls;

import android.content.Context;

import javax.microedition.khronos.opengles.GL10;

import jp.ne.dorratix.ronji.API.Drawer;
import jp.ne.dorratix.ronji.API.MusicPlayer;
import jp.ne.dorratix.ronji.API.SoundEffectManager;
import jp.ne.dorratix.ronji.API.Task;
import jp.ne.dorratix.ronji.API.TextureData;

/**
 * T_CONFIG  コンフィグ
 */
public class T_CONFIG extends Task {
	/**
	 * Config screen: phase 0 waits for a touch, 1 applies the pressed button, 2-3 play a sound and
	 * wait, 4 leaves.
	 */
	TextureData t;
	int sc;
	int count;
	Task t_button;
	
	/**
	 * Seven ints per button in T_ButtonSelect order; the image number is also the key exec matches
	 * param against.
	 */
	static final int buttonsdata[] ={
				1    ,  //  1 ON OFF
				72   ,  //  2 画像番号
				240  ,  //  3 X座標
				400  ,  //  4 Y座標
				0    ,  //  5 当たり判定X補正
				10   ,  //  6 当たり判定Y補正
				0    ,  //  7 スケール補正
				
				1    ,  //  1 ON OFF
				73   ,  //  2 画像番号
				240  ,  //  3 X座標
				320  ,  //  4 Y座標
				0    ,  //  5 当たり判定X補正
				10   ,  //  6 当たり判定Y補正
				0    ,  //  7 スケール補正
				
				1    ,  //  1 ON OFF
				74   ,  //  2 画像番号
				240  ,  //  3 X座標
				240  ,  //  4 Y座標
				0    ,  //  5 当たり判定X補正
				10   ,  //  6 当たり判定Y補正
				0    ,  //  7 スケール補正

				1    ,  //  1 ON OFF
				46   ,  //  2 画像番号
				240  ,  //  3 X座標
				80   ,  //  4 Y座標
				0    ,  //  5 当たり判定X補正
				10   ,  //  6 当たり判定Y補正
				0    ,  //  7 スケール補正
	};
	

	static final int buttonsdataDebug[] ={
		1    ,  //  1 ON OFF
		72   ,  //  2 画像番号
		240  ,  //  3 X座標
		400  ,  //  4 Y座標
		0    ,  //  5 当たり判定X補正
		10   ,  //  6 当たり判定Y補正
		0    ,  //  7 スケール補正
		
		1    ,  //  1 ON OFF
		73   ,  //  2 画像番号
		240  ,  //  3 X座標
		320  ,  //  4 Y座標
		0    ,  //  5 当たり判定X補正
		10   ,  //  6 当たり判定Y補正
		0    ,  //  7 スケール補正
		
		1    ,  //  1 ON OFF
		74   ,  //  2 画像番号
		240  ,  //  3 X座標
		240  ,  //  4 Y座標
		0    ,  //  5 当たり判定X補正
		10   ,  //  6 当たり判定Y補正
		0    ,  //  7 スケール補正

		1    ,  //  1 ON OFF
		75   ,  //  2 画像番号
		240  ,  //  3 X座標
		480  ,  //  4 Y座標
		0    ,  //  5 当たり判定X補正
		10   ,  //  6 当たり判定Y補正
		0    ,  //  7 スケール補正
		
		1    ,  //  1 ON OFF
		76   ,  //  2 画像番号
		240  ,  //  3 X座標
		160  ,  //  4 Y座標
		0    ,  //  5 当たり判定X補正
		10   ,  //  6 当たり判定Y補正
		0    ,  //  7 スケール補正

		1    ,  //  1 ON OFF
		46   ,  //  2 画像番号
		240  ,  //  3 X座標
		80   ,  //  4 Y座標
		0    ,  //  5 当たり判定X補正
		10   ,  //  6 当たり判定Y補正
		0    ,  //  7 スケール補正
};

	int ico_sw_music;
	int ico_sw_se;
	int ico_sw_vibrator;
	int ico_sw_muteki;
	int ico_sw_debug;

	T_CONFIG(int r){
		super(DEFINE.GAMESTATE_CONFIG);
		ret = r;
		
		t_button = new T_ButtonSelect(DEFINE.texdata, GameBase.DEBUGMODE ? buttonsdataDebug : buttonsdata);
	}

	@Override
	public void delete() {

	}
	@Override
	public void onSurfaceCreated(GL10 gl, Context context) {
		
	}

	@Override
	public void exec() {
		switch(phase){
		case 0:
			if(GameBase.touchDown){
				phase++;
			}
			break;
		case 1:
			// param holds the image number, so changing one in the table needs the matching change
			// below.
			if(t_button.param1 != -1){
				phase++;
				count = T_ButtonSelect.BUTTONFLASHTIME;
				// Back skips the sound and wait in phases 2-3 and leaves at once.
				if(t_button.param == 46){//戻る
					phase = 4;	
				}
				if(t_button.param == 72){//音楽
					MusicPlayer.togglemute();
				}
				if(t_button.param == 73){//效果音
					SoundEffectManager.togglemute();
				}
				if(t_button.param == 74){//バイブレータ
					MCG.VibratorSW = !MCG.VibratorSW;
					if(MCG.VibratorSW){
						// Vibrates only when turned on, as feedback.
						MCG.Vibrator.vibrate(300L);
					}
				}
				if(t_button.param == 75){//無敵
					MCG.mutekiSW = !MCG.mutekiSW;
				}
				if(t_button.param == 76){//デバッグ
					MCG.debugSW = !MCG.debugSW;
				}
			}
			break;
		case 2:
			// Falls through so the first wait frame counts; the sound plays once per press.
			phase++;
			SoundEffectManager.playSE(R.raw.se_shot01);
		case 3:
			if(--count <= 0){
				// Phase 0 needs a new touchDown before param1 is read again.
				phase = 0;
			}
			break;
		case 4:
			//終了
			SoundEffectManager.playSE(R.raw.se_beam02);
			// Return to the state given by the caller, then end both this task and its buttons.
			MagicalCannonGirls.changeGameState(ret);
			end();
			t_button.end();
			break;
		default:
			break;
		}
		
		time++;
	}

	@Override
	public void draw(GL10 gl) {
		if(active == false) return;
		
		t = DEFINE.texdata[DEFINE.bg_mande02];
        // Rotates by one 65536 angle step per frame of time; positions are shifted by 16.
        Drawer.drawTextureTD(gl, DEFINE.texdata[DEFINE.bg_mande02],
                240<<16, 400<<16,
                4<<16,
                time * (-65536), 65536);
        
        Drawer.drawTextureFastTD(gl, DEFINE.texdata[DEFINE.ico_configmode], GameBase.canvasX/2, 600,
                65536, 65536, 0);
        
	    ico_sw_debug = (MCG.debugSW==true)?DEFINE.ico_sw_on:DEFINE.ico_sw_off;
        ico_sw_muteki = (MCG.mutekiSW==true)?DEFINE.ico_sw_on:DEFINE.ico_sw_off;
        // getmute true means off, so music and sound map the other way round; ico_sw_on always
        // shows an enabled switch.
        ico_sw_music = (MusicPlayer.getmute()==true)?DEFINE.ico_sw_off:DEFINE.ico_sw_on;
        ico_sw_se    = (SoundEffectManager.getmute()==true)?DEFINE.ico_sw_off:DEFINE.ico_sw_on;
        ico_sw_vibrator   = (MCG.VibratorSW==true)?DEFINE.ico_sw_on:DEFINE.ico_sw_off;

        Drawer.drawTextureFastTD(gl, DEFINE.texdata[ico_sw_music], 370, 400,
                45056, 65536, 0);
        Drawer.drawTextureFastTD(gl, DEFINE.texdata[ico_sw_se], 370,  320,
                45056, 65536, 0);
        Drawer.drawTextureFastTD(gl, DEFINE.texdata[ico_sw_vibrator], 370, 240,
                45056, 65536, 0);
        if(GameBase.DEBUGMODE){
            Drawer.drawTextureFastTD(gl, DEFINE.texdata[ico_sw_muteki], 370, 480,
                    45056, 65536, 0);
            Drawer.drawTextureFastTD(gl, DEFINE.texdata[ico_sw_debug], 370, 160,
                    45056, 65536, 0);
        }
	}
}
