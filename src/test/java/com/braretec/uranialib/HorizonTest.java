/*
 * Checks horizon distance and the observer height that gives it, on the Earth and on a body of
 * given radius, and the length conversions that imperial units rely on.
 */
package com.braretec.uranialib;

import static org.junit.Assert.assertEquals;

import com.braretec.units.Length;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HorizonTest {
    @Test
    public void distanceAndHeightOnTheEarth() {
        assertEquals(35.716, Horizon.distance(100), 0.001);
        assertEquals(99.91, Horizon.height(35.7), 0.01);
        // Feeding the distance back into height must return the 100 m it came from.
        assertEquals(100.0, Horizon.height(Horizon.distance(100)), 0.01);
    }

    @Test
    public void heightUsesTheGivenBodyRadius() {
        // The same 35.7 km needs 366.8 m on a body of radius 1737.4 km against 99.91 m on the
        // Earth, because a smaller body curves away faster.
        assertEquals(366.8, Horizon.height(35.7, 1737.4), 0.1);
        assertEquals(35.7, Horizon.distance(Horizon.height(35.7, 1737.4), 1737.4), 0.01);
    }

    @Test
    public void lengthConversions() {
        // 328 ft is about 100 m, whose horizon of about 35.7 km is about 22.2 mi.
        assertEquals(22.2, Length.KMToMiles(Horizon.distance(Length.FeetToMeters(328))), 0.05);
        assertEquals(12.3, Length.MilesToKM(Length.KMToMiles(12.3)), 1e-9);
        assertEquals(328.08, Length.MetersToFeet(100), 0.001);
        assertEquals(1.0, Length.MetersToAU(Length.AUToMeters(1.0)), 1e-12);
        assertEquals(2.5, Length.MetersToKM(Length.KMToMeters(2.5)), 1e-12);
    }
}
