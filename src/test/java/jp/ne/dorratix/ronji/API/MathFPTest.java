/*
 * Checks the fixed-point math helpers: an angle runs 0 to 255 for a full turn, values carry 16
 * fraction bits so 65536 is 1, and sines and cosines fed back through the arctangents must give
 * their angle again.
 */
package jp.ne.dorratix.ronji.API;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class MathFPTest {
	@Test
	public void anglesTurnOnceIn256UnitsAndAtanTakesThemBack() {
		assertEquals(0, MathFP.sin(0));
		assertEquals(65536, MathFP.sin(64));
		assertEquals(65536, MathFP.cos(0));
		assertEquals(-65536, MathFP.cos(128));
		assertEquals(MathFP.sin(3), MathFP.sin(3 + 256));
		for (int dir = 0; dir < 256; dir += 5) {
			// Scaling both by 9 keeps their ratio, so only the direction counts: dir 64 gives
			// (589824, 0) and must come back as 64.
			assertEquals(dir, MathFP.atan(MathFP.sin(dir) * 9, MathFP.cos(dir) * 9));
			assertEquals(MathFP.sin(dir), MathFP.sinx(dir << 16));
			assertEquals(MathFP.cos(dir), MathFP.cosx(dir << 16));
			// xatan answers with 16 fraction bits; the delta 1 << 10 lets it miss by at most 1/64
			// of an angle unit.
			assertEquals(dir << 16, MathFP.xatan(MathFP.sin(dir), MathFP.cos(dir)), 1 << 10);
		}
		// toward (dx, dy) = right of the canvas is 64, as ActorLib turns it into -90 degrees
		assertEquals(64, MathFP.atan(100 << 16, 0));
		// Given the ratio alone, 65536 is 1, whose angle is an eighth of a turn, 32.
		assertEquals(32, MathFP.atan(65536));
	}

	@Test
	public void sqrlRoundsDownAndRandStaysBelowItsBound() {
		// The root of 15 is about 3.87 and is rounded down to 3.
		assertEquals(3, MathFP.sqrl(15));
		assertEquals(4, MathFP.sqrl(16));
		assertEquals(100L << 16, MathFP.sqrl((100L << 16) * (100L << 16)));
		assertEquals(0, MathFP.rand(0));
		boolean top = false;
		for (int i = 0; i < 2000; i++) {
			int r = MathFP.rand(5);
			assertTrue(r >= 0 && r < 5);
			top |= r == 4;
		}
		assertTrue(top);
		assertEquals(7 << 16, MathFP.toFP(7));
	}
}
