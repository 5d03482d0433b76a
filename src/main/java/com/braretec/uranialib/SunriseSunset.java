package com.braretec.uranialib;

import java.util.Calendar;

/**
 * Methods to calculate the rise, set, and transit times for the sun.
 */
public class SunriseSunset {

    //region Sun's rise, set and transit times

    /**
     * Gets the rise time of the sun for a particular zone and a specific geographic location.
     *
     * @param ut          The UT.
     * @param timezone The number of hours ahead of GMT (+/-).
     * @param longitude The geographic longitude of the place to calculate a rising time for.
     * @param latitude  The geographic latitude of the place to calculate a rising time for.
     * @return The rising time in string form (24hr).
     */
    public static String getSunrise(Calendar ut, double timezone, double longitude, double latitude) {
        // One Calendar is reused and modified in place. The sequence today, −1 day, +2 days
        // samples today, yesterday and tomorrow, so moving any position call or add shifts the day
        // it samples.
        Calendar date = DateTime.getDatePart(ut);
        // Today
        EquatorialCoordinate equCoord2 = Sun.getApparentSunPos(date);
        // Yesterday
        date.add(Calendar.DAY_OF_YEAR, -1);
        EquatorialCoordinate equCoord1 = Sun.getApparentSunPos(date);
        // Tomorrow
        date.add(Calendar.DAY_OF_YEAR, 2);
        EquatorialCoordinate equCoord3 = Sun.getApparentSunPos(date);

        // −0.8333 degrees is about −50 arcminutes, the usual rising altitude for the Sun's centre
        // that allows for refraction and the solar semidiameter.
        double standardAltitude = -0.8333;
        // The positions go in as yesterday, today, tomorrow, matching equCoord1, equCoord2,
        // equCoord3.
        return General.calcRising(DateTime.getDatePart(ut), timezone,
                longitude, latitude, equCoord1, equCoord2, equCoord3, standardAltitude);
    }

    /**
     * Gets the transit time of the sun for a specific zone and geographic location.
     *
     * @param ut          The UT.
     * @param timezone The timezone.
     * @param longitude The geographic longitude.
     * @param latitude  The geographic latitude.
     * @return The time of the sun's transit (noon).
     */
    public static String getNoon(Calendar ut, double timezone, double longitude, double latitude) {
        // The same three samples are used as in getSunrise. A transit needs no standard altitude.
        Calendar date = DateTime.getDatePart(ut);
        // Today
        EquatorialCoordinate equCoord2 = Sun.getApparentSunPos(date);
        // Yesterday
        date.add(Calendar.DAY_OF_YEAR, -1);
        EquatorialCoordinate equCoord1 = Sun.getApparentSunPos(date);
        // Tomorrow
        date.add(Calendar.DAY_OF_YEAR, 2);
        EquatorialCoordinate equCoord3 = Sun.getApparentSunPos(date);

        return General.calcTransit(DateTime.getDatePart(ut), timezone, longitude, latitude, equCoord1,
                equCoord2, equCoord3);
    }

    /**
     * Gets the transit of the sun for a specific time zone and geographic location.
     *
     * @param ut          The UT.
     * @param timezone The timezone.
     * @param longitude The geographic longitude.
     * @param latitude  The geographic latitude.
     * @return The number representing the time of the sun's transit.
     */
    public static double getNoonNum(Calendar ut, double timezone, double longitude, double latitude) {
        // The samples are the same as in getNoon, but the transit is returned as a number instead
        // of a string.
        Calendar date = DateTime.getDatePart(ut);
        // Today
        EquatorialCoordinate equCoord2 = Sun.getApparentSunPos(date);
        // Yesterday
        date.add(Calendar.DAY_OF_YEAR, -1);
        EquatorialCoordinate equCoord1 = Sun.getApparentSunPos(date);
        // Tomorrow
        date.add(Calendar.DAY_OF_YEAR, 2);
        EquatorialCoordinate equCoord3 = Sun.getApparentSunPos(date);

        return General.calcTransitNum(DateTime.getDatePart(ut), timezone, longitude, latitude, equCoord1,
                equCoord2, equCoord3);
    }

    /**
     * Gets the setting time of the sun for a specific zone and geographic location.
     *
     * @param ut          The UT.
     * @param timezone The timezone.
     * @param longitude The geographic longitude.
     * @param latitude  The geographic latitude.
     * @return The setting time in string form (24hr).
     */
    public static String getSunset(Calendar ut, double timezone, double longitude, double latitude) {
        // The sampling is the same as in getSunrise; only the General call differs.
        Calendar date = DateTime.getDatePart(ut);
        // Today
        EquatorialCoordinate equCoord2 = Sun.getApparentSunPos(date);
        // Yesterday
        date.add(Calendar.DAY_OF_YEAR, -1);
        EquatorialCoordinate equCoord1 = Sun.getApparentSunPos(date);
        // Tomorrow
        date.add(Calendar.DAY_OF_YEAR, 2);
        EquatorialCoordinate equCoord3 = Sun.getApparentSunPos(date);

        // This is the same −0.8333 degrees as for sunrise, applied on the setting side.
        double standardAltitude = -0.8333;
        return General.calcSetting(DateTime.getDatePart(ut), timezone,
                longitude, latitude, equCoord1, equCoord2, equCoord3, standardAltitude);
    }

    //endregion

    //region Twilight ending times

    /**
     * Gets the time when civil twilight ends (rising sun is 6 degrees below
     * horizon).
     *
     * @param ut          The UT.
     * @param timezone The timezone.
     * @param longitude The geographic longitude.
     * @param latitude  The geographic latitude.
     * @return The rising time in string form (24hr).
     */
    public static String getCivilTwilightEnd(Calendar ut, double timezone, double longitude, double latitude) {
        // The three-day sampling is the same as in getSunrise.
        Calendar date = DateTime.getDatePart(ut);
        // Today
        EquatorialCoordinate equCoord2 = Sun.getApparentSunPos(date);
        // Yesterday
        date.add(Calendar.DAY_OF_YEAR, -1);
        EquatorialCoordinate equCoord1 = Sun.getApparentSunPos(date);
        // Tomorrow
        date.add(Calendar.DAY_OF_YEAR, 2);
        EquatorialCoordinate equCoord3 = Sun.getApparentSunPos(date);

        // −6 degrees is the Sun's centre altitude for civil twilight. calcRising finds the time it
        // is crossed while the Sun rises.
        double standardAltitude = -6.00;
        return General.calcRising(DateTime.getDatePart(ut), timezone,
                longitude, latitude, equCoord1, equCoord2, equCoord3, standardAltitude);
    }

    /**
     * Gets the time when nautical twilight ends (rising sun is 12 degrees below
     * horizon).
     *
     * @param ut          The UT.
     * @param timezone The timezone.
     * @param longitude The geographic longitude.
     * @param latitude  The geographic latitude.
     * @return The rising time in string form (24hr).
     */
    public static String getNauticalTwilightEnd(Calendar ut, double timezone, double longitude, double latitude) {
        Calendar date = DateTime.getDatePart(ut);
        // Today
        EquatorialCoordinate equCoord2 = Sun.getApparentSunPos(date);
        // Yesterday
        date.add(Calendar.DAY_OF_YEAR, -1);
        EquatorialCoordinate equCoord1 = Sun.getApparentSunPos(date);
        // Tomorrow
        date.add(Calendar.DAY_OF_YEAR, 2);
        EquatorialCoordinate equCoord3 = Sun.getApparentSunPos(date);

        // −12 degrees is for nautical twilight, passed to calcRising as in the civil case.
        double standardAltitude = -12.00;
        return General.calcRising(DateTime.getDatePart(ut), timezone,
                longitude, latitude, equCoord1, equCoord2, equCoord3, standardAltitude);
    }

    /**
     * Gets the time when astronomical twilight ends (rising sun is 18 degrees
     * below horizon).
     *
     * @param ut          The UT.
     * @param timezone The timezone.
     * @param longitude The geographic longitude.
     * @param latitude  The geographic latitude.
     * @return The rising time in string form (24hr).
     */
    public static String getAstronomicalTwilightEnd(Calendar ut, double timezone, double longitude, double latitude) {
        Calendar date = DateTime.getDatePart(ut);
        // Today
        EquatorialCoordinate equCoord2 = Sun.getApparentSunPos(date);
        // Yesterday
        date.add(Calendar.DAY_OF_YEAR, -1);
        EquatorialCoordinate equCoord1 = Sun.getApparentSunPos(date);
        // Tomorrow
        date.add(Calendar.DAY_OF_YEAR, 2);
        EquatorialCoordinate equCoord3 = Sun.getApparentSunPos(date);

        // −18 degrees is for astronomical twilight, again crossed while the Sun rises.
        double standardAltitude = -18.00;
        return General.calcRising(DateTime.getDatePart(ut), timezone,
                longitude, latitude, equCoord1, equCoord2, equCoord3, standardAltitude);
    }

    //endregion

    //region Twilight start times

    /**
     * Gets the time when civil twilight starts (setting sun is 6 degrees below
     * horizon).
     *
     * @param ut          The UT.
     * @param timezone The timezone.
     * @param longitude The geographic longitude.
     * @param latitude  The geographic latitude.
     * @return The setting time in string form (24hr).
     */
    public static String getCivilTwilightStart(Calendar ut, double timezone, double longitude, double latitude) {
        // The three-day sampling is the same as in getSunrise.
        Calendar date = DateTime.getDatePart(ut);
        // Today
        EquatorialCoordinate equCoord2 = Sun.getApparentSunPos(date);
        // Yesterday
        date.add(Calendar.DAY_OF_YEAR, -1);
        EquatorialCoordinate equCoord1 = Sun.getApparentSunPos(date);
        // Tomorrow
        date.add(Calendar.DAY_OF_YEAR, 2);
        EquatorialCoordinate equCoord3 = Sun.getApparentSunPos(date);

        // This is the same −6 degrees as getCivilTwilightEnd, but calcSetting finds the crossing
        // while the Sun sets.
        double standardAltitude = -6.00;
        return General.calcSetting(DateTime.getDatePart(ut), timezone,
                longitude, latitude, equCoord1, equCoord2, equCoord3, standardAltitude);
    }

    /**
     * Gets the time when nautical twilight starts (setting sun is 12 degrees below horizon).
     *
     * @param ut          The UT.
     * @param timezone The timezone.
     * @param longitude The geographic longitude.
     * @param latitude  The geographic latitude.
     * @return The setting time in string form (24hr).
     */
    public static String getNauticalTwilightStart(Calendar ut, double timezone, double longitude, double latitude) {
        Calendar date = DateTime.getDatePart(ut);
        // Today
        EquatorialCoordinate equCoord2 = Sun.getApparentSunPos(date);
        // Yesterday
        date.add(Calendar.DAY_OF_YEAR, -1);
        EquatorialCoordinate equCoord1 = Sun.getApparentSunPos(date);
        // Tomorrow
        date.add(Calendar.DAY_OF_YEAR, 2);
        EquatorialCoordinate equCoord3 = Sun.getApparentSunPos(date);

        // −12 degrees with calcSetting gives the setting-side nautical time.
        double standardAltitude = -12.00;
        return General.calcSetting(DateTime.getDatePart(ut), timezone,
                longitude, latitude, equCoord1, equCoord2, equCoord3, standardAltitude);
    }

    /**
     * Gets the time when astronomical twilight starts (setting sun is
     * 18 degrees below horizon).
     *
     * @param ut          The UT.
     * @param timezone The timezone.
     * @param longitude The geographic longitude.
     * @param latitude  The geographic latitude.
     * @return The setting time in string form (24hr).
     */
    public static String getAstronomicalTwilightStart(Calendar ut, double timezone, double longitude, double latitude) {
        Calendar date = DateTime.getDatePart(ut);
        // Today
        EquatorialCoordinate equCoord2 = Sun.getApparentSunPos(date);
        // Yesterday
        date.add(Calendar.DAY_OF_YEAR, -1);
        EquatorialCoordinate equCoord1 = Sun.getApparentSunPos(date);
        // Tomorrow
        date.add(Calendar.DAY_OF_YEAR, 2);
        EquatorialCoordinate equCoord3 = Sun.getApparentSunPos(date);

        // −18 degrees with calcSetting gives the setting-side astronomical time.
        double standardAltitude = -18.00;
        return General.calcSetting(DateTime.getDatePart(ut), timezone,
                longitude, latitude, equCoord1, equCoord2, equCoord3, standardAltitude);
    }

    //endregion

}
