/*
 * Static helpers for mean longitude, a perihelion date, and a magnitude estimate from range, with
 * an optional phase term.
 */
package com.braretec.uranialib;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class Satellites {

    public static double getMeanLongitude(double meanAnomaly, double perigeeLong) {
        return meanAnomaly + perigeeLong;
    }

    /**
     * Steps back meanAnomaly/360 of orbitalPeriod days. Example: 90° of a 365.25-day orbit moves
     * 91.3125 days earlier.
     */
    public static Calendar getPerihelionDate(Calendar meanAnomalyEpoch, double meanAnomaly, double orbitalPeriod) {
        double time = meanAnomalyEpoch.getTimeInMillis();
        double perihelionMilli = time - (meanAnomaly * orbitalPeriod * 86400 * 1000 / 360);
        Calendar perihelionDate = new GregorianCalendar();
        perihelionDate.setTimeInMillis(Math.round(perihelionMilli));
        return perihelionDate;
    }

    public static double getMagnitude(double range) {
        // Example: range 1000 gives log10(1) = 0, so the magnitude is 4.
        return 4 + (5 * MathExt.log10(range / 1000));
    }

    public static double getMagnitude(double range, double sunEarthAngle) {
        return 4 + (5 * MathExt.log10(range / 1000)) - (2.5 * MathExt.log10(MathExt.sin(sunEarthAngle) + (Math.PI - MathExt.degToRad(sunEarthAngle)) * MathExt.cos(sunEarthAngle)));
    }
}
