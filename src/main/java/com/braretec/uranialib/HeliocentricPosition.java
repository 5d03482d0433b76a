/*
 * Holds a heliocentric longitude, latitude and radius, and returns either angle as a new DMS
 * object.
 */
package com.braretec.uranialib;

/**
 * A Heliocentric Position
 */
public class HeliocentricPosition {

    public double longitude = 0.0;
    public double latitude = 0.0;
    public double radius = 0.0;

    public DMS getLongDMS() {
        return new DMS(this.longitude);
    }

    public DMS getLatDMS() {
        return new DMS(this.latitude);
    }

}
