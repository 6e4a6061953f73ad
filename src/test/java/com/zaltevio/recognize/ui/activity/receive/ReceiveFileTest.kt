package com.zaltevio.recognize.ui.activity.receive

import android.Manifest
import android.content.Intent
import android.net.Uri
import app.importing.ImportFileHolder
import app.importing.ReceiveActivityInjector
import com.zaltevio.recognize.model.local.idleUntil
import com.zaltevio.recognize.ocr.HiltTestApp
import com.zaltevio.recognize.ui.activity.SplashActivity
import com.zaltevio.recognize.utils.QuickToast
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPage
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
import org.robolectric.shadows.ShadowEnvironment
import testing.appStart
import java.io.File

/** Job 7: a PDF shared to the app ("share to") is copied into its import folder and handed to the start screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltTestApp::class)
class ReceiveFileTest {

    @Test
    fun aSharedPdfIsCopiedAndHandedToTheStartScreen() {
        appStart()
        val app = RuntimeEnvironment.getApplication()
        // A user who lets the app read and manage the files it is sent.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        ShadowEnvironment.addExternalDir("sdcard")
        val sent = File(app.cacheDir, "Offer.pdf").also { file -> PDDocument().use { it.addPage(PDPage()); it.save(file) } }
        HiltTestApp.injectors = listOf(ReceiveActivityInjector::class.java)
        HiltTestApp.inject = { if (it is BaseReceiveActivity) it.quickToast = QuickToast(it) }

        val intent = Intent(Intent.ACTION_SEND).setClass(app, SaveReceiveActivity::class.java)
            .putExtra(Intent.EXTRA_STREAM, Uri.fromFile(sent))
        val activity = Robolectric.buildActivity(SaveReceiveActivity::class.java, intent).setup().get()
        idleUntil { activity.isFinishing }

        assertEquals(SplashActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        val imported = File(ImportFileHolder.current!!.path)
        assertTrue(imported.path, imported.name.endsWith("-Offer.pdf"))
        assertArrayEquals(sent.readBytes(), imported.readBytes())
    }
}
