package com.zaltevio.recognize.camtools

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.BitmapFactory
import android.graphics.Paint
import app.api2.IdPhotoApi
import app.api2.ServerTimeApi
import app.interceptor.NetworkModule
import com.zaltevio.recognize.di.AppUrl
import com.zaltevio.recognize.model.bean.SpecInfo
import com.zaltevio.recognize.model.local.AppDataBase
import com.zaltevio.recognize.model.local.idleUntil
import com.zaltevio.recognize.model.local.impl.LocalServiceImpl
import com.zaltevio.recognize.model.local.openRecordsDatabase
import com.zaltevio.recognize.model.local.recordsRepository
import com.zaltevio.recognize.model.repository.impl.IdPhotoRepoImpl
import com.zaltevio.recognize.ui.fragment.identification.MakeIdPhotoFragment
import com.zaltevio.recognize.ui.fragment.identification.SpecsViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import repository.SpecApi
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import testing.appStart
import java.io.File
import java.lang.reflect.Proxy

/**
 * ID photos: the specs browsed by tab (job 92; searched from the tile, job 93, in CamToolsHomeTest), a photo made on each background colour of its spec (95)
 * and one of a custom size (94). Jobs 92, 94 and 95 run against the backend replacement (its settings hold the specs; the cut-out is its stand-in).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class IdPhotoTest {
    private val db: AppDataBase = openRecordsDatabase()
    private val records = recordsRepository(db)

    /** The ID-photo repository as the app's component builds it: the API client on the ID-photo host. */
    private fun idPhotoRepo(): SpecApi {
        val retrofit = Retrofit.Builder().client(NetworkModule.createApiClient()).baseUrl(AppUrl.ID_PHOTO_BASE_URL)
            .addConverterFactory(GsonConverterFactory.create()).build()
        return IdPhotoRepoImpl(retrofit.create(IdPhotoApi::class.java), LocalServiceImpl(), retrofit.create(ServerTimeApi::class.java))
    }

    @After
    fun close() = db.close()

    @Test
    fun specsAreFetchedOnceAndShownByTab() {
        appStart()
        val vm = SpecsViewModel(idPhotoRepo(), records)
        vm.getSpecs()
        idleUntil { vm.specs.value != null }
        assertEquals(listOf("One inch", "Two inch"), vm.specs.value!![2]!!.map { it.name })
        assertEquals(listOf("Passport"), vm.specs.value!![3]!!.map { it.name })

        // the next visit reads them from ocr.db, without the server
        val offline = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SpecApi::class.java)) { _, _, _ -> error("no call") }
        val again = SpecsViewModel(offline as SpecApi, records)
        again.getSpecs()
        idleUntil { again.specs.value != null }
        assertEquals(3, again.specs.value!!.values.sumOf { it.size })
    }

    @Test
    fun photoIsMadeOnEachBackgroundColourOfItsSpec() {
        appStart()
        val path = portrait()
        val spec = SpecInfo(1, name = "One inch", width = 295, height = 413, colors = listOf("white", "blue", "red"),
            hex_colors = listOf("#FFFFFF", "#3C90E8", "#F00001"))

        val vm = MakeIdPhotoFragment.MakeIdPhotoViewModel(idPhotoRepo(), records)
        vm.getMask(path, spec)
        idleUntil { vm.maskLiveData.value != null }

        val masks = vm.maskLiveData.value!!
        assertEquals(listOf("white", "blue", "red"), masks.keys.toList())
        val blue = BitmapFactory.decodeFile(masks["blue"])
        assertEquals(295, blue.width)
        assertEquals(413, blue.height)
        assertNear(Color.rgb(0x3C, 0x90, 0xE8), blue.getPixel(10, 10))
        assertNear(Color.rgb(40, 30, 30), blue.getPixel(147, 300))
        assertNear(Color.rgb(0xF0, 0, 1), BitmapFactory.decodeFile(masks["red"]).getPixel(10, 10))
    }

    @Test
    fun customSizePhotoIsMadeAtTheTypedSize() {
        appStart()
        // 20 x 30 mm typed on the custom-size page: 236 x 354 px, on the default colours
        val spec = SpecInfo(0, name = "自定义尺寸", width = 236, height = 354, width_mm = 20, height_mm = 30)
        val vm = MakeIdPhotoFragment.MakeIdPhotoViewModel(idPhotoRepo(), records)
        vm.getMask(portrait(), spec)
        idleUntil { vm.maskLiveData.value != null }

        val masks = vm.maskLiveData.value!!
        assertEquals(spec.colors, masks.keys.toList())
        val gradual = BitmapFactory.decodeFile(masks["blue_gradual"])
        assertEquals(236, gradual.width)
        assertEquals(354, gradual.height)
        // blue at the top, turning white towards the bottom
        assertNear(Color.rgb(0x3C, 0x90, 0xE8), gradual.getPixel(5, 2))
        assertNear(Color.WHITE, gradual.getPixel(5, 352))
    }

    /** A portrait: a dark figure on a light grey wall. */
    private fun portrait(): String {
        val photo = Bitmap.createBitmap(600, 840, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(225, 225, 225)) }
        Canvas(photo).drawOval(150f, 150f, 450f, 840f, Paint().apply { color = Color.rgb(40, 30, 30) })
        return File(RuntimeEnvironment.getApplication().cacheDir, "portrait.jpg").apply {
            outputStream().use { photo.compress(Bitmap.CompressFormat.JPEG, 95, it) }
        }.path
    }

    /** The images are saved as JPEG: each channel within a few levels. */
    private fun assertNear(expected: Int, actual: Int) {
        for (shift in intArrayOf(16, 8, 0)) assertEquals((expected shr shift and 0xff).toFloat(), (actual shr shift and 0xff).toFloat(), 12f)
    }
}
