/*
 * Closes the bottom simultaneous-interpretation panel: hides the fragment, then pops the
 * activity's fragment back stack, and records the click for analytics.
 */
package a.a.a.e.simul;

import android.view.View;

import com.hd.trans.framework.click.SingleClick;
import com.hd.trans.ui.fragment.SimulBottomFragment;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class SimulBottomCloseClickListener implements View.OnClickListener {

    public final SimulBottomFragment fragment;

    public SimulBottomCloseClickListener(SimulBottomFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @SingleClick
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The panel is hidden before the activity pops its back stack (back to the normal mode).
        this.fragment.hide();
        // popBackStack only enqueues the pop; the fragment manager performs it asynchronously,
        // after this method returns.
        this.fragment.activity.getSupportFragmentManager().popBackStack();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
