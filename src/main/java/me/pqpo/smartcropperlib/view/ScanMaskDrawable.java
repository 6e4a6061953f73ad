/*
 * Draws a four-corner outline, with an optional translucent fill, over the bounds it is given, and
 * can slide the outline from its old corners to new ones. setCropPoints stores the target corners
 * and either swaps them in at once or starts a 150 ms animator that rewrites renderPoints on each
 * frame. draw rebuilds the path from renderPoints, scales it by mScale, and strokes it, filling it
 * first when showMask is on. A list of other than four corners, or with any null corner, draws
 * nothing.
 */
package me.pqpo.smartcropperlib.view;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.view.animation.LinearInterpolator;

import java.util.List;

import me.pqpo.smartcropperlib.utils.CropUtils;

import app.doodle.PaintFactory;

public class ScanMaskDrawable extends Drawable {
    /**
     * The path is reused across draws and reset each time, so draw allocates no new Path.
     */
    private final Path mPointLinePath = new Path();
    private final Context mContext;
    private final Paint mLinePaint;
    private final Paint mMaskPaint;
    /**
     * 扫描时点的集合
     */
    private List<Point> mCropPoints;
    /**
     * These are the corners currently drawn; they lag behind mCropPoints while an animation runs
     * and are also the start of the next animation.
     */
    private List<Point> renderPoints;
    private float mScale = 1;
    private boolean mShowMask;
    /**
     * Held so that a later setCropPoints call or onDestroy can cancel a running animation.
     */
    public ValueAnimator valueAnimator;

    public ScanMaskDrawable(Context context) {
        mContext = context;
        mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mLinePaint.setColor(0xFFFFFFFF);
        mLinePaint.setStrokeWidth(CropUtils.dp2px(2));

        // The fill paint's color and style are set after the copy, so only its other properties
        // come from the line paint; the 0x55 alpha byte keeps the fill translucent.
        mMaskPaint = PaintFactory.createStyledPaint(mLinePaint, Paint.Style.STROKE, 1);
        mMaskPaint.setColor(0x554CAF50);
        mMaskPaint.setStyle(Paint.Style.FILL);

    }

    /**
     * The intrinsic size follows the current bounds, so it is 0 until bounds are set.
     */
    @Override
    public int getIntrinsicHeight() {
        return getBounds().bottom - getBounds().top;
    }

    @Override
    public int getIntrinsicWidth() {
        return getBounds().right - getBounds().left;
    }


    private boolean checkPoints(List<Point> points) {
        return points != null && points.size() == 4 && points.get(0) != null
                && points.get(1) != null && points.get(2) != null
                && points.get(3) != null;
    }

    private Path resetPointPath() {
        if (!checkPoints(renderPoints)) {
            return null;
        }
        mPointLinePath.reset();
        Point leftTop = renderPoints.get(0);
        Point rightTop = renderPoints.get(1);
        Point rightBottom = renderPoints.get(2);
        Point leftBottom = renderPoints.get(3);

        // Corners are taken as left-top, right-top, right-bottom, left-bottom and then scaled:
        // with mScale 0.5, a corner at (400, 200) lands at (200, 100).
        mPointLinePath.moveTo(leftTop.x * mScale, leftTop.y * mScale);
        mPointLinePath.lineTo(rightTop.x * mScale, rightTop.y * mScale);
        mPointLinePath.lineTo(rightBottom.x * mScale, rightBottom.y * mScale);
        mPointLinePath.lineTo(leftBottom.x * mScale, leftBottom.y * mScale);
        mPointLinePath.close();
        ValueAnimator valueAnimator = ValueAnimator.ofObject(new ArgbEvaluator(), 1, 2);
        valueAnimator.start();
        return mPointLinePath;

    }

    public void onDestroy() {
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
    }

    /**
     * Alpha and the color filter reach only the outline paint; the fill keeps its own.
     */
    @Override
    public void setAlpha(int i) {
        mLinePaint.setAlpha(i);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mLinePaint.setColorFilter(colorFilter);
    }

    /**
     * 控制边框和遮罩变化
     */
    public void setCropPoints(List<Point> fourCornersPath, boolean animate, float dstScale) {
        mScale = dstScale;
        // Without animation, any running animator is cancelled so that a late frame cannot
        // overwrite the new corners.
        if (!animate) {
            if (valueAnimator != null) {
                valueAnimator.cancel();
            }
            renderPoints = fourCornersPath;
            mCropPoints = renderPoints;
            invalidateSelf();
            return;
        }
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
        // With no previous corners there is nothing to animate from, so the new ones are shown at
        // once.
        if (renderPoints == null) {
            renderPoints = fourCornersPath;
            invalidateSelf();
        } else {
            valueAnimator = ValueAnimator.ofObject(new PointsEvaluator(), renderPoints, fourCornersPath);
            valueAnimator.setInterpolator(new LinearInterpolator());
            valueAnimator.setDuration(150);
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // Each frame's interpolated list replaces renderPoints and schedules a redraw.
                    renderPoints = (List<Point>) animation.getAnimatedValue();
                    invalidateSelf();
                }
            });
            valueAnimator.start();
        }
        // mCropPoints holds the target right away, before the animation finishes.
        mCropPoints = fourCornersPath;
    }

    public void setLineColor(int color) {
        mLinePaint.setColor(color);
        invalidateSelf();
    }

    public void setLineWidth(int width) {
        // The width is given in dp: 2 dp at density 3.0 gives (int)(6.5) = 6 px.
        mLinePaint.setStrokeWidth(CropUtils.dp2px(width));
        invalidateSelf();
    }

    public void setMaskColor(int color) {
        mMaskPaint.setColor(color);
        invalidateSelf();
    }

    /**
     * 设置遮罩展示
     */
    public void showMask(boolean showMask) {
        mShowMask = showMask;
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void draw(Canvas canvas) {
        // Saving and then restoring to that count leaves the canvas state as the caller gave it.
        final int count = canvas.save();
        Path p = resetPointPath();
        if (p != null) {
            // The fill is drawn before the stroke, so the outline stays on top.
            if (mShowMask) {
                canvas.drawPath(p, mMaskPaint);
            }
            canvas.drawPath(p, mLinePaint);
        }
        canvas.restoreToCount(count);
    }

}
