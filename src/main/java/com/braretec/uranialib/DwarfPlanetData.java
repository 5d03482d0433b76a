package com.braretec.uranialib;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Dwarf planet data object<br>
 *
 * Object to hold dwarf planet data
 *
 */

public class DwarfPlanetData {

    /**
     * Name of the dwarf planet
     *
     * Type: String
     */
    public String name;

    /**
     * Dwarf planet type, i.e. "Dwarf planet"
     *
     * Type: String
     */
    public String type;

    /**
     * Epoch of osculation of elements
     *
     * Type: Calendar
     */
    public Calendar epoch;

    /**
     * Maximal distance from the sun<br>
     * AU units
     *
     * Type: double
     */
    public double maxOrbitRadius;

    /**
     * Minimal distance from the sun<br>
     * AU units
     *
     * Type: double
     */
    public double minOrbitRadius;

    /**
     * Average orbital speed around the sun<br>
     * km s<sup>-1</sup>
     *
     * Type: double
     */
    public double avgOrbitalVelocity;

    /**
     * Orbital period<br>
     * Earth days
     *
     * Type: double
     */
    public double orbitalPeriod;

    /**
     * Rotation period<br>
     * Hours
     *
     * Type: double
     */
    public double rotationPeriod;

    /**
     * Tilt to orbit<br>
     * Degrees
     *
     * Type: double
     */
    public double tilt;

    /**
     * Mass<br>
     * kg
     *
     * Type: double
     */
    public double mass;

    /**
     * Average density of the planet<br>
     * g cm<sup>-3</sup>
     *
     * Type: double
     */
    public double avgDensity;

    /**
     * Gravity at planet surface<br>
     * m s<sup>-2</sup>
     *
     * Type: double
     */
    public double surfaceGravity;

    /**
     * Escape velocity<br>
     * km s<sup>-1</sup>
     *
     * Type: double
     */
    public double escapeVelocity;

    /**
     * Average albedo<br>
     * Just an indication of how much light it reflects
     *
     * Type: double
     */
    public double avgAlbedo;

    /**
     * Flattening of planet along rotation axis<br>
     * (Equatorial radius-Polar radius)/Equatorial radius<br>
     *
     * Type: double
     */
    public double oblateness;

    /**
     * Sideral rotation period<br>
     * Hours
     *
     * Type: double
     */
    public double siderealPeriod;

    /**
     * Radius at equator<br>
     * m
     *
     * Type: double
     */
    public double equatorialRadius;

    /**
     * Apparent visual diameter<br>
     * arcsec
     *
     * Type: double
     */
    public double angularDiameter;

    /**
     * Number of known satellites
     *
     * Type: int
     */
    public int numberSatellites;

    /**
     * Absolute visual magnitude
     *
     * Type: double
     */
    public double absoluteMagnitude;

    /**
     * Some drawing color for the planet
     *
     * Type: int
     */
    public int color;

    /**
     * Mean anomaly
     *
     * Type: double
     */
    public double meanAnomaly;

    /**
     * Semi major axis<br>
     * AU
     *
     * Type: double
     */
    public double semiMajorAxis;

    /**
     * Eccentricity
     *
     * Type: double
     */
    public double eccentricity;

    /**
     * Inclination
     *
     * Type: double
     */
    public double inclination;

    /**
     * Longitude of ascending node<br>
     * Degrees
     *
     * Type: double
     */
    public double ascendingNode;

    /**
     * Longitude of perihelion<br>
     * Degrees
     *
     * Type: double
     */
    public double perihelionLongitude;

    /**
     * A new record starts with today's date at midnight. Every other field keeps its Java default
     * (null, 0 or 0.0) until it is set.
     */
    public DwarfPlanetData() {
        // The calendar takes the current instant, default time zone and locale, so the same epoch
        // can stand for different instants on devices in different zones.
        epoch = new GregorianCalendar();
        // Clearing the time-of-day fields means a caller that sets only year, month and day gets
        // an epoch at exactly 00:00:00.000.
        epoch.set(Calendar.HOUR_OF_DAY, 0);
        epoch.set(Calendar.MINUTE, 0);
        epoch.set(Calendar.SECOND, 0);
        epoch.set(Calendar.MILLISECOND, 0);
    }

}
