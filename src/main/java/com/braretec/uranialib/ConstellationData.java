/*
 * Holds one constellation's names, sky position, area and horizon coordinate as public fields,
 * with no behavior.
 */
package com.braretec.uranialib;

public class ConstellationData {
	public String abbreviation;
	public String name;
	public String genitive;
	public String meaning;
	public String brightestStar;
	public double rightAscension;
	public double declination;
	public double area;
	public HorizonCoordinate horizonCoordinates;
}
