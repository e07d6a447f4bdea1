/*
 * Checks Intersector.intersectRayPlane against the plane z = 5. A ray heading toward the plane
 * gets true and the hit point. A ray heading away gets false, and its out vector is left
 * untouched. A ray parallel to the plane counts as a hit only when its origin lies on the plane,
 * and that origin is then the hit.
 */
package com.badlogic.gdx.math;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.math.collision.Ray;

import org.junit.Test;

public class IntersectorTest {

	/** The plane z = 5. */
	private final Plane plane = new Plane(new Vector3(0, 0, 1), -5);

	@Test
	public void rayHitsThePlaneInFront() {
		Vector3 hit = new Vector3();
		assertTrue(Intersector.intersectRayPlane(new Ray(new Vector3(1, 2, 0), new Vector3(0, 0, 1)), plane, hit));
		assertEquals(new Vector3(1, 2, 5), hit);
	}

	@Test
	public void planeBehindTheRayIsMissed() {
		Vector3 hit = new Vector3(7, 7, 7);
		assertFalse(Intersector.intersectRayPlane(new Ray(new Vector3(), new Vector3(0, 0, -1)), plane, hit));
		assertEquals(new Vector3(7, 7, 7), hit);
	}

	@Test
	public void parallelRayHitsOnlyWhenItLiesOnThePlane() {
		Vector3 hit = new Vector3();
		assertFalse(Intersector.intersectRayPlane(new Ray(new Vector3(), new Vector3(1, 0, 0)), plane, hit));
		assertTrue(Intersector.intersectRayPlane(new Ray(new Vector3(3, 4, 5), new Vector3(1, 0, 0)), plane, hit));
		assertEquals(new Vector3(3, 4, 5), hit);
	}
}
