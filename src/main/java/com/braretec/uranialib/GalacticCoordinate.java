package com.braretec.uranialib;

/**
 * Galactic coordinate type
 */
public class GalacticCoordinate {
    /**
     * Both fields default to 0 and are set directly or through the DMS setters.
     */
    public double L = 0.0;
    public double B = 0.0;

    /**
     * Setter for L in DMS format
     *
     * @param deg degrees
     * @param min minutes
     * @param sec seconds
     */
    public void setLDMS(int deg, int min, double sec) {
        // Stored as the decimal value from convertDMSToDec.
        this.L = Coordinate.convertDMSToDec(deg, min, sec);
    }

    /**
     * Setter for B in DMS format
     *
     * @param deg degrees
     * @param min minutes
     * @param sec seconds
     */
    public void setBDMS(int deg, int min, double sec) {
        this.B = Coordinate.convertDMSToDec(deg, min, sec);
    }

    /**
     * Getter for L in DMS format
     *
     * @return galactic L in DMS
     */
    public DMS getLDMS() {
        // Each call returns a new DMS. Changing it does not change L.
        return new DMS(this.L);
    }

    /**
     * Getter for B in DMS format
     *
     * @return galactic B in DMS
     */
    public DMS getBDMS() {
        return new DMS(this.B);
    }
}
