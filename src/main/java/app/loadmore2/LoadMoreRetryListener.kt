/*
 * Click handler for the load-more row: a click calls loadMore again when the status is Fail or
 * Complete.
 */
package app.loadmore2

import android.view.View
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class LoadMoreRetryListener(
    val loadMoreModule: LoadMoreModule
) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        // Loading and End reach the empty else branch.
        when (loadMoreModule.loadMoreStatus) {
            LoadMoreStatus.Fail -> loadMoreModule.loadMore()
            LoadMoreStatus.Complete -> loadMoreModule.loadMore()
            else -> {

            }
        }
        // Every click is reported to the SensorsData auto-track helper, whatever the status.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
