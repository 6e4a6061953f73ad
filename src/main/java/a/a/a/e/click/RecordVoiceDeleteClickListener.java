/*
 * Handles the delete entry of a voice-history popup: stops any playback, then asks the
 * VoiceHomeActivity to show its delete dialog for the last clicked record if the limit check
 * passes, and closes the popup.
 */
package a.a.a.e.click;

import android.view.View;

import com.hd.trans.ui.activity.ItemEditListener;
import com.hd.trans.ui.adapter.RecordVoiceAdapter;
import com.hd.trans.widgets.VoicePlayView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class RecordVoiceDeleteClickListener implements View.OnClickListener {

    public final RecordVoiceAdapter adapter;
    public final View view;

    public RecordVoiceDeleteClickListener(RecordVoiceAdapter adapter, View view) {
        this.adapter = adapter;
        this.view = view;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        RecordVoiceAdapter.PlayCallback playCallback = this.adapter.playCallback;
        if (playCallback != null) {
            int position = this.adapter.clickedPosition;
            ItemEditListener listener = (ItemEditListener) playCallback;
            // Playback is stopped first so the record being deleted is not still playing; the play
            // view is reset too when one exists.
            if (listener.activity.voicePlayer.isPlaying()) {
                listener.activity.voicePlayer.stopPlay();
                VoicePlayView playView = listener.activity.voicePlayView;
                if (playView != null) {
                    playView.stopPlay();
                }
            }
            // Unlike copy, this listener charges no use; it only opens the delete dialog.
            if (listener.activity.checkLimit(1031)) {
                listener.activity.showDeleteDialog(position);
            }
        }
        this.adapter.popupWindow.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
