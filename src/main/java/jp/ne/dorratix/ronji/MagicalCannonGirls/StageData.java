/*
 * Interprets stage scripts: each script is a flat int array in which codes 0 to 25 are commands
 * and any other code starts a five-value enemy record (x, y, type, param, wait). setStage picks a
 * script and resets the read cursor and wait counter, and then each EnemyAdder call runs commands
 * until one sets a positive wait. Spawn records go to addActor, which scales the coordinates to
 * 16.16 fixed point and builds the actor class for that code. All state is static and shared
 * between calls: the cursor, the countdown, two loop counters, the background layer table, and the
 * current white effect and mission task.
 */
package jp.ne.dorratix.ronji.MagicalCannonGirls;

import jp.ne.dorratix.ronji.API.Actor;
import jp.ne.dorratix.ronji.API.ActorSys;
import jp.ne.dorratix.ronji.API.MathFP;
import jp.ne.dorratix.ronji.API.MusicPlayer;
import jp.ne.dorratix.ronji.API.SoundEffectManager;
import jp.ne.dorratix.ronji.API.Task;

/**
 * ステージデータ
 * 
 */
public final class StageData {
	// コマンド定意味
	final static int
		C_END = 0,
		C_SYSTEMGC=1,
		C_BGIN = 2,
		C_BGOUT = 3,
		C_BGSPEED = 4,
		C_WHITEIN = 5,
		C_WHITEOUT = 6,
		C_WHITEEND = 7,
		C_WAIT = 8,
		C_WAITDELTA = 9,
		C_WAITRANK = 10,
		C_STOP = 11,
		C_LOOPSET = 12,
		C_LOOP = 13,
		C_LOOPSET2 =14,
		C_LOOP2 =15,
		C_TALK = 16,
		C_TALKWAIT = 17,
		C_MISSION = 18,
		C_MISSIONWAIT = 19,
		C_BGMPLAY = 20,
		C_BGMFADEOUT = 21,
		C_SEPLAY = 22,
		C_CAST=23,
		C_ADON = 24,
		C_ADOFF= 25
		;

	// モデル番号
	final static int
		A_BOSS1 = 26,
		A_BOSS2 = 27,
		A_BOSS3 = 28,
		A_BOSS4 = 29,
		A_BOSS5 = 30,
		A_CBOSS_LOOPERS = 31,
		A_CBOSS_THUNDERWORKS = 32,
		A_CBOSS_LASERWORKS = 33,
		A_CBOSS_FIREWORKS = 34,
		A_CBOSS_BEAM = 35,
		A_CBOSS_VALCAN = 36,
		A_CBOSS_VALCAN2 = 37,
		A_CBOSS_NINJA = 38,
		A_CBOSS_ROBO = 39,
		A_CBOSS_GUITA = 40,

		A_BULLSEYE = 41,
		A_CARRIRE = 42,
		A_CHASER1 = 43,
		A_CHASER2 = 44,
		A_CLIMBER = 45,
		A_HELI=46,					//ヘリ＝
		A_HELIS = 47,		//ヘリ２

		A_ROBO_LASER = 48,
		A_ROBO_BEAM1 = 49,
		A_ROBO_BEAMROT = 50,
		A_HENTAIS = 51,
		A_METEO1=52,
		A_METEO2=53,
		A_COMMETS = 54,
		A_PATTERN = 55,
		A_HIV=56,
		A_BOMBER_SHOT = 57,
		A_BOMBER_LASER = 58,
		A_KANI = 59,
		A_SPIN1 = 60,
		A_SPIN2 = 61,
		A_SPIN3 = 62,
		A_SPIN4 = 63,
		A_SPIN3S = 64,
		A_ASSULT = 65,
		A_FANNEL = 66,
		A_CRACKER = 67,
		A_CRACKERS = 68,
		A_SQUARE = 69,
		A_SQUARES = 70,
		A_KURU = 71,
		A_ITEMC=72,				//コンテナ敵 

		A_FIXBATTERY = 73,
		A_FIXBATTERY2 = 74,
		A_Tentacle = 75,
		A_TANK = 76, 	//重戦車
		A_DELTA = 77		//デルタオースチン号　
		;

	/**
	 * Background layer ids. C_BGIN reads one of these to choose what to build, and the same value
	 * is the slot in bg where that layer is stored, so C_BGOUT and C_BGSPEED reach a layer by the
	 * same number.
	 */
	final static int
		BGROT = 6,
		BGROT2 = 7,
		BGROT3 = 8,
		BGROT4 = 9,
		BGCHIP = 1,
		BGSTAR = 10,
		BGLOOP_BLEND_OFF = 2,
		BGLOOP_BLEND_OFF2 = 3,
		BGLOOP_BLEND_ON = 4,
		BG_NONLOOP = 5,
		BG_PARTICLE = 11
		;

	//ステージ配置データ　処理関数など
	static int stagepos, nexttime;
	/**
	 * Extra frames added to every C_WAIT and to the wait of every spawn record. It keeps its value
	 * until the next C_WAITDELTA or C_WAITRANK, and setStage sets it back to 0.
	 */
	private static int waitDelta;

	
	/**
	 * Set from ActorSys.player1 by C_TALK, only to decide whether a talk scene may start.
	 */
	static Actor myship;
	/**
	 * white holds the latest white fade, which C_WHITEEND ends, so a WHITEIN or WHITEOUT must come
	 * first in the script. mission holds the latest talk or mission task, which C_TALKWAIT and
	 * C_MISSIONWAIT poll.
	 */
	static Task white,mission;
	
	/**
	 * Live background layers, indexed by the layer ids above; 20 slots leave room for ids up to
	 * 19.
	 */
	static T_Playing_BG bg[] = new T_Playing_BG[20];
	/**
	 * Scratch reference to the layer that C_BGOUT or C_BGSPEED is acting on.
	 */
	static T_Playing_BG bgt;

  
    /**
     * looppoint1/loopset1 and looppoint2/loopset2 give two independent loop levels, so one loop
     * can sit inside a loop of the other level. A second LOOPSET of the same level inside a loop
     * body would overwrite that level's counter.
     */
    static int TalkNo,looppoint1,loopset1,looppoint2,loopset2;
    /**
     * Scratch values filled while a command or spawn record is decoded; x through param are passed
     * on to addActor.
     */
    static int x,y,type,param,bgpri,command_no;
    static int [] Appearance;
    static int [] ret;

    /**
     * Selects the script for a stage number and rewinds the cursor, the countdown and waitDelta.
     * Numbers 1 to 5 choose the main stages and 10 to 25 choose the single-scene scripts. Any
     * other number leaves Appearance as it was. Loop counters and background layers are not
     * touched here.
     */
    final static  void setStage(final int stg) {
    	nexttime = 0;waitDelta=0;
    	stagepos = 0;
    	TalkNo = 0;
    	switch (stg) {
    	case 1:	Appearance = Appearance1;break;
    	case 2:	Appearance = Appearance2;break;
    	case 3:	Appearance = Appearance3;break;
    	case 4:	Appearance = Appearance4;break;
    	case 5:	Appearance = Appearance5;break;
    	case 10: Appearance = ico_imission;break;
    	case 11: Appearance = ico_a_meteos;break;
    	case 12: Appearance = ico_a_bullseye;break;
    	case 13: Appearance = ico_a_chaser1;break;
    	case 14: Appearance = ico_a_chaser2;break;
    	case 15: Appearance = ico_a_climber;break;
    	case 16: Appearance = ico_a_clover;break;
    	case 17: Appearance = ico_a_diver;break;
    	case 18: Appearance = ico_a_fireworks;break;
    	case 19: Appearance = ico_a_hentai1;break;
    	case 20: Appearance = ico_a_boss1;break;
    	case 21: Appearance = ico_a_boss2;break;
    	case 22: Appearance = ico_a_boss3;break;
    	case 23: Appearance = ico_a_boss4;break;
    	case 24: Appearance = ico_a_boss5;break;
    	case 25: Appearance = ico_a_loopers;break;
    	}
    }

    /**
     * Same selection as setStage, but only for 10 to 25, and without clearing waitDelta, so a
     * delta set by an earlier script still applies.
     */
    final static  void setStageDebug(final int stg) {
    	nexttime = 0;
    	stagepos = 0;
    	TalkNo = 0;
    	switch (stg) {
    	case 10: Appearance = ico_imission;break;
    	case 11: Appearance = ico_a_meteos;break;
    	case 12: Appearance = ico_a_bullseye;break;
    	case 13: Appearance = ico_a_chaser1;break;
    	case 14: Appearance = ico_a_chaser2;break;
    	case 15: Appearance = ico_a_climber;break;
    	case 16: Appearance = ico_a_clover;break;
    	case 17: Appearance = ico_a_diver;break;
    	case 18: Appearance = ico_a_fireworks;break;
    	case 19: Appearance = ico_a_hentai1;break;
    	case 20: Appearance = ico_a_boss1;break;
    	case 21: Appearance = ico_a_boss2;break;
    	case 22: Appearance = ico_a_boss3;break;
    	case 23: Appearance = ico_a_boss4;break;
    	case 24: Appearance = ico_a_boss5;break;
    	case 25: Appearance = ico_a_loopers;break;
    	}
    }
    /**
     * Turns a script model code into a new actor. x and y arrive in whole units and are multiplied
     * by 65536 into 16.16 fixed point; for example, 240 becomes 15728640. The new object is not
     * stored here, so whatever keeps it alive happens inside its constructor. A code with no case
     * creates nothing.
     */
    public static void addActor(final int enemy_no,final int x,final int y,final int type,final int param) {
		  switch (enemy_no) {
		  case StageData.A_BOSS1:new A_BOSS1(x*65536,y*65536,type,param);break;
		  case StageData.A_BOSS2:new A_BOSS2(x*65536,y*65536,type,param);break;
		  case StageData.A_BOSS3:new A_BOSS3(x*65536,y*65536,type,param);break;
		  case StageData.A_BOSS4:new A_BOSS4(x*65536,y*65536,type,param);break;
		  case StageData.A_BOSS5:new A_BOSS5(x*65536,y*65536,type,param);break;
		  case StageData.A_CBOSS_LOOPERS:new A_CBOSS_LOOPERS(x*65536,y*65536,type,param);break;
		  case StageData.A_CBOSS_THUNDERWORKS:new A_CBOSS_THUNDERWORKS(x*65536,y*65536,type,param);break;  
		  case StageData.A_CBOSS_LASERWORKS:new A_CBOSS_LASERWORKS(x*65536,y*65536,type,param);break;
		  case StageData.A_CBOSS_FIREWORKS:new A_CBOSS_FIREWORKS(x*65536,y*65536,type,param);break;
		  case StageData.A_CBOSS_BEAM:new A_CBOSS_BEAM(x*65536,y*65536,type,param);break;
		  case StageData.A_CBOSS_VALCAN:new A_CBOSS_VALCAN(x*65536,y*65536,type,param);break;
		  case StageData.A_CBOSS_VALCAN2:new A_CBOSS_VALCAN2(x*65536,y*65536,type,param);break;
		  case StageData.A_CBOSS_NINJA:new A_CBOSS_NINJA(x*65536,y*65536,type,param);break;
		  case StageData.A_CBOSS_ROBO:new A_CBOSS_ROBO(x*65536,y*65536,type,param);break;
		  case StageData.A_CBOSS_GUITA:new A_CBOSS_GUITA(x*65536,y*65536,type,param);break;
		  
		  case StageData.A_BULLSEYE:new A_BULLSEYE(x*65536,y*65536,type,param);break;
		  case StageData.A_CARRIRE:new A_CARRIRE(x*65536,y*65536,type,param);break;
		  case StageData.A_CHASER1:new A_CHASER1(x*65536,y*65536,type,param);break;
		  case StageData.A_CHASER2:new A_CHASER2(x*65536,y*65536,type,param);break;
		  case StageData.A_CLIMBER:new A_CLIMBER(x*65536,y*65536,type,param);break;
		  case StageData.A_HELI:new A_HELI(x*65536,y*65536,type,param);break;
		  case StageData.A_HELIS:new A_HELIS(x*65536,y*65536,type,param);break;
		  case StageData.A_ROBO_LASER:new A_ROBO_LASER(x*65536,y*65536,type,param);break;
		  case StageData.A_ROBO_BEAM1:new A_ROBO_BEAM1(x*65536,y*65536,type,param);break;
		  case StageData.A_ROBO_BEAMROT:new A_ROBO_BEAMROT(x*65536,y*65536,type,param);break;
		  case StageData.A_HENTAIS:new A_HENTAIS(x*65536,y*65536,type,param);break;
		  
		  // The meteor codes and A_HIV build classes whose names differ from the constant names.
		  case StageData.A_METEO1:new A_COMMET1(x*65536,y*65536,type,param);break;
		  case StageData.A_METEO2:new A_COMMET2(x*65536,y*65536,type,param);break;
		  case StageData.A_COMMETS:new A_COMMETS(x*65536,y*65536,type,param);break;
		  case StageData.A_HIV:new A_BOSS4_HIV(x*65536,y*65536,type,param);break;

		  case StageData.A_BOMBER_SHOT:new A_BOMBER_SHOT(x*65536,y*65536,type,param);break;
		  case StageData.A_BOMBER_LASER:new A_BOMBER_LASER(x*65536,y*65536,type,param);break;
		  case StageData.A_KANI:new A_KANI(x*65536,y*65536,type,param);break;
		  case StageData.A_SPIN1:new A_SPIN1(x*65536,y*65536,type,param);break;
		  case StageData.A_SPIN2:new A_SPIN2(x*65536,y*65536,type,param);break;
		  case StageData.A_SPIN3:new A_SPIN3(x*65536,y*65536,type,param);break;
		  case StageData.A_SPIN4:new A_SPIN4(x*65536,y*65536,type,param);break;
		  case StageData.A_SPIN3S:new A_SPIN3S(x*65536,y*65536,type,param);break;
		  case StageData.A_ASSULT:new A_ASSULT(x*65536,y*65536,type,param);break;
		  
		  case StageData.A_FANNEL:new A_FANNEL(x*65536,y*65536,type,param);break;
		  case StageData.A_CRACKER:new A_CRACKER(x*65536,y*65536,type,param);break;
		  case StageData.A_CRACKERS:new A_CRACKERS(x*65536,y*65536,type,param);break;
		  case StageData.A_SQUARE:new A_SQUARE(x*65536,y*65536,type,param);break;
		  case StageData.A_SQUARES:new A_SQUARES(x*65536,y*65536,type,param);break;
		  case StageData.A_KURU:new A_KURU(x*65536,y*65536,type,param);break;

		  case StageData.A_ITEMC:new A_ITEMC(x*65536,y*65536,type,param);break;
		  case StageData.A_FIXBATTERY:new A_FIXBATTERY(x*65536,y*65536,type,param);break;
		  case StageData.A_FIXBATTERY2:new A_FIXBATTERY2(x*65536,y*65536,type,param);break;
		  case StageData.A_Tentacle:new A_Tentacle(x*65536,y*65536,type,param);break;
		  case StageData.A_TANK:new A_TANK(x*65536,y*65536,type,param);break;
		  // The literal 77 equals A_DELTA.
		  case 77:new A_DELTA(x*65536,y*65536,type,param);break;
		  }

    }
	/**
	 * Runs the script for one tick. The loop test decrements nexttime, so as long as it is zero or
	 * below, commands keep running in this call; only a command that sets nexttime above zero ends
	 * the call. Example: C_WAIT 60 leaves 59 after the test, and the script resumes on the 59th
	 * later call, when the value reaches 0. A spawn whose wait is 0, with waitDelta 0, drops
	 * nexttime to -1, so the next record runs in the same call. Nothing happens until setStage has
	 * chosen a script.
	 */
	public static void EnemyAdder() {
		if (Appearance != null)
		while (--nexttime <= 0) {
			// Each case reads its own arguments with stagepos++. Java evaluates call arguments
			// left to right, so they are taken in script order. Example from Appearance1:
			// 2,2,10,11,-393216 is C_BGIN on layer 2 with priority 10; then 1 is C_SYSTEMGC, 24 is
			// C_ADON, and 8,60 waits 60.
			command_no = Appearance[stagepos++];
			switch (command_no) {
				case C_END:
					// Step back onto the end code, so any later pass reads C_END again instead of
					// running past the array.
					stagepos--;
					if (nexttime <= 0) {
				        //ステージクリア処理
						new T_PlayingStageClear();
					}
					// Pushes the next pass out by the largest int, so after the stage-clear task
					// is created this script issues nothing more.
					nexttime = Integer.MAX_VALUE;
				break;
				case C_SYSTEMGC:
				      System.gc();
				break;
				case C_BGIN:
					switch (Appearance[stagepos++]) {
						case BGROT:
						// The three values from the script become the first, second and fourth
						// constructor arguments; the third is fixed at 4096.
						bg[BGROT] = new T_Playing_BGROT(Appearance[stagepos++], Appearance[stagepos++], 4096,Appearance[stagepos++]);
						bg[BGROT].in();
						break;
						case BGROT2:
						bg[BGROT2] = new T_Playing_BGROT(Appearance[stagepos++], Appearance[stagepos++], 4096,Appearance[stagepos++]);
						bg[BGROT2].in();
						break;
						case BGROT3:
						bg[BGROT3] = new T_Playing_BGROT(Appearance[stagepos++], Appearance[stagepos++], 4096,Appearance[stagepos++]);
						bg[BGROT3].in();
						break;
						case BGCHIP:
						// The chip layer takes two constructor values, and a third value is its
						// vertical speed.
						bg[BGCHIP] = new T_Playing_BGCHIP(Appearance[stagepos++],Appearance[stagepos++]);
						bg[BGCHIP].setVY(Appearance[stagepos++]);
						bg[BGCHIP].in();
						break;
						case BGSTAR:
						bg[BGSTAR] = new T_Playing_BGSTAR(Appearance[stagepos++],Appearance[stagepos++],Appearance[stagepos++],Appearance[stagepos++]);
						bg[BGSTAR].in();
						break;
						case BGLOOP_BLEND_OFF:
						// For the looping and particle layers, the first value read is the draw
						// priority.
						bgpri =Appearance[stagepos++];
						bg[BGLOOP_BLEND_OFF]= new T_Playing_BGLOOP_BLEND_OFF(bgpri,Appearance[stagepos++],Appearance[stagepos++]);
						bg[BGLOOP_BLEND_OFF].in();
						break;
						case BGLOOP_BLEND_OFF2:
						bgpri =Appearance[stagepos++];
						bg[BGLOOP_BLEND_OFF2]= new T_Playing_BGLOOP_BLEND_OFF(bgpri,Appearance[stagepos++],Appearance[stagepos++]);
						bg[BGLOOP_BLEND_OFF2].in();
						break;
						case BGLOOP_BLEND_ON:
						bgpri =Appearance[stagepos++];
						bg[BGLOOP_BLEND_ON] = new T_Playing_BGLOOP_BLEND_ON(bgpri,Appearance[stagepos++],Appearance[stagepos++]);
						bg[BGLOOP_BLEND_ON].in();
						break;
						case BG_NONLOOP:
						bg[BG_NONLOOP] = new T_Playing_BG_NONLOOP(Appearance[stagepos++],Appearance[stagepos++],Appearance[stagepos++]);
						bg[BG_NONLOOP].in();
						break;
						case BG_PARTICLE:
						bgpri =Appearance[stagepos++];
						bg[BG_PARTICLE]= new T_Playing_BG_Particle(bgpri,Appearance[stagepos++],Appearance[stagepos++]);
					}
				break;
				case C_BGOUT:
					// An empty slot is ignored; the command still uses only its one argument.
					bgt =  bg[Appearance[stagepos++]];
					if (bgt != null)bgt.out();
				break;
				case C_BGSPEED:
					bgt  =  bg[Appearance[stagepos++]];
					// When the slot is empty, the two speed arguments are skipped so that the
					// cursor stays aligned with the next command.
					if (bgt != null)bgt.setVYT(Appearance[stagepos++],Appearance[stagepos++]);else stagepos+=2;
				break;
				case C_WHITEIN:
					white = new T_EFX_WhiteIn(Appearance[stagepos++],Appearance[stagepos++]);
				break;
				case C_WHITEOUT:
					white = new T_EFX_WhiteOut(Appearance[stagepos++],Appearance[stagepos++]);
				break;
				case C_WHITEEND:
					white.end();
				break;
				case C_WAIT:
					// The wait is absolute, not added to the current countdown, and waitDelta is
					// added. Example: 8,60 with waitDelta 2 gives 62.
					nexttime = Appearance[stagepos++]+waitDelta;
				break;
				case C_WAITDELTA:	//同時出現オフセット
					waitDelta=Appearance[stagepos++];
				break;
				case C_WAITRANK:	//難易度に応じたオフセットを入れる
					// The argument is a 16.16 fixed-point factor applied to the difficulty.
					// Example: difficulty 3 with argument 131072 gives 3 * 131072 / 65536 = 6.
					waitDelta=MCG.difficulty*Appearance[stagepos++]/65536;
				break;
				case C_STOP:	//エネミーが画面に居るときは停止する
					// Holds while more enemies than the argument are alive: stepping back 2
					// returns to this command, and the count is checked again about every 60
					// calls. With 11,0 the script waits until no enemy remains.
					if (ActorSys.count(ActorSys.seed_enemy)>Appearance[stagepos++]) {stagepos-=2;	nexttime = 60;}
				break;
				case C_LOOPSET:
					// Stores the repeat count and the position after it, so the loop body starts
					// at the next command.
					loopset1=Appearance[stagepos++];looppoint1 = stagepos;
				break;
				case C_LOOP:
					// Decrement first, then jump back while the count is positive, so a count of N
					// runs the body N times and a count of 0 or 1 runs it once.
					if (--loopset1 > 0)  stagepos = looppoint1;
				break;
				case C_LOOPSET2:
					loopset2=Appearance[stagepos++];looppoint2 = stagepos;
				break;
				case C_LOOP2:
					if (--loopset2 > 0)  stagepos = looppoint2;
				break;
				case C_TALK:
					TalkNo = Appearance[stagepos++];	//トークシーン読み込み処理
					myship = ActorSys.player1;
					// No talk scene is started without an active player, and mission is cleared.
					if (myship == null || !myship.active) mission = null;else
					mission = new T_TalkScene(TalkNo);
				break;
				case C_TALKWAIT:
					// Setting nexttime to 1 lets the loop test bring it to 0 at once, so the
					// script continues in the same call. Otherwise the cursor steps back onto this
					// command and checks again about every 30 calls.
					if (mission!=null && !mission.active) nexttime = 1;else {stagepos--;nexttime=30;}
				break;
				case C_MISSION:
					// Only mission numbers 2 and 5 create a task; any other number leaves mission
					// as it was.
					switch (Appearance[stagepos++]) {
						case 2:	mission = new T_Mission02();break;
						case 5:	mission = new T_Mission05();break;
					}
				break;
				case C_MISSIONWAIT:
					// Reads mission.active directly, so a C_MISSION or C_TALK that set mission
					// must come before this command.
					if (!mission.active) nexttime = 1;else {stagepos--;nexttime=30;}
				break;
				case C_BGMPLAY:
						MusicPlayer.playBGM(Appearance[stagepos++],true);
				break;
				case C_BGMFADEOUT:
					MusicPlayer.fadeoutall(40);
				break;
				case C_SEPLAY:
					SoundEffectManager.playSE(Appearance[stagepos++]);
				break;
				case C_CAST:
					new T_ENDING2();
				break;
				case C_ADON:
					// The ad calls are made only when GameBase.FREESOFT is set; otherwise the
					// command does nothing.
					if (GameBase.FREESOFT) GameBase.AdMob.on();
				break;
				case C_ADOFF:
					if (GameBase.FREESOFT) GameBase.AdMob.off();
				break;
				default:
				      // Spawn record for any other code: x, y, type, param and wait. x values -1,
				      // -2 and -3 choose a position at run time instead of a fixed one.
				      x = Appearance[stagepos++];
				      if (x ==-1) x = MathFP.rand(GameBase.canvasX);
				      // Chooses 0 when the random value is above half the canvas width, otherwise
				      // half the canvas width.
				      if (x ==-2) x = MathFP.rand(GameBase.canvasX) > GameBase.canvasX/2 ? 0 : GameBase.canvasX/2;
				      if (x ==-3) x = MathFP.rand(320) + 80;
				      y = Appearance[stagepos++];
				      type = Appearance[stagepos++];
				      param = Appearance[stagepos++];
					  // The record's wait plus waitDelta decides how long before the next command
					  // runs; 0 lets the next record appear in the same call.
					  nexttime = Appearance[stagepos++]+waitDelta;

					  addActor(command_no,x,y,type,param);
				break;
			}

		}
	}

    // 1面用スクリプト部
    final static int Appearance1[] = {
2,2,10,11,-393216,1,24,8,60,8,
30,16,91,17,42,240,864,0,1,200,
42,320,864,1,0,200,42,320,864,3,
0,250,11,0,16,92,17,51,340,832,
10,0,140,51,50,832,10,0,140,51,
340,832,10,0,140,51,50,832,10,0,
140,11,0,16,93,17,42,160,864,4,
0,250,11,0,16,94,17,1,43,80,
832,0,999,18,43,400,832,0,999,18,
43,-32,600,0,999,18,43,512,600,0,
999,18,43,-32,500,0,999,18,43,512,
500,0,999,18,43,-32,400,0,999,18,
43,512,400,0,999,18,43,1,-64,0,
999,18,43,479,-64,0,999,18,43,1,
-64,0,999,18,43,479,-64,0,999,18,
11,0,16,11,17,51,50,832,0,0,
140,51,340,832,0,0,140,70,12,0,
1,8,100,70,12,0,2,8,100,43,
80,832,0,999,18,43,400,832,0,999,
18,43,-32,600,0,999,18,43,512,600,
0,999,18,43,-32,500,0,999,18,43,
512,500,0,999,18,43,-32,400,0,999,
18,43,512,400,0,999,18,51,50,832,
0,0,70,42,240,864,-1,0,70,51,
400,832,0,0,70,42,240,864,-1,0,
30,43,80,832,0,999,18,43,400,832,
0,999,18,43,-32,600,0,999,18,43,
512,600,0,999,18,43,-32,500,0,999,
18,43,512,500,0,999,18,43,-32,400,
0,999,18,43,512,400,0,999,18,70,
12,0,1,8,100,70,12,0,2,8,
100,1,8,30,3,2,2,3,12,16,
-393216,2,11,13,30,32,8,30,38,240,
864,5,0,0,38,240,864,6,0,0,
11,0,3,11,3,3,2,2,10,11,
-393216,42,240,864,-1,0,60,43,-32,400,
0,999,20,43,512,400,0,999,20,43,
-32,500,0,999,20,43,512,500,0,999,
20,43,-32,600,0,999,20,43,512,600,
0,999,20,43,-32,700,0,999,20,43,
512,700,0,999,20,70,11,0,2,8,
28,43,40,832,0,999,40,43,40,832,
0,999,40,70,11,0,1,8,28,43,
440,832,0,999,40,43,440,832,0,999,
40,70,15,0,9,8,40,43,-32,600,
0,999,12,43,512,600,0,999,12,43,
-32,700,0,999,12,43,512,700,0,999,
12,70,15,0,10,8,40,43,-32,600,
0,999,12,43,512,600,0,999,12,43,
-32,700,0,999,12,43,512,700,0,999,
12,70,12,0,1,8,100,70,12,0,
2,8,100,1,8,30,3,2,2,3,
12,16,-393216,8,30,40,240,864,0,0,
140,40,-64,150,1,0,140,40,544,150,
0,0,140,40,240,864,1,0,140,11,
0,3,3,2,2,10,11,-393216,1,74,
240,864,6,0,40,8,150,74,80,864,
6,0,0,74,400,864,6,0,40,8,
150,74,80,864,6,0,0,74,400,864,
6,0,40,8,150,42,240,864,0,0,
60,51,50,832,0,0,100,42,240,864,
-1,0,60,51,340,832,0,0,180,49,
70,864,0,0,0,49,410,864,0,0,
40,49,240,864,0,0,40,25,1,11,
0,3,2,26,240,798,0,100,100,11,
0,8,120,2,2,10,11,-393216,8,60,
30,240,864,22,0,0,11,0,8,60,
3,2,8,60,0
};
    // 2面
    final static int Appearance2[] = {
2,2,10,12,-393216,1,24,8,60,70,
12,0,1,8,0,70,12,0,2,8,
100,10,-196608,12,2,57,240,864,0,0,
50,47,240,864,0,2,50,47,240,864,
0,3,50,47,240,864,0,2,50,47,
240,864,0,3,50,47,240,864,0,2,
50,13,11,0,10,0,42,240,864,-1,
0,60,12,6,63,-32,700,0,0,14,
63,512,700,0,0,14,13,1,8,30,
3,2,2,3,12,17,-393216,8,30,32,
240,864,0,0,50,32,240,864,0,1,
50,32,240,864,0,-1,50,11,0,3,
3,2,2,10,12,-393216,11,0,1,3,
2,2,10,14,131072,64,3,45,216,-64,
2,0,16,45,264,-64,1,0,16,45,
168,-64,2,0,16,45,312,-64,1,0,
16,45,120,-64,2,0,16,45,360,-64,
1,0,16,45,72,-64,2,0,16,45,
408,-64,1,0,16,45,24,-64,2,0,
16,45,456,-64,1,0,16,11,0,3,
10,2,2,10,12,-393216,8,60,10,-131072,
57,240,864,0,0,50,47,240,864,0,
2,50,47,240,864,0,3,50,47,240,
864,0,2,50,47,240,864,0,3,50,
47,240,864,0,2,50,10,0,42,240,
864,-1,0,60,12,6,63,-32,700,0,
0,14,63,512,700,0,0,14,13,1,
8,30,3,2,2,3,12,17,-393216,2,
11,13,30,32,8,30,31,240,930,0,
0,180,11,0,3,11,3,3,2,2,
10,12,-393216,10,-131072,42,240,864,-1,0,
60,47,240,864,0,2,50,47,240,864,
0,3,50,47,240,864,0,2,50,47,
240,864,0,3,50,42,240,864,-1,0,
60,47,240,864,0,2,50,10,0,12,
7,60,40,844,60,-458752,0,60,140,844,
60,-458752,0,60,240,844,60,-458752,0,60,
340,844,60,-458752,0,60,440,844,60,-458752,
40,13,12,5,63,-32,700,0,0,14,
63,512,700,0,0,14,13,47,240,864,
0,3,50,11,0,1,3,2,2,10,
14,131072,64,3,45,24,-64,1,0,16,
45,456,-64,2,0,16,45,72,-64,1,
0,16,45,408,-64,2,0,16,45,120,
-64,1,0,16,45,360,-64,2,0,16,
45,168,-64,1,0,16,45,312,-64,2,
0,16,45,216,-64,1,0,16,45,264,
-64,2,0,16,11,0,3,10,2,2,
10,12,-393216,1,8,60,42,240,864,-1,
0,60,47,240,864,0,2,50,47,240,
864,0,2,50,47,240,864,0,2,50,
47,240,864,0,2,50,42,240,864,-1,
0,60,47,240,864,0,4,50,63,-32,
700,0,0,14,63,512,700,0,0,14,
63,-32,700,0,0,14,63,512,700,0,
0,14,63,-32,700,0,0,14,63,512,
700,0,0,14,57,340,864,0,1,60,
63,-32,700,0,0,14,63,512,700,0,
0,14,63,-32,700,0,0,14,63,512,
700,0,0,14,63,-32,700,0,0,14,
63,512,700,0,0,14,57,140,864,0,
1,60,70,12,0,1,8,0,70,12,
0,2,8,150,25,1,11,0,8,80,
3,2,27,240,798,0,150,100,11,0,
8,150,16,26,17,2,2,10,12,-393216,
2,4,14,27,-1048576,8,120,16,27,17,
8,90,30,240,864,23,0,0,11,0,
3,2,3,4,8,60,0
};
    
    // 3面
    final static int Appearance3[] = {
2,2,10,13,-393216,1,24,8,60,4,
2,-1572864,90,12,8,43,80,832,0,0,
12,43,400,832,0,0,12,13,8,30,
1,42,320,864,-1,1,0,12,8,71,
32,832,0,0,0,71,96,832,0,0,
0,71,160,832,0,0,12,13,77,330,
832,0,0,0,12,8,71,32,832,0,
0,0,71,96,832,0,0,0,71,160,
832,0,0,12,13,14,2,77,430,832,
0,0,0,12,8,71,112,832,0,0,
0,71,176,832,0,0,0,71,240,832,
0,0,12,13,15,14,2,77,60,832,
0,0,0,77,440,832,0,0,0,12,
8,71,176,832,0,0,0,71,240,832,
0,0,0,71,304,832,0,0,12,13,
15,77,70,832,0,0,0,12,8,71,
320,832,0,0,0,71,384,832,0,0,
0,71,448,832,0,0,12,13,77,170,
832,0,0,0,12,8,71,320,832,0,
0,0,71,384,832,0,0,0,71,448,
832,0,0,12,13,11,0,1,3,2,
2,3,12,18,-393216,8,30,33,240,864,
0,0,90,33,-64,100,1,0,290,33,
544,100,0,0,90,33,240,864,1,0,
290,11,0,3,3,2,2,10,13,-393216,
4,2,-1572864,90,42,240,864,-1,0,0,
1,14,2,77,400,832,0,0,0,12,
6,71,-32,200,1,0,0,71,-32,300,
1,0,10,13,15,14,2,77,80,832,
0,0,0,12,6,71,512,300,2,0,
0,71,512,400,2,0,10,13,15,14,
2,77,400,832,0,0,0,12,6,71,
-32,400,1,0,0,71,-32,500,1,0,
10,13,15,42,240,864,-1,0,0,1,
12,6,71,512,500,2,0,0,71,512,
600,2,0,10,13,77,300,832,0,0,
0,12,6,71,512,500,2,0,0,71,
512,600,2,0,10,13,77,400,832,0,
0,0,12,6,71,-32,600,1,0,0,
71,-32,700,1,0,10,13,77,100,832,
0,0,0,12,6,71,-32,600,1,0,
0,71,-32,700,1,0,10,13,77,80,
832,0,0,0,12,6,71,512,700,2,
0,0,71,512,800,2,0,10,13,77,
400,832,0,0,0,12,6,71,512,700,
2,0,0,71,512,800,2,0,10,13,
42,240,864,-1,0,0,1,12,10,71,
-32,800,1,0,9,13,12,10,71,512,
800,2,0,9,13,12,10,71,-32,650,
1,0,0,71,512,650,2,0,9,13,
12,10,71,-32,450,1,0,0,71,512,
450,2,0,9,13,12,10,71,-32,640,
1,0,0,71,512,640,2,0,9,13,
12,10,71,-32,410,1,0,0,71,512,
410,2,0,9,13,12,10,71,-32,380,
1,0,0,71,-32,280,1,0,0,71,
-32,180,1,0,0,71,512,380,2,0,
0,71,512,280,2,0,0,71,512,180,
2,0,9,13,12,10,71,-32,770,1,
0,0,71,-32,670,1,0,0,71,-32,
570,1,0,0,71,512,770,2,0,0,
71,512,670,2,0,0,71,512,570,2,
0,10,13,11,0,1,3,2,2,3,
12,18,-393216,8,30,34,240,864,0,0,
0,11,0,34,240,864,0,0,0,11,
0,3,3,2,2,10,13,-393216,1,14,
2,42,240,864,-1,0,0,12,10,71,
32,832,0,0,0,71,96,832,0,0,
0,71,384,832,0,0,0,71,448,832,
0,0,12,13,15,42,240,864,-1,0,
0,12,8,43,80,832,0,0,12,43,
400,832,0,0,12,13,8,80,25,1,
11,0,16,37,17,3,2,28,240,798,
0,150,100,11,0,8,120,2,2,10,
13,-393216,2,4,14,27,-1048576,8,90,16,
39,17,8,150,3,4,3,2,8,60,
0
};

    // 4面
    final static int Appearance4[] = {   
1,2,2,10,14,-655360,24,8,60,10,
-196608,42,240,864,-1,0,30,12,10,65,
-1,832,1,0,20,13,11,0,8,60,
30,240,864,41,0,0,11,0,8,30,
10,-196608,14,4,42,240,864,-1,0,0,
12,1,47,240,864,0,2,55,46,-32,
700,1,0,14,46,512,630,1,0,28,
46,-32,560,1,0,14,46,512,490,1,
0,28,46,240,864,2,0,28,46,-32,
700,1,0,14,46,512,630,1,0,28,
46,-32,560,1,0,14,46,512,490,1,
0,28,46,240,864,2,0,28,13,15,
10,0,1,3,2,2,3,12,19,-393216,
8,30,10,-786432,36,240,900,0,0,110,
36,240,900,1,0,110,36,240,900,2,
0,110,36,240,900,3,0,110,11,0,
3,3,2,2,10,14,-655360,10,0,8,
60,42,240,864,-1,0,30,12,10,65,
-1,832,1,0,25,13,11,0,1,68,
10,832,10,700,700,11,0,1,3,2,
2,3,12,19,-393216,8,30,39,240,864,
1,0,0,39,240,864,2,0,0,39,
240,864,3,0,0,11,0,3,3,2,
2,10,14,-655360,8,60,1,3,2,2,
10,14,131072,64,3,54,18,832,10,60,
60,54,17,832,8,70,70,54,16,832,
7,80,80,54,15,832,5,800,800,54,
16,832,7,80,80,54,17,832,8,70,
70,54,18,832,10,60,60,3,10,2,
2,10,14,-655360,10,-196608,42,240,864,-1,
0,50,12,8,65,-1,832,1,0,18,
13,10,0,1,10,-196608,14,4,42,240,
864,-1,0,0,12,1,47,240,864,0,
2,55,46,-32,700,1,0,14,46,512,
630,1,0,28,46,-32,560,1,0,14,
46,512,490,1,0,28,46,240,864,2,
0,28,46,-32,700,1,0,14,46,512,
630,1,0,28,46,-32,560,1,0,14,
46,512,490,1,0,28,46,240,864,2,
0,28,13,15,42,240,864,-1,0,50,
12,6,65,-1,832,1,0,23,13,10,
0,25,1,11,0,8,80,3,2,2,
3,12,19,-393216,29,240,798,0,30,100,
11,0,3,3,8,150,16,46,17,2,
2,10,14,-655360,2,4,14,27,-1048576,8,
90,16,47,17,8,120,3,4,3,2,
8,60,0
};
        
    // 5面
    final static int Appearance5[] = {
2,2,10,15,-393216,1,24,8,60,1,
12,2,70,12,0,1,8,0,70,12,
0,2,8,100,42,-3,864,-1,0,15,
43,-32,600,0,0,30,43,512,600,0,
0,30,43,-32,700,0,0,30,42,-3,
864,-1,0,15,43,512,700,0,0,30,
43,80,832,0,0,30,43,400,832,0,
0,30,13,3,2,1,2,7,13,22,
0,8,30,40,240,864,0,0,140,40,
-64,0,1,0,140,40,544,0,0,0,
140,40,240,864,1,0,140,11,0,3,
7,1,2,7,13,23,0,8,30,38,
240,864,1,0,0,38,240,864,2,0,
0,38,240,864,3,0,0,38,240,864,
4,0,0,11,0,3,7,1,2,7,
13,25,0,8,30,32,240,864,0,0,
50,32,240,864,0,1,50,32,240,864,
0,-1,50,11,0,3,7,1,2,6,
13,26,0,8,30,36,240,900,0,0,
110,36,240,900,1,0,110,36,240,900,
2,0,110,36,240,900,3,0,110,11,
0,3,6,1,2,6,13,22,0,8,
30,33,240,864,0,0,90,33,-64,100,
1,0,290,33,544,100,0,0,90,33,
240,864,1,0,290,11,0,3,6,1,
2,6,13,25,0,8,30,34,240,864,
0,0,0,11,0,3,6,1,2,6,
13,26,0,8,30,31,240,930,0,0,
30,11,0,3,6,1,2,7,13,25,
0,8,30,1,10,-98304,12,3,48,-64,
800,1,0,16,48,512,800,1,0,16,
48,240,864,0,0,16,48,240,864,0,
0,16,48,-64,700,1,0,16,48,240,
864,0,0,16,48,512,700,1,0,16,
48,240,864,0,0,16,48,-64,600,1,
0,16,48,240,864,0,0,16,48,512,
600,1,0,16,48,240,864,0,0,16,
13,3,7,11,0,10,0,1,2,6,
13,23,0,8,30,39,240,864,1,0,
0,39,240,864,2,0,0,39,240,864,
3,0,0,11,0,3,6,2,2,10,
15,-393216,1,12,2,70,12,0,1,8,
0,70,12,0,2,8,100,42,-3,864,
-1,0,15,43,-32,600,0,0,30,43,
512,600,0,0,30,43,-32,700,0,0,
30,42,-3,864,-1,0,15,43,512,700,
0,0,30,43,80,832,0,0,30,43,
400,832,0,0,30,13,42,100,864,5,
0,0,42,240,864,5,0,0,42,380,
864,5,0,250,25,1,11,0,16,51,
17,3,2,22,R.raw.se_thin_synth01,2,8,13,26,-4096,
8,50,22,R.raw.se_thin_synth01,2,7,13,22,-4096,8,
50,22,R.raw.se_thin_synth01,2,6,13,23,-4096,8,50,
3,7,1,22,R.raw.se_thin_synth01,2,7,13,25,-4096,
8,50,3,6,2,3,12,20,-393216,8,
50,3,7,8,70,3,8,8,70,1,
30,240,798,0,30,0,11,0,21,16,
59,17,3,3,22,R.raw.se_thin_synth01,2,8,13,26,
-4096,8,40,22,R.raw.se_thin_synth01,2,7,13,22,-4096,
8,40,22,R.raw.se_thin_synth01,2,6,13,23,-4096,8,
40,3,7,1,22,R.raw.se_thin_synth01,2,7,13,25,
-4096,8,40,3,6,2,2,10,15,-393216,
2,4,14,27,-1048576,8,40,3,7,8,
40,3,8,8,100,16,61,17,3,2,
2,3,10,14,-393216,8,80,3,3,2,
2,10,13,-393216,8,80,3,2,2,3,
10,12,-393216,8,80,3,3,2,2,10,
11,-393216,8,80,3,4,3,2,8,60,
0
};

    /**
     * Starts two background layers, then plays talk scenes one after another. Each 16,N,17,8,10
     * starts talk N, holds until it ends, and waits 10. The script closes by waiting for no
     * enemies, removing layers 4 and 2, and ending.
     */
    final static int ico_imission[] = {
2,2,10,15,-393216,2,4,13,27,-1048576,
16,91,17,8,10,
16,92,17,8,10,
16,93,17,8,10,
16,94,17,8,10,
16,11,17,8,10,
16,12,17,8,10,
16,15,17,8,10,
16,16,17,8,10,
16,17,17,8,10,
16,18,17,8,10,
16,19,17,8,10,
16,21,17,8,10,
16,22,17,8,10,
16,23,17,8,10,
16,25,17,8,10,
16,26,17,8,10,
16,27,17,8,10,
16,37,17,8,10,
16,38,17,8,10,
16,39,17,8,10,
16,41,17,8,10,
16,45,17,8,10,
16,46,17,8,10,
16,47,17,8,10,
16,51,17,8,10,
16,52,17,8,10,
16,53,17,8,10,
16,54,17,8,10,
16,55,17,8,10,
16,59,17,8,10,
16,61,17,8,10,
16,71,17,8,10,
11,0,8,60,3,4,3,2,0
};

    /**
     * Rebuilds the stage 1 background, waits until the screen is clear, turns ads off and removes
     * layer 2. It then spawns model 26 at 240,798, waits for it to be gone, and shows the closing
     * backgrounds.
     */
    final static int ico_a_boss1[] = {
1,2,2,10,11,-393216,8,90,1,11,
0,25,3,2,26,240,798,0,100,100,
11,0,8,120,2,2,10,11,-393216,8,
60,30,240,864,22,0,0,11,0,8,
60,3,2,8,60,0
};

    /**
     * Boss scene with a talk scene (26) before the fight and another (27) after it, with
     * background layers set up around both.
     */
    final static int ico_a_boss2[] = {
1,2,2,10,12,-393216,8,90,25,1,
11,0,8,30,3,2,27,240,798,0,
150,100,11,0,8,150,16,26,17,2,
4,14,27,-1048576,8,120,16,27,17,8,
90,30,240,864,23,0,0,11,0,3,
2,8,60,0
};

    /**
     * Boss scene in which talk 37 comes before model 28 is spawned and talk 39 comes after it is
     * cleared.
     */
    final static int ico_a_boss3[] = {
1,2,2,10,13,-393216,8,90,25,1,
11,0,16,37,17,3,2,28,240,798,
0,150,100,11,0,8,120,2,2,10,
13,-393216,8,90,16,39,17,8,150,3,
2,8,60,0
};

    /**
     * Spawns model 29 after the screen is clear, then shows talks 46 and 47 around a background
     * change.
     */
    final static int ico_a_boss4[] = {
1,2,2,10,14,-393216,8,90,25,1,
11,0,8,60,3,2,29,240,798,0,
30,100,11,0,8,150,16,46,17,2,
2,10,14,-393216,8,90,16,47,17,8,
120,3,2,8,60,0
};

    /**
     * Each 22 with the sound resource starts a sound effect, and is followed by a rotating
     * background layer on slot 8, 7 or 6. The spawn of model 30 is followed by C_BGMFADEOUT (21)
     * and talk 59, then later by C_CAST (23). Layers are then swapped, with 120-frame waits,
     * before the end.
     */
    final static int ico_a_boss5[] = {
1,2,2,10,15,-393216,8,90,25,1,
11,0,16,51,17,3,2,22,R.raw.se_thin_synth01,2,
8,13,26,-4096,8,50,22,R.raw.se_thin_synth01,2,7,
13,22,-4096,8,50,22,R.raw.se_thin_synth01,2,6,13,
23,-4096,8,50,3,7,1,22,R.raw.se_thin_synth01,2,
7,13,25,-4096,8,50,3,6,2,3,
12,20,-393216,8,50,3,7,8,70,3,
8,8,70,1,30,240,798,0,30,0,
11,0,21,16,59,17,3,3,22,R.raw.se_thin_synth01,
2,8,13,26,-4096,8,40,22,R.raw.se_thin_synth01,2,
7,13,22,-4096,8,40,22,R.raw.se_thin_synth01,2,6,
13,23,-4096,8,40,3,7,1,22,R.raw.se_thin_synth01,
2,7,13,25,-4096,8,40,3,6,2,
2,10,15,-393216,2,4,14,27,-1048576,8,
40,3,7,8,40,3,8,8,100,16,
61,17,8,30,23,8,120,3,2,2,
3,10,14,-393216,8,120,3,3,2,2,
10,13,-393216,8,120,3,2,2,3,10,
12,-393216,8,120,3,3,2,2,10,11,
-393216,8,120,3,4,3,2,8,60,0
};

    /**
     * Ten passes, each of six A_BULLSEYE spawns at 0,0, 100 frames apart. Then it waits until no
     * enemies remain and ends.
     */
    final static int ico_a_bullseye[] = {
12,10,
41,0,0,0,0,100,
41,0,0,0,0,100,
41,0,0,0,0,100,
41,0,0,0,0,100,
41,0,0,0,0,100,
41,0,0,0,0,100,
13,11,0,0
};

    /**
     * Ten passes. Each wave places five A_CHASER1 on the left edge (x -64) with wait 0, so all
     * five appear in one call, then waits 60. The right edge (x 544) follows in the same way, then
     * four spawns from the top and bottom corners.
     */
    final static int ico_a_chaser1[] = {
12,10,43,-64,770,0,0,0,43,-64,
680,0,0,0,43,-64,590,0,0,0,
43,-64,500,0,0,0,43,-64,410,0,
0,60,43,544,770,0,0,0,43,544,
680,0,0,0,43,544,590,0,0,0,
43,544,500,0,0,0,43,544,410,0,
0,60,43,0,-64,0,0,0,43,479,
-64,0,0,0,43,0,864,0,0,0,
43,479,864,0,0,60,13,11,0,0
};

    /**
     * Ten passes of A_CHASER2 streams. Five spawns from each side come 21 frames apart, then one
     * pair from the sides and one pair from top and bottom.
     */
    final static int ico_a_chaser2[] = {
12,10,44,-64,590,0,0,21,44,-64,
590,0,0,21,44,-64,590,0,0,21,
44,-64,590,0,0,21,44,-64,590,0,
0,60,44,544,590,0,0,21,44,544,
590,0,0,21,44,544,590,0,0,21,
44,544,590,0,0,21,44,544,590,0,
0,60,44,-64,400,0,0,0,44,544,
400,0,0,0,44,240,864,0,10,0,
44,240,-64,0,10,50,13,11,0,0
};

    /**
     * Ten passes of seven A_CLIMBER spawns at x 48 to 432 in steps of 64, 16 frames apart, in four
     * different orders. Each order ends with 11,0, so the next one starts only when the screen is
     * empty.
     */
    final static int ico_a_climber[] = {
12,10,
45,48,-64,1,0,16,
45,112,-64,2,0,16,
45,176,-64,3,0,16,
45,240,-64,4,0,16,
45,304,-64,5,0,16,
45,368,-64,6,0,16,
45,432,-64,7,0,16,
11,0,
45,48,-64,1,0,16,
45,432,-64,7,0,16,
45,112,-64,2,0,16,
45,368,-64,6,0,16,
45,176,-64,3,0,16,
45,304,-64,5,0,16,
45,240,-64,4,0,16,
11,0,
45,240,-64,4,0,16,
45,304,-64,5,0,16,
45,176,-64,3,0,16,
45,368,-64,6,0,16,
45,112,-64,2,0,16,
45,432,-64,7,0,16,
45,48,-64,1,0,16,
11,0,
45,432,-64,7,0,16,
45,368,-64,6,0,16,
45,304,-64,5,0,16,
45,240,-64,4,0,16,
45,176,-64,3,0,16,
45,112,-64,2,0,16,
45,48,-64,1,0,16,
13,11,0,0
};

    /**
     * Same records as ico_a_clover: A_ROBO_BEAM1 at x 240, 100 and 380, with a wait for an empty
     * screen after the first two, repeated 100 times.
     */
    final static int ico_a_clover2[] = {
12,100,49,240,864,0,0,120,11,0,
49,100,864,0,0,120,11,0,49,380,
864,0,0,0,13,11,0,0
};

    /**
     * Repeats 100 times: A_ROBO_BEAM1 at 240, wait 120, hold until clear; the same at 100; then
     * one at 380 with wait 0. After the loop it holds until clear and ends.
     */
    final static int ico_a_clover[] = {
12,100,49,240,864,0,0,120,11,0,
49,100,864,0,0,120,11,0,49,380,
864,0,0,0,13,11,0,0
};

    /**
     * 300 passes of one A_ROBO_BEAM1 at 240,864, each followed by 120 frames. Two waits for an
     * empty screen close the script.
     */
    final static int ico_a_diver[] = {
12,300,49,240,864,0,0,120,13,11,
0,11,0,0
};

    /**
     * Same shape as ico_a_diver, but spawns A_HELI with 30 frames between spawns.
     */
    final static int ico_a_diver2[] = {
12,300,46,240,864,0,0,30,13,11,
0,11,0,0
};

    /**
     * Ten passes of one A_CBOSS_THUNDERWORKS at 240,864. Each pass waits 100 frames and then holds
     * until no enemies remain before looping.
     */
    final static int ico_a_fireworks[] = {
12,10,32,240,864,0,0,100,11,0,
13,11,0,0
};

    /**
     * Begins with talk 61, then sets up, swaps and removes background layers with waits of 120.
     * The C_CAST (23) command runs partway through, and the first 0 ends the script.
     */
    final static int ico_a_hentai1[] = {
16,61,17,8,30,2,2,10,15,-393216,
2,4,14,27,-1048576,23,8,120,3,2,
2,3,10,14,-393216,8,120,3,3,2,
2,10,13,-393216,8,120,3,2,2,3,
10,12,-393216,8,120,3,3,2,2,10,
11,-393216,8,120,3,4,3,2,8,60,
0,12,100,51,50,832,0,0,140,51,
340,832,0,0,140,13,11,0,0
};

    /**
     * Waits 60 and then 90, spawns A_CBOSS_LOOPERS at 240,930, holds until the screen is empty,
     * and ends.
     */
    final static int ico_a_loopers[] = {
8,60,8,90,31,240,930,0,0,30,
11,0,11,0,0
};

    /**
     * 100 passes of three A_COMMETS spawns at 20,832 with type 12, 6 and 15. Each spawn's param
     * equals its wait: 120, 480 and 150 frames.
     */
    final static int ico_a_meteos[] = {
12,100,54,20,832,12,120,120,54,20,
832,6,480,480,54,20,832,15,150,150,
13,11,0,0
};
}
