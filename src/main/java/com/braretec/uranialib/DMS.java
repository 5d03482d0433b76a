/*
 * Holds an angle as non-negative degree, minute and second magnitudes with a separate sign of 1 or
 * -1. The setters carry seconds of 60 or more into minutes, and minutes of 60 or more into
 * degrees. The getters put the sign back on the leading nonzero field, so 0 degrees and -30
 * minutes reads as min -30. getDecFormat and getString read the same fields.
 */
package com.braretec.uranialib;

import java.text.DecimalFormat;

public class DMS {
    public int deg = 0;
    public int min = 0;
    public double sec = 0.;
    public int sign = 1;

    public DMS() {
    }

    public DMS(double deg) {
        setDec(deg);
    }

    public DMS(int deg, int min, double sec) {
        setDMS(deg, min, sec);
    }

    /**
     * Zero counts as positive; the int and double overloads behave alike, so the sign can come
     * from any field type.
     */
    public void setSign(int num) {
        if (num < 0) {
            sign = -1;
        } else {
            sign = 1;
        }
    }

    public void setSign(double num) {
        if (num < 0.) {
            sign = -1;
        } else {
            sign = 1;
        }
    }

    public boolean isPositive() {
        return (sign == 1);
    }

    public void setDeg(int deg) {
        setSign(deg);
        this.deg = Math.abs(deg);
    }

    /**
     * A minus on minutes counts only when no degrees precede it. Minutes carry into degrees, so 75
     * with deg 1 gives deg 2, min 15.
     */
    public void setMin(int min) {
        if (deg == 0) {
            setSign(min);
        }
        this.min = Math.abs(min);
        while (this.min >= 60) {
            this.min -= 60;
            deg++;
        }
    }

    public void setSec(double sec) {
        // Takes the sign only when degrees and minutes are both zero. Carried seconds can push
        // minutes past 59, so the minute carry runs afterward.
        if (deg == 0 && min == 0) {
            setSign(sec);
        }
        this.sec = Math.abs(sec);
        while (this.sec >= 60.) {
            this.sec -= 60.;
            min++;
        }
        while (min >= 60) {
            min -= 60;
            deg++;
        }
    }

    public void setDMS(int deg, int min, double sec) {
        // The sign is taken from the first nonzero field, as getMin and getSec show it.
        setSign(deg != 0 ? deg : min != 0 ? min : sec);
        this.deg = Math.abs(deg);
        this.min = Math.abs(min);
        this.sec = Math.abs(sec);
        while (this.sec >= 60.) {
            this.sec -= 60.;
            this.min++;
        }
        while (this.min >= 60) {
            this.min -= 60;
            this.deg++;
        }
    }

    public void setDec(double dec) {
        setSign(dec);
        // For -12.5 this gives sign -1 and deg 12; the fraction 0.5 times 60 then makes min 30,
        // leaving sec 0.
        deg = (int) (Math.floor(Math.abs(dec)));
        dec = Math.abs(dec) - deg;
        dec *= 60.;
        min = (int) (Math.floor(dec));
        dec = dec - min;
        dec *= 60.;
        sec = dec;
        while (sec >= 60.) {
            sec -= 60.;
            min++;
        }
        while (min >= 60) {
            min -= 60;
            deg++;
        }
    }

    public int getDeg() {
        return deg * sign;
    }

    public int getMin() {
        return (deg == 0 ? min * sign : min);
    }

    public double getSec() {
        return (deg == 0 && min == 0 ? sec * sign : sec);
    }

    public double getDecFormat() {
        return (deg + min / 60. + sec / 3600.) * sign;
    }

    public String getString(int decimals) {
        String str;
        DecimalFormat seconds = new DecimalFormat("00");
        seconds.setMaximumFractionDigits(decimals);
        // The degree sign is an HTML character reference. Seconds show at most the given number of
        // decimals, so 5.5 appears as 05.5 with two.
        str = Util.zeroPadString(deg, 3) + "&#176 "
                + Util.zeroPadString(min, 2) + "' "
                + seconds.format(sec) + "\"";
        // The fields are magnitudes, so the minus goes before the whole string rather than on one
        // field.
        if (!isPositive()) {
            str = "-" + str;
        }
        return str;
    }
}
