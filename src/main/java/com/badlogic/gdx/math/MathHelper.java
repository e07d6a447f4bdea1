package com.badlogic.gdx.math;

import java.util.Random;

/**
 * Misc gameplay-related math utilities.
 */
public final class MathHelper {

	/**
	 * Returns the smallest power of two that is not less than i.
	 */
	public static int nextPowerOfTwo(int i)
	{
	  if (i == 0) return 1;
	  // Decrementing first keeps exact powers: 8 becomes 7, smears to 7 and returns 8; 5 becomes
	  // 4, smears to 7 and also returns 8.
	  i--;
	  // Each shift copies the highest set bit into all lower bits.
	  i |= i >> 1;
	  i |= i >> 2;
	  i |= i >> 4;
	  i |= i >> 8;
	  i |= i >> 16;
	  return i+1;
	}
	
	public static boolean isPowerOfTwo(int n)
	{
		// n - 1 binds before &, so this clears the lowest set bit; a zero result means exactly one
		// bit was set.
		return ((n != 0) && ((n - 1 & n) == 0));
	}
	

	///////////////////////////////////////////////////////////////////////////////
	// SINE AND COSINE SETUP
	///////////////////////////////////////////////////////////////////////////////

	/**
	 * Random number generator
	 */
	public static Random random = new RandomXS128();

	/**
	 * Look-up sine/cosine tables
	 */
	private static class SinTable {
		static final float[] table = new float[16384];
		static {
			for (int i = 0; i < 16384; i++) {
				// 16384 samples span 2π, each taken at the centre of its bin.
				table[i] = (float) Math.sin((i + 0.5f) / 16384.0f * MathUtils.PI2);
			}

			// Make sure the 90 degree angles are exactly right
			for (int i = 0; i < 360; i += 90) {
				// 45.511112 is 16384/360, so 0, 90, 180 and 270 degrees land on indices 0, 4096,
				// 8192 and 12288.
				table[(int) (i * 45.511112f) & 16384 - 1] = (float) Math.sin(i * MathUtils.degreesToRadians);
			}
		}
	}

	/**
	 * Returns the sin of the specified angle in degrees using a look-up table.
	 */
	public static float sin(float degrees) {
		// "& 16384 - 1" means "& 16383" because - binds first; it wraps any angle, negatives
		// included, into the table.
		return SinTable.table[(int) (degrees * 45.511112f) & 16384 - 1];
	}

	/**
	 * Returns the cos of the specified angle in degrees using a look-up table.
	 */
	public static float cos(float degrees) {
		// Cosine reads the sine table 90 degrees ahead.
		return SinTable.table[(int) ((90.0f + degrees) * 45.511112f) & 16384 - 1];
	}

	///////////////////////////////////////////////////////////////////////////////
	// RANDOM
	///////////////////////////////////////////////////////////////////////////////

	/**
	 * Returns a random positive integer between 0 and max.
	 */
	public static int randomInt(int max) {
		// The result includes max; max must be at least 0 or nextInt throws.
		return random.nextInt(max + 1);
	}

	/**
	 * Returns a random integer between min and max.
	 */
	public static int randomRange(int min, int max) {
		// Both ends are included; max must not be below min.
		return (random.nextInt(max - min + 1) + min);
	}

	/**
	 * Returns a random float between 0.0 and 1.0
	 */
	public static float randomFloat()
	{
	    return random.nextFloat();
	}

	/**
	 * Returns a random float between 0.0 and max.
	 */
	public static float randomFloatTo(float max)
	{
	    return random.nextFloat() * max;
	}
	
	///////////////////////////////////////////////////////////////////////////////
	// OTHER
	///////////////////////////////////////////////////////////////////////////////
	
	/**
	 * Rounds the value up to the next integer; valid for values below 16384.
	 */
	public static int wrapTableIndex(float value) {
		// Casting a positive double truncates downward: 2.3 gives 16381.7, then 16381, then 3,
		// while 2.0 stays 2.
		return 16384 - (int) (16384.0 - value);
	}

	public static boolean isEqual(float a, float b) {
		return Math.abs(a - b) <= 0.000001f;
	}

}
