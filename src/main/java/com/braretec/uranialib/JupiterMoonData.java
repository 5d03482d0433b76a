package com.braretec.uranialib;

/**
 * Name and display colors of one of Jupiter's moons.
 */
public class JupiterMoonData {
    public String name;
    /**
     * color and nightcolor are packed ARGB ints made by Color.argb.
     */
    public int color;
    public int nightcolor;
}
