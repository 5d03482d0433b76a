/*
 * Static helpers for astronomical arithmetic in degrees: degree-radian conversion, wrapping of
 * angles and hours into fixed ranges, trig and hyperbolic functions that take degrees, three-point
 * interpolation and rounding. Methods keep no state and share only TwoPi. Callers chain them, for
 * example atan, then tanQuadrant, then putIn360Deg to get a full-circle angle.
 */
package com.braretec.uranialib;

public class MathExt
{
	public static double TwoPi = Math.PI * 2.0;
	
	// Note: all trigs take input in degrees
	
	public static double log10(double val)
	{
		return Math.log(val) / Math.log(10);
	}

	public static double degToRad(double deg)
	{
		return (deg / 180) * Math.PI;
	}

	public static double radToDeg(double rad)
	{
		return (180 * rad) / Math.PI;
	}

	public static double extrapolate(double n, double x1, double x2, double x3)
	{
		// a function is tabulated at x1 = f(x-1), x2 = f(x) and x3 = f(x+1);
		// interpolate from x2 using the first differences a, b
		// and the second difference c
		
		var a = x2 - x1;
		var b = x3 - x2;
		var c = x1 + x3 - 2.0 * x2;
		
		// n is the offset from the middle sample in table steps. n=0 returns x2, n=1 returns x3
		// and n=-1 returns x1. For x=(1,4,9) and n=0.5: a=3, b=5, c=2, so 4+0.25*(3+5+1)=6.25.
		return x2 + n / 2.0 * (a + b + n * c);
	}

    public static double normalize(double num)
	{
		// round to next lowest integer
	    double integer = Math.floor(num);
	    double val = num - integer;
	    if (val < 0) val++;
	    return val;
	}
	
	public static double extrapolate360Deg(double n, double x1, double x2, double x3)
	{
		// adjust x1 or x3 by 360° when the values wrap around 0°/360°
		
		if (Math.abs(x2 - x3) < 90)
		{
			// Example x1=359, x2=1, x3=3: x2-x3 is -2, so x1 becomes -1. With n=0.5 the result is
			// 1+0.25*(2+2+0)=2, not a value dragged toward 180.
			if (Math.abs(x1 - x2) > 90)
			{
				if (x2 - x3 > 0)
				{
					x1 += 360;
				}
				else
				{
					x1 -= 360;
				}
			}
		}
		else if (Math.abs(x1 - x2) < 90 && Math.abs(x2 - x3) > 90)
		{
			// Example x1=357, x2=359, x3=1: x3 is raised to 361, so the three values stay in a
			// smooth sequence.
			if (x2 - x3 > 0)
			{
				x3 += 360;
			}
			else
			{
				x3 -= 360;
			}
		}
		
		var a = x2 - x1;
		var b = x3 - x2;
		var c = x1 + x3 - 2.0 * x2;
		
		return x2 + n / 2.0 * (a + b + n * c);
	}

	/**
	 * Loops step by one turn, so -30 gives 330 and 725 gives 5. The result lies in [0,360), and
	 * large inputs take many passes.
	 */
	public static double putIn360Deg(double deg)
	{
		while (deg >= 360) deg -= 360;
		while (deg < 0) deg += 360;
		return deg;
	}
	
	public static double putIn2PIRad(double rad)
	{
		return degToRad(putIn360Deg(radToDeg(rad)));
	}

	public static double putIn180Deg(double deg)
	{
		while (deg > 180) deg -= 180;
		while (deg < 0) deg += 180;
		return deg;
	}

	/**
	 * The result lies in [-180,180]. For example, 270 gives -90 and -190 gives 170.
	 */
	public static double putInPlusMinus180Deg(double deg)
	{
		while (deg > 180) deg -= 360;
		while (deg < -180) deg += 360;
		
		return deg;
	}

	public static double putIn1(double num)
	{
		while (num < 0) num += 1;
		while (num > 1) num -= 1;
		return num;
	}

	public static double putIn24Hour(double hour)
	{
		while (hour >= 24) hour -= 24;
		while (hour < 0) hour += 24;
		return hour;
	}

	public static double tanQuadrant(double x, double y, double tanVal)
	{
		// atan alone covers only -90..90, so a negative x adds a half turn. For x=-1, y=-1,
		// atan(1)=45 becomes 225.
		if (x < 0) tanVal += 180;
		if (tanVal > 360) tanVal -= 360;
		return tanVal;
	}
	
	public static double cos(double deg)
	{
		return Math.cos(degToRad(deg));
	}
	
	public static double sin(double deg)
	{
		return Math.sin(degToRad(deg));
	}

	public static double tan(double deg)
	{
		return Math.tan(degToRad(deg));
	}

	public static double cosec(double deg)
	{
		return 1/Math.sin(degToRad(deg));
	}

	public static double sec(double deg)
	{
		return 1/Math.cos(degToRad(deg));
	}

	public static double cot(double deg)
	{
		return 1/Math.tan(degToRad(deg));
	}

	//acos(x)
	public static double acos(double num)
	{
		// The inverse functions take a plain ratio and return degrees. acos gives [0,180], and
		// asin and atan give [-90,90].
		return radToDeg(Math.acos(num));
	}

	//asin(x)
	public static double asin(double num)
	{
		return radToDeg(Math.asin(num));
	}

	//atan(x)
	public static double atan(double num)
	{
		return radToDeg(Math.atan(num));
	}

	public static double cosh(double deg)
	{
		return Math.cosh(degToRad(deg));
	}

	public static double sinh(double deg)
	{
		return Math.sinh(degToRad(deg));
	}


	public static double tanh(double deg)
	{
		return Math.tanh(degToRad(deg));
	}


	public static double cosech(double deg)
	{
		return 1/Math.sinh(degToRad(deg));
	}

	public static double sech(double deg)
	{
		return 1/Math.cosh(degToRad(deg));
	}

	public static double coth(double deg)
	{
		return 1/Math.tanh(degToRad(deg));
	}

	/**
	 * scale is a power of ten, not a digit count: round(3.14159, 100) gives 3.14.
	 */
	public static double round(double num, int scale)
	{
		return Math.round(scale*num)/(double) scale;
	}

	public static double sqr(double x)
	{
		return x*x;
	}

	public static double roundToSignificantFigures(double num, int n)
	{
		// log10(0) would be negative infinity, so zero is returned directly. For 1234.5 with n=2:
		// d=4, power=-2, round(12.345)=12, so the result is 1200.
		if (num == 0)
		{
    		return 0;
		}
		else
		{
    		var d = Math.ceil(Math.log10(num < 0 ? -num: num));
    		var power = n - (int) d;
    
    		var magnitude = Math.pow(10, power);
    		var shifted = Math.round(num*magnitude);
    
			return shifted/magnitude;
		}
    }
}
