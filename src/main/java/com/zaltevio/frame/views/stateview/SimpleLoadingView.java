/*
 * A white FrameLayout that inflates better_view_loading and draws its progress bar in a software
 * layer. Both constructors run initView right after the superclass constructor.
 */
package com.zaltevio.frame.views.stateview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.zaltevio.frame.R;

/**
 * 简单的加载页面
 */
public class SimpleLoadingView extends FrameLayout{

    public SimpleLoadingView(Context context, AttributeSet attr) {
        super(context, attr);
        initView();
    }

    public final void initView() {
        setBackgroundColor(0xFFFFFFFF);
        LayoutInflater.from(getContext()).inflate(R.layout.better_view_loading, this);
        // The layout must contain a view with id progressBar; otherwise findViewById returns null
        // and the next line throws.
        View progressBar = findViewById(R.id.progressBar);
        progressBar.setLayerType( View.LAYER_TYPE_SOFTWARE, null);//关闭硬加速
    }

    public SimpleLoadingView(Context context, AttributeSet attr, int theme) {
        super(context, attr, theme);
        initView();
    }

}
