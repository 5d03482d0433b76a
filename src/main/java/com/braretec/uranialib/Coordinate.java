/*
 * Converts sky positions between the equatorial, ecliptic, horizon and galactic systems, and
 * between decimal and sexagesimal angles through DMS and HMS. Right ascension travels in hours and
 * is multiplied by 15 before any trigonometry. Declinations, latitudes, azimuths and altitudes are
 * degrees handed straight to MathExt. The horizon conversions add a time step:
 * convertRightAscensionToHourAngle and convertHourAngleToRightAscension get local sidereal time
 * from DateTime for the Calendar and longitude. getCurrentConstellation builds on convertEquToEcl.
 */
package com.braretec.uranialib;

import java.util.Calendar;

public class Coordinate {
    /**
     * The sign comes from the first nonzero field: (0, -30, 0) returns -0.5.
     */
    public static double convertDMSToDec(int deg, int min, double sec)
    {
        return new DMS(deg, min, sec).getDecFormat();
    }

    /**
     * Splits a signed decimal degree value into magnitudes plus a sign: -0.5 becomes 0 degrees 30
     * minutes with sign -1.
     */
    public static DMS convertDecToDMS(double val)
    {
        return new DMS(val);
    }

    public static double convertHMSToDec(int hour, int min, double sec)
    {
        return new HMS(hour, min, sec).getDecFormat();
    }

    public static HMS convertDecToHMS(double val)
    {
        return new HMS(val);
    }

    /**
     * One hour of right ascension is 15 degrees, so 2.5 hours becomes 37.5 degrees, or 37 degrees
     * 30 minutes.
     */
    public static DMS convHMSToDMS(HMS coord)
    {
        return new DMS(coord.getDecFormat()*15);
    }
    /**
     * Inverse of convHMSToDMS: 45 degrees becomes 3 hours.
     */
    public static HMS convertDMSToHMS(DMS coord)
    {
        return new HMS(coord.getDecFormat()/15);
    }


    // calcs bearing between two horizon positions (location to target)
    public static double getBearing(HorizonCoordinate location, HorizonCoordinate target)
    {
        // Initial great-circle bearing, treating altitude as a latitude and azimuth as a
        // longitude; the result is wrapped to 0 to 360.
        double x, y;
        y = MathExt.sin(target.azimuth - location.azimuth) * MathExt.cos(target.altitude);
        x = MathExt.cos(location.altitude)*MathExt.sin(target.altitude) - MathExt.sin(location.altitude)*MathExt.cos(target.altitude)*MathExt.cos(target.azimuth - location.azimuth);
        // atan of the ratio alone loses the quadrant, so x and y are passed to tanQuadrant with
        // it. Because this is double arithmetic, an x of zero yields an infinite or NaN ratio
        // rather than an exception.
        double angle = MathExt.atan(y/x);
        return MathExt.putIn360Deg(MathExt.tanQuadrant(x, y, angle));
    }


    // converts equ coord to ecl coord
    public static EclipticCoordinate convertEquToEcl(double oblique, EquatorialCoordinate equCoord)

    {
        double X, Y, sinELat;
        EclipticCoordinate eclCoord = new EclipticCoordinate();

        // Ecliptic latitude comes from the obliquity and the position, with right ascension turned
        // from hours into degrees first.
        sinELat = (MathExt.sin(equCoord.declination) * MathExt.cos(oblique)) - (MathExt.cos(equCoord.declination) * MathExt.sin(oblique) * MathExt.sin(equCoord.rightAscension * 15.0));

        eclCoord.latitude = MathExt.asin(sinELat);

        Y = (MathExt.sin(equCoord.rightAscension * 15.0) * MathExt.cos(oblique)) + (MathExt.tan(equCoord.declination) * MathExt.sin(oblique));

        X = MathExt.cos(equCoord.rightAscension * 15.0);

        // The longitude is not wrapped to 0 to 360 here; getCurrentConstellation does that itself
        // after calling this.
        eclCoord.longitude = MathExt.atan(Y / X);

        eclCoord.longitude = MathExt.tanQuadrant(X, Y, eclCoord.longitude);

        return eclCoord;
    }

    // converts ecl coord to equ coord
    public static EquatorialCoordinate convertEclToEqu(double obliquity, EclipticCoordinate eclCoord) {

        EquatorialCoordinate equCoord = new EquatorialCoordinate();
        double X, Y, sinDecl;
        sinDecl = (MathExt.sin(eclCoord.latitude) * MathExt.cos(obliquity)) + (MathExt.cos(eclCoord.latitude) * MathExt.sin(obliquity) * MathExt.sin(eclCoord.longitude));

        equCoord.declination = MathExt.asin(sinDecl);

        Y = (MathExt.sin(eclCoord.longitude) * MathExt.cos(obliquity)) - (MathExt.tan(eclCoord.latitude) * MathExt.sin(obliquity));

        X = MathExt.cos(eclCoord.longitude);

        equCoord.rightAscension = MathExt.atan(Y / X);

        equCoord.rightAscension = MathExt.tanQuadrant(X, Y, equCoord.rightAscension);

        // The angle stays in degrees until this division, which returns right ascension in hours,
        // the same unit convertEquToEcl takes as input.
        equCoord.rightAscension = equCoord.rightAscension / 15.0;

        return equCoord;
    }

    // converts equ to hor coords
    public static HorizonCoordinate convertEquToHor(Calendar date, double longitude, double latitude, EquatorialCoordinate equCoord)
    {
        // The hour angle comes back in hours; multiplying by 15 gives degrees for the trigonometry
        // below.
        EquatorialHourAngleCoordinate equHACoord = new EquatorialHourAngleCoordinate();
        equHACoord.declination = equCoord.declination;
        equHACoord.hourAngle = 15 * convertRightAscensionToHourAngle(
                equCoord.rightAscension, date, longitude);
        double Y, X, sinAlt;
        HorizonCoordinate horCoord = new HorizonCoordinate();
        // sinAlt is kept and reused in X below, so the azimuth is computed from the same altitude
        // the caller gets.
        sinAlt = (MathExt.sin(latitude) * MathExt.sin(equHACoord.declination))
                + (MathExt.cos(equHACoord.declination) * MathExt.cos(latitude) * MathExt
                .cos(equHACoord.hourAngle));
        horCoord.altitude = MathExt.asin(sinAlt);
        Y = ((MathExt.cos(equHACoord.declination)
                * MathExt.cos(latitude) * MathExt.sin(equHACoord.hourAngle)) * -1);
        X = MathExt.sin(equHACoord.declination)
                - (MathExt.sin(latitude) * sinAlt);

        // Azimuth counts from north through east: the negated Y puts objects with a positive hour
        // angle, which lie west of the meridian, between 180 and 360 once wrapped.
        horCoord.azimuth = MathExt.atan(Y / X);
        horCoord.azimuth = MathExt.tanQuadrant(X, Y, horCoord.azimuth);
        horCoord.azimuth = MathExt.putIn360Deg(horCoord.azimuth);

        return horCoord;
    }

    // Converts horizon coordinates to an equtorial coordinate
    public static EquatorialCoordinate convertHorToEqu(Calendar date, double longitude, double latitude, HorizonCoordinate horCoord) {
        EquatorialHourAngleCoordinate equHACoord = new EquatorialHourAngleCoordinate();
        double Y, X, sinDecl;
        // cos(azimuth - 180) equals -cos(azimuth), so this is sin(alt) sin(lat) + cos(lat)
        // cos(alt) cos(azimuth), the inverse of the altitude formula in convertEquToHor.
        sinDecl = (MathExt.sin(horCoord.altitude) * MathExt.sin(latitude))
                - (MathExt.cos(latitude) * MathExt.cos(horCoord.altitude)
                * MathExt.cos(horCoord.azimuth - 180.0));
        equHACoord.declination = MathExt.asin(sinDecl);
        Y = ((MathExt.cos(horCoord.altitude) * MathExt.cos(latitude) * MathExt
                .sin(horCoord.azimuth)) * -1);
        X = MathExt.sin(horCoord.altitude) - (MathExt.sin(latitude) * sinDecl);
        equHACoord.hourAngle = MathExt.atan(Y / X);
        equHACoord.hourAngle = MathExt.tanQuadrant(X, Y,
                equHACoord.hourAngle);
        // The hour angle is wrapped to 0 to 360 degrees before it is converted to hours.
        equHACoord.hourAngle = MathExt.putIn360Deg(equHACoord.hourAngle);

        EquatorialCoordinate equCoord = new EquatorialCoordinate();
        equCoord.declination = equHACoord.declination;
        // Dividing by 15 turns the hour angle in degrees into hours, so RA = LST - HA.
        equCoord.rightAscension = convertHourAngleToRightAscension((equHACoord.hourAngle/15), date, longitude);

        return equCoord;
    }


    // converts equtorial to galactic coords
    public static GalacticCoordinate convertEquToGal(EquatorialCoordinate equCoord) {
        double X,Y,sinB, RADiff;
        // These literals equal the Constant pole fields but are local, so reassigning Constant
        // leaves this method unchanged.
        double galNPRA = 192.25;
        double galNPDecl = 27.4;
        GalacticCoordinate galCoord = new GalacticCoordinate();
        RADiff = galNPRA - (equCoord.rightAscension * 15.0);
        sinB = (MathExt.cos(equCoord.declination) * MathExt.cos(galNPDecl)
                * MathExt.cos(RADiff))
                + (MathExt.sin(equCoord.declination) * MathExt.sin(galNPDecl));
        galCoord.B = MathExt.asin(sinB);

        Y = MathExt.sin(RADiff);
        X = (MathExt.cos(RADiff) * MathExt.sin(galNPDecl))
                - (MathExt.tan(equCoord.declination) * MathExt.cos(galNPDecl));
        galCoord.L = MathExt.atan(Y / X);
        galCoord.L = MathExt.tanQuadrant(X, Y, galCoord.L);
        // The quadrant-corrected angle is subtracted from a fixed offset and wrapped to 0 to 360
        // to give L.
        galCoord.L = 303.0 - galCoord.L;
        galCoord.L = MathExt.putIn360Deg(galCoord.L);
        return galCoord;
    }

    public static EquatorialCoordinate convertGalToEqu(GalacticCoordinate galCoord) {
        double X,Y,sinDecl, LDiff;
        double galNPDecl = 27.4;
        EquatorialCoordinate equCoord = new EquatorialCoordinate();
        LDiff = galCoord.L - 123.0;
        sinDecl = (MathExt.cos(galCoord.B) * MathExt.cos(galNPDecl) * MathExt
                .cos(LDiff))
                + (MathExt.sin(galCoord.B) * MathExt.sin(galNPDecl));
        equCoord.declination = MathExt.asin(sinDecl);
        Y = MathExt.sin(LDiff);
        X = (MathExt.cos(LDiff) * MathExt.sin(galNPDecl))
                - (MathExt.tan(galCoord.B) * MathExt.cos(galNPDecl));

        equCoord.rightAscension = MathExt.atan(Y / X);
        equCoord.rightAscension = MathExt.tanQuadrant(X, Y,
                equCoord.rightAscension);
        // Right ascension stays in degrees through the offset and the wrap, and becomes hours only
        // at the division.
        equCoord.rightAscension += 12.25;
        equCoord.rightAscension = MathExt.putIn360Deg(equCoord.rightAscension);
        equCoord.rightAscension = equCoord.rightAscension / 15.0;
        return equCoord;
    }

    /*****************************************************************************/
    /*                     Conv Right Ascension to Hour Angle */
    /*****************************************************************************/
    public static double convertRightAscensionToHourAngle(double RA,
                                                          Calendar ut, double longitude) {

        // Local mean sidereal time for the UT Calendar and longitude, in decimal hours. HA and RA
        // are both in hours, so LST 5 and RA 20 give -15 before putIn24Hour wraps it.
        double LST = DateTime.convertTimeToDec(DateTime
                .getMeanLSTFromUT(ut, longitude));
        double HA = LST - RA;
        return MathExt.putIn24Hour(HA);
    }

    /*****************************************************************************/
    /*                     Conv Hour Angle to Right Ascension */
    /*****************************************************************************/
    public static double convertHourAngleToRightAscension(double HA,
                                                          Calendar ut, double longitude) {
        // Uses the same sidereal time as convertRightAscensionToHourAngle, so converting a right
        // ascension to an hour angle and back at one instant returns the start value up to the
        // 24-hour wrap.
        double LST = DateTime.convertTimeToDec(DateTime
                .getMeanLSTFromUT(ut, longitude));
        double RA = LST - HA;
        return MathExt.putIn24Hour(RA);
    }

    // gets current zodiac constellation from the ecliptic longitude of the given position
    public static String getCurrentConstellation(double oblique, EquatorialCoordinate equRACoord) {
        EclipticCoordinate eclRACoord;
        String currentConstellation = "";
        eclRACoord = Coordinate.convertEquToEcl(oblique, equRACoord);
        // Wrapping first keeps the boundary ladder below valid, since convertEquToEcl leaves
        // longitude unwrapped.
        eclRACoord.longitude = MathExt.putIn360Deg(eclRACoord.longitude);
        // Boundaries rise in ecliptic longitude and the first match wins, so 40 falls in Aries.
        // Pisces spans the wrap, covering below 33.18 and from 348.58 up. Every branch assigns, so
        // the empty start value is never returned.
        if (eclRACoord.longitude < 33.18) {
            currentConstellation = "Pisces";
        } else if (eclRACoord.longitude < 51.16) {
            currentConstellation = "Aries";
        } else if (eclRACoord.longitude < 93.44) {
            currentConstellation = "Taurus";
        } else if (eclRACoord.longitude < 119.48) {
            currentConstellation = "Gemini";
        } else if (eclRACoord.longitude < 135.30) {
            currentConstellation = "Cancer";
        } else if (eclRACoord.longitude < 173.34) {
            currentConstellation = "Leo";
        } else if (eclRACoord.longitude < 224.17) {
            currentConstellation = "Virgo";
        } else if (eclRACoord.longitude < 242.57) {
            currentConstellation = "Libra";
        } else if (eclRACoord.longitude < 271.26) {
            currentConstellation = "Scorpius";
        } else if (eclRACoord.longitude < 302.49) {
            currentConstellation = "Sagittarius";
        } else if (eclRACoord.longitude < 311.72) {
            currentConstellation = "Capricorn";
        } else if (eclRACoord.longitude < 348.58) {
            currentConstellation = "Aquarius";
        } else {
            currentConstellation = "Pisces";
        }
        return currentConstellation;
    }
}
