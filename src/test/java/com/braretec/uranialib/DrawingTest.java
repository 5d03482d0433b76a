/*
 * Draws into small white bitmaps with native rendering and samples single pixels to check the
 * library's drawing routines: the lit and dark parts of a phase disc, outlined ellipses and
 * orbits, and the day and night shading of a world map with Sun and Moon icons. Colours are
 * compared exactly where a fill is flat and by thresholds where edges may be blended.
 */
package com.braretec.uranialib;

import static com.braretec.uranialib.Dates.ut;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrawingTest {
    /**
     * A white background makes any drawn pixel stand out; ARGB_8888 keeps exact colour values for
     * getPixel comparisons.
     */
    private static Bitmap white(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        return bitmap;
    }

    /**
     * Dark means every channel below half, whatever exact shade the unlit part uses.
     */
    private static boolean isDark(int pixel) {
        return Color.red(pixel) < 128 && Color.green(pixel) < 128 && Color.blue(pixel) < 128;
    }

    @Test
    public void phaseDiscDarkensOneSide() {
        Bitmap bitmap = white(120, 120);
        Drawing.drawPhase(new Canvas(bitmap), 50, 60, 60, 0.5, true);
        // At 0.5 the point 30 px left of centre is dark while the point 30 px right is untouched,
        // so only one half is shaded.
        assertTrue(isDark(bitmap.getPixel(30, 60)));
        assertEquals(Color.WHITE, bitmap.getPixel(90, 60));
        Bitmap full = white(120, 120);
        Drawing.drawPhase(new Canvas(full), 50, 60, 60, 1.0, true);
        // At 1.0 the same left point stays white, so no shading reaches it.
        assertEquals(Color.WHITE, full.getPixel(30, 60));
    }

    @Test
    public void ellipsesAndOrbits() {
        Bitmap bitmap = white(120, 120);
        Canvas canvas = new Canvas(bitmap);
        Drawing.rectEllipse(canvas, 60, 60, 80, 40, Color.RED, 3);
        // x = 99 lies 39 px right of the centre on the 3 px stroke, while 30 px right and the
        // centre itself stay white, so only an outline is drawn.
        assertEquals(Color.RED, bitmap.getPixel(99, 60));
        assertEquals(Color.WHITE, bitmap.getPixel(90, 60));
        assertEquals(Color.WHITE, bitmap.getPixel(60, 60));

        Bitmap orbit = white(120, 120);
        Drawing.ellipse(new Canvas(orbit), 60, 60, 40, 0, 0, Color.BLUE);
        // Both points 40 px from the centre, to the right and above it, carry the blue line, so
        // these arguments give an unfilled circle of radius 40.
        assertTrue(Color.blue(orbit.getPixel(100, 60)) > 200 && Color.red(orbit.getPixel(100, 60)) < 128);
        assertTrue(Color.blue(orbit.getPixel(60, 20)) > 200 && Color.red(orbit.getPixel(60, 20)) < 128);
        assertEquals(Color.WHITE, orbit.getPixel(60, 60));
    }

    @Test
    public void daylightMapShadesTheNightSide() {
        // The caption says UTC whatever the device's zone.
        TimeZone deviceZone = TimeZone.getDefault();
        // Switching the default zone to one far from UTC makes the check fail if the formatter
        // used the device zone; the finally block restores it so later tests are unaffected.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Tokyo"));
        try {
            assertTrue(DaylightMap.longTimeFormat.format(ut(2025, 6, 21, 12, 0).getTime()).endsWith(" 12:00:00"));
        } finally {
            TimeZone.setDefault(deviceZone);
        }
        Bitmap map = white(360, 180);
        Bitmap sun = Bitmap.createBitmap(26, 26, Bitmap.Config.ARGB_8888);
        sun.eraseColor(Color.YELLOW);
        Bitmap moon = Bitmap.createBitmap(26, 26, Bitmap.Config.ARGB_8888);
        moon.eraseColor(Color.GRAY);
        // June solstice at noon UT: the Sun stands over longitude 0, latitude +23.4.
        DaylightMap.drawDayNightMap(new Canvas(map), ut(2025, 6, 21, 12, 0), 360, 180, false, sun, moon);
        // On this 360 by 180 map row 90 is the middle; column 170, near where the Sun stands,
        // stays white while column 350 is darkened.
        assertEquals(Color.WHITE, map.getPixel(170, 90));
        assertTrue(Color.red(map.getPixel(350, 90)) < 200);
        // Row 67 lies 23 rows above the middle, near the Sun's latitude at one row per degree, so
        // the yellow sun icon covers it.
        assertEquals(Color.YELLOW, map.getPixel(170, 67));
    }
}
