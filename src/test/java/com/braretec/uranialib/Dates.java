package com.braretec.uranialib;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

/** Calendars in UT, as the library's callers pass them. */
final class Dates {
    static Calendar ut(int year, int month, int day, int hour, int minute) {
        Calendar calendar = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
        calendar.clear();
        calendar.set(year, month - 1, day, hour, minute, 0);
        return calendar;
    }

    static Calendar ut(int year, int month, int day) {
        return ut(year, month, day, 0, 0);
    }

    /** Days from the expected UT instant to the calendar's fields read as UT. */
    static double daysFrom(Calendar actual, int year, int month, int day, int hour, int minute) {
        return (DateTime.getJulianDay(actual) - DateTime.getJulianDay(ut(year, month, day, hour, minute)));
    }

    /** The actual "HH:mm" lies within the given minutes of the expected one. */
    static void assertTimeNear(String expected, String actual, int minutes) {
        org.junit.Assert.assertTrue(actual + " is not within " + minutes + " min of " + expected,
                Math.abs(toMinutes(actual) - toMinutes(expected)) <= minutes);
    }

    private static int toMinutes(String hhmm) {
        return Integer.parseInt(hhmm.substring(0, 2)) * 60 + Integer.parseInt(hhmm.substring(3, 5));
    }
}
