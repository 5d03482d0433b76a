/*
 * Holds the mean orbital elements and the coefficients that SGP4 and SDP4 both derive from them.
 * These are computed once in the constructor, so each getPosition call only adds the terms that
 * depend on time. A subclass constructor passes the elements here and then adds its own
 * coefficients. Its getPosition builds the secular inclination, perigee, eccentricity, semi-major
 * axis, mean longitude and node at tsince, then hands them to finalPosition. finalPosition applies
 * the periodics, solves Kepler's equation and returns an ECI position and velocity stamped with
 * epochJD plus tsince in days. Every field here is final and set before any subclass constructor
 * code runs.
 */
package com.braretec.uranialib;

/**
 * What the SGP4 and SDP4 models of Spacetrack Report No. 3 share: the initialisation from the
 * mean elements and the long- and short-period periodics at the end of each step. Angles are in
 * radians, distances in Earth radii and times in minutes.
 */
public abstract class NoradBase {
    /**
     * The elements as passed in. epochJD is the Julian date that tsince, in minutes, counts from.
     */
    protected final double xincl, eo, aodp, xnodp, bstar, omegao, xnodeo, xmo, epochJD;
    protected final double cosio, sinio, theta2, x3thm1, x1mth2, x7thm1, eosq, betao2, betao;
    /**
     * c1 and c4 are drag coefficients. xmdot, omgdot and xnodot are the secular rates per minute
     * of mean anomaly, perigee and node. xnodcf and t2cof multiply tsince² in the node and mean
     * longitude. xlcof and aycof are the long-period coefficients.
     */
    protected final double s4, eta, c1, c4, xmdot, omgdot, xnodot, xnodcf, t2cof, xlcof, aycof;
    protected final double qoms24, tsi, coef, coef1, etasq, eeta, a3ovk2;

    protected NoradBase(double inclination, double eccentricity, double semiMajorAxis, double meanMotion,
            double bStar, double perigeeArg, double ascendingNode, double meanAnomaly, double epochJD) {
        xincl = inclination;
        eo = eccentricity;
        aodp = semiMajorAxis;
        xnodp = meanMotion;
        bstar = bStar;
        omegao = perigeeArg;
        xnodeo = ascendingNode;
        xmo = meanAnomaly;
        this.epochJD = epochJD;

        cosio = Math.cos(xincl);
        sinio = Math.sin(xincl);
        theta2 = cosio * cosio;
        x3thm1 = 3.0 * theta2 - 1.0;
        x1mth2 = 1.0 - theta2;
        x7thm1 = 7.0 * theta2 - 1.0;
        eosq = eo * eo;
        betao2 = 1.0 - eosq;
        betao = Math.sqrt(betao2);

        // Below a perigee of 156 km the atmosphere's s and q0 follow the perigee height.
        double perigee = (aodp * (1.0 - eo) - SatelliteConstants.Ae) * SatelliteConstants.Xkmper;
        double s = SatelliteConstants.S;
        double q = SatelliteConstants.Qoms2t;
        if (perigee < 156.0) {
            // At or below 98 km, s is held at 20 km. Example: aodp 1.02 and eo 0.001 give a
            // perigee of (1.01898 − 1) · 6378.135 ≈ 121 km, so s = 121 − 78 = 43 km.
            s = perigee <= 98.0 ? 20.0 : perigee - 78.0;
            q = Math.pow((120.0 - s) * SatelliteConstants.Ae / SatelliteConstants.Xkmper, 4.0);
            // This runs after q because q needs s in km. s is then turned into Earth radii from
            // the centre: with the 43 km example, 1 + 43/6378.135.
            s = s / SatelliteConstants.Xkmper + SatelliteConstants.Ae;
        }
        s4 = s;
        qoms24 = q;

        double pinvsq = 1.0 / (aodp * aodp * betao2 * betao2);
        // tsi is the inverse distance from the density reference s4 to the semi-major axis. It and
        // eta feed every drag coefficient below.
        tsi = 1.0 / (aodp - s4);
        eta = aodp * eo * tsi;
        etasq = eta * eta;
        eeta = eo * eta;
        // The absolute value keeps the base of pow(psisq, 3.5) non-negative; a negative base would
        // give NaN.
        double psisq = Math.abs(1.0 - etasq);
        coef = qoms24 * Math.pow(tsi, 4.0);
        coef1 = coef / Math.pow(psisq, 3.5);
        double ck2 = SatelliteConstants.Ck2;
        double c2 = coef1 * xnodp * (aodp * (1.0 + 1.5 * etasq + eeta * (4.0 + etasq))
                + 0.75 * ck2 * tsi / psisq * x3thm1 * (8.0 + 3.0 * etasq * (8.0 + etasq)));
        // c1 carries bstar, so a zero bstar makes c1, and with it xnodcf and t2cof, zero.
        c1 = bstar * c2;
        a3ovk2 = -SatelliteConstants.Xj3 / ck2 * Math.pow(SatelliteConstants.Ae, 3.0);
        c4 = 2.0 * xnodp * coef1 * aodp * betao2 * (eta * (2.0 + 0.5 * etasq) + eo * (0.5 + 2.0 * etasq)
                - 2.0 * ck2 * tsi / (aodp * psisq) * (-3.0 * x3thm1 * (1.0 - 2.0 * eeta + etasq * (1.5 - 0.5 * eeta))
                + 0.75 * x1mth2 * (2.0 * etasq - eeta * (1.0 + etasq)) * Math.cos(2.0 * omegao)));
        double theta4 = theta2 * theta2;
        // temp1 and temp2 are the first- and second-order Ck2 factors, and temp3 is the Ck4
        // factor. All three are shared by the three secular rates below.
        double temp1 = 3.0 * ck2 * pinvsq * xnodp;
        double temp2 = temp1 * ck2 * pinvsq;
        double temp3 = 1.25 * SatelliteConstants.Ck4 * pinvsq * pinvsq * xnodp;
        xmdot = xnodp + 0.5 * temp1 * betao * x3thm1 + 0.0625 * temp2 * betao * (13.0 - 78.0 * theta2 + 137.0 * theta4);
        omgdot = -0.5 * temp1 * (1.0 - 5.0 * theta2) + 0.0625 * temp2 * (7.0 - 114.0 * theta2 + 395.0 * theta4)
                + temp3 * (3.0 - 36.0 * theta2 + 49.0 * theta4);
        double xhdot1 = -temp1 * cosio;
        xnodot = xhdot1 + (0.5 * temp2 * (4.0 - 19.0 * theta2) + 2.0 * temp3 * (3.0 - 7.0 * theta2)) * cosio;
        // Drag term for the node. getPosition multiplies it by tsince².
        xnodcf = 3.5 * betao2 * xhdot1 * c1;
        t2cof = 1.5 * c1;
        // xlcof adds a correction to the mean longitude, and aycof adds one to e·sin ω, in the
        // long-period step of finalPosition.
        xlcof = 0.125 * a3ovk2 * sinio * (3.0 + 5.0 * cosio) / (1.0 + cosio);
        aycof = 0.25 * a3ovk2 * sinio;
    }

    /** Position (Earth radii) and velocity (Earth radii per minute) at minutes since the epoch. */
    public abstract SatelliteECITime getPosition(double tsince) throws Exception;

    /**
     * The long- and short-period periodics and the orientation vectors, from the secular elements
     * at tsince.
     */
    protected SatelliteECITime finalPosition(double incl, double omega, double e, double a, double xl,
            double xnode, double tsince) throws Exception {
        // Drag lowers a and changes e over time. This check stops before sqrt(1 − e²), a^1.5 or r
        // = a(1 − e cos E) is evaluated with an eccentricity outside (−0.001, 1) or a non-positive
        // semi-major axis.
        if (e < -0.001 || e >= 1.0 || a <= 0.0) {
            throw new Exception("Satellite orbit has decayed or its elements are out of range");
        }
        double beta = Math.sqrt(1.0 - e * e);
        // Mean motion recomputed from the perturbed a. It is used only in the short-period rate
        // corrections.
        double xn = SatelliteConstants.Xke / Math.pow(a, 1.5);

        // Long-period periodics
        double axn = e * Math.cos(omega);
        // axn and ayn are the eccentricity vector's components relative to the node. Only ayn and
        // the mean longitude get the long-period terms.
        double temp = 1.0 / (a * beta * beta);
        double xll = temp * xlcof * axn;
        double aynl = temp * aycof;
        double xlt = xl + xll;
        double ayn = e * Math.sin(omega) + aynl;

        // Kepler's equation
        double capu = (xlt - xnode) % MathExt.TwoPi;
        // Newton iteration for E + ω, starting from capu: at most 10 steps, stopping when a step
        // changes by 1e-6 rad or less. Java's % keeps capu's sign, so capu lies in (−2π, 2π).
        // After a break, sinepw, cosepw and temp3–temp6 still belong to temp2, the guess they were
        // computed from.
        double temp2 = capu;
        double sinepw = 0.0, cosepw = 0.0, temp3 = 0.0, temp4 = 0.0, temp5 = 0.0, temp6 = 0.0;
        for (int i = 0; i < 10; i++) {
            sinepw = Math.sin(temp2);
            cosepw = Math.cos(temp2);
            temp3 = axn * sinepw;
            temp4 = ayn * cosepw;
            temp5 = axn * cosepw;
            temp6 = ayn * sinepw;
            double epw = (capu - temp4 + temp3 - temp2) / (1.0 - temp5 - temp6) + temp2;
            if (Math.abs(epw - temp2) <= 1.0e-6) {
                break;
            }
            temp2 = epw;
        }

        // Short-period preliminary quantities
        double ecose = temp5 + temp6;
        double esine = temp3 - temp4;
        double elsq = axn * axn + ayn * ayn;
        temp = 1.0 - elsq;
        double pl = a * temp;
        // r is the radius, rdot the radial rate, and rfdot the radius times the angular rate.
        double r = a * (1.0 - ecose);
        double temp1 = 1.0 / r;
        double rdot = SatelliteConstants.Xke * Math.sqrt(a) * esine * temp1;
        double rfdot = SatelliteConstants.Xke * Math.sqrt(pl) * temp1;
        temp2 = a * temp1;
        double betal = Math.sqrt(temp);
        temp3 = 1.0 / (1.0 + betal);
        double cosu = temp2 * (cosepw - axn + ayn * esine * temp3);
        double sinu = temp2 * (sinepw - ayn - axn * esine * temp3);
        // acTan returns the argument of latitude u in [0, 2π).
        double u = SatelliteConstants.acTan(sinu, cosu);
        double sin2u = 2.0 * sinu * cosu;
        double cos2u = 2.0 * cosu * cosu - 1.0;
        temp = 1.0 / pl;
        temp1 = SatelliteConstants.Ck2 * temp;
        temp2 = temp1 * temp;

        // Short-period periodics
        double rk = r * (1.0 - 1.5 * temp2 * betal * x3thm1) + 0.5 * temp1 * x1mth2 * cos2u;
        double uk = u - 0.25 * temp2 * x7thm1 * sin2u;
        double xnodek = xnode + 1.5 * temp2 * cosio * sin2u;
        double xinck = incl + 1.5 * temp2 * cosio * sinio * cos2u;
        double rdotk = rdot - xn * temp1 * x1mth2 * sin2u;
        double rfdotk = rfdot + xn * temp1 * (x1mth2 * cos2u + 1.5 * x3thm1);

        // Orientation vectors
        double sinuk = Math.sin(uk), cosuk = Math.cos(uk);
        double sinik = Math.sin(xinck), cosik = Math.cos(xinck);
        double sinnok = Math.sin(xnodek), cosnok = Math.cos(xnodek);
        // U is the unit vector toward the satellite, and V the unit vector perpendicular to it in
        // the orbit plane. Position is rk·U and velocity is rdotk·U + rfdotk·V.
        double xmx = -sinnok * cosik;
        double xmy = cosnok * cosik;
        double ux = xmx * sinuk + cosnok * cosuk;
        double uy = xmy * sinuk + sinnok * cosuk;
        double uz = sinik * sinuk;
        double vx = xmx * cosuk - cosnok * sinuk;
        double vy = xmy * cosuk - sinnok * sinuk;
        double vz = sinik * cosuk;

        SatelliteVector position = new SatelliteVector(rk * ux, rk * uy, rk * uz);
        SatelliteVector velocity = new SatelliteVector(rdotk * ux + rfdotk * vx, rdotk * uy + rfdotk * vy,
                rdotk * uz + rfdotk * vz);
        // The time stamp adds tsince in days; for example, tsince 720 adds 0.5.
        return new SatelliteECITime(position, velocity, epochJD + tsince / SatelliteConstants.MinPerDay);
    }
}
