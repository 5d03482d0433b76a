package com.braretec.uranialib;

/**
 * Equatorial hour angle coordinate type
 */
public class EquatorialHourAngleCoordinate {
    /**
     * hourAngle is held in hours, like right ascension.
     */
    public double hourAngle = 0.0;
    public double declination = 0.0;

    /**
     * Setter for hour angle in HMS format
     *
     * @param hour hours
     * @param min  minutes
     * @param sec  seconds
     */
    public void setHourAngleHMS(int hour, int min, int sec) {
        // sec is an int, so fractions of a second cannot be set through this method.
        this.hourAngle = Coordinate.convertHMSToDec(hour, min, sec);
    }

    /**
     * Getter for hour angle in Degrees format
     *
     * @return hour angle in degrees
     */
    public double getHourAngleDeg() {
        // Converts hours to degrees at 15 per hour, e.g. 3 h gives 45.
        return this.hourAngle * 15.0;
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
     * Getter for hour angle in HMS format
     *
     * @return hour angle in hms
     */
    public HMS getHourAngleHMS() {
        return new HMS(this.hourAngle);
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
