/*
 * Checks the Sun, Moon and Earth routines against reference values: apparent positions, distances
 * and sizes, rise, transit, set and twilight times, lunar phase, age and libration, the next
 * principal phases, and nutation, obliquity and extinction. Times are compared as HH:mm strings
 * through assertTimeNear, and event dates are compared with zero through daysFrom. Most checks use
 * 2025-01-16 at 0h UT, while the Meeus examples use their own dates.
 */
package com.braretec.uranialib;

import static com.braretec.uranialib.Dates.daysFrom;
import static com.braretec.uranialib.Dates.assertTimeNear;
import static com.braretec.uranialib.Dates.ut;
import static org.junit.Assert.assertEquals;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Reference values from an independent ephemeris; rise and set times within a few minutes. */
@RunWith(RobolectricTestRunner.class)
public class SunMoonEarthTest {
    @Test
    public void sunPositionDistanceAndRotation() {
        Calendar date = ut(2025, 1, 16);
        EquatorialCoordinate sun = Sun.getApparentSunPos(date);
        // Right ascension is in hours and is brought into 0–24 before comparing; declination is in
        // degrees.
        assertEquals(19.8732, MathExt.putIn24Hour(sun.rightAscension), 0.002);
        assertEquals(-20.928, sun.declination, 0.01);
        assertEquals(0.98372, Sun.getSunDistance(date), 0.0001);
        // The angular diameter is in degrees: 0.542° ≈ 32.5′.
        assertEquals(0.542, Sun.getSunAngDiam(date), 0.001);
        assertEquals(2293, Sun.getCRN(date));
        // Regulus, J2000.0 place, 145.9° from the Sun.
        assertEquals(145.92, Sun.getSolarElong(date, ut(2000, 1, 1, 12, 0), 10.139528, 11.967208), 0.02);
    }

    @Test
    public void sunriseNoonSunsetAndTwilights() {
        Calendar date = ut(2025, 1, 16);
        // The arguments after the date are zone offset, longitude and latitude, here UT at 0° E,
        // 51.5° N; noon lies midway between 07:58 and 16:22, at 12:10.
        assertTimeNear("07:58", SunriseSunset.getSunrise(date, 0, 0, 51.5), 1);
        assertTimeNear("12:10", SunriseSunset.getNoon(date, 0, 0, 51.5), 1);
        assertTimeNear("16:22", SunriseSunset.getSunset(date, 0, 0, 51.5), 1);
        // -5, -74, 40.7 is zone -5 h at 74° W, 40.7° N, so western longitudes are passed as
        // negative.
        assertTimeNear("07:19", SunriseSunset.getSunrise(ut(2025, 1, 10), -5, -74, 40.7), 1);
        // Sydney at +11: the UT time falls on the day before.
        assertTimeNear("05:40", SunriseSunset.getSunrise(ut(2024, 12, 21), 11, 151.21, -33.87), 1);
        // Twilight ends as the Sun rises and starts as it sets.
        assertTimeNear("07:19", SunriseSunset.getCivilTwilightEnd(date, 0, 0, 51.5), 1);
        // Each twilight pair steps about 40 minutes further from sunrise and sunset: civil runs
        // 07:19 to 17:01, nautical 06:38 to 17:42 and astronomical 05:58 to 18:22.
        assertTimeNear("17:01", SunriseSunset.getCivilTwilightStart(date, 0, 0, 51.5), 1);
        assertTimeNear("06:38", SunriseSunset.getNauticalTwilightEnd(date, 0, 0, 51.5), 1);
        assertTimeNear("17:42", SunriseSunset.getNauticalTwilightStart(date, 0, 0, 51.5), 1);
        assertTimeNear("05:58", SunriseSunset.getAstronomicalTwilightEnd(date, 0, 0, 51.5), 1);
        assertTimeNear("18:22", SunriseSunset.getAstronomicalTwilightStart(date, 0, 0, 51.5), 1);
    }

    @Test
    public void moonPositionDistanceAndPhase() {
        Calendar date = ut(2025, 1, 16);
        EquatorialCoordinate moon = Moon.getApparentMoonPos(date);
        assertEquals(9.638, MathExt.putIn24Hour(moon.rightAscension), 0.01);
        assertEquals(17.42, moon.declination, 0.05);
        // Distance is in kilometres, within 50 km.
        assertEquals(390095, Moon.getMoonDistance(date), 50);
        assertEquals(0.9526, Moon.getMoonPhase(date), 0.002);
        // Mean age; the new moon was 2024-12-30 22:27 UT.
        assertEquals(16.07, Moon.getMoonAge(date), 0.5);
        // getMoonStage takes an age rather than a date: about 16 days gives "Full", and two days
        // later gives "Waning Gibbous".
        assertEquals("Full", Moon.getMoonStage(Moon.getMoonAge(date)));
        assertEquals("Waning Gibbous", Moon.getMoonStage(Moon.getMoonAge(ut(2025, 1, 18))));
        assertEquals(0.5, Moon.getMoonDiam(date), 0.05);
        // Parallax is in degrees: 0.95° is 57′.
        assertEquals(0.95, Moon.getMoonParallax(date), 0.02);
        // Meeus, example 47.a: 1992-04-12 0h TD.
        EclipticCoordinate meeus = Moon.getMoonEclPos(ut(1992, 4, 12));
        // Longitude and latitude must match the example to 0.0001°, and the distance to half a
        // kilometre.
        assertEquals(133.162655, meeus.longitude, 0.0001);
        assertEquals(-3.229126, meeus.latitude, 0.0001);
        assertEquals(368409.7, Moon.getMoonDistance(ut(1992, 4, 12)), 0.5);
    }

    @Test
    public void moonTransitUsesTheHourAngleAndTheNextDayRetry() {
        // Moon times allow 2 in assertTimeNear, against 1 for the Sun.
        assertTimeNear("11:48", Moon.getMoonTransit(ut(2024, 4, 8), 0, 0, 51.5), 2);
        assertTimeNear("21:24", Moon.getMoonTransit(ut(2025, 1, 10), -5, -74, 40.7), 2);
        // At 51.5° N on 2024-04-08 the Moon is expected to rise at 05:15, transit at 11:48 and set
        // at 18:41.
        assertTimeNear("05:15", Moon.getMoonrise(ut(2024, 4, 8), 0, 0, 51.5), 2);
        assertTimeNear("18:41", Moon.getMoonset(ut(2024, 4, 8), 0, 0, 51.5), 2);
        // The Moon crosses the meridian late on the 12th and just after midnight on the 14th.
        assertEquals("---", Moon.getMoonTransit(ut(2025, 1, 13), 0, 0, 51.5));
    }

    @Test
    public void moonLibrationPositionAngleAndBrightLimb() {
        // Libration angles are in degrees.
        LibrationDeltas libration = Moon.getMoonLibration(ut(2026, 1, 3, 10, 3));
        assertEquals(3.25, libration.longitude, 0.1);
        assertEquals(-5.55, libration.latitude, 0.1);
        // Meeus, example 53.a: l = -1.23 (l' -1.206, l'' -0.025), b = +4.20.
        LibrationDeltas meeus = Moon.getMoonLibration(ut(1992, 4, 12));
        // Longitude is returned in the 0–360 range, so Meeus's -1.231° appears as 358.769°.
        assertEquals(360 - 1.231, meeus.longitude, 0.002);
        assertEquals(4.200, meeus.latitude, 0.002);
        assertEquals(21.8, Moon.getMoonPositionAngle(ut(2025, 3, 14)), 0.5);
        assertEquals(278.73, Moon.getMoonBrightLimb(ut(2025, 1, 1)), 0.05);
    }

    @Test
    public void nextPhasesCountLunationsFromTheDate() {
        Calendar from = ut(2024, 4, 5);
        // Tolerances are in days: 0.01 is 14.4 minutes, 0.02 is 28.8 minutes and 0.002 about 2.9
        // minutes.
        assertEquals(0, daysFrom(Moon.getNextNewMoon(from), 2024, 4, 8, 18, 21), 0.01);
        assertEquals(0, daysFrom(Moon.getNextFirstQuarter(from), 2024, 4, 15, 19, 13), 0.02);
        assertEquals(0, daysFrom(Moon.getNextFullMoon(from), 2024, 4, 23, 23, 49), 0.01);
        assertEquals(0, daysFrom(Moon.getNextLastQuarter(from), 2024, 5, 1, 11, 27), 0.02);
        // Quarters searched from mid-March and from late March must land on the next quarter of
        // the same kind within about 3 minutes.
        assertEquals(0, daysFrom(Moon.getNextFirstQuarter(ut(2024, 3, 10)), 2024, 3, 17, 4, 11), 0.002);
        assertEquals(0, daysFrom(Moon.getNextLastQuarter(ut(2024, 3, 28)), 2024, 4, 2, 3, 15), 0.002);
        // Meeus, example 49.b: JDE 2467636.49186.
        assertEquals(2467636.49186, DateTime.getJulianDay(Moon.getNextLastQuarter(ut(2044, 1, 15))), 0.0001);
        // The mean lunation is past the new moon early on the 19th, and past the one of the 23rd.
        assertEquals(0, daysFrom(Moon.getNextNewMoon(ut(2026, 3, 18, 18, 0)), 2026, 3, 19, 1, 24), 0.002);
        assertEquals(0, daysFrom(Moon.getNextNewMoon(ut(2025, 8, 23, 12, 0)), 2025, 9, 21, 19, 54), 0.002);
    }

    @Test
    public void earthNutationObliquityAndExtinction() {
        // Meeus, example 22.a: 1987-04-10 0h TD.
        NutationDeltas nutation = Earth.getNutation(ut(1987, 4, 10));
        // Nutation is returned in degrees, so arcseconds are divided by 3600, with half an
        // arcsecond allowed.
        assertEquals(-3.788 / 3600, nutation.longitude, 0.5 / 3600);
        assertEquals(9.443 / 3600, nutation.obliquity, 0.5 / 3600);
        assertEquals(23.44095, Earth.getEclipticObliquity(ut(1987, 4, 10)), 0.0001);
        // Extinction grows from exactly 0.2 magnitudes at 90 to about 1.15 at 10.
        assertEquals(0.2, Earth.getAtmosphericExtinctionMagnitudes(90), 1e-9);
        assertEquals(1.15, Earth.getAtmosphericExtinctionMagnitudes(10), 0.01);
    }
}
