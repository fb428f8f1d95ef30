package jp.ne.dorratix.ronji.API;

import java.util.Random;

/**
 * 16.16 fixed-point helpers. An angle turns once in 256 units: sin and cos take whole units,
 * sinx and cosx take units in 16.16, and dir 0 points up the canvas (sin gives x, cos gives y).
 * Results are 16.16, so 65536 is 1.0.
 */
public final class MathFP {
	private static final int[] SIN = new int[256];
	private static final Random random = new Random();

	static {
		for (int i = 0; i < 256; i++) {
			SIN[i] = (int) Math.round(Math.sin(i * Math.PI / 128) * 65536);
		}
	}

	public static int toFP(int i) {
		return i << 16;
	}

	public static int sin(int dir) {
		return SIN[dir & 255];
	}

	public static int cos(int dir) {
		return SIN[(dir + 64) & 255];
	}

	public static int sinx(int dir) {
		return (int) Math.round(Math.sin(dir * Math.PI / (128 << 16)) * 65536);
	}

	public static int cosx(int dir) {
		return sinx(dir + (64 << 16));
	}

	/** The direction of (dx, dy) in whole units, 0 to 255. */
	public static int atan(int dx, int dy) {
		return (int) Math.round(Math.atan2(dx, dy) * 128 / Math.PI) & 255;
	}

	/** The angle in whole units whose tangent is the 16.16 value t. */
	public static int atan(int t) {
		return (int) Math.round(Math.atan(t / 65536.0) * 128 / Math.PI);
	}

	/** The direction of (dx, dy) in 16.16 units, 0 to 256 << 16. */
	public static int xatan(int dx, int dy) {
		return (int) Math.round(Math.atan2(dx, dy) * (128 << 16) / Math.PI) & 0xFFFFFF;
	}

	/** The integer square root. */
	public static long sqrl(long v) {
		if (v <= 0) return 0;
		long r = (long) Math.sqrt((double) v);
		while (r * r > v) r--;
		while ((r + 1) * (r + 1) <= v) r++;
		return r;
	}

	/** A random whole number from 0 to n-1; 0 when n is not positive. */
	public static int rand(int n) {
		return n > 0 ? random.nextInt(n) : 0;
	}

	public static int abs(int v) {
		return v < 0 ? -v : v;
	}

	public static int sign(int v) {
		return Integer.signum(v);
	}
}
