/*
 * Draws a set of path-data strings, each in its own color, and rescales them to whatever bounds it
 * is given. Parsed paths are kept as originals, and setBounds scales copies of them by the ratio
 * of the new size to the original size. updatePathBounds then measures the scaled copies to set
 * the translation and the drawable's own size. draw shifts the paths so their top-left corner sits
 * at the bounds origin, painting directly when the paint is opaque and through a cached bitmap
 * otherwise.
 */
package app.vector;

import androidx.core.graphics.PathParser;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Region;

import java.util.ArrayList;
import java.util.List;

import loading.drawable.BasePaintDrawable;

public class ScalablePathDrawable extends BasePaintDrawable {

    /**
     * This scratch region is reused by every instance to measure path bounds. It is clipped by
     * MAX_REGION so that no part of a path is cut off.
     */
    public static final Region EMPTY_REGION = new Region();
    public static final Region MAX_REGION = new Region(Integer.MIN_VALUE, Integer.MIN_VALUE,
            Integer.MAX_VALUE, Integer.MAX_VALUE);

    public List<Path> paths;
    public List<String> pathStrings;
    public List<Integer> colors;
    public List<Path> originalPaths;

    public Bitmap cachedBitmap;

    public int width = 1, height = 1;
    public int translateX = 0;
    public int translateY = 0;
    public int originalWidth;
    public int originalHeight;
    public boolean cacheDirty;

    /**
     * Sets the size and origin by hand and calls the base setBounds, so the paths are not rescaled
     * here.
     */
    public void setViewport(int left, int top, int width, int height) {
        this.translateX = left;
        this.translateY = top;
        this.width = this.originalWidth = width;
        this.height = this.originalHeight = height;

        Rect oldBounds = getBounds();
        super.setBounds(oldBounds.left, oldBounds.top, oldBounds.left + width,
                oldBounds.top + height);
    }

    /**
     * Unions the integer bounds of all paths. For example, paths covering (10,20)-(110,70) give
     * translateX 10, translateY 20, width 100 and height 50. The original size is captured only
     * while it is still 0, as it is after setPathData. With no paths or an empty result, the sizes
     * fall back to 1, the bounds are left unchanged and false is returned. Otherwise the bounds
     * keep their left and top and take the measured size.
     */
    public boolean updatePathBounds() {

        Integer minTop = null;
        Integer minLeft = null;
        Integer maxRight = null;
        Integer maxBottom = null;

        if (paths != null) {
            for (Path path : paths) {
                EMPTY_REGION.setPath(path, MAX_REGION);
                Rect bounds = EMPTY_REGION.getBounds();
                minTop = Math.min(minTop == null ? bounds.top : minTop, bounds.top);
                minLeft = Math.min(minLeft == null ? bounds.left : minLeft, bounds.left);
                maxRight = Math.max(maxRight == null ? bounds.right : maxRight, bounds.right);
                maxBottom = Math.max(maxBottom == null ? bounds.bottom : maxBottom, bounds.bottom);
            }
        }

        translateX = minLeft == null ? 0 : minLeft;
        translateY = minTop == null ? 0 : minTop;
        width = maxRight == null ? 0 : maxRight - translateX;
        height = maxBottom == null ? 0 : maxBottom - translateY;

        if (originalWidth == 0) {
            originalWidth = width;
        }

        if (originalHeight == 0) {
            originalHeight = height;
        }

        Rect oldBounds = getBounds();
        if (width == 0 || height == 0) {
            if (originalWidth == 0) {
                originalWidth = 1;
            }
            if (originalHeight == 0) {
                originalHeight = 1;
            }
            height = 1;
            width = 1;
            return false;
        } else {
            super.setBounds(oldBounds.left, oldBounds.top, oldBounds.left + width,
                    oldBounds.top + height);
            return true;
        }
    }

    /**
     * The i-th color goes to the i-th path. Paths past the end of the list keep whatever color the
     * paint last had.
     */
    public void setColors(int... colors) {
        this.colors = new ArrayList<>();
        cacheDirty = true;
        for (int color : colors) {
            this.colors.add(color);
        }
    }

    public boolean setPathData(String... pathData) {
        // The original size is cleared so that updatePathBounds records the new paths' size as the
        // original.
        originalHeight = originalWidth = 0;
        cacheDirty = true;
        pathStrings = new ArrayList<>();
        // Both fields point to the same list until setBounds replaces paths with scaled copies.
        originalPaths = paths = new ArrayList<>();
        for (String path : pathData) {
            pathStrings.add(path);
            originalPaths.add(parsePath(path));
        }

        return updatePathBounds();
    }


    private static Path parsePath(String value) {
        PathParser.PathDataNode[] nodes = PathParser.createNodesFromPathData(value);
        // A null node array yields a null path entry. Parser exceptions are rethrown with the
        // offending string attached.
        if (nodes == null) {
            return null;
        }
        Path path = new Path();
        try {
            PathParser.PathDataNode.nodesToPath(nodes, path);
        } catch (RuntimeException e) {
            throw new RuntimeException("Error in parsing " + value, e);
        }
        return path;
    }

    public void scaleToWidth(int width) {
        Rect bounds = getBounds();
        // Every edge is scaled, so the position moves too. Bounds (10,0,110,50) with width 200
        // give factor 2 and new bounds (20,0,220,100).
        final float factor = width * 1.0f / bounds.width();
        setBounds((int) (bounds.left * factor), (int) (bounds.top * factor),
                (int) (bounds.right * factor), (int) (bounds.bottom * factor));
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        int width = bounds.width(), height = bounds.height();
        if (paint.getAlpha() == 255) {
            canvas.save();
            canvas.translate(bounds.left - translateX, bounds.top - translateY);
            if (paths != null) {
                for (int i = 0; i < paths.size(); i++) {
                    if (colors != null && i < colors.size()) {
                        paint.setColor(colors.get(i));
                    }
                    canvas.drawPath(paths.get(i), paint);
                }
                // setColor also sets alpha from each color, so full opacity is restored for the
                // next draw's branch test.
                paint.setAlpha(255);
            }
            canvas.restore();
        } else {
            // The bitmap is reallocated only when the bounds size changes. Otherwise the cached
            // rendering is reused until cacheDirty is set.
            if (this.cachedBitmap == null || width != this.cachedBitmap.getWidth() || height != this.cachedBitmap.getHeight()) {
                this.cachedBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                cacheDirty = true;
            }
            if (cacheDirty) {
                cachedBitmap.eraseColor(0x00000000);
                // Alpha is saved here because setColor overwrites it with each color's own alpha.
                int alpha = paint.getAlpha();
                Canvas bitmapCanvas = new Canvas(cachedBitmap);
                bitmapCanvas.translate(-translateX, -translateY);
                if (paths != null) {
                    for (int i = 0; i < paths.size(); i++) {
                        if (colors != null && i < colors.size()) {
                            paint.setColor(colors.get(i));
                        }
                        bitmapCanvas.drawPath(paths.get(i), paint);
                    }
                }
                paint.setAlpha(alpha);
                cacheDirty = false;
            }
            canvas.drawBitmap(cachedBitmap, bounds.left, bounds.top, paint);
        }
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        int newWidth = right - left;
        int newHeight = bottom - top;

        // Paths are rescaled only when there are paths and the size differs from the current width
        // and height, so repeating the same size does no path work.
        if (originalPaths != null && originalPaths.size() > 0 &&
                (newWidth != width || newHeight != height)) {

            int oldTranslateX = translateX;
            int oldTranslateY = translateY;

            // Scaling is about the origin, so the translation scales too. With original width 100
            // and new width 200 the factor is 2, which turns a path at x 10..110 into 20..220;
            // updatePathBounds then reads that as translateX 20 and width 200.
            float factorX = newWidth * 1f / originalWidth;
            float factorY = newHeight * 1f / originalHeight;

            List<Path> originalPaths = this.originalPaths;

            Matrix matrix = new Matrix();
            matrix.setScale(factorX, factorY);
            ArrayList<Path> newPaths = new ArrayList<>();
            for (Path path : originalPaths) {
                Path path1 = new Path();
                path.transform(matrix, path1);
                newPaths.add(path1);
            }
            paths = newPaths;
            super.setBounds(left, top, right, bottom);
            // If the scaled paths measure as empty, the requested size is used and the old
            // translation is scaled by hand.
            if (!updatePathBounds()) {
                width = newWidth;
                height = newHeight;
                translateX = (int) (oldTranslateX * 1f * newWidth / originalWidth);
                translateY = (int) (oldTranslateY * 1f * newHeight / originalHeight);
                super.setBounds(left, top, right, bottom);
            }
        } else {
            super.setBounds(left, top, right, bottom);
        }
    }

    @Override
    public void setBounds(Rect bounds) {
        setBounds(bounds.left, bounds.top, bounds.right, bounds.bottom);
    }
}
