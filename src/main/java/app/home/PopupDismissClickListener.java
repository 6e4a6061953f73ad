/*
 * Click listener that dismisses a RecordOcrTypePop and then passes the clicked view to the
 * analytics auto-track helper.
 */
package app.home;

import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.zaltevio.recognize.ui.fragment.home.RecordOcrTypePop;

public final class PopupDismissClickListener implements View.OnClickListener {
    /**
     * Selects the switch branch in onClick. Every value leads to a dismiss followed by tracking of
     * the view.
     */
    public final int type;
    public final RecordOcrTypePop pop;

    public PopupDismissClickListener(RecordOcrTypePop recordOcrTypePop, int i) {
        this.type = i;
        this.pop = recordOcrTypePop;
    }

    @Override
    public final void onClick(View v) {
        switch (this.type) {
            case 0: {
                RecordOcrTypePop popup = this.pop;
                popup.dismiss();
                // Tracking runs after dismiss() and receives the same view that got the click.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            default: {
                RecordOcrTypePop popup = this.pop;
                popup.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
        }
    }
}
