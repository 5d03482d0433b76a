/*
 * Holds an observer's view of a satellite: azimuth and elevation in radians and degrees, plus
 * range and range rate. The degree fields are computed only at construction, so later edits to the
 * radian fields leave them unchanged.
 */
package com.braretec.uranialib;

public class SatelliteTopoCoord {

    public double azimuthRad;
    public double azimuthDeg;
    public double elevationDeg;
    public double range;
    public double rangeRate;
    public double elevationRad;

    public SatelliteTopoCoord(SatelliteTopoCoord topo) {
        this.azimuthRad = topo.azimuthRad;
        this.azimuthDeg = topo.azimuthDeg;
        this.elevationRad = topo.elevationRad;
        this.elevationDeg = topo.elevationDeg;
        this.range = topo.range;
        this.rangeRate = topo.rangeRate;
    }

    public SatelliteTopoCoord(double radAz, double radEl, double range, double rangeRate) {
        this.azimuthRad = radAz;
        this.azimuthDeg = MathExt.radToDeg(radAz);
        this.elevationRad = radEl;
        this.elevationDeg = MathExt.radToDeg(radEl);
        this.range = range;
        this.rangeRate = rangeRate;
    }
}
