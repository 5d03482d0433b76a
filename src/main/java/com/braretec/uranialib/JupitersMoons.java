package com.braretec.uranialib;

import java.util.Calendar;

/**
 * Calculates the position of Jupiter's four largest moons in geocentric rectangular coordinates
 */
public class JupitersMoons {

	/**
	 * Gets the corrected angles of the four largest moons for Jupiter.
	 *
	 * @param  calculatedMoonAngles - an array of the four moons for Jupiters angles. Io, Europa, Ganymede, Callisto
	 * @param  d     - J2000Days
	 * @param  delta - Earth to Jupiter distance in AU
	 */
	public static double[] getCorrectedMoonAngles(double[] calculatedMoonAngles, double d, double delta)
	{
		// d - delta/173 moves the time back in proportion to the Earth–Jupiter distance; at 5 AU
		// that is about 0.029 days. Every formula in this class uses the same term.
		double G = 331.18 + 50.310482 * ((d) - (delta / 173.0));
		double H = 87.400 + 21.569231 * ((d) - (delta / 173.0));

		// Changes the caller's array in place and returns it. Order matters: each line reads the
		// next moon's angle before that angle is corrected.
		calculatedMoonAngles[0] = calculatedMoonAngles[0] + (0.473 * MathExt.sin(2 * (calculatedMoonAngles[0] - calculatedMoonAngles[1])));
		calculatedMoonAngles[1] = calculatedMoonAngles[1] + (1.065 * MathExt.sin(2*(calculatedMoonAngles[1] - calculatedMoonAngles[2])));
		calculatedMoonAngles[2] = calculatedMoonAngles[2] + ((0.165) * MathExt.sin(G));
		calculatedMoonAngles[3] = calculatedMoonAngles[3] + ((0.841) * MathExt.sin(H));

		return calculatedMoonAngles;
	}

	/**
	 * Gets the angles of the four largest moons for Jupiter.
	 *
	 * @param  d   - J2000Days
	 * @param  delta - Earth to Jupiter distance in AU
	 * @param  phi - phase angle correction
	 * @param  B - offset
	 */
	public static double[] getMoonAngles(double d, double delta, double phi, double B)
	{
		// Entries 0–3 are Io, Europa, Ganymede, Callisto, in degrees and not wrapped to 0–360.
		double[] moonAngles = new double[4];

		moonAngles[0] = 163.8067 + 203.4058643 * ((d) - (delta / 173.0)) + phi - B;
		moonAngles[1] = 358.4108 + 101.2916334 * ((d) - (delta / 173.0)) + phi - B;
		moonAngles[2] = 5.7129 + 50.2345179 * ((d) - (delta / 173.0)) + phi - B;
		moonAngles[3] = 224.8151 + 21.4879801 * ((d) - (delta / 173.0)) + phi - B;

		return moonAngles;
	}

	/**
	 * Gets the angles of the four largest moons for Jupiter.
	 *
	 * @param  utc -  UTC Date and time
	 */
	public static double[] getMoonAnglesDate(Calendar utc)
	{
		// Days since J2000, as getMoonAngles expects for d.
		double d = DateTime.getJ2000FromUT(utc);

		//Find the mean anomaly of Earth and Jupiter
		double jupMeanAnomaly = Planets.getMeanAnomalyWithDate(utc, PlanetEnum.Jupiter);
		double earthMeanAnomaly = Planets.getMeanAnomalyWithDate(utc, PlanetEnum.Earth);

		//Find the mean longitude of Earth relative to Jupiter
		double J = Planets.getMeanLongitude(utc, PlanetEnum.Earth) - Planets.getMeanLongitude(utc, PlanetEnum.Jupiter);

		//The Earth to Jupiter distance
		double delta = Planets.getDistanceToEarth(utc,PlanetEnum.Jupiter);

		//calculate offset
		double A = 1.915 * MathExt.sin(earthMeanAnomaly) + 0.020 * MathExt.sin(2 * earthMeanAnomaly);
		double B = 5.555 * MathExt.sin(jupMeanAnomaly) + 0.168 * MathExt.sin(2 * jupMeanAnomaly);
		double K = J + A - B;
		HeliocentricPosition earthHelio = Planets.getHeliocentricPos(utc, PlanetEnum.Earth);
		double earthHeliocentricRadius = earthHelio.radius;
		// The Earth's distance from the Sun is far smaller than the distance to Jupiter, so the
		// asin argument stays well inside [-1, 1].
		double phi = MathExt.asin((earthHeliocentricRadius / delta) * MathExt.sin(K));

		return getMoonAngles(d, delta, phi, B);
	}

	/**
	 * Gets the distances of the four largest moons of Jupiter from Jupiter (in radii of Jupiter).
	 *
	 * @param  moonAngles - Array of the angles that correspond to the position of the 4 Jovian moons.
	 * @param  d   - J2000Days
	 * @param  delta - Earth to Jupiter distance in AU
	 */
	public static double[] getMoonDistances(double[] moonAngles, double d, double delta)
	{
		double[] moonDistances = new double[4];

		//The geocentric positions can be derived by first calculating the moons distances from the centre of Jupiter in Jupiter radii (r)
		double G = 331.18 + 50.310482 * ((d) - (delta / 173.0));
		double H = 87.400 + 21.569231 * ((d) - (delta / 173.0));
		// Distances are in Jupiter radii. Io and Europa read the angles of other moons, so
		// moonAngles must be in Io–Callisto order.
		moonDistances[0] = 5.9073 - 0.0244 * MathExt.cos(2 * (moonAngles[0] - moonAngles[1]));
		moonDistances[1] = 9.3991 - 0.0882 * MathExt.cos(2 * (moonAngles[1] - moonAngles[2]));
		moonDistances[2] = 14.9924 - 0.0216 * MathExt.cos(G);
		moonDistances[3] = 26.3699 - 0.1935 * MathExt.cos(H);

		return moonDistances;
	}

	/**
	 * Gets the distances of the four largest moons of Jupiter from Jupiter (in radii of Jupiter) with a date.
	 *
	 * @param  utc -  UTC Date and time
	 * @param  moonAngles - Array of the angles that correspond to the position of the 4 Jovian moons.
	 */
	public static double[] getMoonDistancesDate(Calendar utc, double[] moonAngles)
	{
		double d = DateTime.getJ2000FromUT(utc);
		double delta = Planets.getDistanceToEarth(utc,PlanetEnum.Jupiter);
		return getMoonDistances(moonAngles, d, delta);
	}

	/**
	 * Gets the rectangular positions of the four largest moons of Jupiter relative to Jupiter
	 *
	 * @param  utc -  UTC Date and time
	 * @return The X/Y positions of the four moons.
	 */
	public static Point[] getMoonRectPositions(Calendar utc)
	{
		//J2000Days
		double d = DateTime.getJ2000FromUT(utc);

		//Find the mean anomaly of Jupiter
		double jupMeanAnomaly = Planets.getMeanAnomalyWithDate(utc, PlanetEnum.Jupiter);
		HeliocentricPosition earthHeliocentricPos = Planets.getHeliocentricPos(utc, PlanetEnum.Earth);
		HeliocentricPosition jupiterHeliocentricPos = Planets.getHeliocentricPos(utc, PlanetEnum.Jupiter);

		//Difference of the heliocentric longitudes of Earth and Jupiter. They are true longitudes,
		// so K already holds both equations of centre.
		double K = MathExt.putIn360Deg(earthHeliocentricPos.longitude) -
				MathExt.putIn360Deg(jupiterHeliocentricPos.longitude);
		// Both longitudes and their difference are wrapped, so K lies in 0–360°.
		K = MathExt.putIn360Deg(K);

		//The Earth to Jupiter distance
		double delta = Planets.getDistanceToEarth(utc,PlanetEnum.Jupiter);

		//calculate offset
		double B = 5.555 * MathExt.sin(jupMeanAnomaly) + 0.168 * MathExt.sin(2 * jupMeanAnomaly);
		double earthHeliocentricRadius = earthHeliocentricPos.radius;
		double phi = MathExt.asin((earthHeliocentricRadius / delta) * MathExt.sin(K));

		//Calculate DS and DE

		//Sub-solar planetographic Latitude
		double DS = 3.120 * MathExt.sin(jupiterHeliocentricPos.longitude + 42.8);

		//Sub-earth planetographic Latitude
		double DE = (DS - 2.22 * MathExt.sin(phi) * MathExt.cos(jupiterHeliocentricPos.longitude + 22.0))
				- 1.30 * (((jupiterHeliocentricPos.radius - delta) / delta) * MathExt.sin(jupiterHeliocentricPos.longitude - 100.5));

		double[] moonAngles = getCorrectedMoonAngles(getMoonAngles(d, delta, phi, B), d, delta);

		double[] moonDistances = getMoonDistances(moonAngles, d, delta);

		Point[] positions = new Point[moonAngles.length];
		for (int i = 0; i < moonAngles.length; i++)
		{
			// x = r·sin u, and y is scaled by sin DE, which stays small because DE is only a few
			// degrees. Example: u = 90° puts a moon at x = r, y = 0.
			positions[i] = new Point(
					moonDistances[i] * MathExt.sin(moonAngles[i]),    //x
					-1.0 * moonDistances[i] * MathExt.cos(moonAngles[i]) * MathExt.sin(DE));  //y
		}
		return positions;
	}

}
