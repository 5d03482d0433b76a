/*
 * Prints a few results for one instant, midnight UT on 16 January 2025, without any assertions:
 * horizon distance, Julian day, the Sun's apparent place, sunrise, Moon phase and stage, and the
 * next full moon.
 */
package com.braretec.uranialib;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A short example of calling uranialib, run in Robolectric (the library logs through Android). */
@RunWith(RobolectricTestRunner.class)
public class Example {
    @Test
    public void run() {
        Calendar ut = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
        // clear() zeroes every field, milliseconds included, so the printed Julian day is exactly
        // at midnight UT.
        ut.clear();
        ut.set(2025, Calendar.JANUARY, 16, 0, 0, 0);
        System.out.println("Horizon from 100 m:   " + Horizon.distance(100) + " km");
        System.out.println("Julian day:           " + DateTime.getJulianDay(ut));
        EquatorialCoordinate sun = Sun.getApparentSunPos(ut);
        System.out.println("Sun RA, declination:  " + sun.rightAscension + " h, " + sun.declination + " deg");
        System.out.println("Sunrise in London:    " + SunriseSunset.getSunrise(ut, 0, 0, 51.5));
        System.out.println("Moon phase, stage:    " + Moon.getMoonPhase(ut) + ", " + Moon.getMoonStage(Moon.getMoonAge(ut)));
        System.out.println("Next full moon:       " + Moon.getNextFullMoon(ut).getTime());
    }
}
