package com.zaltevio.recognize.ui.activity.receive

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.settings.SettingsStore
import app.ui.binding.ActionBarBinding
import com.zaltevio.recognize.RecognizeApp
import com.zaltevio.recognize.model.bean.RCOcrType
import com.zaltevio.recognize.model.bean.RCUser
import com.zaltevio.recognize.model.bean.RCVip
import com.zaltevio.recognize.model.local.idleUntil
import com.zaltevio.recognize.ui.activity.MainActivity
import com.zaltevio.recognize.ui.activity.SplashActivity
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPage
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import testing.ShadowDexFile
import testing.deviceStart
import java.io.File
import java.time.Duration

/**
 * A PDF shared to the app ("share to") is copied into its import folder; the start screen opens the home
 * screen, whose import dialog (drawn on a phone) offers PDF→Word, and its tap opens the conversion (/app/quickTransforme) on the copy.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RecognizeApp::class, shadows = [ShadowDexFile::class], qualifiers = testing.PHONE)
class ReceiveFileTest {

    @Test
    fun aSharedPdfIsOfferedForConversionOnTheHomeScreen() {
        deviceStart()
        val app = RuntimeEnvironment.getApplication()
        // A member who agreed to the policy before and lets the app read and manage the files it is sent.
        SettingsStore.visible = true
        SettingsStore.user = RCUser(usertoken = "token", vip = listOf(RCVip("1", "1", System.currentTimeMillis() / 1000 + 86400)))
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        ShadowEnvironment.addExternalDir("sdcard")
        val sent = File(app.cacheDir, "Offer.pdf").also { file -> PDDocument().use { it.addPage(PDPage()); it.save(file) } }

        val intent = Intent(Intent.ACTION_SEND).setClass(app, SaveReceiveActivity::class.java)
            .putExtra(Intent.EXTRA_STREAM, Uri.fromFile(sent))
        val receive = Robolectric.buildActivity(SaveReceiveActivity::class.java, intent).setup().get()
        idleUntil { receive.isFinishing }
        val splash = Robolectric.buildActivity(SplashActivity::class.java, shadowOf(receive).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        val offer = ShadowDialog.getShownDialogs().firstNotNullOf { dialog ->
            DataBindingUtil.findBinding<ActionBarBinding>((dialog.findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(0))
        }
        while (shadowOf(main).nextStartedActivity != null) {} // what the start opened
        // each offer a row of its icon and word, and the close icon, on the phone-sized screen
        assertEquals(listOf(app.getString(com.zaltevio.recognize.R.string.menu_pdf2word), app.getString(com.zaltevio.recognize.R.string.menu_pdf2img)),
            listOf(offer.leftPanel, offer.rightPanel).map { testing.words(it) })
        testing.assertOnScreen(offer.leftPanel, offer.rightPanel, offer.actionButton)
        Thread.sleep(650) // the app takes one tap each 600 ms (of the wall clock)
        offer.leftPanel.performClick() // PDF转Word
        val convert = shadowOf(main).nextStartedActivity
        assertEquals("/app/quickTransforme", convert.getStringExtra("KEY_FRAGMENT_NAME"))
        assertEquals(RCOcrType.Pdf2Word, convert.getSerializableExtra("paramTwo"))
        val imported = File(convert.getStringExtra("filePath")!!)
        assertTrue(imported.path, imported.name.endsWith("-Offer.pdf"))
        assertArrayEquals(sent.readBytes(), imported.readBytes())
    }

    @After
    fun firstLaunchAgain() {
        SettingsStore.visible = false
        SettingsStore.user = RCUser()
    }
}
