/*
 * Checks calendar and time-scale conversions, sidereal, zone and local mean time, and the equation
 * of time. It also checks conversions between equatorial, horizon, ecliptic and galactic frames,
 * the zodiac constellation lookup, and degree and hour formats. The round trips send a value
 * through a conversion and then its inverse, so both directions must agree.
 */
package com.braretec.uranialib;

import static com.braretec.uranialib.Dates.ut;
import static org.junit.Assert.assertEquals;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TimeAndCoordinatesTest {
    @Test
    public void julianDayAndBack() {
        assertEquals(2451545.0, DateTime.getJulianDay(ut(2000, 1, 1, 12, 0)), 1e-9);
        // The Gregorian 1582-10-15 and the Julian 1582-10-04 are consecutive days, JD 2299160.5
        // and 2299159.5, so dates before the switch are read as Julian.
        assertEquals(2299160.5, DateTime.getJulianDay(ut(1582, 10, 15)), 1e-9);
        // The day before is Julian: 1582-10-04.
        assertEquals(2299159.5, DateTime.getJulianDay(ut(1582, 10, 4)), 1e-9);
        assertEquals(2025.0, DateTime.getDecimalYear(ut(2025, 1, 1)), 1e-9);
        // 2025-07-02 12:00 is 182.5 days into a 365-day year, and 182.5 / 365 = 0.5.
        assertEquals(2025.5, DateTime.getDecimalYear(ut(2025, 7, 2, 12, 0)), 1e-9);
        // MJD is JD − 2400000.5, so 2460691.5 at 2025-01-16 0h gives 60691.
        assertEquals(60691.0, DateTime.getModifiedJulianDay(ut(2025, 1, 16)), 1e-9);
        // The .75 is a quarter day past midnight, which puts the hour at 6.
        Calendar date = DateTime.getDateFromJD(2460691.75);
        assertEquals(2025, date.get(Calendar.YEAR));
        assertEquals(Calendar.JANUARY, date.get(Calendar.MONTH));
        assertEquals(16, date.get(Calendar.DATE));
        assertEquals(6, date.get(Calendar.HOUR_OF_DAY));
    }

    @Test
    public void siderealTimes() {
        // Sidereal times come back in a time form and are turned into decimal hours for comparing.
        assertEquals(7.7123, DateTime.convertTimeToDec(DateTime.getApparentGSTFromUT(ut(2025, 1, 16))), 0.001);
        // Zone time 12:00 at +2 is 10:00 UT.
        assertEquals(16.692, DateTime.convertTimeToDec(DateTime.getApparentGSTFromZT(ut(2000, 1, 1, 12, 0), 2)), 0.001);
        // Local sidereal time at 30° E is GST plus 30 / 15 = 2 hours.
        assertEquals(DateTime.convertTimeToDec(DateTime.getMeanGSTFromUT(ut(2025, 1, 16))) + 2,
                DateTime.convertTimeToDec(DateTime.getMeanLSTFromUT(ut(2025, 1, 16), 30)), 0.001);
    }

    @Test
    public void zoneAndLocalTimes() {
        // A zone of -3.5 takes 12:00 UT to 08:30, and getUTCFromZoneTime with the same offset must
        // return 12.
        Calendar zone = DateTime.getZoneTime(ut(2025, 1, 16, 12, 0), -3.5);
        assertEquals(8, zone.get(Calendar.HOUR_OF_DAY));
        assertEquals(30, zone.get(Calendar.MINUTE));
        assertEquals(12, DateTime.getUTCFromZoneTime(zone, -3.5).get(Calendar.HOUR_OF_DAY));
        // Local mean time at 15° E is UT plus 15 / 15 = 1 hour, so 12:00 becomes 13.
        assertEquals(13, DateTime.getLMTFromUT(ut(2025, 1, 16, 12, 0), 15).get(Calendar.HOUR_OF_DAY));
        // Early November the Sun runs about 16 minutes fast.
        assertEquals(16.4, DateTime.getEquationOfTime(ut(2025, 11, 3)), 0.5);
    }

    /**
     * Right ascension is local sidereal time minus the hour angle: 18.616 + 21.399 = 40.015, so
     * LST here is about 16.015 h modulo 24.
     */
    @Test
    public void hourAngleToRightAscension() {
        // Vega from London, 2025-06-21 22:00 UT.
        assertEquals(18.616, Coordinate.convertHourAngleToRightAscension(21.399, ut(2025, 6, 21, 22, 0), 0), 0.02);
    }

    @Test
    public void equatorialHorizonRoundTrip() {
        Calendar date = ut(2025, 6, 21, 22, 0);
        EquatorialCoordinate vega = new EquatorialCoordinate(18.6156, 38.7837);
        // Vega stands about 60° up from 0° E, 51.5° N, and the reverse conversion must give back
        // its place within 0.01.
        HorizonCoordinate horizon = Coordinate.convertEquToHor(date, 0, 51.5, vega);
        assertEquals(60.22, horizon.altitude, 0.1);
        EquatorialCoordinate back = Coordinate.convertHorToEqu(date, 0, 51.5, horizon);
        assertEquals(vega.rightAscension, back.rightAscension, 0.01);
        assertEquals(vega.declination, back.declination, 0.01);
    }

    @Test
    public void eclipticAndGalacticConversions() {
        double obliquity = Earth.getEclipticObliquity(ut(2000, 1, 1, 12, 0));
        assertEquals(23.439, obliquity, 0.001);
        EclipticCoordinate ecliptic = new EclipticCoordinate();
        ecliptic.longitude = 90;
        // A point at ecliptic longitude 90° and latitude 0 lies at right ascension 6 h, with a
        // declination equal to the obliquity.
        EquatorialCoordinate equatorial = Coordinate.convertEclToEqu(obliquity, ecliptic);
        assertEquals(6.0, equatorial.rightAscension, 1e-6);
        assertEquals(obliquity, equatorial.declination, 1e-6);
        assertEquals(90.0, Coordinate.convertEquToEcl(obliquity, equatorial).longitude, 1e-6);
        // The galactic centre.
        GalacticCoordinate centre = Coordinate.convertEquToGal(new EquatorialCoordinate(17.7611, -28.9361));
        // L is folded into ±180° first, so a result just under 360 also counts as 0.
        assertEquals(0.0, MathExt.putInPlusMinus180Deg(centre.L), 1.0);
        assertEquals(0.0, centre.B, 1.0);
    }

    @Test
    public void zodiacConstellationForNegativeLongitudes() {
        Calendar date = ut(2026, 1, 3);
        // Both lookups take the obliquity of the date, and the first passes the apparent Sun of
        // 2026-01-03.
        assertEquals("Sagittarius", Coordinate.getCurrentConstellation(Earth.getEclipticObliquity(date), Sun.getApparentSunPos(date)));
        assertEquals("Gemini", Coordinate.getCurrentConstellation(Earth.getEclipticObliquity(date), new EquatorialCoordinate(7.5, 22)));
    }

    @Test
    public void degreesAndHours() {
        // 12° 30′ 30″ = 12 + 30/60 + 30/3600 = 12.50833°.
        assertEquals(12.5083, Coordinate.convertDMSToDec(12, 30, 30), 1e-4);
        assertEquals(6.5, Coordinate.convertHMSToDec(6, 30, 0), 1e-9);
        // Hours to degrees is a factor of 15: 6.5 h = 97.5°, and the next line converts back.
        assertEquals(97.5, Coordinate.convHMSToDMS(new HMS(6.5)).getDecFormat(), 1e-9);
        assertEquals(6.5, Coordinate.convertDMSToHMS(new DMS(97.5)).getDecFormat(), 1e-9);
        // getString(0) pads degrees to three digits, keeps the minus sign and writes the degree
        // mark as &#176; -12.508333333 comes out as 30″.
        assertEquals("-012&#176 30' 30\"", new DMS(-12.508333333).getString(0));
        // The sign of -0 30' 00" and -0h 30m 00s sits on the minutes.
        assertEquals(-0.5, Coordinate.convertDMSToDec(0, -30, 0), 1e-12);
        assertEquals(-0.5, Coordinate.convertHMSToDec(0, -30, 0), 1e-12);
    }
}
