package com.braretec.uranialib;

import java.util.Calendar;

/**
 * Elongation at a given date
 */
public class Elongation {
    /**
     * Date of elongation
     */
    public Calendar date;
    /**
     * Degree of elongation
     */
    public double elongation;
}
