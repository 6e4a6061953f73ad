package com.zaltevio.recognize.translate

import android.os.Looper
import com.zaltevio.recognize.model.bean.RCTranLangType
import com.zaltevio.recognize.model.bean.TranslateCollect
import com.zaltevio.recognize.model.local.openRecordsDatabase
import com.zaltevio.recognize.model.local.recordsRepository
import com.zaltevio.recognize.model.local.serverRepository
import com.zaltevio.recognize.ui.fragment.TextTranslateViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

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
        val local = recordsRepository(db)
        val ocr = serverRepository(db)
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
