package com.braretec.uranialib;

/**
 * An Earth-centred inertial state: position and velocity.
 */
public class SatelliteECI {
    public SatelliteVector position;
    public SatelliteVector velocity;

    public SatelliteECI() {
        position = new SatelliteVector();
        velocity = new SatelliteVector();
    }

    /**
     * A site on the Earth's ellipsoid at the Julian date: position in km, and the velocity in km/s
     * that the Earth's rotation gives it.
     */
    public SatelliteECI(SatelliteGeoCoord geo, double julianDate) {
        double theta = SatelliteConstants.toLmst(julianDate, geo.longitudeRad);
        double sinLat = Math.sin(geo.latitudeRad);
        double c = 1.0 / Math.sqrt(1.0 + SatelliteConstants.F * (SatelliteConstants.F - 2.0) * sinLat * sinLat);
        double s = MathExt.sqr(1.0 - SatelliteConstants.F) * c;
        double achcp = (SatelliteConstants.Xkmper * c + geo.altitude) * Math.cos(geo.latitudeRad);
        position = new SatelliteVector(achcp * Math.cos(theta), achcp * Math.sin(theta),
                (SatelliteConstants.Xkmper * s + geo.altitude) * sinLat);
        velocity = new SatelliteVector(-SatelliteConstants.OmegaE * position.Y,
                SatelliteConstants.OmegaE * position.X, 0.0);
    }

    public void scalePosVector(double factor) {
        position.mul(factor);
    }

    public void scaleVelVector(double factor) {
        velocity.mul(factor);
    }
}
