/*
 * Handles a click on a banner page by reading the item click listener set on the owning pager and
 * choosing a destination. The choice depends on three things: the listener's mode, the host
 * fragment's VIP flag and the banner index. Mode 14 treats the target as HomeFragmentNew, and any
 * other mode treats it as HomeToolsFragment. For non-VIP users, index 0 goes through
 * startVipPurchase, which writes the entrance fields on OcrTextConstants, sends a tracking event
 * and then opens the VIP route.
 */
package app.home.menu

import android.text.TextUtils
import android.view.View
import app.common3.EventTracker
import app.common3.OcrTextConstants
import app.scan.MultiCallbackListener
import app.scan.RouteNavigator
import app.util.FontUtils
import com.cylavio.wenldbanner.LoopViewPager
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.zaltevio.frame.base.BetterBaseActivity
import com.zaltevio.recognize.model.bean.HomeMenu
import com.zaltevio.recognize.router.RouterUtils
import com.zaltevio.recognize.ui.fragment.home.HomeFragmentNew
import com.zaltevio.recognize.ui.fragment.home.HomeToolsFragment

/**
 * index is the clicked banner position; its meaning depends on the host screen and on VIP status.
 * owner is the banner's pager, which holds the item click listener the screen set.
 */
open class HomeMenuClickListener(val owner: LoopViewPager, val index: Int) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        // With no listener set, nothing is opened, but the click is still reported at the end.
        val actionListener = owner.onItemClickListener
        if (actionListener != null) {
            // This is an unchecked cast, so a listener of any other type throws
            // ClassCastException.
            val callback = actionListener as MultiCallbackListener
            when (callback.mode) {
                14 -> {
                    val fragment = callback.target as HomeFragmentNew
                    // For VIP users, index 0 opens the tutorial and index 1 opens the erase menu.
                    // Any other index does nothing.
                    if (fragment.liveUser.value.isVip) {
                        when (index) {
                            0 -> FontUtils.navigateTo("/app/tutorial").navigation(fragment.baseActivity)
                            1 -> RouterUtils.openMenu(
                                fragment.baseActivity, HomeMenu.getErasePageMenu(),
                                "\u9996\u9875banner"
                            )
                        }
                    } else {
                        // For non-VIP users, index 0 is the purchase banner, so the tutorial and
                        // erase menu move to indexes 1 and 2.
                        when (index) {
                            0 -> startVipPurchase(
                                "\u9996\u9875", "\u65b0\u4eba\u9650\u65f6\u79d2\u6740banner",
                                fragment.baseActivity
                            )
                            1 -> FontUtils.navigateTo("/app/tutorial").navigation(fragment.baseActivity)
                            2 -> RouterUtils.openMenu(
                                fragment.baseActivity, HomeMenu.getErasePageMenu(),
                                "\u9996\u9875banner"
                            )
                        }
                    }
                }
                else -> {
                    // Every mode other than 14 lands here, so the target must be a
                    // HomeToolsFragment or the cast throws.
                    val fragment = callback.target as HomeToolsFragment
                    if (fragment.liveUser.value.isVip) {
                        when (index) {
                            0 -> FontUtils.navigateTo("/app/tutorial").navigation(fragment.baseActivity)
                            // This opens the same erase menu as the home branch but passes the
                            // tools source label, so the two origins can be told apart.
                            1 -> RouterUtils.openMenu(
                                fragment.baseActivity, HomeMenu.getErasePageMenu(),
                                "\u5de5\u5177\u7bb1banner"
                            )
                        }
                    } else {
                        when (index) {
                            0 -> startVipPurchase(
                                "\u5de5\u5177\u7bb1", "\u65b0\u4eba\u4f18\u60e0banner",
                                fragment.baseActivity
                            )
                            1 -> FontUtils.navigateTo("/app/tutorial").navigation(fragment.baseActivity)
                            2 -> RouterUtils.openMenu(
                                fragment.baseActivity, HomeMenu.getErasePageMenu(),
                                "\u5de5\u5177\u7bb1banner"
                            )
                        }
                    }
                }
            }
        }
        // This runs after the branching, so the click is tracked even when the index matches
        // nothing. It is skipped if one of the casts above throws.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    // Records the page/banner source joined with "-", tracks it and opens the VIP page.
    private fun startVipPurchase(page: String, banner: String, activity: BetterBaseActivity) {
        // The page label is set first, and the tracking event below sends it as a separate
        // argument.
        OcrTextConstants.entrance = page
        val args = arrayOf(page, banner).toList().toTypedArray()
        val builder = StringBuilder()
        // The loop appends a "-" after every part, so page "A" and banner "B" give "A-B-".
        var i = 0
        while (i < args.size) {
            // Each part is followed by the separator; the index advances by one.
            builder.append(args[i]).append("-")
            i++
        }
        // This drops the trailing separator: "A-B-" has length 4, so substring(0, 3) gives "A-B".
        // There are always two parts, so the length is never zero here.
        OcrTextConstants.entrancePath = builder.toString().substring(0, builder.length - 1)
        // Clears any extra value left from an earlier entrance.
        OcrTextConstants.entranceExtra = ""
        if (!TextUtils.isEmpty(OcrTextConstants.entrancePath)) {
            EventTracker.track(
                "\u9875\u9762\u6536\u94f6\u53f0", OcrTextConstants.entrancePath,
                OcrTextConstants.entrance
            )
        }
        // Navigation runs last, after all the entrance fields have been written.
        RouteNavigator.navigate("/app/vipBlueForever", "showUpgrade", false, "showdialog", true, activity)
    }
}
