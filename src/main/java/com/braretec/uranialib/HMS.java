package com.braretec.uranialib;

import java.text.DecimalFormat;

/**
 * A class for working with hours, minutes, and seconds.
 */
public class HMS {

    /**
     * Fields hold magnitudes only, and the sign lives in sign (1 or -1), so -0h 30m can be
     * represented.
     */
    public int hour = 0;
    public int min = 0;
    public double sec = 0.0;
    public int sign = 1;

	/**
	 * Creates a new instance of the HMS class.
	 */
    public HMS() {}

	/**
	 * Creates a new instance of the HMS class.
	 *
	 * @param   val - A value to set the hms.
	 */
    public HMS(double val) {
        setDec(val);
    }

	/**
	 * Creates a new instance of the HMS class.
	 *
	 * @param   hour an hour value to set.
	 * @param   min  a minute value to set.
	 * @param   sec  a second value to set.
	 */
    public HMS(int hour, int min, double sec) {
        setHMS(hour, min, sec);
    }

	/**
	 * Sets the sign of the hms.
	 * @param   num - A value to set the hms sign.
	 */
    public void setSign(int num) {
        if (num<0) {
            sign = -1;
        } else {
            sign = 1;
        }
    }

	/**
	 * Sets the sign of the hms.
	 * @param   num - A value to set the hms sign.
	 */
    public void setSign(double num) {
        if (num<0) {
            sign = -1;
        } else {
            sign = 1;
        }
    }

	public boolean isPositive(){
		return sign == 1;
	}

	/**
	 * Sets the hour of the hms.
	 * @param   hour - An hour value to set.
	 */
    public void setHour(int hour) {
        setSign(hour);
        this.hour = Math.abs(hour);
    }

	/**
	 * Sets the minute of the hms.
	 * @param   min - A minute value to set.
	 */
    public void setMin(int min) {

        // The sign comes from min only when hour is 0, because a nonzero hour already carries it.
        if (hour == 0) {
            setSign(min);
        }

        this.min = Math.abs(min);
        // Overflow carries into hour, e.g. setMin(90) with hour 1 gives 2h 30m.
        while (this.min >= 60) {
            this.min -= 60;
            this.hour++;
        }
    }

	/**
	 * Sets the second of the hms.
	 * @param   sec - A second value to set.
	 */
    public void setSec(double sec) {

        if (hour == 0 && min == 0) {
            setSign(sec);
        }

        // The sign comes from sec only when hour and min are both 0; overflow carries into min,
        // then into hour.
        this.sec = Math.abs(sec);
        while (this.sec >= 60.0) {
            this.sec -= 60.0;
            this.min++;
        }
        while (this.min >= 60) {
            this.min -= 60;
            this.hour++;
        }
    }

	/**
	 * Sets the hour, minute and second of the hms.
	 *
	 * @param   hour an hour value to set.
	 * @param   min a minute value to set.
	 * @param   sec a second value to set.
	 */
    public void setHMS(int hour, int min, double sec) {
        // The sign is taken from the first nonzero field, so -0h 30m keeps its sign.
        setSign(hour != 0 ? hour : min != 0 ? min : sec);

        this.hour = Math.abs(hour);
        this.min = Math.abs(min);
        this.sec = Math.abs(sec);

        while (this.sec >= 60.0) {
            this.sec -= 60.0;
            this.min++;
        }
        while (this.min >= 60) {
            this.min -= 60;
            this.hour++;
        }
    }

	/**
	 * Sets the decimal value of the HMS.
	 *
	 * @param   dec - A decimal value to set.
	 */
    public void setDec(double dec) {
        setSign(dec);

        // Example: 1.5125 gives 1 h, then 0.5125 × 60 = 30.75, so 30 m, then 0.75 × 60 = 45 s.
        this.hour = (int) Math.floor(Math.abs(dec));
        double minutes = (Math.abs(dec) - hour) * 60;
        this.min = (int) Math.floor(minutes);
        this.sec = (minutes - this.min) * 60;

        while (this.sec >= 60.0) {
            this.sec -= 60.0;
            this.min++;
        }
        while (this.min >= 60) {
            this.min -= 60;
            this.hour++;
        }
    }

	/**
	 * Gets the value of the hour of HMS.
	 */
    public int getHour() {
        return this.hour * this.sign;
    }

	/**
	 * Gets the value of the minute of HMS.
	 */
    public int getMin() {
        // Minutes carry the sign only when hour is 0, e.g. -0h 30m returns -30.
        return (this.hour == 0)?(this.min * this.sign):this.min;
    }

	/**
	 * Gets the value of the second of HMS.
	 */
    public double getSec() {
        return (this.hour == 0 && this.min == 0)?(this.sec * this.sign):this.sec;
    }

	/**
	 * Gets the decimal value of the HMS.
	 */
    public double getDecFormat() {
        return ( this.hour + (this.min/60.0) + this.sec/3600) * this.sign; 
    }

	/**
	 * Get the time as a string in the format Hh Mm Ss (ie: 5h 23m 14s, -10h 02m 45s)
	 *
	 * @param   decimals the most decimals shown for the seconds
	 * @return   The HMS represented as a string
	 */
    public String getString(int decimals) 
    {
        String str;
		str = Util.zeroPadString(this.hour,2) + "h " + Util.zeroPadString(this.min, 2) + "m ";
		// Seconds pad to two digits with at most the given number of decimals, e.g. 5.5 gives
		// "05.5" with two.
		DecimalFormat seconds = new DecimalFormat("00");
		seconds.setMaximumFractionDigits(decimals);
		str += seconds.format(this.sec);

		str += "s";

		// The sign is shown once, in front of the whole string.
		if (!this.isPositive()) {
			str = "-" + str;
		}

		return str;
    }

}
