package com.braretec.uranialib;

public class Astrophotography {
    public static double getNewExposureTime(double originalExposureTime, double originalFRatio, double newFRatio)
    {
        // Exposure scales with the square of the f-ratio: 60 s at f/10 becomes 60/(10/5)^2 = 15 s
        // at f/5.
        return originalExposureTime / ((originalFRatio/newFRatio)*(originalFRatio/newFRatio));
    }

    public static double getCCDResolution(double pixelSizeMicrons, double telescopeFocalLength)
    {
       // Example: 9 micron pixels at focal length 1000 give 206*0.009 = 1.854.
       return 206*(pixelSizeMicrons / telescopeFocalLength);
    }
    // returns the optimal FRatio and the given pixel size and working wavelength in microns
    public static double getCCDOptimalFRatio(double pixelSizeMicrons, double workingWavelengthMicrons)
    {
        return 2*(pixelSizeMicrons/workingWavelengthMicrons);
    }
    // maximum exposure time in seconds before object moves too much
    public static double getMaxUntrackedExposureTime(double focalLength, double objectDeclination)
    {
        // Where the cosine of the declination is zero, the double division gives infinity rather
        // than an exception.
        return 1000/ (focalLength * MathExt.cos(objectDeclination));
    }

}
