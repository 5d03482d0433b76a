package com.braretec.uranialib;

/**
 * Method class for longitude and latitude deltas.
 *
 */
public class LibrationDeltas {

	/**
	 * The longitude in decimal format.
	 */
    public double longitude = 0.0;

	/**
	 * The latitude in decimal format.
	 */
    public double latitude = 0.0;

	/**
	 * Sets the longitude in degrees, minutes and seconds.
	 *
	 * @param  deg degrees value to set.
	 * @param  min minutes value to set.
	 * @param  sec seconds value to set.
	 */
    public void setLongitudeDMS(int deg, int min, double sec) {
        // Stored as decimal degrees; the separate degree, minute and second parts are not kept.
        this.longitude = Coordinate.convertDMSToDec(deg, min, sec);
    }

	/**
	 * Sets the latitude in degrees, minuets and seconds.
	 *
	 * @param  deg degrees value to set.
	 * @param  min minutes value to set.
	 * @param  sec seconds value to set.
	 */
    public void setLatitudeDMS(int deg, int min, double sec) {
        this.latitude = Coordinate.convertDMSToDec(deg, min, sec);
    }

	/*
	 * Gets the longitude in degrees, minutes and seconds.
	 */
    public DMS getLongitudeDMS() {
        // A new DMS is built on each call from the decimal field.
        return new DMS(longitude);
    }

	/*
	 * Gets the latitude in degrees, minutes and seconds.
	 */
    public DMS getLatitudeDMS() {
        return new DMS(latitude);
    }

}
