/*
 * Deletes the single record at a given adapter position when its confirm dialog calls back. The
 * row leaves the list at once, and if it was the last one the footer is removed and the tips
 * layout shown. The record's files are then deleted in the background, and its database row is
 * removed afterwards.
 */
package app.ui.click;

import android.app.Dialog;
import android.view.View;

import com.hd.trans.db.DataBaseMgr;
import com.hd.trans.db.bean.TranslateRecord;
import com.hd.trans.framework.dialog.ConfirmDialog.ConfirmDialogCallback;
import com.hd.trans.ui.activity.VoiceHomeTwoActivity;

import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

public class DeleteRecordConfirm implements ConfirmDialogCallback {
    public final VoiceHomeTwoActivity activity;
    public final int position;

    public DeleteRecordConfirm(VoiceHomeTwoActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onDialogCreated(Dialog dialog) {
        // The record is read before remove(position), because afterwards the same position holds
        // the next record or lies past the end of the list.
        TranslateRecord record = (TranslateRecord) activity.recordAdapter.getItem(position);

        if (activity.voicePlayer.isPlaying()) {
            activity.voicePlayer.stopPlay();
        }
        // Any pending voice download for this record is cancelled before its row and files are
        // removed.
        activity.ttsDownloadComponent.cancelRecordDownload(record);
        activity.recordAdapter.remove(position);
        // Only deleting the final record switches the screen to its empty state.
        if (activity.recordAdapter.getData().isEmpty()) {
            activity.recordAdapter.removeAllFooterView();
            activity.tipsLayout.setVisibility(View.VISIBLE);
        }
        // The database row is deleted in onComplete, and also in onError, so the record does not
        // stay in the database after it has left the list. Usage is reported only in onComplete.
        activity.ttsDownloadComponent.deleteRecordFilesAsync(record, true, new Observer<Boolean>() {
            @Override
            public void onComplete() {
                DataBaseMgr.getInstance().deleteRecord(record);
                activity.reportLimitUsage();
            }

            @Override
            public void onNext(Boolean result) {
            }

            @Override
            public void onError(Throwable e) {
                DataBaseMgr.getInstance().deleteRecord(record);
            }

            @Override
            public void onSubscribe(Disposable disposable) {
            }
        });
    }
}
