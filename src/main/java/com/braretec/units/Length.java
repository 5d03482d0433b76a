/*
 * Static converters between kilometers, miles, feet, meters and astronomical units. Each
 * multiplies or divides by a single factor, and each pair uses the same factor both ways, so a
 * round trip returns the input up to rounding. The AU factor is read from the reassignable
 * Constant.AU on every call.
 */
package com.braretec.units;

import android.util.Log;

import com.braretec.uranialib.Constant;

public class Length {
    public static double KMToMiles(double val)
    {
        return val*.62137;
    }
    public static double MilesToKM(double val)
    {
        Log.d("Length", "val = " + val);
        return val/.62137;
    }

    public static double FeetToMeters(double val)
    {
        return val/3.2808;
    }
    public static double MetersToFeet(double val)
    {
        return val * 3.2808;
    }
    public static double AUToMeters(double val)
    {
        return val * Constant.AU;
    }
    public static double MetersToAU(double val)
    {
        return val / Constant.AU;
    }
    public static double MetersToKM(double val)
    {
        return val /1000.;
    }
    public static double KMToMeters(double val)
    {
        return val * 1000.;
    }
}
