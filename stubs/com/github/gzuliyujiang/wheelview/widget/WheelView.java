/*
 * Stand-in for gzu-liyujiang's AndroidPicker WheelView (com.github.gzuliyujiang.wheelview.widget,
 * JitPack only, not served): a vertical list that draws the items around the current one and moves
 * the current position by dragging; the changed listener (the app's WheelScrollListener) hears the drag.
 */
package com.github.gzuliyujiang.wheelview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.measure.ui.WheelScrollListener;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends View {

    private final List<Object> data = new ArrayList<>();
    private int currentPosition;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float downY;
    private int downPosition;
    /** The app's listener of the wheel (its form of the library's OnWheelChangedListener). */
    private WheelScrollListener listener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(16 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public void setData(List<?> items) {
        data.clear();
        if (items != null) {
            data.addAll(items);
        }
        setCurrent(currentPosition);
    }

    public List<?> getData() {
        return data;
    }

    /** Makes the given item the current one; an item not in the data leaves the position as it is. */
    public void setDefaultValue(Object value) {
        int index = data.indexOf(value);
        if (index >= 0) {
            setCurrent(index);
        }
    }

    public void setOnWheelChangedListener(WheelScrollListener listener) {
        this.listener = listener;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    @SuppressWarnings("unchecked")
    public <T> T getCurrentItem() {
        return data.isEmpty() ? null : (T) data.get(currentPosition);
    }

    private void setCurrent(int position) {
        // The position is clamped to the data range and never wraps, unlike the library's wheel,
        // which can loop its items in cyclic mode.
        currentPosition = data.isEmpty() ? 0 : Math.max(0, Math.min(position, data.size() - 1));
        invalidate();
    }

    private float itemHeight() {
        return paint.getTextSize() * 2.2f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getHeight() / 2f;
        float h = itemHeight();
        for (int i = 0; i < data.size(); i++) {
            float y = centerY + (i - currentPosition) * h;
            if (y < -h || y > getHeight() + h) {
                continue;
            }
            paint.setColor(i == currentPosition ? Color.BLACK : Color.GRAY);
            // Items are drawn flat as String.valueOf text, without the curved look the library's
            // wheel can give them.
            canvas.drawText(String.valueOf(data.get(i)), getWidth() / 2f, y - (paint.descent() + paint.ascent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                downPosition = currentPosition;
                if (listener != null) listener.onScrollStarted(this);
                return true;
            case MotionEvent.ACTION_MOVE:
                // Dragging jumps the position by whole items under the finger, with no fling,
                // inertia or snap animation, unlike the library's wheel, which keeps scrolling
                // after a fling and settles on an item.
                setCurrent(downPosition + Math.round((downY - event.getY()) / itemHeight()));
                if (listener != null) listener.onScrolling(this, Math.round(downY - event.getY()));
                return true;
            case MotionEvent.ACTION_UP:
                setCurrent(downPosition + Math.round((downY - event.getY()) / itemHeight()));
                if (listener != null) {
                    listener.onItemSelected(this, currentPosition);
                    listener.onScrollFinished(this, currentPosition);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
