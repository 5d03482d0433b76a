/*
 * Computes where the companion of a binary star appears relative to its primary at a given time,
 * from its orbital elements. Both position methods follow one path. Elapsed time gives the mean
 * anomaly, and getEccentricAnomaly solves Kepler's equation by Newton's method. The true anomaly
 * is then projected onto the sky through the inclination, periastron argument and ascending node.
 * getApparentAngle returns the position angle and getApparentSeparation the projected distance.
 */
package com.braretec.uranialib;

public class BinaryStars {
    public static double getEccentricAnomaly(double eccentricity, double meanAnomaly)
    {
        double eccAnomaly;
        double dValue;
        int nIterations=0;
        int nMaxIterations = 200;
        double dTolerance = Math.pow(10.0, -30);
        // Below 0.8 the starting guess is M itself; from 0.8 up it is pi plus the whole turns
        // already in M, so M = 7 rad starts at pi + 2pi.
        if (eccentricity < .8) eccAnomaly = meanAnomaly; else eccAnomaly = Math.PI + MathExt.TwoPi * Math.floor(meanAnomaly / MathExt.TwoPi);
        dValue = eccAnomaly - eccentricity * Math.sin(eccAnomaly) - meanAnomaly;
        // improve the value of eccentric anomaly using Newton's method:
        while((Math.abs(dValue) > dTolerance) && (nIterations < nMaxIterations))
        {
            // This is a Newton step on f(E) = E - e sin E - M, whose derivative is 1 - e cos E.
            // The loop ends when the residual reaches the tolerance or after 200 steps, and
            // returns the last estimate either way.
            eccAnomaly = eccAnomaly - (dValue/(1.0-eccentricity*Math.cos(eccAnomaly)));
            dValue = eccAnomaly - eccentricity * Math.sin(eccAnomaly) - meanAnomaly;
            nIterations++;
        }
        return eccAnomaly;
    }
    public static double getApparentAngle(double year, double periastronTime, double revolutionPeriod, double sma, double trueEcc, double inclination, double ascNode, double periastron)
    {
        double meanAnomaly;
        double x,y;
        double apparentAngle, E_anomaly, t, v2angle, v_anomaly;
        t = year - periastronTime;
        // Mean anomaly in degrees grows by 360 per period: with a 50-year period, 12.5 years past
        // periastron gives 90. The value is wrapped to 360 and turned into radians before solving.
        meanAnomaly=360./revolutionPeriod*(t);
        E_anomaly = MathExt.radToDeg(getEccentricAnomaly(trueEcc, MathExt.degToRad(MathExt.putIn360Deg(meanAnomaly))));
        // Eccentric anomaly becomes true anomaly through tan(v/2) = sqrt((1+e)/(1-e)) tan(E/2); an
        // eccentricity of 1 divides by zero, and above 1 the square root is NaN.
        v2angle = MathExt.tan(E_anomaly/2.)*Math.sqrt((1.0+trueEcc)/(1.0-trueEcc));
        v_anomaly = 2. * MathExt.atan(v2angle);
        y = MathExt.sin(v_anomaly + periastron) * MathExt.cos(inclination);
        x = MathExt.cos(v_anomaly + periastron);
        apparentAngle = MathExt.atan(y/x);
        apparentAngle = MathExt.tanQuadrant(x, y, apparentAngle)+ascNode;
        return  MathExt.putIn360Deg(apparentAngle);
    }
    public static double getApparentSeparation(double year, double periastronTime, double revolutionPeriod, double sma, double trueEcc, double inclination, double ascNode, double periastron)
    {
        double meanAnomaly;
        double x,y;
        double apparentAngle, apparentDistance, true_distance, E_anomaly, t, v2angle, v_anomaly;
        t = year - periastronTime;
        meanAnomaly=360./revolutionPeriod*(t);
        E_anomaly = MathExt.radToDeg(getEccentricAnomaly(trueEcc, MathExt.degToRad(MathExt.putIn360Deg(meanAnomaly))));
        // Orbital radius r = a(1 - e cos E), in whatever units sma carries.
        true_distance = sma * (1.0-trueEcc*MathExt.cos(E_anomaly));
        v2angle = MathExt.tan(E_anomaly/2.)*Math.sqrt((1.0+trueEcc)/(1.0-trueEcc));
        v_anomaly = 2. * MathExt.atan(v2angle);
        y = MathExt.sin(v_anomaly + periastron) * MathExt.cos(inclination);
        x = MathExt.cos(v_anomaly + periastron);
        apparentAngle = MathExt.atan(y/x);
        apparentAngle = MathExt.tanQuadrant(x, y, apparentAngle)+ascNode;
        // The true radius is scaled by the projected x over the cosine of the position angle
        // measured from the node, which gives the sky-projected separation.
        apparentDistance = true_distance * MathExt.cos(v_anomaly+periastron)/MathExt.cos(apparentAngle - ascNode);
        return  apparentDistance;
    }

}
