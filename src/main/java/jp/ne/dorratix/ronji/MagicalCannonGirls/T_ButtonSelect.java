/*
 * Builds touch buttons from a flat int table, highlights the button under a moving touch, reports
 * the one tapped and blinks it before taking more input. The constructor unpacks seven ints per
 * button. exec reads and clears the shared GameBase touch flags, then writes the inherited param
 * (button id) and param1 (button index, -1 when nothing is chosen). draw renders each enabled,
 * visible button. Callers read these after exec, and hide() pauses both input and drawing.
 */
package jp.ne.dorratix.ronji.MagicalCannonGirls;

import android.content.Context;

import javax.microedition.khronos.opengles.GL10;

import jp.ne.dorratix.ronji.API.Drawer;
import jp.ne.dorratix.ronji.API.Task;
import jp.ne.dorratix.ronji.API.TextureData;

public class T_ButtonSelect extends Task{
	//セレクトできるのボタン数
	private int value;
	private int select;	//選択中のNo
	private int i;
	private int j;
	private int idx;
	
	//データ数
	public static final int DATALENGTH = 7;
	public static final int BUTTONFLASHTIME = 9;
	
	//ボタンのデータ
	private BUTTONINFO[] buttons;
	
	//一時的に使う汎用変数
	BUTTONINFO button;
	BUTTONINFO buttonD;
	
	//非表示フラグ
	private boolean hide;
	
	T_ButtonSelect(TextureData[] td, int[] texlist){
		super(800);
		pri = 800;
		time = 0;
		// Seven ints per button; integer division drops a trailing partial group, e.g. 29 entries
		// give 4 buttons.
		value = texlist.length / DATALENGTH;
		select = 0;
		param2 = 0;
		param = param1 = -1;
		phase = 0;
		
		buttons = new BUTTONINFO[value];
		hide = false;
		
		idx = 0;
		for(i=0; i< value; i++){
			buttons[i] = new BUTTONINFO(); 
			buttons[i].sw = texlist[idx++];
			buttons[i].id    = texlist[idx++];
			buttons[i].tex = td[buttons[i].id];
			buttons[i].x     = texlist[idx++];
			buttons[i].y     = texlist[idx++];
			// Scales are 16.16 fixed point: on is 2.0 (131072) and off is 1.5 (98304).
			buttons[i].on    = (32768*4);
			buttons[i].off   = (32768*3);
			buttons[i].scale = buttons[i].off;
			// Hit half-width is the texture half-width at the off scale plus the table offset,
			// e.g. width 100 gives 50*98304/65536 = 75.
			buttons[i].colX  = buttons[i].tex.width/2
					* buttons[i].off / 65536 + texlist[idx++];
			buttons[i].colY  = buttons[i].tex.height/2
					* buttons[i].off / 65536 + texlist[idx++];
			buttons[i].scaleoff   = texlist[idx++];
			buttons[i].active = true;
		}
		// Clears pending touch flags so a touch made before the buttons existed does not count as
		// a press.
		GameBase.touchUp = GameBase.touchDown = GameBase.touchMove   = false;
	}

	@Override
	public void delete() {
		active = false;
	}
	
	public void end_(){
		active = false;

	}

	@Override
	public void onSurfaceCreated(GL10 gl, Context context) {

	}
	
	public void hide(boolean h){
		hide = h;
	}
	
	public int select(){
		return param1;
	}

	@Override
	public void exec() {
		if(active == false || hide) return;
		switch(phase){
			case 0:
				// Cleared on each idle pass, so a choice stays readable through the blink phase
				// and is dropped on the next idle frame.
				param = -1;
				param1 = -1;
				// ボタンを押している時
				if(GameBase.touchMove){
					GameBase.touchMove = false;
					//ボタン更新
					for(i=0; i<value; i++){
						button = buttons[i];
						if(button.sw==1){
							button.scale = button.off;
							if(button.x + button.colX > GameBase.touchX && GameBase.touchX> button.x - button.colX
									&&button.y + button.colY > GameBase.touchY && GameBase.touchY> button.y - button.colY){
								button.scale = button.on;
							}
						}
					}
				}
				
				if(GameBase.touchDown){
					GameBase.touchDown = false;
					//ボタン更新
					for(i=0; i<value; i++){
						button = buttons[i];
						if(button.sw==1){
							button.scale = button.off;
							if(button.x + button.colX > GameBase.touchX && GameBase.touchX> button.x - button.colX
									&&button.y + button.colY > GameBase.touchY && GameBase.touchY> button.y - button.colY){
								button.scale = button.on;
								// There is no break, so when boxes overlap the last matching
								// button in the array wins.
								param = button.id;
								select = i;
								param1 = i;
								count = 10;
								phase = 1;
							}
						}
					}
				}
				
				if(GameBase.touchUp){
					GameBase.touchUp = false;
					time = 0;
					//ボタン更新
					for(i=0; i<value; i++){
						button = buttons[i];
						if(button.sw==1){
							button.scale = button.off;
						}
					}
				}
				
				break;
				
			case 1:
				// Toggling active makes draw skip the button every other frame, so it blinks for
				// 10 frames while touches are ignored.
				buttons[select].active = !buttons[select].active;
				if(--count <= 0){
					phase = 0;
					buttons[select].active = true;
					buttons[select].scale = buttons[select].off;
				}
				break;
			default:
				break;
		}
	}

	@Override
	public void draw(GL10 gl) {
		if(active == false || buttons == null || hide) return;
		for(j=0 ; j<value; j++){
			buttonD = buttons[j];
			if(buttonD.sw == 1 && buttonD.active){
				Drawer.drawTextureFast(gl, buttonD.tex.texture_id,
						//画像のX座標、Y座標、
						buttonD.x, buttonD.y,
						//描画する領域X座標、領域Y座標
						0, 0,
						//画像の描画サイズ横、縦
						buttonD.tex.width, buttonD.tex.height,
						//スケール
						buttonD.scale + buttonD.scaleoff, 65536 ,0);
			}
		}
	}
	
	/**
	 * ボタン1個分の情報
	 */
	class BUTTONINFO{
		int id;
		TextureData tex;
		int x;
		int y;
		int colX;
		int colY;
		int on;
		int off;
		int scale;
		int scaleoff;
		boolean active;
		int sw;
		
		int phase;
		int count;
		int time;
	}
}
