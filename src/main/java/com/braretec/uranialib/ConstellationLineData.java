/*
 * Endpoints of one line segment, as two right ascension and declination pairs.
 */
package com.braretec.uranialib;

public class ConstellationLineData {
	public double ra1;
	public double ra2;
	public double declination1;
	public double declination2;
}
