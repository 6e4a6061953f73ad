package a.a.a.e.click;

import androidx.fragment.app.DialogFragment;

import app.base.lib.ui.dialog.ShareDialogParams;
import app.trans.core.ui.listener.RecordShareListener;

import android.view.View;

import com.hd.trans.framework.dialog.ShareDialog;
import com.hd.trans.ui.activity.VoiceHomeActivity;
import com.hd.trans.ui.activity.ItemEditListener;
import com.hd.trans.ui.adapter.RecordVoiceAdapter;
import com.hd.trans.ui.base.TransInit;
import com.hd.trans.widgets.VoicePlayView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * Opens the share dialog for the selected record once the use limit check passes.
 */
public class RecordVoiceShareClickListener implements View.OnClickListener {

    public final RecordVoiceAdapter adapter;
    public final View view;

    public RecordVoiceShareClickListener(RecordVoiceAdapter adapter, View view) {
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
            // Playback is stopped first, and the playing view is reset along with the player. This
            // happens even when the limit check then fails.
            if (listener.activity.voicePlayer.isPlaying()) {
                listener.activity.voicePlayer.stopPlay();
                VoicePlayView playView = listener.activity.voicePlayView;
                if (playView != null) {
                    playView.stopPlay();
                }
            }
            if (listener.activity.checkLimit(1030)) {
                VoiceHomeActivity activity = listener.activity;
                // The dialog is built on each click with a share listener for the selected record,
                // and the new instance is cached on the activity.
                ShareDialogParams params = new ShareDialogParams();
                params.primaryColor = TransInit.getPrimaryColor();
                params.shareListener = new RecordShareListener(activity, position);
                DialogFragment shareDialog = activity.shareDialog = new ShareDialog(params, false);
                // The dialog is shown under the tag "TextHomeActivity".
                shareDialog.show(activity.getSupportFragmentManager(), "TextHomeActivity");
                // The use is charged only after the dialog is shown, and only when the limit check
                // passed.
                listener.activity.consumeLimit();
            }
        }
        // The popup closes whether or not sharing happened.
        this.adapter.popupWindow.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
