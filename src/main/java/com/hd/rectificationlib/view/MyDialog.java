package com.hd.rectificationlib.view;

import android.app.Dialog;
import android.content.Context;

/** A plain dialog with the given style (bottom sheet, centred, loading). */
public class MyDialog extends Dialog {

    public MyDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
