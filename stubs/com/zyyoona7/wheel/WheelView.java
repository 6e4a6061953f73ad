/*
 * Stand-in for zyyoona7's WheelView (com.zyyoona7.wheel, JitPack only, not served): a vertical list
 * that draws the items around the selected one and moves the selection by dragging. Subclasses
 * turn an item into its text with getDataText (the library's item-to-text method).
 */
package com.zyyoona7.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws the items in a flat column centred on the selected one and, while a drag moves, jumps the
 * selection by whole rows of 2.2 times the text size. There is no fling or animated scrolling,
 * unlike the library's wheel, which scrolls smoothly and flings.
 */
public class WheelView<T> extends View {

    private final List<T> data = new ArrayList<>();
    private int selectedItemPosition;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float downY;
    private int downPosition;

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

    /** The text shown for an item. */
    public String getDataText(T item) {
        return String.valueOf(item);
    }

    public void setData(List<T> items) {
        data.clear();
        if (items != null) {
            data.addAll(items);
        }
        if (selectedItemPosition >= data.size()) {
            selectedItemPosition = data.isEmpty() ? 0 : data.size() - 1;
        }
        invalidate();
    }

    public List<T> getData() {
        return data;
    }

    public int getSelectedItemPosition() {
        return selectedItemPosition;
    }

    public void setSelectedItemPosition(int position) {
        if (data.isEmpty()) {
            selectedItemPosition = 0;
        } else {
            selectedItemPosition = Math.max(0, Math.min(position, data.size() - 1));
        }
        invalidate();
    }

    public T getSelectedItemData() {
        return data.isEmpty() ? null : data.get(selectedItemPosition);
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
            float y = centerY + (i - selectedItemPosition) * h;
            if (y < -h || y > getHeight() + h) {
                continue;
            }
            paint.setColor(i == selectedItemPosition ? Color.BLACK : Color.GRAY);
            canvas.drawText(getDataText(data.get(i)), getWidth() / 2f, y - (paint.descent() + paint.ascent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                downPosition = selectedItemPosition;
                return true;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                setSelectedItemPosition(downPosition + Math.round((downY - event.getY()) / itemHeight()));
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
