/*
 * Computes planet positions, orbital elements, visibility figures and event dates as static
 * methods on one shared constants table. Orbital elements are cubic polynomials in the time
 * argument from DateTime.getTFromUT. Heliocentric positions come from PeriodicTerms series.
 * Geocentric results (ecliptic position, distance, phase, magnitude, ring tilt) subtract Earth's
 * heliocentric rectangular vector from the planet's. Rise, transit and set pass three apparent
 * equatorial positions a day apart to General. Opposition, conjunction and elongation dates step
 * through fractional years to find cycle numbers, then add PeriodicTerms corrections to the mean
 * event.
 */
package com.braretec.uranialib;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

public class Planets {

	/**
	 * Every lookup indexes this table by planet.ordinal(), so its planets array must follow
	 * PlanetEnum's declaration order; the methods here only read it.
	 */
	private static PlanetConstants planetConstants = new PlanetConstants();

	/**
	 * Tilt of the rings of Saturn as seen from Earth
	 */
	public static double getSaturnRingTilt(Calendar ut) {
		// Same time argument the orbital-element polynomials use; the ring-plane elements below
		// are quadratics in it, in degrees.
		double T = DateTime.getTFromUT(ut);
		double i = 28.075216 - 0.012998 * T + 0.000004 * T * T;
		double ascNode = 169.50847 + 1.394681 * T + 0.000412 * T * T;
		HeliocentricPosition saturnPos;
		saturnPos = getHeliocentricPos(ut, PlanetEnum.Saturn);
		HeliocentricPosition earthPos;
		earthPos = getHeliocentricPos(ut, PlanetEnum.Earth);

		// Converts both heliocentric positions (degrees, as getHeliocentricPos returns them) to
		// rectangular form and subtracts Earth's, giving the Earth-to-Saturn vector.
		double x = saturnPos.radius * MathExt.cos(saturnPos.latitude) * MathExt.cos(saturnPos.longitude)
				- earthPos.radius * MathExt.cos(earthPos.latitude) * MathExt.cos(earthPos.longitude);
		double y = saturnPos.radius * MathExt.cos(saturnPos.latitude) * MathExt.sin(saturnPos.longitude)
				- earthPos.radius * MathExt.cos(earthPos.latitude) * MathExt.sin(earthPos.longitude);
		double z = saturnPos.radius * MathExt.sin(saturnPos.latitude) - earthPos.radius * MathExt.sin(earthPos.latitude);

		double geoLongitude = MathExt.atan(y / x);
		// atan(y / x) alone only spans -90 to 90 degrees; tanQuadrant uses the signs of x and y to
		// choose the quadrant, e.g. x = -1, y = 1 gives atan = -45 but a direction of 135.
		geoLongitude = MathExt.tanQuadrant(x, y, geoLongitude);
		double geoLatitude = MathExt.atan(z / Math.sqrt(x * x + y * y));
		geoLatitude = MathExt.tanQuadrant(Math.sqrt(x * x + y * y), z, geoLatitude);
		// Sine of Earth's latitude relative to the ring plane, from the ring inclination i, the
		// node and Saturn's geocentric longitude and latitude; its sign shows which face of the
		// rings is turned toward Earth.
		double sinB = MathExt.sin(i) * MathExt.cos(geoLatitude) * MathExt.sin(geoLongitude - ascNode)
				- MathExt.cos(i) * MathExt.sin(geoLatitude);
		double B = MathExt.asin(sinB);
		return B;

	}

	/**
	 * return the next date when the red spot is in central meridian
	 */
	public static Calendar getNextGreatRedSpotTransit(Calendar utDate) {
		// Longitude of the spot in Jupiter's rotating System II frame; the method finds when the
		// central meridian reaches it.
		double redSpotMeridian = 203.0;
		// One rotation takes 360 / 870.1869147 ≈ 0.4137 days, about 9.93 hours, so transits repeat
		// at that spacing.
		double jupiterDegreesPerDay = 870.1869147;
		double julianDay = DateTime.getJulianDay(utDate);
		// Jupiter meanAnomaly
		double meanAnomaly = 360.0 * (julianDay - 2455636.938) / 4332.89709;
		// Jupiter equation of centre
		double centre = 5.55 * MathExt.sin(meanAnomaly);
		// Jupiter auxiliary angle
		double angle = 360.0 * (julianDay - 2451870.628) / 398.884 - centre;
		// system 3 correction
		double correction = 11.0 * MathExt.sin(angle) + 5.0 * MathExt.cos(angle) - 1.25 * MathExt.cos(meanAnomaly)
				- centre;
		// Central meridian longitude of System II at the given Julian day, with the periodic
		// correction, reduced modulo 360.
		double system2Meridian = (181.62 + jupiterDegreesPerDay * julianDay + correction) % 360.0;

		// Degrees the meridian must still turn, kept in 0..360 by adding 360 before the modulo;
		// e.g. meridian 250 gives (360 + 203 - 250) % 360 = 313. A meridian of exactly 203 gives
		// 0, so the returned date equals the input.
		double degreesToNextTransit = (360.0 + redSpotMeridian - system2Meridian) % 360.0;
		// Turns degrees into days; 313 / 870.19 ≈ 0.36 days, about 8.6 hours later.
		double nextJulianDay = julianDay + degreesToNextTransit / jupiterDegreesPerDay;
		return DateTime.getDateFromJD(nextJulianDay);
	}

	/**
	 * return all red spot transit for a day
	 */
	public static List<Calendar> getRedSpotTransitsForDay(Calendar date, double timezone) {
		// Shifts the given date by the negated timezone offset to get the window start; the window
		// ends one calendar day later.
		Calendar zoneDate = DateTime.getZoneTime(date, -1.0 * timezone);
		Calendar endDate = (Calendar) zoneDate.clone();
		endDate.add(Calendar.DATE, 1);

		Calendar spotDate;
		List<Calendar> dateList = new ArrayList<Calendar>();
		do {
			spotDate = getNextGreatRedSpotTransit(zoneDate);
			zoneDate = (Calendar) spotDate.clone();
			// Moving one hour past each found transit stops the next call from returning the same
			// instant (0 degrees to go). Transits are about 9.9 hours apart, so no following
			// transit is skipped.
			zoneDate.add(Calendar.HOUR, 1);
			// Only transits before the window end are kept. The loop stops at the first one at or
			// after it, which is therefore computed but discarded.
			if (spotDate.getTimeInMillis() < endDate.getTimeInMillis()) {
				dateList.add((Calendar) spotDate.clone());
			}

		} while (spotDate.getTimeInMillis() < endDate.getTimeInMillis());
		return dateList;
	}

	// planet orbital elements methods
	// ------------------------------------------------------------------------------//

	public static double getMeanLongitudeT(double T, PlanetEnum planet) {
		// Mean longitude as c0 + c1·T + c2·T² + c3·T³ from the planet's coefficients, reduced to
		// 0..360 because the linear term adds many whole revolutions.
		double L = planetConstants.planets[planet.ordinal()].orbitalElements.meanLongitude[0];
		L = L + planetConstants.planets[planet.ordinal()].orbitalElements.meanLongitude[1] * T;
		L = L + planetConstants.planets[planet.ordinal()].orbitalElements.meanLongitude[2] * T * T;
		L = L + planetConstants.planets[planet.ordinal()].orbitalElements.meanLongitude[3] * T * T * T;
		return (MathExt.putIn360Deg(L));
	}

	/**
	 * Each Calendar overload converts the date once and delegates to its T version, so callers
	 * needing several elements at one instant can compute T themselves and call the T versions
	 * directly.
	 */
	public static double getMeanLongitude(Calendar date, PlanetEnum planet) {
		double T = DateTime.getTFromUT(date);
		return (getMeanLongitudeT(T, planet));
	}

	public static double getSemiMajorAxisT(double T, PlanetEnum planet) {
		// Same cubic; a length, so no angle reduction.
		double SMA = planetConstants.planets[planet.ordinal()].orbitalElements.semiMajorAxis[0];
		SMA = SMA + planetConstants.planets[planet.ordinal()].orbitalElements.semiMajorAxis[1] * T;
		SMA = SMA + planetConstants.planets[planet.ordinal()].orbitalElements.semiMajorAxis[2] * T * T;
		SMA = SMA + planetConstants.planets[planet.ordinal()].orbitalElements.semiMajorAxis[3] * T * T * T;
		return SMA;
	}

	public static double getSemiMajorAxisfunction(Calendar date, PlanetEnum planet) {
		double T = DateTime.getTFromUT(date);
		return (getSemiMajorAxisT(T, planet));
	}

	public static double getEccentricityT(double T, PlanetEnum planet) {
		// Same cubic, with no clamping of the result.
		double eccentricity = planetConstants.planets[planet.ordinal()].orbitalElements.eccentricity[0];
		eccentricity = eccentricity + planetConstants.planets[planet.ordinal()].orbitalElements.eccentricity[1] * T;
		eccentricity = eccentricity + planetConstants.planets[planet.ordinal()].orbitalElements.eccentricity[2] * T * T;
		eccentricity = eccentricity + planetConstants.planets[planet.ordinal()].orbitalElements.eccentricity[3] * T * T
				* T;
		return eccentricity;
	}

	public static double getEccentricity(Calendar date, PlanetEnum planet) {
		double T = DateTime.getTFromUT(date);
		return (getEccentricityT(T, planet));
	}

	public static double getInclinationT(double T, PlanetEnum planet) {
		// Same cubic; the inclination is not reduced to 0..360, unlike the node and perihelion.
		double inclination = planetConstants.planets[planet.ordinal()].orbitalElements.inclination[0];
		inclination = inclination + planetConstants.planets[planet.ordinal()].orbitalElements.inclination[1] * T;
		inclination = inclination + planetConstants.planets[planet.ordinal()].orbitalElements.inclination[2] * T * T;
		inclination = inclination + planetConstants.planets[planet.ordinal()].orbitalElements.inclination[3] * T * T * T;
		return (inclination);
	}

	public static double getInclination(Calendar date, PlanetEnum planet) {
		double T = DateTime.getTFromUT(date);
		return (getInclinationT(T, planet));
	}

	public static double getAscendingNodeT(double T, PlanetEnum planet) {
		// Same cubic, reduced to 0..360.
		double ascNode = planetConstants.planets[planet.ordinal()].orbitalElements.ascendingNode[0];
		ascNode = ascNode + planetConstants.planets[planet.ordinal()].orbitalElements.ascendingNode[1] * T;
		ascNode = ascNode + planetConstants.planets[planet.ordinal()].orbitalElements.ascendingNode[2] * T * T;
		ascNode = ascNode + planetConstants.planets[planet.ordinal()].orbitalElements.ascendingNode[3] * T * T * T;
		ascNode = MathExt.putIn360Deg(ascNode);
		return (ascNode);
	}

	public static double getAscendingNode(Calendar date, PlanetEnum planet) {
		double T = DateTime.getTFromUT(date);
		return (getAscendingNodeT(T, planet));
	}

	public static double getPerihelionLongitudeT(double T, PlanetEnum planet) {
		// Same cubic on the perihelion longitude coefficients, then reduced to 0..360.
		double perihelionLong = planetConstants.planets[planet.ordinal()].orbitalElements.perihelionLongitude[0];
		perihelionLong = perihelionLong
				+ planetConstants.planets[planet.ordinal()].orbitalElements.perihelionLongitude[1] * T;
		perihelionLong = perihelionLong
				+ planetConstants.planets[planet.ordinal()].orbitalElements.perihelionLongitude[2] * T * T;
		perihelionLong = perihelionLong
				+ planetConstants.planets[planet.ordinal()].orbitalElements.perihelionLongitude[3] * T * T * T;
		perihelionLong = MathExt.putIn360Deg(perihelionLong);
		return perihelionLong;

	}

	public static double getPerihelionLongitude(Calendar date, PlanetEnum planet) {
		double T = DateTime.getTFromUT(date);
		return (getPerihelionLongitudeT(T, planet));
	}

	/**
	 * planet mean anomaly given mean longitude and perihelion longitude
	 */
	public static double getMeanAnomaly(double meanLongitude, double perihelionLong) {
		// A plain difference, not normalized; L = 10 and perihelion 350 give -340, which the date
		// methods below pass through putIn360Deg.
		double meanAnomaly = meanLongitude - perihelionLong;
		return meanAnomaly;
	}

	/**
	 * planet mean anomaly from planet id given
	 */
	public static double getMeanAnomalyWithDate(Calendar date, PlanetEnum planet) {
		// Both elements use the same T so the anomaly refers to one instant.
		double T = DateTime.getTFromUT(date);
		double meanLongitude = getMeanLongitudeT(T, planet);
		double perihelionLong = getPerihelionLongitudeT(T, planet);
		return getMeanAnomaly(meanLongitude, perihelionLong);
	}

	public static Calendar getPerihelionDate(Calendar date, PlanetEnum planet) {
		// Mean anomaly M degrees means M/360 of a period (in days, hence × 86400 × 1000 ms) has
		// passed since the last perihelion. Subtracting that gives the last perihelion, and adding
		// one full period gives the next. Example: M = 90, period 365.25 gives 91.3 days ago, then
		// 273.9 days ahead. The result is a new GregorianCalendar in the default zone.
		double time = date.getTimeInMillis();
		double meanAnomaly = MathExt.putIn360Deg(getMeanAnomalyWithDate(date, planet));
		double orbitalPeriod = planetConstants.planets[planet.ordinal()].orbitalPeriod;
		double perihelionMilli = time - meanAnomaly * orbitalPeriod * 86400.0 * 1000.0 / 360.0;
		perihelionMilli = perihelionMilli + 86400.0 * orbitalPeriod * 1000.0;
		Calendar perihelionDate = new GregorianCalendar();
		perihelionDate.setTimeInMillis(Math.round(perihelionMilli));
		return (perihelionDate);
	}

	public static Calendar getAphelionDate(Calendar date, PlanetEnum planet) {
		double time = date.getTimeInMillis();
		double meanAnomaly = MathExt.putIn360Deg(getMeanAnomalyWithDate(date, planet));
		double orbitalPeriod = planetConstants.planets[planet.ordinal()].orbitalPeriod;
		double aphelionMilli = time - (meanAnomaly * orbitalPeriod * 86400.0 * 1000.0 / 360.0);
		// Last perihelion plus half a period; with M = 90 and period 365.25, -91.3 + 182.6 = +91.3
		// days from the input.
		aphelionMilli = aphelionMilli + 86400.0 * orbitalPeriod * 1000.0 / 2.0;
		Calendar aphelionDate = new GregorianCalendar();
		aphelionDate.setTimeInMillis(Math.round(aphelionMilli));
		return (aphelionDate);
	}

	public static HeliocentricPosition getHeliocentricPos(Calendar date, PlanetEnum planet) {
		// given the date and planet enum, returns a heliocentric coordinate of the
		// planet

		double T = DateTime.getTFromUT(date) / 10;

		// The sums below accumulate into the new object's fields, so they rely on those fields
		// starting at zero.
		HeliocentricPosition pos = new HeliocentricPosition();
		// Each coordinate is Σ T^i · term_i for i = 0..5. Math.pow(0, 0) is 1 in Java, so at T = 0
		// only the i = 0 term remains.
		for (int i = 0; i < 6; i++) {
			double L = PeriodicTerms.getTermL(planet, i, T);
			pos.longitude = pos.longitude + Math.pow(T, i) * L;
		}
		// Longitude and latitude sums are in radians and are converted to degrees; only longitude
		// is reduced to 0..360.
		pos.longitude = MathExt.radToDeg(pos.longitude);
		pos.longitude = MathExt.putIn360Deg(pos.longitude);

		for (int i = 0; i < 6; i++) {
			double B = PeriodicTerms.getTermB(planet, i, T);
			pos.latitude = pos.latitude + Math.pow(T, i) * B;
		}
		pos.latitude = MathExt.radToDeg(pos.latitude);

		for (int i = 0; i < 6; i++) {
			double R = PeriodicTerms.getTermR(planet, i, T);
			// The radius sum is returned as computed, with no unit conversion.
			pos.radius = pos.radius + Math.pow(T, i) * R;
		}

		return (pos);
	}

	public static EclipticCoordinate getEclipticPosition(Calendar date, PlanetEnum planet) {
		HeliocentricPosition planetPos = getHeliocentricPos(date, planet);
		HeliocentricPosition earthPos = getHeliocentricPos(date, PlanetEnum.Earth);
		// Planet minus Earth rectangular vector, as in getSaturnRingTilt; the same construction
		// appears in getDistanceToEarth.
		double x = planetPos.radius * MathExt.cos(planetPos.latitude) * MathExt.cos(planetPos.longitude)
				- earthPos.radius * MathExt.cos(earthPos.latitude) * MathExt.cos(earthPos.longitude);
		double y = planetPos.radius * MathExt.cos(planetPos.latitude) * MathExt.sin(planetPos.longitude)
				- earthPos.radius * MathExt.cos(earthPos.latitude) * MathExt.sin(earthPos.longitude);
		double z = planetPos.radius * MathExt.sin(planetPos.latitude)
				- earthPos.radius * MathExt.sin(earthPos.latitude);

		EclipticCoordinate eclPos = new EclipticCoordinate();
		eclPos.longitude = MathExt.atan(y / x);

		// Quadrant chosen from the signs of x and y, then normalized to 0..360.
		eclPos.longitude = MathExt.tanQuadrant(x, y, eclPos.longitude);
		eclPos.longitude = MathExt.putIn360Deg(eclPos.longitude);
		eclPos.latitude = MathExt.atan(z / Math.sqrt(x * x + y * y));
		// Latitude uses the projected distance as the "x" so its quadrant resolves correctly, then
		// is kept in -180..180.
		eclPos.latitude = MathExt.tanQuadrant(Math.sqrt(x * x + y * y), z, eclPos.latitude);
		eclPos.latitude = MathExt.putInPlusMinus180Deg(eclPos.latitude);
		return (eclPos);
	}

	public static EquatorialCoordinate getApparentEquPos(Calendar date, PlanetEnum planet) {
		double T = DateTime.getTFromUT(date);
		double oblique = Earth.getEclipticObliquityT(T);
		NutationDeltas nutationDeltas;
		nutationDeltas = Earth.getNutationT(T);
		// Mean obliquity plus the nutation in obliquity gives the tilt passed to convertEclToEqu
		// for the ecliptic position.
		return (Coordinate.convertEclToEqu(nutationDeltas.obliquity + oblique, getEclipticPosition(date, planet)));
	}

	/**
	 * return planet distance at date specified
	 */
	public static double getDistanceToEarth(Calendar date, PlanetEnum planet) {
		HeliocentricPosition planetPos = getHeliocentricPos(date, planet);
		HeliocentricPosition earthPos = getHeliocentricPos(date, PlanetEnum.Earth);
		double x = planetPos.radius * MathExt.cos(planetPos.latitude) * MathExt.cos(planetPos.longitude)
				- earthPos.radius * MathExt.cos(earthPos.latitude) * MathExt.cos(earthPos.longitude);
		double y = planetPos.radius * MathExt.cos(planetPos.latitude) * MathExt.sin(planetPos.longitude)
				- earthPos.radius * MathExt.cos(earthPos.latitude) * MathExt.sin(earthPos.longitude);
		double z = planetPos.radius * MathExt.sin(planetPos.latitude)
				- earthPos.radius * MathExt.sin(earthPos.latitude);
		// Length of the Earth-to-planet vector, in the same unit as the heliocentric radius.
		double distance = Math.sqrt(x * x + y * y + z * z);
		return (distance);

	}

	/**
	 * return illuminated fraction of the planet disk
	 */
	public static double getPhase(Calendar date, PlanetEnum planet) {
		HeliocentricPosition planetPos = getHeliocentricPos(date, planet);
		HeliocentricPosition earthPos = getHeliocentricPos(date, PlanetEnum.Earth);
		double distance = getDistanceToEarth(date, planet);
		// k = ((r + Δ)² − R²) / (4rΔ), with r and R the planet's and Earth's solar distances and Δ
		// the Earth distance. Example: r = 1.5, R = 1, Δ = 0.5 gives (4 − 1) / 3 = 1, fully lit; r
		// = 0.72, R = 1, Δ = 0.28 gives (1 − 1) / … = 0.
		double k = ((planetPos.radius + distance) * (planetPos.radius + distance) - earthPos.radius * earthPos.radius)
				/ (4 * planetPos.radius * distance);
		return k;
	}

	/**
	 * return magnitude of the planet at date specified
	 */
	public static double getMagnitude(Calendar date, PlanetEnum planet) {
		HeliocentricPosition planetPos = getHeliocentricPos(date, planet);
		// The phase angle, from the illuminated fraction k = (1 + cos i) / 2.
		double phaseAngle = MathExt.acos(2 * getPhase(date, planet) - 1);
		double distance = getDistanceToEarth(date, planet);
		double mag = 0.0;
		// Each branch is a base value plus 5·log10(rΔ). Mercury, Venus and Mars add phase-angle
		// terms; Mercury's are centred on 50 degrees. Any planet not listed, such as Earth, keeps
		// 0.0.
		if (planet == PlanetEnum.Mercury) {
			mag = 1.16 + 5 * MathExt.log10(planetPos.radius * distance) + 0.02838 * (phaseAngle - 50)
					+ 0.0001023 * (phaseAngle - 50) * (phaseAngle - 50);
		} else if (planet == PlanetEnum.Venus) {
			mag = -4.0 + 5 * MathExt.log10(planetPos.radius * distance) + 0.01322 * phaseAngle + 4.2471023e-07 * phaseAngle * phaseAngle
					* phaseAngle;
		} else if (planet == PlanetEnum.Mars) {
			mag = -1.30 + 5 * MathExt.log10(planetPos.radius * distance) + 0.01486 * phaseAngle;
		} else if (planet == PlanetEnum.Jupiter) {
			mag = -8.93 + 5 * MathExt.log10(planetPos.radius * distance);
		} else if (planet == PlanetEnum.Saturn) {
			mag = -8.68 + 5 * MathExt.log10(planetPos.radius * distance);
		} else if (planet == PlanetEnum.Uranus) {
			mag = -6.85 + 5 * MathExt.log10(planetPos.radius * distance);
		} else if (planet == PlanetEnum.Neptune) {
			mag = -7.05 + 5 * MathExt.log10(planetPos.radius * distance);
		}

		return mag;

	}

	/**
	 * return the planet angular diameter
	 */
	public static double getAngDiam(Calendar date, PlanetEnum planet) {
		double distance = getDistanceToEarth(date, planet);
		double angDiam = 0.0;
		if (planet != PlanetEnum.Earth) {
			// The constant is divided by 3600 and by the distance, so the result scales inversely
			// with distance; e.g. 3600 at distance 2 gives 0.5. Earth is excluded and gets 0.0.
			angDiam = planetConstants.planets[planet.ordinal()].angularDiameter / 3600.0 / distance;
		}
		return angDiam;
	}

	/**
	 * Return the rising time for planet
	 */
	public static String getRise(Calendar ut, double timezone, double longitude, double latitude, PlanetEnum planet) {
		EquatorialCoordinate equCoord1, equCoord2, equCoord3;
		// getDatePart gives the day's start, and this one Calendar is mutated in place: the
		// requested day first, then -1 for the day before, then +2 for the day after.
		Calendar date = DateTime.getDatePart(ut);
		equCoord2 = getApparentEquPos(date, planet);
		date.add(Calendar.DATE, -1);
		equCoord1 = getApparentEquPos(date, planet);
		date.add(Calendar.DATE, 2);
		equCoord3 = getApparentEquPos(date, planet);
		// Altitude for the event, -0.5667 degrees, i.e. -34 arcminutes.
		double standardAltitude = -0.5667;
		// Three positions a day apart are passed in order, the middle one on the requested day.
		return (General.calcRising(DateTime.getDatePart(ut), timezone, longitude, latitude, equCoord1, equCoord2, equCoord3,
				standardAltitude));
	}

	/**
	 * return the transit for planet
	 */
	public static String getTransit(Calendar ut, double timezone, double longitude, double latitude, PlanetEnum planet) {
		EquatorialCoordinate equCoord1, equCoord2, equCoord3;
		// Same three-day sampling as getRise; transit needs no standard altitude.
		Calendar date = DateTime.getDatePart(ut);
		equCoord2 = getApparentEquPos(date, planet);
		date.add(Calendar.DATE, -1);
		equCoord1 = getApparentEquPos(date, planet);
		date.add(Calendar.DATE, 2);
		equCoord3 = getApparentEquPos(date, planet);
		return (General.calcTransit(DateTime.getDatePart(ut), timezone, longitude, latitude, equCoord1, equCoord2, equCoord3));
	}

	/**
	 * return the setting time for planet
	 */
	public static String getSet(Calendar ut, double timezone, double longitude, double latitude, PlanetEnum planet) {
		EquatorialCoordinate equCoord1, equCoord2, equCoord3;
		// Same three-day sampling and altitude as getRise, with the day start recomputed for the
		// call.
		Calendar date = DateTime.getDatePart(ut);
		equCoord2 = getApparentEquPos(date, planet);
		date.add(Calendar.DATE, -1);
		equCoord1 = getApparentEquPos(date, planet);
		date.add(Calendar.DATE, 2);
		equCoord3 = getApparentEquPos(date, planet);
		double standardAltitude = -0.5667;
		return (General.calcSetting(DateTime.getDatePart(ut), timezone, longitude, latitude, equCoord1, equCoord2, equCoord3,
				standardAltitude));
	}

	// Planet opposition and conjunction
	// ---------------------------------------------------------------------------------
	public static List<Calendar> getOppositionDates(int year, PlanetEnum planet) {
		double y, k, JDE, M, T;
		// Sentinel so the first computed k never counts as a repeat.
		double prevK = -99999999.0;
		List<Calendar> dates = new ArrayList<Calendar>();
		// Starting half a year early lets a cycle whose mean date falls in the previous year still
		// yield an event inside the target year after correction.
		y = year - 0.5;

		while (y < year + 1) {
			// 365.2425·y + 1721060 approximates the Julian day of fractional year y; y = 2000
			// gives 2451545. k is the first whole cycle whose mean date A + B·k is at or after
			// that day.
			k = Math.ceil((365.2425 * y + 1721060.0 - planetConstants.planets[planet.ordinal()].oppositionA)
					/ planetConstants.planets[planet.ordinal()].oppositionB);
			// Steps of 0.2 year (about 73 days) often land in the same cycle, so repeated k values
			// are skipped rather than reported twice.
			if (prevK == k) {
				y = y + 0.2;
				continue;
			}
			prevK = k;

			JDE = planetConstants.planets[planet.ordinal()].oppositionA
					+ planetConstants.planets[planet.ordinal()].oppositionB * k;
			M = planetConstants.planets[planet.ordinal()].oppositionM0
					+ planetConstants.planets[planet.ordinal()].oppositionM1 * k;
			// Centuries from Julian day 2451545, the time argument for the periodic correction.
			T = (JDE - 2451545.0) / 36525.0;

			JDE = JDE + PeriodicTerms.getOppositionCorrection(planet, T, M);

			int eventYear = DateTime.getDateFromJD(JDE).get(Calendar.YEAR);

			// Only events whose corrected date falls in the requested calendar year are kept, so
			// the extra half year at each end adds no out-of-year dates.
			if (eventYear == year) {
				dates.add(DateTime.getDateFromJD(JDE));
			}
			y = y + 0.2;

		}
		return dates;

	}

	public static Calendar getNextOppositionDate(Calendar currentDate, PlanetEnum planet) {
		double y, k, JDE, M, T;
		double prevK = -99999999.0;
		Calendar eventDate = null;
		// Scans from half a year before the current year to three years after it; the first
		// corrected event strictly after currentDate is returned.
		y = currentDate.get(Calendar.YEAR) - 0.5;
		while (y < currentDate.get(Calendar.YEAR) + 3) {
			k = Math.ceil((365.2425 * y + 1721060.0 - planetConstants.planets[planet.ordinal()].oppositionA)
					/ planetConstants.planets[planet.ordinal()].oppositionB);
			if (prevK == k) {
				y = y + 0.2;
				continue;
			}
			prevK = k;
			JDE = planetConstants.planets[planet.ordinal()].oppositionA
					+ planetConstants.planets[planet.ordinal()].oppositionB * k;
			M = planetConstants.planets[planet.ordinal()].oppositionM0
					+ planetConstants.planets[planet.ordinal()].oppositionM1 * k;
			T = (JDE - 2451545.0) / 36525.0;
			JDE = JDE + PeriodicTerms.getOppositionCorrection(planet, T, M);
			eventDate = DateTime.getDateFromJD(JDE);
			if (eventDate.getTimeInMillis() > currentDate.getTimeInMillis()) {
				return eventDate;
			}
			y = y + 0.2;

		}
		// Reached only if no event lies after currentDate within the scanned years.
		return null;

	}

	public static Calendar getNextConjunctionDate(Calendar currentDate, PlanetEnum planet) {

		double y, k, JDE, M, T;
		double prevK = -99999999.0;
		Calendar eventDate = null;

		// Same cycle search as getNextOppositionDate, but with the conjunction constants and
		// corrections.
		y = currentDate.get(Calendar.YEAR) - 0.5;
		while (y < currentDate.get(Calendar.YEAR) + 3) {
			k = Math.ceil((365.2425 * y + 1721060.0 - planetConstants.planets[planet.ordinal()].conjunctionA)
					/ planetConstants.planets[planet.ordinal()].conjunctionB);
			if (prevK == k) {
				y = y + 0.2;
				continue;
			}
			prevK = k;

			JDE = planetConstants.planets[planet.ordinal()].conjunctionA
					+ planetConstants.planets[planet.ordinal()].conjunctionB * k;
			M = planetConstants.planets[planet.ordinal()].conjunctionM0
					+ planetConstants.planets[planet.ordinal()].conjunctionM1 * k;
			T = (JDE - 2451545.0) / 36525.0;

			JDE = JDE + PeriodicTerms.getConjunctionCorrection(planet, T, M);

			eventDate = DateTime.getDateFromJD(JDE);
			if (eventDate.getTimeInMillis() > currentDate.getTimeInMillis()) {
				return eventDate;
			}
			y = y + 0.2;

		}
		return null;

	}

	/**
	 * Return conjunction date for this year
	 */
	public static List<Calendar> getConjunctionDates(int year, PlanetEnum planet) {
		double y, k, JDE, M, T;
		double prevK = -99999999.0;

		List<Calendar> dates = new ArrayList<Calendar>();
		// Same yearly scan and year filter as getOppositionDates, using the conjunction constants.
		y = year - 0.5;

		while (y < year + 1) {
			k = Math.ceil((365.2425 * y + 1721060.0 - planetConstants.planets[planet.ordinal()].conjunctionA)
					/ planetConstants.planets[planet.ordinal()].conjunctionB);
			if (prevK == k) {
				y = y + 0.2;
				continue;
			}
			prevK = k;

			JDE = planetConstants.planets[planet.ordinal()].conjunctionA
					+ planetConstants.planets[planet.ordinal()].conjunctionB * k;
			M = planetConstants.planets[planet.ordinal()].conjunctionM0
					+ planetConstants.planets[planet.ordinal()].conjunctionM1 * k;
			T = (JDE - 2451545.0) / 36525.0;
			JDE = JDE + PeriodicTerms.getConjunctionCorrection(planet, T, M);

			int eventYear = DateTime.getDateFromJD(JDE).get(Calendar.YEAR);
			if (eventYear == year) {
				dates.add(DateTime.getDateFromJD(JDE));
			}
			y = y + 0.2;

		}
		return dates;

	}

	/**
	 * Return greatest eastern elongation date for this year
	 */
	public static List<Elongation> getGreatestEasternElongation(int year, PlanetEnum planet) {
		double y, k, JDE, M, T, elong;
		double prevK = -99999999.0;

		List<Elongation> dates = new ArrayList<Elongation>();
		// Uses the opposition cycle constants for the mean event and adds the eastern-elongation
		// correction. The scan runs to year + 1.5, and the year filter drops events outside it.
		y = year - 0.5;

		while (y < year + 1.5) {
			k = Math.ceil((365.2425 * y + 1721060.0 - planetConstants.planets[planet.ordinal()].oppositionA)
					/ planetConstants.planets[planet.ordinal()].oppositionB);
			if (prevK == k) {
				y = y + 0.2;
				continue;
			}
			prevK = k;

			JDE = planetConstants.planets[planet.ordinal()].oppositionA
					+ planetConstants.planets[planet.ordinal()].oppositionB * k;
			M = planetConstants.planets[planet.ordinal()].oppositionM0
					+ planetConstants.planets[planet.ordinal()].oppositionM1 * k;
			T = (JDE - 2451545.0) / 36525.0;
			JDE = JDE + PeriodicTerms.getEasternElongationCorrection(planet, T, M);
			// Elongation angle computed from the same T and M as the date correction, stored with
			// the date.
			elong = PeriodicTerms.getEasternElongation(planet, T, M);
			int eventYear = DateTime.getDateFromJD(JDE).get(Calendar.YEAR);
			if (eventYear == year) {
				Elongation elongation = new Elongation();
				elongation.date = DateTime.getDateFromJD(JDE);
				elongation.elongation = elong;
				dates.add(elongation);
			}
			y = y + 0.2;

		}
		return dates;

	}

	public static Elongation getNextGreatestEasternElongation(Calendar currentDate, PlanetEnum planet) {
		double y, k, JDE, M, T, elong;
		double prevK = -99999999.0;
		Elongation elongation = null;
		// First eastern elongation after currentDate within year - 0.5 to year + 3; stays null if
		// none is found.
		y = currentDate.get(Calendar.YEAR) - 0.5;
		while (y < currentDate.get(Calendar.YEAR) + 3) {
			k = Math.ceil((365.2425 * y + 1721060.0 - planetConstants.planets[planet.ordinal()].oppositionA)
					/ planetConstants.planets[planet.ordinal()].oppositionB);
			if (prevK == k) {
				y = y + 0.2;
				continue;
			}
			prevK = k;

			JDE = planetConstants.planets[planet.ordinal()].oppositionA
					+ planetConstants.planets[planet.ordinal()].oppositionB * k;
			M = planetConstants.planets[planet.ordinal()].oppositionM0
					+ planetConstants.planets[planet.ordinal()].oppositionM1 * k;
			T = (JDE - 2451545.0) / 36525.0;
			JDE = JDE + PeriodicTerms.getEasternElongationCorrection(planet, T, M);
			elong = PeriodicTerms.getEasternElongation(planet, T, M);
			Calendar eventDate = DateTime.getDateFromJD(JDE);
			if (eventDate.getTimeInMillis() > currentDate.getTimeInMillis()) {
				elongation = new Elongation();
				elongation.date = DateTime.getDateFromJD(JDE);
				elongation.elongation = elong;
				break;
			}
			y = y + 0.2;

		}
		return elongation;

	}

	/**
	 * Return greatest western elongation date for this year
	 */
	public static List<Elongation> getGreatestWesternElongation(int year, PlanetEnum planet) {
		double y, k, JDE, M, T, elong;
		double prevK = -99999999.0;

		List<Elongation> dates = new ArrayList<Elongation>();
		// Same scheme as getGreatestEasternElongation, with the western correction and elongation.
		y = year - 0.5;

		while (y < year + 1.5) {
			k = Math.ceil((365.2425 * y + 1721060.0 - planetConstants.planets[planet.ordinal()].oppositionA)
					/ planetConstants.planets[planet.ordinal()].oppositionB);
			if (prevK == k) {
				y = y + 0.2;
				continue;
			}
			prevK = k;

			JDE = planetConstants.planets[planet.ordinal()].oppositionA
					+ planetConstants.planets[planet.ordinal()].oppositionB * k;
			M = planetConstants.planets[planet.ordinal()].oppositionM0
					+ planetConstants.planets[planet.ordinal()].oppositionM1 * k;
			T = (JDE - 2451545.0) / 36525.0;
			JDE = JDE + PeriodicTerms.getWesternElongationCorrection(planet, T, M);
			elong = PeriodicTerms.getWesternElongation(planet, T, M);
			int eventYear = DateTime.getDateFromJD(JDE).get(Calendar.YEAR);
			if (eventYear == year) {
				Elongation elongation = new Elongation();
				elongation.date = DateTime.getDateFromJD(JDE);
				elongation.elongation = elong;
				dates.add(elongation);
			}
			y = y + 0.2;

		}
		return dates;

	}

	public static Elongation getNextGreatestWesternElongation(Calendar currentDate, PlanetEnum planet) {
		double y, k, JDE, M, T, elong;
		double prevK = -99999999.0;
		Elongation elongation = null;
		// This western search stops at year + 1.5, a shorter window than the eastern search; it
		// returns null if no event after currentDate falls inside it.
		y = currentDate.get(Calendar.YEAR) - 0.5;
		while (y < currentDate.get(Calendar.YEAR) + 1.5) {
			k = Math.ceil((365.2425 * y + 1721060.0 - planetConstants.planets[planet.ordinal()].oppositionA)
					/ planetConstants.planets[planet.ordinal()].oppositionB);
			if (prevK == k) {
				y = y + 0.2;
				continue;
			}
			prevK = k;
			JDE = planetConstants.planets[planet.ordinal()].oppositionA
					+ planetConstants.planets[planet.ordinal()].oppositionB * k;
			M = planetConstants.planets[planet.ordinal()].oppositionM0
					+ planetConstants.planets[planet.ordinal()].oppositionM1 * k;
			T = (JDE - 2451545.0) / 36525.0;
			JDE = JDE + PeriodicTerms.getWesternElongationCorrection(planet, T, M);
			elong = PeriodicTerms.getWesternElongation(planet, T, M);
			Calendar eventDate = DateTime.getDateFromJD(JDE);
			if (eventDate.getTimeInMillis() > currentDate.getTimeInMillis()) {
				elongation = new Elongation();
				elongation.date = DateTime.getDateFromJD(JDE);
				elongation.elongation = elong;
				break;
			}
			y = y + 0.2;

		}
		return elongation;

	}

}
