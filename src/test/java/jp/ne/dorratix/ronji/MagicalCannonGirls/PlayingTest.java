/*
 * Tests the paid edition end to end through Play: each test builds the activity, runs frames and
 * taps until a game state holds, then reads the game's static state in MCG, ActorSys and Tasksys
 * to check the result. Some tests skip most of the touch input and make actors or tasks directly,
 * such as an item, an enemy shot or a result task. Others call the stage script, the backgrounds
 * and the message window by hand after setup.
 */
package jp.ne.dorratix.ronji.MagicalCannonGirls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Vibrator;
import android.view.MotionEvent;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import jp.ne.dorratix.ronji.API.Actor;
import jp.ne.dorratix.ronji.API.ActorSys;
import jp.ne.dorratix.ronji.API.Fileloader;
import jp.ne.dorratix.ronji.API.FontGL;

/** Jobs 3 to 5: a new game, playing a stage, the result. */
@RunWith(RobolectricTestRunner.class)
public class PlayingTest {
	@Test
	public void newGameGoesThroughRankSelectAndTheOpeningToStage1() {
		// The ten frames let the title come up before any tap lands, and the taps at y 400 and
		// then 380 reach the rank select, as the next line checks.
		Play p = new Play(MagicalCannonGirlsPay.class).frames(10).tap(240, 400).tap(240, 380);
		assertEquals(DEFINE.GAMESTATE_SELECTRANK2OPENING, MCG.gameState);
		// The tap at y 520 picks the rank that later reads as difficulty 2.
		p.tap(240, 520);
		assertEquals(DEFINE.GAMESTATE_OPENING, MCG.gameState);
		// The cap of 1000 frames makes a stuck opening fail the assertion below rather than loop
		// forever.
		p.until(() -> MCG.gameState == DEFINE.GAMESTATE_PLAYING, 1000);
		assertEquals(DEFINE.GAMESTATE_PLAYING, MCG.gameState);
		assertEquals(2, MCG.difficulty);
		assertEquals(1, MCG.stage);
		assertNotNull(Play.task(T_PLAYING.class));
	}

	@Test
	public void talkScenesOpenAndCloseAndEnemiesComeFromTheStageScript() {
		Play p = new Play(MagicalCannonGirlsPay.class).frames(10).toStage1();
		p.until(() -> Play.task(T_TalkScene.class) != null, 300);
		assertNotNull(Play.task(T_TalkScene.class));
		// A hundred frames with no tap show the talk scene does not close by time alone.
		p.frames(100);
		assertNotNull("the talk waits for a tap", Play.task(T_TalkScene.class));
		p.readTalk();
		assertNull(Play.task(T_TalkScene.class));
		p.until(() -> ActorSys.count(ActorSys.seed_enemy) > 0, 600);
		assertTrue(ActorSys.count(ActorSys.seed_enemy) > 0);
	}

	@Test
	public void theShipFollowsTheFingerAndFiresWhileTouched() {
		Play p = new Play(MagicalCannonGirlsPay.class).frames(10).toStage1().readTalk();
		// The ship is read only after readTalk, once stage 1 has started.
		Actor ship = ActorSys.player1;
		p.touch(MotionEvent.ACTION_DOWN, 100, 500);
		// The move is sent each frame for 12 frames so the ship has time to catch up with the
		// finger. Positions are 16.16 fixed point, so 100 << 16 is x 100, and a touch at screen y
		// 500 leaves the ship at y 372.
		for (int i = 0; i < 12; i++) p.touch(MotionEvent.ACTION_MOVE, 100, 500).frames(1);
		assertEquals(100 << 16, ship.x);
		assertEquals((300 + 72) << 16, ship.y);
		assertTrue(ActorSys.count(ActorSys.seed_playerShot) > 0);
		// Forty frames with no touch let every shot on screen leave or end, so the count drops to
		// 0.
		p.touch(MotionEvent.ACTION_UP, 100, 500).frames(40);
		assertEquals(0, ActorSys.count(ActorSys.seed_playerShot));
	}

	@Test
	public void itemsChangeTheShotAndDoubleTapBombs() {
		Play p = new Play(MagicalCannonGirlsPay.class).frames(10).toStage1().readTalk();
		Actor ship = ActorSys.player1;
		// Each item is made on the ship's own spot so it is picked up within two frames. The first
		// sets shottype 1 with power 16, and the second raises the power to 20.
		new A_ITEM(ship.x, ship.y, 1, 1);
		p.frames(2);
		assertEquals(1, MCG.shottype);
		assertEquals(16, MCG.shotpower);
		new A_ITEM(ship.x, ship.y, 1, 1);
		p.frames(2);
		assertEquals(20, MCG.shotpower);
		// Down, up and down again within a few frames counts as a double tap. After it the bomb
		// count reads 4 and a spell shot of type A_MyMahou is on the shot list.
		p.frames(20).touch(MotionEvent.ACTION_DOWN, 240, 500).frames(3).touch(MotionEvent.ACTION_UP, 240, 500)
				.touch(MotionEvent.ACTION_DOWN, 240, 500).frames(2);
		assertEquals(4, MCG.bomber);
		boolean mahou = false;
		// The shot list is circular around its seed node, so the walk stops on coming back to the
		// seed, just as Play.task does.
		for (Actor a = ActorSys.seed_playerShot.next; a != ActorSys.seed_playerShot; a = a.next) {
			mahou |= a instanceof A_MyMahou;
		}
		assertTrue(mahou);
	}

	@Test
	public void hitsTakeLivesAndVibrate() {
		Play p = new Play(MagicalCannonGirlsPay.class).frames(10).toStage1().readTalk();
		// An enemy shot with no speed, made where the ship stands, hits within two frames.
		new A_EnemyShot(ActorSys.player1.x, ActorSys.player1.y, 0, 0, 0);
		p.frames(2);
		assertEquals(9, MCG.life);
		assertTrue(shadowOf((Vibrator) p.activity.getSystemService(Vibrator.class)).isVibrating());
	}

	@Test
	public void aClearedStageIsSavedAndTheNextStageStarts() {
		Play p = new Play(MagicalCannonGirlsPay.class).frames(10).toStage1();
		// The loop keeps one touch held and sweeps x over 140, 240 and 340 every 8 frames. It
		// stops at 1500 turns, that is 12000 frames, or when the stage number changes.
		MCG.mutekiSW = true;
		p.touch(MotionEvent.ACTION_DOWN, 240, 500);
		for (int i = 0; i < 1500 && MCG.stage == 1; i++) {
			// readTalk ends its taps with an up, so a new down is needed to go on firing.
			if (Play.task(T_TalkScene.class) != null) p.readTalk().touch(MotionEvent.ACTION_DOWN, 240, 500);
			p.touch(MotionEvent.ACTION_MOVE, 140 + i % 3 * 100, 500).frames(8);
		}
		assertEquals(2, MCG.stage);
		assertEquals(DEFINE.GAMESTATE_PLAYING, MCG.gameState);
		assertEquals("1", Fileloader.loadText("stagemax"));
	}

	@Test
	public void theResultOfStage5GoesToTheEnding() {
		Play p = new Play(MagicalCannonGirlsPay.class).frames(10).toStage1();
		// With stage set to 5, a result task made by hand leads to the ending rather than a next
		// stage, and 5 is saved as the best stage.
		MCG.stage = 5;
		new T_PlayingResult();
		p.until(() -> MCG.gameState != DEFINE.GAMESTATE_PLAYING, 600);
		assertEquals(DEFINE.GAMESTATE_ENDING, MCG.gameState);
		assertEquals("5", Fileloader.loadText("stagemax"));
	}

	@Test
	public void aStageScriptWaitsAndLoopsThenClearsTheStage() {
		new Play(MagicalCannonGirlsPay.class).frames(10).toStage1();
		// LOOPSET 2, WAIT 5, LOOP, END: a wait of 5 goes on 4 calls later, and the body runs twice
		StageData.Appearance = new int[] {StageData.C_LOOPSET, 2, StageData.C_WAIT, 5, StageData.C_LOOP, StageData.C_END};
		// Both are reset so the script reads from its first command with no wait running.
		StageData.stagepos = StageData.nexttime = 0;
		// Two passes of the wait take the eight calls, so only the ninth call reaches END and
		// makes the stage clear task.
		for (int call = 1; call <= 8; call++) {
			StageData.EnemyAdder();
			assertNull("call " + call, Play.task(T_PlayingStageClear.class));
		}
		StageData.EnemyAdder();
		assertNotNull(Play.task(T_PlayingStageClear.class));
	}

	@Test
	public void backgroundSpeedChangesReachTheirTargetAndTheStarfieldTakesItsSpeed() {
		new Play(MagicalCannonGirlsPay.class).frames(10);
		// For both background kinds, a speed change with time 3 is at its target after 3 exec
		// calls, and one with time 1 is there after a single call.
		for (T_Playing_BG bg : new T_Playing_BG[] {new T_Playing_BGLOOP_BLEND_ON(10, 0, 0), new T_Playing_BG_NONLOOP(10, 0, 0)}) {
			bg.setVYT(3 << 16, 3);
			for (int i = 0; i < 3; i++) bg.exec();
			assertEquals(3 << 16, bg.vy);
			bg.setVYT(0, 1);
			bg.exec();
			assertEquals(0, bg.vy);
		}
		// Each exec moves a star's depth in posision[2] on by its speed of 5, and a depth past
		// 1600 starts again at 1.
		T_Playing_BGSTAR2 stars = new T_Playing_BGSTAR2(10, 0, 8, 2);
		stars.setVY(5);
		int z = stars.posision[2];
		stars.exec();
		assertEquals(z + 5 > 1600 ? 1 : z + 5, stars.posision[2]);
	}

	@Test
	public void theTalkWindowReadsPastABlankLineAndAfterANewSurfaceShowsOnlyItsPage() throws Exception {
		new Play(MagicalCannonGirlsPay.class).frames(10);
		// FontGL's private lines list is read by reflection to count the lines the window has set.
		Field lines = FontGL.class.getDeclaredField("lines");
		lines.setAccessible(true);
		T_WindowMessage window = new T_WindowMessage(MCG.fontgl);
		// Three execs get the window past the blank line with three lines held. The new surface
		// then leaves only the page after @P0, and the next exec reaches @E and ends the reading.
		window.initMessage("one\n\ntwo\n@P0\nthree\n@E\n");
		for (int i = 0; i < 3; i++) window.exec();
		assertTrue(window.getReading());
		assertEquals(3, ((List<?>) lines.get(MCG.fontgl)).size());
		window.exec();
		window.onSurfaceCreated(null, null);
		assertEquals(1, ((List<?>) lines.get(MCG.fontgl)).size());
		window.exec();
		assertFalse(window.getReading());
		window.onSurfaceCreated(null, null);
	}
}
