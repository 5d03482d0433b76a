package com.braretec.uranialib;

import android.util.Log;

/**
 * Horizon
 *
 */
public class Horizon {

	private static double defaultRadius = 6378.1;

	/**
	 * The distance to the horizon, given an observation height. (default radius)
	 *
	 * @param  height - A height above sea level.
	 * @return The distance to the horizon given the observing height.
	 */
	public static double distance(double height)
	{
		return Horizon.distance(height, Horizon.defaultRadius);
	}

	/**
	 * The distance to the horizon, given an observation height.
	 *
	 * @param  height - A height above sea level in meters.
	 * @param  radius - A radius of a celetial body in kilometers.
	 * @return The distance to the horizon in kilometers.
	 */
	public static double distance(double height, double radius)
	{
		// Height arrives in metres and is converted to kilometres to match radius.
		height = height/1000;
		// Exact tangent length: 100 m with the default radius gives sqrt(0.01 + 1275.62) ≈ 35.7
		// km.
		return Math.sqrt(height*height + 2*height*radius);
	}

	/**
	 * The height above sea level, given a distance to the horizon.
	 *
	 * @param  distance The observation distance in kilometers.
	 * @return Height above sea level in meters to see the horizon at a distance.
	 */
	public static double height(double distance) {
		return Horizon.height(distance, Horizon.defaultRadius);
	}

	/**
	 * The height above sea level, given a distance to the horizon.
	 *
	 * @param  distance The observation distance in kilometers.
	 * @param  radius The radius of the celestial body.
	 * @return Height above sea level in meters to see the horizon at a distance.
	 */
	public static double height(double distance, double radius)
	{
		Log.d("Horizon","distance = " + distance + ",        radius = " + radius);
		// Result in metres. With the default radius, 35.7 km gives about 100 m, close to the
		// inverse of distance().
		return distance/Math.sqrt((2* radius)) * (distance/Math.sqrt((2* radius))) *1000;
	}
}
