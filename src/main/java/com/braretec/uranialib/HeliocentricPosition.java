package com.braretec.uranialib;

/**
 * A Heliocentric Positon
 */
public class HeliocentricPosition {

    public double longitude = 0.0;
    public double latitude = 0.0;
    public double radius = 0.0;

    /**
     * Each call builds a new DMS from longitude; changing it leaves this position unchanged.
     */
    public DMS getLongDMS() {
        DMS temp = new DMS(this.longitude);
        return temp;
    }

    public DMS getLatDMS() {
        DMS temp = new DMS(this.latitude);
        return temp;
    }

}
