/*
 * Pins down MathHelper's behaviour. nextPowerOfTwo rounds up, with 0 giving 1, and isPowerOfTwo
 * rejects 0. sin and cos take degrees, and the right angles give exact values. The random helpers
 * stay within their bounds, and wrapTableIndex and isEqual round and compare as traced below.
 */
package com.badlogic.gdx.math;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class MathHelperTest {

	@Test
	public void powersOfTwo() {
		assertEquals(1, MathHelper.nextPowerOfTwo(0));
		assertEquals(8, MathHelper.nextPowerOfTwo(5));
		assertEquals(8, MathHelper.nextPowerOfTwo(8));
		assertEquals(1024, MathHelper.nextPowerOfTwo(513));
		assertTrue(MathHelper.isPowerOfTwo(1));
		assertTrue(MathHelper.isPowerOfTwo(64));
		assertFalse(MathHelper.isPowerOfTwo(0));
		assertFalse(MathHelper.isPowerOfTwo(96));
	}

	@Test
	public void tableSinAndCosAreExactAtRightAnglesAndCloseElsewhere() {
		assertEquals(0f, MathHelper.sin(0), 0f);
		assertEquals(1f, MathHelper.sin(90), 0f);
		assertEquals(-1f, MathHelper.sin(270), 0f);
		assertEquals(-1f, MathHelper.sin(-90), 0f);
		// sin(180) is allowed an error of 1e-6, while the other right angles must be exact.
		assertEquals(0f, MathHelper.sin(180), 1e-6f);
		assertEquals(1f, MathHelper.cos(0), 0f);
		assertEquals(-1f, MathHelper.cos(180), 0f);
		assertEquals(0.5f, MathHelper.sin(30), 1e-3f);
		assertEquals(0.5f, MathHelper.cos(60), 1e-3f);
	}

	@Test
	public void randomValuesStayInTheirRangesAndReachBothIntegerEnds() {
		// A fixed seed makes the 1000 draws the same on every run, so the checks that every end
		// value turns up cannot fail by chance.
		MathHelper.random = new RandomXS128(1);
		boolean[] intSeen = new boolean[4];
		boolean[] rangeSeen = new boolean[3];
		for (int i = 0; i < 1000; i++) {
			// randomInt(3) must reach 0 to 3 inclusive, hence four slots; randomRange(5, 7) must
			// reach 5, 6 and 7, shifted down by 5 to indexes 0 to 2.
			intSeen[MathHelper.randomInt(3)] = true;
			rangeSeen[MathHelper.randomRange(5, 7) - 5] = true;
			float f = MathHelper.randomFloat();
			assertTrue(f >= 0 && f < 1);
			float to = MathHelper.randomFloatTo(4);
			assertTrue(to >= 0 && to < 4);
		}
		for (boolean seen : intSeen) assertTrue(seen);
		for (boolean seen : rangeSeen) assertTrue(seen);
	}

	@Test
	public void wrapTableIndexRoundsUpAndIsEqualAllowsAMillionth() {
		// 2.3 rounds up to 3, a whole 2 stays 2, and 0.01 rounds up to 1.
		assertEquals(3, MathHelper.wrapTableIndex(2.3f));
		assertEquals(2, MathHelper.wrapTableIndex(2f));
		assertEquals(1, MathHelper.wrapTableIndex(0.01f));
		// A difference of 5e-7 counts as equal and 1e-5 does not, so the tolerance lies between
		// the two.
		assertTrue(MathHelper.isEqual(1f, 1.0000005f));
		assertFalse(MathHelper.isEqual(1f, 1.00001f));
	}
}
