/*
 * Derives an orbit's shape from element-set values and picks one NORAD propagator in the
 * constructor, choosing by period. Position queries turn a Calendar or a Julian date into minutes
 * past epochJD, run the propagator and rescale its vectors. Look angles subtract an observer's ECI
 * position from the satellite's and rotate the difference into a south-east-zenith frame at local
 * sidereal time. From that frame they read azimuth, elevation, range and range rate.
 */
package com.braretec.uranialib;

import java.util.Calendar;

public class SatelliteOrbit {
    public double inclination;
    public  double eccentricity;
    public  double meanMotionTLE;
    public  double meanAnomaly;
    public  double perigeeArg;
    public  double ascendingNode;
    public  double bStar;
    public  double epochJD;// Julian date
    public  double meanMotionRadPerMin;// radian per minute
    public  double axisSemiMajorAE;
    public  double axisSemiMinorAE;
    public  double perigeeKM;
    public  double apogeeKM;
    public  double axisSemiMajorKM;
    public  double period;
    /**
     * Set only in the constructor; every position query goes through it.
     */
    NoradBase noradModel;

    /**
     * Angles arrive in degrees and are converted to radians only for the propagator; the stored
     * fields keep the given values.
     */
    public SatelliteOrbit(double inclination, double eccentricity, double meanMotion, double bStar, double perigeeArg, double ascendingNode, double meanAnomaly, double epochJD) {
        this.inclination = inclination;
        this.eccentricity = eccentricity;
        this.meanMotionTLE = meanMotion;
        this.meanAnomaly = meanAnomaly;
        this.perigeeArg = perigeeArg;
        this.ascendingNode = ascendingNode;
        this.bStar = bStar;
        this.epochJD = epochJD;

        // rpmin turns meanMotionTLE into radians per minute. a1 follows from Xke, and the delta
        // terms, which depend on Ck2, inclination and eccentricity, correct it before the mean
        // motion and semi-major axis are recovered.
        double rpmin = meanMotionTLE * MathExt.TwoPi / SatelliteConstants.MinPerDay;
        double a1 = Math.pow(SatelliteConstants.Xke / rpmin, 2.0 / 3.0);
        double e = this.eccentricity;
        double i = MathExt.degToRad(this.inclination);
        double temp = 1.5 * SatelliteConstants.Ck2 * (3.0 * MathExt.sqr(Math.cos(i)) - 1.0) / Math.pow(1.0 - e * e, 1.5);
        double delta1 = temp / (a1 * a1);
        double a0 = a1 * (1.0 - (1.0 / 3.0 + (1.0 + 134.0 / 81.0 * delta1) * delta1) * delta1);
        double delta0 = temp / (a0 * a0);
        meanMotionRadPerMin = rpmin / (1.0 + delta0);
        axisSemiMajorAE = a0 / (1.0 - delta0);
        axisSemiMinorAE = axisSemiMajorAE * Math.sqrt(1.0 - (e * e));
        perigeeKM = SatelliteConstants.Xkmper * (axisSemiMajorAE * (1.0 - e) - SatelliteConstants.Ae);
        apogeeKM  = SatelliteConstants.Xkmper * (axisSemiMajorAE * (1.0 + e) - SatelliteConstants.Ae);
        axisSemiMajorKM  = SatelliteConstants.Xkmper * (axisSemiMajorAE - SatelliteConstants.Ae);

        // Zero mean motion gives period 0 instead of a division by zero, which selects SGP4.
        // Example: 0.0675 rad/min gives 2π / 0.0675 ≈ 93.1 min, times 60 ≈ 5585 s, below 13500, so
        // SGP4 is used.
        if (meanMotionRadPerMin == 0.0)
            period = 0.0;
        else
            period = MathExt.TwoPi / meanMotionRadPerMin * 60.0;

        // 13500 s is 225 minutes; periods at or above it use SDP4, shorter ones SGP4. Both models
        // take angles in radians.
        if (period >= 13500.0)
            noradModel = new NoradSDP4(
                    MathExt.degToRad(this.inclination),
                    this.eccentricity,
                    axisSemiMajorAE,
                    meanMotionRadPerMin,
                    this.bStar, MathExt.degToRad(
                    this.perigeeArg),
                    MathExt.degToRad(this.ascendingNode),
                    MathExt.degToRad(this.meanAnomaly),
                    this.epochJD);
        else
            noradModel = new NoradSGP4(
                    MathExt.degToRad(this.inclination),
                    this.eccentricity,
                    axisSemiMajorAE,meanMotionRadPerMin,
                    this.bStar,
                    MathExt.degToRad(this.perigeeArg),
                    MathExt.degToRad(this.ascendingNode),
                    MathExt.degToRad(this.meanAnomaly),
                    this.epochJD);

    }

    /**
     * Rescales the propagator's result in place. Position is multiplied by Xkmper / Ae, and
     * velocity by that factor times MinPerDay / 86400, turning a per-minute rate into a per-second
     * one.
     */
    public SatelliteECITime getPositionA(double minutesPastEpoch) throws Exception {
        SatelliteECITime eci = noradModel.getPosition(minutesPastEpoch);
        double radiusAe = SatelliteConstants.Xkmper / SatelliteConstants.Ae;
        eci.scalePosVector(radiusAe);
        eci.scaleVelVector((SatelliteConstants.MinPerDay / 86400.0) * radiusAe);
        return eci;
    }

    public SatelliteECITime getPosition(Calendar utc) throws Exception {
        double nowJD = DateTime.getJulianDay(utc);
        // Example: half a day after epochJD gives 0.5 × MinPerDay minutes; earlier dates give
        // negative minutes.
        return getPositionA((nowJD - epochJD) * SatelliteConstants.MinPerDay);
    }

    public SatelliteECITime getPosition(double jd) throws Exception {
        return getPositionA((jd - epochJD) * SatelliteConstants.MinPerDay);
    }

    /**
     * Takes longitude before latitude, both in degrees, at zero altitude; the ECI vectors come
     * from the SatelliteECI constructor.
     */
    public SatelliteECITime getSitePosition(double jd, double longitude, double latitude) {
        double siteLatRad = MathExt.degToRad(latitude);
        double siteLonRad = MathExt.degToRad(longitude);
        SatelliteGeoCoord siteCoord = new SatelliteGeoCoord(siteLatRad, siteLonRad, 0);
        return new SatelliteECITime(siteCoord, jd);
    }

    public SatelliteTopoCoord getLookAngle(SatelliteECITime eci, double longitude, double latitude) {
        // Uses the satellite's own julianDate for the site and the sidereal time, so both refer to
        // the same instant.
        SatelliteECITime eciSite = getSitePosition(eci.julianDate, longitude, latitude);

        SatelliteVector vecRgRate = new SatelliteVector(eci.velocity.X - eciSite.velocity.X,
                eci.velocity.Y - eciSite.velocity.Y,
                eci.velocity.Z - eciSite.velocity.Z);

        double x = eci.position.X - eciSite.position.X;
        double y = eci.position.Y - eciSite.position.Y;
        double z = eci.position.Z - eciSite.position.Z;
        double w = Math.sqrt(MathExt.sqr(x) + MathExt.sqr(y) + MathExt.sqr(z));

        SatelliteVector vecRange = new SatelliteVector(x,y,z,w);

        double theta = SatelliteConstants.toLmst(eci.julianDate, MathExt.degToRad(longitude));

        double sin_lat = Math.sin(MathExt.degToRad(latitude));
        double cos_lat = Math.cos(MathExt.degToRad(latitude));
        double sin_theta = Math.sin(theta);
        double cos_theta = Math.cos(theta);
        // top_s, top_e and top_z are the south, east and zenith parts of the range vector.
        double top_s = sin_lat * cos_theta * vecRange.X + sin_lat * sin_theta * vecRange.Y - vecRange.Z * cos_lat;
        double top_e = -sin_theta * vecRange.X + vecRange.Y * cos_theta;
        double top_z = cos_lat * cos_theta * vecRange.X + cos_lat * sin_theta * vecRange.Y + vecRange.Z * sin_lat;
        // Atan spans only ±π/2, so the sign of top_s picks the half-plane. Example: top_s = 1,
        // top_e = 1 gives -π/4, plus π, which is 135°.
        double az = Math.atan(-top_e / top_s);

        if (top_s > 0.0)
            az += Math.PI;
        if (az < 0.0)
            az += MathExt.TwoPi;

        double el = Math.asin(top_z / vecRange.W);

        // Range rate is the range vector dotted with the relative velocity, over the range; it is
        // positive while the distance grows.
        double rate = (vecRange.X * vecRgRate.X + vecRange.Y * vecRgRate.Y + vecRange.Z * vecRgRate.Z ) / vecRange.W;

        SatelliteTopoCoord topo = new SatelliteTopoCoord(az, el, vecRange.W, rate);

        return topo;

    }

}
