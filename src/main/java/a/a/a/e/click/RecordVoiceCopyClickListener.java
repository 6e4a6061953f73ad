/*
 * Copies the record chosen in a voice-history popup to the clipboard as its original text and
 * translation, once the hosting VoiceHomeActivity's usage-limit check passes, then closes the
 * popup.
 */
package a.a.a.e.click;

import app.util4.ToastHelper;

import android.content.ClipData;
import android.view.View;

import com.hd.trans.R;
import com.hd.trans.db.bean.TranslateRecord;
import com.hd.trans.limit4Use.Limit4UseListenner;
import com.hd.trans.ui.activity.VoiceHomeActivity;
import com.hd.trans.ui.activity.ItemEditListener;
import com.hd.trans.ui.adapter.RecordVoiceAdapter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class RecordVoiceCopyClickListener implements View.OnClickListener {

    public final RecordVoiceAdapter adapter;
    public final View view;

    public RecordVoiceCopyClickListener(RecordVoiceAdapter adapter, View view) {
        this.adapter = adapter;
        this.view = view;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        RecordVoiceAdapter.PlayCallback playCallback = this.adapter.playCallback;
        if (playCallback != null) {
            // The record is the adapter's last clicked position, read at click time rather than
            // when the listener was built.
            int position = this.adapter.clickedPosition;
            ItemEditListener listener = (ItemEditListener) playCallback;
            VoiceHomeActivity activity = listener.activity;
            Limit4UseListenner limitListener = VoiceHomeActivity.listener;
            // When the limit check fails, nothing is copied or charged, but the popup still
            // closes below.
            if (activity.checkLimit(1029)) {
                TranslateRecord item = (TranslateRecord) activity.adapter.getItem(position);
                // Original and translation are joined by CRLF, so a record with "Hi" and "Salut"
                // is copied as two lines, Hi then Salut, under the clip label "Label".
                ClipData data = ClipData.newPlainText("Label",
                        item.getContentOrig() + "\r\n" + item.getContentTranslate());
                activity.clipboardManager.setPrimaryClip(data);
                ToastHelper.showPlainToast(activity.getResources().getString(R.string.copy_success_tips));
                // One use is charged only after the copy and the toast have been done.
                activity.consumeLimit();
            }
        }
        // Runs on every path, including a missing callback.
        this.adapter.popupWindow.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
