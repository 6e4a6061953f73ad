package com.zaltevio.recognize.camtools

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.settings.SettingsStore
import app.ui.binding.ImageButtonTextBinding
import app.ui.binding.ListHeaderBinding
import app.ui.binding.RecyclerListBinding
import app.ui.hilt.HistoryLocationFragmentInjector
import com.zaltevio.frame.base.BetterBaseActivity
import com.zaltevio.recognize.ocr.HiltTestApp
import com.zaltevio.recognize.ui.fragment.HistoryLocationFragment
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration
import testing.ScreenLayouts
import testing.appStart

/** Job 104: the watermark places page lists the saved places; a deleted one is gone when the page is left. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltTestApp::class)
class WaterPlacesTest {

    /** The container activity as the route /app/LOCATION_HISTORY fills it (a Hilt activity, as the app's is). */
    class Host : BetterBaseActivity(), GeneratedComponentManager<Any> {
        private val components by lazy { ActivityComponentManager(this) }
        override fun generatedComponent(): Any = components.generatedComponent()
        override fun createFragmentFromIntent(): Fragment = HistoryLocationFragment()
    }

    @Test
    fun deletedPlaceIsGoneAndTheHeadBecomesTheLastPlace() {
        appStart()
        HiltTestApp.injectors = listOf(HistoryLocationFragmentInjector::class.java)
        ScreenLayouts.use(
            "layout/fragment_location_history_0" to ::RecyclerListBinding,
            "layout/vm_history_location_0" to ::ImageButtonTextBinding,
        )
        SettingsStore.locationHistory = arrayListOf("North gate", "Site office", "Warehouse 3")
        val activity = Robolectric.buildActivity(Host::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        val page = activity.supportFragmentManager.fragments.first() as HistoryLocationFragment
        val list = (page.mDataBinding as ListHeaderBinding).headerList
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 720, 1280)
        assertEquals(3, list.adapter!!.itemCount)

        // a tap a moment after the page opened (the click guard drops taps closer together)
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        val first = list.findViewHolderForAdapterPosition(0)!!.itemView
        DataBindingUtil.getBinding<ImageButtonTextBinding>(first)!!.btnDelete.performClick()
        ShadowLooper.idleMainLooper()
        activity.onBackPressed()

        assertEquals(listOf("Site office", "Warehouse 3"), SettingsStore.locationHistory)
        assertEquals("Site office", SettingsStore.lastLocation)
    }
}
