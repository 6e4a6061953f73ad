package com.zaltevio.recognize.ocr

import android.graphics.Bitmap
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.ImageCapture
import androidx.camera.view.PreviewView
import app.scan.DecodeConfig
import app.scan.DecodeHints
import barcode.decode.ZxingDecoder
import com.king.zxing.CameraScan
import com.king.zxing.DefaultCameraScan
import com.zaltevio.recognize.ui.activity.qrcode.CreateQRCodeFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.io.File

/** Jobs 122 and 123: a QR code made by the maker is read back by the scanner through the camera. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class QrCodeTest {

    @After
    fun clearCamera() {
        System.clearProperty(ImageCapture.CAMERA_IMAGE_PROPERTY)
    }

    @Test
    fun madeCodeIsScanned() {
        val text = "https://example.org/ocr?id=42"
        val bitmap = CreateQRCodeFragment.CreateQRCodeViewModel.encode(text, 400)
        val file = File.createTempFile("qr", ".png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The camera "sees" the picture of the code.
        System.setProperty(ImageCapture.CAMERA_IMAGE_PROPERTY, file.absolutePath)

        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        var scanned: String? = null
        val scan = DefaultCameraScan(activity, PreviewView(activity))
        scan.setOnScanResultCallback(CameraScan.OnScanResultCallback { result -> scanned = result.text; false })
        val config = DecodeConfig()
        config.hints = DecodeHints.ALL_FORMATS_HINTS
        scan.setAnalyzer(ZxingDecoder(config))
        scan.startCamera()
        ShadowLooper.idleMainLooper()

        assertEquals(text, scanned)
        scan.release()
    }
}
