/*
 * Walks the menus of the pay edition from the title by tapping screen points and checks where each
 * tap leads, together with the save text, the ranking database, the music and the config switches.
 * start writes stagemax before the game starts when given one and runs ten frames, dieInStage1
 * gets the player shot down in stage 1, and debugOn turns on debug mode before the taps that need
 * it.
 */
package jp.ne.dorratix.ronji.MagicalCannonGirls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.media.MediaPlayer;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import jp.ne.dorratix.ronji.API.ActorSys;
import jp.ne.dorratix.ronji.API.Fileloader;
import jp.ne.dorratix.ronji.API.MusicPlayer;
import jp.ne.dorratix.ronji.API.SoundEffectManager;

/** Jobs 6 to 14 and 16, from the title. */
@RunWith(RobolectricTestRunner.class)
public class MenusTest {
	static Play start(String stagemax) {
		// null leaves the save text as it is.
		if (stagemax != null) {
			Fileloader.setContext(RuntimeEnvironment.getApplication());
			Fileloader.saveText("stagemax", stagemax);
		}
		return new Play(MagicalCannonGirlsPay.class).frames(10);
	}

	static Play dieInStage1(Play p) {
		p.toStage1().readTalk();
		MCG.life = 1;
		new A_EnemyShot(ActorSys.player1.x, ActorSys.player1.y, 0, 0, 0);
		// With one life left, an enemy shot made on the player ends the run; until allows 1000
		// frames for the state to leave playing.
		return p.until(() -> MCG.gameState != DEFINE.GAMESTATE_PLAYING, 1000);
	}

	/** Debug mode, as config's debug switch turns it on in a build with GameBase.DEBUGMODE. */
	static Play debugOn(Play p) {
		MCG.debugSW = true;
		return p;
	}

	@Test
	public void gameOverGoesToTheTitleWhenTheTopTenAreHigher() {
		Play p = start(null);
		for (int i = 0; i < 10; i++) {
			// Ten rows scored 9000000 sit above any score this run can reach, so no name entry
			// follows the game over.
			MCG.databaseHelper.insert(MCG.databaseHelper.getWritableDatabase(), "TOP", 0, 9000000, 6, 1);
		}
		dieInStage1(p);
		assertEquals(DEFINE.GAMESTATE_TITLE, MCG.gameState);
	}

	@Test
	public void nameEntryStoresTheNameAndTheRankingShowsIt() {
		Play p = dieInStage1(start(null));
		MCG.score = 1234;
		// B, then delete it, then A nine times: eight letters at most
		p.tap(380, 500).tap(240, 500).tap(100, 500).tap(100, 500).tap(240, 500).tap(380, 500);
		for (int i = 0; i < 9; i++) p.tap(240, 500);
		// The tap at 240, 720 ends the entry and leads to the ranking.
		p.tap(240, 720);
		assertEquals(DEFINE.GAMESTATE_RANKING, MCG.gameState);
		Cursor c = MCG.databaseHelper.getReadableDatabase().rawQuery(
				"select name, score, diff, stage from emp where name = ?", new String[] {"AAAAAAAA"});
		assertTrue(c.moveToFirst());
		assertEquals(1234, c.getInt(1));
		assertEquals(0, c.getInt(2));
		// The entry keeps difficulty 0 and stage 1 of the run.
		assertEquals(1, c.getInt(3));
		c.close();
		String[] rows = Play.task(T_RANKING.class).ranking;
		assertTrue(rows[0], rows[0].endsWith("HOSHIDA"));
		// A row is rank, score in nine digits, stage and name: 1234 is shown as 000001234 in fifth
		// place.
		assertTrue(rows[4], rows[4].equals("05 000001234 1  AAAAAAAA"));
		assertNull(rows[5]);
		// Three taps at 360, 200 change the shown rows; the sixth then holds an entry this test
		// never inserted.
		p.tap(360, 200).tap(360, 200).tap(360, 200);
		assertEquals("06 001000000 5  K-AOBA", Play.task(T_RANKING.class).ranking[5]);
	}

	@Test
	public void stageSelectOpensTheClearedStagesAndOneMore() {
		// stagemax 2 opens stages 1 to 3: the tap at 240, 550 is stage 4 and must do nothing,
		// while 240, 480 starts stage 3.
		Play p = start("2").tap(240, 400).tap(240, 380).tap(240, 360);
		assertEquals(DEFINE.GAMESTATE_STAGESELECT, MCG.gameState);
		p.tap(240, 550);
		assertEquals("stage 4 is not open yet", DEFINE.GAMESTATE_STAGESELECT, MCG.gameState);
		p.tap(240, 480).until(() -> MCG.gameState == DEFINE.GAMESTATE_PLAYING, 100);
		assertEquals(3, MCG.stage);
		assertEquals(DEFINE.GAMESTATE_PLAYING, MCG.gameState);
	}

	@Test
	public void actorSelectStartsTheSingleEncounterScripts() {
		// In debug mode the 360, 300 tap reaches the actor test screen, and the 140, 200 pick
		// plays stage 11.
		Play p = debugOn(start(null)).tap(240, 400).tap(240, 380).tap(240, 360).tap(360, 300);
		assertEquals(DEFINE.GAMESTATE_ACTORTEST, MCG.gameState);
		p.tap(140, 200).until(() -> MCG.gameState == DEFINE.GAMESTATE_PLAYING, 100);
		assertEquals(11, MCG.stage);
		assertNotNull(Play.task(T_PLAYING.class));
	}

	@Test
	public void configSwitchesMusicSoundAndVibratorAndGoesBack() {
		Play p = start(null).tap(240, 400).tap(240, 480);
		assertEquals(DEFINE.GAMESTATE_CONFIG, MCG.gameState);
		// 320 and 640 are the invincible and debug switches of a build with GameBase.DEBUGMODE
		p.tap(240, 400).tap(240, 480).tap(240, 560).tap(240, 320).tap(240, 640);
		boolean music = MusicPlayer.getmute(), se = SoundEffectManager.getmute();
		// Toggled back before asserting, so a later test does not start muted even if the assert
		// fails.
		MusicPlayer.togglemute();
		SoundEffectManager.togglemute();
		assertTrue(music && se);
		// The vibrator was switched off, and the invincible and debug switches must stay off in
		// this build.
		assertFalse(MCG.VibratorSW || MCG.mutekiSW || MCG.debugSW);
		p.tap(240, 720);
		assertEquals(DEFINE.GAMESTATE_TITLE, MCG.gameState);
	}

	@Test
	public void musicModePlaysEachTrackAndGoesBackToTheTitle() throws Exception {
		Play p = start("1").tap(240, 400).tap(240, 590);
		assertEquals(DEFINE.GAMESTATE_MUSIC, MCG.gameState);
		// No player exists until a track is chosen.
		assertNull(Play.music("player"));
		p.tap(240, 320);
		assertTrue(((MediaPlayer) Play.music("player")).isPlaying());
		// The tap at 240, 320 picks entry 1 of MusicList.
		assertEquals(DEFINE.MusicList[1], Play.music("track"));
		p.tap(240, 680);
		assertEquals(DEFINE.GAMESTATE_TITLE, MCG.gameState);
	}

	@Test
	public void profileBrowsesTheOpenCharactersAndOpensTheirTalk() {
		Play p = start("2").tap(240, 400).tap(240, 660);
		assertEquals(DEFINE.GAMESTATE_PROFILE, MCG.gameState);
		// Three taps on the right and one on the left land on character 2.
		p.tap(430, 400).tap(430, 400).tap(430, 400).tap(50, 400);
		assertEquals(2, Play.task(T_PROFILE.class).chrno);
		p.tap(240, 350).frames(5);
		assertNotNull(Play.task(T_TalkScene.class));
		p.readTalk().tap(240, 770);
		assertEquals(DEFINE.GAMESTATE_TITLE, MCG.gameState);
	}

	@Test
	public void theEndingTalksRollsTheCastAndGoesToNameEntry() {
		Play p = debugOn(start(null)).tap(240, 400).tap(100, 100);
		assertEquals(DEFINE.GAMESTATE_ENDING, MCG.gameState);
		// The cast gets up to 5000 frames to roll.
		p.readTalk().until(() -> MCG.gameState != DEFINE.GAMESTATE_ENDING, 5000);
		assertEquals(DEFINE.GAMESTATE_NAMEENTRY, MCG.gameState);
	}

	@Test
	public void debugModeHasTheIMissionAndKeysThatChangeTheShot() {
		Play p = debugOn(start(null)).tap(240, 400).tap(370, 100).until(() -> MCG.gameState == DEFINE.GAMESTATE_PLAYING, 100);
		assertEquals(10, MCG.stage);
		p.key(KeyEvent.KEYCODE_MENU).key(KeyEvent.KEYCODE_DPAD_UP).key(KeyEvent.KEYCODE_DPAD_LEFT);
		// In debug mode on mission 10, these three keys must leave shot power 24 and shot type 1.
		assertEquals(24, MCG.shotpower);
		assertEquals(1, MCG.shottype);
	}

	@Test
	public void pauseStopsTheMusicAndTheLoopAndResumeGoesOn() throws Exception {
		Play p = start(null);
		T_TITLE title = Play.task(T_TITLE.class);
		p.controller.pause();
		int time = title.time;
		p.frames(30);
		// While paused, 30 frames must not move the title's time and the music stops; after resume
		// both go on.
		assertEquals(time, title.time);
		assertFalse(((MediaPlayer) Play.music("player")).isPlaying());
		p.controller.resume();
		p.frames(30);
		assertTrue(title.time > time);
		assertTrue(((MediaPlayer) Play.music("player")).isPlaying());
	}
}
