package com.braretec.uranialib;

/**
 * W is not part of the direction; getLookAngle uses it to hold the magnitude.
 */
public class SatelliteVector {
    public double X;
    public double Y;
    public double Z;
    public double W;

    public SatelliteVector() {
    }

    public SatelliteVector(SatelliteVector v) {
        this.X = v.X;
        this.Y = v.Y;
        this.Z = v.Z;
        this.W = v.W;
    }

    public SatelliteVector(double x, double y, double z) {
        this.X = x;
        this.Y = y;
        this.Z = z;
    }

    public SatelliteVector(double x, double y, double z, double w) {
        this.X = x;
        this.Y = y;
        this.Z = z;
        this.W = w;
    }

    // Multiply vector by scalar
    public void mul(double factor) {
        X *= factor;
        Y *= factor;
        Z *= factor;
        // The absolute factor keeps W a non-negative length when the vector is flipped.
        W *= Math.abs(factor);
    }

    // Subtract two vectors
    public void sub(SatelliteVector vec) {
        X -= vec.X;
        Y -= vec.Y;
        Z -= vec.Z;
        W -= vec.W;
    }

    // Returns the magnitude of the vector
    public double magnitude() {
        // W is left out of the magnitude.
        return Math.sqrt(X * X + Y * Y + Z * Z);
    }

    // Calculates the angle between two vectors
    public double angle(SatelliteVector vec) {
        // A zero-length vector makes 0/0 here, so the result is NaN.
        return Math.acos(dot(vec) / (magnitude() * vec.magnitude()));
    }

    // Dot product of two vectors
    public double dot(SatelliteVector vec) {
        return X * vec.X + Y * vec.Y + Z * vec.Z;
    }

    // Gets the distance between two vectors
    public double distance(SatelliteVector vec) {
        // W is left out of the distance.
        return Math.sqrt(Math.pow(X - vec.X, 2.0) + Math.pow(Y - vec.Y, 2.0) + Math.pow(Z - vec.Z, 2.0));
    }

    // Rotates the Vector around the X axis
    public void rotateX(double radians) {
        // The old Y is kept because Y is overwritten before Z is computed.
        double y = Y;
        Y = ((Y * (Math.cos(radians))) - (Z * (Math.sin(radians))));
        Z = ((y * (Math.sin(radians))) + (Z * (Math.cos(radians))));
    }

    // Rotates the Vector around the Y axis
    public void rotateY(double radians) {
        // The old X is kept for the Z term after X changes.
        double x = X;
        X = ((X * (Math.cos(radians))) + (Z * (Math.sin(radians))));
        Z = ((-x * (Math.sin(radians))) + (Z * (Math.cos(radians))));
    }

    // Rotates the Vector around the Z axis
    public void rotateZ(double radians) {
        // The old X is kept because X is overwritten before Y is computed.
        double x = X;
        X = ((X * (Math.cos(radians))) - (Y * (Math.sin(radians))));
        Y = ((x * (Math.sin(radians))) + (Y * (Math.cos(radians))));
    }

    // Translates the Vector
    public void translate(double x, double y, double z) {
        X += x;
        Y += y;
        Z += z;
    }
}
