/*
 * Public mutable record of a planet's figures with no logic. orbitalElements is created non-null,
 * numbers start at zero and strings at null.
 */
package com.braretec.uranialib;

public class PlanetData 
{
	public String name;
	public String type;

	public OrbitalElements orbitalElements = new OrbitalElements();

	public double rotationPeriod, orbitalPeriod;
	public double siderealPeriod, avgOrbitalVelocity;

	public double maxOrbitRadius, minOrbitRadius;
	public double inclination;

	public double equatorialRadius, angularDiameter;
	public double oblateness, surfaceGravity;
	public double escapeVelocity, avgDensity;
	public double mass, avgAlbedo;
	public int numberSatellites, color;

	public double oppositionM0, oppositionM1, oppositionA, oppositionB;
	public double conjunctionM0, conjunctionM1, conjunctionA, conjunctionB;
}
