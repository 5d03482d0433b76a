package com.braretec.uranialib;

/**
 * Miscellaneous utility methods.
 */
public class Util {

    /**
     * Converts a double value to a string, with leading zeros applied.
     *
     * @param num A double value to pad with zeros.
     * @param zeros The number of characters that the double representation should be
     *              before the decimal point (2 or 3).
     * @return A zero-padded string.
     */
    public static String zeroPadString(double num, int zeros) {
        // Padding counts only the digits before the point, and the fraction is always kept: (7.5,
        // 3) gives "007.5". Any zeros value other than 3 pads as if it were 2.
        if (num < 10 && zeros == 3)
            return "00" + String.valueOf(num);
        else if (num < 100 && zeros == 3 || num < 10)
            return "0" + String.valueOf(num);
        else
            return String.valueOf(num);
    }

    /**
     * Converts an integer to a string, with leading zeros applied.
     *
     * @param num   An integer value to pad with zeros.
     * @param zeros How many characters that the integer representation should be
     *              (2 or 3).
     * @return A zero-padded string.
     */
    public static String zeroPadString(int num, int zeros) {
        // (7, 3) gives "007", (42, 3) gives "042" and (42, 2) gives "42". Longer numbers come back
        // unpadded.
        if (num < 10 && zeros == 3)
            return "00" + String.valueOf(num);
        else if (num < 100 && zeros == 3 || num < 10)
            return "0" + String.valueOf(num);
        else
            return String.valueOf(num);
    }
}
