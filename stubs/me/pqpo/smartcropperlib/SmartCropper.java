/*
 * Stand-in for SmartCropper (me.pqpo.smartcropperlib, JitPack only, native OpenCV/JNI). The native
 * detector cannot load here: init only keeps the context, and scan finds no document (it answers
 * the image's own four corners, which the app treats as "nothing found"). crop does real work with
 * the platform graphics: it maps the four points onto an upright rectangle (perspective
 * correction). The image filters that the native library computed (createImageFilter,
 * processImageFilter, releaseImageFilter) are done on the pixels in Java. The app's own classes in this package (ImageFilter, view, utils) stay in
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

    private static final java.util.Map<Long, Bitmap> FILTERS = new java.util.HashMap<>();
    private static long nextFilter = 1;

    /** A handle to a filter over {@code src} (ImageFilter's types 1-6). */
    public static synchronized long createImageFilter(Bitmap src) {
        FILTERS.put(nextFilter, src);
        return nextFilter++;
    }

    public static synchronized void releaseImageFilter(long ptr) {
        FILTERS.remove(ptr);
    }

    /**
     * Writes the filtered source into {@code out}: 1 enhance (contrast stretch by args[2], lift by
     * args[0]), 2 brightness (+args[0]), 3 gray, 4 and 6 black and white (gray against a threshold
     * of 128 + args[1]), 5 sharpen (3x3 kernel of strength args[0]).
     */
    public static void processImageFilter(long ptr, int type, Bitmap out, double[] args) {
        Bitmap src;
        synchronized (SmartCropper.class) {
            src = FILTERS.get(ptr);
        }
        if (src == null) {
            throw new IllegalStateException("no image filter " + ptr);
        }
        int w = src.getWidth(), h = src.getHeight();
        int[] px = new int[w * h];
        src.getPixels(px, 0, w, 0, 0, w, h);
        int[] res = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int c = px[y * w + x];
                int a = c >>> 24, r = (c >> 16) & 255, g = (c >> 8) & 255, b = c & 255;
                int gray = (r * 299 + g * 587 + b * 114) / 1000;
                switch (type) {
                    case 1:
                        r = (int) ((r - 128) * (1 + args[2]) + 128 + args[0] / 4);
                        g = (int) ((g - 128) * (1 + args[2]) + 128 + args[0] / 4);
                        b = (int) ((b - 128) * (1 + args[2]) + 128 + args[0] / 4);
                        break;
                    case 2:
                        r += (int) args[0];
                        g += (int) args[0];
                        b += (int) args[0];
                        break;
                    case 3:
                        r = g = b = gray;
                        break;
                    case 4:
                    case 6:
                        r = g = b = gray >= 128 + (args.length > 1 ? args[1] : 0) ? 255 : 0;
                        break;
                    case 5:
                        if (x > 0 && y > 0 && x < w - 1 && y < h - 1) {
                            double k = args.length > 0 ? args[0] : 0.6;
                            int[] sum = new int[3];
                            int[] n = {px[(y - 1) * w + x], px[(y + 1) * w + x], px[y * w + x - 1], px[y * w + x + 1]};
                            for (int q : n) {
                                sum[0] += (q >> 16) & 255;
                                sum[1] += (q >> 8) & 255;
                                sum[2] += q & 255;
                            }
                            r = (int) (r + k * (4 * r - sum[0]));
                            g = (int) (g + k * (4 * g - sum[1]));
                            b = (int) (b + k * (4 * b - sum[2]));
                        }
                        break;
                    default:
                        break;
                }
                res[y * w + x] = (a << 24) | (clamp(r) << 16) | (clamp(g) << 8) | clamp(b);
            }
        }
        out.setPixels(res, 0, w, 0, 0, w, h);
    }

    private static int clamp(int v) {
        return v < 0 ? 0 : Math.min(255, v);
    }
}
