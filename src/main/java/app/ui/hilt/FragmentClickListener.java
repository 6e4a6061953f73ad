package app.ui.hilt;

import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.zaltevio.recognize.ui.fragment.CropOneFragment;

import app.ui.dialog.TutorialDialog;

/**
 * Click handler for CropOneFragment: clickAction 0 opens the shoot tips dialog, and any other
 * value opens the tutorial dialog.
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
                this.fragment.shootTipsDialog.getValue().showDialog();
                // Each branch reports the click to Sensors analytics after showing its dialog.
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;
            }

            default: {
                new TutorialDialog(this.fragment.requireHostActivity()).showDialog();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;
            }
        }
    }
}
