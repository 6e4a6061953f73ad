/*
 * Opens the count-style dialog on a bare activity and drives it through its binding. Mode changes
 * are reported through checkedChangeCallback. The dialog hands a style and a dismiss flag to the
 * constructor's callback: back hands the edited style with dismiss true, and reset hands the
 * defaults with dismiss false.
 */
package com.zaltevio.recognize.ui.dialog

import androidx.appcompat.app.AppCompatActivity
import app.ui.binding.RadioSettingsBinding
import com.zaltevio.recognize.R
import com.zaltevio.recognize.model.bean.CountStyle
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowSystemClock
import testing.ScreenLayouts
import testing.appStart
import java.time.Duration

/** The mark style of a count review: mark shape and number, size, reset and back. */
@RunWith(RobolectricTestRunner::class)
class CountStyleSettingDialogTest {

    @Before
    fun appStartAndLayouts() {
        appStart()
        // Registers the binding for the dialog's layout before any dialog is built.
        ScreenLayouts.use("layout/dialog_count_style_setting_0" to ::RadioSettingsBinding)
    }

    @Test
    fun modesSetShapeAndNumberAndBackHandsTheEditedCopyOn() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val given = CountStyle(haveNumber = false, showType = 1)
        val handed = ArrayList<Pair<CountStyle, Boolean>>()
        // Each handed style is copied, so that later edits inside the dialog cannot change what
        // was recorded.
        val dialog = CountStyleSettingDialog(activity, given) { style, dismiss -> handed += style.copy() to dismiss }
        val reported = ArrayList<Pair<Int, Boolean>>()
        dialog.checkedChangeCallback = { mode, number -> reported += mode to number }
        // the given style is shown checked: outline without numbers
        assertEquals(R.id.outline, dialog.binding.modeGroup.checkedRadioButtonId)

        dialog.binding.modeGroup.check(R.id.checkNumber)
        assertEquals(0 to true, reported.last())
        dialog.binding.modeGroup.check(R.id.outlineNumber)
        assertEquals(1 to true, reported.last())
        // The size comes out as the bar's progress plus ten: 20 here gives size 30, and after a
        // reset, 90 matches size 100.
        dialog.binding.contrastBar.progress = 20

        // The clock moves a second ahead before the click, so the click is not taken as a
        // too-quick repeat.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        dialog.binding.backButton.performClick()
        val (style, dismiss) = handed.single()
        assertEquals(true, dismiss)
        assertEquals(CountStyle(haveNumber = true, showType = 1, size = 30), style)
        // the caller's style is left as it was until it takes the copy
        assertEquals(CountStyle(haveNumber = false, showType = 1), given)
    }

    @Test
    fun resetRestoresTheDefaultsAndKeepsTheDialogOpen() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val handed = ArrayList<Pair<CountStyle, Boolean>>()
        // Size 40 and showType 1 differ from the defaults, so the reset has to change them.
        val dialog = CountStyleSettingDialog(activity, CountStyle(haveNumber = false, size = 40, showType = 1)) { style, dismiss ->
            handed += style.copy() to dismiss
        }
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        // The title acts as reset. It hands the defaults (numbers on, showType 0, size 100) and
        // leaves the dialog open.
        dialog.binding.titleText.performClick()
        val (style, dismiss) = handed.single()
        assertEquals(false, dismiss)
        assertEquals(listOf(true, 0, 100), listOf(style.haveNumber, style.showType, style.size))
        assertEquals(R.id.checkNumber, dialog.binding.modeGroup.checkedRadioButtonId)
        assertEquals(90, dialog.binding.contrastBar.progress)
    }
}
