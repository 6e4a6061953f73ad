/*
 * Runs when the clear-records confirm dialog is created. It stops any voice playback and empties
 * the list UI: no items, no footers, refresh ended, empty tips shown. It then clears the TTS cache
 * asynchronously. The former records are deleted from the database once that finishes, whether it
 * completes or fails.
 */
package app.ui.click;

import android.app.Dialog;
import android.view.View;

import com.hd.trans.db.DataBaseMgr;
import com.hd.trans.db.bean.TranslateRecord;
import com.hd.trans.framework.dialog.ConfirmDialog;
import com.hd.trans.ui.activity.VoiceHomeActivity;

import java.util.List;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class VoiceClearRecordsDialogListener implements ConfirmDialog.ConfirmDialogCallback {
    public final VoiceHomeActivity activity;

    public VoiceClearRecordsDialogListener(VoiceHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDialogCreated(Dialog dialog) {
        // Playback is stopped first so that no record being cleared is still playing.
        if (activity.voicePlayer.isPlaying()) {
            activity.voicePlayer.stopPlay();
            // The play view may be null, for example when nothing was selected for playback, so it
            // is checked before it is stopped.
            if (activity.voicePlayView != null) {
                activity.voicePlayView.stopPlay();
            }
        }
        // The list reference is taken before setNewInstance(null), which gives the adapter a fresh
        // empty list, so this reference still holds the rows to delete later.
        List<TranslateRecord> records = activity.adapter.getData();
        activity.adapter.setNewInstance(null);
        activity.adapter.removeAllFooterView();
        activity.refreshLayout.finishRefresh();
        // The UI shows the empty state at once, before the asynchronous cache clearing or the
        // database deletion has finished.
        activity.emptyTips.setVisibility(View.VISIBLE);
        activity.ttsDownloadComponent.clearCacheAsync(new Observer() {
            @Override
            public void onComplete() {
                // Database rows are deleted when clearing completes, and also when it fails.
                DataBaseMgr.getInstance().deleteRecords(records);
            }

            @Override
            public void onError(Throwable t) {
                DataBaseMgr.getInstance().deleteRecords(records);
            }

            @Override
            public void onNext(Object o) {
                Boolean success = (Boolean) o;
            }

            @Override
            public void onSubscribe(Disposable d) {
            }
        });
    }
}
