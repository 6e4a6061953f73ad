/*
 * Callback interface that hands a ContainerActivity instance to its implementer.
 */
package app.editdata;

import com.zaltevio.recognize.ui.activity.ContainerActivity;

public interface ContainerActivityCallback {
    void onContainerReady(ContainerActivity activity);
}
