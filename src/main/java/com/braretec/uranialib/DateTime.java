/*
 * Converts between civil calendar times and the values the astronomy code needs. These are zone
 * offsets in decimal hours, UT and zone time, Julian and modified Julian days, Julian centuries
 * from JD 2451545, local mean time, sidereal time and the equation of time. Methods that return a
 * Calendar work on a clone of their input or on a new GregorianCalendar, so the caller's calendar
 * is left unchanged. getJulianDay is the hub: the J2000, MJD, T and sidereal methods all start
 * from it. Sidereal results are decimal hours that convertDecToTime sets as the time of day on a
 * Calendar.
 */
package com.braretec.uranialib;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

public class DateTime {
    public static double getTimezone(Calendar cal) {
        return getTimezone(cal.getTimeZone(), cal.getTime());
    }

    public static double getTimezone(String timezoneID, Date date) {
        return getTimezone(TimeZone.getTimeZone(timezoneID), date);
    }

    /**
     * Adds the DST savings only when the zone is in daylight time at the given date, then converts
     * milliseconds to hours: a raw 3600000 plus 3600000 savings gives 7200000 / 3600000 = 2.0.
     */
    public static double getTimezone(TimeZone tz, Date date) {
        int offset = tz.getRawOffset();
        if (tz.inDaylightTime(date)) {
            offset += tz.getDSTSavings();
        }

        return offset / 1000d / 60d / 60d;
    }

    /**
     * Every year is counted as 365 days, so day-of-year 1 at 00:00:00 gives exactly the year, and
     * each hour adds 1/8760.
     */
    public static double getDecimalYear(Calendar cal) {
        double year = cal.get(Calendar.YEAR);

        year += (cal.get(Calendar.DAY_OF_YEAR) - 1) / 365d;
        year += cal.get(Calendar.HOUR_OF_DAY) / 365d / 24d;
        year += cal.get(Calendar.MINUTE) / 365d / 24d / 60d;
        year += cal.get(Calendar.SECOND) / 365d / 24d / 3600d;

        return year;
    }

    public static Calendar getUTCTime(Calendar cal) {
        TimeZone tz = cal.getTimeZone();
        Calendar utcCal = (Calendar) cal.clone();
        int offset = tz.getRawOffset();
        if (tz.inDaylightTime(cal.getTime())) {
            offset += tz.getDSTSavings();
        }
        // The offset is split into whole hours and leftover minutes, both truncated toward zero
        // with the sign kept, and both are then subtracted. An offset of -12600000 ms gives -3 h
        // and -30 min, so 3:30 is added.
        int offsetHrs = offset / 1000 / 60 / 60;
        int offsetMins = offset / 1000 / 60 % 60;
        utcCal.add(Calendar.HOUR_OF_DAY, -(offsetHrs));
        utcCal.add(Calendar.MINUTE, -(offsetMins));

        return utcCal;
    }

    /**
     * Returns null when the string has no colon or a part fails to parse, because the exception is
     * swallowed; "12:" splits into one part and also gives null. The date comes from cal, seconds
     * are zeroed, and the result is shifted from the given zone offset to UT.
     */
    public static Calendar getUTCTimeFromString(Calendar cal, String timeStr, double timezone) {
        Calendar utcCal = null;
        Calendar newCal = (Calendar) cal.clone();

        if (timeStr.contains(":")) {
            try {
                String[] timeParts = timeStr.split(":");

                newCal.set(Calendar.HOUR_OF_DAY, Integer.parseInt(timeParts[0]));
                newCal.set(Calendar.MINUTE, Integer.parseInt(timeParts[1]));
                newCal.set(Calendar.SECOND, 0);

                newCal = getUTCFromZoneTime(newCal, timezone);
                utcCal = newCal;
            } catch (Exception ex) {}
        }

        return utcCal;
    }

    /**
     * mult copies the offset's sign onto both parts, so -3.5 gives -3 hours and -30 minutes, which
     * are added to UT to reach zone time.
     */
    public static Calendar getZoneTime(Calendar ut, double timezone) {
        Calendar cal = (Calendar) ut.clone();
        int mult = 1;
        if (timezone < 0) {
            mult = -1;
        }
        int offsetHrs = (int) (Math.floor(Math.abs(timezone)) * mult);
        int offsetMins = (int) (Math.floor((Math.abs(timezone) - Math.abs(offsetHrs)) * 60d * mult));

        cal.add(Calendar.HOUR_OF_DAY, offsetHrs);
        cal.add(Calendar.MINUTE, offsetMins);

        return cal;
    }

    /**
     * mult takes the reverse sign because the offset is removed: 5.5 gives -5 hours and -30
     * minutes.
     */
    public static Calendar getUTCFromZoneTime(Calendar zt, double timezone) {
        Calendar cal = (Calendar) zt.clone();
        int mult = 1;
        if (timezone > 0) {
            mult = -1;
        }
        int offsetHrs = (int) (Math.floor(Math.abs(timezone)) * mult);
        int offsetMins = (int) (Math.floor((Math.abs(timezone) - Math.abs(offsetHrs)) * 60d * mult));

        cal.add(Calendar.HOUR_OF_DAY, offsetHrs);
        cal.add(Calendar.MINUTE, offsetMins);

        return cal;
    }

    /**
     * Trace for 2000-01-01 12:00: dayFrac is 1.5, and January becomes month 13 of 1999. yearDiff
     * is 19 because year / 100 is integer division, gregCorr is 2 - 19 + 4 = -13, monthCorr is
     * floor(30.61 * 14) = 428, and floor(365.25 * 6715) = 2452653. So JD = 2452653 + 1.5 - 13 +
     * 428 - 1524.5 = 2451545.0.
     */
    public static double getJulianDay(Calendar ut) {
        int year = ut.get(Calendar.YEAR);
        int month = ut.get(Calendar.MONTH) + 1;
        int day = ut.get(Calendar.DATE);
        int hour = ut.get(Calendar.HOUR_OF_DAY);
        int minute = ut.get(Calendar.MINUTE);
        int second = ut.get(Calendar.SECOND);

        double dayFrac = day + (hour + minute / 60d + second / 3600d) / 24d;
        // The Gregorian correction applies from 1582-10-15 on; earlier dates are Julian.
        int greg = (year * 10000 + month * 100 + day < 15821015) ? 0 : 1;

        // January and February count as months 13 and 14 of the previous year, which puts the leap
        // day at the end of the counted year.
        if (month == 1 || month == 2) {
            year           -= 1;
            month          += 12;
        }
        double yearDiff = Math.floor(year / 100);
        double gregCorr = (2d - yearDiff + Math.floor(yearDiff / 4d)) * greg;
        double monthCorr = Math.floor(30.61 * (month + 1));
        double JD = Math.floor(365.25 * (year + 4716)) + dayFrac + gregCorr + monthCorr - 1524.5;

        return JD;
    }

    public static double getJ2000FromUT(Calendar ut) {
        double T = getJulianDay(ut) - 2451545d;

        return T;
    }

    /**
     * Inverse of getJulianDay. Adding 0.5 moves the day boundary from noon to midnight; Z is the
     * whole day and F is the fraction, which is later split into hours, minutes and seconds by
     * repeated floor and scaling. Above Z 2299160 the Gregorian century correction is applied; at
     * or below it the Julian calendar is kept.
     */
    public static Calendar getDateFromJD(double JD) {
        double JDplus = JD + 0.5;
        double Z = Math.floor(JDplus);
        double F = JDplus - Z;
        double A = 0;

        if (Z > 2299160) {
            double varA = Math.floor((Z - 1867216.25) / 36524.25);
            A = Z + 1 + varA - Math.floor(varA / 4d);
        } else {
            A = Z;
        }

        double B = A + 1524;
        double C = Math.floor((B - 122.1) / 365.25);
        double D = Math.floor(365.25 * C);
        double E = Math.floor((B - D) / 30.6001);
        double D2 = B - D + F - Math.floor(30.6001 * E);

        int day = (int) Math.floor(D2);
        D2 = (D2 - day) * 24d;
        int hour = (int) Math.floor(D2);
        D2 = (D2 - hour) * 60d;
        int minute = (int) Math.floor(D2);
        D2 = (D2 - minute) * 60d;
        int second = (int) Math.floor(D2);

        // An E of 14 or 15 stands for January or February, which fall in the year after the one C
        // - 4716 counts, hence C - 4715.
        double month = (E < 14) ? E - 1 : E - 13;
        int year = (int) ((month > 2) ? Math.floor(C - 4716) : Math.floor(C - 4715));

        // The fields are set on a new GregorianCalendar in the default zone, with month turned
        // back into Calendar's 0-based month.
        Calendar cal = new GregorianCalendar();

        cal.set(year, (int) Math.floor(month - 1), day, hour, minute, second);

        return cal;
    }

    public static double getJulianDayFromModifiedJulianDay(double MJD) {
        return MJD + 2400000.5;
    }

    /**
     * Subtracts the same 2400000.5 that getJulianDayFromModifiedJulianDay adds back, so the two
     * methods round-trip.
     */
    public static double getModifiedJulianDay(Calendar ut) {
        return getJulianDay(ut) - 2400000.5;
    }

    /**
     * The Earth turns one degree in 4 minutes, so longitude times 4 is the number of minutes east
     * of Greenwich. Floor keeps the seconds part non-negative: -7.3 gives -29.2, split as -30
     * minutes plus 48 seconds.
     */
    public static Calendar getLMTFromUT(Calendar ut, double longitude) {
        double longTime = longitude * 4d;
        Calendar lmt = (Calendar) ut.clone();
        int minutes = (int) Math.floor(longTime);
        int seconds = (int) Math.floor((longTime - minutes) * 60);

        lmt.add(Calendar.MINUTE, minutes);
        lmt.add(Calendar.SECOND, seconds);

        return lmt;
    }

    /**
     * The polynomial gives an angle in degrees from the Julian day, with t in Julian centuries. It
     * is wrapped to 0..360, divided by 15 into hours, wrapped to 0..24 and set as the time of day
     * on a clone of ut.
     */
    public static Calendar getMeanGSTFromUT(Calendar ut) {
        double JD = getJulianDay(ut);
        double t = (JD - 2451545d) / 36525d;
        double GSTDec = 280.46061837d + 360.98564736629d * (JD - 2451545d) + 0.000387933d * t * t - t * t * t / 38710000d;
        GSTDec = MathExt.putIn24Hour(MathExt.putIn360Deg(GSTDec) / 15d);

        return convertDecToTime(ut, GSTDec);
    }

    public static Calendar getMeanLSTFromUT(Calendar ut, double longitude) {
        double JD = getJulianDay(ut);
        double t = (JD - 2451545d) / 36525d;
        double LSTDec = 280.46061837d + 360.98564736629d * (JD - 2451545d) + 0.000387933d * t * t - t * t * t / 38710000d;

        LSTDec = MathExt.putIn360Deg(LSTDec) / 15d;
        // 4 * longitude / 60 equals longitude / 15 hours; it is added before the 24-hour wrap, so
        // eastern longitudes lead GST.
        LSTDec = MathExt.putIn24Hour(LSTDec + 4d * longitude / 60d);

        return convertDecToTime(ut, LSTDec);
    }

    public static Calendar getApparentGSTFromUT(Calendar ut) {
        Calendar gst = (Calendar) ut.clone();
        double JD = getJulianDay(ut);
        double t = (JD - 2451545d) / 36525d;
        double GSTDec = 280.46061837d + 360.98564736629d * (JD - 2451545d) + 0.000387933d * t * t - t * t * t / 38710000d;
        GSTDec = MathExt.putIn24Hour(MathExt.putIn360Deg(GSTDec) / 15d);
        // The nutation in longitude is multiplied by the cosine of the obliquity plus its
        // nutation, divided by 15, and added after the 24-hour wrap.
        NutationDeltas nutation = Earth.getNutationT(t);
        GSTDec += nutation.longitude / 15d * MathExt.cos(Earth.getEclipticObliquityT(t) + nutation.obliquity);

        return convertDecToTime(gst, GSTDec);
    }

    /**
     * Same steps as getApparentGSTFromUT, but the time of day is read from zone time, and the
     * returned Calendar keeps zt's date.
     */
    public static Calendar getApparentGSTFromZT(Calendar zt, double timezone) {
        Calendar gst = (Calendar) zt.clone();
        // UT is zone time less the zone offset, taken off the Julian day in days, at timezone / 24.
        double JD = getJulianDay(zt) - timezone / 24d;
        double t = (JD - 2451545d) / 36525d;
        double GSTDec = 280.46061837d + 360.98564736629d * (JD - 2451545d) + 0.000387933d * t * t - t * t * t / 38710000d;
        GSTDec = MathExt.putIn24Hour(MathExt.putIn360Deg(GSTDec) / 15d);
        NutationDeltas nutation = Earth.getNutationT(t);
        GSTDec += nutation.longitude / 15d * MathExt.cos(Earth.getEclipticObliquityT(t) + nutation.obliquity);

        return convertDecToTime(gst, GSTDec);
    }

    public static Calendar getApparentLSTFromUT(Calendar ut, double longitude) {
        Calendar lst = (Calendar) ut.clone();
        // GST is read back into decimal hours so the longitude shift can be added; the loops then
        // bring the sum into 0..24.
        double GSTDec = convertTimeToDec(getApparentGSTFromUT(ut));
        double timeDiff = 4d * longitude / 60d;
        double LSTDec = GSTDec + timeDiff;

        while (LSTDec > 24d) LSTDec -= 24d;
        while (LSTDec < 0d) LSTDec += 24d;

        return convertDecToTime(lst, LSTDec);
    }

    /**
     * Local mean time is corrected by the equation of time, whose minutes are split with floor in
     * the same way as in getLMTFromUT.
     */
    public static Calendar getApparentLocalTime(Calendar ut, double longitude) {
        Calendar lt = getLMTFromUT(ut, longitude);
        double eot = getEquationOfTime(lt);
        int minutes = (int) Math.floor(eot);
        int seconds = (int) Math.floor((eot - minutes) * 60);

        lt.add(Calendar.MINUTE, minutes);
        lt.add(Calendar.SECOND, seconds);

        return lt;
    }

    /**
     * The sign is written first, then the absolute minutes and seconds, each padded to two digits:
     * -3.5 gives "-03:30".
     */
    public static String getFormattedEquationOfTime(Calendar ut) {
        double eot = getEquationOfTime(ut);
        String time = "";

        if (eot < 0) time += "-";
        eot = Math.abs(eot);

        int minutes = (int) Math.floor(eot);
        double remainder = (eot - minutes);
        int seconds = (int) Math.floor(remainder * 60);

        time += Util.zeroPadString(minutes, 2) + ":" + Util.zeroPadString(seconds, 2);

        return time;
    }

    // Equation of time in minutes
    public static double getEquationOfTime(Calendar ut) {
        double degPerDay = 0.9856532690833424;

        int daysSinceJan1 = ut.get(Calendar.DAY_OF_YEAR) - 1;
        double meanLongitude = degPerDay * (daysSinceJan1 + 10);
        double trueLongitude = meanLongitude + 1.9136790357369495 * MathExt.sin((daysSinceJan1 - 2) * degPerDay);
        double z = MathExt.tan(trueLongitude);
        double epsilon = 23.44;
        double n = MathExt.atan(z / MathExt.cos(epsilon));
        double raRatio = (meanLongitude - n) / 180d;
        // The difference is in degrees. Dividing by 180 and subtracting the rounded value drops
        // whole half-turns left by atan's range, and 720 minutes per half-turn turns the remainder
        // into minutes.
        double rasDiff = 720d * (raRatio - Math.round(raRatio));

        return rasDiff;
    }

    public static double getTFromUT(Calendar ut) {
        return (getJulianDay(ut) - 2451545d) / 36525d;
    }

    public static double convertTimeToDec(Calendar ut) {
        // Counts milliseconds too, so 13:30:00.500 gives about 13.500139.
        return ut.get(Calendar.HOUR_OF_DAY) + ut.get(Calendar.MINUTE) / 60d + ut.get(Calendar.SECOND) / 3600d + ut.get(Calendar.MILLISECOND) / 3600d / 1000d;
    }

    public static Calendar convertDecToTime(double time) {
        return convertDecToTime(new GregorianCalendar(), time);
    }

    /**
     * Splits the absolute hours into h, m, s and ms by floor and scaling, then puts the sign back
     * on every field. 13.5 gives 13:30:00.000 on ut's date; -1.5 sets -1 h and -30 min and leaves
     * the Calendar to resolve them.
     */
    public static Calendar convertDecToTime(Calendar ut, double time) {
        int sign = 1;
        if (time < 0) sign = -1;
        double timeDec = Math.abs(time);

        int hour = (int) Math.floor(timeDec);
        double remainder = (Math.abs(timeDec) - hour) * 60d;
        int min = (int) Math.floor(remainder);
        remainder = (remainder - min) * 60d;
        int sec = (int) Math.floor(remainder);
        remainder = (remainder - sec) * 1000d;
        int msec = (int) Math.floor(remainder);

        // These carries keep sec and min below 60 before the fields are set.
        while (sec >= 60) {
            sec -= 60;
            min++;
        }
        while (min >= 60) {
            min -= 60;
            hour++;
        }
        Calendar calTime = (Calendar) ut.clone();

        calTime.set(Calendar.HOUR_OF_DAY, hour * sign);
        calTime.set(Calendar.MINUTE, min * sign);
        calTime.set(Calendar.SECOND, sec * sign);
        calTime.set(Calendar.MILLISECOND, msec * sign);

        return calTime;
    }

    /**
     * Clears the time of day and keeps the date and zone of ut.
     */
    public static Calendar getDatePart(Calendar ut) {
        Calendar date = (Calendar) ut.clone();
        date.set(Calendar.HOUR_OF_DAY, 0);
        date.set(Calendar.MINUTE, 0);
        date.set(Calendar.SECOND, 0);
        date.set(Calendar.MILLISECOND, 0);

        return date;
    }
}
