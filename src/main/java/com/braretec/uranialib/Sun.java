package com.braretec.uranialib;

import java.util.Calendar;

/**
 * Functions to calculate the apparent position of the Sun in the celestial
 * sphere, the distance from Earth, etc.
 */
public class Sun {

    //region Mean Equator and Ecliptic (MEL, MELT)

    /**
     * Gets the Mean Ecliptic Longitude (MEL) based on the Mean Equator and Ecliptic
     * of a certain date. The return value is in degrees.
     *
     * @param T The centiurial t (JC) value associated with the date.
     * @return The Mean Ecliptic Longitude of a certain date in degrees.
     */
    public static double getSolarMELT(double T) {
        // The result is in degrees, wrapped to 0..360. At T = 0 it is 280.46645.
        double longitude = 280.46645 + 36000.76983 * T + 0.0003032 * T * T;
        return MathExt.putIn360Deg(longitude);
    }

    /**
     * Gets the Mean Ecliptic Longitude (MEL) based on the Mean Equator and Ecliptic
     * of a certain date. The return value is in degrees.
     *
     * @param date The date for which to perform the calculation.
     * @return The Mean Ecliptic Longitude of a certain date in degrees.
     */
    public static double getSolarMEL(Calendar date) {
        double T = DateTime.getTFromUT(date);
        return getSolarMELT(T);
    }

    //endregion

    //region Mean anomaly (M), Eccentricity (e), etc.

    /**
     * Calculates the eccentricity of the Earth's orbit based on the date.
     *
     * @param T The centiurial T.
     * @return The eccentricity of the Earth's orbit at a particular epoch.
     * @see Sun#getSunEarthEcc(Calendar)
     */
    public static double getSunEarthEccT(double T) {
        // The result is neither wrapped nor clamped. At T = 0 it is 0.016708617, and it shrinks
        // slowly as T grows.
        double ecc = 0.016708617 - 0.000042037 * T - 0.0000001236 * T * T;
        return ecc;
    }

    /**
     * Calculates the eccentricity of the Earth's orbit based on the date.
     *
     * @param date The epoch for which to perform the calculation.
     * @return The eccentricity of the Earth's orbit at a particular epoch.
     * @see Sun#getSunEarthEccT(double)
     */
    public static double getSunEarthEcc(Calendar date) {
        double T = DateTime.getTFromUT(date);
        return getSunEarthEccT(T);
    }

    /**
     * Gets the sun's mean anomaly (M) based on T, the number of Julian
     * centuries.
     */
    public static double getSunMeanAnomalyT(double T) {
        // The result is in degrees, wrapped to 0..360. At T = 0 it is 357.5291.
        double ma = 357.5291 + 35999.0503 * T - 0.0001559 * T * T - 0.00000048 * T * T * T;
        return MathExt.putIn360Deg(ma);
    }

    /**
     * Gets the sun's mean anomaly (M) for a particular date.
     *
     * @return The sun's mean anomaly (M) in degrees.
     */
    public static double getSunMeanAnomaly(Calendar date) {
        double T = DateTime.getTFromUT(date);
        return getSunMeanAnomalyT(T);
    }

    //endregion

    /**
     * Gets the sun's equation of center (C).
     */
    public static double getSunEquationOfCenter(double T, double meanAnomaly) {
        // meanAnomaly is in degrees as returned by getSunMeanAnomalyT, and C comes out in degrees.
        // At T = 0 its magnitude stays below about 1.935.
        double C = (1.914600 - 0.004817 * T - 0.000014 * T * T) * MathExt.sin(meanAnomaly);
        C += (0.019993 - 0.000101 * T) * MathExt.sin(2 * meanAnomaly);
        C += 0.000290 * MathExt.sin(3 * meanAnomaly);
        return C;
    }

    /**
     * Gets the Sun's true longitude (o, L, l) based on MEL and the equation of
     * center.
     */
    public static double getSunTrueLongitude(double MEL, double center) {
        // The sum is not wrapped and may leave 0..360, so callers must wrap it themselves.
        return MEL + center;
    }

    /**
     * Gets the Sun's true anomaly (f) based the mean anomaly and equation of center.
     */
    public static double getSunTrueAnomaly(double meanAnomaly, double center) {
        // This sum is not wrapped either.
        return (meanAnomaly + center);
    }

    /**
     * Gets the true geocentric ecliptic (J2000) position of the Sun relative to an
     * epoch.
     *
     * @param T The centiurial T.
     */
    public static EclipticCoordinate getTrueEclSunPosT(double T) {
        // Calculate the mean elements that are needed
        double MEL = getSolarMELT(T);
        double meanAnomaly = getSunMeanAnomalyT(T);
        double C = getSunEquationOfCenter(T, meanAnomaly);

        // Form the ecliptic position coordinate
        EclipticCoordinate eclCoord = new EclipticCoordinate();
        // MEL + C can pass 360 or drop below 0, which is why the next line wraps it.
        eclCoord.longitude = MEL + C;
        eclCoord.longitude = MathExt.putIn360Deg(eclCoord.longitude);
        eclCoord.latitude = 0.0; // We assume that the Sun's true latitude is 0.
        return eclCoord;
    }

    /**
     * Gets the true geocentric ecliptic (J2000) position of the Sun relative to an
     * epoch.
     *
     * @param date The epoch for which to make the calculation.
     */
    public static EclipticCoordinate getTrueEclSunPos(Calendar date) {
        double T = DateTime.getTFromUT(date);
        return getTrueEclSunPosT(T);
    }

    /**
     * Gets the apparent geocentric, equinox of epoch position of the Sun relative
     * to an epoch.
     *
     * @param date The epoch for which to get the position of the Sun.
     * @return The position of the Sun.
     */
    public static EquatorialCoordinate getApparentSunPos(Calendar date) {
        double T = DateTime.getTFromUT(date);
        double obliquity = Earth.getEclipticObliquityT(T);

        // The position of sun adjusted for nutation
        NutationDeltas nutationDeltas = Earth.getNutationT(T);
        // getTrueEclSunPosT builds a new object each call, so changing its longitude here affects
        // nothing else.
        EclipticCoordinate sunPos = getTrueEclSunPosT(T);
        // Add the longitudinal nutation amount to the sun's position
        sunPos.longitude += nutationDeltas.longitude;
        // Adding nutation can cross 0 or 360 again, so the longitude is wrapped once more.
        sunPos.longitude = MathExt.putIn360Deg(sunPos.longitude);

        // The true obliquity is the mean obliquity plus the nutation in obliquity. The two are
        // added as they are, so they must share a unit.
        return Coordinate.convertEclToEqu((obliquity + nutationDeltas.obliquity), sunPos);
    }

    public static double getSunDistance(Calendar date) {
        // Calculate the mean elements
        double T = DateTime.getTFromUT(date);
        double MEL = getSolarMELT(T);
        double meanAnomaly = getSunMeanAnomalyT(T);
        double C = getSunEquationOfCenter(T, meanAnomaly);
        double trueAnomaly = meanAnomaly + C;

        double ecc = getSunEarthEccT(T);

        // This is the radius vector a(1 − e²)/(1 + e cos v) with a = 1.000001018. With e = 0.0167
        // and v = 0 it gives about 0.9833. Cosine is periodic, so trueAnomaly needs no wrap.
        double distance = 1.000001018 * (1 - ecc * ecc) / (1 + MathExt.cos(trueAnomaly) * ecc);
        return distance;
    }

    public static double getSunAngDiam(Calendar date) {
        double distance = getSunDistance(date);
        // The diameter scales as 1/distance. At distance 0.9833 it is about 1.017 times the
        // constant.
        double angDiam = Constant.SOLAR_ANGULARDIAMETER / distance;
        return angDiam;
    }

    /**
     * Calculates the solar elongation of an object.
     *
     * @param date  The current time in UT.
     * @param epoch The epoch of the object's coordinates.
     * @param PRA The object's right ascension at the epoch, in hours.
     * @param PDecl The object's declination at the epoch, in degrees.
     * @return The angular distance of the object from the Sun at date, in degrees.
     */
    public static double getSolarElong(Calendar date, Calendar epoch, double PRA, double PDecl) {
        // Precess the position from epoch to date (Meeus chapter 21), angles in arcseconds
        double T = DateTime.getTFromUT(epoch);
        double t = DateTime.getTFromUT(date) - T;
        double rate = 2306.2181 + 1.39656 * T - 0.000139 * T * T;
        double zeta = (rate * t + (0.30188 - 0.000344 * T) * t * t + 0.017998 * t * t * t) / 3600.0;
        double z = (rate * t + (1.09468 + 0.000066 * T) * t * t + 0.018203 * t * t * t) / 3600.0;
        double theta = ((2004.3109 - 0.85330 * T - 0.000217 * T * T) * t - (0.42665 + 0.000217 * T) * t * t
                - 0.041833 * t * t * t) / 3600.0;

        double ra = PRA * 15.0 + zeta;
        double A = MathExt.cos(PDecl) * MathExt.sin(ra);
        double B = MathExt.cos(theta) * MathExt.cos(PDecl) * MathExt.cos(ra) - MathExt.sin(theta) * MathExt.sin(PDecl);
        double C = MathExt.sin(theta) * MathExt.cos(PDecl) * MathExt.cos(ra) + MathExt.cos(theta) * MathExt.sin(PDecl);
        double raDate = (MathExt.radToDeg(Math.atan2(A, B)) + z) / 15.0;

        EquatorialCoordinate sunPos = getApparentSunPos(date);
        return General.getAngularSeparation(raDate, MathExt.asin(C), sunPos.rightAscension, sunPos.declination);
    }

    //region Carrington Rotation Number

    /**
     * Gets the Carrington Rotation Number (CRN) that is associated with
     * a particular date.
     *
     * @param date The date for which to calculate the CRN.
     * @return The CRN associated with the date.
     */
    public static int getCRN(Calendar date) {
        // Calculate the CRN
        double CRN = 1690 + (DateTime.getJulianDay(date) - 2444235.34) / 27.2753;

        // Return as integer
        return (int) Math.floor(CRN);
    }

    //endregion
}
