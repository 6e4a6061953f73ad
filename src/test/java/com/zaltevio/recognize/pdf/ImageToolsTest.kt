/*
 * Checks that ImageConvertViewModel reports one error for the whole batch when no image converts.
 * Before each test, a red 400 x 300 JPEG is written to a temporary folder. The view model gets a
 * repository proxy that fails the test on any call. The test then idles the main looper until the
 * error LiveData holds a value.
 */
package com.zaltevio.recognize.pdf

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Environment
import android.os.Looper
import androidx.lifecycle.LiveData
import com.zaltevio.recognize.model.bean.ConvertImageInfo
import com.zaltevio.recognize.ui.fragment.ImageConvertViewModel
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import repository.OcrResultApi
import testing.appStart
import java.io.File
import java.lang.reflect.Proxy
import java.nio.file.Files

/** The image batch's error path (the jobs from their tiles: ImageToolsFromTilesTest). */
@RunWith(RobolectricTestRunner::class)
class ImageToolsTest {
    // the local conversions never reach the repository (only RAW files go to the server)
    private val repo = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(OcrResultApi::class.java)) { _, m, _ ->
        throw AssertionError("server called: ${m.name}")
    } as OcrResultApi
    private val dcim = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "recognize")
    private lateinit var jpg: String

    @Before
    fun photo() {
        appStart()
        // The DCIM recognize folder exists before any conversion runs.
        dcim.mkdirs()
        val dir = Files.createTempDirectory("photos").toFile()
        val bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(200, 40, 40)) }
        // JPEG quality is 95; only the file's path is kept, as the batch input.
        jpg = File(dir, "photo.jpg").apply { outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) } }.path
    }

    /**
     * Idles the main looper every 20 ms for up to 20 seconds until the LiveData holds a value; if
     * it is still null after that, the !! throws and the test fails.
     */
    private fun <T> await(live: LiveData<T>): T {
        val end = System.currentTimeMillis() + 20000
        while (live.value == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return live.value!!
    }

    @Test
    fun batchWithNoConvertedImageFailsWithTheConversionError() {
        val vm = ImageConvertViewModel(repo)
        // a format the device has no encoder for: no item converts, so the whole batch fails
        vm.convert(listOf(ConvertImageInfo(jpg)), "tiff", 7)
        assertEquals("转换失败", await(vm.errorMessages))
        // Progress must be null after the failure.
        assertEquals(null, vm.progress.value)
    }
}
