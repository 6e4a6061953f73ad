/*
 * Sets the CAD config fragment's output file type when a format option is tapped, then logs the
 * click.
 */
package app.ui.hilt;

import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.zaltevio.recognize.ui.fragment.CadConfigFragment;

public final class CadFormatClickListener implements View.OnClickListener {
    public final CadConfigFragment fragment;
    /**
     * Fixed per option when the listener is built; it decides which format this tap writes.
     */
    public final int formatIndex;

    public CadFormatClickListener(CadConfigFragment fragment, int formatIndex) {
        this.formatIndex = formatIndex;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Index 0 picks DWG; every other index, including negatives, picks DXF.
        switch (this.formatIndex) {
            case 0:
                this.fragment.getFileType().setValue("DWG");
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            default:
                this.fragment.getFileType().setValue("DXF");
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
        }
    }
}
