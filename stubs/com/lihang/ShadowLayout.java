/*
 * Stand-in for ShadowLayout (io.github.lihangleo2:ShadowLayout, not served): the layouts and bindings use it only
 * as a container that draws a shadow around its child; here it is a plain FrameLayout without the shadow.
 */
package com.lihang;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ShadowLayout extends FrameLayout {
    public ShadowLayout(Context context) {
        super(context);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShadowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
