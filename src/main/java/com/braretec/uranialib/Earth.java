package com.braretec.uranialib;

import java.util.Calendar;

/**
 * Collection of functions related to Earth
 *
 */
public class Earth {
	/**
	 * Calculates nutation at T
	 * @params T
	 * @returns Result.Nutation in degrees
	 */	
	public static NutationDeltas getNutationT(double T){
		double moon, sun, moonNode;
		
		// Mean longitude of the Sun
		sun = Sun.getSolarMELT(T);
		// Mean longitude of the Moon
		moon = Moon.getMoonMELT(T);
		// Mean longitude of the ascending node of the Moon
		moonNode = Moon.getMoonAscendingNodeT(T);
		
		NutationDeltas nutation = new NutationDeltas();
		// Short nutation series with coefficients in arcseconds, divided by 3600 to give degrees;
		// the angle arguments are in degrees.
		nutation.longitude = (-17.2*MathExt.sin(moonNode) - 1.32*MathExt.sin(2*sun) - 0.23*MathExt.sin(2*moon) + 0.21*MathExt.sin(2*moonNode))/3600;
		nutation.obliquity = (9.2*MathExt.cos(moonNode) + 0.57*MathExt.cos(2*sun) + 0.10*MathExt.cos(2*moon) - 0.09*MathExt.cos(2*moonNode))/3600;

		return nutation;
	}	
	
	/**
	 * Same as getNutationT, with T taken from the date.
	 */
	public static NutationDeltas getNutation(Calendar date){
		return getNutationT(DateTime.getTFromUT(date));
	}
	
	/**
	 * Calculates the Ecliptic Obliquity at T
	 * @params T
	 * @returns Result.Obliquity in degrees
	 */
	public static double getEclipticObliquityT(double T){

		// Obliquity of the ecliptic in degrees
		double obl = 23.43929167-(46.815*T+0.00059*T*T-0.001813*T*T*T)/3600;		
		
		// Degrees; at T = 0 this is 23.43929167, falling about 46.8 arcseconds per unit of T.
		return obl;
	}
	
	/**
	 * Calculates the Ecliptic Obliquity at date
	 * @params Date d
	 * @returns Result.Obliquity in degrees
	 */
	public static double getEclipticObliquity(Calendar date){
		return getEclipticObliquityT(DateTime.getTFromUT(date));
	}
	
	/**
	 * Calculates the atmospheric extinction at a given altitude
	 * @params Altitude altitude
	 * @returns Result.Magnitude loss due to extinction
	 */
	public static double getAtmosphericExtinctionMagnitudes(double altitude){
		// 0.2 magnitudes times the air mass 1/sin(altitude); this is 0.2 at the zenith.
		return 0.2/MathExt.sin(altitude);
	}	
	
}
