/*
 * Shared physical and astronomical values used across the library; for example, Length.AUToMeters
 * reads AU. Every field is public static and not final, so any code may reassign one and all later
 * readers see the new value. Entries are grouped loosely into general values, then the Sun, then
 * the Moon.
 */
package com.braretec.uranialib;

public class Constant {
     public static double AU = 1.495979e11;
     public static double PARSEC = 3.261633;
     public static double SPEED_OF_LIGHT = 2.997925e8;
     public static double LIGHTYEAR = 9.46053e15;
     public static double GRAVITATIONAL_CONSTANT = 6.670000e-11;
     public static double HUBBLE_CONSTANT = 71000.0;
     /**
      * convertEquToGal and convertGalToEqu use their own literal copies of these pole values, so
      * changing these fields does not move their results.
      */
     public static double GALACTIC_NORTH_POLE_RA = 192.25;
     public static double GALACTIC_NORTH_POLE_DECLINATION = 27.4;
     public static double GALACTIC_PLANE_ASCENDING_NODE = 33.0;
     public static double PROTON_MASS = 1.673520e-27;

    // Sun
     public static double SOLAR_MASS = 1.98892e+30;
     public static double SOLAR_RADIUS = 695990000.;
     public static double SOLAR_LUMINOSITY = 3.929e+26;
     public static double SOLAR_ANGULARDIAMETER = .533128;
     public static double SOLAR_TEMP = 5777;

     public static double MOON_MASS = 7.35e22;
     public static double MOON_RADIUS = 1738000.0;
     public static double MOON_DISTANCE = 384.4e+06;
     public static double MOON_ORBITALPERIOD = 27.322;
    public static double MOON_ORBITALECCENTRICITY = 0.0549;
    public static double MOON_ORBITALINCLINATION = 5.145396;
    public static double MOON_MEAN_LONGITUDE = 318.351648;
    public static double MOON_MEAN_PERIHELION_LONGITUDE = 36.34041;
    public static double MOON_SEMIMAJORAXIS = 384401.;
     public static double MOON_ASCENDING_NODE = 318.510107;
     public static double MOON_ANGULARDIAMETER = .5181;
     public static double MOON_PARALLAX = 0.9507;
    public static double MOON_VISUAL_MAGNITUDE = 0.;

}
