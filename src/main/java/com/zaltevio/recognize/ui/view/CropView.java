package com.zaltevio.recognize.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image area of the crop pages. The pages reach it only through their bindings, which hold it as
 * an image view; cropping itself is done by the pages' own crop views.
 */
public class CropView extends AppCompatImageView {

    public CropView(Context context) {
        super(context);
    }

    public CropView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CropView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
