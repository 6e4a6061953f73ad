package com.zaltevio.recognize.ui.fragment

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.RadioGroup
import android.widget.SeekBar
import app.editdata.ContainerActivityCallback
import app.ui.binding.FilterBinding
import com.zaltevio.recognize.R
import com.zaltevio.recognize.model.bean.CustomFilter
import com.zaltevio.recognize.model.local.openRecordsDatabase
import com.zaltevio.recognize.ocr.HiltTestApp
import com.zaltevio.recognize.ui.activity.ContainerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.ScreenLayouts
import java.io.File

/**
 * Job 44 (custom filter tuning): picking a setting loads its stored value into the slider; the white-black switch
 * shows only for white-black, whose slider works only while the switch is on, and the switch is kept in the config.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltTestApp::class)
class CustomFilterTest {

    @Test
    fun eachSettingShowsItsStoredValue() {
        openRecordsDatabase().close()
        HiltTestApp.injectors = listOf(ContainerActivityCallback::class.java)
        ScreenLayouts.use("layout/fragment_custom_filter_0" to ::FilterBinding)
        val photo = File(RuntimeEnvironment.getApplication().filesDir, "page.png").apply {
            val bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)
            outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        // The device's OpenGL ES 2 (GPUImage's view asks for it; it draws nothing here).
        val am = RuntimeEnvironment.getApplication().getSystemService(android.app.ActivityManager::class.java)
        shadowOf(am).setDeviceConfigurationInfo(android.content.pm.ConfigurationInfo().apply { reqGlEsVersion = 0x20000 })
        val config = CustomFilter(light = 30, contrast = 45, sharp = 80, whiteBlack = 70, haveWhiteBlack = false)
        val activity = Robolectric.buildActivity(ContainerActivity::class.java).setup().get()
        val fragment = CustomFilterFragment().apply {
            arguments = Bundle().apply { putParcelable("config", config); putString("path", photo.path) }
        }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val group = activity.findViewById<RadioGroup>(R.id.id_7f0905a2)!!
        val slider = activity.findViewById<SeekBar>(R.id.id_7f09062a)!!
        val switch = activity.findViewById<CheckBox>(R.id.id_7f09089f)!!

        group.check(R.id.whiteBlack)
        assertEquals(70, slider.progress)
        assertEquals(View.VISIBLE, switch.visibility)
        assertFalse(slider.isEnabled)
        switch.isChecked = true
        assertTrue(slider.isEnabled)

        group.check(R.id.contrast)
        assertEquals(45, slider.progress)
        assertEquals(View.GONE, switch.visibility)
        group.check(R.id.sharp)
        assertEquals(80, slider.progress)
        assertTrue(config.haveWhiteBlack)
    }
}
