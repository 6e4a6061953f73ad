/*
 * Opens one of two dialogs on CropOneFragment in response to a click and then reports that click
 * to the analytics auto-track helper; one listener class serves both help buttons, which are told
 * apart by the int given at construction.
 */
package app.ui.hilt;

import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.zaltevio.recognize.ui.fragment.CropOneFragment;


/**
 * Click handler for CropOneFragment's help buttons: clickAction 0 opens the shoot tips dialog, and any other
 * value the measuring tutorial dialog.
 */
public final class FragmentClickListener implements View.OnClickListener {
    public final CropOneFragment fragment;
    public final int clickAction;

    public FragmentClickListener(CropOneFragment fragment, int clickAction) {
        this.clickAction = clickAction;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.clickAction) {
            case 0: {
                this.fragment.getShootTipsDialog().getValue().showCenter();
                // Tracking runs only after the dialog is shown, so an exception while showing
                // skips it.
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;
            }

            default: {
                this.fragment.getMeasureHelpDialog().showCenter();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;
            }
        }
    }
}
