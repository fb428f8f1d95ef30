package jp.ne.dorratix.ronji.API;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * Sound effects through SoundPool: playSE queues one, playSEall plays the queue once a frame, each
 * effect once however often it was asked for.
 */
public final class SoundEffectManager {
	private static Context context;
	private static SoundPool pool;
	private static final Map<Integer, Integer> sounds = new HashMap<>();
	private static final Set<Integer> queue = new LinkedHashSet<>();
	private static boolean mute;

	public static void init(Context c) {
		context = c;
		if (pool != null) pool.release();
		pool = new SoundPool(8, AudioManager.STREAM_MUSIC, 0);
		sounds.clear();
		queue.clear();
	}

	/** Loads every raw id from first to last. */
	public static void entry(int first, int last) {
		for (int id = first; id <= last; id++) {
			sounds.put(id, pool.load(context, id, 1));
		}
	}

	public static void playSE(int resId) {
		queue.add(resId);
	}

	public static void playSEall() {
		if (!mute) {
			for (int id : queue) {
				Integer sound = sounds.get(id);
				if (sound != null) pool.play(sound, 1, 1, 0, 0, 1);
			}
		}
		queue.clear();
	}

	public static void togglemute() {
		mute = !mute;
	}

	public static boolean getmute() {
		return mute;
	}
}
