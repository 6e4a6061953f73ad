package com.zaltevio.recognize.ui.fragment.home

import adapter.DataBindingViewHolder
import android.os.Looper
import android.view.Gravity
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingComponent
import app.ui.binding.ImageRecyclerBinding2
import app.ui.binding.ItemRecordTypeBinding
import com.zaltevio.recognize.model.bean.RCOcrType
import com.zaltevio.recognize.model.bean.RcRecordTag
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.ScreenLayouts
import testing.appStart

@Suppress("UNCHECKED_CAST")
private fun <T> component(c: DataBindingComponent?): T = c as T

/** Job 139: the Files tab's record-type pop; a tapped type is marked, the pop closes and the tab gets the type. */
@RunWith(RobolectricTestRunner::class)
class RecordTypePopTest {

    @Before
    fun appStartAndLayouts() {
        appStart()
        ScreenLayouts.use(
            "layout/pop_record_ocr_type_0" to ::ImageRecyclerBinding2,
            "layout/item_record_type_0" to { c, v -> ItemRecordTypeBinding(component(c), v) },
        )
    }

    @Test
    fun aTappedTypeIsMarkedAndHandedToTheTab() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        var picked: RcRecordTag? = null
        val pop = RecordOcrTypePop(activity) { picked = it }
        val tags = listOf(RcRecordTag(RCOcrType.OCR_ALL), RcRecordTag(RCOcrType.PicToPDF))
        pop.recordOcrTypeVm.setItems(tags)
        pop.showAtLocation(activity.window.decorView, Gravity.CENTER, 0, 0)
        val list = pop.binding.recyclerView
        fun layOut() {
            shadowOf(Looper.getMainLooper()).idle()
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 480, 800)
        }
        fun row(position: Int) = ((list.findViewHolderForAdapterPosition(position) as DataBindingViewHolder).binding as ItemRecordTypeBinding).textView
        layOut()
        assertTrue(row(0).isSelected)

        row(1).performClick()
        layOut()

        assertEquals(tags[1], picked)
        assertTrue(row(1).isSelected)
        assertFalse(row(0).isSelected)
        assertFalse(pop.isShowing)
    }
}
