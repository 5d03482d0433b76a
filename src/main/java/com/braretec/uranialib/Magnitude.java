/*
 * Converts between visual and absolute magnitude, distance and brightness ratio using the distance
 * modulus and the 2.5-log magnitude scale. Distances are divided by Constant.PARSEC, so they are
 * in that constant's unit.
 */
package com.braretec.uranialib;

public class Magnitude {

    public static double getVisualMag(double distance, double absMag)
    {
        // At 10 parsecs the log is 1, so the visual magnitude equals the absolute magnitude.
        return absMag - 5.0 + 5.0 * MathExt.log10(distance / Constant.PARSEC);
    }
    
    public static double getDistance(double visualMag, double absMag)
    {
        return Math.pow(10.0, ((visualMag - absMag + 5.0) / 5.0)) * Constant.PARSEC;
    }

    public static double getAbsoluteMag(double distance, double visualMag)
    {
        return visualMag + 5.0 - 5.0 * MathExt.log10(distance / Constant.PARSEC);
    }

    public static double getBrightMag(double dimMag, double brightnessRatio)
    {
        return dimMag - 2.5 * MathExt.log10(brightnessRatio);
    }

    public static double getDimMag(double brightnessRatio, double brightMag)
    {
        return brightMag + 2.5 * MathExt.log10(brightnessRatio);
    }

    public static double getBrightnessRatio(double dimMag, double brightMag)
    {
        // A 5-magnitude difference gives 10^2 = 100.
        double x = 0.4 * (dimMag - brightMag);
        return Math.pow(10.0, x);
    }

    public static double getCombinedMag(double[] brightnesses)
    {
        double x = 0;
        for (int i = 0; i < brightnesses.length; i++)
        {
            // Each magnitude becomes a flux 10^(-0.4m), and the fluxes are summed. Two magnitude-0
            // stars give 2, and -2.5·log10(2) ≈ -0.75.
            x += Math.pow(10.0, -0.4 * brightnesses[i]);
        }
        return -2.5 * MathExt.log10(x);
    }

}
