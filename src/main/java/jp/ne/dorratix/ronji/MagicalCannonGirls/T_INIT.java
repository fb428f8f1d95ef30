/*
 * Starts the game from a clean state: the constructor stops all sound and clears actors, then exec
 * waits until GameBase.drawSurface reports a ready surface and switches to the title state.
 */
package jp.ne.dorratix.ronji.MagicalCannonGirls;

import android.content.Context;

import javax.microedition.khronos.opengles.GL10;

import jp.ne.dorratix.ronji.API.ActorSys;
import jp.ne.dorratix.ronji.API.MusicPlayer;
import jp.ne.dorratix.ronji.API.Task;

public class T_INIT extends Task {
	
	T_INIT(){
		super(DEFINE.GAMESTATE_INIT, 15);
		
		// サウンドを停止
		MusicPlayer.stopAllSound();
		// オブジェクトを破棄
		ActorSys.clearObjects();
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
			phase++;
			
		case 1:
			//画面の大きさが取得できたらつぎにすすむ
			if(GameBase.drawSurface == true){
				phase++;
			}
			break;
			
		case 2:
			MagicalCannonGirls.changeGameState(DEFINE.GAMESTATE_TITLE);
			break;
		}
	}
	
	public void draw(GL10 gl){
	}
}
