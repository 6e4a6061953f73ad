package a.a.a.e.simul;

import android.view.View;

import com.hd.trans.ui.fragment.SimulTopFragment;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class SimulTopCloseClickListener implements View.OnClickListener {

    public final SimulTopFragment fragment;

    public SimulTopCloseClickListener(SimulTopFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The panel is hidden before the activity pops its back stack (back to the normal mode).
        this.fragment.hide();
        this.fragment.activity.getSupportFragmentManager().popBackStack();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
