/*
 * Clears the whole translation history of VoiceHomeTwoActivity when its confirm dialog calls back.
 * The screen is emptied first and at once: playback stops, the adapter is reset and the tips
 * layout appears. The cached TTS files are then cleared in the background, and the records taken
 * from the adapter beforehand are deleted from the database when that finishes or fails.
 */
package app.ui.click;

import android.app.Dialog;
import android.view.View;

import com.hd.trans.db.DataBaseMgr;
import com.hd.trans.db.bean.TranslateRecord;
import com.hd.trans.framework.dialog.ConfirmDialog.ConfirmDialogCallback;
import com.hd.trans.ui.activity.VoiceHomeTwoActivity;
import com.hd.trans.widgets.VoicePlayView;

import java.util.List;

import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

public class ClearRecordsConfirm implements ConfirmDialogCallback {
    public final VoiceHomeTwoActivity activity;

    public ClearRecordsConfirm(VoiceHomeTwoActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onDialogCreated(Dialog dialog) {
        // Stopping the player alone would leave the active row's play view showing a playing
        // state, so that view is stopped too when one is set.
        if (activity.voicePlayer.isPlaying()) {
            activity.voicePlayer.stopPlay();
            VoicePlayView voicePlayView = activity.activeVoicePlayView;
            if (voicePlayView != null) {
                voicePlayView.stopPlay();
            }
        }
        // The reference is taken before the adapter is reset, and it is what the observer later
        // passes to deleteRecords.
        List<TranslateRecord> records = activity.recordAdapter.getData();
        activity.recordAdapter.setNewInstance(null);
        // Both positions go to -1 so that neither the selection nor auto-play points at a row of
        // the cleared list.
        activity.recordAdapter.selectedPosition = -1;
        activity.recordAdapter.autoPlayPosition = -1;
        activity.recordAdapter.notifyDataSetChanged();

        activity.recordAdapter.removeAllFooterView();
        activity.refreshLayout.finishRefresh();
        activity.tipsLayout.setVisibility(View.VISIBLE);

        // The records are deleted from the database in onComplete, and also in onError so that
        // they do not remain stored while the list shows none.
        activity.ttsDownloadComponent.clearCacheAsync(new Observer<Boolean>() {
            @Override
            public void onComplete() {
                DataBaseMgr.getInstance().deleteRecords(records);
            }

            @Override
            public void onNext(Boolean result) {
            }

            @Override
            public void onError(Throwable e) {
                DataBaseMgr.getInstance().deleteRecords(records);
            }

            @Override
            public void onSubscribe(Disposable disposable) {
            }
        });
    }


}
