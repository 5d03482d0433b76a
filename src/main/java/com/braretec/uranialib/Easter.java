package com.braretec.uranialib;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Easter Sunday Date Function
 *
 */
public class Easter {
	/**
	 * Calculates Easter Sunday for a given year
	 * @params Year
	 * @returns Calendar date of Easter Sunday
	 */
	public static Calendar getEaster(int year){
		// Gregorian computus on a 19-year lunar cycle and century corrections. Example: 2024 gives
		// h = 4, l = 5, n = 3, p = 30, so March 31.
		double a = (year % 19);
		double b = Math.floor(year / 100.0);
		double c = year % 100;
		double d = Math.floor(b/4);
		double e = b % 4;
		double f = Math.floor((b + 8)/25);
		double g = Math.floor((b-f+1)/3);
		double h = (19*a + b - d - g + 15) % 30;
		double i = Math.floor(c/4);
		double k = c % 4;
		double l = (32 + 2*e + 2*i - h - k) % 7;
		double m = Math.floor((a + 11*h + 22*l)/451);
		// n is 3 or 4 (March or April) and p + 1 is the day of the month.
		double n = Math.floor((h + l - 7*m + 114)/31);
		double p = (h + l - 7*m + 114) % 31;
		// Calendar months are zero-based
		int month = (int)Math.floor(n - 1);
		int day = (int)Math.floor(p + 1);

		// The default time zone applies, and set() leaves the millisecond field at the current
		// time's value.
		Calendar cal = new GregorianCalendar();
		cal.set(year, month, day, 0, 0, 0);		
		return cal;
	}
}
