package com.zaltevio.recognize.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Not in the snapshot; written from its animator listeners (app/doodle/ZoomAnimator*Listener): a list drawn at the
 * scale and offset they set on each frame, marked animating while their animation runs.
 */
public class ZoomRecyclerView extends RecyclerView {
    public boolean isAnimating;
    public float scale = 1.0f;
    public float tranX;
    public float tranY;

    public ZoomRecyclerView(Context context) {
        super(context);
    }

    public ZoomRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        canvas.save();
        canvas.translate(tranX, tranY);
        canvas.scale(scale, scale);
        super.dispatchDraw(canvas);
        canvas.restore();
    }
}
