/*
 * Central table of integer codes for the game: game-state codes, texture slot numbers, and the
 * resource lists those numbers index. Each texture constant is a position in texs, so
 * texs[bg_moon] is texs[29], the moon drawable. selist, MusicList, MusicTitle and MusicCompose are
 * plain arrays read by index. Every member is static, so callers use the values without creating a
 * DEFINE object, and texdata is the only field that is not final.
 */
package jp.ne.dorratix.ronji.MagicalCannonGirls;

import jp.ne.dorratix.ronji.API.TextureData;

public class DEFINE {

//-----------------------------------------------ゲームモード
	public static final int GAMESTATE_INIT = 1;//初期化
	public static final int GAMESTATE_EXIT = 2;//終了
	public static final int GAMESTATE_ENDING = 3;//エンディング
	public static final int GAMESTATE_TITLE= 4;//タイトル画面
	public static final int GAMESTATE_SELECTRANK= 5;//ランク選択画面
	public static final int GAMESTATE_SELECTRANK2OPENING= 19;//ランク選択→オープニング画面
	public static final int GAMESTATE_STAGESELECT= 6;//ストーリー選択画面
	public static final int GAMESTATE_CONFIG= 7;//コンフィグ画面
	public static final int GAMESTATE_MUSIC= 8;//音楽モード
	public static final int GAMESTATE_READY= 9;//レディ
	public static final int GAMESTATE_PLAYING= 10;//実プレイ
	public static final int GAMESTATE_GAMEOVER= 11;//ゲームオーバー
	public static final int GAMESTATE_RESULT= 12;//リザルト
	public static final int GAMESTATE_RANKING= 13;//ランキング
	public static final int GAMESTATE_NAMEENTRY= 14;//ネームエントリー
	public static final int GAMESTATE_ACTORTEST= 15;//スクリプトテスト
	public static final int GAMESTATE_PROFILE= 16;//キャラクター紹介
	public static final int GAMESTATE_MISSION= 17;//ミッション
	public static final int GAMESTATE_OPENING= 18;//オープニング画面


  /**
   * Texture slot numbers start here at 0 and run without gaps to 104, and each must equal the
   * index of its drawable in texs. The prf_boss entries fill slots 0 to 6. These constants have
   * package access, unlike the public game states.
   */
  static final int prf_boss0 = 0;
  static final int prf_boss1 = 1;
  static final int prf_boss2 = 2;
  static final int prf_boss3 = 3;
  static final int prf_boss4 = 4;
  static final int prf_boss5 = 5;
  static final int prf_boss6 = 6;


	/**
	 * a_null (7) and ico_null (38) both point at the a_null drawable in texs, so two slots hold
	 * the same image.
	 */
	static final int a_null = 					7;//空
	static final int pic_title = 				8;//壁紙

	static final int a_metal = 					9;

	/**
	 * Map backgrounds take slots 10 to 15 and boss backgrounds take 16 to 20. Inserting a constant
	 * here shifts every later number, so texs must get an entry at the same position.
	 */
	static final int bg_map0 = 					10;

	static final int bg_map1 = 					11;
	static final int bg_map2 = 					12;
	static final int bg_map3 = 					13;
	static final int bg_map4 = 					14;
	static final int bg_map5 = 					15;
	static final int bg_boss1 = 				16;
	static final int bg_boss2 = 				17;
	static final int bg_boss3 = 				18;
	static final int bg_boss4 = 				19;
	static final int bg_boss5 = 				20;
	static final int bg_biohazard =				21;
	static final int bg_mande01 =				22;
	static final int bg_mande02 =				23;
	static final int bg_mande03 =				24;
	static final int bg_mande05 =				25;
	static final int bg_mande08 =				26;
	static final int bg_kumo10 =				27;
	static final int bg_galaxy01 =				28;
	static final int bg_moon = 					29;//月

	static final int bg_sakura = 				30;//サクラ




  static final int im0_bank1 = 				31;//じゃんけん
  static final int im0_bank2 = 				32;//QTE
  static final int im0_bank3 = 				33;//サーモン戦
  static final int im0_bank4 = 				34;//くだもの画面
  static final int im0_bank5 = 				35;//だんご戦
  static final int im0_bank6 = 				36;//オチミライ
  static final int im0_bank7 = 				37;//ブレイクダンス


	static final int ico_null =					38;//空
	static final int ico_stageselectb =			39;//ステージ選択
	
	static final int ico_gamestart =			40;//ゲームスタート
	static final int ico_config =				41;//コンフィグ
	/**
	 * Slot 42 holds the drawable named ico_soundmode, not ico_musicmode. Go by position in texs,
	 * not by name, when swapping an image.
	 */
	static final int ico_musicmode=				42;//ミュージックモード
	static final int ico_ranking =				43;//ランキング
	static final int ico_stageselect =			44;//ステージ選択
	static final int ico_actortest =			45;//アクタースクリプト試験表示用

	
	static final int ico_exit =					46;//終了
	static final int ico_return =				47;//もどる
	static final int ico_left =					48;//左
	static final int ico_right =				49;//右
	static final int ico_end =					50;//endマーク
	static final int ico_cursor =				51;//カーソル
	static final int ico_1ch =					52;//1ch

	static final int ico_rankselect =			53;//ランク選択
	static final int ico_easy =					54;//ランク easy
	static final int ico_normal =				55;
	static final int ico_hard =					56;
	static final int ico_superhard =			57;//ランク superhard

	/**
	 * ico_musictitle is slot 58, which texs fills with the drawable named ico_musicmode.
	 */
	static final int ico_musictitle =			58;//音楽モード曲タイトルパイプ
	static final int ico_music1 =				59;
	static final int ico_music2 =				60;
	static final int ico_music3 =				61;
	static final int ico_music4 =				62;
	static final int ico_music5 =				63;
	static final int ico_music6 =				64;

	/**
	 * Stage icons take slots 65 to 69, five in all, the same count as GameBase.STAGEMAX.
	 */
	static final int ico_stage1 =				65;//STAGE選択
	static final int ico_stage2 =				66;
	static final int ico_stage3 =				67;
	static final int ico_stage4 =				68;
	static final int ico_stage5 =				69;
	
	/**
	 * Slot 70 holds the drawable named ico_sw_ending.
	 */
	static final int ico_ending =				70;//エンディング
	
	/**
	 * Config screen pieces occupy slots 71 to 79, with ON and OFF as separate images in 77 and 78.
	 */
	static final int ico_configmode= 			71;//コンフィグ画面タイトル
	static final int ico_sw_music= 				72;//ミュージック
	static final int ico_sw_se= 				73;//SE
	static final int ico_sw_vibrator= 			74;//バイブレータ
	static final int ico_sw_muteki= 			75;//無敵モード
	static final int ico_sw_debug= 				76;//デバッグモード
	static final int ico_sw_on= 				77;//ON
	static final int ico_sw_off= 				78;//OFF
	static final int ico_yubi = 				79;//指

	static final int ico_imission =				80;//アイミッション
	static final int ico_profile =				81;//キャラクプロフィール

	/**
	 * Character icons run from 82 to 96: five boss icons first, then ten others in texs order.
	 */
	static final int ico_a_boss1 =				82;//キャラアイコンa_boss1
	static final int ico_a_boss2 =				83;//キャラアイコンa_boss2
	static final int ico_a_boss3 =				84;//キャラアイコンa_boss3
	static final int ico_a_boss4 =				85;//キャラアイコンa_boss4
	static final int ico_a_boss5 =				86;//キャラアイコンa_boss5

	static final int ico_a_bullseye =			87;//キャラアイコンa_bullseye
	static final int ico_a_chaser1 =			88;//キャラアイコンa_chaser1
	static final int ico_a_chaser2 =			89;//キャラアイコンa_chaser2
	static final int ico_a_climber =			90;//キャラアイコンa_climber
	static final int ico_a_clover =				91;//キャラアイコンa_clover
	static final int ico_a_diver =				92;//キャラアイコンa_diver
	static final int ico_a_fireworks =			93;//キャラアイコンa_fireworks
	static final int ico_a_hentai1 =			94;//キャラアイコンa_hentai1
	static final int ico_a_loopers =			95;//キャラアイコンa_loopers
	static final int ico_a_meteos =				96;//キャラアイコンa_meteos

	/**
	 * The eight ending backgrounds close the list at slots 97 to 104, so texs has 105 entries.
	 */
	static final int im_ending00=				97;//エンディング背景
	static final int im_ending01=				98;//エンディング背景
	static final int im_ending02=				99;//エンディング背景
	static final int im_ending03=				100;//エンディング背景
	static final int im_ending04=				101;//エンディング背景
	static final int im_ending05=				102;//エンディング背景
	static final int im_ending06=				103;//エンディング背景
	static final int im_ending07=				104;//エンディング背景

	/**
	 * No initializer, so this stays null until some code assigns an array, and indexing it before
	 * then throws NullPointerException.
	 */
	public static TextureData[] texdata;
	/**
	 * Flat pairs of a raw sound resource followed by an integer, so sound n is selist[2*n] and its
	 * number is selist[2*n+1]. For example, n = 3 gives se_beam01 with 50, while n = 0 gives
	 * se_beam01 with 100. The 35 pairs make 70 ints. MusicList, MusicTitle and MusicCompose after
	 * it each have eight entries that line up by index, so a track is added by extending all three
	 * together.
	 */
	static final int[] selist = {
		R.raw.se_beam01, 100, 
		R.raw.se_kaze01, 100,
		R.raw.se_item, 100,
		R.raw.se_beam01, 50,
		R.raw.se_beam02, 50,
		R.raw.se_beam03, 90,
		R.raw.se_beyoon01, 100,
		R.raw.se_beyoon02, 100,
		R.raw.se_beyoon03, 100,
		R.raw.se_clover, 100,
		R.raw.se_dist_bassdrum, 100,
		R.raw.se_dist_bassdrum01, 100,
		R.raw.se_dist_bassdrum02, 100,
		R.raw.se_dist_bassdrum03, 100,
		R.raw.se_dist_bassdrum04, 100,
		R.raw.se_enbyo01, 100,
		R.raw.se_fall, 100,
		R.raw.se_kaze01, 100,
		R.raw.se_kaze02, 100,
		R.raw.se_kaze03, 100,
		R.raw.se_kaze04, 100,
		R.raw.se_kotu, 100,
		R.raw.se_metal, 100,
		R.raw.se_pad, 100,
		R.raw.se_pad2, 100,
		R.raw.se_saw7th, 100,
		R.raw.se_select, 100,
		R.raw.se_sfx2, 100,
		R.raw.se_shot01, 35,
		R.raw.se_shot02, 40,
		R.raw.se_shot03, 50,
		R.raw.se_thin_synth01, 100,
		R.raw.se_metalshow2, 100,
		R.raw.se_blackhole, 100,
		R.raw.se_laser_short, 100,
	};

	//-----------------------------------------------音楽ファイルリスト
	static final int[] MusicList = {
		R.raw.bgm_brave_sv,
		R.raw.bgm_the_sonic_liner_sv,
		R.raw.bgm_misty_maze_sv,
		R.raw.bgm_overrun_sv,
		R.raw.bgm_roses_sv,
		R.raw.bgm_crisis_heat_sv,
		R.raw.bgm_splash_sv,
		R.raw.bgm_brave2
	};
	//-----------------------------------------------音楽選択画面表示タイトルリスト
 	static final String[] MusicTitle = {
	  	"",//0
 		"",//1
 		"",//2
 		"",//3
 		"",//4
 		"",//5
 		"",//6
 		"",//7
	};
	//-----------------------------------------------音楽選択画面表示コンポーズリスト
 	static final String[] MusicCompose = {
 		"Music Composed by KAZAMI",//0
 		"Music Composed by KAZAMI",//1
 		"Music Composed by TOKUNO",//2
 		"Music Composed by KAZAMI",//3
 		"Music Composed by TOKUNO",//4
 		"Music Composed by KAZAMI",//5
 		"Music Composed by KAZAMI",//6
 		"Music Composed by KAZAMI",//7
	};
	/**
	 * texs[i] is the drawable for the constant whose value is i, from prf_boss0 at 0 to
	 * im_ending07 at 104. Blank lines and group comments do not count, only entry order does.
	 * Adding, removing or moving an entry without renumbering the constants above makes every
	 * later slot show the wrong image.
	 */
	static final int[] texs = {
  	R.drawable.prf_boss0,

  	R.drawable.prf_boss1,
  	R.drawable.prf_boss2,
  	R.drawable.prf_boss3,
  	R.drawable.prf_boss4,
  	R.drawable.prf_boss5,
  	R.drawable.prf_boss6,

  	//殴り絵
  	R.drawable.a_null,
  	R.drawable.pic_title,


  	R.drawable.a_metal,

  	R.drawable.bg_map0,//足場
  	R.drawable.bg_map1,//イオン
  	R.drawable.bg_map2,//食堂
  	R.drawable.bg_map3,//ホスピタル
  	R.drawable.bg_map4,//体育館
  	R.drawable.bg_map5,//フラクタル

  	R.drawable.bg_boss1,
  	R.drawable.bg_boss2,
  	R.drawable.bg_boss3,
  	R.drawable.bg_boss4,
  	R.drawable.bg_boss5,
  	R.drawable.bg_biohazard,

  	//CGサンプル
  	R.drawable.bg_mande01,
  	R.drawable.bg_mande02,
  	R.drawable.bg_mande03,
  	R.drawable.bg_mande05,
  	R.drawable.bg_mande08,
  	R.drawable.bg_kumo10,
  	R.drawable.bg_galaxy01,

  	R.drawable.bg_moon,
  	R.drawable.bg_sakura,


  	//アイキャッチ画像
  	R.drawable.im0_bank1,
  	R.drawable.im0_bank2,
  	R.drawable.im0_bank3,
  	R.drawable.im0_bank4,
  	R.drawable.im0_bank5,
  	R.drawable.im0_bank6,
  	R.drawable.im0_bank7,
  	R.drawable.a_null,

  	R.drawable.ico_stageselectb,
  	R.drawable.ico_gamestart,
  	R.drawable.ico_config,
  	R.drawable.ico_soundmode,
  	R.drawable.ico_ranking,
  	R.drawable.ico_stageselect,
  	R.drawable.ico_actortest,
  	R.drawable.ico_exit,
  	R.drawable.ico_return,
  	R.drawable.ico_left,
  	R.drawable.ico_right,
  	R.drawable.ico_end,
  	R.drawable.ico_cursor,
  	R.drawable.ico_1ch,
  	R.drawable.ico_rankselect,
  	R.drawable.ico_easy,
  	R.drawable.ico_normal,
  	R.drawable.ico_hard,
  	R.drawable.ico_superhard,

  	R.drawable.ico_musicmode,
  	R.drawable.ico_music1,
  	R.drawable.ico_music2,
  	R.drawable.ico_music3,
  	R.drawable.ico_music4,
  	R.drawable.ico_music5,
  	R.drawable.ico_music6,

  	R.drawable.ico_stage1,
  	R.drawable.ico_stage2,
  	R.drawable.ico_stage3,
  	R.drawable.ico_stage4,
  	R.drawable.ico_stage5,
  	
  	R.drawable.ico_sw_ending,
  	
  	R.drawable.ico_configmode,
  	R.drawable.ico_sw_music,
  	R.drawable.ico_sw_se,
  	R.drawable.ico_sw_vibrator,
  	R.drawable.ico_sw_muteki,
  	R.drawable.ico_sw_debug,
  	R.drawable.ico_sw_on,
  	R.drawable.ico_sw_off,
  	R.drawable.ico_yubi,
  	
  	R.drawable.ico_imission,
  	R.drawable.ico_profile,

  	R.drawable.ico_a_boss1,
  	R.drawable.ico_a_boss2,
  	R.drawable.ico_a_boss3,
  	R.drawable.ico_a_boss4,
  	R.drawable.ico_a_boss5,
  	
  	R.drawable.ico_a_bullseye,
  	R.drawable.ico_a_chaser1,
  	R.drawable.ico_a_chaser2,
  	R.drawable.ico_a_climber,
  	R.drawable.ico_a_clover,
  	R.drawable.ico_a_diver,
  	R.drawable.ico_a_fireworks,
  	R.drawable.ico_a_hentai1,
  	R.drawable.ico_a_loopers,
  	R.drawable.ico_a_meteos,

  	R.drawable.im_ending00,
  	R.drawable.im_ending01,
  	R.drawable.im_ending02,
  	R.drawable.im_ending03,
  	R.drawable.im_ending04,
  	R.drawable.im_ending05,
  	R.drawable.im_ending06,
  	R.drawable.im_ending07,
  };

}
