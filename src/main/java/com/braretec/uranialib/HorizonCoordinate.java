package com.braretec.uranialib;

/**
 * A horizon coordinate.
 */
public class HorizonCoordinate {

	/**
	 * The altitude (angle above horizon) of the coordinate.
	 */
    public double altitude = 0.0;

	/**
	 * The azimuth (angle from north) of the coordinate.
	 */
    public double azimuth = 0.0;

	/**
	 * Sets the altitude of the coordinate.
	 *
	 * @param  deg degrees value to set.
	 * @param  min minutes value to set.
	 * @param  sec seconds value to set.
	 */
    public void setAltitudeDMS(int deg, int min, double sec) {
        // Stores decimal degrees; the separate degree, minute and second parts are not kept.
        this.altitude = Coordinate.convertDMSToDec(deg, min, sec);
    }

	/**
	 * Sets the azimuth of the coordinate.
	 *
	 * @param  deg degrees value to set.
	 * @param  min minutes value to set.
	 * @param  sec seconds value to set.
	 */
    public void setAzimuthDMS(int deg, int min, double sec) {
        this.azimuth = Coordinate.convertDMSToDec(deg, min, sec);
    }

	/**
	 * Gets the altitude of the coordinate in degrees, minutes and seconds.
	 */
    public DMS getAltitudeDMS() {
        // Returns a new DMS built from the current decimal value; changing it does not change
        // altitude.
        return new DMS(altitude);
    }

	/**
	 * Gets the azimuth of the coordinate in degrees, minutes and seconds.
	 */
    public DMS getAzimuthDMS() {
        return new DMS(azimuth);
    }

}
