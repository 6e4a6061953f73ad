package com.zaltevio.recognize.ui.fragment.home

import adapter.DataBindingViewHolder
import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.settings.SettingsStore
import app.ui.binding.HeaderBinding
import app.ui.binding.HomeMenuBinding
import app.ui.binding.HomeMenuSmallBinding
import app.ui.binding.ItemLabelBinding
import app.ui.binding.LinearRecyclerBinding
import app.ui.binding.RecyclerItemBinding
import app.ui.binding.SpaceBinding2
import app.ui.binding.TitleBinding5
import com.zaltevio.frame.base.BetterBaseActivity
import com.zaltevio.recognize.R
import com.zaltevio.recognize.model.bean.HomeMenu
import com.zaltevio.recognize.model.bean.UIDataProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.junit.Before
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration
import testing.ScreenLayouts
import testing.appStart

/** Job 16: managing the common tools (add from a section, remove, at most 15, save, leave unsaved). */
@RunWith(RobolectricTestRunner::class)
class ManagerToolsFragmentTest {

    /** The container activity as the route /app/MANAGER_TOOLS fills it. */
    class Host : BetterBaseActivity() {
        override fun createFragmentFromIntent(): Fragment = ManagerToolsFragment()
    }

    @Before
    fun appStartAndLayouts() {
        appStart()
        ScreenLayouts.use(
            "layout/fragment_manager_tools_0" to ::LinearRecyclerBinding,
            "layout/vm_manager_tools_0" to ::HomeMenuSmallBinding,
            "layout/vm_manager_tools_common_0" to ::RecyclerItemBinding,
            "layout/vm_home_tools_group_title_0" to ::HeaderBinding,
            "layout/vm_home_tools_recommend_app_0" to ::ItemLabelBinding,
            "layout/vm_space_0" to ::SpaceBinding2,
            "layout/dialog_common_tip_0" to ::TitleBinding5,
        )
    }

    private val pdf2Word get() = UIDataProvider.homeToolsPdf2Other()[0]
    private val audio2Text get() = UIDataProvider.getAudio2TextTools()[0]

    private fun open(common: List<HomeMenu>): Host {
        SettingsStore.isCommonFunctionListInit = true
        SettingsStore.commonFunctionList = ArrayList(common)
        val host = Robolectric.buildActivity(Host::class.java).setup().visible().get()
        shadowOf(Looper.getMainLooper()).idle()
        return host
    }

    /** Taps the tile of a tool: in the common group (removable) or in a function section. */
    private fun tap(host: Host, menu: HomeMenu, inCommonGroup: Boolean) {
        val lists = ArrayList<RecyclerView>()
        fun collect(v: View) {
            if (v is RecyclerView) lists.add(v)
            if (v is ViewGroup) (0 until v.childCount).forEach { collect(v.getChildAt(it)) }
        }
        collect(host.window.decorView)
        val holder = lists.flatMap { list -> (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) } }
            .filterIsInstance<DataBindingViewHolder>()
            .first {
                val vm = it.delegate as? NormalFunctionVm
                vm != null && vm.removable == inCommonGroup && (it.binding as HomeMenuBinding).mMenu?.id == menu.id
            }
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        holder.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun save(host: Host) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        host.findViewById<View>(R.id.ok)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun addedAndRemovedToolsAreSavedAndTheScreenClosesWithOk() {
        val host = open(listOf(pdf2Word))
        tap(host, audio2Text, inCommonGroup = false)
        tap(host, pdf2Word, inCommonGroup = true)
        save(host)
        assertEquals(listOf(audio2Text.id), SettingsStore.commonFunctionList.map { it.id })
        assertTrue(host.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(host).resultCode)
    }

    @Test
    fun theCommonGroupTakesAtMost15Tools() {
        val fifteen = (UIDataProvider.homeToolsPdfEdit() + UIDataProvider.homeToolsOther2Pdf() +
            UIDataProvider.getCadMenu() + UIDataProvider.getOfdMenu()).filter { it.id != audio2Text.id }.take(15)
        assertEquals(15, fifteen.size)
        val host = open(fifteen)
        // the audio section lies below the 15 tiles: bring it into view first
        val list = host.findViewById<RecyclerView>(R.id.recyclerView)!!
        list.scrollBy(0, 400)
        shadowOf(Looper.getMainLooper()).idle()
        tap(host, audio2Text, inCommonGroup = false)
        save(host)
        assertEquals(fifteen.map { it.id }, SettingsStore.commonFunctionList.map { it.id })
    }

    @Test
    fun backAsksBeforeDroppingEditsAndLeavesAtOnceWithoutThem() {
        val unchanged = open(listOf(pdf2Word))
        unchanged.onBackPressed()
        assertTrue(unchanged.isFinishing)

        val edited = open(listOf(pdf2Word))
        tap(edited, audio2Text, inCommonGroup = false)
        edited.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(edited.isFinishing)
        assertTrue(ShadowDialog.getLatestDialog()?.isShowing == true)
        assertEquals(listOf(pdf2Word.id), SettingsStore.commonFunctionList.map { it.id })
    }
}
