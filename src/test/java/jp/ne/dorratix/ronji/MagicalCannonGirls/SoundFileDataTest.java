/*
 * Tests the sound, file and score layers of the game on their own, without starting the activity.
 * Each test sets up its part with the application context, drives it through its static API, and
 * reads private static fields by reflection where no getter exists.
 */
package jp.ne.dorratix.ronji.MagicalCannonGirls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaPlayer;
import android.media.SoundPool;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.util.DataSource;

import jp.ne.dorratix.ronji.API.Fileloader;
import jp.ne.dorratix.ronji.API.MusicPlayer;
import jp.ne.dorratix.ronji.API.SoundEffectManager;

@RunWith(RobolectricTestRunner.class)
public class SoundFileDataTest {
	final Application app = RuntimeEnvironment.getApplication();

	/**
	 * Reads a static field by name. The null receiver means it works only for static fields.
	 */
	static Object field(Class<?> c, String name) throws Exception {
		Field f = c.getDeclaredField(name);
		f.setAccessible(true);
		return f.get(null);
	}

	@Test
	public void aSoundEffectRangeLoadsEveryIdBetweenItsEndsAndMutePlaysNone() throws Exception {
		SoundEffectManager.init(app);
		// Loading a range relies on the raw ids from se_beam01 to se_thin_synth01 being
		// consecutive, and the loop below plays each id between them.
		SoundEffectManager.entry(R.raw.se_beam01, R.raw.se_thin_synth01);
		ShadowSoundPool pool = shadowOf((SoundPool) field(SoundEffectManager.class, "pool"));
		// While muted, neither playSE nor playSEall plays anything.
		SoundEffectManager.togglemute();
		SoundEffectManager.playSE(R.raw.se_item);
		SoundEffectManager.playSEall();
		assertFalse(pool.wasResourcePlayed(R.raw.se_item));
		SoundEffectManager.togglemute();
		for (int id = R.raw.se_beam01; id <= R.raw.se_thin_synth01; id++) {
			SoundEffectManager.playSE(id);
		}
		SoundEffectManager.playSEall();
		for (int id = R.raw.se_beam01; id <= R.raw.se_thin_synth01; id++) {
			assertTrue("" + id, pool.wasResourcePlayed(id));
		}
		// bgm_brave2 lies outside the range, so it must not have been played.
		assertFalse(pool.wasResourcePlayed(R.raw.bgm_brave2));
	}

	@Test
	public void aMutedPlayerPlaysNothingUntilTheMuteIsSwitchedBack() throws Exception {
		// Every track is given ten minutes of length so Robolectric's MediaPlayer can prepare it.
		ShadowMediaPlayer.setMediaInfoProvider((DataSource s) -> new ShadowMediaPlayer.MediaInfo(600000, 0));
		MusicPlayer.init(1);
		MusicPlayer.entry(app, DEFINE.MusicList);
		// as the activity's onResume does
		MusicPlayer.pause(false);
		MusicPlayer.togglemute();
		// Asking for music while muted leaves the player null. Only switching the mute back
		// creates and starts it.
		MusicPlayer.playBGM(R.raw.bgm_brave2, true);
		assertTrue(MusicPlayer.getmute());
		assertNull(field(MusicPlayer.class, "player"));
		MusicPlayer.togglemute();
		assertTrue(((MediaPlayer) field(MusicPlayer.class, "player")).isPlaying());
		MusicPlayer.pause(true);
		assertFalse(((MediaPlayer) field(MusicPlayer.class, "player")).isPlaying());
		MusicPlayer.pause(false);
		// stopAllSound drops the player back to null.
		MusicPlayer.stopAllSound();
		assertNull(field(MusicPlayer.class, "player"));
	}

	@Test
	public void aTextNeverSavedIsNullAndASavedOneReadsBack() {
		Fileloader.setContext(app);
		// A fresh app has no saved stagemax, so loadText returns null.
		assertNull(Fileloader.loadText("stagemax"));
		Fileloader.saveText("stagemax", "3");
		assertEquals("3", Fileloader.loadText("stagemax"));
		// GetStageMax reads the save through MCG.context, so the context is set first.
		MCG.context = app;
		assertEquals(3, MagicalCannonGirls.GetStageMax());
	}

	@Test
	public void everyTalkTheScriptsNameHasItsScript() {
		int[] talks = {11, 12, 15, 16, 17, 18, 19, 21, 22, 23, 25, 26, 27, 37, 38, 39, 41, 45, 46, 47, 51, 52,
				53, 54, 55, 59, 61, 71, 91, 92, 93, 94, 100, 101, 102, 103, 104, 105};
		for (int n : talks) {
			String text = Fileloader.strload(app, "mess" + n + ".txt");
			// Each talk script must hold an @S line and end on an @E line.
			assertTrue(n + "", text.contains("\n@S\n") && text.endsWith("@E\n"));
		}
	}

	@Test
	public void theScoreTableHoldsItsDefaultRowsAndANameEntryShowsInTheRanking() {
		DatabaseHelper helper = new DatabaseHelper(app);
		SQLiteDatabase db = helper.getReadableDatabase();
		Cursor all = db.query("emp", null, null, null, null, null, null);
		// A new database holds 14 default rows in emp.
		assertEquals(14, all.getCount());
		all.close();
		helper.insert(db, "ABC", 1, 2000000, 3, 0);
		Cursor c = db.query("emp", new String[] {"score", "name", "stage"}, "diff=1", null, null, null, "score desc", "10");
		// The top ten for difficulty 1 come to 3 rows, the 2 default rows of that difficulty plus
		// the one inserted. The score of 2000000 puts ABC first.
		assertEquals(3, c.getCount());
		c.moveToFirst();
		assertEquals("ABC", c.getString(1));
		assertEquals(3, c.getInt(2));
		c.close();
	}
}
