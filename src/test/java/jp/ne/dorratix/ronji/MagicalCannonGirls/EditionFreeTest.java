package jp.ne.dorratix.ronji.MagicalCannonGirls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import jp.ne.dorratix.ronji.API.Fileloader;

/** Job 2, with the free edition's resources (package example.game.MagicalCannonGirls). */
@RunWith(RobolectricTestRunner.class)
public class EditionFreeTest {
	/** The banner stands above the game view, whose touches count y from the screen's bottom. */
	static AdView banner() {
		assertEquals(2, GameBase.linearLayout.getChildCount());
		assertSame(GameBase.gLSurfaceView, GameBase.linearLayout.getChildAt(1));
		return (AdView) GameBase.linearLayout.getChildAt(0);
	}

	@Test
	public void theFreeEditionSaysFreeAndRefreshesItsBannerOnTheTitle() {
		new Play(MagicalCannonGirlsFree.class).frames(10);
		assertTrue(GameBase.FREESOFT);
		assertEquals(DEFINE.GAMESTATE_TITLE, MCG.gameState);
		assertEquals("Free", Play.task(T_TITLE.class).mess);
		assertEquals(1, banner().getRequests());
	}

	@Test
	public void stage1SwitchesTheBannerOn() {
		new Play(MagicalCannonGirlsFree.class).frames(10).toStage1().frames(60);
		assertEquals(View.VISIBLE, banner().getVisibility());
		assertEquals(2, banner().getRequests());
	}

	@Test
	public void aClearedStageGivesTheFourButtonMenu() {
		Fileloader.setContext(RuntimeEnvironment.getApplication());
		Fileloader.saveText("stagemax", "1");
		// RANKING is the fourth button of the free menu, where the pay menu has MUSIC
		new Play(MagicalCannonGirlsFree.class).frames(10).tap(240, 400).tap(240, 590);
		assertEquals(DEFINE.GAMESTATE_RANKING, MCG.gameState);
	}
}
