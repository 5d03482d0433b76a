package com.braretec.uranialib;

/**
 * Nutation corrections in decimal degrees. The setters convert from DMS, and each getter builds a
 * new DMS.
 */
public class NutationDeltas
{
	// change in longitude of Sun (nutation)
	public double longitude = 0;

	// change in obliquity of ecliptic (nutation)
	public double obliquity = 0;

	public void setLongitudeDMS(int deg, int min, double sec)
	{
		longitude = Coordinate.convertDMSToDec(deg, min, sec);
	}

	public void setObliquityDMS(int deg, int min, double sec)
	{
		obliquity = Coordinate.convertDMSToDec(deg, min, sec);
	}

	public DMS getLongitudeDMS()
	{
		return new DMS(longitude);
	}

	public DMS getObliquityDMS()
	{
		return new DMS(obliquity);
	}
}
