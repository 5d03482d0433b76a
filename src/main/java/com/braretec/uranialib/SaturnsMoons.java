/*
 * Computes where five of Saturn's moons appear beside the planet at a given moment. It finds
 * Earth's and Saturn's heliocentric longitudes and from them Saturn's geocentric distance, right
 * ascension and declination. It then works out how the moons' orbital plane is tilted to the line
 * of sight. Each moon moves on a circle in that plane, and its circle is projected onto the sky.
 * The offsets come back as Points in Saturn-centred units, innermost moon first.
 */
package com.braretec.uranialib;

import java.util.Calendar;

/**
 * Functions to calculate apparent positions of Saturn's moons.
 */
public class SaturnsMoons {
    //region Moon Positions

    /**
     * Get the apparent rectangular positions of Saturns five most prominent moons.
     *
     * @param utcDate The date and time for which to perform the calculation.
     * @return An array of points showing the apparent positions of Saturns five
     *         moons.
     */
    public static Point[] getMoonRectPositions(Calendar utcDate) {
        // T counts Julian centuries of 36525 days from day 2415020.0.
        double T = (DateTime.getJulianDay(utcDate) - 2415020.0) / 36525.0;
        // Every rate multiplied by T1 here and at 70 to 74 is a whole number of turns per century:
        // 36000 is 100×360 and 9596160 is 26656×360. Using the fractional part therefore drops
        // only whole turns and keeps the arguments small.
        double T1 = T - Math.floor(T);
        double eccEarth = Planets.getEccentricity(utcDate, PlanetEnum.Earth);
        double MEarth = MathExt.degToRad(358.47583 + 36000 * T1 - 0.95025 * T);
        // Two-term equation of centre in radians, 2e·sinM + 1.25e²·sin2M.
        double CEarth = 2 * eccEarth * Math.sin(MEarth)
                + 1.25 * eccEarth * eccEarth * Math.sin(2 * MEarth);
        double LEarth = MathExt.degToRad(99.69700 + 36000 * T1 + 0.76892 * T) + CEarth;
        double E8 = MathExt.degToRad(23.452294 - 0.0130125 * T);
        double eccSaturn = Planets.getEccentricity(utcDate, PlanetEnum.Saturn);
        double MSaturn = MathExt.degToRad(175.466220 + 1080.0 * T1 + 141.551470 * T);
        double CSaturn = 2 * eccSaturn * Math.sin(MSaturn) + 1.25 * eccSaturn
                * eccSaturn * Math.sin(2 * MSaturn);
        double LSaturn = MathExt.degToRad(266.56400 + 1080.0 * T1 + 143.509884 * T)
                + CSaturn;
        double A6 = 9.554747;
        double B6 = MathExt.degToRad(2.490000) * Math.sin(LSaturn - MathExt.degToRad(
                112.790000 + 0.870000 * T));
        LEarth = MathExt.putIn2PIRad(LEarth);
        LSaturn = MathExt.putIn2PIRad(LSaturn);
        double K = LEarth - LSaturn;
        // Law of cosines with Earth's orbit taken as 1 and Saturn's as A6, giving the Earth–Saturn
        // distance.
        double D1 = Math.sqrt(A6 * A6 + 1.0 - 2.0 * A6 * Math.cos(K));
        double P2 = Math.sin(K) / D1;
        // asin written as atan(x/√(1−x²)), so |P2| must not exceed 1.
        P2 = Math.atan(P2 / Math.sqrt(1.0 - P2 * P2));
        double L3 = LSaturn - P2;
        // Heliocentric latitude scaled by the ratio of distances to give the geocentric latitude.
        double B3 = B6 * A6 / D1;
        double Q1 = Math.sin(L3) * Math.cos(E8) - Math.sin(B3) * Math.sin(E8)
                / Math.cos(B3);
        double Q2 = Math.cos(L3);
        double A4 = Math.atan2(Q1, Q2);
        double D4 = Math.sin(B3) * Math.cos(E8) + Math.cos(B3) * Math.sin(E8)
                * Math.sin(L3);
        D4 = Math.atan(D4 / Math.sqrt(1.0 - D4 * D4));
        // Light-time in the same unit as T, so the moons are placed where they were when the light
        // left them.
        double LT = D1 / 6.318825e6;
        double I6 = MathExt.degToRad(28.080000);
        double N6 = MathExt.degToRad(168.120000 + 1.400000 * T);
        double J6 = Math.cos(I6) * Math.cos(E8) - Math.sin(I6) * Math.sin(E8) * Math
                .cos(N6);
        J6 = Math.atan(Math.sqrt(1.0 - J6 * J6) / J6);
        double D7 = Math.cos(I6) * Math.sin(E8) + Math.sin(I6) * Math.cos(E8) * Math
                .cos(N6);
        double N7 = Math.atan(Math.sin(I6) * Math.sin(N6) / D7) + Math.PI;
        D7 = Math.sin(I6) * Math.cos(E8) + Math.cos(I6) * Math.sin(E8) * Math.cos(N6);
        double W6 = Math.atan(Math.sin(E8) * Math.sin(N6) / D7);
        // B6 is reused from here on as the tilt of the orbital plane seen from Earth. Its sine
        // foreshortens each circle, so the Y offsets shrink to 0 when the plane is edge-on.
        B6 = Math.sin(J6) * Math.cos(D4) * Math.sin(A4 - N7) - Math.cos(J6) * Math.sin(D4);
        B6 = Math.atan(B6 / Math.sqrt(1.0 - B6 * B6));
        double U6 = Math.cos(J6) * Math.cos(D4) * Math.sin(A4 - N7) + Math.sin(J6) * Math.sin(D4);
        double U7 = Math.cos(D4) * Math.cos(A4 - N7);
        U6 = Math.atan2(U6, U7);
        double TA = T1 - LT;
        double TB = T - LT;
        double O2 = MathExt.degToRad(187.760000 + 9596160.000000 * TA + 124.126763 * TB);
        double O3 = MathExt.degToRad(355.320000 + 6964920.000000 * TA + 322.623750 * TB);
        double O4 = MathExt.degToRad(191.710000 + 4804200.000000 * TA + 114.885173 * TB);
        double O5 = MathExt.degToRad(101.370000 + 2910600.000000 * TA + 80.467853 * TB);
        double O6 = MathExt.degToRad(271.660000 + 824400.000000 * TA + 225.475797 * TB);
        // Moves each longitude into the frame of U6 and wraps it into 0 to 2π.
        O2 = MathExt.putIn2PIRad(O2 - N6 + W6);
        O3 = MathExt.putIn2PIRad(O3 - N6 + W6);
        O4 = MathExt.putIn2PIRad(O4 - N6 + W6);
        O5 = MathExt.putIn2PIRad(O5 - N6 + W6);
        O6 = MathExt.putIn2PIRad(O6 - N6 + W6);
        double X2 = 4.100000 * Math.sin(O2 - U6);
        double Y2 = 4.100000 * Math.sin(B6) * Math.cos(O2 - U6);
        double X3 = 5.080000 * Math.sin(O3 - U6);
        double Y3 = 5.080000 * Math.sin(B6) * Math.cos(O3 - U6);
        double X4 = 6.510000 * Math.sin(O4 - U6);
        double Y4 = 6.510000 * Math.sin(B6) * Math.cos(O4 - U6);
        double X5 = 9.090000 * Math.sin(O5 - U6);
        double Y5 = 9.090000 * Math.sin(B6) * Math.cos(O5 - U6);
        double X6 = 21.100000 * Math.sin(O6 - U6);
        double Y6 = 21.100000 * Math.sin(B6) * Math.cos(O6 - U6);
        Point[] positions = new Point[5];
        // X is negated to mirror the horizontal axis of the returned points.
        positions[0] = new Point(-1 * X2, Y2);
        positions[1] = new Point(-1 * X3, Y3);
        positions[2] = new Point(-1 * X4, Y4);
        positions[3] = new Point(-1 * X5, Y5);
        // The outermost moon's radius is scaled by 0.95, giving 21.1×0.95 ≈ 20.05.
        positions[4] = new Point(-1 * X6 * 0.95, Y6 * 0.95);

        return positions;
    }

    //endregion
}
