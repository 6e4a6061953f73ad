package com.hd.trans

import android.Manifest
import android.content.ComponentName
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.Switch
import app.binding.base.DialogLoadingBinding
import com.hd.trans.db.DataBaseMgr
import com.hd.trans.db.bean.TranslateRecord
import com.hd.trans.limit4Use.Limit4Use
import com.hd.trans.network.PreferenceMgr
import com.hd.trans.ui.activity.TextHomeActivity
import com.hd.trans.ui.activity.VoiceHomeActivity
import com.hd.trans.ui.activity.VoicePlaySettingActivity
import com.hd.trans.ui.base.TransInit
import com.hd.trans.ui.service.VoicePlayService
import com.zaltevio.recognize.ui.listener.TranslateLimitListener
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowLooper
import testing.ScreenLayouts
import testing.appStart

/** The translation module's jobs, started as the app starts the module (TransInit) and its screens. */
@RunWith(RobolectricTestRunner::class)
class TransJobsTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun initModule() {
        appStart()
        ScreenLayouts.use("layout/better_dialog_loading_0" to ::DialogLoadingBinding)
        TransInit.Builder(app).build()
        waitFor(10) { DataBaseMgr.getInstance().allLanguages.isNotEmpty() }
    }

    @After
    fun clearMicrophone() = ShadowAudioRecord.clearSource()

    /** Idles the main looper until [done] holds or [seconds] pass (background threads post to it). */
    private fun waitFor(seconds: Int, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            if (done()) return true
            Thread.sleep(50)
        }
        return done()
    }

    /** The microphone: [voicedMs] of a loud tone, then silence, delivered in real time. */
    private fun speak(voicedMs: Int) {
        var sent = 0L
        ShadowAudioRecord.setSourceProvider {
            object : ShadowAudioRecord.AudioRecordSource {
                override fun readInByteArray(data: ByteArray, offset: Int, size: Int, blocking: Boolean): Int {
                    Thread.sleep(size / 32L)
                    for (i in 0 until size / 2) {
                        val voiced = (sent + i * 2) < voicedMs * 32L
                        val s = if (voiced) (if (i % 16 < 8) 8000 else -8000) else 0
                        data[offset + i * 2] = s.toByte()
                        data[offset + i * 2 + 1] = (s shr 8).toByte()
                    }
                    sent += size
                    return size
                }
            }
        }
    }

    /** Job 127: speak, stop, and the recognized sentence comes back translated by the server. */
    @Test
    fun voiceTranslation() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, VoicePlayService::class.java),
            Robolectric.setupService(VoicePlayService::class.java).onBind(Intent()))
        // The free recording minute the host app grants; the quota itself stays in force.
        Limit4Use.getInstance().setLimitRule(1027, 60_000L, 0)
        speak(1500)
        val home = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        VoiceHomeActivity.open(home, TranslateLimitListener())
        val started = shadowOf(home).nextStartedActivity
        val activity = Robolectric.buildActivity(VoiceHomeActivity::class.java, started).setup().get()

        activity.findViewById<View>(R.id.left_button)!!.performClick()
        assertTrue(waitFor(10) { activity.recognitionText.text.isNotEmpty() })
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
        activity.findViewById<View>(R.id.end_relativelayout)!!.performClick()

        assertTrue(waitFor(20) { DataBaseMgr.getInstance().getAllRecords(true).firstOrNull()?.contentTranslate?.isNotEmpty() == true })
        val record = DataBaseMgr.getInstance().getAllRecords(true).first()
        assertTrue(record.contentOrig, record.contentOrig.startsWith("["))
        assertTrue(record.contentTranslate, record.contentTranslate.contains(record.contentOrig))
    }

    /** Job 134's text tile: the typed text comes back translated by the server, shown and kept in the history. */
    @Test
    fun textHomeTranslates() {
        val activity = Robolectric.buildActivity(TextHomeActivity::class.java).setup().get()
        activity.findViewById<EditText>(R.id.et_input)!!.setText("good morning")
        activity.findViewById<View>(R.id.tv_translate)!!.performClick()

        assertTrue(waitFor(20) { activity.adapter.data.isNotEmpty() })
        val record = activity.adapter.data.first() as TranslateRecord
        assertEquals("good morning", record.contentOrig)
        assertTrue(record.contentTranslate, record.contentTranslate.contains("good morning"))
        assertEquals(record.contentTranslate, activity.findViewById<TextView>(R.id.tv_result)!!.text.toString())
        assertEquals(record.id, DataBaseMgr.getInstance().getAllRecords(false, false).last().id)
    }

    /** Job 138: the playback settings store the speed and the auto-play switch the user picks. */
    @Test
    fun playbackSettingsAreStored() {
        val activity = Robolectric.buildActivity(VoicePlaySettingActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.tv_speed_5)!!.performClick()
        val auto = activity.findViewById<Switch>(R.id.switch_view)!!
        auto.isChecked = true
        auto.performClick()
        val prefs = PreferenceMgr.getInstance().translatePreference
        assertEquals(7, prefs.voiceSpeed)
        assertFalse(prefs.voiceAuto)
    }
}
