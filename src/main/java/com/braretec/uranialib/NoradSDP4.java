/*
 * Extends the shared initialisation with Sun and Moon terms and, for two mean-motion bands, a
 * resonance integrator. The constructor finds the epoch sidereal angle and the Moon's orientation
 * at the epoch. It then passes the Sun's and the Moon's geometry through lunarSolar, storing 12
 * periodic coefficients per body and summing their secular rates. initResonance then sets the
 * resonance flags and terms. getPosition adds the secular rates, integrates the resonance from the
 * epoch when resonant, adds the lunar-solar periodics at tsince and calls finalPosition. Each call
 * restarts the integration, and no field changes after construction.
 */
package com.braretec.uranialib;

/**
 * The SDP4 model of Spacetrack Report No. 3, for deep-space orbits (periods of 225 minutes and
 * more): SGP4's secular terms with the lunar and solar perturbations and the geopotential
 * resonance of 12-hour and 24-hour orbits.
 */
public class NoradSDP4 extends NoradBase {
    /**
     * ZNS and ZNL advance the Sun's and the Moon's mean anomalies per minute in getPosition. ZES
     * and ZEL are the eccentricities in zm + 2e·sin zm. C1SS and C1L reach lunarSolar as cc.
     */
    private static final double ZNS = 1.19459e-5, C1SS = 2.9864797e-6, ZES = 0.01675;
    private static final double ZNL = 1.5835218e-4, C1L = 4.7968065e-7, ZEL = 0.05490;
    /**
     * The Sun's fixed zcosi, zsini, zsing and zcosg inputs to lunarSolar. The Moon's are computed
     * from the epoch instead.
     */
    private static final double ZCOSIS = 0.91744867, ZSINIS = 0.39785416, ZSINGS = -0.98088458, ZCOSGS = 0.1945905;
    /**
     * Q22, Q31 and Q33 scale the synchronous terms. ROOT22–ROOT54 scale the d coefficients of the
     * other resonance, and G22–G54 are the phases of its terms in resonanceRates.
     */
    private static final double Q22 = 1.7891679e-6, Q31 = 2.1460748e-6, Q33 = 2.2123015e-7;
    private static final double G22 = 5.7686396, G32 = 0.95240898, G44 = 1.8014998, G52 = 1.0508330, G54 = 4.4108898;
    private static final double ROOT22 = 1.7891679e-6, ROOT32 = 3.7393792e-7, ROOT44 = 7.3636953e-9;
    private static final double ROOT52 = 1.1428639e-7, ROOT54 = 2.1765803e-9;
    /**
     * Added to thgr per minute in getPosition and subtracted in xfact.
     */
    private static final double THDT = 4.3752691e-3;
    /**
     * Phases of the three synchronous terms in resonanceRates.
     */
    private static final double FASX2 = 0.13130908, FASX4 = 2.8843198, FASX6 = 0.37448087;
    /**
     * STEP is the integration step in minutes. STEP2 = STEP²/2 = 518400/2 = 259200, the weight of
     * the second-order term in each step.
     */
    private static final double STEP = 720.0, STEP2 = 259200.0;

    /**
     * thgr is the sidereal angle at the epoch. zmos and zmol are the Sun's and the Moon's mean
     * anomalies at the epoch, reduced to [0, 2π).
     */
    private final double thgr, zmos, zmol;
    // Solar (s..) and lunar (e2.., xi2.., ...) periodic coefficients and the secular rates.
    private double se2, se3, si2, si3, sl2, sl3, sl4, sgh2, sgh3, sgh4, sh2, sh3;
    private double ee2, e3, xi2, xi3, xl2, xl3, xl4, xgh2, xgh3, xgh4, xh2, xh3;
    /**
     * Sun-plus-Moon secular rates per minute of eccentricity, inclination, mean anomaly, perigee
     * and node.
     */
    private double sse, ssi, ssl, ssg, ssh;
    // Resonance
    private boolean resonant, synchronous;
    /**
     * The d coefficients are used only by the non-synchronous resonance, and del1–del3 only by the
     * synchronous one. xlamo and xfact serve both.
     */
    private double d2201, d2211, d3210, d3222, d4410, d4422, d5220, d5232, d5421, d5433;
    private double del1, del2, del3, xlamo, xfact;

    public NoradSDP4(double inclination, double eccentricity, double semiMajorAxis, double meanMotion,
            double bStar, double perigeeArg, double ascendingNode, double meanAnomaly, double epochJD) {
        super(inclination, eccentricity, semiMajorAxis, meanMotion, bStar, perigeeArg, ascendingNode, meanAnomaly,
                epochJD);
        // Set before initResonance, which reads thgr into xlamo.
        thgr = SatelliteConstants.toGmst(epochJD);
        double sinq = Math.sin(xnodeo), cosq = Math.cos(xnodeo);
        double sinomo = Math.sin(omegao), cosomo = Math.cos(omegao);

        // Days since 1900 January 0.5
        double day = epochJD - 2415020.0;
        // The Moon's node angle at the epoch, falling linearly with days.
        double xnodce = 4.5236020 - 9.2422029e-4 * day;
        double stem = Math.sin(xnodce), ctem = Math.cos(xnodce);
        double zcosil = 0.91375164 - 0.03568096 * ctem;
        // The sine of the Moon's inclination is taken as the positive root.
        double zsinil = Math.sqrt(1.0 - zcosil * zcosil);
        double zsinhl = 0.089683511 * stem / zsinil;
        double zcoshl = Math.sqrt(1.0 - zsinhl * zsinhl);
        double c = 4.7199672 + 0.22997150 * day;
        double gam = 5.8351514 + 0.0019443680 * day;
        // The Moon's mean anomaly at the epoch, as c − gam reduced to [0, 2π).
        zmol = fmod2p(c - gam);
        double zx = 0.39785416 * stem / zsinil;
        double zy = zcoshl * ctem + 0.91744867 * zsinhl * stem;
        // zx is reused here: its cosine and sine become the Moon's zcosgl and zsingl.
        zx = gam + SatelliteConstants.acTan(zx, zy) - xnodce;
        double zcosgl = Math.cos(zx), zsingl = Math.sin(zx);
        zmos = fmod2p(6.2565837 + 0.017201977 * day);

        // Solar terms, then lunar terms
        double[] sun = lunarSolar(ZCOSGS, ZSINGS, ZCOSIS, ZSINIS, cosq, sinq, C1SS, ZNS, ZES, sinomo, cosomo);
        // cosq·zcoshl + sinq·zsinhl and sinq·zcoshl − cosq·zsinhl are the cosine and sine of the
        // satellite's node minus the Moon's node angle. The Sun is passed the node's cosine and
        // sine directly.
        double[] moon = lunarSolar(zcosgl, zsingl, zcosil, zsinil, zcoshl * cosq + zsinhl * sinq,
                sinq * zcoshl - cosq * zsinhl, C1L, ZNL, ZEL, sinomo, cosomo);
        // Indices 0–4 hold the secular rates and 5–16 the periodic coefficients, in lunarSolar's
        // order.
        se2 = sun[5]; se3 = sun[6]; si2 = sun[7]; si3 = sun[8]; sl2 = sun[9]; sl3 = sun[10]; sl4 = sun[11];
        sgh2 = sun[12]; sgh3 = sun[13]; sgh4 = sun[14]; sh2 = sun[15]; sh3 = sun[16];
        ee2 = moon[5]; e3 = moon[6]; xi2 = moon[7]; xi3 = moon[8]; xl2 = moon[9]; xl3 = moon[10]; xl4 = moon[11];
        xgh2 = moon[12]; xgh3 = moon[13]; xgh4 = moon[14]; xh2 = moon[15]; xh3 = moon[16];
        sse = sun[0] + moon[0];
        ssi = sun[1] + moon[1];
        ssl = sun[2] + moon[2];
        // sh is zero below 3° of inclination, and so are these terms divided by sin i.
        ssh = xincl < 5.2359877e-2 ? 0.0 : sun[4] / sinio + moon[4] / sinio;
        // ssh is settled first because ssg subtracts cosio·ssh from the summed sgh rates.
        ssg = sun[3] + moon[3] - cosio * ssh;

        // Runs last because xlamo and xfact read thgr, ssl, ssg and ssh.
        initResonance();
    }

    /**
     * Secular rates {se, si, sl, sgh, sh} and periodic coefficients {e2, e3, i2, i3, l2, l3, l4,
     * gh2, gh3, gh4, h2, h3} of the Sun or the Moon.
     */
    private double[] lunarSolar(double zcosg, double zsing, double zcosi, double zsini, double zcosh, double zsinh,
            double cc, double zn, double ze, double sinomo, double cosomo) {
        // a1–a10 combine the body's orientation with the satellite's inclination. x1–x8 rotate
        // them by the satellite's argument of perigee. The z sums weight these by eosq and betao2.
        double a1 = zcosg * zcosh + zsing * zcosi * zsinh;
        double a3 = -zsing * zcosh + zcosg * zcosi * zsinh;
        double a7 = -zcosg * zsinh + zsing * zcosi * zcosh;
        double a8 = zsing * zsini;
        double a9 = zsing * zsinh + zcosg * zcosi * zcosh;
        double a10 = zcosg * zsini;
        double a2 = cosio * a7 + sinio * a8;
        double a4 = cosio * a9 + sinio * a10;
        double a5 = -sinio * a7 + cosio * a8;
        double a6 = -sinio * a9 + cosio * a10;
        double x1 = a1 * cosomo + a2 * sinomo;
        double x2 = a3 * cosomo + a4 * sinomo;
        double x3 = -a1 * sinomo + a2 * cosomo;
        double x4 = -a3 * sinomo + a4 * cosomo;
        double x5 = a5 * sinomo;
        double x6 = a6 * sinomo;
        double x7 = a5 * cosomo;
        double x8 = a6 * cosomo;
        double z31 = 12.0 * x1 * x1 - 3.0 * x3 * x3;
        double z32 = 24.0 * x1 * x2 - 6.0 * x3 * x4;
        double z33 = 12.0 * x2 * x2 - 3.0 * x4 * x4;
        double z1 = 3.0 * (a1 * a1 + a2 * a2) + z31 * eosq;
        double z2 = 6.0 * (a1 * a3 + a2 * a4) + z32 * eosq;
        double z3 = 3.0 * (a3 * a3 + a4 * a4) + z33 * eosq;
        double z11 = -6.0 * a1 * a5 + eosq * (-24.0 * x1 * x7 - 6.0 * x3 * x5);
        double z12 = -6.0 * (a1 * a6 + a3 * a5) + eosq * (-24.0 * (x2 * x7 + x1 * x8) - 6.0 * (x3 * x6 + x4 * x5));
        double z13 = -6.0 * a3 * a6 + eosq * (-24.0 * x2 * x8 - 6.0 * x4 * x6);
        double z21 = 6.0 * a2 * a5 + eosq * (24.0 * x1 * x5 - 6.0 * x3 * x7);
        double z22 = 6.0 * (a4 * a5 + a2 * a6) + eosq * (24.0 * (x2 * x5 + x1 * x6) - 6.0 * (x4 * x7 + x3 * x8));
        double z23 = 6.0 * a4 * a6 + eosq * (24.0 * x2 * x6 - 6.0 * x4 * x8);
        // Completes z1–z3. Rate 2 reads z1 + z3, coefficient 9 reads z2, and coefficient 10 reads
        // z3 − z1, all after this step.
        z1 = z1 + z1 + betao2 * z31;
        z2 = z2 + z2 + betao2 * z32;
        z3 = z3 + z3 + betao2 * z33;
        // s3 scales by the body's cc over the satellite's mean motion. s1 carries eo, so at eo = 0
        // rate 0 and coefficients 5 and 6 vanish.
        double s3 = cc / xnodp;
        double s2 = -0.5 * s3 / betao;
        double s4 = s3 * betao;
        double s1 = -15.0 * eo * s4;
        double s5 = x1 * x3 + x2 * x4;
        double s6 = x2 * x3 + x1 * x4;
        double s7 = x2 * x4 - x1 * x3;
        // Uses the same inclination threshold as ssh in the constructor, so below it the node rate
        // of both bodies is zero.
        double sh = xincl < 5.2359877e-2 ? 0.0 : -zn * s2 * (z21 + z23);
        // The constructor reads entries by position, so this order must match its indices.
        return new double[] { s1 * zn * s5, s2 * zn * (z11 + z13), -zn * s3 * (z1 + z3 - 14.0 - 6.0 * eosq),
                s4 * zn * (z31 + z33 - 6.0), sh,
                2.0 * s1 * s6, 2.0 * s1 * s7, 2.0 * s2 * z12, 2.0 * s2 * (z13 - z11), -2.0 * s3 * z2,
                -2.0 * s3 * (z3 - z1), -2.0 * s3 * (-21.0 - 9.0 * eosq) * ze, 2.0 * s4 * z32,
                2.0 * s4 * (z33 - z31), -18.0 * s4 * ze, -2.0 * s2 * z22, -2.0 * s2 * (z23 - z21) };
    }

    /** The geopotential resonance terms of 24-hour (synchronous) and 12-hour orbits. */
    private void initResonance() {
        // Inverse semi-major axis, raised to higher powers below.
        double aqnv = 1.0 / aodp;
        // Orbits in this first band are synchronous. The method returns from this branch, so the
        // second band's test is never reached for them.
        if (xnodp < 0.0052359877 && xnodp > 0.0034906585) {
            resonant = synchronous = true;
            double g200 = 1.0 + eosq * (-2.5 + 0.8125 * eosq);
            double g310 = 1.0 + 2.0 * eosq;
            double g300 = 1.0 + eosq * (-6.0 + 6.60937 * eosq);
            double f220 = 0.75 * (1.0 + cosio) * (1.0 + cosio);
            double f311 = 0.9375 * sinio * sinio * (1.0 + 3.0 * cosio) - 0.75 * (1.0 + cosio);
            double f330 = 1.875 * Math.pow(1.0 + cosio, 3.0);
            del1 = 3.0 * xnodp * xnodp * aqnv * aqnv;
            // del1 first holds the common factor 3n²/a², which del2 and del3 use before del1 is
            // overwritten with its own term. Reordering these lines would change all three.
            del2 = 2.0 * del1 * f220 * g200 * Q22;
            del3 = 3.0 * del1 * f330 * g300 * Q33 * aqnv;
            del1 = del1 * f311 * g310 * Q31 * aqnv;
            // The resonance angle is mean anomaly + node + perigee − thgr. xfact is its rate minus
            // xnodp, so resonanceRates gets xldot = xni + xfact.
            xlamo = xmo + xnodeo + omegao - thgr;
            xfact = xmdot + (omgdot + xnodot) - THDT + ssl + ssg + ssh - xnodp;
            return;
        }
        // Outside this band, or with eo below 0.5, both flags stay false.
        if (xnodp < 8.26e-3 || xnodp > 9.24e-3 || eo < 0.5) {
            return;
        }
        resonant = true;
        double eoc = eo * eosq;
        double g201 = -0.306 - (eo - 0.64) * 0.440;
        double g211, g310, g322, g410, g422, g520, g533, g521, g532;
        // The g fits are split by eccentricity: at 0.65 here, with g520 split again at 0.715, and
        // g533, g521 and g532 split at 0.7.
        if (eo <= 0.65) {
            g211 = 3.616 - 13.247 * eo + 16.290 * eosq;
            g310 = -19.302 + 117.390 * eo - 228.419 * eosq + 156.591 * eoc;
            g322 = -18.9068 + 109.7927 * eo - 214.6334 * eosq + 146.5816 * eoc;
            g410 = -41.122 + 242.694 * eo - 471.094 * eosq + 313.953 * eoc;
            g422 = -146.407 + 841.880 * eo - 1629.014 * eosq + 1083.435 * eoc;
            g520 = -532.114 + 3017.977 * eo - 5740.0 * eosq + 3708.276 * eoc;
        } else {
            g211 = -72.099 + 331.819 * eo - 508.738 * eosq + 266.724 * eoc;
            g310 = -346.844 + 1582.851 * eo - 2415.925 * eosq + 1246.113 * eoc;
            g322 = -342.585 + 1554.908 * eo - 2366.899 * eosq + 1215.972 * eoc;
            g410 = -1052.797 + 4758.686 * eo - 7193.992 * eosq + 3651.957 * eoc;
            g422 = -3581.69 + 16178.11 * eo - 24462.77 * eosq + 12422.52 * eoc;
            g520 = eo > 0.715 ? -5149.66 + 29936.92 * eo - 54087.36 * eosq + 31324.56 * eoc
                    : 1464.74 - 4664.75 * eo + 3763.64 * eosq;
        }
        if (eo < 0.7) {
            g533 = -919.2277 + 4988.61 * eo - 9064.77 * eosq + 5542.21 * eoc;
            g521 = -822.71072 + 4568.6173 * eo - 8491.4146 * eosq + 5337.524 * eoc;
            g532 = -853.666 + 4690.25 * eo - 8624.77 * eosq + 5341.4 * eoc;
        } else {
            g533 = -37995.78 + 161616.52 * eo - 229838.2 * eosq + 109377.94 * eoc;
            g521 = -51752.104 + 218913.95 * eo - 309468.16 * eosq + 146349.42 * eoc;
            g532 = -40023.88 + 170470.89 * eo - 242699.48 * eosq + 115605.82 * eoc;
        }
        double sini2 = sinio * sinio;
        double f220 = 0.75 * (1.0 + 2.0 * cosio + theta2);
        double f221 = 1.5 * sini2;
        double f321 = 1.875 * sinio * (1.0 - 2.0 * cosio - 3.0 * theta2);
        double f322 = -1.875 * sinio * (1.0 + 2.0 * cosio - 3.0 * theta2);
        double f441 = 35.0 * sini2 * f220;
        double f442 = 39.3750 * sini2 * sini2;
        double f522 = 9.84375 * sinio * (sini2 * (1.0 - 2.0 * cosio - 5.0 * theta2)
                + 0.33333333 * (-2.0 + 4.0 * cosio + 6.0 * theta2));
        double f523 = sinio * (4.92187512 * sini2 * (-2.0 - 4.0 * cosio + 10.0 * theta2)
                + 6.56250012 * (1.0 + 2.0 * cosio - 3.0 * theta2));
        double f542 = 29.53125 * sinio * (2.0 - 8.0 * cosio + theta2 * (-12.0 + 8.0 * cosio + 10.0 * theta2));
        double f543 = 29.53125 * sinio * (-2.0 - 8.0 * cosio + theta2 * (12.0 + 8.0 * cosio - 10.0 * theta2));
        // temp1 starts as 3n²/a² and gains a factor 1/a before each group: a³ for the 32 terms, a⁴
        // for the 44 terms, and a⁵ for the 52 and 54 terms.
        double temp1 = 3.0 * xnodp * xnodp * aqnv * aqnv;
        double temp = temp1 * ROOT22;
        d2201 = temp * f220 * g201;
        d2211 = temp * f221 * g211;
        temp1 *= aqnv;
        temp = temp1 * ROOT32;
        d3210 = temp * f321 * g310;
        d3222 = temp * f322 * g322;
        temp1 *= aqnv;
        temp = 2.0 * temp1 * ROOT44;
        d4410 = temp * f441 * g410;
        d4422 = temp * f442 * g422;
        temp1 *= aqnv;
        temp = temp1 * ROOT52;
        d5220 = temp * f522 * g520;
        d5232 = temp * f523 * g532;
        temp = 2.0 * temp1 * ROOT54;
        d5421 = temp * f542 * g521;
        d5433 = temp * f543 * g533;
        // Angle mean anomaly + 2·node − 2·thgr, and xfact the matching rate minus xnodp.
        xlamo = xmo + xnodeo + xnodeo - thgr - thgr;
        xfact = xmdot + xnodot + xnodot - THDT - THDT + ssl + ssh + ssh - xnodp;
    }

    /** {dn/dt, d2n/dt2, dlambda/dt} of the resonance at the mean motion xni and angle xli. */
    private double[] resonanceRates(double xli, double xni, double atime) {
        // xnddt is the derivative of xndot with respect to xli. The returned middle entry
        // multiplies it by xldot (chain rule) to give d²n/dt².
        double xndot, xnddt;
        if (synchronous) {
            xndot = del1 * Math.sin(xli - FASX2) + del2 * Math.sin(2.0 * (xli - FASX4))
                    + del3 * Math.sin(3.0 * (xli - FASX6));
            xnddt = del1 * Math.cos(xli - FASX2) + 2.0 * del2 * Math.cos(2.0 * (xli - FASX4))
                    + 3.0 * del3 * Math.cos(3.0 * (xli - FASX6));
        } else {
            // The perigee at atime advances by omgdot alone.
            double xomi = omegao + omgdot * atime;
            double x2omi = xomi + xomi;
            double x2li = xli + xli;
            xndot = d2201 * Math.sin(x2omi + xli - G22) + d2211 * Math.sin(xli - G22)
                    + d3210 * Math.sin(xomi + xli - G32) + d3222 * Math.sin(-xomi + xli - G32)
                    + d4410 * Math.sin(x2omi + x2li - G44) + d4422 * Math.sin(x2li - G44)
                    + d5220 * Math.sin(xomi + xli - G52) + d5232 * Math.sin(-xomi + xli - G52)
                    + d5421 * Math.sin(xomi + x2li - G54) + d5433 * Math.sin(-xomi + x2li - G54);
            xnddt = d2201 * Math.cos(x2omi + xli - G22) + d2211 * Math.cos(xli - G22)
                    + d3210 * Math.cos(xomi + xli - G32) + d3222 * Math.cos(-xomi + xli - G32)
                    + d5220 * Math.cos(xomi + xli - G52) + d5232 * Math.cos(-xomi + xli - G52)
                    + 2.0 * (d4410 * Math.cos(x2omi + x2li - G44) + d4422 * Math.cos(x2li - G44)
                    + d5421 * Math.cos(xomi + x2li - G54) + d5433 * Math.cos(-xomi + x2li - G54));
        }
        double xldot = xni + xfact;
        return new double[] { xndot, xnddt * xldot, xldot };
    }

    @Override
    public SatelliteECITime getPosition(double tsince) throws Exception {
        // Same secular gravity and first-order drag as SGP4, without its higher-order drag terms.
        double xmdf = xmo + xmdot * tsince;
        double omgadf = omegao + omgdot * tsince;
        double xnoddf = xnodeo + xnodot * tsince;
        double tsq = tsince * tsince;
        double xnode = xnoddf + xnodcf * tsq;
        double tempa = 1.0 - c1 * tsince;
        double tempe = bstar * c4 * tsince;
        double templ = t2cof * tsq;
        // Stays xnodp unless the resonance integration replaces it.
        double xn = xnodp;

        // Deep-space secular effects
        double xll = xmdf + ssl * tsince;
        omgadf += ssg * tsince;
        xnode += ssh * tsince;
        double em = eo + sse * tsince;
        double xinc = xincl + ssi * tsince;
        // A negative inclination is made positive by flipping its sign, adding π to the node and
        // subtracting π from the perigee.
        if (xinc < 0.0) {
            xinc = -xinc;
            xnode += Math.PI;
            omgadf -= Math.PI;
        }
        if (resonant) {
            // Integrate the resonance from the epoch in steps of 720 minutes.
            double delt = tsince >= 0.0 ? STEP : -STEP;
            double atime = 0.0, xli = xlamo, xni = xnodp;
            double[] rates = resonanceRates(xli, xni, atime);
            while (Math.abs(tsince - atime) >= STEP) {
                // Each step uses the rates at the current point, and the rates are recomputed only
                // after atime advances.
                xli += rates[2] * delt + rates[0] * STEP2;
                xni += rates[0] * delt + rates[1] * STEP2;
                atime += delt;
                rates = resonanceRates(xli, xni, atime);
            }
            double ft = tsince - atime;
            // A second-order Taylor step covers the remaining ft minutes.
            xn = xni + rates[0] * ft + rates[1] * ft * ft * 0.5;
            double xl = xli + rates[2] * ft + rates[0] * ft * ft * 0.5;
            // Undoes the composition of xlamo to recover the mean anomaly. Synchronous: xl −
            // perigee − node + angle. Otherwise: xl + 2·(angle − node).
            double temp = -xnode + thgr + tsince * THDT;
            xll = synchronous ? xl - omgadf + temp : xl + temp + temp;
        }

        // a comes from (Xke / xn)^(2/3), so a resonant xn changes it. Drag then shrinks it by
        // tempa².
        double a = Math.pow(SatelliteConstants.Xke / xn, 2.0 / 3.0) * tempa * tempa;
        double e = em - tempe;
        double xmam = xll + xnodp * templ;

        // Lunar-solar periodics
        double sinis = Math.sin(xinc), cosis = Math.cos(xinc);
        // The Sun's mean anomaly at tsince, with zf its approximate true anomaly zm + 2e·sin zm.
        double zm = zmos + ZNS * tsince;
        double zf = zm + 2.0 * ZES * Math.sin(zm);
        double sinzf = Math.sin(zf);
        double f2 = 0.5 * sinzf * sinzf - 0.25;
        double f3 = -0.5 * sinzf * Math.cos(zf);
        double ses = se2 * f2 + se3 * f3;
        double sis = si2 * f2 + si3 * f3;
        double sls = sl2 * f2 + sl3 * f3 + sl4 * sinzf;
        double sghs = sgh2 * f2 + sgh3 * f3 + sgh4 * sinzf;
        double shs = sh2 * f2 + sh3 * f3;
        // The Moon reuses zm, zf, f2 and f3. The solar values are already folded into ses, sis,
        // sls, sghs and shs.
        zm = zmol + ZNL * tsince;
        zf = zm + 2.0 * ZEL * Math.sin(zm);
        sinzf = Math.sin(zf);
        f2 = 0.5 * sinzf * sinzf - 0.25;
        f3 = -0.5 * sinzf * Math.cos(zf);
        double pe = ses + ee2 * f2 + e3 * f3;
        double pinc = sis + xi2 * f2 + xi3 * f3;
        double pl = sls + xl2 * f2 + xl3 * f3 + xl4 * sinzf;
        double pgh = sghs + xgh2 * f2 + xgh3 * f3 + xgh4 * sinzf;
        double ph = shs + xh2 * f2 + xh3 * f3;
        xinc += pinc;
        e += pe;
        // From 0.2 rad up, ph is divided by sinio. Below that, Lyddane's form avoids dividing by a
        // small sin i.
        if (xincl >= 0.2) {
            ph /= sinio;
            pgh -= cosio * ph;
            omgadf += pgh;
            xnode += ph;
            xmam += pl;
        } else {
            // Lyddane's modification for low inclinations
            double sinok = Math.sin(xnode), cosok = Math.cos(xnode);
            // alfdp and betdp are sin i·sin Ω and sin i·cos Ω with the periodics added, and the
            // node is recovered as their angle. xls holds the total longitude, from which the new
            // perigee is solved.
            double alfdp = sinis * sinok + ph * cosok + pinc * cosis * sinok;
            double betdp = sinis * cosok - ph * sinok + pinc * cosis * cosok;
            double xls = xmam + omgadf + cosis * xnode + pl + pgh - pinc * xnode * sinis;
            xnode = SatelliteConstants.acTan(alfdp, betdp);
            xmam += pl;
            omgadf = xls - xmam - Math.cos(xinc) * xnode;
        }
        // The mean longitude passed on is mean anomaly + perigee + node, as in SGP4.
        return finalPosition(xinc, omgadf, e, a, xmam + omgadf + xnode, xnode, tsince);
    }

    /**
     * Maps any angle into [0, 2π); for example, −1 becomes 2π − 1 ≈ 5.283.
     */
    private static double fmod2p(double x) {
        x %= MathExt.TwoPi;
        return x < 0.0 ? x + MathExt.TwoPi : x;
    }
}
