/*
 * Finds where a near-Earth object appears in the sky from its orbital elements. Time since
 * perihelion gives the mean anomaly. Newton's method solves Kepler's equation for the eccentric
 * anomaly, which yields the true anomaly and the orbit radius. With node, perihelion and
 * inclination these give heliocentric rectangular coordinates, from which Earth's vector, built
 * from Planets data, is subtracted. The result becomes ecliptic and then equatorial coordinates.
 * Rise, transit and set sample three consecutive days for General. Magnitude combines the Earth
 * and Sun distances. All methods are static, angles are in degrees and periods are in days.
 */
package com.braretec.uranialib;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class NEA {

    /**
     * Plain sum with no wrapping, so 350 plus 30 returns 380.
     */
    public static double getMeanLongitude(double meanAnomaly, double perihelionLong)
    {
        //  L = mean anomaly + perihelion longitude
        // i.e. L = meanAnomaly + perihelion

        return meanAnomaly + perihelionLong;
    }

    public static double getMeanAnomaly(Calendar date, Calendar perihelionDate, double orbitalPeriod)
    {
        // mean anomaly = 360(date - perihelion)
        // (period in days * 86400 * 1000)

        double time = date.getTimeInMillis();
        double perihelionMilli = perihelionDate.getTimeInMillis();

        // Elapsed milliseconds over the period in milliseconds, scaled to degrees. Ten days after
        // perihelion with a 365.25-day period gives about 9.856. The value is not reduced to
        // 0..360 and is negative before perihelion.
        var meanAnomaly = (360.0 * (time - perihelionMilli)/(86400.0 *  orbitalPeriod * 1000.0));

        return meanAnomaly;
    }

    public static Calendar getPerihelionDate(Calendar meanAnomalyEpoch, double meanAnomaly, double orbitalPeriod)
    {

        // rearrange earlier formula to get perihelion date
        // Perihelion(ms) = epoch - (meanAnomaly * period * 86400 * 1000)/360

        double time = meanAnomalyEpoch.getTimeInMillis();

        // Inverse of getMeanAnomaly. A mean anomaly of 90 with a 400-day period puts perihelion
        // 100 days before the epoch.
        var perihelionMilli = time - (meanAnomaly * orbitalPeriod * 86400.0 * 1000.0)/360.0;

        // Only the instant is set on this calendar; its zone and locale are the JVM defaults.
        var perihelionDate = new GregorianCalendar();

        perihelionDate.setTimeInMillis(Math.round(perihelionMilli));

        return perihelionDate;
    }

    public static double getEccentricAnomaly(Calendar date, Calendar perihelionDate, double orbitalPeriod, double eccentricity)
    {
        // get mean anomaly and convert to radians

        var meanAnomaly = MathExt.degToRad(NEA.getMeanAnomaly(date, perihelionDate, orbitalPeriod));

        // Solve M = E - esinE for E (M = meanAnomaly, E = eccentric anomaly)
        // as it cannot be solved directly, difference iteration is used.

        var maxIterations = 200;
        var i = 0;
        // The tolerance of 1e-30 is far finer than double spacing near one radian. In practice the
        // loop ends when F is exactly zero or after 200 steps, and E is returned either way with
        // no sign of non-convergence.
        double delta = Math.pow(10, -30);

        double E, F;

        // guess value for E

        if (eccentricity < 0.8)
        {
            E = meanAnomaly;
        }
        else
        {
            // For high eccentricity the start is pi plus the whole turns contained in M. M=7 rad
            // has one whole turn, so E starts at 3pi, about 9.42.
            E = Math.PI + MathExt.TwoPi * Math.floor(meanAnomaly / MathExt.TwoPi);
        }

        // F is the residual of Kepler's equation, and each loop pass takes a Newton step E -= F/(1
        // - e cos E). For e=0.5, M=1 rad: F0 is about -0.421 and the slope about 0.730, so E1 is
        // about 1.577 with residual about 0.077.
        F = E - eccentricity*Math.sin(E) - meanAnomaly;

        // check for result
        while ((Math.abs(F) > delta) && (i < maxIterations))
        {
            // make new guess
            E -= F/(1.0 - eccentricity*Math.cos(E));

            // calculate new value
            F = E - eccentricity*Math.sin(E) - meanAnomaly;
            i++;
        }

        // convert back to degrees
        return MathExt.radToDeg(E);
    }

    /**
     * Same Newton solution as the date overload, but the mean anomaly arrives in degrees and is
     * converted in place. The Earth calculations below use this form.
     */
    public static double getEccentricAnomaly(double eccentricity, double meanAnomaly)
    {
        // solve M = E - esinE for E (M = meanAnomaly, E = eccentric anomaly)
        // as it cannot be solved directly, difference iteration is used

        // exit value
        var maxIterations = 200;

        // loop counter
        var i = 0;

        // difference value
        double delta = Math.pow(10, -30);

        // convert to radians

        meanAnomaly = MathExt.degToRad(meanAnomaly);
        double E, F;

        // guess value for E

        if (eccentricity < 0.8)
        {
            E = meanAnomaly;
        }
        else
        {
            E = Math.PI + MathExt.TwoPi * Math.floor(meanAnomaly / MathExt.TwoPi);
        }

        F = E - eccentricity*Math.sin(E) - meanAnomaly;

        // check for result
        while ((Math.abs(F) > delta) && (i < maxIterations))
        {
            // make new guess

            E -= F/(1.0 - eccentricity*Math.cos(E));

            // calculate new value

            F = E - eccentricity*Math.sin(E) - meanAnomaly;
            i++;
        }

        // convert back to degrees

        return MathExt.radToDeg(E);
    }

    /**
     * Half-angle form of the true anomaly. The eccentricity must stay below 1 for the ratio and
     * the square root. Because atan gives -90..90, the doubled result lies in -180..180.
     */
    public static double getTrueAnomaly(double eccentricity, double eccentricAnomaly)
    {
        // equation: tan(trueAnomaly/2) = sqrt[(1 + e)/(1 - e)] . tan(eccentricAnomaly/2)

        var eccentricityRatio = (1.0 + eccentricity)/(1.0 - eccentricity);
        var factor = Math.sqrt(eccentricityRatio);
        var tanHalfE = MathExt.tan(eccentricAnomaly/2);

        // Example e=0.5, E=90: tan 45=1 and the factor is sqrt(3), so atan(1.732)=60 and the true
        // anomaly is 120. With e=0 the true anomaly equals E.
        var tanHalfV = factor*tanHalfE;
        var trueAnomaly = 2.0 * MathExt.atan(tanHalfV);

        return trueAnomaly;
    }

    /**
     * Same formula as above, but the eccentric anomaly is first derived from the dates.
     */
    public static double getTrueAnomaly(Calendar date, Calendar perihelionDate, double orbitalPeriod, double eccentricity)
    {
        // equation: tan(trueAnomaly/2) = sqrt[(1 + e)/(1 - e)] . tan(eccentricAnomaly/2)

        var eccAnomaly = NEA.getEccentricAnomaly(date, perihelionDate, orbitalPeriod, eccentricity);

        var eccentricityRatio = (1.0 + eccentricity)/(1.0 - eccentricity);
        var factor = Math.sqrt(eccentricityRatio);
        var tanHalfE = MathExt.tan(eccAnomaly/2);

        var tanHalfV = factor*tanHalfE;
        var trueAnomaly = 2.0 * MathExt.atan(tanHalfV);
        return trueAnomaly;
    }

    public static double getOrbitRadius(Calendar date, Calendar perihelionDate, double orbitalPeriod, double eccentricity, double semiMajorAxis)
    {
        // Equation: R = a[(1 - e*e)/(1 + e.cos (trueAnomaly)]

        double a = 1.0 - eccentricity*eccentricity;
        // Example semiMajorAxis=2, e=0.5, true anomaly 0: 2*0.75/1.5=1, the perihelion distance.
        // The radius takes the same length unit as semiMajorAxis.
        double b = 1.0 + MathExt.cos(NEA.getTrueAnomaly(date, perihelionDate, orbitalPeriod, eccentricity))*eccentricity;

        var radius = semiMajorAxis *(a/b);
        return radius;
    }

    public static EclipticCoordinate getEclipticPosition(Calendar date, Calendar perihelionDate, double orbitalPeriod,
                                                         double eccentricity, double semiMajorAxis,
                                                         double ascendingNode, double perihelionLongitude,
                                                         double inclination)
    {

        // get NEO position first as degrees required

        var radiusComet = NEA.getOrbitRadius(date, perihelionDate, orbitalPeriod, eccentricity, semiMajorAxis);

        // getOrbitRadius and this call each solve Kepler's equation again for the same date.
        var trueAnomalyComet = NEA.getTrueAnomaly(date, perihelionDate, orbitalPeriod, eccentricity);

        // get Earth position

        var ascendingNodeEarth = 0.0;
        // Earth's elements are fixed here. With node and inclination zero, the Earth formulas
        // below reduce to x=r cos(p+v), y=r sin(p+v), z=0.
        var perihelionEarth = 102.93768193;
        var eccentricityEarth = 0.01671022;
        var inclinationEarth = 0.0;

        // get Earth position

        var meanAnomalyEarth = Planets.getMeanAnomalyWithDate(date, PlanetEnum.Earth);

        // Planets supplies Earth's mean anomaly in degrees, which passes through the degree-based
        // solver and then the half-angle formula.
        var trueAnomalyEarth = NEA.getTrueAnomaly(eccentricityEarth, NEA.getEccentricAnomaly(eccentricityEarth, meanAnomalyEarth));

        // Only the radius of this position is read; Earth's direction comes from trueAnomalyEarth.
        var earthPos = Planets.getHeliocentricPos(date, PlanetEnum.Earth);

        // calculations (comet)

        var xComet = radiusComet*(MathExt.cos(ascendingNode) * MathExt.cos(perihelionLongitude + trueAnomalyComet) -
                MathExt.sin(ascendingNode) * MathExt.sin(perihelionLongitude + trueAnomalyComet) * MathExt.cos(inclination));

        // perihelionLongitude enters as the angle from the ascending node, added to the true
        // anomaly inside the node and inclination rotation.
        var yComet = radiusComet*(MathExt.sin(ascendingNode) * MathExt.cos(perihelionLongitude + trueAnomalyComet) +
                MathExt.cos(ascendingNode) * MathExt.sin(perihelionLongitude + trueAnomalyComet) * MathExt.cos(inclination));

        var zComet = radiusComet*(MathExt.sin(perihelionLongitude + trueAnomalyComet) * MathExt.sin(inclination));

        // calculations (earth)

        var xEarth = earthPos.radius*(MathExt.cos(ascendingNodeEarth) * MathExt.cos(perihelionEarth + trueAnomalyEarth) -
                MathExt.sin(ascendingNodeEarth) * MathExt.sin(perihelionEarth + trueAnomalyEarth) * MathExt.cos(inclinationEarth));

        var yEarth = earthPos.radius*(MathExt.sin(ascendingNodeEarth) * MathExt.cos(perihelionEarth + trueAnomalyEarth) +
                MathExt.cos(ascendingNodeEarth) * MathExt.sin(perihelionEarth + trueAnomalyEarth) * MathExt.cos(inclinationEarth));

        var zEarth = earthPos.radius*(MathExt.sin(perihelionEarth + trueAnomalyEarth) * MathExt.sin(inclinationEarth));


        // geocentric calculations

        xComet -= xEarth;
        // Removing Earth's vector from the object's turns heliocentric coordinates into
        // Earth-centred ones on the same ecliptic axes.
        yComet -= yEarth;
        zComet -= zEarth;

        // get geocentric coordinate of comet

        var eclPos =  new EclipticCoordinate();
        eclPos.longitude = MathExt.atan(yComet/ xComet);

        // Example x=-1, y=1: atan(-1)=-45 and the quadrant fix makes it 135. For x=1, y=-1 the
        // value stays -45 and putIn360Deg makes it 315.
        eclPos.longitude = MathExt.tanQuadrant(xComet, yComet, eclPos.longitude);

        eclPos.longitude = MathExt.putIn360Deg(eclPos.longitude);

        eclPos.latitude = MathExt.atan(zComet / Math.sqrt(xComet * xComet + yComet * yComet));


        // The first argument is a square root and never negative, so tanQuadrant leaves the
        // latitude in atan's -90..90 range.
        eclPos.latitude = MathExt.tanQuadrant(Math.sqrt(xComet * xComet + yComet * yComet), zComet, eclPos.latitude);
        eclPos.latitude = MathExt.putInPlusMinus180Deg(eclPos.latitude);

        return eclPos;
    }

    // get apparent equatorial position of Near Earth object

    public static EquatorialCoordinate getApparentEquPos(Calendar date, Calendar perihelionDate, double orbitalPeriod,
                                                         double eccentricity, double semiMajorAxis,
                                                         double ascendingNode, double perihelionLongitude,
                                                         double inclination)
    {
        //// get obliquity of ecliptic and nutation
        var T = DateTime.getTFromUT(date);

        // The true obliquity is this mean value plus the nutation obliquity term. The longitude
        // term of nutationDeltas is not used.
        var oblique = Earth.getEclipticObliquityT(T);
        NutationDeltas nutationDeltas = Earth.getNutationT(T);

        // get ecliptic position
        var eclCoord = NEA.getEclipticPosition(date, perihelionDate, orbitalPeriod, eccentricity,
                                      semiMajorAxis, ascendingNode, perihelionLongitude, inclination);

        return Coordinate.convertEclToEqu(nutationDeltas.obliquity + oblique, eclCoord);
    }

    /**
     * Repeats the vector calculation of getEclipticPosition, so a change to either copy must be
     * mirrored. The distance is in the length unit of semiMajorAxis and Earth's radius.
     */
    public static double getDistanceToEarth(Calendar date, Calendar perihelionDate, double orbitalPeriod, double eccentricity, double semiMajorAxis,
                                            double ascendingNode, double perihelionLongitude, double inclination)
    {
        // equation: Δ = sqrt(X² + Y² + Z²)

        // calculate value of near Earth object first

        var radiusComet = NEA.getOrbitRadius(date, perihelionDate, orbitalPeriod, eccentricity, semiMajorAxis);

        var trueAnomalyComet = NEA.getTrueAnomaly(date, perihelionDate, orbitalPeriod, eccentricity);

        // get Earth position

        var ascendingNodeEarth = 0.0;
        var perihelionEarth = 102.93768193;
        var eccentricityEarth = 0.01671022;
        var inclinationEarth = 0.0;

        // get Earth position

        var meanAnomalyEarth = Planets.getMeanAnomalyWithDate(date, PlanetEnum.Earth);
        var trueAnomalyEarth = NEA.getTrueAnomaly(eccentricityEarth, NEA.getEccentricAnomaly(eccentricityEarth, meanAnomalyEarth));
        var earthPos = Planets.getHeliocentricPos(date, PlanetEnum.Earth);

        // calculations (comet)

        var xComet = radiusComet*(MathExt.cos(ascendingNode) * MathExt.cos(perihelionLongitude + trueAnomalyComet) -
                MathExt.sin(ascendingNode) * MathExt.sin(perihelionLongitude + trueAnomalyComet) * MathExt.cos(inclination));

        var yComet = radiusComet*(MathExt.sin(ascendingNode) * MathExt.cos(perihelionLongitude + trueAnomalyComet) +
                MathExt.cos(ascendingNode) * MathExt.sin(perihelionLongitude + trueAnomalyComet) * MathExt.cos(inclination));

        var zComet = radiusComet*(MathExt.sin(perihelionLongitude + trueAnomalyComet) * MathExt.sin(inclination));

        // calculations (earth)

        var xEarth = earthPos.radius*(MathExt.cos(ascendingNodeEarth) * MathExt.cos(perihelionEarth + trueAnomalyEarth) -
                MathExt.sin(ascendingNodeEarth) * MathExt.sin(perihelionEarth + trueAnomalyEarth) * MathExt.cos(inclinationEarth));

        var yEarth = earthPos.radius*(MathExt.sin(ascendingNodeEarth) * MathExt.cos(perihelionEarth + trueAnomalyEarth) +
                MathExt.cos(ascendingNodeEarth) * MathExt.sin(perihelionEarth + trueAnomalyEarth) * MathExt.cos(inclinationEarth));

        var zEarth = earthPos.radius*(MathExt.sin(perihelionEarth + trueAnomalyEarth) * MathExt.sin(inclinationEarth));

        xComet -= xEarth;
        yComet -= yEarth;
        zComet -= zEarth;

        // return distance to Earth (Δ)

        var distance = Math.sqrt(xComet*xComet + yComet*yComet + zComet*zComet);
        return distance;
    }

    /**
     * Positions are computed for the day before, of and after the date part of UT.
     */
    public static String getRise(Calendar UT, double timezone, double EarthLongitude, double EarthLatitude,
                                 Calendar perihelionDate, double orbitalPeriod, double eccentricity, double semiMajorAxis,
                                 double ascendingNode, double perihelionLongitude, double inclination)
    {
        EquatorialCoordinate equCoord1, equCoord2, equCoord3;
        // today is moved in place, first back one day and then forward two, so the order of the
        // calls matters. The date for General is taken again from UT because today has moved.
        Calendar today;

        // set calendar variable
        today = DateTime.getDatePart(UT);

        // calculate todays apparent right ascension and declination of Near Earth object
        equCoord2 = NEA.getApparentEquPos(today, perihelionDate, orbitalPeriod, eccentricity, semiMajorAxis,
                ascendingNode, perihelionLongitude, inclination);

        // calculate yesterdays apparent RA and dec
        today.add(Calendar.DAY_OF_YEAR, -1);
        equCoord1 = NEA.getApparentEquPos(today, perihelionDate, orbitalPeriod, eccentricity, semiMajorAxis,
                ascendingNode, perihelionLongitude, inclination);

        // calculate tomorrows apparent RA and dec
        today.add(Calendar.DAY_OF_YEAR, 2);
        equCoord3 = NEA.getApparentEquPos(today, perihelionDate, orbitalPeriod, eccentricity, semiMajorAxis,
                ascendingNode, perihelionLongitude, inclination);

        // getSet passes the same altitude threshold, so rise and set use one horizon.
        double standardAltitude = -0.5667;
        return General.calcRising(DateTime.getDatePart(UT), timezone, EarthLongitude, EarthLatitude, equCoord1, equCoord2, equCoord3,
                standardAltitude);
    }

    /**
     * Same three-day sampling as getRise; no standard altitude is passed.
     */
    public static String getTransit(Calendar UT, double timezone, double EarthLongitude, double EarthLatitude,
                                    Calendar perihelionDate, double orbitalPeriod, double eccentricity, double semiMajorAxis,
                                    double ascendingNode, double perihelionLongitude, double inclination)
    {
        EquatorialCoordinate equCoord1, equCoord2, equCoord3;
        Calendar today;

        // set calendar variable

        today = DateTime.getDatePart(UT);

        // calculate todays apparent right ascension and declination

        equCoord2 = NEA.getApparentEquPos(today, perihelionDate, orbitalPeriod, eccentricity, semiMajorAxis,
                ascendingNode, perihelionLongitude, inclination);

        // calculate yesterdays apparent RA and dec

        today.add(Calendar.DAY_OF_YEAR, -1);
        equCoord1 = NEA.getApparentEquPos(today, perihelionDate, orbitalPeriod, eccentricity, semiMajorAxis,
                ascendingNode, perihelionLongitude, inclination);

        // calculate tomorrows apparent RA and dec

        today.add(Calendar.DAY_OF_YEAR, 2);
        equCoord3 = NEA.getApparentEquPos(today, perihelionDate, orbitalPeriod, eccentricity, semiMajorAxis,
                ascendingNode, perihelionLongitude, inclination);

        // The returned string is formatted entirely by General.calcTransit.
        return General.calcTransit(DateTime.getDatePart(UT), timezone, EarthLongitude, EarthLatitude, equCoord1, equCoord2, equCoord3);
    }

    public static String getSet(Calendar UT, double timezone, double EarthLongitude, double EarthLatitude,
                                Calendar perihelionDate, double orbitalPeriod, double eccentricity, double semiMajorAxis,
                                double ascendingNode, double perihelionLongitude, double inclination)
    {
        EquatorialCoordinate equCoord1, equCoord2, equCoord3;
        Calendar today;

        // set calendar variable

        today = DateTime.getDatePart(UT);

        // calculate todays apparent right ascension and declination

        equCoord2 = NEA.getApparentEquPos(today, perihelionDate, orbitalPeriod, eccentricity, semiMajorAxis,
                ascendingNode, perihelionLongitude, inclination);

        // calculate yesterdays apparent RA and dec

        today.add(Calendar.DAY_OF_YEAR, -1);
        equCoord1 = NEA.getApparentEquPos(today, perihelionDate, orbitalPeriod, eccentricity, semiMajorAxis,
                ascendingNode, perihelionLongitude, inclination);

        // calculate tomorrows apparent RA and dec

        today.add(Calendar.DAY_OF_YEAR, 2);
        equCoord3 = NEA.getApparentEquPos(today, perihelionDate, orbitalPeriod, eccentricity, semiMajorAxis,
                ascendingNode, perihelionLongitude, inclination);

        double standardAltitude = -0.5667;
        // Mirror of getRise with calcSetting; the same three samples are needed for General to
        // interpolate across the day.
        return General.calcSetting(DateTime.getDatePart(UT), timezone, EarthLongitude, EarthLatitude, equCoord1, equCoord2, equCoord3,
                standardAltitude);
    }

    public static double getApparentMagnitude(Calendar date, Calendar perihelionDate, double orbitalPeriod,
                                                    double eccentricity, double semiMajorAxis,
                                                    double ascendingNode, double perihelionLongitude,
                                                    double inclination, double absoluteMagnitude, double slopeParameter)
    {
        var distanceToEarth = NEA.getDistanceToEarth(date, perihelionDate, orbitalPeriod, eccentricity, semiMajorAxis,
                ascendingNode, perihelionLongitude, inclination);

        var distanceToSun = NEA.getOrbitRadius(date, perihelionDate, orbitalPeriod, eccentricity, semiMajorAxis);

        // Vt = 5log(Δ) + Vo + 2.5(n)log(r);

        double mag = 5.0 * MathExt.log10(distanceToEarth) + absoluteMagnitude + 2.5 * slopeParameter * MathExt.log10(distanceToSun);
        return mag;
    }
}
