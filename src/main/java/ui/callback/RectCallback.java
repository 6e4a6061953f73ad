/*
 * Callback receiving a single float rectangle as an Android RectF value.
 */
package ui.callback;

import android.graphics.RectF;

public interface RectCallback {
    void onRect(RectF rectF);
}
