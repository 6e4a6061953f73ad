/*
 * Stand-in for SmartCropper (me.pqpo.smartcropperlib, JitPack only, native OpenCV/JNI). The native
 * detector cannot load here: init only keeps the context, and scan finds no document (it answers
 * the image's own four corners, which the app treats as "nothing found"). crop does real work with
 * the platform graphics: it maps the four points onto an upright rectangle (perspective
 * correction). The app's own classes in this package (ImageFilter, view, utils) stay in
 * src/main/java.
 */
package me.pqpo.smartcropperlib;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;

public class SmartCropper {

    private static Context appContext;

    private SmartCropper() {
    }

    /** loaderCallback: the app's OpenCV loader callback (not called: no native code is loaded). */
    public static void init(Context context, Object loaderCallback) {
        appContext = context == null ? null : context.getApplicationContext();
    }

    /**
     * The corners of the document found in {@code src}, clockwise from top-left; without a detector,
     * the corners of the whole image. {@code options}: the detection option the app passes (null).
     */
    public static Point[] scan(Bitmap src, Object options) {
        int w = src.getWidth();
        int h = src.getHeight();
        return new Point[]{new Point(0, 0), new Point(w, 0), new Point(w, h), new Point(0, h)};
    }

    /** The quadrilateral {@code points} (top-left, top-right, bottom-right, bottom-left) of {@code src}, straightened. */
    public static Bitmap crop(Bitmap src, Point[] points) {
        if (src == null || points == null || points.length != 4) {
            throw new IllegalArgumentException("crop needs a bitmap and 4 points");
        }
        Point tl = points[0];
        Point tr = points[1];
        Point br = points[2];
        Point bl = points[3];
        int width = (int) Math.round(Math.max(distance(tl, tr), distance(bl, br)));
        int height = (int) Math.round(Math.max(distance(tl, bl), distance(tr, br)));
        if (width <= 0 || height <= 0) {
            throw new IllegalArgumentException("the 4 points enclose no area");
        }
        float[] from = {tl.x, tl.y, tr.x, tr.y, br.x, br.y, bl.x, bl.y};
        float[] to = {0, 0, width, 0, width, height, 0, height};
        Matrix matrix = new Matrix();
        if (!matrix.setPolyToPoly(from, 0, to, 0, 4)) {
            // Without a perspective mapping, the points' bounding box is cut out and scaled.
            int left = Math.max(0, Math.min(Math.min(tl.x, bl.x), Math.min(tr.x, br.x)));
            int top = Math.max(0, Math.min(Math.min(tl.y, tr.y), Math.min(bl.y, br.y)));
            int right = Math.min(src.getWidth(), Math.max(Math.max(tl.x, bl.x), Math.max(tr.x, br.x)));
            int bottom = Math.min(src.getHeight(), Math.max(Math.max(tl.y, tr.y), Math.max(bl.y, br.y)));
            if (right <= left || bottom <= top) {
                throw new IllegalArgumentException("the 4 points lie outside the bitmap");
            }
            Bitmap box = Bitmap.createBitmap(src, left, top, right - left, bottom - top);
            return Bitmap.createScaledBitmap(box, width, height, true);
        }
        Bitmap out = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        new Canvas(out).drawBitmap(src, matrix, paint);
        return out;
    }

    private static double distance(Point a, Point b) {
        return Math.hypot(a.x - b.x, a.y - b.y);
    }
}
