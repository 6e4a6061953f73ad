/*
 * Each share entry gets one of these, bound to its adapter and position; a tap passes the
 * adapter's dialog, the adapter and that position to the share listener in the adapter's data,
 * then reports the click to Sensors Data.
 */
package app.dialog;

import android.view.View;

import com.hd.trans.framework.dialog.ShareDialog;
import com.hd.trans.framework.languages.ShareResultAdapter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * An entry of the share dialog: tells the dialog's listener which entry was picked.
 */
public class ShareItemClickListener implements View.OnClickListener {
    public final ShareResultAdapter adapter;
    public final int position;

    public ShareItemClickListener(ShareResultAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        ShareDialog.ShareItemListener listener = adapter.data.shareListener;
        // With no listener set, the tap is still tracked but selects nothing.
        if (listener != null) {
            listener.onShareItemSelected(adapter.dialog, adapter, position);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
