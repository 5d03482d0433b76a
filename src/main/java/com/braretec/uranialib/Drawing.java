package com.braretec.uranialib;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

/**
 * Generic drawing functions<br>
 * A collection of functions to help drawing objects
 *
 */
public class Drawing {

    /**
     * Draws a planet phase<br>
     * Draws a planet<br>
     * Phases range between  1 (Full) to 0 (New)
     *
     * @param canvas   Canvas to draw on
     * @param radius   Disc radius to draw
     * @param centerX  Disc center X position relative to the canvas
     * @param centerY  Disc center Y position relative to the canvas
     * @param phase    Phase of the object (1: Full, 0: New)
     * @param leftDark Which side will be dark (true or false)
     */
    public static void drawPhase(Canvas canvas, int radius, int centerX, int centerY, double phase, boolean leftDark) {

        // Only the dark part of the disc is painted, as translucent near-black, over whatever the
        // canvas already holds.
        Paint paint = new Paint();
        int k, c, startX, endX;
        paint.setARGB(170, 10, 10, 10);
        paint.setStrokeWidth(1f);
        // i is the row distance from centerY, and each pass paints the row above and the row below
        // the center.
        for (int i = 0; i < radius; i++) {

            // k is the half-width of the disc at row i. For example, radius 100 and i 60 give k
            // 80.
            k = (int) (Math.round(Math.sqrt(radius * radius - i * i)));
            // c is the dark length of the row: phase 1 gives 0 and phase 0 gives the whole 2k.
            // With phase 0.25 and k 80, c is 120, so with leftDark the shadow runs from centerX-80
            // to centerX+40.
            c = (int) (Math.round((1 - phase) * k * 2));
            if (leftDark) {
                startX = k * (-1) + centerX;
                endX = startX + c;
            } else {
                endX = k + centerX;
                startX = endX - c;
            }

            // The alpha is set again because the fade loop of the previous row left a lower alpha
            // on the paint.
            paint.setARGB(170, 10, 10, 10);
            // Without this check row 0 would be painted twice, and the translucent paint would
            // make it darker than the other rows.
            if (i > 0) {
                canvas.drawLine(startX, centerY - i, endX + 1, centerY - i, paint);
            }
            canvas.drawLine(startX, centerY + i, endX + 1, centerY + i, paint);

            // Fade the terminator edge with decreasing alpha
            int alpha = 160;
            int j;
            // There is one fade pixel per 10 pixels of half-width, so rows with k below 10 get
            // none. For k 80, 8 pixels fade from alpha 150 down to 80.
            int d = k / 10;
            boolean interrupted = false;
            for (j = 1; j < d + 1; j++) {
                // Once the fade has reached the disc edge, the remaining steps do nothing.
                if (interrupted) continue;
                paint.setARGB(alpha - j * 10, 10, 10, 10);
                if (leftDark) {
                    // This stops the fade before it steps past the right edge of the disc on this
                    // row.
                    if ((endX - centerX) + j >= k) {
                        interrupted = true;
                        continue;
                    }
                    if (i > 0) canvas.drawPoint(endX + j, centerY - i, paint);
                    canvas.drawPoint(endX + j, centerY + i, paint);
                } else {
                    // This is the same stop for the left edge of the disc.
                    if ((startX - centerX) - j <= -k) {
                        interrupted = true;
                        continue;
                    }
                    if (i > 0) canvas.drawPoint(startX - j, centerY - i, paint);
                    canvas.drawPoint(startX - j, centerY + i, paint);
                }
            }
        }
    }

    /**
     * Rectangle ellipse<br>
     * Draws an ellipse fitting a width by height box
     *
     * @param canvas      Canvas to draw on
     * @param centerX     Ellipse center X position
     * @param centerY     Ellipse center Y position
     * @param width       Ellipse width
     * @param height      Ellipse height
     * @param color       Ellipse color
     * @param lineWidth   Line width in pixels
     */
    public static void rectEllipse(Canvas canvas, double centerX, double centerY, double width, double height, int color, double lineWidth) {
        Paint paint = new Paint();
        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth((float) lineWidth);
        paint.setAntiAlias(true);

        Path path = new Path();
        // The ellipse is two cubic halves, right then left, each running from the top midpoint of
        // the box to the bottom midpoint with control points level with the top and bottom edges,
        // 4/3 of the half-width out, so that each half reaches the side of the box.
        path.moveTo((float) centerX, (float) (centerY - height / 2));
        path.cubicTo((float) (width * 2 / 3 + centerX), (float) (centerY - height / 2), (float) (width * 2 / 3 + centerX), (float) (height / 2 + centerY),
                (float) (centerX), (float) (height / 2 + centerY));
        path.cubicTo((float) (centerX - width * 2 / 3), (float) (height / 2 + centerY), (float) (centerX - width * 2 / 3), (float) (centerY - height / 2),
                (float) (centerX), (float) (centerY - height / 2));
        canvas.drawPath(path, paint);

    }

    /**
     * Elliptical orbit drawing<br>
     * Draws an elliptical orbit given its semi major axis, eccentricity and argument of periapsis
     *
     * @param canvas      Canvas to draw on
     * @param focusX      Ellipse focus X position
     * @param focusY      Ellipse focus Y position
     * @param SMA         Semi major axis in given units
     * @param eccentricity    Ellipse eccentricity
     * @param argPeriapsis    Argument of the periapsis
     * @param color       Ellipse color
     */
    public static void ellipse(Canvas canvas, double focusX, double focusY, double SMA, double eccentricity, double argPeriapsis, int color) {

        double a, b;
        int i;
        a = SMA;
        // b is the semi-minor axis; eccentricity must be below 1 or the square root gives NaN.
        b = a * Math.sqrt(1 - eccentricity * eccentricity);

        // Smallest rectangle enclosing ellipse
        double ix1 = focusX - Math.floor((1 - eccentricity) * SMA);
        double iy1 = focusY - Math.floor(b);
        double ix2 = Math.floor(a * eccentricity) + focusX + Math.floor(a);
        double iy2 = focusY + Math.floor(b);
        // The periapsis lies (1-e)a to the left of the focus and the center lies ae to its right.
        // All box edges are floored to whole pixels.
        double centerX = focusX + Math.floor(a * eccentricity);
        double centerY = focusY;

        // Control points of four cubic Bezier segments approximating the ellipse
        double EToBConst = 0.276142374915400;

        // The constant is half of 4(√2−1)/3 ≈ 0.5523. Because it is applied to the full box width
        // and height, each offset equals 0.5523 times the semi-axis.
        double offsetX = Math.floor((ix2 - ix1) * EToBConst);
        double offsetY = Math.floor((iy2 - iy1) * EToBConst);

        // The four segments start at the left vertex and pass through the top, right and bottom;
        // index 12 repeats index 0 to close the path.
        Point[] ctlPt = new Point[13];
        ctlPt[0] = new Point(ix1, centerY);
        ctlPt[1] = new Point(ix1, centerY - offsetY);
        ctlPt[2] = new Point(centerX - offsetX, iy1);
        ctlPt[3] = new Point(centerX, iy1);
        ctlPt[4] = new Point(centerX + offsetX, iy1);
        ctlPt[5] = new Point(ix2, centerY - offsetY);
        ctlPt[6] = new Point(ix2, centerY);
        ctlPt[7] = new Point(ix2, centerY + offsetY);
        ctlPt[8] = new Point(centerX + offsetX, iy2);
        ctlPt[9] = new Point(centerX, iy2);
        ctlPt[10] = new Point(centerX - offsetX, iy2);
        ctlPt[11] = new Point(ix1, centerY + offsetY);
        ctlPt[12] = new Point(ix1, centerY);


        double sine;
        double cosine;
        double cc, ss;

        sine = MathExt.sin(argPeriapsis);
        cosine = MathExt.cos(argPeriapsis);

        // Conversion terms for a rotation around the focus
        cc = focusX - focusX * cosine - focusY * sine;
        // cc and ss keep the focus fixed under the rotation: putting the focus into the loop below
        // returns it unchanged.
        ss = focusX * sine + focusY - focusY * cosine;
        Point constTerms = new Point(cc, ss);

        Point convPt = new Point(0, 0);
        // Each point is rotated on its own, so the loop direction has no effect on the result.
        for (i = 12; i >= 0; i--) {
            convPt.x = 1 * (ctlPt[i].x * cosine + ctlPt[i].y * sine);
            convPt.y = -1 * ctlPt[i].x * sine + ctlPt[i].y * cosine;
            convPt.x += constTerms.x;
            convPt.y += constTerms.y;
            // Results are floored back to whole pixels, as the box edges were.
            ctlPt[i].x = Math.floor(convPt.x);
            ctlPt[i].y = Math.floor(convPt.y);
        }

        Paint paint = new Paint();
        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(2f);
        paint.setAntiAlias(true);


        Path path = new Path();
        path.moveTo((float) ctlPt[0].x, (float) ctlPt[0].y);

        path.cubicTo((float) ctlPt[1].x, (float) ctlPt[1].y, (float) ctlPt[2].x, (float) ctlPt[2].y,
                (float) ctlPt[3].x, (float) ctlPt[3].y);
        path.cubicTo((float) ctlPt[4].x, (float) ctlPt[4].y, (float) ctlPt[5].x, (float) ctlPt[5].y,
                (float) ctlPt[6].x, (float) ctlPt[6].y);
        path.cubicTo((float) ctlPt[7].x, (float) ctlPt[7].y, (float) ctlPt[8].x, (float) ctlPt[8].y,
                (float) ctlPt[9].x, (float) ctlPt[9].y);
        path.cubicTo((float) ctlPt[10].x, (float) ctlPt[10].y, (float) ctlPt[11].x, (float) ctlPt[11].y,
                (float) ctlPt[12].x, (float) ctlPt[12].y);

        canvas.drawPath(path, paint);

    }
}
