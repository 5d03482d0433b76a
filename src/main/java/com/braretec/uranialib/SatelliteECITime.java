/*
 * Pairs an ECI position and velocity with the Julian date they hold for. It can be built from two
 * vectors, from an existing SatelliteECI (sharing its vector objects), or from geographic
 * coordinates.
 */
package com.braretec.uranialib;

public class SatelliteECITime extends SatelliteECI {
    public double julianDate;

    public SatelliteECITime(SatelliteVector pos, SatelliteVector vel, double julianDate) {
        this.position = pos;
        this.velocity = vel;
        this.julianDate = julianDate;
    }

    public SatelliteECITime(SatelliteECI eci, double julianDate) {
        this.position = eci.position;
        this.velocity = eci.velocity;
        this.julianDate = julianDate;
    }

    public SatelliteECITime(SatelliteGeoCoord geo, double julianDate) {
        super(geo, julianDate);
        this.julianDate = julianDate;
    }

}
