/*
 * Checks planet positions, brightness, orbital elements, event searches and the constant tables
 * against reference values, most of them for the fixed date DATE. assertPosition gathers the
 * apparent right ascension, declination and Earth-distance checks for one planet. Event searches
 * are compared with zero through daysFrom against a UT time, with the allowed spread passed
 * alongside. The per-year searches return lists that may hold several entries or none, while the
 * "next" searches return a single result found from a start date.
 */
package com.braretec.uranialib;

import static com.braretec.uranialib.Dates.daysFrom;
import static com.braretec.uranialib.Dates.assertTimeNear;
import static com.braretec.uranialib.Dates.ut;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Reference values from an independent ephemeris and published event dates. */
@RunWith(RobolectricTestRunner.class)
public class PlanetsTest {
    private static final Calendar DATE = ut(2025, 1, 16);

    private static void assertPosition(PlanetEnum planet, double ra, double dec, double distance) {
        EquatorialCoordinate position = Planets.getApparentEquPos(DATE, planet);
        // About an arcminute.
        assertEquals(planet + " RA", ra, MathExt.putIn24Hour(position.rightAscension), 1.0 / 15 / 60);
        assertEquals(planet + " dec", dec, position.declination, 1.0 / 60);
        // Distances share one fixed tolerance of 0.005 in the unit getDistanceToEarth returns, so
        // it is relatively tighter for Neptune (30.35) than for Venus (0.64).
        assertEquals(planet + " distance", distance, Planets.getDistanceToEarth(DATE, planet), 0.005);
    }

    @Test
    public void apparentPositionsAndDistances() {
        assertPosition(PlanetEnum.Mercury, 18.8078, -23.7762, 1.3385);
        assertPosition(PlanetEnum.Venus, 22.9668, -6.7043, 0.6398);
        assertPosition(PlanetEnum.Mars, 7.9435, 25.1074, 0.6436);
        assertPosition(PlanetEnum.Jupiter, 4.6992, 21.6713, 4.3355);
        assertPosition(PlanetEnum.Saturn, 23.1792, -7.3963, 10.2321);
        assertPosition(PlanetEnum.Uranus, 3.4020, 18.3725, 19.0788);
        assertPosition(PlanetEnum.Neptune, 23.8850, -2.1366, 30.3491);
        // Mars's heliocentric radius is held to four decimals, tighter than the geocentric
        // distances above.
        assertEquals(1.6262, Planets.getHeliocentricPos(DATE, PlanetEnum.Mars).radius, 0.0001);
        // A delta of 0.0 makes this an exact check: term B with index 5 for Earth must be zero at
        // 0.1.
        assertEquals(0.0, PeriodicTerms.getTermB(PlanetEnum.Earth, 5, 0.1), 0.0);
    }

    @Test
    public void magnitudesTakeThePhaseAngle() {
        // 2025-03-23 is also the date the Venus inferior conjunction is expected on below, so the
        // phase angle there is near its largest.
        assertEquals(-3.2, Planets.getMagnitude(ut(2025, 3, 23), PlanetEnum.Venus), 0.1);
        assertEquals(2.7, Planets.getMagnitude(ut(2024, 12, 7), PlanetEnum.Mercury), 0.1);
        // Earth is expected to give exactly 0.0.
        assertEquals(0.0, Planets.getMagnitude(DATE, PlanetEnum.Earth), 0.0);
        assertEquals(0.9995, Planets.getPhase(DATE, PlanetEnum.Mars), 0.001);
        // Angular diameter comes back in degrees: 45.4″ = 45.4 / 3600 ≈ 0.01261°, with half an
        // arcsecond allowed.
        assertEquals(45.4 / 3600, Planets.getAngDiam(DATE, PlanetEnum.Jupiter), 0.5 / 3600);
    }

    @Test
    public void orbitalElementsAndApsides() {
        assertEquals(0.0934, Planets.getEccentricity(DATE, PlanetEnum.Mars), 0.0001);
        assertEquals(1.85, Planets.getInclination(DATE, PlanetEnum.Mars), 0.01);
        assertEquals(1.5237, Planets.getSemiMajorAxisfunction(DATE, PlanetEnum.Mars), 0.0001);
        // Each apsis search starts from the given date, so Mars's aphelion of 2025-04-16 comes
        // before its perihelion of 2026-03-26, about 344 days later.
        assertEquals(0, daysFrom(Planets.getPerihelionDate(DATE, PlanetEnum.Mars), 2026, 3, 26, 0, 0), 2);
        // Starting on 2024-12-01, Earth's next perihelion is expected on 2025-01-04.
        assertEquals(0, daysFrom(Planets.getPerihelionDate(ut(2024, 12, 1), PlanetEnum.Earth), 2025, 1, 4, 0, 0), 1.5);
        assertEquals(0, daysFrom(Planets.getAphelionDate(DATE, PlanetEnum.Mars), 2025, 4, 16, 0, 0), 2);
    }

    @Test
    public void riseTransitSet() {
        // The arguments after the date are the zone offset, longitude and latitude, here UT at 0°
        // E, 51.5° N; Jupiter rises about eight hours before it transits.
        assertTimeNear("20:56", Planets.getTransit(DATE, 0, 0, 51.5, PlanetEnum.Jupiter), 1);
        assertTimeNear("12:53", Planets.getRise(DATE, 0, 0, 51.5, PlanetEnum.Jupiter), 1);
        assertTimeNear("08:41", Planets.getSet(DATE, 0, 0, 51.5, PlanetEnum.Mars), 1);
    }

    @Test
    public void oppositionsAndConjunctions() {
        // Mars has one opposition in 2025, on the reference date itself at 02:30 UT, and none in
        // 2026, so that list must be empty.
        List<Calendar> mars = Planets.getOppositionDates(2025, PlanetEnum.Mars);
        assertEquals(1, mars.size());
        assertEquals(0, daysFrom(mars.get(0), 2025, 1, 16, 2, 30), 0.1);
        assertEquals(0, daysFrom(Planets.getOppositionDates(2024, PlanetEnum.Jupiter).get(0), 2024, 12, 7, 20, 46), 0.1);
        assertTrue(Planets.getOppositionDates(2026, PlanetEnum.Mars).isEmpty());
        // Starting the day after the 2025 opposition, the search must pass it by and reach the
        // next one in 2027.
        assertEquals(0, daysFrom(Planets.getNextOppositionDate(ut(2025, 1, 17), PlanetEnum.Mars), 2027, 2, 19, 15, 0), 0.5);
        assertEquals(0, daysFrom(Planets.getNextConjunctionDate(DATE, PlanetEnum.Saturn), 2025, 3, 12, 10, 29), 0.1);
        assertEquals(0, daysFrom(Planets.getNextConjunctionDate(DATE, PlanetEnum.Mars), 2026, 1, 9, 12, 10), 0.1);
        assertEquals(0, daysFrom(Planets.getConjunctionDates(2025, PlanetEnum.Jupiter).get(0), 2025, 6, 24, 15, 22), 0.1);
        assertEquals(0, daysFrom(Planets.getConjunctionDates(2025, PlanetEnum.Uranus).get(0), 2025, 5, 17, 18, 0), 0.5);
        // Mercury and Venus: inferior and superior conjunctions.
        assertEquals(0, daysFrom(Planets.getOppositionDates(2025, PlanetEnum.Venus).get(0), 2025, 3, 23, 1, 0), 0.1);
        assertEquals(0, daysFrom(Planets.getNextConjunctionDate(ut(2025, 1, 1), PlanetEnum.Venus), 2026, 1, 6, 15, 54), 0.1);
        assertEquals(0, daysFrom(Planets.getNextConjunctionDate(ut(2025, 1, 1), PlanetEnum.Mercury), 2025, 2, 9, 11, 51), 0.1);
    }

    @Test
    public void greatestElongationsOfMercuryAndVenus() {
        // Elongations come per year with a date and an angle in degrees: Venus has one eastern
        // elongation in 2025 and Mercury three, the first on 2025-03-08 at 18.25°.
        List<Elongation> venus = Planets.getGreatestEasternElongation(2025, PlanetEnum.Venus);
        assertEquals(1, venus.size());
        assertEquals(0, daysFrom(venus.get(0).date, 2025, 1, 10, 4, 57), 0.1);
        assertEquals(47.17, venus.get(0).elongation, 0.05);
        List<Elongation> mercuryEast = Planets.getGreatestEasternElongation(2025, PlanetEnum.Mercury);
        assertEquals(3, mercuryEast.size());
        assertEquals(0, daysFrom(mercuryEast.get(0).date, 2025, 3, 8, 6, 6), 0.1);
        assertEquals(18.25, mercuryEast.get(0).elongation, 0.05);
        // Searching from the day of that eastern elongation, the next western one is expected on
        // 2025-04-21 at 27.39°.
        Elongation mercuryWest = Planets.getNextGreatestWesternElongation(ut(2025, 3, 8), PlanetEnum.Mercury);
        assertEquals(0, daysFrom(mercuryWest.date, 2025, 4, 21, 18, 41), 0.1);
        assertEquals(27.39, mercuryWest.elongation, 0.05);
        // For Mars the list is not empty: its first entry must carry an elongation of exactly 0.0.
        assertTrue(Planets.getGreatestWesternElongation(2025, PlanetEnum.Mars).get(0).elongation == 0.0);
    }

    @Test
    public void saturnRingTiltAndRedSpot() {
        // The tilt is expected near 0 on 2025-03-23 and at 9.2 at the start of 2024, within 0.2
        // either way.
        assertEquals(0.0, Planets.getSaturnRingTilt(ut(2025, 3, 23)), 0.2);
        assertEquals(9.2, Planets.getSaturnRingTilt(ut(2024, 1, 1)), 0.2);
        Calendar transit = Planets.getNextGreatRedSpotTransit(DATE);
        double days = daysFrom(transit, 2025, 1, 16, 0, 0);
        // The transit must fall on or after the start date and less than 0.414 days later.
        assertTrue(days >= 0 && days < 0.414);
        // The delta of 1 accepts anything from one to three transits on the day.
        assertEquals(2, Planets.getRedSpotTransitsForDay(DATE, 0).size(), 1);
    }

    @Test
    public void planetConstants() {
        // Each record is found by its PlanetEnum ordinal; siderealPeriod is in hours, since 243
        // days × 24 = 5832.
        PlanetConstants constants = new PlanetConstants();
        assertEquals(3.30e23, constants.planets[PlanetEnum.Mercury.ordinal()].mass, 0.01e23);
        assertEquals(0.00335, constants.planets[PlanetEnum.Earth.ordinal()].oblateness, 1e-5);
        // Venus turns once in 243 days.
        assertEquals(5832.5, constants.planets[PlanetEnum.Venus.ordinal()].siderealPeriod, 0.5);
        // Uranus's first mean conjunction after 2000 follows from its opposition A and synodic period.
        PlanetData uranus = constants.planets[PlanetEnum.Uranus.ordinal()];
        assertEquals(uranus.oppositionA - uranus.oppositionB / 2, uranus.conjunctionA, 0.01);
    }
}
