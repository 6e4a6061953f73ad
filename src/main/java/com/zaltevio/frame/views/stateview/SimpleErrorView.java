/*
 * A white FrameLayout holding the better_view_error layout, with initView run by each of the three
 * constructors. The one-argument form lets code build it without XML attributes, which is how
 * StateView creates it when a factory returns no view.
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

public class SimpleErrorView extends FrameLayout{
    public SimpleErrorView(Context context) {
        super(context);
        initView();
    }

    public final void initView() {
        setBackgroundColor(0xFFFFFFFF);
        LayoutInflater.from(getContext()).inflate(R.layout.better_view_error, this);
    }

    public SimpleErrorView(Context context, AttributeSet attr) {
        super(context, attr);

        initView();
    }
    public SimpleErrorView(Context context, AttributeSet attr, int theme) {
        super(context, attr, theme);
        initView();

    }
}
