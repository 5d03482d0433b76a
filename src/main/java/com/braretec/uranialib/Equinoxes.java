/*
 * Computes the instant of an equinox or solstice for a year. getEquinox takes a mean Julian
 * Ephemeris Day from a fourth-degree polynomial in the year (getApproxDate), finds Julian
 * centuries T from it, and adds a small periodic correction made of the 24-term cosine sum of
 * getSumS divided by deltaLambda. The corrected day goes through DateTime.getDateFromJD to become
 * a Calendar.
 */
package com.braretec.uranialib;

import java.util.Calendar;

/**
 * Computes equinoxes and solstices
 */
public class Equinoxes {
    /**
     * Gets approximate JDE by the julian year
     *
     * @param year as float
     * @param type EquinoxType
     * @return JDE
     */
    private static double getApproxDate(double year, EquinoxType type) {
        // If type matches no branch, for example null, 0 is returned.
        double JDE = 0;
        // Years below 1000, negative ones included, count Y in millennia from year 0; later years
        // count from 2000.
        if (year < 1000) {
            double Y = year / 1000;
            if (type == EquinoxType.MarchEquinox) {
                JDE = 1721139.29189d + 365242.13740d * Y + 0.06134d * Y * Y + 0.00111d * Y * Y * Y - 0.00071d * Y * Y * Y * Y;
            } else if (type == EquinoxType.JuneSolstice) {
                JDE = 1721233.25401d + 365241.72562d * Y - 0.05323d * Y * Y + 0.00907d * Y * Y * Y + 0.00025d * Y * Y * Y * Y;
            } else if (type == EquinoxType.SeptemberEquinox) {
                JDE = 1721325.70455d + 365242.49558d * Y - 0.11677d * Y * Y - 0.00297d * Y * Y * Y + 0.00074d * Y * Y * Y * Y;
            } else if (type == EquinoxType.DecemberSolstice) {
                JDE = 1721414.39987d + 365242.88257d * Y - 0.00769d * Y * Y - 0.00933d * Y * Y * Y - 0.00006d * Y * Y * Y * Y;
            }
        } else {
            // For 2024, Y = 0.024, so the March equinox gives about 2451623.80984 + 365242.37404 *
            // 0.024 = 2460389.627.
            double Y = (year - 2000) / 1000;
            if (type == EquinoxType.MarchEquinox) {
                JDE = 2451623.80984d + 365242.37404d * Y + 0.05169d * Y * Y - 0.00411d * Y * Y * Y - 0.00057d * Y * Y * Y * Y;
            } else if (type == EquinoxType.JuneSolstice) {
                JDE = 2451716.56767d + 365241.62603d * Y + 0.00325d * Y * Y + 0.00888d * Y * Y * Y - 0.00030d * Y * Y * Y * Y;
            } else if (type == EquinoxType.SeptemberEquinox) {
                JDE = 2451810.21715d + 365242.01767d * Y - 0.11575d * Y * Y + 0.00337d * Y * Y * Y + 0.00078d * Y * Y * Y * Y;
            } else if (type == EquinoxType.DecemberSolstice) {
                JDE = 2451900.05952d + 365242.74049d * Y - 0.06223d * Y * Y - 0.00823d * Y * Y * Y + 0.00032d * Y * Y * Y * Y;
            }
        }
        return JDE;
    }

    /**
     * Computes S parameter
     *
     * @param T jcentury
     * @return S
     */
    private static double getSumS(double T) {
        // The amplitudes add up to 1978, so S always lies within ±1978.
        double S = 0.0;
        S += 485d * MathExt.cos(324.96d + 1934.136d * T);
        S += 203d * MathExt.cos(337.23d + 32964.467d * T);
        S += 199d * MathExt.cos(342.08d + 20.186d * T);
        S += 182d * MathExt.cos(27.85d + 445267.112d * T);
        S += 156d * MathExt.cos(73.14d + 45036.886d * T);
        S += 136d * MathExt.cos(171.52d + 22518.443d * T);
        S += 77d * MathExt.cos(222.54d + 65928.934d * T);
        S += 74d * MathExt.cos(296.72d + 3034.906d * T);
        S += 70d * MathExt.cos(243.58d + 9037.513d * T);
        S += 58d * MathExt.cos(119.81d + 33718.147d * T);
        S += 52d * MathExt.cos(297.17d + 150.678d * T);
        S += 50d * MathExt.cos(21.02d + 2281.226d * T);
        S += 45d * MathExt.cos(247.54d + 29929.562d * T);
        S += 44d * MathExt.cos(325.15d + 31555.956d * T);
        S += 29d * MathExt.cos(60.93d + 4443.417d * T);
        S += 18d * MathExt.cos(155.12d + 67555.328d * T);
        S += 17d * MathExt.cos(288.79d + 4562.452d * T);
        S += 16d * MathExt.cos(198.04d + 62894.029d * T);
        S += 14d * MathExt.cos(199.76d + 31436.921d * T);
        S += 12d * MathExt.cos(95.39d + 14577.848d * T);
        S += 12d * MathExt.cos(287.11d + 31931.756d * T);
        S += 12d * MathExt.cos(320.81d + 34777.259d * T);
        S += 9d * MathExt.cos(227.73d + 1222.114d * T);
        S += 8d * MathExt.cos(15.45d + 16859.074d * T);

        return S;
    }

    /**
     * Gets equinox or solstice corrected of the given year
     *
     * @param year for equinox or solstice
     * @param type EquinoxType to find
     * @return Calendar of the equinox or solstice
     */
    public static Calendar getEquinox(int year, EquinoxType type) {
        double JDE = getApproxDate(year, type);
        // Julian centuries from JDE 2451545.0; the mean 2024 March value gives T ≈ 0.2422.
        double T = (JDE - 2451545.0d) / 36525;
        double W = 35999.373d * T - 2.47d;
        W = MathExt.putIn360Deg(W);
        // W is in degrees, so deltaLambda stays between about 0.9659 and 1.0341.
        double deltaLambda = 1 + 0.0334d * MathExt.cos(W) + 0.0007d * MathExt.cos(2 * W);
        double S = getSumS(T);

        // The correction is 0.00001 * S / deltaLambda days, so it never exceeds about 0.01978 /
        // 0.9659 ≈ 0.0205 days, roughly 30 minutes.
        return DateTime.getDateFromJD(JDE + (0.00001d * S) / deltaLambda);
    }
}
