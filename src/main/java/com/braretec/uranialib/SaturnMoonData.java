/*
 * Holds one moon's name and its day and night display colors.
 */
package com.braretec.uranialib;

public class SaturnMoonData {
	public int color;
	public int nightcolor;
	public String name;
}
