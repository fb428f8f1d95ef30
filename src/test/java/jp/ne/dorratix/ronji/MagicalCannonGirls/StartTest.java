package jp.ne.dorratix.ronji.MagicalCannonGirls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import jp.ne.dorratix.ronji.API.Tasksys;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void payEditionReachesTheTitleAndTheLoadingDialogCloses() {
		Play p = new Play(MagicalCannonGirlsPay.class).frames(10);
		assertEquals(4, MCG.gameState);
		assertFalse(GameBase.FREESOFT);
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		Tasksys.tasklist2();
		assertTrue(Tasksys.tasklist, Tasksys.tasklist.contains("\n4\\15\n"));
	}
}
