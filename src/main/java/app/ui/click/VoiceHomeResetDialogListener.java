/*
 * When the confirm dialog is created, ends the voice home screen's pull-to-refresh after a 100 ms
 * delay and marks the refresh as unsuccessful.
 */
package app.ui.click;

import android.app.Dialog;

import com.hd.trans.framework.dialog.ConfirmDialog;
import com.hd.trans.ui.activity.VoiceHomeActivity;

public class VoiceHomeResetDialogListener implements ConfirmDialog.ConfirmDialogCallback {
    public final VoiceHomeActivity activity;

    public VoiceHomeResetDialogListener(VoiceHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDialogCreated(Dialog dialog) {
        activity.refreshLayout.finishRefresh(100, false);
    }
}
