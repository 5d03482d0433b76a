/*
 * Adds higher-order drag coefficients for near-Earth orbits to the shared initialisation. The
 * constructor decides isimp once: at low perigee it zeroes those coefficients. getPosition applies
 * the secular rates to mean anomaly, perigee and node at tsince. Unless isimp is set, it adds drag
 * corrections to perigee and mean anomaly and higher powers of tsince to a, e and the mean
 * longitude. It then calls finalPosition with the inclination unchanged.
 */
package com.braretec.uranialib;

/**
 * The SGP4 model of Spacetrack Report No. 3, for near-Earth orbits (periods under 225 minutes).
 */
public class NoradSGP4 extends NoradBase {
    private final boolean isimp;
    /**
     * c5 scales the sin M drag term of eccentricity. omgcof and xmcof drive the perigee and
     * mean-anomaly drag corrections. d2–d4 and t3cof–t5cof are the tsince² to tsince⁵ terms.
     */
    private final double c5, omgcof, xmcof, delmo, sinmo, d2, d3, d4, t3cof, t4cof, t5cof;

    public NoradSGP4(double inclination, double eccentricity, double semiMajorAxis, double meanMotion,
            double bStar, double perigeeArg, double ascendingNode, double meanAnomaly, double epochJD) {
        super(inclination, eccentricity, semiMajorAxis, meanMotion, bStar, perigeeArg, ascendingNode, meanAnomaly,
                epochJD);
        c5 = 2.0 * coef1 * aodp * betao2 * (1.0 + 2.75 * (etasq + eeta) + eeta * etasq);
        // The terms divided by e and e·eta vanish for a near-circular orbit and are left out.
        double c3 = eo > 1.0e-4 ? coef * tsi * a3ovk2 * xnodp * SatelliteConstants.Ae * sinio / eo : 0.0;
        omgcof = bstar * c3 * Math.cos(omegao);
        xmcof = eo > 1.0e-4 ? -2.0 / 3.0 * coef * bstar * SatelliteConstants.Ae / eeta : 0.0;
        // Epoch values, subtracted in getPosition so that delm and the c5 term are zero at tsince
        // 0.
        delmo = Math.pow(1.0 + eta * Math.cos(xmo), 3.0);
        sinmo = Math.sin(xmo);

        // A perigee below 220 km drops the higher-order drag terms.
        isimp = aodp * (1.0 - eo) / SatelliteConstants.Ae < 220.0 / SatelliteConstants.Xkmper + SatelliteConstants.Ae;
        if (isimp) {
            d2 = d3 = d4 = t3cof = t4cof = t5cof = 0.0;
        } else {
            double c1sq = c1 * c1;
            d2 = 4.0 * aodp * tsi * c1sq;
            double temp = d2 * tsi * c1 / 3.0;
            d3 = (17.0 * aodp + s4) * temp;
            d4 = 0.5 * temp * aodp * tsi * (221.0 * aodp + 31.0 * s4) * c1;
            // Coefficients of tsince³, tsince⁴ and tsince⁵ in the mean longitude.
            t3cof = d2 + 2.0 * c1sq;
            t4cof = 0.25 * (3.0 * d3 + c1 * (12.0 * d2 + 10.0 * c1sq));
            t5cof = 0.2 * (3.0 * d4 + 12.0 * c1 * d3 + 6.0 * d2 * d2 + 15.0 * c1sq * (2.0 * d2 + c1sq));
        }
    }

    @Override
    public SatelliteECITime getPosition(double tsince) throws Exception {
        // Secular gravity and atmospheric drag
        double xmdf = xmo + xmdot * tsince;
        double omgadf = omegao + omgdot * tsince;
        double xnoddf = xnodeo + xnodot * tsince;
        double omega = omgadf;
        double xmp = xmdf;
        double tsq = tsince * tsince;
        double xnode = xnoddf + xnodcf * tsq;
        double tempa = 1.0 - c1 * tsince;
        double tempe = bstar * c4 * tsince;
        double templ = t2cof * tsq;
        if (!isimp) {
            double delomg = omgcof * tsince;
            // The change in (1 + eta·cos M)³ since the epoch, scaled by xmcof.
            double delm = xmcof * (Math.pow(1.0 + eta * Math.cos(xmdf), 3.0) - delmo);
            double temp = delomg + delm;
            xmp = xmdf + temp;
            // The correction added to the mean anomaly is removed from the perigee.
            omega = omgadf - temp;
            double tcube = tsq * tsince;
            double tfour = tsince * tcube;
            tempa = tempa - d2 * tsq - d3 * tcube - d4 * tfour;
            tempe = tempe + bstar * c5 * (Math.sin(xmp) - sinmo);
            templ = templ + t3cof * tcube + tfour * (t4cof + tsince * t5cof);
        }
        double a = aodp * tempa * tempa;
        double e = eo - tempe;
        // Mean longitude = mean anomaly + perigee + node, plus xnodp times the drag polynomial in
        // tsince.
        double xl = xmp + omega + xnode + xnodp * templ;
        return finalPosition(xincl, omega, e, a, xl, xnode, tsince);
    }
}
