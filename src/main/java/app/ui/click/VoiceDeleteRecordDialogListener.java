/*
 * Runs when the delete-record confirm dialog is created for the record at index. It reads that
 * record, stops playback, cancels the record's pending TTS download, and removes it from the
 * adapter, also removing footers once the list is empty. It then deletes the record's files
 * asynchronously. The database row is removed when that finishes, and consumeLimit runs only on
 * successful completion.
 */
package app.ui.click;

import android.app.Dialog;

import com.hd.trans.db.DataBaseMgr;
import com.hd.trans.db.bean.TranslateRecord;
import com.hd.trans.framework.dialog.ConfirmDialog;
import com.hd.trans.limit4Use.Limit4UseListenner;
import com.hd.trans.ui.activity.VoiceHomeActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class VoiceDeleteRecordDialogListener implements ConfirmDialog.ConfirmDialogCallback {
    public final VoiceHomeActivity activity;
    public final int index;

    public VoiceDeleteRecordDialogListener(VoiceHomeActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onDialogCreated(Dialog dialog) {
        // The record must be read before adapter.remove(index): removal shifts later items down,
        // so reading afterwards would return the next record. index must lie within the adapter's
        // range.
        TranslateRecord record = (TranslateRecord) activity.adapter.getItem(index);
        if (activity.voicePlayer.isPlaying()) {
            activity.voicePlayer.stopPlay();
        }
        // The download is cancelled before the files are deleted, so the asynchronous deletion
        // below runs after the cancel.
        activity.ttsDownloadComponent.cancelRecordDownload(record);
        activity.adapter.remove(index);
        // Footers are dropped only when the last item is gone; with items still listed, they stay.
        if (activity.adapter.getData().isEmpty()) {
            activity.adapter.removeAllFooterView();
        }
        activity.ttsDownloadComponent.deleteRecordFilesAsync(record, true, new Observer() {
            @Override
            public void onComplete() {
                // The database row is deleted and consumeLimit called only after async deletion
                // completes. On error, only the database row is deleted.
                DataBaseMgr.getInstance().deleteRecord(record);
                Limit4UseListenner l = VoiceHomeActivity.listener;
                activity.consumeLimit();
            }

            @Override
            public void onError(Throwable t) {
                DataBaseMgr.getInstance().deleteRecord(record);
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
