package jp.ne.dorratix.ronji.MagicalCannonGirls;

import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import java.util.concurrent.TimeUnit;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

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

	Play key(int code) {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
		return frames(1);
	}
}
