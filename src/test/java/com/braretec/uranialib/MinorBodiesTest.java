/*
 * Tests places of dwarf planets, and of asteroids and near-Earth objects from orbital elements, at
 * fixed UT dates against independent values. Pluto serves twice: its table entry drives the
 * dwarf-planet methods, and the same elements, with the perihelion date derived from them, are
 * passed to the general element-based methods, which must give the same place. Perihelion dates
 * and mean anomalies are checked as inverses of each other, Kepler's equation by its residual, and
 * hyperbolic comet orbits both where the series converges and where it returns sentinel values.
 */
package com.braretec.uranialib;

import static com.braretec.uranialib.Dates.daysFrom;
import static com.braretec.uranialib.Dates.ut;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Dwarf planets, asteroids, comets and near-Earth objects from Keplerian elements. */
@RunWith(RobolectricTestRunner.class)
public class MinorBodiesTest {
    /**
     * One fixed instant, midnight UT, shared by the Pluto checks so that their results can be
     * compared.
     */
    private static final Calendar DATE = ut(2025, 1, 16);
    // Pluto's place from an independent ephemeris.
    private static final double PLUTO_RA = 20.3046, PLUTO_DEC = -23.0227;
    /**
     * The Pluto row of the constants table, picked by its enum position.
     */
    private static final DwarfPlanetData PLUTO = new DwarfPlanetConstants().planets[DwarfPlanetEnum.Pluto.ordinal()];

    private static Calendar plutoPerihelion() {
        Calendar perihelion = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
        // The perihelion comes back as milliseconds in a double and is rounded to the nearest
        // millisecond for the calendar.
        perihelion.setTimeInMillis(Math.round(DwarfPlanets.getPerihelionDateInMillis(DwarfPlanetEnum.Pluto)));
        return perihelion;
    }

    private static void assertPluto(EquatorialCoordinate position) {
        // Right ascension is brought into 0 to 24 h before comparing, so a value past 24 or below
        // 0 still matches; 0.05 h is 0.75 degrees.
        assertEquals(PLUTO_RA, MathExt.putIn24Hour(position.rightAscension), 0.05);
        assertEquals(PLUTO_DEC, position.declination, 0.2);
    }

    @Test
    public void dwarfPlanetOrbitAndPosition() {
        assertEquals(77.80, DwarfPlanets.getTrueAnomaly(DATE, DwarfPlanetEnum.Pluto), 0.05);
        assertEquals(34.99, DwarfPlanets.getOrbitRadius(DATE, DwarfPlanetEnum.Pluto), 0.01);
        assertPluto(DwarfPlanets.getApparentEquPos(DATE, DwarfPlanetEnum.Pluto));
        assertEquals(36.16, DwarfPlanets.getDistanceToEarth(DATE, DwarfPlanetEnum.Pluto), 0.3);
    }

    @Test
    public void perihelionDatesCountWholeDays() {
        // Epoch 2000-01-01, mean anomaly 14.86012204 of a 90465-day orbit: 3734.27 days earlier.
        assertEquals(0, daysFrom(plutoPerihelion(), 1989, 10, 10, 18, 36), 0.01);
        // At the table's own epoch the computed mean anomaly must give back the tabulated value.
        assertEquals(PLUTO.meanAnomaly, DwarfPlanets.getMeanAnomaly(PLUTO.epoch, DwarfPlanetEnum.Pluto), 1e-6);
        Calendar epoch = ut(2025, 3, 1);
        Calendar perihelion = MinorPlanets.getPerihelionDate(epoch, 90, 365.25);
        // A mean anomaly of 90 degrees is a quarter of a 365.25-day period, 91.3125 days, so
        // perihelion lies that far before the epoch, checked to 1 ms.
        assertEquals(91.3125 * 86400000, epoch.getTimeInMillis() - perihelion.getTimeInMillis(), 1);
        // Going forward from that perihelion to the epoch gives the 90 degrees back.
        assertEquals(90.0, MinorPlanets.getMeanAnomaly(epoch, perihelion, 365.25), 1e-6);
        // The near-Earth version must agree: 1 March 2025 minus 91 days is 30 November, and minus
        // a further 0.3125 day, 7 h 30 min, is 29 November 16:30.
        assertEquals(0, daysFrom(NEA.getPerihelionDate(epoch, 90, 365.25), 2024, 11, 29, 16, 30), 1e-3);
    }

    @Test
    public void ceresAtItsOpposition() {
        Calendar date = ut(2025, 10, 2);
        EquatorialCoordinate ceres = DwarfPlanets.getApparentEquPos(date, DwarfPlanetEnum.Ceres);
        EquatorialCoordinate sun = Sun.getApparentSunPos(date);
        // Near opposition Ceres stands roughly opposite the Sun in the sky, so their separation
        // must exceed 160 degrees.
        assertTrue(General.getAngularSeparation(ceres.rightAscension, ceres.declination, sun.rightAscension,
                sun.declination) > 160);
    }

    @Test
    public void dwarfPlanetData() {
        DwarfPlanetConstants constants = new DwarfPlanetConstants();
        assertEquals(153.29, constants.planets[DwarfPlanetEnum.Pluto.ordinal()].rotationPeriod, 0.01);
        assertEquals(3.9155, constants.planets[DwarfPlanetEnum.Haumea.ordinal()].rotationPeriod, 0.001);
        // For Pluto and Haumea the rotation period and sidereal period fields hold the same
        // values.
        assertEquals(153.29, PLUTO.siderealPeriod, 0.01);
        assertEquals(3.9155, constants.planets[DwarfPlanetEnum.Haumea.ordinal()].siderealPeriod, 0.001);
        assertEquals(715000, constants.planets[DwarfPlanetEnum.Makemake.ordinal()].equatorialRadius, 1000);
        assertEquals(1, constants.planets[DwarfPlanetEnum.Eris.ordinal()].numberSatellites);
        // 2 × 1153 km seen from 36.16 AU is 0.088".
        assertEquals(0.088 / 3600, DwarfPlanets.getAngDiam(DATE, DwarfPlanetEnum.Pluto), 0.001 / 3600);
        assertEquals(5, constants.planets.length);
    }

    @Test
    public void asteroidAndNearEarthObjectFromElements() {
        Calendar perihelion = plutoPerihelion();
        // Pluto's table elements and derived perihelion date, passed to the general solvers, must
        // reproduce the dwarf-planet results above.
        assertPluto(MinorPlanets.getApparentEquPos(DATE, perihelion, PLUTO.orbitalPeriod, PLUTO.eccentricity,
                PLUTO.semiMajorAxis, PLUTO.ascendingNode, PLUTO.perihelionLongitude, PLUTO.inclination));
        assertPluto(NEA.getApparentEquPos(DATE, perihelion, PLUTO.orbitalPeriod, PLUTO.eccentricity,
                PLUTO.semiMajorAxis, PLUTO.ascendingNode, PLUTO.perihelionLongitude, PLUTO.inclination));
        assertEquals(34.99, NEA.getOrbitRadius(DATE, perihelion, PLUTO.orbitalPeriod, PLUTO.eccentricity,
                PLUTO.semiMajorAxis), 0.01);
        assertEquals(36.16, NEA.getDistanceToEarth(DATE, perihelion, PLUTO.orbitalPeriod, PLUTO.eccentricity,
                PLUTO.semiMajorAxis, PLUTO.ascendingNode, PLUTO.perihelionLongitude, PLUTO.inclination), 0.3);
        // Half an orbit after perihelion the body is at aphelion, a(1 + e).
        Calendar aphelion = (Calendar) perihelion.clone();
        // Half an orbital period in minutes: days times 1440 divided by 2, rounded to a whole
        // minute.
        aphelion.add(Calendar.MINUTE, (int) Math.round(PLUTO.orbitalPeriod * 720));
        assertEquals(PLUTO.semiMajorAxis * (1 + PLUTO.eccentricity), MinorPlanets.getOrbitRadius(aphelion, perihelion,
                PLUTO.orbitalPeriod, PLUTO.eccentricity, PLUTO.semiMajorAxis), 1e-4);
        // A comet's Kepler equation at e = 0.96 starts from half a turn and converges.
        double eccAnomaly = Math.toRadians(MinorPlanets.getEccentricAnomaly(0.96, 331.0));
        // The returned anomaly is in degrees; in radians it must satisfy Kepler's equation, E
        // minus e sin E equal to the 331 degree mean anomaly.
        assertEquals(Math.toRadians(331), eccAnomaly - 0.96 * Math.sin(eccAnomaly), 1e-9);
    }

    /**
     * The timeout stops the test if a series that fails to converge keeps looping instead of
     * giving up.
     */
    @Test(timeout = 60000)
    public void cometOnAHyperbolicOrbit() {
        // C/2023 A3: perihelion 2024-09-27.7 at 0.3914 AU, e = 1.0001.
        Calendar perihelion = ut(2024, 9, 27, 17, 0);
        // About 14.3 days after perihelion the comet has moved out from 0.3914 AU to about 0.545
        // AU.
        assertEquals(0.545, MinorPlanets.getHyperbolicOrbitRadius(ut(2024, 10, 12), perihelion, 0.3914, 1.0001), 0.005);
        // At the perihelion instant the radius equals the perihelion distance.
        assertEquals(0.3914, MinorPlanets.getHyperbolicOrbitRadius(perihelion, perihelion, 0.3914, 1.0001), 1e-9);
        // Where the series gives up there is no position and no distance; where s keeps swinging
        // it gives up too instead of looping on.
        Calendar start = ut(2024, 1, 1);
        // Each method reports the failed series its own way: null for the position, -99999.0 for
        // the distance and "---" for the rise time.
        assertEquals(null, MinorPlanets.getApparentHyperbolicEquPos(ut(2025, 10, 2), start, 0.3, 30, 40, 50, 1.05));
        assertEquals(-99999.0, MinorPlanets.getHyperbolicDistanceToEarth(ut(2025, 10, 2), start, 0.3, 30, 40, 50, 1.05), 0);
        assertEquals("---", MinorPlanets.getHyperbolicRise(ut(2025, 10, 2), 0, 0, 51.5, start, 0.3, 30, 40, 50, 1.05));
        // The radius method also gives -99999.0 for these inputs, with e = 1.2 on another date.
        assertEquals(-99999.0, MinorPlanets.getHyperbolicOrbitRadius(ut(2024, 3, 21), start, 0.3, 1.2), 0);
    }
}
