package com.zaltevio.recognize.ui.fragment.picture

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import androidx.appcompat.app.AppCompatActivity
import app.device.Utils
import app.ui.binding.DoodleLayoutBinding
import app.ui.binding.MainPagerBinding
import com.zaltevio.frame.views.title.CstTopBar
import com.zaltevio.recognize.RecognizeApp
import com.zaltevio.recognize.model.bean.RCOcrRecordBean
import com.zaltevio.recognize.model.bean.RCOcrResultBean
import com.zaltevio.recognize.model.bean.RCOcrType
import com.zaltevio.recognize.model.local.idleUntil
import com.zaltevio.recognize.router.RouterUtils
import com.zaltevio.recognize.ui.activity.ContainerActivity
import com.zaltevio.recognize.ui.fragment.EraseFragment
import com.zaltevio.recognize.ui.fragment.ErasePageResultFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testing.ShadowDexFile
import java.io.File
import testing.deviceStart

/**
 * Job 47 (manual eraser touch-up): "手动涂抹" on the erase result opens the doodle page on the erased page; a white
 * stroke drawn there and saved by the title bar's button becomes the page's image, which the result shows again.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = RecognizeApp::class, shadows = [ShadowDexFile::class])
class EraseTouchUpTest {

    @Test
    fun aStrokeOnTheErasedPageIsSavedAsItsImage() {
        val app = RuntimeEnvironment.getApplication() as RecognizeApp
        deviceStart()
        val erased = File(app.filesDir, "erased.png").apply {
            val page = Bitmap.createBitmap(200, 300, Bitmap.Config.ARGB_8888).apply { eraseColor(0xFF404040.toInt()) }
            outputStream().use { page.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }.path
        val record = RCOcrRecordBean(recordName = "paper", ocrType = RCOcrType.ErasePage)
        val page = RCOcrResultBean(RCOcrType.ErasePage, recordId = record.id, originalFile = erased).apply { downloadFile = erased }
        runBlocking { app.mLocalRepository.saveRecord(record, true, true, page) }

        val home = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        RouterUtils.openErasePageResult(home, record, false)
        val result = Robolectric.buildActivity(ContainerActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        val resultPage = result.supportFragmentManager.fragments.filterIsInstance<ErasePageResultFragment>().single()
        idleUntil { resultPage.recordBean?.ocrResult?.isNotEmpty() == true }
        Utils.lastClickTime = 0 // the tap gate runs on the wall clock: an earlier test's last tap
        (resultPage.mDataBinding as MainPagerBinding).btnErase.performClick()

        val forEdit = shadowOf(result).nextStartedActivityForResult
        assertEquals("/app/ERASE_PAGE", forEdit.intent.getStringExtra("KEY_FRAGMENT_NAME"))
        val editor = Robolectric.buildActivity(ContainerActivity::class.java, forEdit.intent).setup().visible().get()
        val erase = editor.supportFragmentManager.fragments.filterIsInstance<EraseFragment>().single()
        idleUntil { erase.childFragment != null && (erase.childFragment!!.mDataBinding as DoodleLayoutBinding).doodleView.drawable != null }
        shadowOf(Looper.getMainLooper()).idle()
        val doodle = (erase.childFragment!!.mDataBinding as DoodleLayoutBinding).doodleView
        // a stroke across the page's middle
        val t = SystemClock.uptimeMillis()
        val y = doodle.height / 2f
        doodle.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0f, y, 0))
        doodle.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, doodle.width / 2f, y, 0))
        doodle.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, doodle.width.toFloat(), y, 0))
        (erase.requireView().findViewById<android.view.ViewGroup>(com.zaltevio.frame.R.id.titleContainer)!!.getChildAt(0) as CstTopBar)
            .rightImageTextView.performClick() // 完成
        idleUntil { editor.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(editor).resultCode)

        val saved = runBlocking { app.mLocalRepository.getRecord(record.id) }.ocrResult.single().downloadFile!!
        assertNotEquals(erased, saved)
        val bitmap = BitmapFactory.decodeFile(saved)
        assertEquals(0xFFFFFFFF.toInt(), bitmap.getPixel(100, 150)) // under the stroke: white
        assertEquals(0xFF404040.toInt(), bitmap.getPixel(100, 10)) // elsewhere: the erased page
        // back on the result, the page is read again
        shadowOf(result).receiveResult(forEdit.intent, Activity.RESULT_OK, null)
        idleUntil { resultPage.recordBean?.ocrResult?.single()?.downloadFile == saved }
    }
}
