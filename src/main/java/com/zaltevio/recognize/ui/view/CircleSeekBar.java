/*
 * Draws a light-grey ring as the track and a blue round-capped arc over it. Both setters clamp,
 * then redraw through invalidate. onDraw rebuilds the oval from the current size and padding on
 * every pass.
 */
package com.zaltevio.recognize.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Ring that shows progress out of maxProgress as an arc drawn clockwise from the top.
 */
public class CircleSeekBar extends View {

    private int maxProgress = 100;
    private int progress;
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public CircleSeekBar(Context context) {
        this(context, null);
    }

    public CircleSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Three density-independent pixels shared by both paints, e.g. 9 px at density 3.
        float stroke = 3 * context.getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(stroke);
        trackPaint.setColor(Color.LTGRAY);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(stroke);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(Color.BLUE);
    }

    public int getMaxProgress() {
        return maxProgress;
    }

    /** A maximum below 1 is taken as 1. */
    public void setMaxProgress(int max) {
        // Calling setProgress again clamps the old progress to the new maximum, e.g. 80 becomes 50
        // when the maximum drops to 50. Keeping the maximum at least 1 keeps the division in
        // onDraw off zero.
        maxProgress = Math.max(1, max);
        setProgress(progress);
    }

    public int getProgress() {
        return progress;
    }

    /** The value is kept within 0..maxProgress. */
    public void setProgress(int value) {
        progress = Math.max(0, Math.min(value, maxProgress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Insets by half the stroke, since a stroke is centred on the oval's edge. Without it the
        // ring would be clipped at the padding.
        float half = progressPaint.getStrokeWidth() / 2;
        oval.set(getPaddingLeft() + half, getPaddingTop() + half,
                getWidth() - getPaddingRight() - half, getHeight() - getPaddingBottom() - half);
        canvas.drawArc(oval, 0, 360, false, trackPaint);
        // Angle 0 points right and angles grow clockwise, so -90 starts at the top. The float
        // product keeps fractions, e.g. 1 of 3 sweeps 120 degrees.
        canvas.drawArc(oval, -90, 360f * progress / maxProgress, false, progressPaint);
    }
}
