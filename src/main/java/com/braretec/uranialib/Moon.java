/*
 * Computes the Moon's position, distance, brightness, appearance and phase dates from a Calendar
 * time, using only static methods and no shared state. A Calendar becomes a time value T through
 * DateTime.getTFromUT. The T-based methods turn T into mean angles reduced to 0–360 degrees, and
 * getSuml, getSumb and getSumr add periodic series to them to give ecliptic longitude, latitude
 * and distance. getApparentMoonPos converts that ecliptic position to equatorial coordinates,
 * which feed rising, transit, setting, phase, bright limb and position angle. Phase dates come
 * from a lunation count k, which getNextMoonPhase picks and getMoonPhaseJD turns into a Julian
 * Day.
 */
package com.braretec.uranialib;

import com.braretec.units.Length;

import java.util.Calendar;

/**
 * Holds no fields, so every method recomputes from its arguments and can be called in any order.
 */
public class Moon {
    //Lunar Position Formulae
    public static double getMoonMELT(double T) {
        //mean longitude of the Moon
        double longitude = 218.3164591 + 481267.88134236 * T - 0.0013268 * T * T + T * T * T / 538841 - T * T * T * T / 65194000;
        // putIn360Deg folds the polynomial back into one turn, since the linear term alone adds
        // about 481268 degrees per unit of T; at T = 0 the result is 218.3164591.
        return MathExt.putIn360Deg(longitude);
    }

    /**
     * Each Calendar overload only converts the date to T. When several angles are needed for one
     * instant, the T versions avoid recomputing T, as getMoonEclPos and getMoonLibration do.
     */
    public static double getMoonMEL(Calendar date) {
        return Moon.getMoonMELT(DateTime.getTFromUT(date));
    }

    public static double getMoonMeanAnomalyT(double T) {
        //mean anomaly of the Moon
        double ma = 134.9634114 + 477198.8676313 * T + 0.008997 * T * T + T * T * T / 69699 - T * T * T * T / 14712000;
        // At T = 0 this gives 134.9634114; the quadratic and higher terms only matter far from T =
        // 0.
        return MathExt.putIn360Deg(ma);
    }

    public static double getMoonMeanAnomaly(Calendar date) {
        return Moon.getMoonMeanAnomalyT(DateTime.getTFromUT(date));
    }

    public static double getMoonMeanElongationT(double T) {
        //mean elongation of the Moon
        double me = 297.8502042 + 445267.1115168 * T - 0.00163 * T * T + T * T * T / 545868 - T * T * T * T / 113065000;
        // The elongation is the D argument of every periodic series below, where it appears as 2D,
        // 3D and 4D multiples.
        return MathExt.putIn360Deg(me);
    }

    public static double getMoonMeanElongation(Calendar date) {
        return Moon.getMoonMeanElongationT(DateTime.getTFromUT(date));
    }

    public static double getMoonArgumentOfLatitudeT(double T) {
        //argument of latitude of the Moon
        double al = 93.27191 + 483202.017538 * T - 0.0036825 * T * T + T * T * T / 327270;
        // This is the F argument of the series; it has no quartic term, unlike the other mean
        // angles.
        return MathExt.putIn360Deg(al);
    }

    public static double getMoonArgumentOfLatitude(Calendar date) {
        return Moon.getMoonArgumentOfLatitudeT(DateTime.getTFromUT(date));
    }

    public static double getMoonAscendingNodeT(double T) {
        //longitude of the ascending node of the lunar orbit
        double an = 125.04452 - 1934.136261 * T + 0.0020708 * T * T + T * T * T / 450000;
        // The node falls by about 1934 degrees per unit of T, so the raw value often goes
        // negative. For example, at T = 0.1 it is 125.04452 - 193.41363 = -68.369, which
        // putIn360Deg turns into 291.631.
        return MathExt.putIn360Deg(an);

    }
    public static double getMoonAscendingNode(Calendar date) {
        return Moon.getMoonAscendingNodeT(DateTime.getTFromUT(date));
    }
    /**
     * Builds the geometric ecliptic position: the mean longitude plus a longitude series, and a
     * latitude series alone, all evaluated from one shared T.
     */
    public static EclipticCoordinate getMoonEclPos(Calendar date) {
        double T, moonMEL, moonElong, sunMeanAnomaly, moonMeanAnomaly, F, A1, A2, A3, suml, sumb;
        EclipticCoordinate moonEclPos;
        // T is computed once so every angle below refers to the same instant.
        T = DateTime.getTFromUT(date);
        moonMEL = Moon.getMoonMELT(T);
        moonElong = Moon.getMoonMeanElongationT(T);
        sunMeanAnomaly = Sun.getSunMeanAnomalyT(T);
        moonMeanAnomaly = Moon.getMoonMeanAnomalyT(T);
        F = Moon.getMoonArgumentOfLatitudeT(T);
        // A1, A2 and A3 are extra arguments that only the series use. A1 goes into both series, A2
        // only into longitude, and A3 only into latitude.
        A1 = 119.75 + 131.849 * T;
        A1 = MathExt.putIn360Deg(A1);
        A2 = 53.09 + 479264.29 * T;
        A2 = MathExt.putIn360Deg(A2);
        A3 = 313.45 + 481266.484 * T;
        A3 = MathExt.putIn360Deg(A3);
        // get the periodic variations to the orbit
        suml = getSuml(moonElong, sunMeanAnomaly, moonMeanAnomaly, F, A1, A2, moonMEL);
        sumb = getSumb(moonElong, sunMeanAnomaly, moonMeanAnomaly, F, A1, A3, moonMEL);
        // in this case all the values are already in degrees
        moonEclPos = new EclipticCoordinate();
        // The sums are in millionths of a degree, hence the division. The longitude is not reduced
        // again, so it can lie several degrees outside 0–360 when the mean longitude is near
        // either end.
        moonEclPos.longitude = suml / 1000000 + moonMEL;
        // Latitude comes from the series alone; its largest term, 5128122 * sin(F), gives a bound
        // of about ±5.13 degrees before the smaller terms are added.
        moonEclPos.latitude = sumb / 1000000;
        return moonEclPos;
    }

    //Apparent coordinates of the Moon
    public static EquatorialCoordinate getApparentMoonPos(Calendar date) {
        // Obliquity and nutation are both taken at the same T as the position.
        double T = DateTime.getTFromUT(date);
        double oblique = Earth.getEclipticObliquityT(T);
        NutationDeltas nutationDeltas = Earth.getNutationT(T);
        // Only the obliquity is corrected for nutation; the ecliptic longitude is passed as
        // getMoonEclPos gives it.
        return Coordinate.convertEclToEqu(nutationDeltas.obliquity + oblique, Moon.getMoonEclPos(date));
    }

    public static double getMoonDistance(Calendar date) {
        double T = DateTime.getTFromUT(date);
        double moonElong = Moon.getMoonMeanElongationT(T);
        double sunMeanAnomaly = Sun.getSunMeanAnomalyT(T);
        double moonMeanAnomaly = Moon.getMoonMeanAnomalyT(T);
        double F = Moon.getMoonArgumentOfLatitudeT(T);
        // getSumr is in thousandths of a kilometre, so the division yields kilometres. With only
        // the main term at cos(M1) = 1, the result is 385000.56 - 20905.355 = 364095.2 km.
        double distance = 385000.56 + getSumr(moonElong, sunMeanAnomaly, moonMeanAnomaly, F) / 1000.0;
        return distance;
    }

    //Magnitude of the Moon
    /**
     * @param date
     * @return magnitude of the Moon
     */
    public static double getMoonMagnitude(Calendar date) {
        // The distance is converted from km to metres and then to AU, so the squared term uses the
        // same unit as Length.MetersToAU.
        double distanceToEarth = Length.MetersToAU(Length.KMToMeters(Moon.getMoonDistance(date)));
        // The magnitude rises as the illuminated fraction from getMoonPhase shrinks; a phase of
        // exactly 0 makes the quotient infinite.
        double mag = 0.25 + 2.5 * MathExt.log10(distanceToEarth * distanceToEarth / getMoonPhase(date));
        return mag;
    }
    //Angular diameter of the Moon
    public static double getMoonDiam(Calendar date) {
        double distance = Moon.getMoonDistance(date);
        // Scales the constant diameter by the inverse distance ratio, so at a distance equal to
        // Constant.MOON_SEMIMAJORAXIS the constant is returned unchanged, and a nearer Moon looks
        // larger.
        double angDiam = Constant.MOON_ANGULARDIAMETER / (distance / Constant.MOON_SEMIMAJORAXIS);
        return angDiam;
    }
    //Parallax of the Moon
    public static double getMoonParallax(Calendar date) {
        double distance = Moon.getMoonDistance(date);
        // At 385000.56 km the ratio is 0.016566 and the parallax comes out near 0.949 degrees.
        double parallax = MathExt.asin(6378.14 / distance);
        return parallax;
    }
    //Rising
    public static String getMoonrise(Calendar ut, double timezone, double longitude, double latitude) {
        // Positions are taken at the start of the day before, the day of, and the day after ut;
        // equCoord2 is computed first, and then date is moved back one day and forward two.
        Calendar date = DateTime.getDatePart(ut);
        EquatorialCoordinate equCoord2 = getApparentMoonPos(date);
        date.add(Calendar.DATE, -1);
        EquatorialCoordinate equCoord1 = getApparentMoonPos(date);
        date.add(Calendar.DATE, 2);
        EquatorialCoordinate equCoord3 = getApparentMoonPos(date);
        // date now holds the following day, so the parallax is for that day. With a parallax of
        // 0.95 the standard altitude is 0.7275 * 0.95 - 0.5666667 = 0.1245 degrees.
        double standardAltitude = 0.7275 * Moon.getMoonParallax(date) - 0.5666667;
        // getDatePart(ut) is called again because date was moved by the add calls and no longer
        // holds the day asked for.
        return General.calcRising(DateTime.getDatePart(ut), timezone, longitude, latitude, equCoord1, equCoord2, equCoord3, standardAltitude);
    }
    //Transit
    public static String getMoonTransit(Calendar ut, double timezone, double longitude, double latitude) {
        Calendar date = DateTime.getDatePart(ut);
        EquatorialCoordinate equCoord2 = getApparentMoonPos(date);
        date.add(Calendar.DATE, -1);
        EquatorialCoordinate equCoord1 = getApparentMoonPos(date);
        date.add(Calendar.DATE, 2);
        EquatorialCoordinate equCoord3 = getApparentMoonPos(date);
        // Transit needs no standard altitude, so only the three daily positions go to
        // General.calcTransit.
        return General.calcTransit(DateTime.getDatePart(ut), timezone, longitude, latitude, equCoord1, equCoord2, equCoord3);
    }
    //Setting
    public static String getMoonset(Calendar ut, double timezone, double longitude, double latitude) {
        Calendar date = DateTime.getDatePart(ut);
        EquatorialCoordinate equCoord2 = getApparentMoonPos(date);
        date.add(Calendar.DATE, -1);
        EquatorialCoordinate equCoord1 = getApparentMoonPos(date);
        date.add(Calendar.DATE, 2);
        EquatorialCoordinate equCoord3 = getApparentMoonPos(date);
        // As in getMoonrise, date has been advanced to the following day when the parallax is
        // computed.
        double standardAltitude = 0.7275 * Moon.getMoonParallax(date) - 0.5666667;

        // The positions and standard altitude are gathered exactly as for rising; only the General
        // method differs.
        return General.calcSetting(DateTime.getDatePart(ut), timezone, longitude, latitude, equCoord1, equCoord2, equCoord3, standardAltitude);
    }
    //Phase of the Moon
    public static double getMoonPhase(Calendar date) {
        // Returns the illuminated fraction, from 0 to 1, found from the Sun–Moon separation and
        // the two distances.
        EquatorialCoordinate sunPos = Sun.getApparentSunPos(date);
        EquatorialCoordinate moonPos = Moon.getApparentMoonPos(date);
        // The Sun distance is multiplied by Constant.AU so it can be combined with the Moon
        // distance, which getMoonDistance gives in kilometres.
        double sunDistance = Sun.getSunDistance(date) * Constant.AU;
        double moonDistance = Moon.getMoonDistance(date);
        // This is the spherical law of cosines on the two equatorial positions; after the acos
        // below, phi is their angular separation in degrees.
        double phi = MathExt.sin(sunPos.declination) * MathExt.sin(moonPos.declination) + MathExt.cos(sunPos.declination) * MathExt.cos(moonPos.declination) * MathExt.cos(sunPos.getRightAscensionDeg() - moonPos.getRightAscensionDeg());
        phi = MathExt.acos(phi);
        double y = sunDistance * MathExt.sin(phi);
        double x = moonDistance - MathExt.cos(phi) * sunDistance;
        // The division is corrected by tanQuadrant, which is called here and elsewhere as
        // tanQuadrant(denominator, numerator, atan value). For example, with the Moon opposite the
        // Sun (phi = 180), y = 0 and x is the sum of the two distances, so i = 0.
        double i = MathExt.atan(y / x);
        // The phase is 1 when i = 0, 0.5 when i = 90, and 0 when i = 180.
        double phase = (1 + MathExt.cos(MathExt.tanQuadrant(x, y, i))) / 2;
        return phase;
    }
    //Which limb of the Moon is bright (it is convenient to use West=0 and East=180)
    /**
     * @param date
     * @return value between 0 and 360
     */
    public static double getMoonBrightLimb(Calendar date) {
        double y, x, k, t;
        EquatorialCoordinate sunPos, moonPos;
        sunPos = Sun.getApparentSunPos(date);
        moonPos = Moon.getApparentMoonPos(date);
        // warning we need these in degrees so we multiply by 15.
        k = (sunPos.rightAscension - moonPos.rightAscension) * 15;
        y = MathExt.cos(sunPos.declination) * MathExt.sin(k);
        x = MathExt.cos(moonPos.declination) * MathExt.sin(sunPos.declination) - MathExt.sin(moonPos.declination) * MathExt.cos(sunPos.declination) * MathExt.cos(k);
        // y over x is resolved into its quadrant next, so the final angle can take any value in
        // the full circle.
        t = MathExt.atan(y / x);
        return MathExt.putIn360Deg(MathExt.tanQuadrant(x, y, t));// angle between west point and bright limb bright cusp measured from 0-360
    }
    //Age of the Moon
    public static double getMoonAge(Calendar date) {
        // Estimates the days since the last new moon from a fixed mean synodic month, with no
        // periodic corrections.
        double JulianDay, IP;
        double age;
        JulianDay = DateTime.getJulianDay(date);
        // fraction of the synodic month elapsed since the reference new moon
        IP = (JulianDay - 2451550.1) / 29.530588853;
        // Keeping only the fractional part discards whole lunations. That leaves IP in [0, 1), so
        // the example gives an age of 15.0 days.
        IP = IP - Math.floor(IP);
        if (IP < 0) IP = IP + 1;
        age = IP * 29.530588853;
        return age;
    }

    /**
     * E is 1 at T = 0 and shrinks slowly with T. getMoonPhaseJD multiplies several terms in M by E
     * or E*E, and getSumTau receives it as its E argument.
     */
    public static double getEarthEccentricAnomaly(double T) {
        double E = 1 - 0.002516 * T - 0.0000074 * T * T;
        return E;
    }

    public static Calendar getNextMoonPhase(Calendar ut, MoonPhase phase) {
        double JD, k;
        // k counts lunations since the new moon of 2000-01-06 (JDE 2451550.09766), 29.530588861
        // days each. Whole numbers are new moons, and .25, .5 and .75 are the first quarter, full
        // moon and last quarter. For example, 2024-07-07 06:00 gives k = 303.03.
        k = (DateTime.getJulianDay(ut) - 2451550.09766) / 29.530588861;
        // An integer k stays as it is under ceil, so a ut exactly at the mean new moon keeps that
        // lunation; the if-else chain below leaves NewMoon untouched.
        if (phase == MoonPhase.NewMoon) k = Math.ceil(k);
        if (phase == MoonPhase.FirstQuarter) {
            // Each quarter is placed in the current lunation unless its offset has already passed.
            // With k = 303.03, FirstQuarter gives 303.25, FullMoon 303.5 and LastQuarter 303.75;
            // with k = 303.6, FirstQuarter moves on to 304.25.
            if (k - Math.floor(k) > 0.25)
                k = Math.ceil(k) + 0.25;
            else
                k = Math.floor(k) + 0.25;
        } else if (phase == MoonPhase.FullMoon) {
            if (k - Math.floor(k) > 0.5)
                k = Math.ceil(k) + 0.5;
            else
                k = Math.floor(k) + 0.5;
        } else if (phase == MoonPhase.LastQuarter) {
            if (k - Math.floor(k) > 0.75)
                k = Math.ceil(k) + 0.75;
            else
                k = Math.floor(k) + 0.75;
        }
        // The mean lunation can put the phase of k before ut, or leave an earlier one after it.
        double asked = DateTime.getJulianDay(ut);
        JD = getMoonPhaseJD(k, phase);
        // Only one step is taken in each direction. If the corrected time is before ut, the next
        // lunation is used; otherwise the previous one is tried and kept if it is still at or
        // after ut.
        if (JD < asked) {
            JD = getMoonPhaseJD(k + 1, phase);
        } else {
            double before = getMoonPhaseJD(k - 1, phase);
            if (before >= asked)
                JD = before;
        }
        // The result is the corrected phase time converted back from a Julian Day.
        return DateTime.getDateFromJD(JD);
    }

    /**
     * The JDE of the phase of lunation k (Meeus chapter 49).
     */
    private static double getMoonPhaseJD(double k, MoonPhase phase) {
        // T is derived from k rather than from a date, so k = 0 gives T = 0 and E = 1. The mean
        // angles at k = 0 are then M = 2.5534, Mm = 201.5643, F = 160.7108 and A = 124.7746.
        double JD, Mm, M, F, A, E;
        double T;
        double correction, w;
        T = k / 1236.85;
        E = getEarthEccentricAnomaly(T);
        M = 2.5534 + 29.10535669 * k - 0.0000218 * T * T - 0.00000011 * T * T * T;
        Mm = 201.5643 + 385.81693525 * k + 0.0107438 * T * T + 0.00001239 * T * T * T - 0.000000058 * T * T * T * T;
        F = 160.7108 + 390.67050274 * k - 0.0016341 * T * T - 0.00000227 * T * T * T + 0.000000011 * T * T * T * T;
        A = 124.7746 - 1.5637558 * k + 0.0020691 * T * T + 0.00000215 * T * T * T;
        correction = 0;
        // New and full moons each use their own series. Any other phase value falls into the else
        // branch, which uses the quarter series.
        if (phase == MoonPhase.NewMoon) {
            correction -= 0.4072 * MathExt.sin(Mm);
            correction += 0.17241 * E * MathExt.sin(M);
            correction += 0.01608 * MathExt.sin(2 * Mm);
            correction += 0.01039 * MathExt.sin(2 * F);
            correction += 0.00739 * E * MathExt.sin(Mm - M);
            correction -= 0.00514 * E * MathExt.sin(Mm + M);
            correction += 0.00208 * E * E * MathExt.sin(2 * M);
            correction -= 0.00111 * MathExt.sin(Mm - 2 * F);
            correction -= 0.00057 * MathExt.sin(2 * F + Mm);
            correction += 0.00056 * E * MathExt.sin(2 * Mm + M);
            correction -= 0.00042 * MathExt.sin(3 * Mm);
            correction += 0.00042 * E * MathExt.sin(2 * F + M);
            correction += 0.00038 * E * MathExt.sin(M - 2 * F);
            correction -= 0.00024 * E * MathExt.sin(2 * Mm - M);
            correction -= 0.00017 * MathExt.sin(A);
            correction -= 0.00007 * MathExt.sin(2 * M + Mm);
            correction += 0.00004 * MathExt.sin(2 * Mm - 2 * F);
            correction += 0.00004 * MathExt.sin(3 * M);
            correction += 0.00003 * MathExt.sin(Mm + M - 2 * F);
            correction += 0.00003 * MathExt.sin(2 * Mm + 2 * F);
            correction += 0.00003 * MathExt.sin(Mm + M + 2 * F);
            correction += 0.00003 * MathExt.sin(Mm - M + 2 * F);
            correction += 0.00002 * MathExt.sin(Mm - M - 2 * F);
            correction += 0.00002 * MathExt.sin(3 * Mm + M);
            correction += 0.00002 * MathExt.sin(4 * Mm);
            // end of new Moon corrections
        } else if (phase == MoonPhase.FullMoon) {
            correction -= 0.40614 * MathExt.sin(Mm);
            correction += 0.17302 * E * MathExt.sin(M);
            correction += 0.01614 * MathExt.sin(2 * Mm);
            correction += 0.01043 * MathExt.sin(2 * F);
            correction += 0.00734 * E * MathExt.sin(Mm - M);
            correction -= 0.00515 * E * MathExt.sin(Mm + M);
            correction += 0.00209 * E * E * MathExt.sin(2 * M);
            correction -= 0.00111 * MathExt.sin(Mm - 2 * F);
            correction -= 0.00057 * MathExt.sin(2 * F + Mm);
            correction += 0.00056 * E * MathExt.sin(2 * Mm + M);
            correction -= 0.00042 * MathExt.sin(3 * Mm);
            correction += 0.00042 * E * MathExt.sin(2 * F + M);
            correction += 0.00038 * E * MathExt.sin(M - 2 * F);
            correction -= 0.00024 * E * MathExt.sin(2 * Mm - M);
            correction -= 0.00017 * MathExt.sin(A);
            correction -= 0.00007 * MathExt.sin(2 * M + Mm);
            correction += 0.00004 * MathExt.sin(2 * Mm - 2 * F);
            correction += 0.00004 * MathExt.sin(3 * M);
            correction += 0.00003 * MathExt.sin(Mm + M - 2 * F);
            correction += 0.00003 * MathExt.sin(2 * Mm + 2 * F);
            correction += 0.00003 * MathExt.sin(Mm + M + 2 * F);
            correction += 0.00003 * MathExt.sin(Mm - M + 2 * F);
            correction += 0.00002 * MathExt.sin(Mm - M - 2 * F);
            correction += 0.00002 * MathExt.sin(3 * Mm + M);
            correction += 0.00002 * MathExt.sin(4 * Mm);
            // end of full Moon corrections
        } else {
            // This branch serves both quarters; the series is shared, and w alone tells them
            // apart.
            correction -= 0.62801 * MathExt.sin(Mm);
            correction += 0.17172 * E * MathExt.sin(M);
            correction -= 0.01183 * E * MathExt.sin(M + Mm);
            correction += 0.00862 * MathExt.sin(2 * Mm);
            correction += 0.00804 * MathExt.sin(2 * F);
            correction += 0.00454 * E * MathExt.sin(Mm - M);
            correction += 0.00204 * E * E * MathExt.sin(2 * M);
            correction -= 0.00180 * MathExt.sin(Mm - 2 * F);
            correction -= 0.00070 * MathExt.sin(2 * F + Mm);
            correction -= 0.00040 * MathExt.sin(3 * Mm);
            correction -= 0.00034 * E * MathExt.sin(2 * Mm - M);
            correction += 0.00032 * E * MathExt.sin(2 * F + M);
            correction += 0.00032 * E * MathExt.sin(M - 2 * F);
            correction -= 0.00028 * E * E * MathExt.sin(2 * M + Mm);
            correction += 0.00027 * E * MathExt.sin(2 * Mm + M);
            correction -= 0.00017 * MathExt.sin(A);
            correction -= 0.00005 * MathExt.sin(Mm - M - 2 * F);
            correction += 0.00004 * MathExt.sin(2 * Mm + 2 * F);
            correction += 0.00004 * MathExt.sin(Mm + M + 2 * F);
            correction += 0.00004 * MathExt.sin(Mm - 2 * M);
            correction += 0.00003 * MathExt.sin(Mm + M - 2 * F);
            correction += 0.00003 * MathExt.sin(3 * M);
            correction += 0.00002 * MathExt.sin(2 * Mm - 2 * F);
            correction += 0.00002 * MathExt.sin(Mm - M + 2 * F);
            correction += 0.00002 * MathExt.sin(3 * Mm + M);
            // Extra term used only for quarters. It is added for the first quarter and subtracted
            // for the last quarter.
            w = 0.00306;
            w -= 0.00038 * E * MathExt.cos(M);
            w += 0.00026 * MathExt.cos(Mm);
            w -= 0.00002 * MathExt.cos(Mm - M);
            w += 0.00002 * MathExt.cos(Mm + M);
            w += 0.00002 * MathExt.cos(2 * F);
            // Only FirstQuarter adds w. LastQuarter, and any other value that reaches this branch,
            // subtracts it.
            if (phase == MoonPhase.FirstQuarter)
                correction = correction + w;
            else
                correction = correction - w;
        }
        // The mean phase time grows by 29.530588853 days per lunation; at k = 0 and before
        // correction it is 2451550.09765.
        JD = 2451550.09765 + 29.530588853 * k;
        JD = JD + 0.0001337 * T * T;
        JD = JD - 0.00000015 * T * T * T;
        JD = JD + 0.00000000073 * T * T * T * T;
        // The correction series is in days and is added last, after the polynomial in T.
        JD = JD + correction;
        return JD;
    }

    /**
     * These four wrappers only fix the phase argument; each returns a phase at or after ut, chosen
     * as described in getNextMoonPhase.
     */
    public static Calendar getNextNewMoon(Calendar ut) {
        return getNextMoonPhase(ut, MoonPhase.NewMoon);
    }

    public static Calendar getNextFirstQuarter(Calendar ut) {
        return getNextMoonPhase(ut, MoonPhase.FirstQuarter);
    }

    public static Calendar getNextFullMoon(Calendar ut) {
        return getNextMoonPhase(ut, MoonPhase.FullMoon);
    }

    public static Calendar getNextLastQuarter(Calendar ut) {
        return getNextMoonPhase(ut, MoonPhase.LastQuarter);
    }

    //Dates of phases
    //Next New Moon
    public static Calendar getNextNewMoonOld(Calendar ut) {
        // Unlike getNextMoonPhase, this counts only mean days from getMoonAge, so it can differ
        // from the corrected phase time.
        double age = Moon.getMoonAge(ut);
        double JD = DateTime.getJulianDay(ut);
        // target lies in (0, 29.530588853]; at age 0 it is a full month ahead rather than zero.
        double target = 29.530588853 - age;
        double targetJD = JD + target;
        return DateTime.getDateFromJD(targetJD);
    }

    //Next First Quarter
    public static Calendar getNextFirstQuarterOld(Calendar ut) {
        double age = Moon.getMoonAge(ut);
        double JD = DateTime.getJulianDay(ut);
        // The offset is a quarter of the mean month. For example, at age 10 the target is -2.617,
        // which wraps to 26.913 days ahead.
        double target = 7.38264721325 - age;
        if (target < 0) target = target + 29.530588853;
        double targetJD = JD + target;
        return DateTime.getDateFromJD(targetJD);
    }

    //Next Full Moon
    public static Calendar getNextFullMoonOld(Calendar ut) {
        double age = Moon.getMoonAge(ut);
        double JD = DateTime.getJulianDay(ut);
        // The offset here is half of the mean month; a negative target wraps by one month, as in
        // the other versions.
        double target = 14.7652944265 - age;
        if (target < 0) target = target + 29.530588853;
        double targetJD = JD + target;
        return DateTime.getDateFromJD(targetJD);
    }
    public static Calendar getNextLastQuarterOld(Calendar ut) {
        double age = Moon.getMoonAge(ut);
        double JD = DateTime.getJulianDay(ut);
        // The offset here is three quarters of the mean month.
        double target = 22.14794163975 - age;
        if (target < 0) target = target + 29.530588853;
        double targetJD = JD + target;
        return DateTime.getDateFromJD(targetJD);
    }
    //Name of the current phase
    public static String getMoonStage(double age) {
        // The first bound is the mean month divided by 16, so "New" covers ages on both sides of
        // zero. The stages in between span about 3.69 days each; for example, age 15 returns
        // "Full". Ages from 27.68493 up, and any negative age, also return "New".
        if (age < 1.84566)
            return "New";
        else if (age < 5.53699)
            return "Waxing Crescent";
        else if (age < 9.22831)
            return "First Quarter";
        else if (age < 12.91963)
            return "Waxing Gibbous";
        else if (age < 16.61096)
            return "Full";
        else if (age < 20.30228)
            return "Waning Gibbous";
        else if (age < 23.9931)
            return "Last Quarter";
        else if (age < 27.68493)
            return "Waning Crescent";
        else
            return "New";
    }

    //Libration
    public static LibrationDeltas getMoonLibration(Calendar ut) {
        // The same inclination value is used in getMoonPositionAngle.
        double moonInclination = 1.54242;
        double T = DateTime.getTFromUT(ut);
        LibrationDeltas deltas = new LibrationDeltas();
        EclipticCoordinate moonEclPos;
        double moonAscNode, F, D, M, Mm, l1, b1, W, A, tanX, tanY, rho, sigma, tau, l11, b11, e;
        // The ecliptic position and the mean angles below all refer to the same T, which is
        // computed once from ut.
        moonEclPos = Moon.getMoonEclPos(ut);
        moonAscNode = Moon.getMoonAscendingNodeT(T);
        F = Moon.getMoonArgumentOfLatitudeT(T);
        D = Moon.getMoonMeanElongationT(T);
        M = Sun.getSunMeanAnomalyT(T);
        Mm = Moon.getMoonMeanAnomalyT(T);
        e = Moon.getEarthEccentricAnomaly(T);
        // W is the Moon's longitude less the ascending node; getMoonEclPos holds no nutation, so
        // there is none to take off.
        W = moonEclPos.longitude - moonAscNode;
        // tanX is the numerator and tanY the denominator of the angle A; the names are swapped
        // relative to getMoonPositionAngle, but the formulas match.
        tanX = (MathExt.sin(W) * MathExt.cos(moonEclPos.latitude) * MathExt.cos(moonInclination) - MathExt.sin(moonEclPos.latitude) * MathExt.sin(moonInclination));
        tanY = (MathExt.cos(W) * MathExt.cos(moonEclPos.latitude));

        // ensure all results are in correct quadrant
        A = MathExt.atan((tanX / tanY));
        A = (MathExt.tanQuadrant(tanY, tanX, A));
        l1 = A - F;
        // l1 is reduced to 0–360, so a small negative libration such as -3 comes out as 357.
        l1 = MathExt.putIn360Deg(l1);
        // b1 needs no quadrant fix, because asin already gives the -90 to 90 range a latitude
        // needs.
        b1 = MathExt.asin(-1 * MathExt.sin(W) * MathExt.cos(moonEclPos.latitude) * MathExt.sin(moonInclination) - MathExt.sin(moonEclPos.latitude) * MathExt.cos(moonInclination));

        // physical librations
        rho = getSumRho(D, M, Mm, F);
        sigma = getSumSigma(D, M, Mm, F);
        tau = getSumTau(D, e, M, Mm, F, moonAscNode, T);
        // The physical corrections use A and b1 from the optical part, so that part must be
        // computed first.
        l11 = -1 * tau + (MathExt.cos(A) * rho + MathExt.sin(A) * sigma) * MathExt.tan(b1);
        b11 = MathExt.cos(A) * sigma - MathExt.sin(A) * rho;
        // The optical and physical parts are added without reducing again, so the sum keeps the
        // 0–360 scale of l1.
        deltas.longitude = l1 + l11;
        deltas.latitude = b1 + b11;
        return deltas;
    }



    //Position Angle
    /**
     * @param ut
     * @return value between 0 and 360, measured from the North Point in an anti-clockwise direction.
     */
    public static double getMoonPositionAngle(Calendar ut) {
        // Repeats the A and b1 steps of getMoonLibration, but takes each mean angle through its
        // Calendar overload, so T is recomputed for every call.
        double moonInclination = 1.54242;
        double moonAscNode = Moon.getMoonAscendingNode(ut);
        EclipticCoordinate moonEclPos = Moon.getMoonEclPos(ut);
        EquatorialCoordinate moonEquPos = Moon.getApparentMoonPos(ut);
        double ecliptic = Earth.getEclipticObliquity(ut);
        double F = Moon.getMoonArgumentOfLatitude(ut);
        double D = Moon.getMoonMeanElongation(ut);
        double M = Sun.getSunMeanAnomaly(ut);
        double Mm = Moon.getMoonMeanAnomaly(ut);
        NutationDeltas nutation = Earth.getNutation(ut);
        double rho = getSumRho(D, M, Mm, F);
        double sigma = getSumSigma(D, M, Mm, F);
        double b1, b11, b, X, Y, w;
        // get various auxiliary quantities
        double W = moonEclPos.longitude - moonAscNode;
        double tanY = MathExt.sin(W) * MathExt.cos(moonEclPos.latitude) * MathExt.cos(moonInclination) - MathExt.sin(moonEclPos.latitude) * MathExt.sin(moonInclination);
        double tanX = MathExt.cos(W) * MathExt.cos(moonEclPos.latitude);
        double A = MathExt.atan(tanY / tanX);
        A = MathExt.tanQuadrant(tanX, tanY, A);
        b1 = MathExt.asin(-1 * MathExt.sin(W) * MathExt.cos(moonEclPos.latitude) * MathExt.sin(moonInclination) - MathExt.sin(moonEclPos.latitude) * MathExt.cos(moonInclination));
        b11 = MathExt.cos(A) * sigma - MathExt.sin(A) * rho;
        // b is the total libration in latitude, optical plus physical. Its cosine divides the
        // final asin argument.
        b = b1 + b11;
        // remaining calculations
        double V = nutation.longitude + moonAscNode + sigma / MathExt.sin(moonInclination);
        X = MathExt.sin(moonInclination + rho) * MathExt.sin(V);
        Y = (MathExt.sin(moonInclination + rho) * MathExt.cos(V) * MathExt.cos(ecliptic) - MathExt.cos(moonInclination + rho) * MathExt.sin(ecliptic));

        //deal with quadrant
        w = MathExt.atan(X / Y);
        // w is resolved into its quadrant, using Y as denominator and X as numerator.
        w = MathExt.tanQuadrant(Y, X, w);

        // rightAscension is multiplied by 15 to get degrees. Because the value comes from asin, it
        // lies within ±90 before wrapping, so the returned angle falls in 0–90 or 270–360.
        double positionAngle = MathExt.asin((Math.sqrt(X * X + Y * Y) * MathExt.cos((moonEquPos.rightAscension * 15 - w))) / MathExt.cos(b));
        // angle between north pole of the moon and north point measured from 0 to 360 along a circle centered on the Moon's disk.
        return MathExt.putIn360Deg(positionAngle);
    }

    /**
     * rho and sigma are both used by getMoonLibration and getMoonPositionAngle, which pass the
     * same D, M, Mm and F to each.
     */
    public static double getSumRho(double D, double M, double Mm, double F) {
        double sum = -0.02750 * MathExt.cos(Mm);
        sum += -0.02245 * MathExt.sin(F);
        sum += 0.00684 * MathExt.cos(Mm - 2 * F);
        sum += -0.00293 * MathExt.cos(2 * F);
        sum += -0.00085 * MathExt.cos(2 * F - 2 * D);
        sum += -0.00054 * MathExt.cos(Mm - 2 * D);
        sum += -0.00020 * MathExt.sin(Mm + F);
        sum += -0.00020 * MathExt.cos(2 * F + Mm);
        sum += -0.00020 * MathExt.cos(Mm - F);
        sum += 0.00014 * MathExt.cos(2 * F + Mm - 2 * D);
        return sum;
    }

    public static double getSumSigma(double D, double M, double Mm, double F) {
        double sum = -0.02816 * MathExt.sin(Mm);
        sum += 0.02244 * MathExt.cos(F);
        sum += -0.00682 * MathExt.sin(Mm - 2 * F);
        sum += -0.00279 * MathExt.sin(2 * F);
        sum += -0.00083 * MathExt.sin(2 * F - 2 * D);
        sum += 0.00069 * MathExt.sin(Mm - 2 * D);
        sum += 0.00040 * MathExt.cos(Mm + F);
        sum += -0.00025 * MathExt.sin(2 * Mm);
        sum += -0.00023 * MathExt.sin(2 * F + Mm);
        sum += 0.00020 * MathExt.cos(Mm - F);
        sum += 0.00019 * MathExt.sin(Mm - F);
        sum += 0.00013 * MathExt.sin(2 * F + Mm - 2 * D);
        sum += -0.00010 * MathExt.cos(Mm - 3 * F);
        return sum;
    }

    /**
     * k1 and k2 are not reduced to 0–360 and go straight into sin. E scales only the first term.
     */
    public static double getSumTau(double D, double E, double M, double Mm, double F, double ascNode, double T) {
        double k1, k2;
        k1 = 119.75 + 131.849 * T;
        k2 = 72.56 + 20.186 * T;
        double sum = 0.0252 * E * MathExt.sin(M);
        sum += 0.00473 * MathExt.sin(2 * Mm - 2 * F);
        sum += -0.00467 * MathExt.sin(Mm);
        sum += 0.00396 * MathExt.sin(k1);
        sum += 0.00276 * MathExt.sin(2 * Mm - 2 * D);
        sum += 0.00196 * MathExt.sin(ascNode);
        sum += -0.00183 * MathExt.cos(Mm - F);
        sum += 0.00115 * MathExt.sin(Mm - 2 * D);
        sum += -0.00096 * MathExt.sin(Mm - D);
        sum += 0.00046 * MathExt.sin(2 * F - 2 * D);
        sum += -0.00039 * MathExt.sin(Mm - F);
        sum += -0.00032 * MathExt.sin(Mm - M - D);
        sum += 0.00027 * MathExt.sin(2 * Mm - M - 2 * D);
        sum += 0.00023 * MathExt.sin(k2);
        sum += -0.00014 * MathExt.sin(2 * D);
        sum += 0.00014 * MathExt.cos(2 * Mm - 2 * F);
        sum += -0.00012 * MathExt.sin(Mm - 2 * F);
        sum += -0.00012 * MathExt.sin(2 * Mm);
        sum += 0.00011 * MathExt.sin(2 * Mm - 2 * M - 2 * D);
        return sum;
    }

    /**
     * The result is in millionths of a degree, which getMoonEclPos divides by 1000000. The last
     * three terms use the extra arguments A1 and A2 and the mean longitude L1.
     */
    public static double getSuml(double D, double M, double M1, double F, double A1, double A2, double L1) {
        double suml = 6288774 * MathExt.sin(M1);
        suml += 1274027 * MathExt.sin(2 * D - M1);
        suml += 658314 * MathExt.sin(2 * D);
        suml += 213618 * MathExt.sin(2 * M1);
        suml -= 185116 * MathExt.sin(M);
        suml -= 114332 * MathExt.sin(2 * F);
        suml += 58793 * MathExt.sin(2 * D - 2 * M1);
        suml += 57066 * MathExt.sin(2 * D - M - M1);
        suml += 53322 * MathExt.sin(2 * D + M1);
        suml += 45758 * MathExt.sin(2 * D - M);
        suml -= 40923 * MathExt.sin(M - M1);
        suml -= 34720 * MathExt.sin(D);
        suml -= 30383 * MathExt.sin(M + M1);
        suml += 15327 * MathExt.sin(2 * D - 2 * F);
        suml -= 12528 * MathExt.sin(2 * F + M1);
        suml += 10980 * MathExt.sin(M1 - 2 * F);
        suml += 10675 * MathExt.sin(4 * D - M1);
        suml += 10034 * MathExt.sin(3 * M1);
        suml += 8548 * MathExt.sin(4 * D - 2 * M1);
        suml -= 7888 * MathExt.sin(2 * D + M - M1);
        suml -= 6766 * MathExt.sin(2 * D + M);
        suml -= 5163 * MathExt.sin(D - M1);
        suml += 4987 * MathExt.sin(D + M);
        suml += 4036 * MathExt.sin(2 * D - M + M1);
        suml += 3994 * MathExt.sin(2 * D + 2 * M1);
        suml += 3861 * MathExt.sin(4 * D);
        suml += 3665 * MathExt.sin(2 * D - 3 * M1);
        suml -= 2689 * MathExt.sin(M - 2 * M1);
        suml -= 2602 * MathExt.sin(2 * D - M1 + 2 * F);
        suml += 2390 * MathExt.sin(2 * D - M - 2 * M1);
        suml -= 2348 * MathExt.sin(D + M1);
        suml += 2236 * MathExt.sin(2 * D - 2 * M);
        suml -= 2120 * MathExt.sin(2 * M1 + M);
        suml -= 2069 * MathExt.sin(2 * M);
        suml += 2048 * MathExt.sin(2 * D - 2 * M - M1);
        suml -= 1773 * MathExt.sin(2 * D + M1 - 2 * F);
        suml -= 1595 * MathExt.sin(2 * D + 2 * F);
        suml += 1215 * MathExt.sin(4 * D - M - M1);
        suml -= 1110 * MathExt.sin(2 * M1 + 2 * F);
        suml -= 892 * MathExt.sin(3 * D - M1);
        suml -= 810 * MathExt.sin(2 * D + M + M1);
        suml += 759 * MathExt.sin(4 * D - M - 2 * M1);
        suml -= 713 * MathExt.sin(2 * M - M1);
        suml -= 700 * MathExt.sin(2 * D + 2 * M - M1);
        suml += 691 * MathExt.sin(2 * D + M - 2 * M1);
        suml += 596 * MathExt.sin(2 * D - M - 2 * F);
        suml += 549 * MathExt.sin(4 * D + M1);
        suml += 537 * MathExt.sin(4 * M1);
        suml += 520 * MathExt.sin(4 * D - M);
        suml -= 487 * MathExt.sin(D - 2 * M1);
        suml -= 399 * MathExt.sin(2 * D + M - 2 * F);
        suml -= 381 * MathExt.sin(2 * M1 - 2 * F);
        suml += 351 * MathExt.sin(D + M + M1);
        suml -= 340 * MathExt.sin(3 * D - 2 * M1);
        suml += 330 * MathExt.sin(4 * D - 3 * M1);
        suml += 327 * MathExt.sin(2 * D - M + 2 * M1);
        suml -= 323 * MathExt.sin(2 * M + M1);
        suml += 299 * MathExt.sin(D + M - M1);
        suml += 294 * MathExt.sin(2 * D + 3 * M1);
        suml += 3958 * MathExt.sin(A1);
        suml += 1962 * MathExt.sin(L1 - F);
        suml += 318 * MathExt.sin(A2);
        return suml;
    }

    /**
     * The result is in thousandths of a kilometre, which getMoonDistance divides by 1000. It takes
     * no extra arguments, and its cosine terms give zero for their sine counterparts' phase.
     */
    public static double getSumr(double D, double M, double M1, double F) {
        double sumr = -2.0905355E7 * MathExt.cos(M1);
        sumr -= 3699111 * MathExt.cos(2 * D - M1);
        sumr -= 2955968 * MathExt.cos(2 * D);
        sumr -= 569925 * MathExt.cos(2 * M1);
        sumr += 48888 * MathExt.cos(M);
        sumr -= 3149 * MathExt.cos(2 * F);
        sumr += 246158 * MathExt.cos(2 * D - 2 * M1);
        sumr -= 152138 * MathExt.cos(2 * D - M - M1);
        sumr -= 170733 * MathExt.cos(2 * D + M1);
        sumr -= 204586 * MathExt.cos(2 * D - M);
        sumr -= 129620 * MathExt.cos(M - M1);
        sumr += 108743 * MathExt.cos(D);
        sumr += 104755 * MathExt.cos(M + M1);
        sumr += 10321 * MathExt.cos(2 * D - 2 * F);
        sumr += 79661 * MathExt.cos(M1 - 2 * F);
        sumr -= 34782 * MathExt.cos(4 * D - M1);
        sumr -= 23210 * MathExt.cos(3 * M1);
        sumr -= 21636 * MathExt.cos(4 * D - 2 * M1);
        sumr += 24208 * MathExt.cos(2 * D + M - M1);
        sumr += 30824 * MathExt.cos(2 * D + M);
        sumr -= 8379 * MathExt.cos(D - M1);
        sumr -= 16675 * MathExt.cos(D + M);
        sumr -= 12831 * MathExt.cos(2 * D - M + M1);
        sumr -= 10445 * MathExt.cos(2 * D + 2 * M1);
        sumr -= 11650 * MathExt.cos(4 * D);
        sumr += 14403 * MathExt.cos(2 * D - 3 * M1);
        sumr -= 7003 * MathExt.cos(M - 2 * M1);
        sumr += 10056 * MathExt.cos(2 * D - M - 2 * M1);
        sumr += 6322 * MathExt.cos(D + M1);
        sumr -= 9884 * MathExt.cos(2 * D - 2 * M);
        sumr += 5751 * MathExt.cos(2 * M1 + M);
        sumr -= 4950 * MathExt.cos(2 * D - 2 * M - M1);
        sumr += 4130 * MathExt.cos(2 * D + M1 - 2 * F);
        sumr -= 3958 * MathExt.cos(4 * D - M - M1);
        sumr += 3258 * MathExt.cos(3 * D - M1);
        sumr += 2616 * MathExt.cos(2 * D + M + M1);
        sumr -= 1897 * MathExt.cos(4 * D - M - 2 * M1);
        sumr -= 2117 * MathExt.cos(2 * M - M1);
        sumr += 2354 * MathExt.cos(2 * D + 2 * M - M1);
        sumr -= 1423 * MathExt.cos(4 * D + M1);
        sumr -= 1117 * MathExt.cos(4 * M1);
        sumr -= 1571 * MathExt.cos(4 * D - M);
        sumr -= 1739 * MathExt.cos(D - 2 * M1);
        sumr -= 4421 * MathExt.cos(2 * M1 - 2 * F);
        sumr += 1165 * MathExt.cos(2 * M + M1);
        sumr += 8752 * MathExt.cos(2 * D - M1 - 2 * F);
        return sumr;
    }

    /**
     * The result is in millionths of a degree. The last six terms use the mean longitude L1 and
     * the extra arguments A1 and A3 rather than only D, M, M1 and F.
     */
    public static double getSumb(double D, double M, double M1, double F, double A1, double A3, double L1) {
        double sumb = 5128122 * MathExt.sin(F);
        sumb += 280602 * MathExt.sin(M1 + F);
        sumb += 277693 * MathExt.sin(M1 - F);
        sumb += 173237 * MathExt.sin(2 * D - F);
        sumb += 55413 * MathExt.sin(2 * D - M1 + F);
        sumb += 46271 * MathExt.sin(2 * D - M1 - F);
        sumb += 32573 * MathExt.sin(2 * D + F);
        sumb += 17198 * MathExt.sin(2 * M1 + F);
        sumb += 9266 * MathExt.sin(2 * D + M1 - F);
        sumb += 8822 * MathExt.sin(2 * M1 - F);
        sumb += 8216 * MathExt.sin(2 * D - M - F);
        sumb += 4324 * MathExt.sin(2 * D - 2 * M1 - F);
        sumb += 4200 * MathExt.sin(2 * D + M1 + F);
        sumb -= 3359 * MathExt.sin(2 * D + M - F);
        sumb += 2463 * MathExt.sin(2 * D - M - M1 + F);
        sumb += 2211 * MathExt.sin(2 * D - M + F);
        sumb += 2065 * MathExt.sin(2 * D - M - M1 - F);
        sumb -= 1870 * MathExt.sin(M - M1 - F);
        sumb += 1828 * MathExt.sin(4 * D - M1 - F);
        sumb -= 1794 * MathExt.sin(M + F);
        sumb -= 1749 * MathExt.sin(3 * F);
        sumb -= 1565 * MathExt.sin(M - M1 + F);
        sumb -= 1491 * MathExt.sin(D + F);
        sumb -= 1475 * MathExt.sin(M + M1 + F);
        sumb -= 1410 * MathExt.sin(M + M1 - F);
        sumb -= 1344 * MathExt.sin(M - F);
        sumb -= 1335 * MathExt.sin(D - F);
        sumb += 1107 * MathExt.sin(3 * M1 + F);
        sumb += 1021 * MathExt.sin(4 * D - F);
        sumb += 833 * MathExt.sin(4 * D - M1 + F);
        sumb += 777 * MathExt.sin(M1 - 3 * F);
        sumb += 671 * MathExt.sin(4 * D - 2 * M1 + F);
        sumb += 607 * MathExt.sin(2 * D - 3 * F);
        sumb += 596 * MathExt.sin(2 * D + 2 * M1 - F);
        sumb += 491 * MathExt.sin(2 * D - M + M1 - F);
        sumb -= 451 * MathExt.sin(2 * D - 2 * M1 + F);
        sumb += 439 * MathExt.sin(3 * M1 - F);
        sumb += 422 * MathExt.sin(2 * D + 2 * M1 + F);
        sumb += 421 * MathExt.sin(2 * D - 3 * M1 - F);
        sumb -= 366 * MathExt.sin(2 * D + M - M1 + F);
        sumb -= 351 * MathExt.sin(2 * D + M + F);
        sumb += 331 * MathExt.sin(4 * D + F);
        sumb += 315 * MathExt.sin(2 * D - M + M1 + F);
        sumb += 302 * MathExt.sin(2 * D - 2 * M - F);
        sumb -= 283 * MathExt.sin(M1 + 3 * F);
        sumb -= 229 * MathExt.sin(2 * D + M + M1 - F);
        sumb += 223 * MathExt.sin(D + M + F);
        sumb += 223 * MathExt.sin(D + M - F);
        sumb -= 220 * MathExt.sin(M - 2 * M1 - F);
        sumb -= 220 * MathExt.sin(2 * D + M - M1 - F);
        sumb -= 185 * MathExt.sin(D + M1 + F);
        sumb += 181 * MathExt.sin(2 * D - M - 2 * M1 - F);
        sumb -= 177 * MathExt.sin(2 * M1 + M + F);
        sumb += 176 * MathExt.sin(4 * D - 2 * M1 - F);
        sumb += 166 * MathExt.sin(4 * D - M - M1 - F);
        sumb -= 164 * MathExt.sin(D + M1 - F);
        sumb += 132 * MathExt.sin(4 * D + M1 - F);
        sumb -= 119 * MathExt.sin(D - M1 - F);
        sumb += 115 * MathExt.sin(4 * D - M - F);
        sumb += 107 * MathExt.sin(2 * D - 2 * M + F);
        sumb -= 2235 * MathExt.sin(L1);
        sumb += 382 * MathExt.sin(A3);
        sumb += 175 * MathExt.sin(A1 - F);
        sumb += 175 * MathExt.sin(A1 + F);
        sumb += 127 * MathExt.sin(L1 - M1);
        sumb -= 115 * MathExt.sin(L1 + M1);
        return sumb;
    }

    /**
     * getNextMoonPhase rounds the lunation count differently for each value, and getMoonPhaseJD
     * gives NewMoon and FullMoon their own series while every other value gets the quarter series.
     */
    public enum MoonPhase {
        NewMoon, FirstQuarter, FullMoon, LastQuarter
    }
}
