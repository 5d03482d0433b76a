package com.braretec.uranialib;

/**
 * Equatorial coordinate
 */
public class EquatorialCoordinate {
    /**
     * rightAscension is held in hours. The degree getter multiplies by 15.
     */
    public double rightAscension = 0.0;
    public double declination = 0.0;

    public EquatorialCoordinate() {
    }

    /**
     * Constructor of Equatorial Coordinate
     *
     * @param ra          right ascension
     * @param declination declination
     */
    public EquatorialCoordinate(double ra, double declination) {
        this.rightAscension = ra;
        this.declination = declination;
    }

    /**
     * Setter for right ascension in HMS format
     *
     * @param hour hours
     * @param min  minutes
     * @param sec  seconds
     */
    public void setRightAscensionHMS(int hour, int min, double sec) {
        // Seconds may be fractional here, unlike the hour-angle setter.
        this.rightAscension = Coordinate.convertHMSToDec(hour, min, sec);
    }

    /**
     * Getter for right ascension in Degrees format
     *
     * @return right ascension in degrees
     */
    public double getRightAscensionDeg() {
        // 24 hours map to 360, e.g. 2 h gives 30.
        return this.rightAscension * 15.0;
    }

    /**
     * Setter for declination in DMS format
     *
     * @param deg degree
     * @param min minutes
     * @param sec seconds
     */
    public void setDeclinationDMS(int deg, int min, double sec) {
        this.declination = Coordinate.convertDMSToDec(deg, min, sec);
    }

    /**
     * Getter for right ascension in HMS format
     *
     * @return right ascension in hms
     */
    public HMS getRightAscensionHMS() {
        // Each call returns a new HMS built from the stored value.
        return new HMS(this.rightAscension);
    }

    /**
     * Getter for declination in DMS format
     *
     * @return declination in dms
     */
    public DMS getDeclinationDMS() {
        return new DMS(this.declination);
    }
}
