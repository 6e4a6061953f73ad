/*
 * Callback handed a View together with an x and y float coordinate.
 */
package ui.callback;

import android.view.View;

public interface ViewPointCallback {
    void onViewPoint(View view, float x, float y);
}
