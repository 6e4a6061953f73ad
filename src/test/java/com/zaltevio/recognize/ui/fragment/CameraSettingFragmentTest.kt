package com.zaltevio.recognize.ui.fragment

import android.os.Looper
import androidx.fragment.app.Fragment
import app.settings.SettingsStore
import app.ui.binding.SwitchBinding
import com.zaltevio.frame.base.BetterBaseActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.ScreenLayouts
import testing.appStart

/** The camera settings page stores the auto-crop switch the user flips; its filter dialog shows its buttons. */
@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.Config(qualifiers = testing.PHONE)
class CameraSettingFragmentTest {

    /** The container activity as the route /app/CAMERA_SETTING fills it. */
    class Host : BetterBaseActivity() {
        override fun createFragmentFromIntent(): Fragment = CameraSettingFragment()
    }

    @Before
    fun appStartAndLayouts() {
        appStart()
        ScreenLayouts.use("layout/fragment_camera_setting_0" to ::SwitchBinding)
    }

    @Test
    fun theAutoCropSwitchIsStored() {
        SettingsStore.crop = false
        val host = Robolectric.buildActivity(Host::class.java).setup().visible().get()
        shadowOf(Looper.getMainLooper()).idle()
        val binding = (host.supportFragmentManager.fragments.single() as CameraSettingFragment).mDataBinding
        assertEquals("图片自动框选", binding.switch1.text.toString()) // the switch reads what it sets
        assertFalse(binding.switch1.isChecked)

        binding.switch1.performClick()
        assertTrue(SettingsStore.crop)
        binding.switch1.performClick()
        assertFalse(SettingsStore.crop)

        // the filter mode's row opens its dialog: 取消 and 确定 over the filters, on the phone-sized screen; 确定 closes it
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)) // a user's pause: the row takes one tap in 600 ms
        binding.container.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val shown = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        val dialog = androidx.databinding.DataBindingUtil.findBinding<app.ui.binding.RecyclerListBinding6>(
            (shown.findViewById<android.view.View>(android.R.id.content) as android.view.ViewGroup).getChildAt(0))!!
        assertEquals(listOf("取消", "确定"), listOf(dialog.titleText, dialog.subtitleText).map { it.text.toString() })
        testing.assertOnScreen(dialog.titleText, dialog.subtitleText)
        dialog.subtitleText.performClick()
        assertFalse(shown.isShowing)
    }
}
