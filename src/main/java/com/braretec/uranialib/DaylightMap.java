/*
 * Draws a day/night world map onto an Android Canvas. Each pixel column is shaded with translucent
 * black from the first point where the Sun is below the horizon. Sun and Moon icons are then
 * placed at their subsolar and sublunar pixels, and a UTC timestamp is written. drawDayNightMap
 * sets the static scale fields first, and the four pixel helpers convert between pixels and
 * degrees using those values, so the helpers only give valid results after a draw call.
 */
package com.braretec.uranialib;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;

public class DaylightMap {
    /**
     * Degrees per pixel and the centre offsets shared by the helpers; each drawDayNightMap call
     * rewrites them.
     */
    private static double centerDegW = 0d;
    private static double centerDegH = 0d;
    private static double pixelDegW = 0d;
    private static double pixelDegH = 0d;
    static DateFormat longTimeFormat = new SimpleDateFormat("dd MMM yyyy HH:mm:ss");

    static {
        // The caption is labelled UTC, so the time is formatted in UTC.
        longTimeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    /**
     * Longitude decreases to the right. With width 360, centerDegW is 170.5, so lambda 0 sits at x
     * 170.5 and lambda 330.5 at x 200; values at or past centerDegW wrap through 360.
     */
    private static double pixelX(double lambda) {
        double x = lambda < centerDegW ? (centerDegW - lambda) : ((360d - lambda) + centerDegW);
        return x / pixelDegW;
    }

    /**
     * Latitude is 90 at the top row and -90 at the bottom row.
     */
    private static double pixelY(double phi) {
        return (centerDegH - phi) / pixelDegH;
    }

    /**
     * Inverse of pixelX: for width 360, x 0 gives 170.5 and x 200 gives 330.5.
     */
    private static double pixelLambda(double x) {
        x = x * pixelDegW;
        return x < centerDegW ? (centerDegW - x) : ((360d - x) + centerDegW);
    }

    private static double pixelPhi(double y) {
        return (centerDegH - y * pixelDegH);
    }

    public static void drawDayNightMap(Canvas canvas, Calendar ut, int width, int height, boolean isDarkTheme, Bitmap sunBitmap, Bitmap moonBitmap) {
        pixelDegW = 360d / width;
        pixelDegH = 180d / height;
        double centerLongShift = 9.5d;
        centerDegW = width / 2d * pixelDegW - centerLongShift;
        centerDegH = height / 2d * pixelDegH;

        int x, y, arrowRadius = 13;
        double phi, lambda, centralAngle;

        EquatorialCoordinate sunPos = Sun.getApparentSunPos(ut);
        // The hour angle at longitude 0 is multiplied by 15, which puts the body on the same
        // degree scale as pixelLambda.
        double sunGHA = 15d * Coordinate.convertRightAscensionToHourAngle(sunPos.rightAscension, ut, 0d);

        EquatorialCoordinate moonPos = Moon.getApparentMoonPos(ut);
        double moonGHA = 15d * Coordinate.convertRightAscensionToHourAngle(moonPos.rightAscension, ut, 0d);

        // The scan starts at the pole tilted toward the Sun: top row downward when the declination
        // is zero or north, bottom row upward otherwise.
        boolean northernHemi = sunPos.declination >= 0d;
        int yStep = northernHemi ? 1 : -1;
        int yInc = northernHemi ? -1 : 1;

        Paint mapBluePaint = new Paint();
        mapBluePaint.setColor(Color.argb(127, 0, 0, 0));
        mapBluePaint.setStyle(Paint.Style.FILL);
        Paint mapBlueCivilPaint = new Paint();
        mapBlueCivilPaint.setColor(Color.argb(160, 0, 0, 0));
        mapBlueCivilPaint.setStyle(Paint.Style.FILL);
        Paint mapBlueNautPaint = new Paint();
        mapBlueNautPaint.setColor(Color.argb(127, 0, 0, 0));
        mapBlueNautPaint.setStyle(Paint.Style.FILL);
        Paint mapBlueAstroPaint = new Paint();
        mapBlueAstroPaint.setColor(Color.argb(80, 0, 0, 0));
        mapBlueAstroPaint.setStyle(Paint.Style.FILL);

        // Scan each column from the sunlit pole side until the first night pixel, then shade the rest
        for (x = 0; x < width; x++) {
            if (northernHemi) {
                for (y = 0; y < height; y += yStep) {
                    lambda = pixelLambda(x);
                    // The tested latitude is moved 0.5 degrees in the direction of the scan.
                    phi = pixelPhi(y) + 0.5d * yInc;

                    // Spherical law of cosines gives the cosine of the angle between the pixel and
                    // the subsolar point; beyond 90 degrees the Sun is below the horizon.
                    centralAngle = MathExt.sin(phi) * MathExt.sin(sunPos.declination) + MathExt.cos(phi) * MathExt.cos(sunPos.declination) * MathExt.cos(sunGHA - lambda);
                    double angle = MathExt.acos(centralAngle);

                    if (angle > 90d) {
                        int rectTop = northernHemi ? y : 0;
                        // From the first night pixel, the rest of the column down to the bottom
                        // edge is filled, and the scan of that column stops.
                        canvas.drawRect(x, rectTop, x + 1, rectTop + (northernHemi ? height - rectTop : y + 1), mapBluePaint);
                        break;
                    }
                }
            } else {
                for (y = height - 1; y >= 0; y += yStep) {
                    lambda = pixelLambda(x);
                    phi = pixelPhi(y) + 0.5d * yInc;

                    centralAngle = MathExt.sin(phi) * MathExt.sin(sunPos.declination) + MathExt.cos(phi) * MathExt.cos(sunPos.declination) * MathExt.cos(sunGHA - lambda);
                    double angle = MathExt.acos(centralAngle);

                    if (angle > 90d) {
                        int rectTop = northernHemi ? y : 0;
                        // In the southern case rectTop is 0 and the height is y + 1, so rows 0
                        // through y are filled.
                        canvas.drawRect(x, rectTop, x + 1, rectTop + (northernHemi ? height - rectTop : y + 1), mapBluePaint);
                        break;
                    }
                }
            }
        }

        Paint objPaint = new Paint();

        // Each icon is 26 pixels square, centred on the body's pixel.
        canvas.drawBitmap(sunBitmap, null, new Rect((int) pixelX(sunGHA) - arrowRadius, (int) pixelY(sunPos.declination) - arrowRadius, (int) pixelX(sunGHA) + arrowRadius, (int) pixelY(sunPos.declination) + arrowRadius), objPaint);
        canvas.drawBitmap(moonBitmap, null, new Rect((int) pixelX(moonGHA) - arrowRadius, (int) pixelY(moonPos.declination) - arrowRadius, (int) pixelX(moonGHA) + arrowRadius, (int) pixelY(moonPos.declination) + arrowRadius), objPaint);

        // The caption colour follows the theme, and the text is drawn with its baseline at (20,
        // 40).
        if (isDarkTheme) {
            objPaint.setColor(Color.RED);
        } else {
            objPaint.setColor(Color.BLUE);
        }
        objPaint.setTextSize(30f);
        canvas.drawText(longTimeFormat.format(ut.getTime()) + " (UTC)", 20, 40, objPaint);
    }
}
