/*
 * A white FrameLayout that inflates better_view_error as its own children for use as a page state
 * view. Both constructors repeat the same setup after calling the superclass constructor.
 */
package com.zaltevio.frame.views.stateview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.zaltevio.frame.R;

/**
 * 简单的错误状态页面
 */

public class SimpleEmptyView extends FrameLayout{
    public SimpleEmptyView(Context context, AttributeSet attr) {
        super(context, attr);
        setBackgroundColor(0xFFFFFFFF);
        // Inflating with this as the root attaches the layout's views directly under this frame.
        LayoutInflater.from(getContext()).inflate(R.layout.better_view_error, this);
    }
    public SimpleEmptyView(Context context, AttributeSet attr, int theme) {
        super(context, attr, theme);
        setBackgroundColor(0xFFFFFFFF);
        LayoutInflater.from(getContext()).inflate(R.layout.better_view_error, this);
    }
}
