/*
 * Forwards a tap on the popup's item entry to the adapter's play callback, which must be an
 * ItemEditListener, passing the row view and the adapter's last clicked position, then closes the
 * popup.
 */
package a.a.a.e.click;

import android.view.View;

import com.hd.trans.ui.activity.ItemEditListener;
import com.hd.trans.ui.adapter.RecordVoiceAdapter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class RecordVoiceItemClickListener implements View.OnClickListener{

    public final RecordVoiceAdapter adapter;
    public final View view;

    public RecordVoiceItemClickListener(RecordVoiceAdapter adapter, View view) {
        this.adapter = adapter;
        this.view = view;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        RecordVoiceAdapter.PlayCallback playCallback = this.adapter.playCallback;
        if (playCallback != null) {
            ((ItemEditListener) playCallback).onItemClick(this.view, this.adapter.clickedPosition);
        }
        // Dismissed even when no callback is set, so the popup does not stay open after a tap.
        this.adapter.popupWindow.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
