/*
 * Stand-in for ZXingLite (com.king.zxing, JitPack only): the scanning frame drawn over the
 * camera preview. Here a plain View (nothing is drawn).
 */
package com.king.zxing;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class ViewfinderView extends View {

    public ViewfinderView(Context context) {
        super(context);
    }

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
