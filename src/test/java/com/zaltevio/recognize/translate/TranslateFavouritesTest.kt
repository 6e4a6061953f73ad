package com.zaltevio.recognize.translate

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.zaltevio.recognize.R
import com.zaltevio.recognize.model.bean.RCTranLangType
import com.zaltevio.recognize.model.bean.TranslateCollect
import com.zaltevio.recognize.model.local.openRecordsDatabase
import com.zaltevio.recognize.ui.fragment.TranslateCollectFullActivity
import com.zaltevio.recognize.ui.fragment.TranslateCollectViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Job 125 (translation favourites): the favourites page lists the kept translations, deletes the chosen ones, and
 * opens one as a full-screen card that its close button dismisses.
 */
@RunWith(RobolectricTestRunner::class)
class TranslateFavouritesTest {

    @Test
    fun favouritesAreListedDeletedAndShownFullScreen() {
        val dao = openRecordsDatabase().historyDao()
        val hello = TranslateCollect("Hello", "[fr] Hello", RCTranLangType.AUTO, RCTranLangType.FR, isCollect = true)
        val bye = TranslateCollect("Bye", "[de] Bye", RCTranLangType.EN, RCTranLangType.DE, isCollect = true)
        runBlocking { dao.saveCollect(hello); dao.saveCollect(bye) }

        val vm = TranslateCollectViewModel(dao)
        vm.selectAll()
        shadowOf(Looper.getMainLooper()).idle()
        var waited = 0
        while (vm.translateCollects.value?.size != 2 && waited++ < 300) { Thread.sleep(10); shadowOf(Looper.getMainLooper()).idle() }
        assertEquals(setOf("Hello", "Bye"), vm.translateCollects.value!!.map { it.originalText }.toSet())

        vm.delete(vm.translateCollects.value!!.filter { it.originalText == "Bye" })
        waited = 0
        while (vm.translateCollects.value?.size != 1 && waited++ < 300) { Thread.sleep(10); shadowOf(Looper.getMainLooper()).idle() }
        assertEquals(listOf("[fr] Hello"), vm.translateCollects.value!!.map { it.translateText })

        // The card: the text handed over before the page opens, and the close button.
        TranslateCollectFullActivity.result = "[fr] Hello"
        val card = Robolectric.buildActivity(TranslateCollectFullActivity::class.java).setup().get()
        assertEquals("[fr] Hello", card.findViewById<TextView>(R.id.tv_result)!!.text.toString())
        card.findViewById<View>(R.id.iconImage)!!.performClick()
        assertTrue(card.isFinishing)
    }
}
