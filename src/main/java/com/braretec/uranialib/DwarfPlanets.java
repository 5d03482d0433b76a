package com.braretec.uranialib;

import java.util.Calendar;

/**
 * Collection of functions related to planets distant to Earth
 *
 */
public class DwarfPlanets {
	/**
	 * Orbital elements for every dwarf planet, indexed by the enum's ordinal, so the planets array
	 * order must match the DwarfPlanetEnum declaration order.
	 */
	private static DwarfPlanetConstants planetConstants = new DwarfPlanetConstants();
	/**
	 * calculates the Mean Longitude L - the position of an object if its orbit were circular and in the ecliptic
	 * @params mean anomaly M, longitude of perihelion Pi
	 * @returns Result.Mean Longitude L
	 */
	public static double getMeanLongitude(double meanAnomaly, double perihelionLong){
		// Degrees in, degrees out; the sum is not reduced to 0–360.
		return meanAnomaly + perihelionLong;
	}

	/**
	 * calculates the Perihelion Date in milliseconds since 01.01.1970
	 * @params Planet enum Planet
	 * @returns Result.Perihelion Date
	 */
	public static double getPerihelionDateInMillis(DwarfPlanetEnum planet){
		
		// Time since perihelion in ms is the fraction meanAnomaly/360 of one orbital period in
		// days, scaled by 86400 and 1000. Example: 90 and 1000 days give 90*1000*86400*1000/360 =
		// 2.16e10 ms.
		double timediff = ((planetConstants.planets[planet.ordinal()].meanAnomaly * planetConstants.planets[planet.ordinal()].orbitalPeriod)*86400.0)*1000.0/360.0;
		// Perihelion passage is the epoch moved back by that interval, returned as double
		// milliseconds rather than a Calendar.
		double periDate = (planetConstants.planets[planet.ordinal()].epoch.getTimeInMillis()-timediff);
		
		return periDate;
	}
	
	/**
	 * calculates the Mean Anomaly M from the Perihelion date
	 * @params Date d, Planet enum Planet
	 * @returns Result.Mean Anomaly M
	 */
	public static double getMeanAnomaly(Calendar date, DwarfPlanetEnum planet){
		double time = date.getTimeInMillis();
		
		// This inverts getPerihelionDateInMillis with the same 86400 day factor, so both must
		// change together. The result is not reduced to 0–360: it is negative before perihelion
		// and exceeds 360 after a full orbit.
		double meanAnomaly = (360.0 * (time-getPerihelionDateInMillis(planet)) / (planetConstants.planets[planet.ordinal()].orbitalPeriod * 86400.0 * 1000.0));
		return meanAnomaly;
	}	
	
	
	/**
	 * calculates the Eccentric Anomaly E of a given date and planet
	 * @params Date d, Planet enum Planet
	 * @returns Result.Eccentric Anomaly E
	 */
	public static double getEccentricAnomaly(Calendar date, DwarfPlanetEnum planet){

		// Kepler's equation is solved in radians; the result is converted back to degrees at the
		// end.
		double meanAnomaly = MathExt.degToRad(getMeanAnomaly(date, planet));
		double eccAnomaly, f, d;
		int i;
		int maxIterations = 200;
		double eccentricity = planetConstants.planets[planet.ordinal()].eccentricity;

		i=0;
		// The tolerance is far below double resolution for angles near 1, so the 200-step cap or
		// an exact zero residual usually ends the loop.
		d = Math.pow(10,-30);
		// E = M is the starting guess for moderate eccentricity; more eccentric orbits start from
		// the half turn of the revolution that M falls in.
		if(eccentricity < 0.8){
			eccAnomaly = meanAnomaly;
		} else {
			eccAnomaly = Math.PI + MathExt.TwoPi * Math.floor(meanAnomaly / MathExt.TwoPi);
		}
		
		// Newton iteration of Kepler's equation E - e*sin(E) = M (radians)
	    f = (eccAnomaly - eccentricity*Math.sin(eccAnomaly)) - meanAnomaly;
	    
	    while (Math.abs(f)>d && i<maxIterations){
	    	// Newton step with derivative 1 - e*cos(E), which stays positive while e < 1.
	    	eccAnomaly = eccAnomaly - f/(1-eccentricity*Math.cos(eccAnomaly));
	    	f = (eccAnomaly - eccentricity*Math.sin(eccAnomaly)) - meanAnomaly;
	    	i = i+1;
	    }

		// Degrees, because getTrueAnomaly halves this and passes it to MathExt.tan.
		return MathExt.radToDeg(eccAnomaly);
	}

	/**
	 * calculates the raw Eccentric Anomaly E
	 * @params raw_eccentricity, raw_mean_anomaly
	 * @returns raw_Eccentric Anomaly E
	 */
	public static double getEccentricAnomaly(double eccentricity, double meanAnomaly){

		// This does the same Newton solve but takes the eccentricity and a mean anomaly in degrees
		// directly; it is used for Earth.
		double eccAnomaly, f, d;
		int i;
		int maxIterations = 200;

		i=0;
		d = Math.pow(10,-30);
		// The parameter is reused to hold the radian value.
		meanAnomaly = MathExt.degToRad(meanAnomaly);
		if(eccentricity < 0.8){
			eccAnomaly = meanAnomaly;
		} else {
			eccAnomaly = Math.PI + MathExt.TwoPi * Math.floor(meanAnomaly / MathExt.TwoPi);
		}
		
	    f = (eccAnomaly - eccentricity*Math.sin(eccAnomaly)) - meanAnomaly;
	    
	    while (Math.abs(f)>d && i<maxIterations){
	    	eccAnomaly = eccAnomaly - f/(1-eccentricity*Math.cos(eccAnomaly));
	    	f = (eccAnomaly - eccentricity*Math.sin(eccAnomaly)) - meanAnomaly;
	    	i = i+1;
	    }

		return MathExt.radToDeg(eccAnomaly);
	}
	
	
	/**
	 * calculates the True Anomaly v from the given eccentricity and Eccentric Anomaly
	 * @params raw eccentricity, raw Eccentric Anomaly E
	 * @returns Result.True Anomaly v
	 */
	public static double getTrueAnomaly(double eccentricity, double eccentricAnomaly){
		
		// Half-angle form tan(v/2) = sqrt((1+e)/(1-e))*tan(E/2), all in degrees. Example: e = 0, E
		// = 90 gives val = 1 and v = 90. The atan principal range keeps v within ±180.
		double val = Math.sqrt((1+eccentricity)/(1-eccentricity)) * MathExt.tan(eccentricAnomaly/2);
		double trueAnomaly = 2 * MathExt.atan(val);
		
		return trueAnomaly;
	}

	/**
	 * calculates the True Anomaly v of a given date and planet
	 * @params Date d, Planet enum Planet
	 * @returns Result.True Anomaly v
	 */
	public static double getTrueAnomaly(Calendar date, DwarfPlanetEnum planet){
		
		// The eccentric anomaly is recomputed here from the date, so each call repeats the Kepler
		// solve.
		double val = Math.sqrt((planetConstants.planets[planet.ordinal()].eccentricity+1)/(1-planetConstants.planets[planet.ordinal()].eccentricity)) * MathExt.tan(getEccentricAnomaly(date, planet)/2);		
		double trueAnomaly = 2 * MathExt.atan(val);
		
		return trueAnomaly;
	}	
	
	/**
	 * calculates the distance to the Sun
	 * @params Date d, Planet enum Planet
	 * @returns Result.Distance to Sun
	 */
	public static double getOrbitRadius(Calendar date, DwarfPlanetEnum planet){
		// r = a(1-e²)/(1+e*cos v). Example: a = 40, e = 0.5, v = 0 gives 40*0.75/1.5 = 20, the
		// perihelion distance. r has the units of semiMajorAxis.
		double a = (1-planetConstants.planets[planet.ordinal()].eccentricity*planetConstants.planets[planet.ordinal()].eccentricity);
		double b = (1+planetConstants.planets[planet.ordinal()].eccentricity*MathExt.cos(getTrueAnomaly(date, planet)));
		double radius = planetConstants.planets[planet.ordinal()].semiMajorAxis*(a/b);
		return radius;
	}
	
	/**
	 * calculates the Ecliptic Position of a given date and planet and Earth
	 * @params Date d, Planet enum Planet
	 * @returns Result.Ecliptic Position
	 */
	public static EclipticCoordinate getEclipticPosition(Calendar date, DwarfPlanetEnum planet){
		
		// Heliocentric rectangular vectors of the planet and Earth are subtracted below to give
		// the geocentric direction.
		double radiusPlanet = getOrbitRadius(date, planet);
		double trueAnomalyPlanet = getTrueAnomaly(date, planet);
		double ascendingNodePlanet = planetConstants.planets[planet.ordinal()].ascendingNode;
		double perihelionPlanet = planetConstants.planets[planet.ordinal()].perihelionLongitude;
		double inclinationPlanet = planetConstants.planets[planet.ordinal()].inclination;
		
		// for Earth
		double ascendingNodeEarth = 0;
		// Earth's node and inclination are zero because the ecliptic is its orbital plane. The
		// radius comes from Planets.getHeliocentricPos, while the true anomaly is computed here
		// from these constants.
		double perihelionEarth = 102.93768193;
		double eccentricityEarth = 0.016710220;
		double inclinationEarth = 0;
		
		double meanAnomalyEarth = Planets.getMeanAnomalyWithDate(date, PlanetEnum.Earth);
		double trueAnomalyEarth = getTrueAnomaly(eccentricityEarth,getEccentricAnomaly(eccentricityEarth,meanAnomalyEarth));
		HeliocentricPosition earthPos = Planets.getHeliocentricPos(date, PlanetEnum.Earth);
				
	    double xPlanet, yPlanet, zPlanet, xEarth, yEarth, zEarth, xPos, yPos, zPos;
	    
	    // The orbit-plane position at angle perihelion + true anomaly is rotated by the node and
	    // inclination into ecliptic x, y, z.
	    xPlanet = radiusPlanet*(MathExt.cos(ascendingNodePlanet)*MathExt.cos(perihelionPlanet+trueAnomalyPlanet)-MathExt.sin(ascendingNodePlanet)*MathExt.sin(perihelionPlanet+trueAnomalyPlanet)*MathExt.cos(inclinationPlanet));
	    yPlanet = radiusPlanet*(MathExt.sin(ascendingNodePlanet)*MathExt.cos(perihelionPlanet+trueAnomalyPlanet)+MathExt.cos(ascendingNodePlanet)*MathExt.sin(perihelionPlanet+trueAnomalyPlanet)*MathExt.cos(inclinationPlanet));
	    zPlanet = radiusPlanet*(MathExt.sin(perihelionPlanet+trueAnomalyPlanet)*MathExt.sin(inclinationPlanet));
	    
	    xEarth = earthPos.radius*(MathExt.cos(ascendingNodeEarth)*MathExt.cos(perihelionEarth+trueAnomalyEarth)-MathExt.sin(ascendingNodeEarth)*MathExt.sin(perihelionEarth+trueAnomalyEarth)*MathExt.cos(inclinationEarth));
	    yEarth = earthPos.radius*(MathExt.sin(ascendingNodeEarth)*MathExt.cos(perihelionEarth+trueAnomalyEarth)+MathExt.cos(ascendingNodeEarth)*MathExt.sin(perihelionEarth+trueAnomalyEarth)*MathExt.cos(inclinationEarth));
	    zEarth = earthPos.radius*(MathExt.sin(perihelionEarth+trueAnomalyEarth)*MathExt.sin(inclinationEarth));
	    
	    xPos = xPlanet - xEarth;
	    yPos = yPlanet - yEarth;
	    zPos = zPlanet - zEarth;
	    
	    EclipticCoordinate eclPos = new EclipticCoordinate();
	    // atan alone only spans ±90; tanQuadrant picks the quadrant from the signs of x and y
	    // before folding into 0–360.
	    eclPos.longitude = MathExt.atan(yPos/xPos);
	    eclPos.longitude = MathExt.tanQuadrant(xPos, yPos, eclPos.longitude);
	    eclPos.longitude = MathExt.putIn360Deg(eclPos.longitude);

	    // Latitude is the angle of z above the distance projected onto the ecliptic plane.
	    eclPos.latitude = MathExt.atan(zPos/Math.sqrt(xPos*xPos+yPos*yPos));
	    eclPos.latitude = MathExt.tanQuadrant(Math.sqrt(xPos*xPos+yPos*yPos), zPos, eclPos.latitude);
	    eclPos.latitude = MathExt.putInPlusMinus180Deg(eclPos.latitude);
	    
		return eclPos;
	}

	/**
	 * calculates the Apparent Celestial Position (Ascension, Declination) of a given date and planet
	 * @params Date d, Planet enum Planet
	 * @returns Result.Apparent Celestial Position (RA, DEC)
	 */
	public static EquatorialCoordinate getApparentEquPos(Calendar date, DwarfPlanetEnum planet){
		double T = DateTime.getTFromUT(date);
		NutationDeltas nutationDeltas;
		double oblique;
		
		// True obliquity is the mean obliquity plus the nutation in obliquity; the nutation in
		// longitude is not applied.
		oblique = Earth.getEclipticObliquityT(T);
		nutationDeltas = Earth.getNutationT(T);
		
		return Coordinate.convertEclToEqu(nutationDeltas.obliquity + oblique, getEclipticPosition(date, planet));
	}

	/**
	 * calculates the Distance to Earth of a given date and planet
	 * @params Date d, Planet enum Planet
	 * @returns Result.Distance to Earth in AU
	 */
	public static double getDistanceToEarth(Calendar date, DwarfPlanetEnum planet){
		
		// The geometry repeats getEclipticPosition, so both methods must be changed together.
		double radiusPlanet = getOrbitRadius(date, planet);
		double trueAnomalyPlanet = getTrueAnomaly(date, planet);
		double ascendingNodePlanet = planetConstants.planets[planet.ordinal()].ascendingNode;
		double perihelionPlanet = planetConstants.planets[planet.ordinal()].perihelionLongitude;
		double inclinationPlanet = planetConstants.planets[planet.ordinal()].inclination;
		
		// for Earth
		double ascendingNodeEarth = 0;
		double perihelionEarth = 102.93768193;
		double eccentricityEarth = 0.016710220;
		double inclinationEarth = 0;
		double meanAnomalyEarth = Planets.getMeanAnomalyWithDate(date, PlanetEnum.Earth);
		double trueAnomalyEarth = getTrueAnomaly(eccentricityEarth,getEccentricAnomaly(eccentricityEarth,meanAnomalyEarth));
		HeliocentricPosition earthPos = Planets.getHeliocentricPos(date, PlanetEnum.Earth);
				
	    double xPlanet, yPlanet, zPlanet, xEarth, yEarth, zEarth, xPos, yPos, zPos;
	    double distance;
	    
	    xPlanet = radiusPlanet*(MathExt.cos(ascendingNodePlanet)*MathExt.cos(perihelionPlanet+trueAnomalyPlanet)-MathExt.sin(ascendingNodePlanet)*MathExt.sin(perihelionPlanet+trueAnomalyPlanet)*MathExt.cos(inclinationPlanet));
	    yPlanet = radiusPlanet*(MathExt.sin(ascendingNodePlanet)*MathExt.cos(perihelionPlanet+trueAnomalyPlanet)+MathExt.cos(ascendingNodePlanet)*MathExt.sin(perihelionPlanet+trueAnomalyPlanet)*MathExt.cos(inclinationPlanet));
	    zPlanet = radiusPlanet*(MathExt.sin(perihelionPlanet+trueAnomalyPlanet)*MathExt.sin(inclinationPlanet));
	    
	    xEarth = earthPos.radius*(MathExt.cos(ascendingNodeEarth)*MathExt.cos(perihelionEarth+trueAnomalyEarth)-MathExt.sin(ascendingNodeEarth)*MathExt.sin(perihelionEarth+trueAnomalyEarth)*MathExt.cos(inclinationEarth));
	    yEarth = earthPos.radius*(MathExt.sin(ascendingNodeEarth)*MathExt.cos(perihelionEarth+trueAnomalyEarth)+MathExt.cos(ascendingNodeEarth)*MathExt.sin(perihelionEarth+trueAnomalyEarth)*MathExt.cos(inclinationEarth));
	    zEarth = earthPos.radius*(MathExt.sin(perihelionEarth+trueAnomalyEarth)*MathExt.sin(inclinationEarth));
	    
	    xPos = xPlanet - xEarth;
	    yPos = yPlanet - yEarth;
	    zPos = zPlanet - zEarth;
	    
	    distance = Math.sqrt(xPos*xPos + yPos*yPos + zPos*zPos);
	    
		return distance;
	}

	/**
	 * calculates the Rise Time of a given date and planet and geographical position
	 * @params Date d, Planet enum Planet
	 * @returns Result.Rise Time
	 */
	public static String getRise(Calendar ut, double timezone, double longitude, double latitude, DwarfPlanetEnum planet){
		// The position is sampled on the given day, the day before and the day after for
		// interpolation.
		Calendar date = DateTime.getDatePart(ut);
		EquatorialCoordinate equCoord1, equCoord2, equCoord3;
	    equCoord2 = getApparentEquPos(date, planet);
		date.add(Calendar.DAY_OF_YEAR, -1);
	    equCoord1 = getApparentEquPos(date, planet);
		date.add(Calendar.DAY_OF_YEAR, 2);
	    equCoord3 = getApparentEquPos(date, planet);
	    // -0.5667° (34 arcminutes below the horizon) is the usual rise altitude for a point
	    // source, allowing for refraction.
	    double standardAltitude = -0.5667;
	    return General.calcRising(DateTime.getDatePart(ut), timezone, longitude, latitude, equCoord1, equCoord2, equCoord3, standardAltitude);
	}
	
	/**
	 * calculates the Transit Time of a given date and planet and geographical position
	 * @params Date d, Planet enum Planet
	 * @returns Result.Transit Time
	 */
	public static String getTransit(Calendar ut, double timezone, double longitude, double latitude, DwarfPlanetEnum planet){
		// Three consecutive days as in getRise.
		Calendar date = DateTime.getDatePart(ut);
		EquatorialCoordinate equCoord1, equCoord2, equCoord3;
	    equCoord2 = getApparentEquPos(date, planet);
		date.add(Calendar.DAY_OF_YEAR, -1);
	    equCoord1 = getApparentEquPos(date, planet);
		date.add(Calendar.DAY_OF_YEAR, 2);
	    equCoord3 = getApparentEquPos(date, planet);
	    return General.calcTransit(DateTime.getDatePart(ut), timezone, longitude, latitude, equCoord1, equCoord2, equCoord3);
	}
	
	/**
	 * calculates the Set Time of a given date and planet and geographical position
	 * @params Date d, Planet enum Planet
	 * @returns Result.Set Time
	 */
	public static String getSet(Calendar ut, double timezone, double longitude, double latitude, DwarfPlanetEnum planet){
		// Three consecutive days as in getRise.
		Calendar date = DateTime.getDatePart(ut);
		EquatorialCoordinate equCoord1, equCoord2, equCoord3;
	    equCoord2 = getApparentEquPos(date, planet);
		date.add(Calendar.DAY_OF_YEAR, -1);
	    equCoord1 = getApparentEquPos(date, planet);
		date.add(Calendar.DAY_OF_YEAR, 2);
	    equCoord3 = getApparentEquPos(date, planet);
	    double standardAltitude = -0.5667;
	    return General.calcSetting(DateTime.getDatePart(ut), timezone, longitude, latitude, equCoord1, equCoord2, equCoord3, standardAltitude);
	}

	/**
	 * calculates the Apparent Visual Magnitude of a given date and planet
	 * @params Date d, Planet enum Planet
	 * @returns Result.Apparent Visual Magnitude
	 */
	public static double getMagnitude(Calendar date, DwarfPlanetEnum planet){
		double distanceToEarth = getDistanceToEarth(date, planet);
		double distanceToSun = getOrbitRadius(date, planet);
				
		// H + 2.5*log10(Δ²r²) = H + 5*log10(Δr), with no phase-angle term. Example: r = 40, Δ = 39
		// adds 5*log10(1560) ≈ 15.97.
		double mag = planetConstants.planets[planet.ordinal()].absoluteMagnitude + 2.5*MathExt.log10(distanceToEarth*distanceToEarth*distanceToSun*distanceToSun);
		
		return mag;
	}
	
	/**
	 * calculates the Apparent Diameter of a given date and planet
	 * @params Date d, Planet enum Planet
	 * @returns Result.Apparent Diameter in degrees
	 */
	public static double getAngDiam(Calendar date, DwarfPlanetEnum planet){
		double distance = getDistanceToEarth(date, planet);
		// angularDiameter is in arcseconds at unit distance; dividing by 3600 gives degrees, and
		// size shrinks inversely with distance.
		double angDiam = planetConstants.planets[planet.ordinal()].angularDiameter/3600.0/distance;
		
		return angDiam;
	}
	
}
