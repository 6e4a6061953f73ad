/*
 * Shows the message in a short Android toast over the given context.
 */
package com.hd.rectificationlib.view;

import android.content.Context;
import android.widget.Toast;

public class LibRectifitionToastUtils {

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
