/*
 * Tests a ray against a plane and can write the hit point into a vector the caller passes in.
 * Static scratch vectors are shared by all calls. intersectRayPlane uses tmpV1 to scale the
 * direction, so the ray itself is not changed.
 */
package com.badlogic.gdx.math;

import com.badlogic.gdx.math.collision.Ray;
import com.badlogic.gdx.utils.FloatArray;

public final class Intersector {

	private static final Vector3 tmpV1 = new Vector3();
	private static final Vector3 tmpV2 = new Vector3();
	private static final Vector3 tmpV3 = new Vector3();

	private static final FloatArray tmpList1 = new FloatArray();
	private static final FloatArray tmpList2 = new FloatArray();

	private static final Vector2 tmpV2d1 = new Vector2();
	private static final Vector2 tmpV2d2 = new Vector2();
	private static final Vector2 tmpV2d3 = new Vector2();
	private static final Vector2 tmpV2d4 = new Vector2();
	private static final Vector2 tmpV2d5 = new Vector2();

	private static final Plane tmpPlane = new Plane(new Vector3(), 0);
	private static final Vector3 tmpV4 = new Vector3();
	private static final Vector3 tmpV5 = new Vector3();
	private static final Vector3 tmpV6 = new Vector3();

	static Vector3 tmp1 = new Vector3();
	static Vector3 tmp2 = new Vector3();
	static Vector3 tmp3 = new Vector3();
	static Vector3 tmp4 = new Vector3();
	static Vector3 tmp5 = new Vector3();
	static Vector2 tmp2d = new Vector2();
	static Vector3 tmp6 = new Vector3();

	/** Intersects the given ray with the plane.
	 * @param ray The ray
	 * @param plane The plane
	 * @param intersection The vector onto which to store the intersection point, may be null
	 * @return Whether an intersection occured */
	public static boolean intersectRayPlane (Ray ray, Plane plane, Vector3 intersection) {
		
		boolean result;
		
		// A zero dot product means the ray runs parallel to the plane, so there is no single t to
		// solve for.
		float denominator = ray.direction.dot(plane.getNormal());
		if (denominator != 0) {
			// Solves n·(o + t·dir) + d = 0 for t. For example, with plane y = 0 (normal (0,1,0), d
			// 0), origin (0,5,0) and direction (0,-1,0): t = -(5 + 0) / -1 = 5, and the hit is
			// (0,0,0).
			float t = -(ray.origin.dot(plane.getNormal()) + plane.getD()) / denominator;
			// A negative t lies behind the origin, so it is not on the ray.
			if (t < 0) {
				result = false;
			}
			else{
				if (intersection != null) {
					intersection.set(ray.origin).add(tmpV1.set(ray.direction).scl(t));
				}
				result = true;
			}

		} 
		else if (plane.testPoint(ray.origin) == Plane.PlaneSide.OnPlane) {
			if (intersection != null){
				intersection.set(ray.origin);
			}
			// The ray is parallel and its origin lies on the plane, so the whole ray lies in the
			// plane and the origin is reported as the hit.
			result = true;
		}
		else{
			result = false;
		}
		return result;
	}
	
}
