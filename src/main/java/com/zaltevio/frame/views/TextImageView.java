/*
 * Gives every compound drawable of a text view one fixed size, taken from the drawableWidth and
 * drawableHeight attributes. readAttributes reads both sizes, then passes the current drawables
 * back through setCompoundDrawables. That override sets the bounds of each non-null drawable
 * before handing it on. While either size is 0, drawables keep the bounds they were given.
 */
package com.zaltevio.frame.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.zaltevio.frame.R;

public class TextImageView extends AppCompatTextView {
    public int drawableWidth = 0;
    public int drawableHeight = 0;

    public TextImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public TextImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    public final void readAttributes(Context context, AttributeSet attrs) {
        // Without attrs both sizes stay 0, so drawables are left as given.
        if (null == attrs) {
            return;
        }
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TextImageView);
        drawableWidth = a.getDimensionPixelSize(R.styleable.TextImageView_drawableWidth, 0);
        drawableHeight = a.getDimensionPixelSize(R.styleable.TextImageView_drawableHeight, 0);
        a.recycle();
        // The TextView constructor has already applied any XML drawables while both sizes were
        // still 0, so they are set again here to take the new bounds.
        if (drawableWidth > 0 && drawableHeight > 0) {
            Drawable[] d = getCompoundDrawables();
            setCompoundDrawables(d[0], d[1], d[2], d[3]);
        }
    }

    /**
     * Sizes every compound drawable to drawableWidth x drawableHeight when both are set.
     */
    @Override
    public void setCompoundDrawables(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        // Bounds start at 0,0, so a 24 by 24 px setting gives every drawable the rect (0, 0, 24,
        // 24), whatever its intrinsic size.
        if (drawableWidth > 0 && drawableHeight > 0) {
            if (left != null) left.setBounds(0, 0, drawableWidth, drawableHeight);
            if (right != null) right.setBounds(0, 0, drawableWidth, drawableHeight);
            if (top != null) top.setBounds(0, 0, drawableWidth, drawableHeight);
            if (bottom != null) bottom.setBounds(0, 0, drawableWidth, drawableHeight);
        }
        super.setCompoundDrawables(left, top, right, bottom);
    }
}
