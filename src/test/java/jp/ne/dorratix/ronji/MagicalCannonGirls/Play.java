package jp.ne.dorratix.ronji.MagicalCannonGirls;

import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import jp.ne.dorratix.ronji.API.MusicPlayer;
import jp.ne.dorratix.ronji.API.Task;
import jp.ne.dorratix.ronji.API.Tasksys;

/** The game started as a phone would, with taps, keys and frames going in. */
final class Play {
	final ActivityController<? extends MagicalCannonGirls> controller;
	final MagicalCannonGirls activity;
	/** Runs after each frame. */
	static Runnable onFrame = () -> { };

	Play(Class<? extends MagicalCannonGirls> edition) {
		// every track is ten minutes of sound to Robolectric's MediaPlayer
		ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> new ShadowMediaPlayer.MediaInfo(600000, 0));
		controller = Robolectric.buildActivity(edition).setup();
		activity = controller.get();
	}

	/** Runs the main looper for that many frames of the game's 30 a second. */
	Play frames(int n) {
		for (int i = 0; i < n; i++) {
			ShadowLooper.idleMainLooper(GameBase.FPS1000, TimeUnit.MILLISECONDS);
			onFrame.run();
		}
		return this;
	}

	/** A touch at screen pixels (y from the top). */
	Play touch(int action, int x, int y) {
		long t = SystemClock.uptimeMillis();
		MotionEvent e = MotionEvent.obtain(t, t, action, x, y, 0);
		activity.dispatchTouchEvent(e);
		e.recycle();
		return this;
	}

	/** Down, then up a few frames later, then frames for the game to act. */
	Play tap(int x, int y) {
		touch(MotionEvent.ACTION_DOWN, x, y).frames(2).touch(MotionEvent.ACTION_UP, x, y);
		return frames(20);
	}

	/** Frames until the condition holds, at most max of them. */
	Play until(BooleanSupplier done, int max) {
		for (int i = 0; i < max && !done.getAsBoolean(); i++) frames(1);
		return this;
	}

	/** The live task of that class, or null. */
	static <T extends Task> T task(Class<T> type) {
		for (Task t = Tasksys.seed_task.next; t != Tasksys.seed_task; t = t.next) {
			if (type.isInstance(t) && t.active) return type.cast(t);
		}
		return null;
	}

	/** GAME START on easy from the title, up to the start of stage 1. */
	Play toStage1() {
		return tap(240, 400).tap(240, 380).tap(240, 360).until(() -> MCG.gameState == DEFINE.GAMESTATE_PLAYING, 1000);
	}

	/** Taps the message window while a talk scene is open. */
	Play readTalk() {
		return until(() -> task(T_TalkScene.class) != null, 200).until(() -> {
			tap(240, 700);
			return task(T_TalkScene.class) == null;
		}, 20);
	}

	/** A private static field of MusicPlayer. */
	static Object music(String name) throws Exception {
		Field f = MusicPlayer.class.getDeclaredField(name);
		f.setAccessible(true);
		return f.get(null);
	}

	Play key(int code) {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
		return frames(1);
	}
}
