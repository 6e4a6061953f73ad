package com.zaltevio.recognize.translate

import android.os.Looper
import app.api2.ObjectRecognitionApi
import app.api2.OcrApi
import app.api2.QuickToolApi
import app.api2.ServerTimeApi
import app.files.FileScanner
import app.interceptor.DatabaseModule
import com.zaltevio.recognize.di.AppUrl
import com.zaltevio.recognize.model.bean.RCTranLangType
import com.zaltevio.recognize.model.bean.TranslateCollect
import com.zaltevio.recognize.model.local.impl.LocalServiceImpl
import com.zaltevio.recognize.model.local.openRecordsDatabase
import com.zaltevio.recognize.model.repository.impl.OcrRepositoryImpl
import com.zaltevio.recognize.ui.fragment.TextTranslateViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Job 124 (text translation): typed text goes to the translation service in the chosen languages (the backend
 * replacement's quickfanyi behind the app's repository), and the result, favourited, is kept in the collect list.
 */
@RunWith(RobolectricTestRunner::class)
class TextTranslationTest {

    private fun <T> TextTranslateViewModel.await(read: () -> T?): T {
        var waited = 0
        while (read() == null && waited++ < 3000) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return read() ?: throw AssertionError("nothing posted; errors: ${errorMessages.value}")
    }

    @Test
    fun textIsTranslatedAndFavourited() {
        val db = openRecordsDatabase()
        val local = DatabaseModule.provideLocalRepository(
            db.ocrTableDao(), db.ocrResultDao(), db.scanFileDao(), db.specInfoDao(), db.signDao(),
            FileScanner(), LocalServiceImpl()
        )
        val retrofit = Retrofit.Builder().client(DatabaseModule.provideHttpClient()).baseUrl(AppUrl.BASE_URL)
            .addConverterFactory(GsonConverterFactory.create()).build()
        val ocr = OcrRepositoryImpl(
            retrofit.create(OcrApi::class.java), retrofit.create(QuickToolApi::class.java), LocalServiceImpl(),
            db.ocrTableDao(), retrofit.create(ObjectRecognitionApi::class.java), retrofit.create(ServerTimeApi::class.java)
        )
        val vm = TextTranslateViewModel(local, ocr, db.historyDao())
        vm.setTargetLang(RCTranLangType.FR)
        vm.translate("Good morning\nSee you")
        val translated = vm.await { vm.translatedTextLive.value }
        assertEquals("[fr] Good morning\n[fr] See you", translated)

        val entry = TranslateCollect("Good morning\nSee you", translated, vm.getSourceLang(), vm.getTargetLang())
        var handed: TranslateCollect? = null
        vm.updateCollect(entry) { handed = it }
        val list = vm.await { vm.collectList.value?.takeIf { it.isNotEmpty() } }
        assertTrue(handed!!.isCollect)
        assertEquals(translated, list.first().translateText)
        assertEquals(RCTranLangType.FR, list.first().translateLanguage)
    }
}
