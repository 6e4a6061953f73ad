package com.zaltevio.frame.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class SquareImageView extends AppCompatImageView {
    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * heightMeasureSpec from the parent is never used, so the height follows the width constraints
     * alone.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measure with the width spec for both sides so the view stays square.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
