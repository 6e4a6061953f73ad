/*
 * Shows a view or sets it GONE, so a hidden view takes no layout space.
 */
package ui.helper;

import android.view.View;

public class ViewUtils {
    public static void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
