package com.braretec.uranialib;

/**
 * Ecliptic coordinate type
 */
public class EclipticCoordinate {
    public double longitude = 0.0;
    public double latitude = 0.0;

    /**
     * Setter for longitude in DMS format
     *
     * @param deg degrees
     * @param min minutes
     * @param sec seconds
     */
    public void setLongitudeDMS(int deg, int min, double sec) {
        // Stored as the single decimal value from convertDMSToDec.
        this.longitude = Coordinate.convertDMSToDec(deg, min, sec);
    }

    /**
     * Setter for latitude in DMS format
     *
     * @param deg degrees
     * @param min minutes
     * @param sec seconds
     */
    public void setLatitudeDMS(int deg, int min, double sec) {
        this.latitude = Coordinate.convertDMSToDec(deg, min, sec);
    }

    /**
     * Getter for longitude in DMS format
     *
     * @return longitude in DMS
     */
    public DMS getLongitudeDMS() {
        // Each call builds a new DMS from the stored double, so changing it leaves this coordinate
        // untouched.
        return new DMS(this.longitude);
    }

    /**
     * Getter for latitude in DMS format
     *
     * @return latitude in DMS
     */
    public DMS getLatitudeDMS() {
        return new DMS(this.latitude);
    }
}
