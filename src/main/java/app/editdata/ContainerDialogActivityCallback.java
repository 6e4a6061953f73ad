/*
 * Callback interface that hands a ContainerDialogActivity instance to its implementer.
 */
package app.editdata;

import com.zaltevio.recognize.ui.activity.ContainerDialogActivity;

public interface ContainerDialogActivityCallback {
    void onContainerDialogReady(ContainerDialogActivity activity);
}
