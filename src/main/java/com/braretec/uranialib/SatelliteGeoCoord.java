/*
 * Holds a geodetic latitude, longitude and altitude, with radian and degree copies filled once at
 * construction. From an ECI vector and a Julian date, it takes the longitude as the vector's angle
 * in the X-Y plane minus sidereal time. It then refines the latitude iteratively against the
 * flattening F.
 */
package com.braretec.uranialib;

public class SatelliteGeoCoord {
    public double latitudeRad;// in Radians
    public double longitudeRad;// in Radians
    public double latitudeDeg;// in Degrees
    public double longitudeDeg;// in Degrees
    public double altitude;

    public SatelliteGeoCoord(SatelliteGeoCoord geo) {
        this.latitudeRad = geo.latitudeRad;
        this.longitudeRad = geo.longitudeRad;
        this.latitudeDeg = geo.latitudeDeg;
        this.longitudeDeg = geo.longitudeDeg;
        this.altitude = geo.altitude;
    }

    public SatelliteGeoCoord(double radLat, double radLon, double kmAlt) {
        this.latitudeRad = radLat;
        this.longitudeRad = radLon;
        this.latitudeDeg = MathExt.radToDeg(latitudeRad);
        this.longitudeDeg = MathExt.radToDeg(longitudeRad);
        this.altitude = kmAlt;
    }

    /**
     * Example: atan2 gives 0.5 rad and GMST is 1.0 rad, so -0.5 reaches setGeoCoord, which wraps
     * it to about 5.783 rad.
     */
    public SatelliteGeoCoord(SatelliteECI eci, double jd) {
        setGeoCoord(eci.position, (SatelliteConstants.acTan(eci.position.Y, eci.position.X) - SatelliteConstants.toGmst(jd)) % MathExt.TwoPi);
    }

    private void setGeoCoord(SatelliteVector pos, double theta) {
        // Java's % keeps the sign, so negatives are lifted by 2π, which keeps the stored longitude
        // in [0, 2π).
        theta %= MathExt.TwoPi;
        if (theta < 0.0) theta += MathExt.TwoPi;
        double r = Math.sqrt(pos.X * pos.X + pos.Y * pos.Y);
        double e2 = SatelliteConstants.F * (2.0 - SatelliteConstants.F);
        double lat = Math.atan2(pos.Z, r);

        // Iterate the geodetic latitude until it converges
        do {
            // Repeats until two successive latitude estimates differ by at most 1e-7 rad. Continue
            // jumps to the true condition, so it loops back.
            double phi = lat;
            double c = 1.0 / (Math.sqrt(1.0 - MathExt.sqr(Math.sin(phi)) * e2));
            lat = Math.atan2(pos.Z + SatelliteConstants.Xkmper * c * e2 * Math.sin(phi), r);
            if (Math.abs(lat - phi) > 1.0e-7) {
                continue;
            }
            this.latitudeRad = lat;
            this.longitudeRad = theta;
            this.latitudeDeg = MathExt.radToDeg(this.latitudeRad);
            this.longitudeDeg = MathExt.radToDeg(this.longitudeRad);
            this.altitude = r / Math.cos(lat) - SatelliteConstants.Xkmper * c;
            return;
        } while (true);
    }
}
