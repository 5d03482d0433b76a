package com.braretec.uranialib;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 *
 * Asteroid and comet calculations based upon Jean Meeus's book
 * "Astronomical Algorithms".<p>
 *
 * This class expects all times and dates to be passed as a Gregorian calendar
 * date object in UT i.e. Universal Time or the same as GMT with no need for
 * Daylight Saving.<p>
 *
 * This class expects all angles to be passed in decimal degrees and returns
 * angles in decimal degres unless otherwise stated.
 *
 */

public class MinorPlanets {

    /**
     * Returns the mean longitude of an asteroid/comet.
     * @param meanAnomaly The 'mean anomaly' angle
     * @param perihelionLong The argument to the perihelion (degrees)
     * @return The mean longitude (degrees)
     */
    public static double
    getMeanLongitude (double meanAnomaly, double perihelionLong)
    {
        // The sum is not reduced into 0..360: M = 350 with 20 gives 370.
        return (meanAnomaly + perihelionLong);
    } // getMeanLongitude

    /**
     * Calculates the perihelion date for asteroids and comets
     * @param meanAnomalyEpoch the time at which the element epoch is with
     * regards to the mean anomaly
     * @param meanAnomaly the mean anomaly for the epoch
     * @param orbitalPeriod the asteroid/comet's periodic time in days
     * @return a Calendar object of the perihelion date
     */
    public static Calendar
    getPerihelionDate (Calendar meanAnomalyEpoch, double meanAnomaly,
            double orbitalPeriod)
    {
        // First find the time in milliseconds
        double time = meanAnomalyEpoch.getTimeInMillis ();
        // Steps back M/360 of a period from the epoch: M = 90 puts perihelion a quarter period
        // earlier. It uses the same day-length factor as getMeanAnomaly, so feeding the result
        // back there returns M up to rounding.
        double perihelionMilli;
        // Subtract the time elapsed since perihelion (milliseconds)
        perihelionMilli = time
                - (meanAnomaly * orbitalPeriod * 86400.0 * 1000.0 / 360.0);
        // Return a Calendar object
        Calendar perihelionDate = new GregorianCalendar ();
        // setTimeInMillis takes a long, so the instant is rounded to the nearest millisecond. The
        // calendar's default zone changes only how its fields read, not the instant.
        perihelionDate.setTimeInMillis(Math.round(perihelionMilli));
        // A new Calendar is returned. meanAnomalyEpoch is only read.
        return (perihelionDate);
    }  // getPerihelionDate

    /**
     * Calculates the mean anomaly (M) for asteroids and comets.
     * @param date calendar object defining date/time for the mean anomaly calcs
     * @param perihelionDate Calendar object defining date/time of perihelion
     * @param orbitalPeriod the periodic time of the asteroid/comet's orbit in days
     * @return the mean anomaly (degrees)
     */

    public static double
    getMeanAnomaly (Calendar date, Calendar perihelionDate,
            double orbitalPeriod)
    {
        // Both values are absolute milliseconds, so the calendars' time zones do not affect the
        // difference.
        double time = date.getTimeInMillis ();
        double perihelionMilli = perihelionDate.getTimeInMillis ();
        // M grows linearly with the time since perihelion and is never reduced. It is negative
        // before perihelion, exceeds 360 after more than one period, and equals 180 half a period
        // after perihelion. The day-length factor must match the one in getPerihelionDate so that
        // the two methods invert each other.
        double meanAnomaly = (360.0 * (time - perihelionMilli))
                        / (86400.0 * orbitalPeriod * 1000.0);
        return (meanAnomaly);
    } // getMeanAnomaly

    /**
     * Calculates the eccentric anomaly (E) for asteroids and comets.<p>
     *
     * This method uses the Newton-Raphson method for iteratively solving
     * Kepler's equation, ensuring very high accuracy.
     *
     * If the eccentricity is &lt; 0.8 the iteration begins from M, otherwise
     * it begins half a turn into the revolution that M falls in.
     *
     * See Meeus for more details on solving Kepler's equation.
     * @param date a calendar object giving the date/time at which the
     * calculations are to be made
     * @param perihelionDate The perihelion date for the calculations, as a
     * calendar object.
     * @param orbitalPeriod the orbital period for the asteroid/comet in days
     * @param eccentricity the orbital eccentricity
     * @return the eccentric anomaly in degrees
     */
    public static double
    getEccentricAnomaly (Calendar date, Calendar perihelionDate,
            double orbitalPeriod, double eccentricity)
    {
        // The cap is what guarantees the loop ends. delta = 1e-30 is far below double resolution
        // for angles near one radian (spacing about 2.2e-16), so the loop normally stops when the
        // residual rounds to exactly 0 or after 200 steps.
        int MAX_ITER = 200;
        // Define convergence limit
        double delta = Math.pow(10.0, -30.0);

        // Calculate the mean anomaly and convert to radians
        double meanAnomaly = MinorPlanets.getMeanAnomaly
                (date, perihelionDate, orbitalPeriod);
        // Kepler's equation E - e sin E = M only holds with E and M in radians, since e sin E is a
        // pure number. The result is converted back to degrees on return.
        meanAnomaly = MathExt.degToRad (meanAnomaly);

        int iters = 0;
        double eccAnom;

        // Note the check for eccentricity and ensuring low values
        // begin iteration from M (mean anomaly)
        if (eccentricity < 0.8)
            eccAnom  = meanAnomaly;
        else
            eccAnom = Math.PI + MathExt.TwoPi * Math.floor(meanAnomaly / MathExt.TwoPi);
        // define x=f(x)
        double x = eccAnom - (eccentricity * Math.sin(eccAnom)) - meanAnomaly;
        // f(E) = E - e sin E - M and f'(E) = 1 - e cos E. For e < 1 the derivative cannot be zero,
        // so the Newton step never divides by zero.
        double derivative;

        // Convergence check
        while (Math.abs (x) > delta && iters < MAX_ITER)
        {
            // get f'(x)
            derivative = 1.0 - (eccentricity * Math.cos (eccAnom));

            // next approximation of eccentric anomaly
            eccAnom = eccAnom - (x/derivative);
            // calculate x
            x = eccAnom - (eccentricity * Math.sin (eccAnom)) - meanAnomaly;
            // Together with MAX_ITER, this counter bounds the loop.
            iters++;
        } // while loop
        // convert to degrees and return
        return (MathExt.radToDeg(eccAnom));
    } // getEccentricAnomaly


    /**
     * Calculates the eccentric anomaly (E) for a supplied value of the mean
     * anomaly assuming an elliptical orbit.<p>
     *
     * This method uses the Newton-Raphson method for iteratively solving
     * Kepler's equation, ensuring very high accuracy.
     *
     * If the eccentricity is &lt; 0.8 the iteration begins from M, otherwise
     * it begins half a turn into the revolution that M falls in.
     *
     * See Meeus for more details on solving Kepler's equation.
     * @param eccentricity the orbital eccentricity
     * @param meanAnomaly the mean anomaly in degrees for the eccentric
     * anomaly calculation to be made
     * @return the eccentric anomaly in degrees
     */
    public static double
    getEccentricAnomaly (double eccentricity, double meanAnomaly)
    {
        // This is the same iteration as the Calendar overload, but M arrives directly in degrees.
        // The two bodies must be kept in step.
        int MAX_ITER = 200;
        // Define convergence limit
        double delta = Math.pow(10.0, -30.0);
        // Convert the mean anomaly to radians
        meanAnomaly = MathExt.degToRad (meanAnomaly);

        // E is not reduced into 0..360, so an M outside that range gives an E outside it too.
        int iters = 0;
        double eccAnom;

        // Note the check for eccentricity and ensuring low values
        // begin iteration from M (mean anomaly)
        if (eccentricity < 0.8)
            eccAnom  = meanAnomaly;
        else
            eccAnom = Math.PI + MathExt.TwoPi * Math.floor(meanAnomaly / MathExt.TwoPi);
        // define x=f(x)
        double x = eccAnom - (eccentricity * Math.sin(eccAnom)) - meanAnomaly;
        double derivative;

        // Convergence check
        while (Math.abs (x) > delta && iters < MAX_ITER)
        {
            // get f'(x)
            derivative = 1.0 - (eccentricity * Math.cos (eccAnom));

            // next approximation of eccentric anomaly
            eccAnom = eccAnom - (x/derivative);
            // calculate x
            x = eccAnom - (eccentricity * Math.sin (eccAnom)) - meanAnomaly;
            iters++;
        } // while loop
        // convert to degrees and return
        return (MathExt.radToDeg(eccAnom));
    } // getEccentricAnomaly

    /**
     * Calculates the true anomaly using the eccentric anomaly
     * @param eccentricity the orbital eccentricity
     * @param eccentricAnomaly the eccentric anomaly (degrees)
     * @return the true anomaly (degrees)
     */

    public static double
    getTrueAnomaly (double eccentricity, double eccentricAnomaly)
    {
        // The half-angle tangent links the eccentric and true anomaly. tan(E/2) repeats every 360
        // degrees of E, so an unreduced E maps to the same orbit point. An eccentricity of 1 divides
        // by zero, and above 1 the square root is NaN.
        double x = Math.sqrt((1.0 + eccentricity) /
            (1.0 - eccentricity)) * MathExt.tan (eccentricAnomaly / 2.0);
        // atan returns a half-range angle. Doubling it covers the whole orbit, with points before
        // perihelion coming out negative rather than near 360.
        double trueAnomaly = 2.0 * MathExt.atan(x);
        return (trueAnomaly);
    }

    /**
     * Calculates the comet's true anomaly using the eccentric anomaly obtained
     * using its other orbital parameters.<p>
     *
     * @see #getTrueAnomaly(double, double)
     * @param date a calendar object containing the date/time for the
     * calculations
     * @param perihelionDate a calendar object with the perihelion date
     * @param orbitalPeriod the orbital period in days
     * @param eccentricity the orbital eccentricity
     * @return The true anomaly, nu -- in degrees
     */
    public static double
    getTrueAnomaly (Calendar date, Calendar perihelionDate,
            double orbitalPeriod, double eccentricity)
    {
        // This is the same formula as the (eccentricity, eccentricAnomaly) overload, with E solved
        // from the dates. A change to one must be made in both.
        double x = Math.sqrt((1.0 + eccentricity) /
            (1.0 - eccentricity)) *
            MathExt.tan (getEccentricAnomaly(date,
                    perihelionDate, orbitalPeriod, eccentricity) / 2.0);
        double trueAnomaly = 2.0 * MathExt.atan(x);
        return (trueAnomaly);
    }

    /**
     * Calculates the comet's true anomaly using the perihelion date and
     * perihelion distance.<p>
     *
     * Unlike the other <code>getTrueAnomaly</code> methods in this class, this
     * method calculates the true anomaly directly from Kepler's equation >>for
     * a parabolic orbit<<, solving W = s^3 + 3s iteratively for s.
     * @param date the date/time for the calculations
     * @param perihelionDate the perihelion date
     * @param perihelionDistance distance to perihelion in AU
     * @return the true anomaly in degrees
     */
        public static double
        getParabolicTrueAnomaly (Calendar date, Calendar perihelionDate,
                double perihelionDistance)
        {
            // define the acceptable error
            double accuracy = 0.00001;
            // obtain the julian date for the date given
            double JD = DateTime.getJulianDay(date);
            // obtain the julian date for perihelion
            double periJD = DateTime.getJulianDay(perihelionDate);
            // Parabolic motion constant divided by q-to-the-one-point-five
            double a = 0.0364911624 / (Math.sqrt(perihelionDistance) * perihelionDistance);

            // Number of days since perihelion (T)
            double D = JD - periJD;
            // W, the right hand side of the equation
            double meanAnomaly = (a * D);

            // s(ub)n a staging post to n+1
            double sn = meanAnomaly / 3.0;
            // Check deviation of subsitution to equation is within tolerance
            double equCheck = (sn * sn * sn) + (3.0 * sn) - meanAnomaly;
            // Newton's method on f(s) = s^3 + 3s - W: s - f/f' simplifies to (2s^3 + W)/(3(s^2 +
            // 1)). f is strictly increasing, so there is one real root, and the loop converges for
            // any W, including the negative W before perihelion. The test is on the residual, not
            // on the change in s. Example: q = 1 AU, 10 days after perihelion, W = 0.36491. The
            // start is s = 0.121637, and one step gives s = 0.121046 with a residual of about
            // 1e-7.
            while (Math.abs (equCheck) > accuracy)
            {
                // get s for the next n
                sn = (((2.0 * sn * sn * sn) + meanAnomaly)/(3.0 * ((sn*sn)+1)));
                // Check deviation of subsitution to equation is within tolerance
                equCheck = ((sn * sn * sn) + (3.0 * sn) - meanAnomaly);
            }

            // This is the true anomaly!
            double trueAnomaly = MathExt.atan(sn) *2;
            // v = 2*atan(s). It is negative before perihelion and is not reduced into 0..360. With
            // s = 0.121046 from the example above, v is about 13.8 degrees.
            return (trueAnomaly);
        }

    /**
     * Calculates the orbit radius vector
     * @param date Time at which you want the radius
     * @param perihelionDate Last date of perihelion
     * @param orbitalPeriod Orbital period in days
     * @param eccentricity Orbital eccentricity
     * @param semiMajorAxis Semi-major axis
     * @return Radius value (same units as the semi-major axis)
     */

    public static double
    getOrbitRadius (Calendar date, Calendar perihelionDate,
            double orbitalPeriod, double eccentricity, double semiMajorAxis)
    {
        // r = a(1 - e^2)/(1 + e cos v). Example: a = 2, e = 0.5. At v = 0 this gives 1.5/1.5 = 1,
        // the perihelion a(1-e), and at v = 180 it gives 1.5/0.5 = 3, the aphelion a(1+e). An
        // eccentricity of 0 gives a for every v.
        double radius = semiMajorAxis *
                (
                        (1.0 - (eccentricity*eccentricity))/
                        (1.0 + MathExt.cos (
                            getTrueAnomaly(date, perihelionDate, orbitalPeriod,
                            eccentricity))*eccentricity
                        )
                );
        return (radius);
    } // getOrbitRadius
    /**
     * Calculates radius vector for a parabolic orbit -- see getParabolicTrueAnomaly
     * for details
     * @param date When you want the radius for
     * @param perihelionDate The perihelion date
     * @param perihelionDistance Distance to perhelion in AU
     * @return the radius vector in AU
     */
        public static double
        getParabolicOrbitRadius (Calendar date, Calendar perihelionDate,
                double perihelionDistance)
        {
            // define the acceptable error
            double accuracy = 0.00001;
            // obtain the julian date for the date given
            double JD = DateTime.getJulianDay(date);
            // obtain the julian date for perihelion
            double periJD = DateTime.getJulianDay(perihelionDate);
            // Parabolic motion constant divided by q-to-the-one-point-five
            double a = 0.0364911624 / (Math.sqrt(perihelionDistance) * perihelionDistance);

            // Number of days since perihelion (T)
            double D = JD - periJD;
            // W, the right hand side of the equation
            double meanAnomaly = a * D;

            // s(ub)n a staging post to n+1
            double sn = meanAnomaly / 3.0;
            // Check deviation of subsitution to equation is within tolerance
            double equCheck = (sn * sn * sn) + (3.0 * sn) - meanAnomaly;
            // This is the same solve as in getParabolicTrueAnomaly. The two must stay identical,
            // or the radius and the angle will describe different points of the orbit.
            while (Math.abs (equCheck) > accuracy)
            {
                // get s for the next n
                sn = (((2.0 * sn * sn * sn) + meanAnomaly)/(3.0 * ((sn*sn)+1)));
                // Check deviation of subsitution to equation is within tolerance
                equCheck = ((sn * sn * sn) + (3.0 * sn) - meanAnomaly);
            }

            // This is the radius vector!
            double radius = perihelionDistance * (1+(sn*sn));
            // r = q(1 + s^2). It equals q at perihelion and grows on either side. With s =
            // 0.121046 and q = 1, r is about 1.0147 AU. This matches getHyperbolicOrbitRadius at e
            // = 1: at s = 1 both give 2q.
            return (radius);
        }

    /**
     * Calculates ecliptic longitude and latitude for a given comet
     * @param date
     * @param perihelionDate
     * @param orbitalPeriod
     * @param eccentricity
     * @param semiMajorAxis
     * @param ascendingNode
     * @param perihelionLongitude
     * @param inclination
     * @return An instance of the <code>EclipticCoordinate</code> class with
     * members <code>longitude</code> and <code>latitude</code>
     */

    public static EclipticCoordinate
    getEclipticPosition (Calendar date, Calendar perihelionDate,
            double orbitalPeriod, double eccentricity, double semiMajorAxis,
            double ascendingNode, double perihelionLongitude, double inclination)
    {
        // First get the radius and true anomaly
        double radiusComet = getOrbitRadius (date, perihelionDate, orbitalPeriod,
                eccentricity, semiMajorAxis);

        // This solves the true anomaly again, independently of the solve inside getOrbitRadius.
        // Both use the same inputs, so they describe the same point.
        double trueAnomalyComet = getTrueAnomaly (date, perihelionDate,
                orbitalPeriod, eccentricity);

        // longitude of ascending node for Earth
        double ascendingNodeEarth = 0.0;
        // perihelion longitude for Earth
        double perihelionEarth = 102.93768193;
        // Earth's eccentricity
        double eccentricityEarth = 0.01671022;
        // Earth's inclination to the ecliptic is zero
        double inclinationEarth = 0.0;

        // Mean anomaly for Earth
        double meanAnomalyEarth = Planets.getMeanAnomalyWithDate(date, PlanetEnum.Earth);
        // Earth's true anomaly
        double trueAnomalyEarth = getTrueAnomaly (eccentricityEarth,
                getEccentricAnomaly (eccentricityEarth, meanAnomalyEarth));
        // Earth's heliocentric position
        HeliocentricPosition earthPos = Planets.getHeliocentricPos(date, PlanetEnum.Earth);

        // Comet's x, y and z positions
        double xComet = radiusComet * (
                MathExt.cos(ascendingNode) *
                MathExt.cos(perihelionLongitude + trueAnomalyComet) -
                MathExt.sin(ascendingNode) *
                MathExt.sin(perihelionLongitude + trueAnomalyComet) *
                MathExt.cos(inclination)
                );
        // Turns the orbit-plane position into heliocentric ecliptic axes. u = perihelionLongitude
        // + v is the angle from the ascending node, rotated by the node longitude and tilted by
        // the inclination. With inclination 0 this reduces to r*cos(node + u), r*sin(node + u), 0.
        double yComet = radiusComet * (
                MathExt.sin(ascendingNode) *
                MathExt.cos(perihelionLongitude + trueAnomalyComet) +
                MathExt.cos(ascendingNode) *
                MathExt.sin(perihelionLongitude + trueAnomalyComet) *
                MathExt.cos(inclination)
                );
        // z is the height above the ecliptic. It is zero when the inclination is 0 or 180, or at a
        // node where sin(u) = 0.
        double zComet = radiusComet * (
                MathExt.sin(perihelionLongitude + trueAnomalyComet) *
                MathExt.sin(inclination)
                );

        // Earth's x, y and z heliocentric positions
        double xEarth = earthPos.radius * (
                MathExt.cos(ascendingNodeEarth) *
                MathExt.cos(perihelionEarth + trueAnomalyEarth) -
                MathExt.sin(ascendingNodeEarth) *
                MathExt.sin(perihelionEarth + trueAnomalyEarth) *
                MathExt.cos(inclinationEarth)
                );

        // With Earth's node and inclination both 0, these reduce to r*cos(102.93768193 + v) and
        // r*sin(102.93768193 + v). Earth's direction comes from the fixed elements above, while
        // its radius comes from Planets.getHeliocentricPos for the same date.
        double yEarth = earthPos.radius * (
                MathExt.sin(ascendingNodeEarth) *
                MathExt.cos(perihelionEarth + trueAnomalyEarth) +
                MathExt.cos(ascendingNodeEarth) *
                MathExt.sin(perihelionEarth + trueAnomalyEarth) *
                MathExt.cos(inclinationEarth)
                );
        // This is always 0 because Earth's inclination is 0.
        double zEarth = earthPos.radius * (
                MathExt.sin(perihelionEarth + trueAnomalyEarth) *
                MathExt.sin(inclinationEarth)
                );

        // Geocentric ecliptic coords
        double xPos = xComet - xEarth;
        // Comet minus Earth gives the vector from Earth to the comet, so the angles below are
        // geocentric.
        double yPos = yComet - yEarth;
        double zPos = zComet - zEarth;

        // Okay, so we have the ecliptic lat and long!!
        EclipticCoordinate eclPos = new EclipticCoordinate();
        // Comet ecliptic longitude (not accurate, may be in wrong quadrant)
        eclPos.longitude = MathExt.atan(yPos/xPos);
        // Use a tan quadrant function to take sign of cosine and sine of given
        // (not accurate) ecliptic longitude into account and correct quadrant
        eclPos.longitude = MathExt.tanQuadrant (xPos, yPos, eclPos.longitude);
        // Brings into 0-360 bounds
        eclPos.longitude = MathExt.putIn360Deg(eclPos.longitude);

        // Comet ecliptic latitude (may be in wrong quadrant due to sign)
        eclPos.latitude = MathExt.atan(zPos/Math.sqrt((xPos*xPos) + (yPos*yPos)));
        // Use tan to check and correct quadrant
        eclPos.latitude = MathExt.tanQuadrant (Math.sqrt ((xPos*xPos)+(yPos*yPos)),
                zPos, eclPos.latitude);
        // Puts it into -180 to +180 bounds
        eclPos.latitude = MathExt.putInPlusMinus180Deg(eclPos.latitude);

        // Longitude is in 0..360 and latitude in -180..180. If xPos is 0, yPos/xPos is an infinity
        // in double arithmetic and no exception is thrown before tanQuadrant runs.
        return (eclPos);
    } // getEclipticPosition

    /**
     * Finds s for the hyperbolic estimations, iterating on a series
     * expansion starting from the parabolic solution.
     * @param date
     * @param perihelionDate
     * @param perihelionDistance
     * @param eccentricity
     * @return s, or -99999.0 if the series fails to converge
     */
    public static double
    getHyperbolicS (Calendar date, Calendar perihelionDate,
                double perihelionDistance, double eccentricity)
    {
        // obtain the julian date for the date given
        double JD = DateTime.getJulianDay(date);
        // obtain the julian date for perihelion
        double periJD = DateTime.getJulianDay(perihelionDate);
        // Number of days since perihelion (T)
        double T = JD - periJD;
        // Gaussian gravitational constant
        double k = 0.01720209895;

        // Q1 = k/(2q) * sqrt((1+e)/q). For e = 1, 3*Q1 equals 0.0364911..., the constant in
        // getParabolicTrueAnomaly. So cn is one third of the parabolic W, and the starting s below
        // is the exact parabolic solution. Example: q = 1, e = 1 gives Q1 of about 0.012164 per
        // day.
        double Q1 = (k/(2.0*perihelionDistance)) * Math.sqrt((1.0+eccentricity)/perihelionDistance);
        // gamma is 0 for e = 1, negative for hyperbolic orbits (e = 1.2 gives about -0.0909) and
        // positive for e < 1. An eccentricity of -1 would divide by zero.
        double gamma = (1.0-eccentricity)/(1.0+eccentricity);
        double cn = Q1*T;

        // get initial s(n)
        double sn = 2/Math.tan(2*(Math.atan(Math.pow(Math.tan(Math.atan(2/(3*Math.abs(cn)))/2),1/3.0))));
        // The closed form above uses |cn|, so sn is never negative at this point, and the sign of
        // T puts it back, which makes s negative before perihelion. The chain solves s^3 + 3s =
        // 3*cn exactly. For cn = 4/3, tan(...) comes out as 2 and sn = 1, and 1 + 3 = 4. At T = 0,
        // 2/(3*0) is Infinity in double arithmetic, so sn comes out near zero rather than an
        // exception being thrown.
        if (T<0)
            sn *= -1.0;

        // If parabolic then it will already be solved
        if (eccentricity == 1)
            return (sn);

        // -99999.0 is the value returned when the series cannot be summed. Callers test for it
        // with ==, so the literal must stay exactly the same here and in the hyperbolic methods
        // that pass it on.
        double result = -99999.0;
        // Number of loops
        double loops = 0;
        // largest acceptable series term
        double maxTerm = 10000;
        // define the acceptable error
        double accuracy = 0.0000001;
        // Value of sn at the start of each outer loop
        double s0;
        // Each outer pass rebuilds the series from the current s, re-solves s against that sum,
        // and repeats until s moves by no more than accuracy between passes. The series is
        // restarted every pass because every term depends on s.
        do
        {
            // Kept so the new s can be compared with the one this pass started from.
            s0 = sn;
            // Counter for power of gamma
            double n = 1.0;
            double snSquared = sn * sn;
            // track the running power term
            double vLast = -1.0 * snSquared * sn;
            // sum of the series
            double vSum = cn + 2.0 * gamma * sn * (snSquared / 3.0);
            // current series term
            double vRatio;
            do
            {
                // n is both the term index and the power of gamma. If the sum has not settled by
                // the time n passes 50, the method gives up with the sentinel.
                n += 1.0;
                // Each power term is the previous one times -gamma*s^2, so the terms run -s^3,
                // gamma*s^5, -gamma^2*s^7 and so on. The series only shrinks when |gamma*s^2| < 1,
                // so a large s or an eccentricity far from 1 is what reaches the guards below.
                vLast = -1.0 * vLast * gamma * snSquared;
                // The coefficient (n - (n+1)*gamma)/(2n+1) scales the power term. When gamma is 0,
                // every term after the first vanishes, which is why e == 1 returns before this
                // loop.
                vRatio = (n - (1.0 + n) * gamma) / (2.0 * n + 1.0) * vLast;
                vSum += vRatio;
                // prevent never ending story
                if (vRatio > maxTerm || n > 50.0) return (result);
            }
            while (Math.abs(vRatio) > accuracy);
            loops += 1.0;
            // s can swing between values without settling; after 50 passes it gives up too.
            if (loops > 50.0) return (result);

            // Improve sn using the summed series
            double old;
            do
            {
                old = sn;
                // Updates s from the summed series. It repeats until two successive values agree
                // within accuracy.
                sn = (2.0 * sn * sn * sn / 3.0 + vSum) / (sn * sn + 1.0);
            }
            while (Math.abs(sn - old) > accuracy);
        }
        while (Math.abs(sn - s0) > accuracy);
        // s is the tangent of half the true anomaly. getHyperbolicOrbitRadius and
        // getHyperbolicTrueAnomaly both turn it into v = 2*atan(s).
        return (sn);
    }

    /**
     * Calculates the orbit radius for hyperbolic orbits.
     * @param date
     * @param perihelionDate
     * @param perihelionDistance
     * @param eccentricity
     * @return the orbit radius in AU, or -99999.0 if it can't be calculated
     */
    public static double
    getHyperbolicOrbitRadius (Calendar date, Calendar perihelionDate,
            double perihelionDistance, double eccentricity)
    {
        double JD = DateTime.getJulianDay(date);
        // obtain the julian date for perihelion
        double periJD = DateTime.getJulianDay(perihelionDate);
        // T == 0 returns before getHyperbolicS is reached, so the series is never started from cn
        // = 0. Because this is an exact equality on Julian days, only identical instants take this
        // branch.
        double T = JD - periJD;

        // At perihelion the radius is the perihelion distance
        if (T == 0)
            return (perihelionDistance);

        // The result may be the -99999.0 sentinel, so it has to be checked before it goes into
        // atan, which would otherwise turn it into an ordinary-looking angle.
        double s = getHyperbolicS (date, perihelionDate, perihelionDistance,
                eccentricity);

        // Pass on the value signalling that s couldn't be found
        if (s == -99999.0)
            return (s);

        // use the standard radius formula (true anomaly in radians)
        double v = (2*Math.atan(s));
        // r = q(1+e)/(1 + e cos v), which reduces to q at v = 0. Here v is in radians because
        // Math.cos is called directly, unlike the degree-based MathExt calls elsewhere. Example: q
        // = 1, e = 1.2, s = 1 gives v = pi/2, cos v = 0 and r = 2.2 AU.
        double radius = ((1+eccentricity)*perihelionDistance)/(1 + Math.cos(v)*eccentricity);

        return (radius);
    }

    /**
     * Obtains the true anomaly, nu, for a comet in a hyperbolic orbit.
     * @param date Time of interest
     * @param perihelionDate Perihelion date
     * @param perihelionDistance Distance from ellipse focus to ellipse in AU
     * @param eccentricity Orbital eccentricity
     * @return The comet's True Anomaly in degrees, or -99999.0 if it can't be calculated
     */
    public static double
    getHyperbolicTrueAnomaly (Calendar date, Calendar perihelionDate,
                double perihelionDistance, double eccentricity)
    {
        // This is the same v = 2*atan(s) that the radius uses. s is negative before perihelion, so
        // v comes out negative there and is moved into 0..360 below.
        double s = getHyperbolicS(date, perihelionDate, perihelionDistance, eccentricity);
        // Pass on the value signalling that s couldn't be found
        if (s == -99999.0)
            return (s);
        double trueAnomaly = 2 * MathExt.atan(s);
        // TODO: I'm unsure about the sign used here
        if (trueAnomaly < 0)
            trueAnomaly += 360.0;
        // Negative values have 360 added, and positive values are left unchanged.
        return (trueAnomaly);
    }

    /**
     * Calculates a comet's ecliptic longitude and latitude using the
     * parabolic solution.
     * @param date
     * @param perihelionDate
     * @param perihelionDistance
     * @param ascendingNode
     * @param perihelionLongitude
     * @param inclination
     * @return the geocentric ecliptic position
     */
    public static EclipticCoordinate
    getParabolicEclipticPosition (Calendar date, Calendar perihelionDate,
            double perihelionDistance,
            double ascendingNode, double perihelionLongitude, double inclination)
    {
        // First get the radius and true anomaly
        double radiusComet = getParabolicOrbitRadius (date, perihelionDate, perihelionDistance);

        // The rest of this method is the same transformation as in getEclipticPosition. Only the
        // source of r and v differs, so a change to the geometry must be made in all three copies.
        double trueAnomalyComet = getParabolicTrueAnomaly (date, perihelionDate,
                perihelionDistance);

        // longitude of ascending node for Earth
        double ascendingNodeEarth = 0.0;
        // perihelion longitude for Earth
        double perihelionEarth = 102.93768193;
        // Earth's eccentricity
        double eccentricityEarth = 0.01671022;
        // Earth's inclination to the ecliptic is zero
        double inclinationEarth = 0.0;

        // Mean anomaly for Earth
        double meanAnomalyEarth = Planets.getMeanAnomalyWithDate (date, PlanetEnum.Earth);
        // Earth's true anomaly
        double trueAnomalyEarth = getTrueAnomaly (eccentricityEarth,
                getEccentricAnomaly (eccentricityEarth, meanAnomalyEarth));
        // Earth's heliocentric position
        HeliocentricPosition earthPos = Planets.getHeliocentricPos(date, PlanetEnum.Earth);

        // Comet's x, y and z positions
        double xComet = radiusComet * (
                MathExt.cos(ascendingNode) *
                MathExt.cos(perihelionLongitude + trueAnomalyComet) -
                MathExt.sin(ascendingNode) *
                MathExt.sin(perihelionLongitude + trueAnomalyComet) *
                MathExt.cos(inclination)
                );
        double yComet = radiusComet * (
                MathExt.sin(ascendingNode) *
                MathExt.cos(perihelionLongitude + trueAnomalyComet) +
                MathExt.cos(ascendingNode) *
                MathExt.sin(perihelionLongitude + trueAnomalyComet) *
                MathExt.cos(inclination)
                );
        double zComet = radiusComet * (
                MathExt.sin(perihelionLongitude + trueAnomalyComet) *
                MathExt.sin(inclination)
                );

        // Earth's x, y and z heliocentric positions
        double xEarth = earthPos.radius * (
                MathExt.cos(ascendingNodeEarth) *
                MathExt.cos(perihelionEarth + trueAnomalyEarth) -
                MathExt.sin(ascendingNodeEarth) *
                MathExt.sin(perihelionEarth + trueAnomalyEarth) *
                MathExt.cos(inclinationEarth)
                );

        double yEarth = earthPos.radius * (
                MathExt.sin(ascendingNodeEarth) *
                MathExt.cos(perihelionEarth + trueAnomalyEarth) +
                MathExt.cos(ascendingNodeEarth) *
                MathExt.sin(perihelionEarth + trueAnomalyEarth) *
                MathExt.cos(inclinationEarth)
                );
        double zEarth = earthPos.radius * (
                MathExt.sin(perihelionEarth + trueAnomalyEarth) *
                MathExt.sin(inclinationEarth)
                );

        // Geocentric ecliptic coords
        double xPos = xComet - xEarth;
        // Earth-to-comet vector, as in getEclipticPosition.
        double yPos = yComet - yEarth;
        double zPos = zComet - zEarth;

        // Okay, so we have the ecliptic lat and long!!
        EclipticCoordinate eclPos = new EclipticCoordinate();
        // Comet ecliptic longitude (not accurate, may be in wrong quadrant)
        eclPos.longitude = MathExt.atan(yPos/xPos);
        // Use a tan quadrant function to take sign of cosine and sine of given
        // (not accurate) ecliptic longitude into account and correct quadrant
        eclPos.longitude = MathExt.tanQuadrant (xPos, yPos, eclPos.longitude);
        // Brings into 0-360 bounds
        eclPos.longitude = MathExt.putIn360Deg(eclPos.longitude);

        // Comet ecliptic latitude (may be in wrong quadrant due to sign)
        eclPos.latitude = MathExt.atan(zPos/Math.sqrt((xPos*xPos) + (yPos*yPos)));
        // Use tan to check and correct quadrant
        eclPos.latitude = MathExt.tanQuadrant (Math.sqrt ((xPos*xPos)+(yPos*yPos)),
                zPos, eclPos.latitude);
        // Puts it into -180 to +180 bounds
        eclPos.latitude = MathExt.putInPlusMinus180Deg(eclPos.latitude);

        return (eclPos);
    }

    /**
     * Calculates the geocentric ecliptic coordinates of a comet in a
     * hyperbolic orbit with the supplied eccentricity
     * @param date
     * @param perihelionDate
     * @param perihelionDistance
     * @param ascendingNode
     * @param perihelionLongitude
     * @param inclination
     * @param eccentricity
     * @return the geocentric ecliptic position, or null if it can't be calculated
     */
    public static EclipticCoordinate
    getHyperbolicEclipticPosition (Calendar date, Calendar perihelionDate,
            double perihelionDistance,
            double ascendingNode, double perihelionLongitude, double inclination,
            double eccentricity)
    {
        // First get the radius and true anomaly
        double radiusComet = getHyperbolicOrbitRadius (date, perihelionDate,
                perihelionDistance, eccentricity);
        // No position when the radius couldn't be calculated
        if (radiusComet == -99999.0)
            return (null);

        // Each of these two calls runs the hyperbolic series on its own. The geometry below copies
        // getEclipticPosition.
        double trueAnomalyComet = getHyperbolicTrueAnomaly (date, perihelionDate,
                perihelionDistance, eccentricity);

        // longitude of ascending node for Earth
        double ascendingNodeEarth = 0.0;
        // perihelion longitude for Earth
        double perihelionEarth = 102.93768193;
        // Earth's eccentricity
        double eccentricityEarth = 0.01671022;
        // Earth's inclination to the ecliptic is zero
        double inclinationEarth = 0.0;

        // Mean anomaly for Earth
        double meanAnomalyEarth = Planets.getMeanAnomalyWithDate(date, PlanetEnum.Earth);
        // Earth's true anomaly
        double trueAnomalyEarth = getTrueAnomaly (eccentricityEarth,
                getEccentricAnomaly(eccentricityEarth, meanAnomalyEarth));
        // Earth's heliocentric position
        HeliocentricPosition earthPos = Planets.getHeliocentricPos(date, PlanetEnum.Earth);

        // Comet's x, y and z positions
        double xComet = radiusComet * (
                MathExt.cos(ascendingNode) *
                MathExt.cos(perihelionLongitude + trueAnomalyComet) -
                MathExt.sin(ascendingNode) *
                MathExt.sin(perihelionLongitude + trueAnomalyComet) *
                MathExt.cos(inclination)
                );
        double yComet = radiusComet * (
                MathExt.sin(ascendingNode) *
                MathExt.cos(perihelionLongitude + trueAnomalyComet) +
                MathExt.cos(ascendingNode) *
                MathExt.sin(perihelionLongitude + trueAnomalyComet) *
                MathExt.cos(inclination)
                );
        double zComet = radiusComet * (
                MathExt.sin(perihelionLongitude + trueAnomalyComet) *
                MathExt.sin(inclination)
                );

        // Earth's x, y and z heliocentric positions
        double xEarth = earthPos.radius * (
                MathExt.cos(ascendingNodeEarth) *
                MathExt.cos(perihelionEarth + trueAnomalyEarth) -
                MathExt.sin(ascendingNodeEarth) *
                MathExt.sin(perihelionEarth + trueAnomalyEarth) *
                MathExt.cos(inclinationEarth)
                );

        double yEarth = earthPos.radius * (
                MathExt.sin(ascendingNodeEarth) *
                MathExt.cos(perihelionEarth + trueAnomalyEarth) +
                MathExt.cos(ascendingNodeEarth) *
                MathExt.sin(perihelionEarth + trueAnomalyEarth) *
                MathExt.cos(inclinationEarth)
                );
        double zEarth = earthPos.radius * (
                MathExt.sin(perihelionEarth + trueAnomalyEarth) *
                MathExt.sin(inclinationEarth)
                );

        // Geocentric ecliptic coords
        double xPos = xComet - xEarth;
        // Earth-to-comet vector, as in getEclipticPosition.
        double yPos = yComet - yEarth;
        double zPos = zComet - zEarth;

        // Okay, so we have the ecliptic lat and long!!
        EclipticCoordinate eclPos = new EclipticCoordinate();
        // Comet ecliptic longitude (not accurate, may be in wrong quadrant)
        eclPos.longitude = MathExt.atan(yPos/xPos);
        // Use a tan quadrant function to take sign of cosine and sine of given
        // (not accurate) ecliptic longitude into account and correct quadrant
        eclPos.longitude = MathExt.tanQuadrant (xPos, yPos, eclPos.longitude);
        // Brings into 0-360 bounds
        eclPos.longitude = MathExt.putIn360Deg(eclPos.longitude);

        // Comet ecliptic latitude (may be in wrong quadrant due to sign)
        eclPos.latitude = MathExt.atan(zPos/Math.sqrt((xPos*xPos) + (yPos*yPos)));
        // Use tan to check and correct quadrant
        eclPos.latitude = MathExt.tanQuadrant (Math.sqrt ((xPos*xPos)+(yPos*yPos)),
                zPos, eclPos.latitude);
        // Puts it into -180 to +180 bounds
        eclPos.latitude = MathExt.putInPlusMinus180Deg(eclPos.latitude);

        return (eclPos);
    }

    /**
     * Calculates geocentric equatorial position for an asteroid or comet,
     * given the orbital elements
     * @param date
     * @param perihelionDate
     * @param orbitalPeriod
     * @param eccentricity
     * @param semiMajorAxis
     * @param ascendingNode
     * @param perihelionLongitude
     * @param inclination
     * @return an object of class EquatorialCoordinate
     */

    public static EquatorialCoordinate
    getApparentEquPos(Calendar date, Calendar perihelionDate,
            double orbitalPeriod, double eccentricity, double semiMajorAxis,
            double ascendingNode, double perihelionLongitude, double inclination)
    {
        // Get the julian time for nutation & obliquity calculation
        double t = DateTime.getTFromUT(date);

        // Mean obliquity of the ecliptic
        double obliquity = Earth.getEclipticObliquityT(t);

        // Nutation angles
        NutationDeltas nutationDeltas = Earth.getNutationT(t);

        // converted ecliptic position
        EquatorialCoordinate equPos = Coordinate.convertEclToEqu(nutationDeltas.obliquity + obliquity,
                MinorPlanets.getEclipticPosition(date, perihelionDate,
                        orbitalPeriod, eccentricity, semiMajorAxis,
                        ascendingNode, perihelionLongitude, inclination));

        // The ecliptic-to-equatorial rotation uses the true obliquity, the mean obliquity plus the
        // nutation in obliquity, both evaluated at the same t.
        return (equPos);
    }
    /**
     * Calculates geocentric equatorial position for a comet in a parabolic
     * orbit
     * @param date
     * @param perihelionDate
     * @param perihelionDistance
     * @param ascendingNode
     * @param perihelionLongitude
     * @param inclination
     * @return an object of class EquatorialCoordinate
     */

    public static EquatorialCoordinate
    getApparentParabolicEquPos(Calendar date, Calendar perihelionDate,
            double perihelionDistance, double ascendingNode,
            double perihelionLongitude, double inclination)
    {
        // Get the julian time for nutation & obliquity calculation
        double t = DateTime.getTFromUT(date);

        // Mean obliquity of the ecliptic
        double obliquity = Earth.getEclipticObliquityT(t);

        // Nutation angles
        NutationDeltas nutationDeltas = Earth.getNutationT(t);

        // converted ecliptic position
        EquatorialCoordinate equPos = Coordinate.convertEclToEqu(nutationDeltas.obliquity + obliquity,
                MinorPlanets.getParabolicEclipticPosition(date, perihelionDate,
                        perihelionDistance, ascendingNode, perihelionLongitude,
                        inclination));

        // Same obliquity handling as getApparentEquPos.
        return (equPos);
    }

    /**
     * Calculates geocentric equatorial position for a comet in a hyperbolic
     * orbit
     * @param date
     * @param perihelionDate
     * @param perihelionDistance
     * @param ascendingNode
     * @param perihelionLongitude
     * @param inclination
     * @param eccentricity
     * @return an object of class EquatorialCoordinate, or null if it can't be calculated
     */

    public static EquatorialCoordinate
    getApparentHyperbolicEquPos(Calendar date, Calendar perihelionDate,
            double perihelionDistance, double ascendingNode,
            double perihelionLongitude, double inclination,
            double eccentricity)
    {
        // Get the julian time for nutation & obliquity calculation
        double t = DateTime.getTFromUT(date);

        // Mean obliquity of the ecliptic
        double obliquity = Earth.getEclipticObliquityT(t);

        // Nutation angles
        NutationDeltas nutationDeltas = Earth.getNutationT(t);

        EclipticCoordinate eclPos = MinorPlanets.getHyperbolicEclipticPosition(date, perihelionDate,
                perihelionDistance, ascendingNode, perihelionLongitude,
                inclination, eccentricity);
        // Pass on the null signalling that the position couldn't be calculated
        if (eclPos == null)
            return (null);
        // converted ecliptic position
        EquatorialCoordinate equPos = Coordinate.convertEclToEqu(nutationDeltas.obliquity + obliquity, eclPos);

        // Same obliquity handling as getApparentEquPos.
        return (equPos);
    }

    /**
     * Returns distance to Earth in AU
     * @param date
     * @param perihelionDate
     * @param orbitalPeriod
     * @param eccentricity
     * @param semiMajorAxis
     * @param ascendingNode
     * @param perihelionLongitude
     * @param inclination
     * @return the distance to Earth
     */

    public static double
    getDistanceToEarth (Calendar date, Calendar perihelionDate,
            double orbitalPeriod, double eccentricity, double semiMajorAxis,
            double ascendingNode, double perihelionLongitude, double inclination)
    {
        // First get the radius and true anomaly
        double radiusComet = getOrbitRadius (date, perihelionDate, orbitalPeriod,
                eccentricity, semiMajorAxis);

        // Same geometry as getEclipticPosition, but only the length of the Earth-comet vector is
        // kept.
        double trueAnomalyComet = getTrueAnomaly (date, perihelionDate,
                orbitalPeriod, eccentricity);

        // longitude of ascending node for Earth
        double ascendingNodeEarth = 0.0;
        // perihelion longitude for Earth
        double perihelionEarth = 102.93768193;
        // Earth's eccentricity
        double eccentricityEarth = 0.01671022;
        // Earth's inclination to the ecliptic is zero
        double inclinationEarth = 0.0;

        // Mean anomaly for Earth
        double meanAnomalyEarth = Planets.getMeanAnomalyWithDate (date,
                PlanetEnum.Earth);
        // Earth's true anomaly
        double trueAnomalyEarth = getTrueAnomaly (eccentricityEarth,
                getEccentricAnomaly (eccentricityEarth, meanAnomalyEarth));
        // Earth's heliocentric position
        HeliocentricPosition earthPos = Planets.getHeliocentricPos(date, PlanetEnum.Earth);

        // Comet's x, y and z positions
        double xComet = radiusComet * (
                MathExt.cos(ascendingNode) *
                MathExt.cos(perihelionLongitude + trueAnomalyComet) -
                MathExt.sin(ascendingNode) *
                MathExt.sin(perihelionLongitude + trueAnomalyComet) *
                MathExt.cos(inclination)
                );
        double yComet = radiusComet * (
                MathExt.sin(ascendingNode) *
                MathExt.cos(perihelionLongitude + trueAnomalyComet) +
                MathExt.cos(ascendingNode) *
                MathExt.sin(perihelionLongitude + trueAnomalyComet) *
                MathExt.cos(inclination)
                );
        double zComet = radiusComet * (
                MathExt.sin(perihelionLongitude + trueAnomalyComet) *
                MathExt.sin(inclination)
                );

        // Earth's x, y and z heliocentric positions
        double xEarth = earthPos.radius * (
                MathExt.cos(ascendingNodeEarth) *
                MathExt.cos(perihelionEarth + trueAnomalyEarth) -
                MathExt.sin(ascendingNodeEarth) *
                MathExt.sin(perihelionEarth + trueAnomalyEarth) *
                MathExt.cos(inclinationEarth)
                );

        double yEarth = earthPos.radius * (
                MathExt.sin(ascendingNodeEarth) *
                MathExt.cos(perihelionEarth + trueAnomalyEarth) +
                MathExt.cos(ascendingNodeEarth) *
                MathExt.sin(perihelionEarth + trueAnomalyEarth) *
                MathExt.cos(inclinationEarth)
                );
        double zEarth = earthPos.radius * (
                MathExt.sin(perihelionEarth + trueAnomalyEarth) *
                MathExt.sin(inclinationEarth)
                );

        // Geocentric ecliptic coords
        double xPos = xComet - xEarth;
        double yPos = yComet - yEarth;
        double zPos = zComet - zEarth;

        // Length of the Earth-comet vector
        double distance = Math.sqrt((xPos*xPos)+(yPos*yPos)+(zPos*zPos));
        // The comet radius and Earth's radius must share one unit for this difference to be
        // meaningful, and the result is in that unit.
        return (distance);
    }

    /**
     * Returns distance to Earth in AU for a comet in a parabolic orbit
     * @param date
     * @param perihelionDate
     * @param perihelionDistance
     * @param ascendingNode
     * @param perihelionLongitude
     * @param inclination
     * @return the distance to Earth
     */

    public static double
    getParabolicDistanceToEarth (Calendar date, Calendar perihelionDate,
            double perihelionDistance,
            double ascendingNode, double perihelionLongitude, double inclination)
    {
        // First get the radius and true anomaly
        double radiusComet = getParabolicOrbitRadius (date, perihelionDate,
                perihelionDistance);

        // Same geometry as getDistanceToEarth, with r and v from the parabolic solution.
        double trueAnomalyComet = getParabolicTrueAnomaly (date,
                perihelionDate, perihelionDistance);

        // longitude of ascending node for Earth
        double ascendingNodeEarth = 0.0;
        // perihelion longitude for Earth
        double perihelionEarth = 102.93768193;
        // Earth's eccentricity
        double eccentricityEarth = 0.01671022;
        // Earth's inclination to the ecliptic is zero
        double inclinationEarth = 0.0;

        // Mean anomaly for Earth
        double meanAnomalyEarth = Planets.getMeanAnomalyWithDate(date, PlanetEnum.Earth);
        // Earth's true anomaly
        double trueAnomalyEarth = getTrueAnomaly (eccentricityEarth,
                getEccentricAnomaly (eccentricityEarth, meanAnomalyEarth));
        // Earth's heliocentric position
        HeliocentricPosition earthPos = Planets.getHeliocentricPos(date, PlanetEnum.Earth);

        // Comet's x, y and z positions
        double xComet = radiusComet * (
                MathExt.cos(ascendingNode) *
                MathExt.cos(perihelionLongitude + trueAnomalyComet) -
                MathExt.sin(ascendingNode) *
                MathExt.sin(perihelionLongitude + trueAnomalyComet) *
                MathExt.cos(inclination)
                );
        double yComet = radiusComet * (
                MathExt.sin(ascendingNode) *
                MathExt.cos(perihelionLongitude + trueAnomalyComet) +
                MathExt.cos(ascendingNode) *
                MathExt.sin(perihelionLongitude + trueAnomalyComet) *
                MathExt.cos(inclination)
                );
        double zComet = radiusComet * (
                MathExt.sin(perihelionLongitude + trueAnomalyComet) *
                MathExt.sin(inclination)
                );

        // Earth's x, y and z heliocentric positions
        double xEarth = earthPos.radius * (
                MathExt.cos(ascendingNodeEarth) *
                MathExt.cos(perihelionEarth + trueAnomalyEarth) -
                MathExt.sin(ascendingNodeEarth) *
                MathExt.sin(perihelionEarth + trueAnomalyEarth) *
                MathExt.cos(inclinationEarth)
                );

        double yEarth = earthPos.radius * (
                MathExt.sin(ascendingNodeEarth) *
                MathExt.cos(perihelionEarth + trueAnomalyEarth) +
                MathExt.cos(ascendingNodeEarth) *
                MathExt.sin(perihelionEarth + trueAnomalyEarth) *
                MathExt.cos(inclinationEarth)
                );
        double zEarth = earthPos.radius * (
                MathExt.sin(perihelionEarth + trueAnomalyEarth) *
                MathExt.sin(inclinationEarth)
                );

        // Geocentric ecliptic coords
        double xPos = xComet - xEarth;
        double yPos = yComet - yEarth;
        double zPos = zComet - zEarth;

        // Length of the Earth-comet vector
        double distance = Math.sqrt((xPos*xPos)+(yPos*yPos)+(zPos*zPos));
        return (distance);
    }

    /**
     * Returns distance to Earth in AU for a comet in a hyperbolic orbit
     * @param date
     * @param perihelionDate
     * @param perihelionDistance
     * @param ascendingNode
     * @param perihelionLongitude
     * @param inclination
     * @param eccentricity
     * @return the distance to Earth, or -99999.0 if it can't be calculated
     */

    public static double
    getHyperbolicDistanceToEarth (Calendar date, Calendar perihelionDate,
            double perihelionDistance,
            double ascendingNode, double perihelionLongitude, double inclination,
            double eccentricity)
    {
        // First get the radius and true anomaly
        double radiusComet = getHyperbolicOrbitRadius (date, perihelionDate,
                perihelionDistance, eccentricity);
        // Pass on the value signalling that the radius couldn't be calculated
        if (radiusComet == -99999.0)
            return (radiusComet);

        // Same geometry as getDistanceToEarth, with r and v from the hyperbolic series.
        double trueAnomalyComet = getHyperbolicTrueAnomaly (date,
                perihelionDate, perihelionDistance, eccentricity);

        // longitude of ascending node for Earth
        double ascendingNodeEarth = 0.0;
        // perihelion longitude for Earth
        double perihelionEarth = 102.93768193;
        // Earth's eccentricity
        double eccentricityEarth = 0.01671022;
        // Earth's inclination to the ecliptic is zero
        double inclinationEarth = 0.0;

        // Mean anomaly for Earth
        double meanAnomalyEarth = Planets.getMeanAnomalyWithDate(date, PlanetEnum.Earth);
        // Earth's true anomaly
        double trueAnomalyEarth = getTrueAnomaly (eccentricityEarth,
                getEccentricAnomaly (eccentricityEarth, meanAnomalyEarth));
        // Earth's heliocentric position
        HeliocentricPosition earthPos = Planets.getHeliocentricPos(date, PlanetEnum.Earth);

        // Comet's x, y and z positions
        double xComet = radiusComet * (
                MathExt.cos(ascendingNode) *
                MathExt.cos(perihelionLongitude + trueAnomalyComet) -
                MathExt.sin(ascendingNode) *
                MathExt.sin(perihelionLongitude + trueAnomalyComet) *
                MathExt.cos(inclination)
                );
        double yComet = radiusComet * (
                MathExt.sin(ascendingNode) *
                MathExt.cos(perihelionLongitude + trueAnomalyComet) +
                MathExt.cos(ascendingNode) *
                MathExt.sin(perihelionLongitude + trueAnomalyComet) *
                MathExt.cos(inclination)
                );
        double zComet = radiusComet * (
                MathExt.sin(perihelionLongitude + trueAnomalyComet) *
                MathExt.sin(inclination)
                );

        // Earth's x, y and z heliocentric positions
        double xEarth = earthPos.radius * (
                MathExt.cos(ascendingNodeEarth) *
                MathExt.cos(perihelionEarth + trueAnomalyEarth) -
                MathExt.sin(ascendingNodeEarth) *
                MathExt.sin(perihelionEarth + trueAnomalyEarth) *
                MathExt.cos(inclinationEarth)
                );

        double yEarth = earthPos.radius * (
                MathExt.sin(ascendingNodeEarth) *
                MathExt.cos(perihelionEarth + trueAnomalyEarth) +
                MathExt.cos(ascendingNodeEarth) *
                MathExt.sin(perihelionEarth + trueAnomalyEarth) *
                MathExt.cos(inclinationEarth)
                );
        double zEarth = earthPos.radius * (
                MathExt.sin(perihelionEarth + trueAnomalyEarth) *
                MathExt.sin(inclinationEarth)
                );

        // Geocentric ecliptic coords
        double xPos = xComet - xEarth;
        double yPos = yComet - yEarth;
        double zPos = zComet - zEarth;

        // Length of the Earth-comet vector
        double distance = Math.sqrt((xPos*xPos)+(yPos*yPos)+(zPos*zPos));
        return (distance);
    }
    /**
     * Calculates the rise time for an asteroid or comet
     * @param ut Time and date to for which you need rise data
     * @param timezone Time zone (relative to UTC)
     * @param longitude Longitude on planet's surface
     * @param latitude Latitude on planet's surface
     * @param perihelionDate Perihelion date
     * @param orbitalPeriod Orbital period (days)
     * @param semiMajorAxis Semimajor axis
     * @param eccentricity Eccentricity of orbit
     * @param ascendingNode Longitude of ascending node
     * @param perihelionLongitude Longitude of perihelion
     * @param inclination Inclination to ecliptic
     * @return the rise time
     */
    public static String
    getRise (Calendar ut, double timezone,
            double longitude, double latitude,
            Calendar perihelionDate,
            double orbitalPeriod, double eccentricity,
            double semiMajorAxis, double ascendingNode,
            double perihelionLongitude, double inclination
            )
    {
        // Done as specified by Meeus, given the object's geocentric
        // equ coords on the previous, current and following days
        EquatorialCoordinate equCoord1;
        // equCoord1, equCoord2 and equCoord3 hold the previous, current and following day at 0h
        // UT, and the calc method receives them in that order. All three are taken from one
        // Calendar that add() changes in place, so the current, then -1, then +2 sequence must not
        // be reordered.
        EquatorialCoordinate equCoord2;
        // The standard altitude further down, -0.5667 degrees, is -34/60 of a degree: the
        // refraction allowance below the geometric horizon.
        EquatorialCoordinate equCoord3;
        // Ensures we got the beginning of the day 0.0 UT
        Calendar date = DateTime.getDatePart(ut);
        // get equ coords for current date
        equCoord2 = getApparentEquPos (date, perihelionDate, orbitalPeriod,
            eccentricity, semiMajorAxis, ascendingNode, perihelionLongitude,
            inclination);
        // remove 1 day
        date.add(Calendar.DAY_OF_YEAR, -1);
        // get equ coords for previous day
        equCoord1 = getApparentEquPos (date, perihelionDate, orbitalPeriod,
                eccentricity, semiMajorAxis, ascendingNode, perihelionLongitude,
                inclination);
        // add two days - restore original day and tomorrow
        date.add(Calendar.DAY_OF_YEAR, 2);
        // get equ coords for following day
        equCoord3 = getApparentEquPos(date, perihelionDate, orbitalPeriod,
                eccentricity, semiMajorAxis, ascendingNode, perihelionLongitude,
                inclination);

        // true horizon = 0 deg, stndard refraction = -0.5667
        double standardAltitude = -0.5667;

        // calc rising using above data
        String riseTime = General.calcRising(DateTime.getDatePart(ut), timezone, longitude,
                latitude, equCoord1, equCoord2, equCoord3, standardAltitude);
        return (riseTime);
    }

    /**
     * Calculates the transit time for an asteroid or comet
     * @param ut Time and date to for which you need transit data
     * @param timezone Time zone (relative to UTC)
     * @param longitude Longitude on planet's surface
     * @param latitude Latitude on planet's surface
     * @param perihelionDate Perihelion date
     * @param orbitalPeriod Orbital period (days)
     * @param semiMajorAxis Semimajor axis
     * @param eccentricity Eccentricity of orbit
     * @param ascendingNode Longitude of ascending node
     * @param perihelionLongitude Longitude of perihelion
     * @param inclination Inclination to ecliptic
     * @return the transit time
     */
    public static String
    getTransit (Calendar ut, double timezone,
            double longitude, double latitude,
            Calendar perihelionDate,
            double orbitalPeriod, double eccentricity,
            double semiMajorAxis, double ascendingNode,
            double perihelionLongitude, double inclination
            )
    {
        // Done as specified by Meeus, given the object's geocentric
        // equ coords on the previous, current and following days
        EquatorialCoordinate equCoord1;
        // Same three-day sequence as getRise. A transit needs no standard altitude.
        EquatorialCoordinate equCoord2;
        EquatorialCoordinate equCoord3;
        // Ensures we got the beginning of the day 0.0 UT
        Calendar date = DateTime.getDatePart(ut);
        // get equ coords for current date
        equCoord2 = getApparentEquPos (date, perihelionDate, orbitalPeriod,
            eccentricity, semiMajorAxis, ascendingNode, perihelionLongitude,
            inclination);
        // remove 1 day
        date.add(Calendar.DAY_OF_YEAR, -1);
        // get equ coords for previous day
        equCoord1 = getApparentEquPos (date, perihelionDate, orbitalPeriod,
                eccentricity, semiMajorAxis, ascendingNode, perihelionLongitude,
                inclination);
        // add two days - restore original day and tomorrow
        date.add(Calendar.DAY_OF_YEAR, 2);
        // get equ coords for following day
        equCoord3 = getApparentEquPos(date, perihelionDate, orbitalPeriod,
                eccentricity, semiMajorAxis, ascendingNode, perihelionLongitude,
                inclination);

        // calc transit using above data
        String transitTime = General.calcTransit(DateTime.getDatePart(ut), timezone, longitude,
                latitude, equCoord1, equCoord2, equCoord3);
        return (transitTime);
    }

    /**
     * Calculates the set time for an asteroid or comet
     * @param ut Time and date to for which you need set data
     * @param timezone Time zone (relative to UTC)
     * @param longitude Longitude on planet's surface
     * @param latitude Latitude on planet's surface
     * @param perihelionDate Perihelion date
     * @param orbitalPeriod Orbital period (days)
     * @param semiMajorAxis Semimajor axis
     * @param eccentricity Eccentricity of orbit
     * @param ascendingNode Longitude of ascending node
     * @param perihelionLongitude Longitude of perihelion
     * @param inclination Inclination to ecliptic
     * @return the set time
     */
    public static String
    getSet (Calendar ut, double timezone,
            double longitude, double latitude,
            Calendar perihelionDate,
            double orbitalPeriod, double eccentricity,
            double semiMajorAxis, double ascendingNode,
            double perihelionLongitude, double inclination
            )
    {
        // Done as specified by Meeus, given the object's geocentric
        // equ coords on the previous, current and following days
        EquatorialCoordinate equCoord1;
        // Same three-day sequence and standard altitude as getRise.
        EquatorialCoordinate equCoord2;
        EquatorialCoordinate equCoord3;
        // Ensures we got the beginning of the day 0.0 UT
        Calendar date = DateTime.getDatePart(ut);
        // get equ coords for current date
        equCoord2 = getApparentEquPos (date, perihelionDate, orbitalPeriod,
            eccentricity, semiMajorAxis, ascendingNode, perihelionLongitude,
            inclination);
        // remove 1 day
        date.add(Calendar.DAY_OF_YEAR, -1);
        // get equ coords for previous day
        equCoord1 = getApparentEquPos (date, perihelionDate, orbitalPeriod,
                eccentricity, semiMajorAxis, ascendingNode, perihelionLongitude,
                inclination);
        // add two days - restore original day and tomorrow
        date.add(Calendar.DAY_OF_YEAR, 2);
        // get equ coords for following day
        equCoord3 = getApparentEquPos(date, perihelionDate, orbitalPeriod,
                eccentricity, semiMajorAxis, ascendingNode, perihelionLongitude,
                inclination);

        // true horizon = 0 deg, stndard refraction = -0.5667
        double standardAltitude = -0.5667;

        // calc setting using above data
        String setTime = General.calcSetting(DateTime.getDatePart(ut), timezone, longitude,
                latitude, equCoord1, equCoord2, equCoord3, standardAltitude);
        return (setTime);
    }

    /**
     * Calculates rise time for a comet in a parabolic orbit
     * @param ut
     * @param timezone
     * @param longitude
     * @param latitude
     * @param perihelionDate
     * @param perihelionDistance
     * @param ascendingNode
     * @param perihelionLongitude
     * @param inclination
     * @return the rise time
     */

    public static String
    getParabolicRise (Calendar ut, double timezone,
            double longitude, double latitude,
            Calendar perihelionDate,
            double perihelionDistance, double ascendingNode,
            double perihelionLongitude, double inclination
)
{
    // Done as specified by Meeus, given the object's geocentric
    // equ coords on the previous, current and following days
    EquatorialCoordinate equCoord1;
    // Same three-day sequence as getRise, using the parabolic positions.
    EquatorialCoordinate equCoord2;
    EquatorialCoordinate equCoord3;
    // Ensures we got the beginning of the day 0.0 UT
    Calendar date = DateTime.getDatePart(ut);
    // get equ coords for current date
    equCoord2 = getApparentParabolicEquPos (date, perihelionDate, perihelionDistance,
        ascendingNode, perihelionLongitude, inclination);
    // remove 1 day
    date.add(Calendar.DAY_OF_YEAR, -1);
    // get equ coords for previous day
    equCoord1 = getApparentParabolicEquPos (date, perihelionDate, perihelionDistance,
            ascendingNode, perihelionLongitude, inclination);
    // add two days - restore original day and tomorrow
    date.add(Calendar.DAY_OF_YEAR, 2);
    // get equ coords for following day
    equCoord3 = getApparentParabolicEquPos(date, perihelionDate, perihelionDistance,
            ascendingNode, perihelionLongitude, inclination);
        // true horizon = 0 deg, stndard refraction = -0.5667
        double standardAltitude = -0.5667;

    // calc rising using above data
    String riseTime = General.calcRising(DateTime.getDatePart(ut), timezone, longitude,
            latitude, equCoord1, equCoord2, equCoord3, standardAltitude);
    return (riseTime);
}

/**
 * Calculates the transit time for a comet in a parabolic orbit
 * @param ut
 * @param timezone
 * @param longitude
 * @param latitude
 * @param perihelionDate
 * @param perihelionDistance
 * @param ascendingNode
 * @param perihelionLongitude
 * @param inclination
 * @return the transit time
 */
public static String
    getParabolicTransit (Calendar ut, double timezone,
            double longitude, double latitude,
            Calendar perihelionDate,
            double perihelionDistance, double ascendingNode,
            double perihelionLongitude, double inclination
)
{
    // Done as specified by Meeus, given the object's geocentric
    // equ coords on the previous, current and following days
    EquatorialCoordinate equCoord1;
    // Same three-day sequence as getTransit, using the parabolic positions.
    EquatorialCoordinate equCoord2;
    EquatorialCoordinate equCoord3;
    // Ensures we got the beginning of the day 0.0 UT
    Calendar date = DateTime.getDatePart(ut);
    // get equ coords for current date
    equCoord2 = getApparentParabolicEquPos (date, perihelionDate, perihelionDistance,
        ascendingNode, perihelionLongitude, inclination);
    // remove 1 day
    date.add(Calendar.DAY_OF_YEAR, -1);
    // get equ coords for previous day
    equCoord1 = getApparentParabolicEquPos (date, perihelionDate, perihelionDistance,
            ascendingNode, perihelionLongitude, inclination);
    // add two days - restore original day and tomorrow
    date.add(Calendar.DAY_OF_YEAR, 2);
    // get equ coords for following day
    equCoord3 = getApparentParabolicEquPos(date, perihelionDate, perihelionDistance,
            ascendingNode, perihelionLongitude, inclination);

    // calc transit using above data
    String transitTime = General.calcTransit(DateTime.getDatePart(ut), timezone, longitude,
            latitude, equCoord1, equCoord2, equCoord3);
    return (transitTime);
}

/**
 * Calculates the set time for a comet in a parabolic orbit
 * @param ut
 * @param timezone
 * @param longitude
 * @param latitude
 * @param perihelionDate
 * @param perihelionDistance
 * @param ascendingNode
 * @param perihelionLongitude
 * @param inclination
 * @return the set time
 */
public static String
    getParabolicSet (Calendar ut, double timezone,
            double longitude, double latitude,
            Calendar perihelionDate,
            double perihelionDistance, double ascendingNode,
            double perihelionLongitude, double inclination
)
{
    // Done as specified by Meeus, given the object's geocentric
    // equ coords on the previous, current and following days
    EquatorialCoordinate equCoord1;
    // Same three-day sequence as getSet, using the parabolic positions.
    EquatorialCoordinate equCoord2;
    EquatorialCoordinate equCoord3;
    // Ensures we got the beginning of the day 0.0 UT
    Calendar date = DateTime.getDatePart(ut);
    // get equ coords for current date
    equCoord2 = getApparentParabolicEquPos (date, perihelionDate, perihelionDistance,
        ascendingNode, perihelionLongitude, inclination);
    // remove 1 day
    date.add(Calendar.DAY_OF_YEAR, -1);
    // get equ coords for previous day
    equCoord1 = getApparentParabolicEquPos (date, perihelionDate, perihelionDistance,
            ascendingNode, perihelionLongitude, inclination);
    // add two days - restore original day and tomorrow
    date.add(Calendar.DAY_OF_YEAR, 2);
    // get equ coords for following day
    equCoord3 = getApparentParabolicEquPos(date, perihelionDate, perihelionDistance,
            ascendingNode, perihelionLongitude, inclination);
        // true horizon = 0 deg, stndard refraction = -0.5667
        double standardAltitude = -0.5667;

    // calc setting using above data
    String setTime = General.calcSetting(DateTime.getDatePart(ut), timezone, longitude,
            latitude, equCoord1, equCoord2, equCoord3, standardAltitude);
    return (setTime);
}

/**
 * Calculates the rise time for a comet in a hyperbolic orbit
 * @param ut Time and date to for which you need rise data
 * @param timezone Time zone (relative to UTC)
 * @param longitude Longitude on planet's surface
 * @param latitude Latitude on planet's surface
 * @param perihelionDate Perihelion date
 * @param perihelionDistance
 * @param ascendingNode Longitude of ascending node
 * @param perihelionLongitude Longitude of perihelion
 * @param inclination Inclination to ecliptic
 * @param eccentricity Eccentricity of orbit
 * @return the rise time
 */
public static String
    getHyperbolicRise (Calendar ut, double timezone,
            double longitude, double latitude,
            Calendar perihelionDate,
            double perihelionDistance, double ascendingNode,
            double perihelionLongitude, double inclination, double eccentricity
)
{
    // Done as specified by Meeus, given the object's geocentric
    // equ coords on the previous, current and following days
    EquatorialCoordinate equCoord1;
    // Same three-day sequence as getRise, using the hyperbolic positions.
    EquatorialCoordinate equCoord2;
    EquatorialCoordinate equCoord3;
    // Ensures we got the beginning of the day 0.0 UT
    Calendar date = DateTime.getDatePart(ut);
    // get equ coords for current date
    equCoord2 = getApparentHyperbolicEquPos (date, perihelionDate, perihelionDistance,
        ascendingNode, perihelionLongitude, inclination, eccentricity);
    // remove 1 day
    date.add(Calendar.DAY_OF_YEAR, -1);
    // get equ coords for previous day
    equCoord1 = getApparentHyperbolicEquPos (date, perihelionDate, perihelionDistance,
            ascendingNode, perihelionLongitude, inclination, eccentricity);
    // add two days - restore original day and tomorrow
    date.add(Calendar.DAY_OF_YEAR, 2);
    // get equ coords for following day
    equCoord3 = getApparentHyperbolicEquPos(date, perihelionDate, perihelionDistance,
            ascendingNode, perihelionLongitude, inclination, eccentricity);
    // No time when a position couldn't be calculated
    if (equCoord1 == null || equCoord2 == null || equCoord3 == null)
        return ("---");
        // true horizon = 0 deg, stndard refraction = -0.5667
        double standardAltitude = -0.5667;

    // calc rising using above data
    String riseTime = General.calcRising(DateTime.getDatePart(ut), timezone, longitude,
            latitude, equCoord1, equCoord2, equCoord3, standardAltitude);
    return (riseTime);
}

/**
 * Calculates the transit time for a comet in a hyperbolic orbit
 * @param ut
 * @param timezone
 * @param longitude
 * @param latitude
 * @param perihelionDate
 * @param perihelionDistance
 * @param ascendingNode
 * @param perihelionLongitude
 * @param inclination
 * @param eccentricity
 * @return the transit time
 */

public static String
    getHyperbolicTransit (Calendar ut, double timezone,
            double longitude, double latitude,
            Calendar perihelionDate,
            double perihelionDistance, double ascendingNode,
            double perihelionLongitude, double inclination, double eccentricity
)
{
    // Done as specified by Meeus, given the object's geocentric
    // equ coords on the previous, current and following days
    EquatorialCoordinate equCoord1;
    // Same three-day sequence as getTransit, using the hyperbolic positions.
    EquatorialCoordinate equCoord2;
    EquatorialCoordinate equCoord3;
    // Ensures we got the beginning of the day 0.0 UT
    Calendar date = DateTime.getDatePart(ut);
    // get equ coords for current date
    equCoord2 = getApparentHyperbolicEquPos (date, perihelionDate, perihelionDistance,
        ascendingNode, perihelionLongitude, inclination, eccentricity);
    // remove 1 day
    date.add(Calendar.DAY_OF_YEAR, -1);
    // get equ coords for previous day
    equCoord1 = getApparentHyperbolicEquPos (date, perihelionDate, perihelionDistance,
            ascendingNode, perihelionLongitude, inclination, eccentricity);
    // add two days - restore original day and tomorrow
    date.add(Calendar.DAY_OF_YEAR, 2);
    // get equ coords for following day
    equCoord3 = getApparentHyperbolicEquPos(date, perihelionDate, perihelionDistance,
            ascendingNode, perihelionLongitude, inclination, eccentricity);
    // No time when a position couldn't be calculated
    if (equCoord1 == null || equCoord2 == null || equCoord3 == null)
        return ("---");

    // calc transit using above data
    String transitTime = General.calcTransit(DateTime.getDatePart(ut), timezone, longitude,
            latitude, equCoord1, equCoord2, equCoord3);
    return (transitTime);
}

/**
 * Calculates the set time for a comet in a hyperbolic orbit
 * @param ut
 * @param timezone
 * @param longitude
 * @param latitude
 * @param perihelionDate
 * @param perihelionDistance
 * @param ascendingNode
 * @param perihelionLongitude
 * @param inclination
 * @param eccentricity
 * @return the set time
 */

public static String
    getHyperbolicSet (Calendar ut, double timezone,
            double longitude, double latitude,
            Calendar perihelionDate,
            double perihelionDistance, double ascendingNode,
            double perihelionLongitude, double inclination, double eccentricity
)
{
    // Done as specified by Meeus, given the object's geocentric
    // equ coords on the previous, current and following days
    EquatorialCoordinate equCoord1;
    // Same three-day sequence as getSet, using the hyperbolic positions.
    EquatorialCoordinate equCoord2;
    EquatorialCoordinate equCoord3;
    // Ensures we got the beginning of the day 0.0 UT
    Calendar date = DateTime.getDatePart(ut);
    // get equ coords for current date
    equCoord2 = getApparentHyperbolicEquPos (date, perihelionDate, perihelionDistance,
        ascendingNode, perihelionLongitude, inclination, eccentricity);
    // remove 1 day
    date.add(Calendar.DAY_OF_YEAR, -1);
    // get equ coords for previous day
    equCoord1 = getApparentHyperbolicEquPos (date, perihelionDate, perihelionDistance,
            ascendingNode, perihelionLongitude, inclination, eccentricity);
    // add two days - restore original day and tomorrow
    date.add(Calendar.DAY_OF_YEAR, 2);
    // get equ coords for following day
    equCoord3 = getApparentHyperbolicEquPos(date, perihelionDate, perihelionDistance,
            ascendingNode, perihelionLongitude, inclination, eccentricity);
    // No time when a position couldn't be calculated
    if (equCoord1 == null || equCoord2 == null || equCoord3 == null)
        return ("---");
        // true horizon = 0 deg, stndard refraction = -0.5667
        double standardAltitude = -0.5667;

    // calc setting using above data
    String setTime = General.calcSetting(DateTime.getDatePart(ut), timezone, longitude,
            latitude, equCoord1, equCoord2, equCoord3, standardAltitude);
    return (setTime);
}

    /**
     * Gets a comet's magnitude
     * @param date
     * @param perihelionDate
     * @param orbitalPeriod
     * @param eccentricity
     * @param semiMajorAxis
     * @param ascendingNode
     * @param perihelionLongitude
     * @param inclination
     * @param absoluteMagnitude
     * @param slopeParameter
     * @return the apparent magnitude
     */

    public static double getCometApparentMagnitude (Calendar date,
            Calendar perihelionDate, double orbitalPeriod,
            double eccentricity, double semiMajorAxis,
            double ascendingNode, double perihelionLongitude,
            double inclination,
            double absoluteMagnitude,
            double slopeParameter)
    {
        // The comet's distance to Earth
        double distanceToEarth = getDistanceToEarth (date, perihelionDate,
            orbitalPeriod, eccentricity, semiMajorAxis, ascendingNode,
            perihelionLongitude, inclination);

        // The comet's distance to the sun
        double distanceToSun = getOrbitRadius (date, perihelionDate,
            orbitalPeriod, eccentricity, semiMajorAxis);

        // Calculate the apparent magnitude
        double mag = (5 * MathExt.log10(distanceToEarth))+absoluteMagnitude +
                (2.5*slopeParameter*MathExt.log10(distanceToSun));

        // Return it
        return (mag);
    }

    /**
     * Parabolic version of getCometApparentMagnitude: m = H + 5 log10(delta) +
     * 2.5*slopeParameter*log10(r). Example: H = 5, delta = 2, r = 2, slopeParameter = 4 gives 5 +
     * 1.505 + 3.010, about 9.52.
     */
    public static double getParabolicCometApparentMagnitude (Calendar date,
            Calendar perihelionDate,
            double perihelionDistance,
            double ascendingNode, double perihelionLongitude,
            double inclination,
            double absoluteMagnitude,
            double slopeParameter)
    {
        // The comet's distance to Earth
        double distanceToEarth = getParabolicDistanceToEarth (date, perihelionDate,
            perihelionDistance, ascendingNode,
            perihelionLongitude, inclination);

        // The comet's distance to the sun
        double distanceToSun = getParabolicOrbitRadius (date, perihelionDate,
            perihelionDistance);

        // Calculate the apparent magnitude
        double mag = (5 * MathExt.log10(distanceToEarth))+absoluteMagnitude +
                (2.5*slopeParameter*MathExt.log10(distanceToSun));

        // Return it
        return (mag);
    }

    /**
     * Hyperbolic version. The radius is computed first so the -99999.0 sentinel can be caught
     * before any logarithm. That sentinel is returned as the magnitude, so callers must test for
     * it.
     */
    public static double getHyperbolicCometApparentMagnitude (Calendar date,
            Calendar perihelionDate,
            double perihelionDistance,
            double ascendingNode, double perihelionLongitude,
            double inclination,
            double absoluteMagnitude,
            double slopeParameter, double eccentricity)
    {
        // The comet's distance to the sun
        double distanceToSun = getHyperbolicOrbitRadius (date, perihelionDate,
            perihelionDistance, eccentricity);

        // -99999 signals that the orbit radius couldn't be calculated;
        // pass it on rather than computing a magnitude
        if (distanceToSun == -99999.0)
            return (distanceToSun);
        else
        {
            // The comet's distance to Earth
            double distanceToEarth = getHyperbolicDistanceToEarth (date, perihelionDate,
                perihelionDistance, ascendingNode,
                perihelionLongitude, inclination, eccentricity);

            // Calculate the apparent magnitude
            return ( (5 * MathExt.log10(distanceToEarth))+
                    absoluteMagnitude +
                    (2.5*slopeParameter*MathExt.log10(distanceToSun)) );
        }

    }

}
