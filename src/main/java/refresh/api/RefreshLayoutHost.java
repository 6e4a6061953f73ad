/*
 * Gives refresh components the host layout's ViewGroup through getLayout.
 */
package refresh.api;

import android.view.ViewGroup;

public interface RefreshLayoutHost {
    ViewGroup getLayout();
}
