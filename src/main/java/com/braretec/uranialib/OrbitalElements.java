/*
 * Groups six orbital elements as public four-slot double arrays, zeroed at creation and filled
 * elsewhere.
 */
package com.braretec.uranialib;

public class OrbitalElements
{
	public double[] meanLongitude = new double[4];
	public double[] semiMajorAxis = new double[4];
	public double[] eccentricity = new double[4];
	public double[] inclination = new double[4];
	public double[] ascendingNode = new double[4];
	public double[] perihelionLongitude = new double[4];
}
