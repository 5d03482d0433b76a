package com.braretec.uranialib;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.TimeZone;

/**
 * Eclipse computations for sun and moon
 */
public class Eclipses {
    /**
     * Computes K parameter
     *
     * @param year for K
     * @return K
     */
    private static double calcK(double year) {
        // Lunations since the new moon of 2000-01-06 (JDE 2451550.09766), counted from the Julian
        // day of the start of the year plus its fraction of 365.25 days; 2024 gives
        // (2460310.5 - 2451550.09766) / 29.530588861 = 296.65.
        Calendar start = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
        start.clear();
        start.set((int) Math.floor(year), Calendar.JANUARY, 1);
        double jd = DateTime.getJulianDay(start) + (year - Math.floor(year)) * 365.25;
        return (jd - 2451550.09766) / 29.530588861;
    }

    /**
     * Computes P parameter
     *
     * @param E     E parameter
     * @param sunM  sun mean anomaly
     * @param moonM moon mean anomaly
     * @param F1    F1 parameter
     * @return P
     */
    private static double calcP(double E, double sunM, double moonM, double F1) {
        // Every term that uses the sun anomaly is scaled by E and the others are not. Keep that
        // pairing when editing coefficients.
        double P = 0;
        P += 0.2070d * E * MathExt.sin(sunM);
        P += 0.0024d * E * MathExt.sin(2 * sunM);
        P -= 0.0392d * MathExt.sin(moonM);
        P += 0.0116d * MathExt.sin(2 * moonM);
        P -= 0.0073d * E * MathExt.sin(moonM + sunM);
        P += 0.0067d * E * MathExt.sin(moonM - sunM);
        P += 0.0118d * MathExt.sin(2 * F1);

        return P;
    }

    /**
     * Computes Q parameter
     *
     * @param E     E parameter
     * @param sunM  sun mean anomaly
     * @param moonM moon mean anomaly
     * @return Q
     */
    private static double calcQ(double E, double sunM, double moonM) {
        // Q stays near its constant because, with E near 1, the cosine amplitudes total 0.3468.
        // That keeps Q within about 4.87 to 5.57.
        double Q = 5.2207d;
        Q -= 0.0048d * E * MathExt.cos(sunM);
        Q += 0.0020d * E * MathExt.cos(2 * sunM);
        Q -= 0.3299d * MathExt.cos(moonM);
        Q -= 0.0060d * E * MathExt.cos(moonM + sunM);
        Q += 0.0041d * E * MathExt.cos(moonM - sunM);

        return Q;
    }

    /**
     * Computes W parameter
     *
     * @param F1 F1 parameter
     * @return W
     */
    private static double calcW(double F1) {
        // Taking the absolute value keeps W in [0, 1], so the gamma factor 1 - 0.0048 * W stays
        // between 0.9952 and 1.
        return Math.abs(MathExt.cos(F1));
    }

    /**
     * Computes gamma parameter
     *
     * @param E     E parameter
     * @param sunM  sun mean anomaly
     * @param moonM moon mean anomaly
     * @param F1    F1 parameter
     * @return gamma
     */
    private static double calcGamma(double E, double sunM, double moonM, double F1) {
        double P = calcP(E, sunM, moonM, F1);
        double Q = calcQ(E, sunM, moonM);
        double W = calcW(F1);

        double gamma = (P * MathExt.cos(F1) + Q * MathExt.sin(F1)) * (1 - 0.0048d * W);

        return gamma;
    }

    /**
     * Computes Mu parameter
     *
     * @param E     E parameter
     * @param sunM  sun mean anomaly
     * @param moonM moon mean anomaly
     * @return mu
     */
    private static double calcMu(double E, double sunM, double moonM) {
        // With E near 1, mu stays between 0.0059 - 0.0237 and 0.0059 + 0.0237. The solar branches
        // below depend on its sign.
        double mu = 0.0059d;
        mu += 0.0046d * E * MathExt.cos(sunM);
        mu -= 0.0182d * MathExt.cos(moonM);
        mu += 0.0004d * MathExt.cos(2 * moonM);
        mu += -0.0005d * MathExt.cos(moonM + sunM);

        return mu;
    }

    /**
     * Computes time correction in days
     *
     * @param E        E parameter
     * @param sunM     sun mean anomaly
     * @param moonM    moon mean anomaly
     * @param F1       F1 parameter
     * @param A1       A1 parameter
     * @param ascNode  moon Ascending Node
     * @param eclipseType lunar or solar date correction
     * @return correction in days
     */
    private static double calcTimeCorrection(double E, double sunM, double moonM, double F1, double A1, double ascNode, String eclipseType) {
        // "lunar" picks the first coefficient pair and any other string picks the second. A null
        // eclipseType throws NullPointerException from equals.
        double t = 0.0;
        if (eclipseType.equals("lunar")) {
            t -= 0.4065d * MathExt.sin(moonM);
            t += 0.1727d * E * MathExt.sin(sunM);
        } else {
            t -= 0.4075d * MathExt.sin(moonM);
            t += 0.1721d * E * MathExt.sin(sunM);
        }
        // These terms are shared by both kinds. The sum is in days and is added to JDE.
        t += 0.0161d * MathExt.sin(2 * moonM);
        t -= 0.0097d * MathExt.sin(2 * F1);
        t += 0.0073d * E * MathExt.sin(moonM - sunM);
        t -= 0.0050d * E * MathExt.sin(moonM + sunM);
        t -= 0.0023d * MathExt.sin(moonM - 2 * F1);
        t += 0.0021d * E * MathExt.sin(2 * sunM);
        t += 0.0012d * MathExt.sin(2 * F1 + moonM);
        t += 0.0006d * E * MathExt.sin(2 * moonM + sunM);
        t -= 0.0004d * MathExt.sin(3 * moonM);
        t -= 0.0003d * E * MathExt.sin(2 * F1 + sunM);
        t += 0.0003d * MathExt.sin(A1);
        t -= 0.0002d * E * MathExt.sin(sunM - 2 * F1);
        t -= 0.0002d * E * MathExt.sin(2 * moonM - sunM);
        t -= 0.0002d * MathExt.sin(ascNode);

        return t;
    }

    /**
     * Gets all lunar eclipses of the given year
     *
     * @param year that contains the eclipses
     * @return list of EclipseData
     */
    public static List<EclipseData> getLunarEclipses(int year) {
        List<EclipseData> eclipses = new ArrayList<>();

        // Lunar eclipses step k through half-integers, from the full moon before the year to the
        // one after it; only eclipses within the year are kept. For 2024, startK =
        // ceil(296.65 - 0.5) - 0.5 = 296.5 and endK = floor(309.0 + 0.5) + 0.5 = 309.5.
        double startK = Math.ceil(calcK(year) - 0.5d) - 0.5d;
        double endK = Math.floor(calcK(year + 1d) + 0.5d) + 0.5d;

        // k is a double so that the 0.5 offset survives k++.
        for (double k = startK; k <= endK; k++) {
            // 1236.85 is 100 years of lunations, so T counts centuries from k = 0.
            double T = k / 1236.85d;
            double sunM = 2.5534d + 29.10535669d * k - 0.0000218d * T * T - 0.00000011d * T * T * T;
            // Each angle is reduced at once. The range test on F below assumes F lies in 0 to 360.
            sunM = MathExt.putIn360Deg(sunM);
            double moonM = 201.5643d + 385.81693528d * k + 0.0107438d * T * T + 0.00001239d * T * T * T - 0.000000058d * T * T * T * T;
            moonM = MathExt.putIn360Deg(moonM);
            double F = 160.7108d + 390.67050274d * k - 0.0016341d * T * T - 0.00000227d * T * T * T + 0.000000011d * T * T * T * T;
            F = MathExt.putIn360Deg(F);
            double ascNode = 124.7746d - 1.5637558d * k + 0.0020691d * T * T + 0.00000215d * T * T * T;
            ascNode = MathExt.putIn360Deg(ascNode);
            double E = 1.0d - 0.002516d * T - 0.0000074d * T * T;

            // This is the mean time for k. The correction is added only after both filters pass.
            double JDE = 2451550.09765d + 29.530588853d * k + 0.0001337d * T * T - 0.00000015d * T * T * T + 0.00000000073d * T * T * T * T;

            // Early rejection before the heavier terms are computed. No record is made for this k.
            if (Math.abs(MathExt.sin(F)) > 0.36d) {
                continue;
            }

            boolean ascendingNode = true;
            // Values of F inside (100, 260) count as the descending node. This relies on the
            // reduction above.
            if (F > 100.0d && F < 260d) {
                ascendingNode = false;
            }
            double F1 = F - 0.02665d * MathExt.sin(ascNode);
            F1 = MathExt.putIn360Deg(F1);
            double A1 = 299.77d + 0.107408d * k - 0.009173d * T * T;
            A1 = MathExt.putIn360Deg(A1);

            double mu = calcMu(E, sunM, moonM);
            double gamma = calcGamma(E, sunM, moonM, F1);

            // The penumbral numerator exceeds the umbral one by 0.5445 + 2 * mu. That difference
            // is positive for the mu range above, so a negative penumbral value rules out both.
            double penumbralMagnitude = (1.5573d + mu - Math.abs(gamma)) / 0.5450d;
            double umbralMagnitude = (1.0128d - mu - Math.abs(gamma)) / 0.5450d;
            if (penumbralMagnitude < 0) { // not a lunar eclipse
                continue;
            }

            // The magnitudes and gamma use uncorrected values; only JDE receives the correction.
            JDE += calcTimeCorrection(E, sunM, moonM, F1, A1, ascNode, "lunar");
            if (DateTime.getDateFromJD(JDE).get(Calendar.YEAR) != year) {
                continue;
            }
            // PP, TP and HP each enter sqrt(X * X - gamma * gamma) below.
            double PP = 1.0128d - mu;
            double TP = 0.4678d - mu;
            double NP = 0.5458d + 0.0400d * MathExt.cos(moonM);
            double HP = 1.5573d + mu;
            double totalPhaseSemiduration, partialPhaseSemiduration;

            String eclipseType;
            // Both semidurations are zero here, so the umbral contact times equal the maximum.
            if (umbralMagnitude < 0) { /* Penumbral eclipse */
                eclipseType = "Penumbral";
                totalPhaseSemiduration = 0.0d;
                partialPhaseSemiduration = 0.0d;
            } else {
                eclipseType = "Umbral";
                // Division by 1440 turns minutes into days. If |gamma| > TP the sqrt is NaN, NaN >
                // 0 is false, and the type stays Umbral.
                totalPhaseSemiduration = (60.0d / NP) * Math.sqrt(TP * TP - gamma * gamma) / 1440.0d;
                partialPhaseSemiduration = (60.0d / NP) * Math.sqrt(PP * PP - gamma * gamma) / 1440.0d;
            }

            if (totalPhaseSemiduration > 0d) {
                eclipseType = "Total";
            }
            // The earlier check penumbralMagnitude >= 0 guarantees HP >= |gamma|, so this sqrt is
            // real.
            double partialPenumbralPhaseSemiduration = ((60.0d / NP) * Math.sqrt(HP * HP - gamma * gamma)) / 1440.0d;

            EclipseData eclipse = new EclipseData();
            eclipse.ascendingNode = ascendingNode;
            eclipse.type = eclipseType;
            // Contacts are symmetric around the corrected JDE.
            eclipse.firstContactPenumbra = DateTime.getDateFromJD(JDE - partialPenumbralPhaseSemiduration);
            eclipse.firstContactUmbra = DateTime.getDateFromJD(JDE - partialPhaseSemiduration);
            // Without a total phase its start and end stay null.
            if (totalPhaseSemiduration > 0d) {
                eclipse.startTotalPhase = DateTime.getDateFromJD(JDE - totalPhaseSemiduration);
                eclipse.endTotalPhase = DateTime.getDateFromJD(JDE + totalPhaseSemiduration);
            }
            eclipse.maximumEclipse = DateTime.getDateFromJD(JDE);
            eclipse.lastContactUmbra = DateTime.getDateFromJD(JDE + partialPhaseSemiduration);
            eclipse.lastContactPenumbra = DateTime.getDateFromJD(JDE + partialPenumbralPhaseSemiduration);
            eclipse.penumbralMagnitude = penumbralMagnitude;
            eclipse.umbralMagnitude = umbralMagnitude;
            eclipses.add(eclipse);
        }

        return eclipses;
    }

    /**
     * Gets all solar eclipses of the given year
     *
     * @param year that contains the eclipses
     * @return list of EclipseData
     */
    public static List<EclipseData> getSolarEclipses(int year) {
        List<EclipseData> eclipses = new ArrayList<>();

        // Solar eclipses use integer k, from the new moon before the year to the one after it;
        // only eclipses within the year are kept. For 2024 the range is 296 to 310.
        double startK = Math.ceil(calcK(year)) - 1d;
        double endK = Math.floor(calcK(year + 1d)) + 1d;

        for (double k = startK; k <= endK; k++) {
            double T = k / 1236.85d;
            double sunM = 2.5534d + 29.10535669d * k - 0.0000218d * T * T - 0.00000011d * T * T * T;
            sunM = MathExt.putIn360Deg(sunM);
            double moonM = 201.5643d + 385.81693528d * k + 0.0107438d * T * T + 0.00001239d * T * T * T - 0.000000058d * T * T * T * T;
            moonM = MathExt.putIn360Deg(moonM);
            double F = 160.7108d + 390.67050274d * k - 0.0016341d * T * T - 0.00000227d * T * T * T + 0.000000011d * T * T * T * T;
            F = MathExt.putIn360Deg(F);
            double ascNode = 124.7746d - 1.5637558d * k + 0.0020691d * T * T + 0.00000215d * T * T * T;
            ascNode = MathExt.putIn360Deg(ascNode);
            double E = 1.0d - 0.002516d * T - 0.0000074d * T * T;

            double JDE = 2451550.09765d + 29.530588853d * k + 0.0001337d * T * T - 0.00000015d * T * T * T + 0.00000000073d * T * T * T * T;

            if (Math.abs(MathExt.sin(F)) > 0.36d) {
                continue;
            }

            boolean ascendingNode = true;
            if (F > 100.0d && F < 260d) {
                ascendingNode = false;
            }
            double F1 = F - 0.02665d * MathExt.sin(ascNode);
            double A1 = 299.77d + 0.107408d * k - 0.009173d * T * T;

            double mu = calcMu(E, sunM, moonM);
            double gamma = calcGamma(E, sunM, moonM, F1);

            JDE += calcTimeCorrection(E, sunM, moonM, F1, A1, ascNode, "solar");
            if (DateTime.getDateFromJD(JDE).get(Calendar.YEAR) != year) {
                continue;
            }

            double absGamma = Math.abs(gamma);
            // The limit widens as mu grows.
            if (absGamma > 1.5433d + mu) { // no eclipse
                continue;
            }

            String eclipseType;
            // Determination of the eclipse
            if (absGamma < 0.9972d) {
                eclipseType = "Central";
            } else {
                eclipseType = "Not-central";
            }

            // Calculation of the shadow of the Moon diameter at the maximum of the eclipse, w
            String totality;
            // A non-central eclipse within |mu| of 0.9972 can still be total or annular. The next
            // branch repeats the same classification. When |gamma| is exactly 0.9972, both tests
            // fail and the eclipse is "Partial".
            if (absGamma < 0.9972d + Math.abs(mu) && absGamma > 0.9972d) {
                // Negative mu means Total and mu above 0.0047 means Annular. Values in between are
                // compared with w.
                if (mu < 0.0d) {
                    totality = "Total";
                } else {
                    if (mu > 0.0047d) {
                        totality = "Annular";
                    } else {
                        // Here |gamma| can reach just past 1. In that case the sqrt is NaN, mu < w
                        // is false, and the result is Annular.
                        double w = 0.00464d * Math.sqrt(1.0 - (gamma * gamma));
                        if (mu < w) {
                            totality = "Annular-total";
                        } else {
                            totality = "Annular";
                        }
                    }
                }
            } else if (absGamma < 0.9972d) {
                if (mu < 0.0d) {
                    totality = "Total";
                } else {
                    if (mu > 0.0047d) {
                        totality = "Annular";
                    } else {
                        double w = 0.00464d * Math.sqrt(1.0 - (gamma * gamma));
                        if (mu < w) {
                            totality = "Annular-total";
                        } else {
                            totality = "Annular";
                        }
                    }
                }
            } else {
                totality = "Partial";
            }

            // Only these four fields are set. The contact times keep the EclipseData defaults.
            EclipseData eclipse = new EclipseData();
            eclipse.ascendingNode = ascendingNode;
            eclipse.type = eclipseType;
            eclipse.maximumEclipse = DateTime.getDateFromJD(JDE);
            eclipse.totality = totality;
            eclipses.add(eclipse);
        }

        return eclipses;
    }

}
