/*
 * Dialog that shows one city's offline-map download and drives it through the offline map manager.
 * setDownloadState must run before any click, since it stores the state code and city name that
 * onClick reads, and it also sets the button labels and visibility for that code. onClick then
 * calls the manager with the stored city name and dismisses the dialog. Exceptions from the
 * manager are printed, and the click is still reported to the analytics helper.
 */
package app.offlinemap;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.amap.api.mapcore.util.al;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.pytorch.R;

public final class DownloadDialog extends BaseDialog implements View.OnClickListener {
    public String cityName;
    public TextView nameText;
    public View contentView;
    public com.amap.api.maps.offlinemap.OooO0o_2 offlineMapManager;
    public TextView closeButton;
    public TextView pauseButton;
    public TextView cancelButton;
    public int state;

    public DownloadDialog(Context context, com.amap.api.maps.offlinemap.OooO0o_2 manager) {
        super(context);
        this.offlineMapManager = manager;
    }

    /**
     * Code 0 relabels and shows the pauseButton view, and the else-if chain then adjusts the
     * buttons by code. For example, code 2 hides pauseButton, and code 4 relabels cancelButton and
     * hides pauseButton. Codes not listed leave the buttons unchanged but are still stored.
     */
    public final void setDownloadState(int i, String str) {
        this.nameText.setText(str);
        if (i == 0) {
            this.pauseButton.setText("\u6682\u505c\u4e0b\u8f7d");
            this.pauseButton.setVisibility(0);
            this.cancelButton.setText("\u53d6\u6d88\u4e0b\u8f7d");
        }
        if (i == 2) {
            this.pauseButton.setVisibility(8);
            this.cancelButton.setText("\u53d6\u6d88\u4e0b\u8f7d");
        } else if (i == -1 || i == 101 || i == 102 || i == 103) {
            this.pauseButton.setText("\u7ee7\u7eed\u4e0b\u8f7d");
            this.pauseButton.setVisibility(0);
        } else if (i == 3) {
            this.pauseButton.setVisibility(0);
            this.pauseButton.setText("\u7ee7\u7eed\u4e0b\u8f7d");
            this.cancelButton.setText("\u53d6\u6d88\u4e0b\u8f7d");
        } else if (i == 4) {
            this.cancelButton.setText("\u5220\u9664");
            this.pauseButton.setVisibility(8);
        }
        this.state = i;
        this.cityName = str;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        try {
            int id = view.getId();
            // For the pauseButton id in state 0, the manager's task for the city is looked up and
            // OooOo0O is called on it if the task is found. States 3, -1, 101, 102 and 103 pass
            // the city to OooO00o instead. Any other state only dismisses.
            if (id == R.dimen.abc_action_bar_overflow_padding_start_material) {
                int i = this.state;
                if (i == 0) {
                    this.pauseButton.setText("\u7ee7\u7eed\u4e0b\u8f7d");
                    al task = this.offlineMapManager.OooO0oO.OooOO0O(this.cityName);
                    if (task != null) {
                        task.OooOo0O();
                    }
                } else if (i == 3 || i == -1 || i == 101 || i == 102 || i == 103) {
                    this.pauseButton.setText("\u6682\u505c\u4e0b\u8f7d");
                    this.offlineMapManager.OooO00o(this.cityName);
                }
                dismiss();
            } else if (id == R.dimen.abc_action_bar_stacked_max_height) {
                // An empty or null city name leaves the dialog open and calls nothing on the
                // manager.
                if (!TextUtils.isEmpty(this.cityName)) {
                    this.offlineMapManager.OooO0OO(this.cityName);
                    dismiss();
                }
            } else if (id == R.dimen.abc_action_bar_stacked_tab_max_width) {
                dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs after the try block, so the click is tracked even when handling threw.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
