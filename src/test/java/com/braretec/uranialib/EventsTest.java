/*
 * Compares computed astronomical events with fixed UT instants through Julian-day differences, so
 * the zones of the returned calendars do not matter. Eclipse lists for a year are checked for
 * their count and for the maximum instant of chosen entries, including those in the first or last
 * days of a year. Lunar eclipses also carry a type, an umbral magnitude and total-phase times.
 * Equinoxes, solstices and Easter Sunday are checked the same way, Easter by its calendar fields.
 */
package com.braretec.uranialib;

import static com.braretec.uranialib.Dates.daysFrom;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Eclipses, equinoxes and solstices, and Easter against published dates. */
@RunWith(RobolectricTestRunner.class)
public class EventsTest {
    private static void assertEclipse(EclipseData eclipse, int year, int month, int day, int hour, int minute) {
        // A tolerance of 0.01 day is 14.4 minutes, so times given to the minute pass with room for
        // rounding.
        assertEquals(0, daysFrom(eclipse.maximumEclipse, year, month, day, hour, minute), 0.01);
    }

    @Test
    public void solarEclipsesIncludeTheFirstDaysOfJanuary() {
        // The first eclipse of 2019 falls on 6 January; a search that skipped the year's first
        // days would give two entries instead of three.
        List<EclipseData> eclipses2019 = Eclipses.getSolarEclipses(2019);
        assertEquals(3, eclipses2019.size());
        assertEclipse(eclipses2019.get(0), 2019, 1, 6, 1, 41);
        assertEclipse(eclipses2019.get(1), 2019, 7, 2, 19, 23);
        assertEclipse(eclipses2019.get(2), 2019, 12, 26, 5, 18);
        // 2011 is checked as well because its first eclipse, on 4 January, lies even closer to the
        // start of the year.
        List<EclipseData> eclipses2011 = Eclipses.getSolarEclipses(2011);
        assertEquals(4, eclipses2011.size());
        assertEclipse(eclipses2011.get(0), 2011, 1, 4, 8, 51);
    }

    @Test
    public void lunarEclipses() {
        List<EclipseData> eclipses = Eclipses.getLunarEclipses(2025);
        assertEquals(2, eclipses.size());
        assertEclipse(eclipses.get(0), 2025, 3, 14, 6, 59);
        assertEquals("Total", eclipses.get(0).type);
        assertEclipse(eclipses.get(1), 2025, 9, 7, 18, 12);
        // An umbral magnitude above 1 agrees with the Total type checked above.
        assertTrue(eclipses.get(0).umbralMagnitude > 1.1 && eclipses.get(0).umbralMagnitude < 1.2);
        // A partial eclipse has no total phase.
        EclipseData partial = Eclipses.getLunarEclipses(2024).get(1);
        assertEclipse(partial, 2024, 9, 18, 2, 44);
        assertNull(partial.startTotalPhase);
        assertNull(partial.endTotalPhase);
        // The last days of December belong to the year.
        List<EclipseData> eclipses2028 = Eclipses.getLunarEclipses(2028);
        // Taking the last entry checks that the 31 December eclipse is included and comes last in
        // the list.
        EclipseData newYearsEve = eclipses2028.get(eclipses2028.size() - 1);
        assertEclipse(newYearsEve, 2028, 12, 31, 16, 52);
        assertEquals("Total", newYearsEve.type);
        assertNotNull(newYearsEve.startTotalPhase);
    }

    @Test
    public void equinoxesAndSolstices() {
        // The four events of 2025 in the order of the EquinoxType values, each matched to the
        // minute within 0.01 day.
        assertEquals(0, daysFrom(Equinoxes.getEquinox(2025, EquinoxType.MarchEquinox), 2025, 3, 20, 9, 1), 0.01);
        assertEquals(0, daysFrom(Equinoxes.getEquinox(2025, EquinoxType.JuneSolstice), 2025, 6, 21, 2, 42), 0.01);
        assertEquals(0, daysFrom(Equinoxes.getEquinox(2025, EquinoxType.SeptemberEquinox), 2025, 9, 22, 18, 19), 0.01);
        assertEquals(0, daysFrom(Equinoxes.getEquinox(2025, EquinoxType.DecemberSolstice), 2025, 12, 21, 15, 3), 0.01);
        // Meeus, example 27.a: JDE 2437837.39245.
        assertEquals(2437837.39245, DateTime.getJulianDay(Equinoxes.getEquinox(1962, EquinoxType.JuneSolstice)), 0.00005);
    }

    @Test
    public void easterSunday() {
        // 25 April 2038 and 22 March 2285 are the latest and earliest dates Easter can fall on, so
        // both ends of its range are covered.
        assertEaster(2024, Calendar.MARCH, 31);
        assertEaster(2025, Calendar.APRIL, 20);
        assertEaster(2038, Calendar.APRIL, 25);
        assertEaster(2285, Calendar.MARCH, 22);
    }

    private static void assertEaster(int year, int month, int day) {
        Calendar easter = Easter.getEaster(year);
        assertEquals(year, easter.get(Calendar.YEAR));
        // Calendar.MONTH is zero-based, like the Calendar month constants passed in.
        assertEquals(month, easter.get(Calendar.MONTH));
        assertEquals(day, easter.get(Calendar.DATE));
    }
}
