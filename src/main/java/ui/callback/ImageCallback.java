/*
 * Callback handed an ImageView, with no other data or return value.
 */
package ui.callback;

import android.widget.ImageView;

public interface ImageCallback {
    void onImage(ImageView image);
}
