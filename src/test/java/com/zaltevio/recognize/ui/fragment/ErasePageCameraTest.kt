package com.zaltevio.recognize.ui.fragment

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.SystemClock
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.TextView
import app.device.Utils
import app.ui.binding.DoodleLayoutBinding
import app.ui.binding.MainPagerBinding
import com.zaltevio.frame.views.title.CstTopBar
import com.zaltevio.recognize.RecognizeApp
import com.zaltevio.recognize.model.bean.RCOcrType
import com.zaltevio.recognize.model.local.BitmapUtils
import com.zaltevio.recognize.pdf.FromTile
import com.zaltevio.recognize.pdf.FromTile.page
import com.zaltevio.recognize.ui.activity.ContainerActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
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
import testing.PHONE
import testing.ShadowDexFile
import java.io.File

/**
 * From the home tile 试卷擦除: the camera page's shot of a test paper, the multi-page crop's confirm
 * erases it (quickocr jpg2handwriterase, the backend replacement) and the result page shows the erased page; its
 * "手动涂抹" opens the doodle page, whose white stroke, saved by the title bar's button, becomes the page's image.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RecognizeApp::class, shadows = [ShadowDexFile::class], qualifiers = PHONE)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ErasePageCameraTest {

    @After
    fun end() = PicSteps.end()

    private fun grey(pixel: Int) = Color.red(pixel) < 100 && Math.abs(Color.red(pixel) - Color.green(pixel)) < 30
    private fun white(pixel: Int) = Color.red(pixel) > 220 && Color.green(pixel) > 220 && Color.blue(pixel) > 220

    @Test
    fun aPaperIsErasedAndTouchedUp() {
        val app = RuntimeEnvironment.getApplication() as RecognizeApp
        val main = FromTile.startApp()
        // a grey paper with a red pen stroke across its top
        val paper = Bitmap.createBitmap(600, 800, Bitmap.Config.ARGB_8888).apply {
            Canvas(this).apply { drawColor(0xFF404040.toInt()); drawRect(0f, 100f, 600f, 200f, Paint().apply { color = Color.RED }) }
        }
        val photo = File.createTempFile("paper", ".jpg").apply { outputStream().use { paper.compress(Bitmap.CompressFormat.JPEG, 95, it) } }
        val crop = PicSteps.open(ContainerActivity::class.java, PicSteps.shoot(main, RCOcrType.ErasePage, photo))
        PicSteps.confirmCrop(crop)
        val result = PicSteps.open(ContainerActivity::class.java, PicSteps.next(crop, "/app/ERASE_PAGE_RESULT"))
        val resultPage = result.page<ErasePageResultFragment>()
        FromTile.await { resultPage.recordBean?.ocrResult?.isNotEmpty() == true }
        val record = resultPage.recordBean!!
        val erased = BitmapFactory.decodeFile(record.ocrResult.single().downloadFile)
        assertTrue(white(erased.getPixel(erased.width / 2, erased.height * 150 / 800))) // the pen: gone
        assertTrue(grey(erased.getPixel(erased.width / 2, erased.height / 2))) // the paper: kept

        assertEquals(listOf("手动涂抹", "识别", "编辑PDF", "保存结果", "分享"), with(resultPage.mDataBinding as MainPagerBinding) {
            listOf(btnErase, btnOcr, btnPdfEdit, btnSave, rightLayout) }.map { (it.getChildAt(0) as TextView).text.toString() }) // the bottom bar's words
        // 手动涂抹, a white stroke across the page's middle, 完成
        Utils.lastClickTime = 0
        (resultPage.mDataBinding as MainPagerBinding).btnErase.performClick()
        val forEdit = shadowOf(result).nextStartedActivityForResult
        assertEquals("/app/ERASE_PAGE", forEdit.intent.getStringExtra("KEY_FRAGMENT_NAME"))
        val editor = Robolectric.buildActivity(ContainerActivity::class.java, forEdit.intent).setup().visible().get()
        val erase = editor.page<EraseFragment>()
        FromTile.await { erase.childFragment != null && (erase.childFragment!!.mDataBinding as DoodleLayoutBinding).doodleView.drawable != null }
        val doodle = (erase.childFragment!!.mDataBinding as DoodleLayoutBinding).doodleView
        FromTile.idle()
        val t = SystemClock.uptimeMillis()
        val y = doodle.height / 2f
        doodle.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0f, y, 0))
        doodle.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, doodle.width / 2f, y, 0))
        doodle.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, doodle.width.toFloat(), y, 0))
        (erase.requireView().findViewById<ViewGroup>(com.zaltevio.frame.R.id.titleContainer)!!.getChildAt(0) as CstTopBar)
            .rightImageTextView.performClick() // 完成
        FromTile.await { editor.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(editor).resultCode)
        val saved = runBlocking { app.mLocalRepository.getRecord(record.id) }.ocrResult.single().downloadFile!!
        val touched = BitmapFactory.decodeFile(saved)
        assertTrue(white(touched.getPixel(touched.width / 2, touched.height / 2))) // under the stroke
        assertTrue(grey(touched.getPixel(touched.width / 2, touched.height * 700 / 800))) // elsewhere: the erased page
        // back on the result, the page is read again
        shadowOf(result).receiveResult(forEdit.intent, Activity.RESULT_OK, null)
        FromTile.await { resultPage.recordBean?.ocrResult?.single()?.downloadFile == saved }
    }

    /** A paper photo wider than 4000 pixels, read for erasing from the screen's own thread, comes back 4000 wide. */
    @Test
    fun aWidePaperIsReadForErasingFromTheScreen() {
        val photo = File.createTempFile("wide", ".jpg").apply {
            outputStream().use { Bitmap.createBitmap(4400, 220, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        }
        val read = runBlocking { BitmapUtils.getMaxCompressBitmapFromPath(photo.path) }
        assertEquals(4000, read.width)
    }
}
