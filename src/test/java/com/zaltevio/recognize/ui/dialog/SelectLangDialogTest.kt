/*
 * Shows the language dialog over a plain activity with POR saved, taps a row, and checks that the
 * choice is reported through onLangSelected. It also checks that the choice is written to
 * SettingsStore and that the dialog is no longer added.
 */
package com.zaltevio.recognize.ui.dialog

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.settings.SettingsStore
import app.ui.binding.HeaderListBinding
import app.ui.binding.ImageTextBinding2
import com.zaltevio.recognize.model.bean.RCLangType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import testing.ScreenLayouts
import testing.appStart
import java.time.Duration

/** Choosing the recognition language: the saved choice is marked, a tap saves and reports the new one. */
@RunWith(RobolectricTestRunner::class)
class SelectLangDialogTest {

    @Before
    fun appStartAndLayouts() {
        appStart()
        ScreenLayouts.use(
            "layout/dialog_select_lang_0" to ::HeaderListBinding,
            "layout/item_select_lang_0" to ::ImageTextBinding2,
        )
    }

    @Test
    fun aTappedLanguageIsSavedReportedAndClosesTheList() {
        SettingsStore.langType = RCLangType.POR
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().visible().get()
        val dialog = SelectLangDialog()
        var chosen: RCLangType? = null
        dialog.onLangSelected = { chosen = it }
        dialog.showDialog(activity)
        // Showing the dialog commits a fragment transaction asynchronously, so the looper is idled
        // before its binding is read.
        shadowOf(Looper.getMainLooper()).idle()

        val list = dialog.dataBinding.listView
        list.measure(0, 0)
        // The list is measured and laid out by hand so that it creates view holders. A 1000 x 2000
        // area leaves room for row 3 to be found.
        list.layout(0, 0, 1000, 2000)
        // the saved language is the marked row
        assertEquals(2, dialog.adapter.selectedIndex)
        // With POR saved at index 2, the row at index 3 is FRE, the language expected below.
        val row = list.findViewHolderForAdapterPosition(3)!!.itemView
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        row.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(RCLangType.FRE, chosen)
        assertEquals(RCLangType.FRE, SettingsStore.langType)
        assertFalse(dialog.isAdded)
    }
}
