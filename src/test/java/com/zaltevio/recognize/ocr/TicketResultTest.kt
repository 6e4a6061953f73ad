package com.zaltevio.recognize.ocr

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.appcompat.app.AppCompatActivity
import app.editdata.ContainerActivityCallback
import app.ui.binding.EditTextBinding5
import app.ui.binding.RecyclerBindingImpl
import app.ui.binding.RelativeItemBinding
import app.ui.binding.SingleTextBinding3
import app.ui.binding.ViewPagerLayoutBinding
import app.ui.binding.WatermarkBinding3
import app.ui.hilt.Hilt_RcTicket3000Fragment_GeneratedInjector
import com.zaltevio.recognize.model.bean.RCA4Image
import com.zaltevio.recognize.model.bean.RCOcrRecordBean
import com.zaltevio.recognize.model.bean.RCOcrResultBean
import com.zaltevio.recognize.model.bean.RCOcrType
import com.zaltevio.recognize.model.local.idleUntil
import com.zaltevio.recognize.model.local.openRecordsDatabase
import com.zaltevio.recognize.model.local.recordsRepository
import com.zaltevio.recognize.model.local.serverRepository
import com.zaltevio.recognize.router.RouterUtils
import com.zaltevio.recognize.ui.activity.ContainerActivity
import com.zaltevio.recognize.ui.fragment.OCRResultViewModel
import com.zaltevio.recognize.ui.fragment.RcTicket3000Fragment
import com.zaltevio.recognize.ui.view.ChangeEditText
import com.zaltevio.recognize.ui.viewmodel.RCPagesViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import repository.OcrRecordApi
import testing.ScreenLayouts
import testing.ShadowDexFile
import testing.routerStart
import java.io.File
import java.time.Duration

/**
 * Job 30's result: a recognized certificate record opens in the ticket page (/app/ticket); its info page lists the
 * recognized fields, and an edited field is saved to the record; a ticket not recognized yet is recognized from its
 * info page (needs the backend replacement).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = HiltTestApp::class, shadows = [ShadowDexFile::class])
class TicketResultTest {

    private lateinit var local: OcrRecordApi
    private lateinit var binding: ViewPagerLayoutBinding

    /** Saves a certificate record with its A4 sheet and opens it as the ID scan does (RouterUtils.openTicket). */
    private fun openTicket(info: LinkedHashMap<String, String>, recognized: Boolean, sides: List<String> = emptyList()): RCOcrRecordBean {
        val db = openRecordsDatabase()
        local = recordsRepository(db)
        val sheet = File(RuntimeEnvironment.getApplication().filesDir, "a4.png")
        sheet.outputStream().use { Bitmap.createBitmap(124, 175, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val record = RCOcrRecordBean(recordName = "ID card", ocrType = RCOcrType.PapersIdForeground,
            a4Image = RCA4Image(imagePath = sheet.path, info = info, ocr = recognized))
        // The card's photographed sides, each a line of print.
        val pages = sides.mapIndexed { i, line ->
            val photo = Bitmap.createBitmap(1200, 400, Bitmap.Config.ARGB_8888)
            Canvas(photo).apply {
                drawColor(Color.WHITE)
                drawText(line, 60f, 240f, Paint().apply { color = Color.BLACK; textSize = 110f; isAntiAlias = true })
            }
            val file = File(RuntimeEnvironment.getApplication().filesDir, "side$i.jpg")
            file.outputStream().use { photo.compress(Bitmap.CompressFormat.JPEG, 95, it) }
            RCOcrResultBean(RCOcrType.PapersIdForeground, recordId = record.id, originalFile = file.path)
        }
        runBlocking { local.saveRecord(record, false, true, *pages.toTypedArray()) }
        val ocr = serverRepository(db)
        HiltTestApp.viewModels = mapOf(
            RCPagesViewModel::class.java to { RCPagesViewModel(local, ocr) },
            OCRResultViewModel::class.java to { OCRResultViewModel(local, ocr) },
        )
        HiltTestApp.injectors = listOf(ContainerActivityCallback::class.java, Hilt_RcTicket3000Fragment_GeneratedInjector::class.java)
        ScreenLayouts.use(
            "layout/fragment_rcticket_3000_0" to ::ViewPagerLayoutBinding,
            "layout/vm_a4_image_0" to ::WatermarkBinding3,
            "layout/vm_pages_content_0" to ::RecyclerBindingImpl,
            "layout/vm_ticket_item_info_0" to ::EditTextBinding5,
            "layout/vh_pages_error_0" to { c, v ->
                SingleTextBinding3::class.java.getConstructor(DataBindingComponent::class.java, View::class.java).newInstance(c, v)
            },
            "layout/view_excel_toggle_button_0" to ::RelativeItemBinding,
        )
        routerStart()

        val home = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        RouterUtils.openTicket(home, record)
        val activity = Robolectric.buildActivity(ContainerActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        binding = (activity.supportFragmentManager.fragments.single() as RcTicket3000Fragment).mDataBinding as ViewPagerLayoutBinding
        idleUntil { binding.pager.adapter?.itemCount == 2 }
        assertEquals("ID card", binding.countView.text.toString())

        // The "info" tab shows the recognized fields (the tabs take a click 600 ms after the clock's start).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        DataBindingUtil.getBinding<RelativeItemBinding>(binding.toggleButton.getChildAt(0))!!.valueText.performClick()
        return record
    }

    /** The info page's rows of one binding type, as the list inside the pager shows them. */
    private inline fun <reified B> rows(): List<B> =
        walk(binding.pager).mapNotNull { DataBindingUtil.getBinding<ViewDataBinding>(it) }.filterIsInstance<B>().distinct()

    private fun walk(v: View): List<View> =
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { walk(g.getChildAt(it)) } } ?: emptyList())

    @Test
    fun theInfoPageListsTheFieldsAndSavesAnEdit() {
        val record = openTicket(linkedMapOf("Name" to "Zhang San", "Number" to "1101"), recognized = true)
        idleUntil { rows<EditTextBinding5>().size == 2 }
        assertEquals(listOf("Name:", "Number:"), rows<EditTextBinding5>().map { it.titleView.text.toString() })
        assertEquals("Zhang San", rows<EditTextBinding5>()[0].editText.text.toString())

        // The name is corrected and saved.
        (rows<EditTextBinding5>()[0].editText as ChangeEditText).setText("Li Si")
        binding.btnSaveEdit.performClick()
        idleUntil { runBlocking { local.getRecord(record.id) }.a4Image.info["Name"] == "Li Si" }
        assertEquals("1101", runBlocking { local.getRecord(record.id) }.a4Image.info["Number"])
    }

    @Test
    fun recognizingATicketFillsItsFields() {
        val record = openTicket(linkedMapOf(), recognized = false, sides = listOf("NAME:ZHANG", "CODE:4217"))
        // Not recognized yet: the info list offers recognition (its fail row's button), which reads both sides
        // through the backend replacement's quickocr; the fields then replace the button.
        idleUntil { rows<SingleTextBinding3>().size == 1 }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        rows<SingleTextBinding3>().single().textView.performClick()
        // The recognition keeps its progress on screen for at least 2 s; both sides take their time on a busy machine.
        var waited = 0
        while (rows<EditTextBinding5>().size != 2 && waited++ < 300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
        }
        assertEquals(listOf("NAME:", "CODE:"), rows<EditTextBinding5>().map { it.titleView.text.toString() })
        assertEquals(listOf("ZHANG", "4217"), rows<EditTextBinding5>().map { it.editText.text.toString().trim() })
        assertEquals(true, runBlocking { local.getRecord(record.id) }.a4Image.ocr)
    }
}
