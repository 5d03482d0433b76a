package com.braretec.uranialib;

/**
 * Performs calculations routines that are required by the telescope module.
 */
public class Telescope {

    /**
     * Gets the f-ratio of a telescope.
     *
     * @param focalLen The telescope's focal length in mm/inches.
     * @param aperture The aperture of the telescope in mm/inches.
     * @return The f-ratio of the telescope.
     */
    public static double getFRatio(double focalLen, double aperture) {
        // Both lengths must share a unit, and the ratio has none: 1000 / 200 = 5. A zero aperture
        // yields Infinity, not an exception.
        return (focalLen / aperture);
    }

    /**
     * Gets the focal length of a telescope.
     *
     * @param fRatio The f-ratio of the telescope.
     * @param aperture The aperture of the telescope in mm/inches.
     * @return The focal length of the telescope in mm/inches.
     */
    public static double getFocalLen(double fRatio, double aperture) {
        // This is the inverse of getFRatio: 5 × 200 = 1000.
        return (fRatio * aperture);
    }

    /**
     * Gets the aperture of a telescope.
     *
     * @param fRatio The telescope's f-ratio.
     * @param focalLen The focal length of the telescope in mm/inches.
     * @return The aperture of the telescope in mm/inches.
     */
    public static double getAperture(double fRatio, double focalLen) {
        // This is the inverse of getFocalLen: 1000 / 5 = 200.
        return (focalLen / fRatio);
    }

    /**
     * Gets the resolving power of a telescope for a given aperture.
     *
     * @param aperture The aperture of the telescope in mm/inches.
     * @return The resolving power (120 divided by the aperture).
     */
    public static double getResolvingPower(double aperture) {
        // An aperture of 100 gives 1.2, and an aperture of 60 gives 2.
        return (120 / aperture);
    }

    /**
     * Gets the wavelength of light when given the airy disk diameter.
     *
     * @param airyDiam The airy disk diameter in radians.
     * @param apertureAiry The telescope's aperture in mm/inches.
     * @return The wavelength, in the aperture's unit.
     */
    public static double getWavelengthAiry(double airyDiam, double apertureAiry) {
        // This rearranges getAiryDiam's d = 1.22 λ / D into λ = d × D / 1.22, with no unit
        // conversion applied.
        return (airyDiam * apertureAiry / 1.22);
    }

    /**
     * Gets the aperture required to observe light of a certain wavelength and
     * airy diameter.
     *
     * @param airyDiam The airy disk diameter in radians.
     * @param wavelengthAiry The wavelength of light, in the unit of the aperture.
     * @return The aperture of the telescope in mm/inches.
     */
    public static double getApertureAiry(double airyDiam, double wavelengthAiry) {
        // The same relation solved for D: D = 1.22 λ / d.
        return (1.22 * wavelengthAiry / airyDiam);
    }

    /**
     * Gets the airy disk diameter for a given aperture and wavelength.
     *
     * @param apertureAiry The telecope's aperture in mm/inches.
     * @param wavelengthAiry The wavelength of licght, in the aperture's unit.
     * @return The airy disk diameter in radians.
     */
    public static double getAiryDiam(double apertureAiry, double wavelengthAiry) {
        return (1.22 * wavelengthAiry / apertureAiry);
    }

    /**
     * Gets the number of seconds that an object will take to transit across the
     * telescope's field of view.
     *
     * @param fieldOfView The telescope's field of veiw.
     * @return The number of seconds for an object to transit across the
     *         telescope's field of view.
     */
    public static double getTransitTime(double fieldOfView) {
        // At 360 degrees per 24 hours the sky turns one degree every 240 seconds, so a 0.5 degree
        // field takes 120 seconds.
        return (240 * fieldOfView);
    }

    /**
     * Gets the required focal length of a telescope at a particular magnification.
     *
     * @param EPFocalLen The focal length of the eyepiece.
     * @param mag The magnification.
     * @return The focal length of the telescope.
     */
    public static double getTeleFocalLenMag(double EPFocalLen, double mag) {
        return (EPFocalLen * mag);
    }

    /**
     * Gets the required eyepiece focal length of a telscope at a particular
     * magnification.
     *
     * @param teleFocalLen The focal length of the telescope.
     * @param mag The magnification.
     * @return The focal length of the eyepiece.
     */
    public static double getEPFocalLenMag(double teleFocalLen, double mag) {
        return (teleFocalLen / mag);
    }

    /**
     * Gets the magnification of a telescope for a certain eyepiece focal length
     * and telescopic focal length.
     *
     * @param teleFocalLen The focal length of the telescope in mm/inches.
     * @param EPFocalLen The focal length of the eyepiece in mm/inches.
     * @return The telescope's magnification ratio.
     */
    public static double getMagnification(double teleFocalLen, double EPFocalLen) {
        // Both focal lengths must use the same unit: 1000 / 25 = 40.
        return (teleFocalLen / EPFocalLen);
    }

    /**
     * Gets the exit pupil of the telescope at a certain magnification.
     *
     * @param aperture The telescope's aperture in mm/inches.
     * @param magnification The magnification ratio.
     * @return The diamater of the exit pupil in mm/inches.
     */
    public static double getExitPupil(double aperture, double magnification) {
        // For example, 200 / 100 = 2.
        return (aperture / magnification);
    }

    /**
     * Gets the telescope's true field of view at a certain magnification.
     *
     * @param apparentFieldOfView The eyepiece's apparent field of view.
     * @param magnification The magnification ratio.
     * @return The true FOV of the telescope.
     */
    public static double getFieldOfView(double apparentFieldOfView, double magnification) {
        // The result is in the unit of the apparent field: 50 / 100 = 0.5.
        return (apparentFieldOfView / magnification);
    }

    /**
     * Gets the telescope's limiting magnitude when given the telescope's
     * aperture.
     *
     * @param aperture The aperture in mm/inches.
     * @return The value of the telescope's limiting magnitude.
     */
    public static double getLimitingMagnitude(double aperture) {
        // With a base-10 log, an aperture of 100 gives 2 + 5 × 2 = 12. An aperture of 0 or less
        // has no real log.
        return (2 + 5 * MathExt.log10(aperture));
    }
}
