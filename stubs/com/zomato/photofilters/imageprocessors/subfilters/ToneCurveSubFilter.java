// Stand-in for the photo filters library's ToneCurveSubFilter (com.zomato.photofilters, not served by any
// Maven registry): maps the levels of the image through curves given by knots, in this argument order: one
// curve for all three channels, then one each for red, green and blue (applied after the first). A null
// curve leaves its channels as they are. Between knots the curve is a natural cubic spline (a straight line
// for two knots); before the first knot and after the last it holds that knot's level.
package com.zomato.photofilters.imageprocessors.subfilters;

import com.zomato.photofilters.geometry.Point;
import com.zomato.photofilters.imageprocessors.SubFilter;

import java.util.Arrays;

public class ToneCurveSubFilter implements SubFilter {

    private final int[] mRgb;
    private final int[] mRed;
    private final int[] mGreen;
    private final int[] mBlue;

    public ToneCurveSubFilter(Point[] rgbKnots, Point[] redKnots, Point[] greenKnots, Point[] blueKnots) {
        mRgb = curve(rgbKnots);
        mRed = curve(redKnots);
        mGreen = curve(greenKnots);
        mBlue = curve(blueKnots);
    }

    @Override
    public void process(int[] pixels) {
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            int r = mRed[mRgb[(p >> 16) & 0xFF]];
            int g = mGreen[mRgb[(p >> 8) & 0xFF]];
            int b = mBlue[mRgb[p & 0xFF]];
            pixels[i] = (p & 0xFF000000) | (r << 16) | (g << 8) | b;
        }
    }

    /** A 256-entry lookup table for the curve through the knots. */
    private static int[] curve(Point[] knots) {
        int[] table = new int[256];
        if (knots == null || knots.length == 0) {
            for (int i = 0; i < 256; i++) {
                table[i] = i;
            }
            return table;
        }
        Point[] k = knots.clone();
        Arrays.sort(k, (a, b) -> Float.compare(a.x, b.x));
        int n = k.length;
        // The curve between knots here comes from a natural cubic spline, unlike the library,
        // which builds its tone curves from Bézier splines, so in-between levels can differ.
        double[] second = secondDerivatives(k);
        for (int i = 0; i < 256; i++) {
            double y;
            if (i <= k[0].x) {
                y = k[0].y;
            } else if (i >= k[n - 1].x) {
                y = k[n - 1].y;
            } else {
                int j = 0;
                while (i > k[j + 1].x) {
                    j++;
                }
                double h = k[j + 1].x - k[j].x;
                double a = (k[j + 1].x - i) / h;
                double b = (i - k[j].x) / h;
                y = a * k[j].y + b * k[j + 1].y
                        + ((a * a * a - a) * second[j] + (b * b * b - b) * second[j + 1]) * h * h / 6;
            }
            table[i] = (int) Math.max(0, Math.min(255, Math.round(y)));
        }
        return table;
    }

    /** Second derivatives of the natural cubic spline through the knots (zero at both ends). */
    private static double[] secondDerivatives(Point[] k) {
        int n = k.length;
        double[] y2 = new double[n];
        double[] u = new double[n];
        for (int i = 1; i < n - 1; i++) {
            double sig = (k[i].x - k[i - 1].x) / (k[i + 1].x - k[i - 1].x);
            double p = sig * y2[i - 1] + 2;
            y2[i] = (sig - 1) / p;
            double d = (k[i + 1].y - k[i].y) / (k[i + 1].x - k[i].x) - (k[i].y - k[i - 1].y) / (k[i].x - k[i - 1].x);
            u[i] = (6 * d / (k[i + 1].x - k[i - 1].x) - sig * u[i - 1]) / p;
        }
        for (int i = n - 2; i >= 0; i--) {
            y2[i] = y2[i] * y2[i + 1] + u[i];
        }
        return y2;
    }
}
