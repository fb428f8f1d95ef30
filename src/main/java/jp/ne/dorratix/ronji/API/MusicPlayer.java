package jp.ne.dorratix.ronji.API;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

/**
 * Background music through MediaPlayer: one track plays at a time. Muted, nothing plays until the
 * mute is switched back, which starts the track again.
 */
public final class MusicPlayer {
	private static final long FRAME = 1000 / 30;
	private static Context context;
	private static MediaPlayer player;
	private static int track = -1;
	private static boolean loop, mute, paused;
	private static int fadeFrames, fadeLeft;
	private static Handler handler;
	private static final Runnable fade = new Runnable() {
		public void run() {
			if (--fadeLeft <= 0) {
				stopBGM();
				return;
			}
			setVolume((float) fadeLeft / fadeFrames);
			handler.postDelayed(this, FRAME);
		}
	};

	/** One channel is all the game uses. */
	public static void init(int channels) {
		handler = new Handler(Looper.getMainLooper());
	}

	/** The context the tracks are read with; the list is the game's own. */
	public static void entry(Context c, int[] tracks) {
		context = c;
	}

	public static void playBGM(int resId, boolean looping) {
		stopBGM();
		track = resId;
		loop = looping;
		if (!mute) start();
	}

	private static void start() {
		player = MediaPlayer.create(context, track);
		if (player == null) return;
		player.setLooping(loop);
		setVolume(1);
		if (paused) return;
		player.start();
	}

	public static void stopBGM() {
		fadecalcel();
		if (player != null) {
			player.stop();
			player.release();
			player = null;
		}
		track = -1;
	}

	public static void stopAllSound() {
		stopBGM();
	}

	/** True pauses the track (activity paused, quit dialog), false goes on with it. */
	public static void pause(boolean on) {
		paused = on;
		if (player == null) return;
		if (on && player.isPlaying()) player.pause();
		if (!on && !player.isPlaying()) player.start();
	}

	public static void setMaxVolume() {
		fadecalcel();
	}

	private static void setVolume(float v) {
		if (player != null) player.setVolume(v, v);
	}

	/** Fades the track out over that many frames, then stops it. */
	public static void fadeoutall(int frames) {
		fadecalcel();
		fadeFrames = fadeLeft = Math.max(1, frames);
		handler.postDelayed(fade, FRAME);
	}

	/** Cancels a fade, back to the full volume. */
	public static void fadecalcel() {
		if (handler != null) handler.removeCallbacks(fade);
		setVolume(1);
	}

	public static void togglemute() {
		mute = !mute;
		int t = track;
		if (mute) {
			stopBGM();
			track = t;
		} else if (t != -1 && player == null) {
			start();
		}
	}

	public static boolean getmute() {
		return mute;
	}

}
