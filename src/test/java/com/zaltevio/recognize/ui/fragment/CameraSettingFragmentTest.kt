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

/** Job 166: the camera settings page stores the auto-crop switch the user flips. */
@RunWith(RobolectricTestRunner::class)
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
    }
}
