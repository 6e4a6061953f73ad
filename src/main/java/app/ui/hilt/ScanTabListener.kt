/*
 * Moves the scan screen's view pager to the tab just selected and logs a page event naming that
 * tab; reselection and unselection are ignored.
 */
package app.ui.hilt

import app.common3.EventTracker
import app.ui.binding.ScanFragmentBinding
import com.zaltevio.recognize.ui.fragment.ScanFragment
import com.google.android.material.tabs.TabLayout

class ScanTabListener(
    private val fragment: ScanFragment
) : TabLayout.OnTabSelectedListener {
    override fun onTabReselected(p0: TabLayout.Tab) {}
    override fun onTabSelected(tab: TabLayout.Tab) {
        (fragment.mDataBinding as ScanFragmentBinding).viewPager.currentItem = tab.position
        // Only positions 0 to 2 are logged; a further tab still switches the page but records no
        // event.
        when (tab.position) {
            0 -> EventTracker.trackPage("选择系统文件页", eventName = "微信tab")
            1 -> EventTracker.trackPage("选择系统文件页", eventName = "Qqtab")
            2 -> EventTracker.trackPage("选择系统文件页", eventName = "全部文件tab")
        }
    }

    override fun onTabUnselected(p0: TabLayout.Tab) {}
}
