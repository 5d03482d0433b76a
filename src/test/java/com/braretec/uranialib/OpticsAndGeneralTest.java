/*
 * Checks the library's closed-form helpers with round numbers whose answers can be worked by hand:
 * telescope optics, exposure and CCD sampling, magnitude and distance relations, binary-star
 * orbits, refraction, angular separation, redshift and Hubble-law distances, and three-point
 * interpolation.
 */
package com.braretec.uranialib;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OpticsAndGeneralTest {
    @Test
    public void telescope() {
        // A 2000 mm focal length on a 200 mm aperture is f/10; the next two lines solve the same
        // relation for the other two quantities.
        assertEquals(10.0, Telescope.getFRatio(2000, 200), 1e-12);
        assertEquals(2000.0, Telescope.getFocalLen(10, 200), 1e-12);
        assertEquals(200.0, Telescope.getAperture(10, 2000), 1e-12);
        // 2000 mm with a 25 mm eyepiece magnifies 80 times, giving a 200 / 80 = 2.5 mm exit pupil
        // and a 52 / 80 = 0.65 degree field.
        assertEquals(80.0, Telescope.getMagnification(2000, 25), 1e-12);
        assertEquals(2.5, Telescope.getExitPupil(200, 80), 1e-12);
        assertEquals(0.65, Telescope.getFieldOfView(52, 80), 1e-12);
        assertEquals(0.6, Telescope.getResolvingPower(200), 1e-12);
        assertEquals(13.5, Telescope.getLimitingMagnitude(200), 0.01);
        // 240 for an argument of 1 matches 86400 seconds spread over 360 degrees.
        assertEquals(240.0, Telescope.getTransitTime(1), 1e-12);
        // Computing the Airy diameter and solving back for the wavelength must return 550.
        assertEquals(550.0, Telescope.getWavelengthAiry(Telescope.getAiryDiam(200, 550), 200), 1e-9);
    }

    @Test
    public void astrophotography() {
        // 15 is 60 × (5 / 10)².
        assertEquals(15.0, Astrophotography.getNewExposureTime(60, 10, 5), 1e-12);
        assertEquals(1.854, Astrophotography.getCCDResolution(9, 1000), 1e-9);
        assertEquals(36.0, Astrophotography.getCCDOptimalFRatio(9, 0.5), 1e-9);
        assertEquals(1.0, Astrophotography.getMaxUntrackedExposureTime(2000, 60), 1e-9);
    }

    @Test
    public void magnitudes() {
        // At 10 parsecs apparent and absolute magnitude are equal.
        assertEquals(4.83, Magnitude.getVisualMag(10 * Constant.PARSEC, 4.83), 1e-9);
        // Being 5 magnitudes fainter puts the star 10 times farther away, at 100 parsecs.
        assertEquals(100 * Constant.PARSEC, Magnitude.getDistance(9.83, 4.83), 1e-6);
        assertEquals(4.83, Magnitude.getAbsoluteMag(100 * Constant.PARSEC, 9.83), 1e-9);
        // A difference of 5 magnitudes is a brightness factor of exactly 100.
        assertEquals(100.0, Magnitude.getBrightnessRatio(6, 1), 1e-9);
        assertEquals(1.0, Magnitude.getBrightMag(6, 100), 1e-9);
        assertEquals(6.0, Magnitude.getDimMag(100, 1), 1e-9);
        // Two equal stars of magnitude 0 combine to -2.5 log10 2, about -0.753.
        assertEquals(-0.753, Magnitude.getCombinedMag(new double[] { 0, 0 }), 0.001);
    }

    @Test
    public void binaryStarAtPeriastronAndQuarterOrbit() {
        // Circular, face-on orbit: the position angle turns with the orbit, the separation stays.
        assertEquals(30.0, BinaryStars.getApparentAngle(2000, 2000, 50, 1.5, 0, 0, 30, 0), 1e-9);
        // 12.5 of 50 years is a quarter orbit, so the angle turns 90 degrees, from 30 to 120.
        assertEquals(120.0, BinaryStars.getApparentAngle(2012.5, 2000, 50, 1.5, 0, 0, 30, 0), 1e-9);
        assertEquals(1.5, BinaryStars.getApparentSeparation(2012.5, 2000, 50, 1.5, 0, 0, 30, 0), 1e-9);
        // Eccentric orbit at periastron: a(1 - e).
        assertEquals(0.75, BinaryStars.getApparentSeparation(2000, 2000, 50, 1.5, 0.5, 40, 30, 0), 1e-9);
        // Kepler's equation at e = 0.93 starts from half a turn and converges.
        double eccAnomaly = BinaryStars.getEccentricAnomaly(0.93, Math.toRadians(92));
        assertEquals(Math.toRadians(92), eccAnomaly - 0.93 * Math.sin(eccAnomaly), 1e-9);
    }

    @Test
    public void refractionSeparationRedshiftAndHubble() {
        // Near the horizon refraction is about half a degree either way, 0.48 from the apparent
        // height and 0.575 from the true one.
        assertEquals(0.48, General.getApparentHeightRefraction(0), 0.01);
        assertEquals(0.575, General.getTrueHeightRefraction(0), 0.01);
        // 1 h of right ascension along the equator is 15 degrees; declination 90 lies 90 degrees
        // from any point on the equator.
        assertEquals(15.0, General.getAngularSeparation(1, 0, 2, 0), 1e-9);
        assertEquals(90.0, General.getAngularSeparation(0, 0, 5, 90), 1e-9);
        // (510 - 500) / 500 = 0.02.
        assertEquals(0.02, General.getRedshift(500, 510), 1e-12);
        // For z = 1, ((1 + z)² - 1) / ((1 + z)² + 1) = 3 / 5 of light speed.
        assertEquals(0.6 * Constant.SPEED_OF_LIGHT, General.getSpecialRelativisticRedshiftVelocity(1), 1e-3);
        assertEquals(Constant.SPEED_OF_LIGHT * 0.02, General.getRedshiftVelocity(0.02), 1e-6);
        assertEquals(General.getRedshiftVelocity(0.02) / Constant.HUBBLE_CONSTANT, General.getRedshiftDistance(0.02), 1e-9);
        assertEquals(100.0, General.getHubbleDistanceFromVelocity(General.getHubbleVelocity(100)), 1e-9);
        // At a tiny redshift the redshift distance and the Hubble distance must agree within 1e-4.
        assertEquals(General.getRedshiftDistance(1e-6), General.getHubbleDistance(1e-6), 1e-4);
    }

    @Test
    public void interpolationFromThreeTabularValues() {
        // The parabola through (-1, 1), (0, 2), (1, 4).
        assertEquals(2.875, MathExt.extrapolate(0.5, 1, 2, 4), 1e-12);
        assertEquals(1.375, MathExt.extrapolate(-0.5, 1, 2, 4), 1e-12);
        // Across the wrap 358, 359.5 and 1.5 are read as 358, 359.5 and 361.5; the parabola gives
        // 360.4375 at 0.5, which reduces to 0.4375.
        assertEquals(0.4375, MathExt.putIn360Deg(MathExt.extrapolate360Deg(0.5, 358, 359.5, 1.5)), 1e-9);
    }
}
