/*
 * Tests the start of the paid edition and the back key dialog, both driven through Play. The first
 * test checks the title screen state after ten frames. The second walks the three answers of the
 * quit dialog in turn, and each answer's effect is checked after a few frames.
 */
package jp.ne.dorratix.ronji.MagicalCannonGirls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import jp.ne.dorratix.ronji.API.ActorSys;
import jp.ne.dorratix.ronji.API.Tasksys;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void payEditionReachesTheTitleAndTheLoadingDialogCloses() {
		new Play(MagicalCannonGirlsPay.class).frames(10);
		assertEquals(DEFINE.GAMESTATE_TITLE, MCG.gameState);
		assertFalse(GameBase.FREESOFT);
		assertEquals(DEFINE.texs.length, DEFINE.texdata.length);
		// The actor texture table has 73 entries.
		assertEquals(73, ActorSys.texdata.length);
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		// tasklist2 fills Tasksys.tasklist, which is also the failure message, so a miss shows the
		// whole task list.
		Tasksys.tasklist2();
		assertTrue(Tasksys.tasklist, Tasksys.tasklist.contains("\n4\\15\n"));
	}

	@Test
	public void theBackKeyAsksToQuitAndEachAnswerDoesWhatItSays() {
		Play p = new Play(MagicalCannonGirlsPay.class).frames(10).tap(240, 400).tap(240, 380);
		assertEquals(DEFINE.GAMESTATE_SELECTRANK2OPENING, MCG.gameState);
		// Back at the rank select pauses the game and opens the quit dialog.
		p.key(KeyEvent.KEYCODE_BACK);
		assertTrue(GameBase.pause);
		AlertDialog quit = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Quit the game?", shadowOf(quit).getMessage().toString());
		// The neutral answer unpauses and leaves the game at the rank select, while the negative
		// answer goes back to the title.
		quit.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		p.frames(5);
		assertFalse(GameBase.pause);
		assertEquals(DEFINE.GAMESTATE_SELECTRANK2OPENING, MCG.gameState);
		p.key(KeyEvent.KEYCODE_BACK);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		p.frames(5);
		assertEquals(DEFINE.GAMESTATE_TITLE, MCG.gameState);
		p.key(KeyEvent.KEYCODE_BACK);
		// The positive answer finishes the activity.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		p.frames(1);
		assertTrue(p.activity.isFinishing());
	}
}
