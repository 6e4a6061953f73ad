package com.zaltevio.recognize.ocr

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import app.ui.binding.CropPageBinding2
import app.ui.binding.ViewPagerBinding
import app.ui.hilt.CropImageInnerVisitor
import app.ui.hilt.Hilt_TicketCropFragment_GeneratedInjector
import app.ui.hilt.RCTicketCropActivityVisitor
import com.zaltevio.recognize.model.bean.RCOcrRecordBean
import com.zaltevio.recognize.model.bean.RCOcrResultBean
import com.zaltevio.recognize.model.bean.RCOcrType
import com.zaltevio.recognize.model.local.idleUntil
import com.zaltevio.recognize.model.local.openRecordsDatabase
import com.zaltevio.recognize.model.local.recordsRepository
import com.zaltevio.recognize.ui.fragment.RCTicketCropActivity
import com.zaltevio.recognize.ui.fragment.TicketCropFragment
import com.zaltevio.recognize.ui.viewmodel.A4ViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testing.ScreenLayouts
import testing.ShadowDexFile
import testing.routerStart
import java.io.File
import java.time.Duration

/**
 * Job 31: a certificate's two photos open in the re-crop page (/app/crop); its "next" lays them out on the record's A4
 * sheet, the front above the back.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = HiltTestApp::class, shadows = [ShadowDexFile::class])
class TicketCropTest {

    @Test
    fun nextPutsFrontAndBackOnTheA4Sheet() {
        val local = recordsRepository(openRecordsDatabase())
        val record = RCOcrRecordBean(recordName = "ID card", ocrType = RCOcrType.PapersIdForeground)
        // The photographed card sides: a red front and a blue back.
        val pages = listOf(Color.RED, Color.BLUE).mapIndexed { i, colour ->
            val file = File(RuntimeEnvironment.getApplication().filesDir, "side$i.png")
            val bitmap = Bitmap.createBitmap(428, 270, Bitmap.Config.ARGB_8888)
            Canvas(bitmap).drawColor(colour)
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            RCOcrResultBean(RCOcrType.PapersIdForeground, recordId = record.id, originalFile = file.path)
        }
        HiltTestApp.viewModels = mapOf(A4ViewModel::class.java to { A4ViewModel(local) })
        HiltTestApp.injectors = listOf(RCTicketCropActivityVisitor::class.java,
            Hilt_TicketCropFragment_GeneratedInjector::class.java, CropImageInnerVisitor::class.java)
        ScreenLayouts.use(
            "layout/fragment_crop_0" to ::ViewPagerBinding,
            "layout/fragment_crop_inner_image_0" to ::CropPageBinding2,
        )
        routerStart()

        val intent = Intent(RuntimeEnvironment.getApplication(), RCTicketCropActivity::class.java)
            .putExtra("record", record).putParcelableArrayListExtra("resultList", ArrayList(pages))
        val activity = Robolectric.buildActivity(RCTicketCropActivity::class.java, intent).setup().get()
        val page = activity.supportFragmentManager.fragments.single() as TicketCropFragment
        val binding = page.mDataBinding as ViewPagerBinding
        assertEquals("1/2", binding.rightText.text.toString())

        // The buttons take a click 600 ms after the clock's start (ClickState).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        binding.contentLayout.performClick()
        idleUntil { page.record!!.a4Image.imagePath.isNotEmpty() }

        val sheet = BitmapFactory.decodeFile(page.record!!.a4Image.imagePath)
        assertEquals(1240, sheet.width)
        assertEquals(1754, sheet.height)
        val column = (0 until sheet.height).map { sheet.getPixel(sheet.width / 2, it) }
        val firstRed = column.indexOfFirst { Color.red(it) > 200 && Color.blue(it) < 60 }
        val firstBlue = column.indexOfFirst { Color.blue(it) > 200 && Color.red(it) < 60 }
        assertTrue("front $firstRed above back $firstBlue", firstRed in 0 until firstBlue)
    }
}
