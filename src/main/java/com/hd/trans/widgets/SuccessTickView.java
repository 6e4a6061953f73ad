package com.hd.trans.widgets;

import app.util4.Cancelable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * The tick of the success toast (toast_layout_success): a short and a long bar rotated 45 degrees
 * about the centre, drawn one after the other like ErrorTickView's cross.
 */
public class SuccessTickView extends View implements Cancelable {
    private Paint mPaint;
    private float mDensity = -1;
    private final float CONST_RECT_WEIGHT = dip2px(3);
    private final float CONST_LEFT_RECT_W = dip2px(9);
    private final float CONST_RIGHT_RECT_W = dip2px(18);
    private float mLeftRectWidth;
    private float mRightRectWidth;

    public float dip2px(float dipValue) {
        if (mDensity == -1) {
            mDensity = getResources().getDisplayMetrics().density;
        }
        return (dipValue * mDensity + 0.5f);
    }

    public SuccessTickView(Context context) {
        super(context);
        init();
    }

    public SuccessTickView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        mPaint = new Paint();
        mPaint.setColor(Color.parseColor("#FFFFFF"));
        mLeftRectWidth = CONST_LEFT_RECT_W;
        mRightRectWidth = CONST_RIGHT_RECT_W;
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        int w = getWidth();
        int h = getHeight();
        canvas.rotate(45, w / 2f, h / 2f);
        // The corner of the tick sits a little below and left of the centre.
        float cornerX = w / 2f;
        float cornerY = h / 2f + CONST_RIGHT_RECT_W / 2f - CONST_RECT_WEIGHT;
        // Short bar: horizontal, ending at the corner.
        canvas.drawRect(new RectF(cornerX - mLeftRectWidth, cornerY - CONST_RECT_WEIGHT, cornerX, cornerY), mPaint);
        // Long bar: vertical, rising from the corner.
        canvas.drawRect(new RectF(cornerX - CONST_RECT_WEIGHT, cornerY - mRightRectWidth, cornerX, cornerY), mPaint);
    }

    public void startTickAnim() {
        mLeftRectWidth = 0;
        mRightRectWidth = 0;
        invalidate();

        Animation animation = new Animation() {
            @Override
            public void applyTransformation(float interpolatedTime, Transformation t) {
                super.applyTransformation(interpolatedTime, t);
                // The short bar grows over the first half, the long one over the second.
                if (interpolatedTime <= 0.5f) {
                    mLeftRectWidth = CONST_LEFT_RECT_W * (interpolatedTime / 0.5f);
                    mRightRectWidth = 0;
                } else {
                    mLeftRectWidth = CONST_LEFT_RECT_W;
                    mRightRectWidth = CONST_RIGHT_RECT_W * ((interpolatedTime - 0.5f) / 0.5f);
                }
                invalidate();
            }
        };
        animation.setDuration(600);
        animation.setStartOffset(50);
        startAnimation(animation);
    }

    @Override
    public void cancel() {
        clearAnimation();
    }
}
