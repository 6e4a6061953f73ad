/*
 * Draws a white X from two bars, one horizontal and one vertical, on a canvas turned 45° about the
 * view's centre, and can animate it. startTickAnim empties both bars; then an Animation used only
 * as a timer grows the first bar and afterwards the second, invalidating on each step. Bar
 * thickness and resting lengths come from dp constants converted with the cached display density,
 * while the full length is recomputed from the width on every draw. cancel stops the animation and
 * leaves the bars as they were.
 */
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

public class ErrorTickView extends View implements Cancelable {
    private Paint mPaint;
    private boolean mLeftRectGrowMode;
    private float mLeftRectWidth;
    private float mRightRectWidth;
    /**
     * Must stay declared above the constants: field initializers run in order, and the -1 marker
     * has to be in place before the first dip2px call caches the density.
     */
    private float mDensity = -1;
    private final float CONST_RADIUS = dip2px(1.2f);
    private final float CONST_RECT_WEIGHT = dip2px(2);
    private final float CONST_LEFT_RECT_W = dip2px(9);
    private final float CONST_RIGHT_RECT_W = dip2px(15);
    private final float MIN_LEFT_RECT_W = dip2px(2.2f);
    private final float MAX_RIGHT_RECT_W = CONST_RIGHT_RECT_W+dip2px(3.7f);
    private float mMaxLeftRectWidth;

    public float dip2px(float dipValue) {
        if(mDensity == -1){
            mDensity = getResources().getDisplayMetrics().density;
        }
        // The +0.5 is added, but the result stays a float; for example, 9dp at density 2 gives
        // 18.5.
        return (dipValue * mDensity + 0.5f);
    }

    public ErrorTickView(Context context) {
        super(context);
        init();
    }

    public ErrorTickView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        mPaint = new Paint();
        mPaint.setColor(Color.parseColor("#FFFFFF"));
        // Before any animation runs, both bars rest at their fixed lengths.
        mLeftRectWidth = CONST_LEFT_RECT_W;
        mRightRectWidth = CONST_RIGHT_RECT_W;
        mLeftRectGrowMode = false;
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        int w = getWidth();
        int h = getHeight();
        canvas.rotate(45,w/2,h/2);
        // The full bar length lies midway between the 9dp resting length and the width; for
        // example, 18.5 and 100 px give 59.25. Both bars start at the same offset, so they span
        // the same stretch.
        mMaxLeftRectWidth = (CONST_LEFT_RECT_W + w) / 2f;
        RectF rect;
        // In grow mode only the first bar is drawn; the second appears once the animation passes
        // 54%.
        if(mLeftRectGrowMode){
            rect = new RectF();
            rect.left = (w - mMaxLeftRectWidth) / 2f;
            rect.right = rect.left + mLeftRectWidth;
            rect.top = (h - CONST_RECT_WEIGHT) / 2f;
            rect.bottom = (h + CONST_RECT_WEIGHT) / 2f;
            canvas.drawRoundRect(rect,0,0,mPaint);
        }else{
            rect = new RectF();
            rect.left = (w - mMaxLeftRectWidth) / 2f;
            rect.right = rect.left + mLeftRectWidth;
            rect.top = (h - CONST_RECT_WEIGHT) / 2f;
            rect.bottom = (h + CONST_RECT_WEIGHT) / 2f;
            canvas.drawRoundRect(rect,0,0,mPaint);

            rect = new RectF();
            rect.top = (h - mMaxLeftRectWidth) / 2f;
            rect.bottom = rect.top + mRightRectWidth;
            rect.left = (w - CONST_RECT_WEIGHT) / 2f;
            rect.right = (w + CONST_RECT_WEIGHT) / 2f;
            canvas.drawRoundRect(rect,0,0,mPaint);

        }

    }
    public void startTickAnim() {
        // Zero lengths hide both bars until the first animation step.
        mLeftRectWidth = 0;
        mRightRectWidth = 0;
        invalidate();

        Animation animation = new Animation() {
            @Override
            public void applyTransformation(float interpolatedTime, Transformation t) {
                super.applyTransformation(interpolatedTime, t);
                // From 8% to 54% of the duration the first bar grows linearly; for example, t=0.31
                // gives 0.23/0.46, half the full length. Before 8% nothing changes.
                if (interpolatedTime > 0.08f && interpolatedTime <= 0.54f) {
                    mLeftRectGrowMode = true;
                    mLeftRectWidth =  mMaxLeftRectWidth * ((interpolatedTime - 0.08f) / 0.46f);
                    if(0.65<interpolatedTime)
                        mRightRectWidth = 0;
                    invalidate();
                } else if (interpolatedTime > 0.54f && interpolatedTime <= 1) {
                    mLeftRectGrowMode = false;
                    mLeftRectWidth = mMaxLeftRectWidth;
                    mRightRectWidth = mMaxLeftRectWidth * ((interpolatedTime - 0.54f) / 0.46f);
                    invalidate();
                }

            }
        };

        // 600 ms of animation after a 50 ms delay.
        animation.setDuration(600);
        animation.setStartOffset(50);

        startAnimation(animation);
    }

    @Override
    public void cancel() {
        clearAnimation();
    }
}
