/*
 * Callback handed an ImageView together with an x and y coordinate.
 */
package ui.callback;

import android.widget.ImageView;

public interface ImagePointCallback {
    void onImagePoint(ImageView image, float x, float y);
}
