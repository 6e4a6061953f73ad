package com.zaltevio.recognize.ocr

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import androidx.camera.core.ImageCapture
import com.zaltevio.recognize.R
import com.zaltevio.recognize.ui.activity.qrcode.CreateQRCodeFragment
import com.zaltevio.recognize.ui.activity.qrcode.ScanQRCodeActivity
import app.ui.binding.ScannerBindingImpl
import fragment.QRScanActivityInjector
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.io.File

/** Jobs 122 and 123: a QR code made by the maker is read by the scanner screen through the camera. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = HiltTestApp::class)
class QrCodeTest {

    @After
    fun clearCamera() {
        System.clearProperty(ImageCapture.CAMERA_IMAGE_PROPERTY)
    }

    @Test
    fun madeCodeIsScannedAndOffersTheLink() {
        val text = "https://example.org/ocr?id=42"
        val code = CreateQRCodeFragment.CreateQRCodeViewModel().apply { create(text, 300) }.qrCode.value!!
        // The camera sees the code in the middle of a white page.
        val page = Bitmap.createBitmap(720, 960, Bitmap.Config.ARGB_8888)
        Canvas(page).apply { drawColor(Color.WHITE); drawBitmap(code, 210f, 330f, null) }
        val file = File.createTempFile("qrcode", ".png")
        file.outputStream().use { page.compress(Bitmap.CompressFormat.PNG, 100, it) }
        System.setProperty(ImageCapture.CAMERA_IMAGE_PROPERTY, file.absolutePath)
        HiltTestApp.injectors = listOf(QRScanActivityInjector::class.java)
        TestBindings.add(mapOf(R.layout.activity_scan_qrcode to { c, v -> ScannerBindingImpl(c, v) }))

        val activity = Robolectric.buildActivity(ScanQRCodeActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()

        assertEquals(text, activity.mDataBinding.statusView.text.toString())
        assertEquals(View.VISIBLE, activity.mDataBinding.frameView.visibility)
        assertEquals(activity.getString(R.string.Open_link), activity.mDataBinding.hintView.text.toString())
    }
}
