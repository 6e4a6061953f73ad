/*
 * When the limit confirmation dialog is created, ends the activity's pending refresh by calling
 * finishRefresh(100, false) on its refresh layout.
 */
package app.ui.click;

import android.app.Dialog;

import com.hd.trans.framework.dialog.ConfirmDialog.ConfirmDialogCallback;
import com.hd.trans.ui.activity.VoiceHomeTwoActivity;

public class LimitConfirm implements ConfirmDialogCallback {
    public final VoiceHomeTwoActivity activity;

    public LimitConfirm(VoiceHomeTwoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDialogCreated(Dialog dialog) {
        activity.refreshLayout.finishRefresh(100, false);
    }
}
