/*
 * Stand-in for SmartCropper (me.pqpo.smartcropperlib, JitPack only, native OpenCV/JNI). The native
 * detector cannot load here: init only keeps the context, and scan finds no document (it answers
 * the image's own four corners, which the app treats as "nothing found"). crop does real work with
 * the platform graphics: it maps the four points onto an upright rectangle (perspective
 * correction). The image filters (createImageFilter / processImageFilter / releaseImageFilter, native
 * OpenCV in the library) are computed here on the pixels: enhance, brightness, gray, black-white
 * (adaptive threshold), sharpen (unsharp mask). The app's own classes in this package (ImageFilter, view, utils) stay in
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

    private static final java.util.Map<Long, Bitmap> filters = new java.util.HashMap<>();
    private static long nextFilter = 1;

    /** Keeps the source bitmap under a new handle. */
    public static synchronized long createImageFilter(Bitmap src) {
        long handle = nextFilter++;
        filters.put(handle, src);
        return handle;
    }

    public static synchronized void releaseImageFilter(long handle) {
        filters.remove(handle);
    }

    /**
     * Writes the filtered source into out (same size). Types as ImageFilter names them: 1 enhance
     * (params: contrast percent, brightness offset, -), 2 brightness (offset), 3 gray, 4/6 black-white
     * (block size, offset C, -), 5 sharpen (amount, radius percent).
     */
    public static void processImageFilter(long handle, int type, Bitmap out, double[] params) {
        Bitmap src;
        synchronized (SmartCropper.class) {
            src = filters.get(handle);
        }
        if (src == null) throw new IllegalStateException("no image filter " + handle);
        int w = src.getWidth(), h = src.getHeight();
        int[] px = new int[w * h];
        src.getPixels(px, 0, w, 0, 0, w, h);
        double p0 = params != null && params.length > 0 ? params[0] : 0;
        double p1 = params != null && params.length > 1 ? params[1] : 0;
        switch (type) {
            case 1: { // enhance: stretch contrast around the mean, then lift
                double gain = 1 + p0 / 100.0;
                for (int i = 0; i < px.length; i++) px[i] = map(px[i], gain, p1 + (1 - gain) * 128);
                break;
            }
            case 2:
                for (int i = 0; i < px.length; i++) px[i] = map(px[i], 1, p0);
                break;
            case 3:
                for (int i = 0; i < px.length; i++) { int g = luma(px[i]); px[i] = (px[i] & 0xff000000) | g << 16 | g << 8 | g; }
                break;
            case 4:
            case 6: { // adaptive threshold: a pixel darker than its neighbourhood mean minus C is ink
                int block = Math.max(3, (int) (p0 > 0 ? p0 : 40)) | 1;
                double c = p1 > 0 ? p1 : 10;
                int[] g = new int[px.length];
                for (int i = 0; i < px.length; i++) g[i] = luma(px[i]);
                long[] sum = integral(g, w, h);
                int r = block / 2;
                for (int y = 0; y < h; y++) for (int x = 0; x < w; x++) {
                    int x0 = Math.max(0, x - r), y0 = Math.max(0, y - r), x1 = Math.min(w - 1, x + r), y1 = Math.min(h - 1, y + r);
                    long s = box(sum, w, x0, y0, x1, y1);
                    double mean = (double) s / ((x1 - x0 + 1) * (y1 - y0 + 1));
                    int v = g[y * w + x] < mean - c ? 0 : 255;
                    px[y * w + x] = (px[y * w + x] & 0xff000000) | v << 16 | v << 8 | v;
                }
                break;
            }
            case 5: { // unsharp mask with a 3x3 box blur
                double amount = p0 > 0 ? p0 : 0.6;
                int[] copy = px.clone();
                for (int y = 1; y < h - 1; y++) for (int x = 1; x < w - 1; x++) {
                    int[] acc = new int[3];
                    for (int dy = -1; dy <= 1; dy++) for (int dx = -1; dx <= 1; dx++) {
                        int q = copy[(y + dy) * w + x + dx];
                        acc[0] += (q >> 16) & 0xff; acc[1] += (q >> 8) & 0xff; acc[2] += q & 0xff;
                    }
                    int q = copy[y * w + x];
                    int rr = clamp(((q >> 16) & 0xff) + amount * (((q >> 16) & 0xff) - acc[0] / 9.0));
                    int gg = clamp(((q >> 8) & 0xff) + amount * (((q >> 8) & 0xff) - acc[1] / 9.0));
                    int bb = clamp((q & 0xff) + amount * ((q & 0xff) - acc[2] / 9.0));
                    px[y * w + x] = (q & 0xff000000) | rr << 16 | gg << 8 | bb;
                }
                break;
            }
            default:
                break;
        }
        out.setPixels(px, 0, w, 0, 0, Math.min(w, out.getWidth()), Math.min(h, out.getHeight()));
    }

    private static int luma(int c) {
        return (int) (0.299 * ((c >> 16) & 0xff) + 0.587 * ((c >> 8) & 0xff) + 0.114 * (c & 0xff));
    }

    private static int clamp(double v) {
        return v < 0 ? 0 : v > 255 ? 255 : (int) v;
    }

    private static int map(int c, double gain, double offset) {
        return (c & 0xff000000) | clamp(((c >> 16) & 0xff) * gain + offset) << 16
                | clamp(((c >> 8) & 0xff) * gain + offset) << 8 | clamp((c & 0xff) * gain + offset);
    }

    private static long[] integral(int[] g, int w, int h) {
        long[] s = new long[(w + 1) * (h + 1)];
        for (int y = 0; y < h; y++) {
            long row = 0;
            for (int x = 0; x < w; x++) {
                row += g[y * w + x];
                s[(y + 1) * (w + 1) + x + 1] = s[y * (w + 1) + x + 1] + row;
            }
        }
        return s;
    }

    private static long box(long[] s, int w, int x0, int y0, int x1, int y1) {
        int W = w + 1;
        return s[(y1 + 1) * W + x1 + 1] - s[y0 * W + x1 + 1] - s[(y1 + 1) * W + x0] + s[y0 * W + x0];
    }
}
