/*
 * Drives the ticket edit page against a real records database, from a saved record to the record
 * read back after saving. The test saves a two-field record and registers in HiltTestApp a
 * view-model factory that shares the same repository. It also names the injector interfaces, so
 * that the screen's inject calls reach HiltTestApp. It then registers the layout bindings, starts
 * the page through the router from a bare host activity, and builds ContainerActivity from the
 * recorded intent. idleUntil pumps the main looper until each expected state appears. All this
 * setup has to come before the activity is built, because injection and inflation happen during
 * setup().
 */
package com.zaltevio.recognize.ocr

import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import app.editdata.ContainerActivityCallback
import app.ui.binding.InputFormBinding2
import app.ui.binding.IntroEditText7Binding
import app.ui.binding.ShadowListBinding
import app.ui.binding.ShadowListBinding2
import app.ui.hilt.EditTicketVisitor
import app.util.FontUtils
import com.google.gson.Gson
import com.zaltevio.recognize.R
import com.zaltevio.recognize.model.bean.RCA4Image
import com.zaltevio.recognize.model.bean.RCOcrRecordBean
import com.zaltevio.recognize.model.bean.RCOcrType
import com.zaltevio.recognize.model.local.openRecordsDatabase
import com.zaltevio.recognize.model.local.recordsRepository
import com.zaltevio.recognize.ui.activity.ContainerActivity
import com.zaltevio.recognize.ui.fragment.EditViewModel
import com.zaltevio.recognize.ui.fragment.RCEditTicketFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration
import testing.ScreenLayouts
import testing.ShadowDexFile
import testing.assertOnScreen
import androidx.databinding.DataBindingUtil
import testing.routerStart

/**
 * The ticket edit page (/app/editTicket) lists a certificate record's recognized fields; a corrected field and
 * an added custom field are saved to the record, and the page closes with RESULT_OK.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltTestApp::class, shadows = [ShadowDexFile::class], qualifiers = testing.PHONE)
class EditTicketTest {

    @Test
    fun correctedAndAddedFieldsAreSaved() {
        val db = openRecordsDatabase()
        val local = recordsRepository(db)
        // linkedMapOf keeps insertion order, so row 0 shows the first key and row 1 the second.
        val info = linkedMapOf("姓名" to "张三", "号码" to "11010119900307001")
        val record = RCOcrRecordBean(recordName = "ID card", ocrType = RCOcrType.PapersIdForeground,
            a4Image = RCA4Image(info = LinkedHashMap(info)))
        runBlocking { local.saveRecord(record) }
        // The factory hands the view model the same repository, so the save made by the page is
        // what getRecord reads back at the end.
        HiltTestApp.viewModels = mapOf(EditViewModel::class.java to { EditViewModel(local, Gson()) })
        // These interfaces are added to the proxy activity and fragment components, whose
        // unmatched one-argument calls go to HiltTestApp.inject (a no-op here).
        HiltTestApp.injectors = listOf(ContainerActivityCallback::class.java, EditTicketVisitor::class.java)
        ScreenLayouts.use(
            "layout/fragment_edit_ticket_0" to ::ShadowListBinding2,
            "layout/view_intro_edit_text7_0" to rows(IntroEditText7Binding::class.java),
            "layout/vm_edit_ticket_extra_info_0" to rows(InputFormBinding2::class.java),
        )
        routerStart()

        // A plain activity serves only as the host; Robolectric records the started intent on its
        // shadow instead of launching it.
        val home = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        FontUtils.navigateToFragment("/app/editTicket").withParcelable("record", record).navigation(home)
        // The page is built by hand from the recorded intent, since nothing starts it.
        val activity = Robolectric.buildActivity(ContainerActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        // single() fails unless the container holds exactly one fragment.
        val screen = activity.supportFragmentManager.fragments.single() as RCEditTicketFragment
        val binding = screen.mDataBinding as ShadowListBinding
        // Returns null until that row is laid out and bound.
        fun field(row: Int) = binding.recyclerView.findViewHolderForAdapterPosition(row)?.itemView?.findViewById<EditText>(R.id.edit_text)
        // Waiting for row 1 also means row 0 is bound.
        idleUntil { field(1) != null }
        assertEquals("张三", field(0)!!.text.toString())

        // The user corrects the number: the row keeps the text when it loses focus.
        field(1)!!.run { requestFocus(); setText("110101199003070011"); clearFocus() }
        // A custom field is added, then the page saves (the pages take clicks 600 ms apart, by the wall clock).
        assertOnScreen(binding.backButton, binding.container, binding.shadowLayout) // back, 添加自定义项, 保存并返回
        // After the click, the adapter is expected to grow to four items.
        binding.container.performClick()
        idleUntil { binding.recyclerView.adapter!!.itemCount == 4 }
        // Only attached children are searched, and only those bound with InputFormBinding2, the
        // binding registered for the extra-info row layout.
        fun added() = (0 until binding.recyclerView.childCount).mapNotNull { DataBindingUtil.getBinding<ViewDataBinding>(binding.recyclerView.getChildAt(it)) as? InputFormBinding2 }
        idleUntil { added().isNotEmpty() }
        assertOnScreen(added().single().subtitleView) // the custom field's 移除
        // This is a real sleep because idling the looper moves only the shadow clock; 650 ms
        // clears the 600 ms click gap by 50 ms.
        Thread.sleep(650)
        binding.shadowLayout.performClick()
        idleUntil { activity.isFinishing }
        // Reaching RESULT_OK shows the page closed through its save path.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // Read back through the same repository and database the page wrote to.
        val saved = runBlocking { local.getRecord(record.id) }.a4Image
        // Map equality ignores order; the first value is unchanged and the second holds the
        // corrected number.
        assertEquals(mapOf("姓名" to "张三", "号码" to "110101199003070011"), saved.info)
        // The added field is saved under its default key with an empty value, since nothing was
        // typed into it.
        assertEquals(mapOf("自定义项" to ""), saved.extraInfo)
    }

    /** Row bindings whose constructors take a non-null component (the default one is null). */
    private fun rows(type: Class<out ViewDataBinding>) = { c: DataBindingComponent?, v: View ->
        type.getConstructor(DataBindingComponent::class.java, View::class.java).newInstance(c, v) as ViewDataBinding
    }

    /**
     * Polls until done() holds, checking after each step; it throws if that never happens.
     */
    private fun idleUntil(done: () -> Boolean) {
        // 300 rounds of 50 ms shadow time allow up to 15 s of looper time, plus at least 3 s of
        // real sleep, before giving up.
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            // The real sleep lets work finishing on other threads post its results to the main
            // looper.
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }
}
