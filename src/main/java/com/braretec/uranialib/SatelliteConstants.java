package com.braretec.uranialib;

/**
 * Constants of the SGP4 and SDP4 models (WGS-72 Earth, units of Earth radii and minutes, as in
 * Spacetrack Report No. 3) and the sidereal time the satellite classes need.
 */
public class SatelliteConstants {
    /** Earth radii per distance unit of the models. */
    public static final double Ae = 1.0;
    /** Equatorial radius of the Earth in km. */
    public static final double Xkmper = 6378.135;
    /** Flattening of the Earth. */
    public static final double F = 1.0 / 298.26;
    /** Square root of GM, in Earth radii^1.5 per minute. */
    public static final double Xke = 0.0743669161;
    /** J2 / 2, J3 and -3/8 J4 of the geopotential. */
    public static final double Ck2 = 5.413080e-4;
    public static final double Xj3 = -0.253881e-5;
    public static final double Ck4 = 0.62098875e-6;
    /** Parameters of the atmospheric density function: (q0 - s)^4 and s. */
    public static final double Qoms2t = 1.88027916e-9;
    public static final double S = Ae * (1.0 + 78.0 / Xkmper);
    public static final double MinPerDay = 1440.0;
    /** Rotation of the Earth in radians per second. */
    public static final double OmegaE = 7.29211514670e-5;

    /** The angle of the point (x, y), in [0, 2π). */
    public static double acTan(double y, double x) {
        double angle = Math.atan2(y, x);
        return angle < 0.0 ? angle + MathExt.TwoPi : angle;
    }

    /** Greenwich mean sidereal time at the Julian date, in radians. */
    public static double toGmst(double jd) {
        double ut = (jd + 0.5) % 1.0;
        double tu = (jd - ut - 2451545.0) / 36525.0;
        double gmst = 24110.54841 + tu * (8640184.812866 + tu * (0.093104 - tu * 6.2e-6));
        gmst = (gmst + 86400.0 * 1.00273790934 * ut) % 86400.0;
        return acTan(Math.sin(gmst * MathExt.TwoPi / 86400.0), Math.cos(gmst * MathExt.TwoPi / 86400.0));
    }

    /** Local mean sidereal time at the Julian date and east longitude (radians), in radians. */
    public static double toLmst(double jd, double longitude) {
        return (toGmst(jd) + longitude) % MathExt.TwoPi;
    }
}
