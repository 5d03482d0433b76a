package com.braretec.uranialib;

import android.annotation.SuppressLint;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Silences the lint warning for SimpleDateFormat built without an explicit Locale; every formatter
 * in this class uses the default locale.
 */
@SuppressLint("SimpleDateFormat")
public class General {

	/**
	 * Calculates times that a body transits.  Used in conjunction with calcTransit
	 *
	 * @param  lst0   sidereal time at 00:00 on prescribed day in degrees
	 * @param  longitude - geographical longitude in degrees: east is positive, west is negative
	 * @param  equCoord1 equatorial coordinate of the day before
	 * @param  equCoord2 equatorial coordinate of the day to calculate
	 * @param  equCoord3 equatorial coordinate of the day after
	 * @param  adjustment 0.0 if calculating for the prescribed day, 1.0 for the day after, -1.0 for the day before
	 */
	public static double calcM0(double lst0, double longitude, EquatorialCoordinate equCoord1, EquatorialCoordinate equCoord2, EquatorialCoordinate equCoord3, double adjustment) {
		// calculate approximate transit fraction
		double m0 = (equCoord2.getRightAscensionDeg() - longitude - lst0) / 360.0;
		// m0 is the transit as a fraction of the day. Example: RA 90°, longitude 0, lst0 45° gives
		// (90 - 0 - 45) / 360 = 0.125, about 03:00 before correction.
		// adjustment is added after wrapping, so 1 or -1 moves the event by a whole day.
		m0 = MathExt.putIn1(m0) + adjustment;
		// The correction is repeated until it is small (Meeus chapter 15), as the Moon needs.
		double deltaM = 1.0;
		for (int i = 0; i < 10 && Math.abs(deltaM) > 1e-6; i++) {
			// calculate local sidereal time in degrees for transit event
			double lst = lst0 + 360.985647 * m0;
			// Sidereal time gains 360.985647° per day of m0, so 0.125 adds about 45.12°.
			lst = MathExt.putIn360Deg(lst);

			// estimate RA
			double ra = MathExt.extrapolate360Deg(m0, equCoord1.getRightAscensionDeg(), equCoord2.getRightAscensionDeg(),
					equCoord3.getRightAscensionDeg());

			// correct transit fraction using hour angle
			double localHourAngle = lst + longitude - ra;
			// Wrapping to ±180° keeps the correction within half a day instead of a full turn. A body
			// exactly on the meridian gives 0 and leaves m0 unchanged.
			deltaM = -MathExt.putInPlusMinus180Deg(localHourAngle)
					/ 360.0;
			m0 += deltaM;
		}
		// m0 is a day fraction; ×24 gives hours before the caller adds the timezone.
		return 24.0 * m0;
	}

	/**
	 * Calculates times that a body rises.  Used in conjunction with calcRising
	 *
	 * @param  lst0   sidereal time at 00:00 on prescribed day in degrees
	 * @param  longitude - geographical longitude in degrees: east is positive, west is negative
	 * @param  geoLat - northward-positive geographical latitude in degrees
	 * @param  equCoord1 equatorial coordinate of the day before
	 * @param  equCoord2 equatorial coordinate of the day to calculate
	 * @param  equCoord3 equatorial coordinate of the day after
	 * @param  H0 Hour angle of body in degrees
	 * @param  standardAltitude standard altitude to calculate rise/setting
	 * @param  adjustment 0.0 if calculating for the prescribed day, 1.0 for the day after, -1.0 for the day before
	 */
	public static double calcM1(double lst0, double longitude, double geoLat, EquatorialCoordinate equCoord1, EquatorialCoordinate equCoord2,
			EquatorialCoordinate equCoord3, double H0, double standardAltitude, double adjustment)
	{

		double m0 = (equCoord2.getRightAscensionDeg() - longitude - lst0) / 360.0;
		m0 = MathExt.putIn1(m0);
		// Rising precedes transit by the hour angle H0, so H0 = 90° puts m1 a quarter day before
		// m0.
		double m1 = m0 - H0/360.0;
		// adjustment is added after wrapping, so 1 or -1 moves the event by a whole day.
		m1 = MathExt.putIn1(m1) + adjustment;
		// The correction is repeated until it is small (Meeus chapter 15), as the Moon needs.
		double deltaM = 1.0;
		for (int i = 0; i < 10 && Math.abs(deltaM) > 1e-6; i++) {
			// calculate local sidereal time in degrees for the rising event
			double lst = lst0 + 360.985647 * m1;
			lst = MathExt.putIn360Deg(lst);

			// estimate RA and declination
			double ra = MathExt.extrapolate360Deg(m1, equCoord1.getRightAscensionDeg(), equCoord2.getRightAscensionDeg(),
					equCoord3.getRightAscensionDeg());
			// Declination uses plain extrapolate rather than the 360° variant used for RA, since it
			// stays within ±90° and never wraps.
			double decl = MathExt.extrapolate(m1, equCoord1.declination, equCoord2.declination,
					equCoord3.declination);

			// correct rise/set fraction using hour angle
			double localHourAngle = lst + longitude - ra;
			localHourAngle = MathExt.putInPlusMinus180Deg(localHourAngle);
			// Altitude of the body at the estimated time, from latitude, declination and hour angle,
			// all in degrees.
			double sinAlt = MathExt.sin(geoLat) * MathExt.sin(decl) + MathExt.cos(decl) * MathExt.cos(geoLat) *
					MathExt.cos(localHourAngle);

			double h =  MathExt.asin(sinAlt);

			// A Newton-style step: the altitude error divided by how fast altitude changes per day
			// fraction. The divisor is zero when the hour angle is 0° or 180°.
			deltaM = (h - standardAltitude) / (360.0 * MathExt.cos(decl) * MathExt.cos(geoLat) * MathExt.sin(localHourAngle));
			m1 += deltaM;
		}
		// Result in hours; it may fall outside 0–24, which callers handle by retrying with
		// adjustment.
		return 24.0 * m1;
	}

	/**
	 * Calculates times that a body sets.  Used in conjunction with calcSetting
	 *
	 * @param  lst0   	sidereal time at 00:00 on prescribed day in degrees
	 * @param  longitude - geographical longitude in degrees: east is positive, west is negative
	 * @param  geoLat 	 - northward-positive geographical latitude in degrees
	 * @param  equCoord1 - equatorial coordinate of the day before
	 * @param  equCoord2 - equatorial coordinate of the day to calculate
	 * @param  equCoord3 - equatorial coordinate of the day after
	 * @param  H0  		 - Hour angle of body in degrees
	 * @param  standardAltitude - standard altitude to calculate rise/setting
	 * @param  adjustment - 0.0 if calculating for the prescribed day, 1.0 for the day after, -1.0 for the day before
	 */
	public static double calcM2(double lst0, double longitude, double geoLat, EquatorialCoordinate equCoord1, EquatorialCoordinate equCoord2,
			EquatorialCoordinate equCoord3, double H0, double standardAltitude, double adjustment)
	{
		// Setting follows transit by H0 as rising precedes it, so it is calcM1 with -H0.
		return calcM1(lst0, longitude, geoLat, equCoord1, equCoord2, equCoord3, -H0, standardAltitude, adjustment);
	}

	/**
	 * Calculates times that a body transits.
	 *
	 * @param  ut 		UTC Date and time
	 * @param  timezone timezone in which to calcualte time
	 * @param  longitude - geographical longitude in degrees: east is positive, west is negative
	 * @param  latitude  - geographical latitude in degrees
	 * @param  equCoord1 - equatorial coordinate of the day before
	 * @param  equCoord2 - equatorial coordinate of the day to calculate
	 * @param  equCoord3 - equatorial coordinate of the day after
	 */
	public static String calcTransit(Calendar ut, double timezone, double longitude, double latitude,
	                                 EquatorialCoordinate equCoord1, EquatorialCoordinate equCoord2, EquatorialCoordinate equCoord3)
	{
		// Apparent Greenwich sidereal time for ut, converted from hours to degrees by ×15.
		double lst0 = DateTime.convertTimeToDec(DateTime.getApparentGSTFromUT(ut)) * 15.0;

		// The ratio is tan(latitude)·tan(declination); below -1 the body never rises at this
		// latitude, and "---" is returned instead of a time.
		if (MathExt.sin(latitude) * MathExt.sin(equCoord2.declination) /
				(MathExt.cos(latitude) * MathExt.cos(equCoord2.declination)) < -1.0)
		{
			// object doesn't transit tonight, return indication
			return "---";
		}

		//calculate transit time
		double m0 = calcM0(lst0, longitude, equCoord1, equCoord2, equCoord3, 0.0);
		// Both m0 and timezone are in hours.
		m0 += timezone;

		// for dates east of Greenwich, number of midday will be a day ahead, set to previous
		if (m0 > 24.0)
		{
			// Later than 24:00 local time, so recompute for the previous day. Only one retry is
			// made; a time still outside the day means no transit on it.
			m0 = calcM0(lst0, longitude, equCoord1, equCoord2, equCoord3, -1) + timezone;
		}
		// for dates west of Greenwich, number of midday will be a day behind, set to following day
		else if (m0 < 0.0)
		{
			// Before 00:00 local time, so recompute for the following day. Only one retry is made.
			m0 = calcM0(lst0, longitude, equCoord1, equCoord2, equCoord3, 1) + timezone;
		}
		if (m0 < 0.0 || m0 > 24.0)
		{
			// no transit on this day
			return "---";
		}

		Calendar time = DateTime.convertDecToTime(m0);
		// A new formatter per call keeps these static methods free of shared SimpleDateFormat
		// state, which is not thread-safe.
		DateFormat formatter = new SimpleDateFormat("HH:mm");

		// Only hours and minutes are formatted; any seconds are dropped, not rounded.
		return formatter.format(time.getTime());
	}

	/**
	 * Calculates times that a body transits in numerical time.
	 *
	 * @param  ut 		UTC Date and time
	 * @param  timezone timezone in which to calcualte time
	 * @param  longitude - geographical longitude in degrees: east is positive, west is negative
	 * @param  latitude  - geographical latitude in degrees
	 * @param  equCoord1 - equatorial coordinate of the day before
	 * @param  equCoord2 - equatorial coordinate of the day to calculate
	 * @param  equCoord3 - equatorial coordinate of the day after
	 */
	public static double calcTransitNum(Calendar ut, double timezone, double longitude, double latitude,
	                                    EquatorialCoordinate equCoord1, EquatorialCoordinate equCoord2, EquatorialCoordinate equCoord3)
	{
		// Same steps as calcTransit, but with no never-rises check, and the local time is returned
		// as decimal hours.
		double lst0 = DateTime.convertTimeToDec(DateTime.getApparentGSTFromUT(ut)) * 15.0;

		//calculate transit time
		double m0 = calcM0(lst0, longitude, equCoord1, equCoord2, equCoord3, 0.0);
		m0 += timezone;

		// for dates east of Greenwich, number of midday will be a day ahead, set to previous
		if (m0 > 24.0)
		{
			m0 = calcM0(lst0, longitude, equCoord1, equCoord2, equCoord3, -1) + timezone;
		}
		// for dates west of Greenwich, number of midday will be a day behind, set to following day
		else if (m0 < 0.0)
		{
			m0 = calcM0(lst0, longitude, equCoord1, equCoord2, equCoord3, 1) + timezone;
		}


		// Not checked against 0–24 after the single retry.
		return m0;
	}

	/**
	 * Calculates times that a body rises
	 *
	 * @param  ut 		UTC Date and time
	 * @param  timezone timezone in which to calcualte time
	 * @param  longitude - geographical longitude in degrees: east is positive, west is negative
	 * @param  latitude  - geographical latitude in degrees
	 * @param  equCoord1 - equatorial coordinate of the day before
	 * @param  equCoord2 - equatorial coordinate of the day to calculate
	 * @param  equCoord3 - equatorial coordinate of the day after
	 * @param  standardAltitude - standard altitude to calculate rise/setting
	 */
	public static String calcRising(Calendar ut, double timezone, double longitude, double latitude,
	                                EquatorialCoordinate equCoord1, EquatorialCoordinate equCoord2, EquatorialCoordinate equCoord3, double standardAltitude)
	{

		double lst0 = DateTime.convertTimeToDec(DateTime.getApparentGSTFromUT(ut)) * 15.0;
		// cos H0 = (sin h0 − sin φ sin δ) / (cos φ cos δ). Example: h0 = 0, φ = 0 gives 0, so H0 =
		// 90° and rising comes a quarter day before transit.
		double H0 = (MathExt.sin(standardAltitude) - MathExt.sin(latitude) * MathExt.sin(equCoord2.declination)) /
				(MathExt.cos(latitude) * MathExt.cos(equCoord2.declination));
		// Outside [-1, 1] acos has no solution, so no rise or set happens that day; both cases
		// return "---".
		if (H0 > 1.0)
		{
			// body is always below rise/set altitude
			return "---";
		}
		else if (H0 < -1.0)
		{
			// body is always above rise/set altitude
			return "---";
		}
		else
		{
			H0 = MathExt.acos(H0);
			H0 = MathExt.putIn180Deg(H0);

			// calculate rise/set for given date
			double m1 = calcM1(lst0, longitude, latitude, equCoord1, equCoord2, equCoord3, H0, standardAltitude, 0.0);
			m1 += timezone;

			// For dates east of Greenwich, number of midnight will be a day ahead, set to previous.
            // For dates west of Greenwich, number of midnight will be a day behind, set to following day.
			if (m1 > 24.0)
			{
				// One retry only, with the same H0 and standard altitude.
				m1 = calcM1(lst0, longitude, latitude, equCoord1, equCoord2, equCoord3, H0, standardAltitude, -1) + timezone;

			} else if (m1 < 0.0){
				m1 = calcM1(lst0, longitude, latitude, equCoord1, equCoord2, equCoord3, H0, standardAltitude, 1)  + timezone;
			}
			if (m1 < 0.0 || m1 > 24.0) {
				// no rising on this day
				return "---";
			}

			Calendar time = DateTime.convertDecToTime(m1);
			DateFormat formatter = new SimpleDateFormat("HH:mm");

			return formatter.format(time.getTime());
		}
	}

	/**
	 * Calculates times that a body sets
	 *
	 * @param  ut 		UTC Date and time
	 * @param  timezone timezone in which to calcualte time
	 * @param  longitude - geographical longitude in degrees: east is positive, west is negative
	 * @param  latitude  - geographical latitude in degrees
	 * @param  equCoord1 - equatorial coordinate of the day before
	 * @param  equCoord2 - equatorial coordinate of the day to calculate
	 * @param  equCoord3 - equatorial coordinate of the day after
	 * @param  standardAltitude - standard altitude to calculate rise/setting
	 */
	public static String calcSetting(Calendar ut, double timezone, double longitude, double latitude,
	                                 EquatorialCoordinate equCoord1, EquatorialCoordinate equCoord2, EquatorialCoordinate equCoord3, double standardAltitude)
	{

		double lst0 = DateTime.convertTimeToDec(DateTime.getApparentGSTFromUT(ut)) * 15.0;
		// The same H0 as in calcRising; setting mirrors rising around transit.
		double H0 = (MathExt.sin(standardAltitude) - MathExt.sin(latitude) * MathExt.sin(equCoord2.declination)) /
				(MathExt.cos(latitude) * MathExt.cos(equCoord2.declination));
		if (H0 > 1.0)
		{
			// body is always below rise/set altitude
			return "---";
		}
		else if (H0 < -1.0)
		{
			// body is always above rise/set altitude
			return "---";
		}
		else
		{
			H0 = MathExt.acos(H0);
			H0 = MathExt.putIn180Deg(H0);

			// calculate rise/set for given date
			double m2 = calcM2(lst0, longitude, latitude, equCoord1, equCoord2, equCoord3, H0, standardAltitude, 0.0);
			m2 += timezone;

			// For dates east of Greenwich, number of midnight will be a day ahead, set to previous.
			// For dates west of Greenwich, number of midnight will be a day behind, set to following day.
			if (m2 > 24.0) {
				m2 = calcM2(lst0, longitude, latitude, equCoord1, equCoord2, equCoord3, H0, standardAltitude, -1) + timezone;
			} else if (m2 < 0.0) {
				m2 = calcM2(lst0, longitude, latitude, equCoord1, equCoord2, equCoord3, H0, standardAltitude, 1) + timezone;
			}
			if (m2 < 0.0 || m2 > 24.0) {
				// no setting on this day
				return "---";
			}

			Calendar time = DateTime.convertDecToTime(m2);
			DateFormat formatter = new SimpleDateFormat("HH:mm");

			return formatter.format(time.getTime());
		}
	}
	
	/**
	 * Gets the amount that a true altitude is raised due to atmospheric refraction.
	 *
	 * @param  trueHeight The true height of the object, in degrees. From geometric center of body to horizon
	 * @return The amount raised in degrees
	 */
	public static double getApparentHeightRefraction(double trueHeight) {
		// Result in arcminutes, then /60 gives degrees. Example: 0° gives 10.3 / 5.11 ≈ 2.016°,
		// tan ≈ 0.0352, 1.02 / 0.0352 ≈ 29.0′, about 0.48°.
		return (1.02 / MathExt.tan((10.3 / (trueHeight + 5.11)) + (trueHeight))) / 60;
	}
	
	/**
	 * Get the amount that an apparent altitude is lowered due to atmospheric refraction.
	 *
	 * @param  trueHeight The true height of the object, in degrees. From geometric center of body to horizon
	 * @return The amount lowered in degrees
	 */
	public static double getTrueHeightRefraction(double trueHeight) {
		// Example: 0° gives 7.31 / 4.4 ≈ 1.661°, tan ≈ 0.0290, about 34.5′ or 0.575°.
		return (1 / MathExt.tan((7.31 / (trueHeight + 4.4)) + (trueHeight))) / 60;
	}

	/**
	 * The angular separation of two celestial bodies given their right ascension and declinations in decimal form.
	 *
	 * @param  RA1 - first object right ascension in hours
	 * @param  decl1 - first object declination in degrees
	 * @param  RA2 - second object right ascension in hours
	 * @param  decl2 - second object declination in degrees
	 * @return angular separation in degrees (as decimal)
	 */
	public static double getAngularSeparation(double RA1, double decl1, double RA2, double decl2)
	{
		// Spherical law of cosines; the RA difference in hours ×15 gives degrees, so 1 h apart on
		// the equator is 15°.
		double angularSeparation = MathExt.acos(MathExt.sin(decl1) * MathExt.sin(decl2) + MathExt.cos(decl1) * MathExt.cos(decl2) *
				MathExt.cos((RA1 - RA2) * 15));
		return angularSeparation;
	}
	
	//#region Doppler functions
	
	/**
	 * Get the ratio of the change in wavelength to the original
	 *
	 * @param  originalWavelength The original wavelength, in nanometers
	 * @param  observedWavelength The observed wavelength, in nanometers
	 * @return The ratio of the difference between the original wavelength and the observed wavelength to the original wavelength. (a ratio)
	 */
	public static double getRedshift(double originalWavelength, double observedWavelength) {
		// Example: 500 nm observed at 510 nm gives 0.02. A zero originalWavelength divides by
		// zero.
		return (observedWavelength - originalWavelength) / originalWavelength;
	}

	/**
	 * Get the distance of a galaxy from the redshift.
	 *
	 * @param  redshift The redshift due to Doppler shift (a ratio)
	 * @return The distance of a galaxy in megaparsecs
	 */
	public static double getRedshiftDistance(double redshift) {
		// Linear v = cz, divided by the Hubble constant; for small z this agrees with
		// getHubbleDistance, which uses ln(1 + z).
		return (Constant.SPEED_OF_LIGHT * redshift) / Constant.HUBBLE_CONSTANT;
	}
	
	/**
	 * Get the distance of a galaxy from the redshift calculated with the Hubble Constant.
	 *
	 * @param  velocity The Hubble expansion velocity (galaxies moving AWAY from the Earth at a speed proportional to distance), in m/s
	 * @return The distance of a galaxy in megaparsecs
	 */	
	public static double getHubbleDistanceFromVelocity(double velocity)
	{
		return velocity / Constant.HUBBLE_CONSTANT;
	}
	
	/**
	 * Get the radial velocity of a star or galaxy in m/s from the redshift.
	 *
	 * @param  redshift The redshift due to Doppler shift (a ratio)
	 * @return	The radial velocity in m/s. (Negative velocity meaning the object is moving AWAY from the earth)
	 */
	public static double getRedshiftVelocity(double redshift) {
		// A positive redshift gives a positive velocity here.
		return Constant.SPEED_OF_LIGHT * redshift;
	}
	
	/**
	 * Get the radial velocity of a star or galaxy in m/s from the redshift, calculated using relativity.
	 *
	 * @param  redshift The redshift due to Doppler shift (a ratio)
	 * @return	The radial velocity in m/s. (Negative velocity meaning the object is moving AWAY from the earth)
	 */
	public static double getSpecialRelativisticRedshiftVelocity(double redshift) {
		// Example: z = 1 gives (4 - 1) / (4 + 1) = 0.6 of SPEED_OF_LIGHT. The result stays below
		// SPEED_OF_LIGHT for any z > -1.
		double velocity = ( ((1 + redshift) * (1 + redshift) - 1) / ((1 + redshift) * (1+ redshift) + 1) ) * Constant.SPEED_OF_LIGHT ;
		return velocity;
	}

	/**
	 * Get the Hubble expansion velocity (galaxies moving AWAY from the Earth at a speed proportional to distance).
	 *
	 * @param  distance The distance of a galaxy or quasar from the Earth, in megaparsecs
	 * @return The radial velocity in m/s.
	 */
	public static double getHubbleVelocity(double distance) {
		return Constant.HUBBLE_CONSTANT * distance;
	}
	
	/**
	 * Calculate the distance from a redshifted spectrum, using the Hubble Constant.
	 *
	 * @param  redshift The redshift due to Doppler shift, expressed in the ratio of the difference between the original wavelength and the observed wavelength to the original wavelength
	 * @return The distance of a galaxy in megaparsecs
	 */
	public static double getHubbleDistance(double redshift) {
		// Natural log; for small z, ln(1 + z) ≈ z. z = -1 gives log(0) = -Infinity.
		return ((Constant.SPEED_OF_LIGHT / Constant.HUBBLE_CONSTANT) * Math.log(1 + redshift));
	}
	
	//#endregion
	
}
