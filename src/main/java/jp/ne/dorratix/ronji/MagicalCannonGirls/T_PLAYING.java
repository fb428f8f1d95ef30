/*
 * Runs the gameplay state. The constructor stops and resets audio, blocks double-tap pause, clears
 * actors, creates the player, loads stage data and BGM, creates one layer task per actor list and
 * starts the stage-opening effect. Each frame, exec lets StageData add enemies and then moves
 * every actor. delete releases the eight layer tasks it created.
 */
package jp.ne.dorratix.ronji.MagicalCannonGirls;

import android.content.Context;

import javax.microedition.khronos.opengles.GL10;

import jp.ne.dorratix.ronji.API.ActorSys;
import jp.ne.dorratix.ronji.API.MusicPlayer;
import jp.ne.dorratix.ronji.API.Task;

public class T_PLAYING extends Task
{
	Task bg;
	Task enemy;
	Task enemy2;
	Task playerShot;
	Task enemyShot;
	Task player;
	Task particle;
	Task item;
	Task under;
	Task fg10;
	Task fg;

	//コンストラクタ
	T_PLAYING(int stage)
	{
		// Collects garbage before and after setup, so the large allocation burst happens outside
		// play.
		super(DEFINE.GAMESTATE_PLAYING, 10);
		//ガベージコレクタを呼んでおく
		System.gc();
		
		//サウンド系の設定
		MusicPlayer.stopAllSound();
		MusicPlayer.setMaxVolume();

		//ダブルタップによるポーズ禁止
		GameBase.doubletap = false;
		GameBase.touchtime = 100;
		
		//データの初期化
		initGame(stage);
		
		//ステージ開幕エフェクトのフォーク
		new T_PlayingStageStart();	
		
		//ガベージコレクタを呼んでおく
		System.gc();
	}
	
	//データ初期化
	private void initGame(int stg)
	{
		//ステージ制御系の設定
		ActorSys.clearObjects();
		ActorSys.player1 = null;
		ActorSys.player1 = new A_Myship(GameBase.canvasXFP/2, GameBase.canvasYFP/5, 0);
		// Stages above 5 use debug stage data with BGM slot 1, and stages 1 to 5 take the BGM at
		// their own index.
		if(stg>5)
		{
			StageData.setStageDebug(stg);
			MusicPlayer.playBGM(DEFINE.MusicList[1], true);
		}
		else
		{
			StageData.setStage(stg);
			MusicPlayer.playBGM(DEFINE.MusicList[stg], true);
		}
		

		//レイヤーの登録
		under = new T_Playing_op(19, ActorSys.seed_under);
		enemy = new T_Playing_op(20, ActorSys.seed_enemy);
		playerShot = new T_Playing_op(30, ActorSys.seed_playerShot);
		enemyShot = new T_Playing_op(40, ActorSys.seed_enemyShot);
		player = new T_Playing_op(50, ActorSys.seed_player);
		particle = new T_Playing_op(60, ActorSys.seed_particle);
		item = new T_Playing_op(70, ActorSys.seed_item);
		fg = new T_Playing_FG(80);
	}

	// オーバーライドメソッド
	@Override
	public void exec()
	{
		//エネミー設定
		StageData.EnemyAdder();
		//アクター移動
		ActorSys.moveObjects();
	}
	@Override
	public void draw(GL10 gl)
	{
		// Resets the shared static T_Playing_BG.ex once per frame.
		T_Playing_BG.ex = 0;
	}
	@Override
	public void onSurfaceCreated(GL10 gl, Context context)
	{
		
	}
	@Override
	public void delete()
	{
		// Covers the eight layers initGame creates; bg, enemy2 and fg10 are never assigned here.
		under.delete();
		enemy.delete();
		playerShot.delete();
		enemyShot.delete();
		player.delete();
		particle.delete();
		item.delete();
		fg.delete();
	}
}
