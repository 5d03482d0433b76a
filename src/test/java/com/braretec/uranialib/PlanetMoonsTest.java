/*
 * Checks the Jupiter and Saturn moon routines against reference offsets for fixed dates. One
 * Jupiter test builds positions step by step, from the J2000 day number and the Earth–Jupiter
 * distance to corrected angles and then distances, and projects each moon onto X as distance times
 * the sine of its angle. The other Jupiter test takes the ready rectangular points, and the Saturn
 * test checks only the count and Titan.
 */
package com.braretec.uranialib;

import static com.braretec.uranialib.Dates.ut;
import static org.junit.Assert.assertEquals;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** X west and Y north of the planet's centre, in equatorial radii of the planet. */
@RunWith(RobolectricTestRunner.class)
public class PlanetMoonsTest {
    // Io, Europa, Ganymede and Callisto on 2025-01-16 0h UT from an independent ephemeris, as seen
    // from the Earth (with light time).
    private static final double[] JUPITER_X = { 4.32, -0.56, 13.29, -12.23 };
    private static final double[] JUPITER_Y = { 0.19, 0.44, 0.33, 1.01 };

    @Test
    public void jupiterMoonAnglesAndDistances() {
        Calendar date = ut(2025, 1, 16);
        double d = DateTime.getJ2000FromUT(date);
        double delta = Planets.getDistanceToEarth(date, PlanetEnum.Jupiter);
        // The raw angles for the date are corrected with the day number and the Earth distance,
        // and the distances are then computed from those corrected angles, so these calls run in
        // this order.
        double[] angles = JupitersMoons.getCorrectedMoonAngles(JupitersMoons.getMoonAnglesDate(date), d, delta);
        double[] distances = JupitersMoons.getMoonDistancesDate(date, angles);
        for (int i = 0; i < 4; i++) {
            // Only X is derived here, as distance times the sine of the angle, and the tolerance
            // of 0.5 radii is five times that of the rectangular test.
            assertEquals("moon " + i, JUPITER_X[i], distances[i] * MathExt.sin(angles[i]), 0.5);
        }
        assertEquals(5.9073 - 0.0244, distances[0], 0.05);
        assertEquals(14.9924, distances[2], 0.03);
    }

    @Test
    public void jupiterMoonRectangularPositions() {
        Point[] moons = JupitersMoons.getMoonRectPositions(ut(2025, 1, 16));
        for (int i = 0; i < 4; i++) {
            assertEquals("moon " + i + " X", JUPITER_X[i], moons[i].x, 0.1);
            assertEquals("moon " + i + " Y", JUPITER_Y[i], moons[i].y, 0.15);
        }
    }

    @Test
    public void saturnMoonRectangularPositions() {
        Point[] moons = SaturnsMoons.getMoonRectPositions(ut(2026, 6, 1));
        assertEquals(5, moons.length);
        // Titan
        assertEquals(-13.9, moons[4].x, 0.3);
        assertEquals(2.3, moons[4].y, 0.3);
    }
}
