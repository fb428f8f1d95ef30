package jp.ne.dorratix.ronji.API;

import android.os.SystemClock;

/** Frames a second, averaged over the last frames. */
public final class FPSManager {
	private final long[] times;
	private int n;

	/** Averages over the given number of frames. */
	public FPSManager(int frames) {
		times = new long[Math.max(2, frames)];
	}

	/** Called once a frame. */
	public void calcFPS() {
		times[n++ % times.length] = SystemClock.uptimeMillis();
	}

	public float getFPS() {
		int k = Math.min(n, times.length);
		if (k < 2) return 0;
		long span = times[(n - 1) % times.length] - times[(n - k) % times.length];
		return span > 0 ? (k - 1) * 1000f / span : 0;
	}
}
