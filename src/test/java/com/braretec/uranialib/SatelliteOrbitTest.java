/*
 * Runs the satellite orbit model on fixed element sets and checks ECI position and velocity, the
 * ground point and look angles. SatelliteOrbit is built from seven elements and an epoch given as
 * a Julian date, and the assertions on noradModel show it picking SGP4 or SDP4 by orbital period.
 * getPositionA takes minutes after the epoch. Unlike the other test classes here, this one runs
 * without the Robolectric runner.
 */
package com.braretec.uranialib;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

import org.junit.Test;

/** The two test element sets of Spacetrack Report No. 3. */
public class SatelliteOrbitTest {
    /**
     * Day offsets from the element sets are added to this Julian date to form each epoch.
     */
    private static final double EPOCH_1980 = 2444238.5;

    private static SatelliteOrbit sgp4Case() {
        // The third argument is revolutions per day: 16.058 gives a period of 1440 / 16.058 ≈ 89.7
        // minutes, below the deep-space limit, so SGP4 is chosen.
        return new SatelliteOrbit(72.8435, 0.0086731, 16.05824518, 0.66816e-4, 52.6988, 115.9689, 110.5714,
                EPOCH_1980 + 275.98708465);
    }

    /**
     * Expected values come as X, Y, Z position followed by X, Y, Z velocity, allowing 1.0 for
     * positions and 0.001 for velocities.
     */
    private static void assertState(SatelliteECITime eci, double... expected) {
        assertEquals(expected[0], eci.position.X, 1.0);
        assertEquals(expected[1], eci.position.Y, 1.0);
        assertEquals(expected[2], eci.position.Z, 1.0);
        assertEquals(expected[3], eci.velocity.X, 0.001);
        assertEquals(expected[4], eci.velocity.Y, 0.001);
        assertEquals(expected[5], eci.velocity.Z, 0.001);
    }

    @Test
    public void sgp4NearEarthPositionAndVelocity() throws Exception {
        SatelliteOrbit orbit = sgp4Case();
        assertEquals(NoradSGP4.class, orbit.noradModel.getClass());
        assertState(orbit.getPositionA(0), 2328.97, -5995.22, 1719.97, 2.912, -0.983, -7.091);
        SatelliteECITime later = orbit.getPositionA(360);
        assertState(later, 2456.11, -6071.94, 1222.90, 2.679, -0.448, -7.229);
        // 360 minutes is 360 / 1440 = 0.25 day, so the returned Julian date is the epoch plus
        // 0.25.
        assertEquals(EPOCH_1980 + 275.98708465 + 0.25, later.julianDate, 1e-9);
    }

    @Test
    public void sdp4DeepSpacePositionAndVelocity() throws Exception {
        // 2.285 revolutions per day is a period of 1440 / 2.285 ≈ 630 minutes, well past the
        // deep-space limit, so SDP4 is chosen.
        SatelliteOrbit orbit = new SatelliteOrbit(46.7916, 0.7318036, 2.28537848, 0.14311e-1, 47.4722, 230.4354,
                10.4117, EPOCH_1980 + 230.29629788);
        assertEquals(NoradSDP4.class, orbit.noradModel.getClass());
        // Deep space begins at a period of 225 minutes; this one is 240.
        assertEquals(NoradSDP4.class, new SatelliteOrbit(30, 0.01, 6.0, 1e-5, 0, 0, 0, EPOCH_1980).noradModel.getClass());
        assertState(orbit.getPositionA(0), 7473.37, 428.95, 5828.75, 5.107, 6.445, -0.186);
        assertState(orbit.getPositionA(360), -3305.22, 32410.86, -24697.18, -1.301, -1.151, -0.283);
    }

    @Test
    public void resonantTwelveHourOrbit() throws Exception {
        // 2.006 revolutions per day gives a period near 12 hours (1440 / 2.006 ≈ 718 minutes), and
        // 14400 minutes is ten days after the epoch.
        SatelliteOrbit orbit = new SatelliteOrbit(63.4, 0.74, 2.006, 1e-4, 270, 100, 20, EPOCH_1980 + 230.29629788);
        SatelliteECITime eci = orbit.getPositionA(14400);
        assertEquals(-10201.78, eci.position.X, 1.0);
        assertEquals(16445.82, eci.position.Y, 1.0);
        assertEquals(15279.01, eci.position.Z, 1.0);
    }

    @Test
    public void groundPointAndLookAngles() throws Exception {
        SatelliteOrbit orbit = sgp4Case();
        SatelliteECITime eci = orbit.getPositionA(0);
        // The ground point is taken from the ECI state at that state's own Julian date.
        SatelliteGeoCoord ground = new SatelliteGeoCoord(eci, eci.julianDate);
        assertEquals(15.064, ground.latitudeDeg, 0.01);
        // Longitude is returned east and within 0–360, so 74.975° W is expected as 285.025°.
        assertEquals(360 - 74.975, ground.longitudeDeg, 0.01);
        assertEquals(281.0, ground.altitude, 0.5);
        SatelliteECITime south = orbit.getPositionA(40);
        assertEquals(-35.566, new SatelliteGeoCoord(south, south.julianDate).latitudeDeg, 0.01);

        // An observer placed at the sub-satellite point must see the satellite at 90° elevation,
        // at a range equal to its altitude.
        SatelliteTopoCoord overhead = orbit.getLookAngle(eci, ground.longitudeDeg, ground.latitudeDeg);
        assertEquals(90.0, overhead.elevationDeg, 0.01);
        assertEquals(ground.altitude, overhead.range, 0.5);

        // From 0° N, 0° E the satellite is below the horizon, so the expected elevation is
        // negative.
        SatelliteTopoCoord fromOrigin = orbit.getLookAngle(eci, 0, 0);
        assertEquals(285.477, fromOrigin.azimuthDeg, 0.01);
        assertEquals(-36.161, fromOrigin.elevationDeg, 0.01);
        assertEquals(7983.5, fromOrigin.range, 0.5);
    }

    @Test
    public void circularAndEquatorialOrbits() throws Exception {
        // Eccentricity exactly 0 (SGP4) and inclination exactly 0 (SDP4) are valid elements.
        SatelliteECITime circular = new SatelliteOrbit(51.64, 0, 15.49, 1e-4, 130.5, 247.46, 325.03, EPOCH_1980)
                .getPositionA(1440);
        // One day on, eccentricity 0 and 1e-7 must agree within 3.0, and below, inclination 0 and
        // 1e-6 within 1.0.
        SatelliteECITime nearlyCircular = new SatelliteOrbit(51.64, 1e-7, 15.49, 1e-4, 130.5, 247.46, 325.03,
                EPOCH_1980).getPositionA(1440);
        assertEquals(nearlyCircular.position.X, circular.position.X, 3.0);
        assertEquals(nearlyCircular.position.Z, circular.position.Z, 3.0);
        // 1.0027 revolutions per day is a period of about 1436 minutes, in the deep-space range.
        SatelliteECITime equatorial = new SatelliteOrbit(0, 2e-4, 1.0027, 0, 0, 0, 0, EPOCH_1980).getPositionA(1440);
        SatelliteECITime nearlyEquatorial = new SatelliteOrbit(1e-6, 2e-4, 1.0027, 0, 0, 0, 0, EPOCH_1980)
                .getPositionA(1440);
        assertEquals(nearlyEquatorial.position.X, equatorial.position.X, 1.0);
        assertEquals(nearlyEquatorial.position.Y, equatorial.position.Y, 1.0);
    }

    @Test(expected = Exception.class)
    public void decayedOrbitThrows() throws Exception {
        // A million minutes is about 694 days past the epoch, and getPositionA is expected to
        // throw there.
        sgp4Case().getPositionA(1e6);
    }

    @Test
    public void satelliteMagnitudeAndPerihelion() {
        assertEquals(4.0, Satellites.getMagnitude(1000), 1e-12);
        Calendar epoch = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
        epoch.clear();
        epoch.set(2025, Calendar.MARCH, 1);
        Calendar perihelion = Satellites.getPerihelionDate(epoch, 90, 365);
        // 90/360 of a 365-day period is 91.25 days, so the perihelion must lie 91.25 × 86,400,000
        // ms before the epoch.
        assertEquals(91.25 * 86400000, epoch.getTimeInMillis() - perihelion.getTimeInMillis(), 1);
    }
}
