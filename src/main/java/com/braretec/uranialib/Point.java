package com.braretec.uranialib;

/**
 * A point in a plane: drawing coordinates in pixels, or a moon's offset from its planet.
 */
public class Point {
    public double x;
    public double y;

    public Point(double x, double y) {
        this.x = x;
        this.y = y;
    }
}
