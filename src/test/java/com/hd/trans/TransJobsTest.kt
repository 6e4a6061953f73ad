package com.hd.trans

import android.Manifest
import android.content.ComponentName
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.Switch
import app.binding.base.DialogLoadingBinding
import app.font.TaskExecutor
import androidx.recyclerview.widget.RecyclerView
import com.hd.trans.db.DataBaseMgr
import com.hd.trans.files.FileSortDialogFragment
import com.hd.trans.framework.click.XClickUtil
import com.hd.trans.files.aty.PickingFileActivity
import com.hd.trans.files.sort.ISort
import com.hd.trans.db.bean.TranslateRecord
import com.hd.trans.limit4Use.Limit4Use
import com.hd.trans.network.PreferenceMgr
import com.hd.trans.framework.dialog.ConfirmDialog
import com.hd.trans.framework.dialog.ShareDialog
import app.base.lib.ui.dialog.ShareDialogParams
import com.hd.trans.ui.activity.FavoritesActivity
import com.hd.trans.ui.activity.FilesHomeActivity
import com.hd.trans.ui.activity.MainActivity
import com.hd.trans.ui.activity.SimulHomeActivity
import com.hd.trans.ui.activity.TextHomeActivity
import com.hd.trans.ui.activity.VoiceFirstAidKitActivity
import com.hd.trans.ui.activity.VoiceHomeActivity
import com.hd.trans.ui.activity.VoiceHomeTwoActivity
import com.hd.trans.ui.activity.VoicePlaySettingActivity
import com.hd.trans.ui.activity.WebHomeActivity
import com.sun.net.httpserver.HttpServer
import com.hd.trans.ui.base.TransInit
import com.hd.trans.ui.fragment.SimulTopFragment
import com.hd.trans.ui.service.VoicePlayService
import com.microsoft.cognitiveservices.speech.CancellationReason
import com.microsoft.cognitiveservices.speech.SpeechRecognitionCanceledEventArgs
import com.zaltevio.recognize.RecognizeApp
import com.zaltevio.recognize.model.bean.RCOcrType
import com.zaltevio.recognize.model.bean.UIDataProvider
import com.zaltevio.recognize.router.RouterUtils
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
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import testing.ScreenLayouts
import testing.ShadowDexFile
import testing.appStart
import testing.deviceStart
import java.net.InetSocketAddress

/** The translation module's jobs, started as the app starts the module (TransInit) and its screens. */
@RunWith(RobolectricTestRunner::class)
class TransJobsTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun initModule() {
        if (app is RecognizeApp) deviceStart() // the tile tests: the app as a device starts it
        appStart()
        ScreenLayouts.use("layout/better_dialog_loading_0" to ::DialogLoadingBinding)
        TransInit.Builder(app).build()
        waitFor(10) { DataBaseMgr.getInstance().allLanguages.isNotEmpty() }
        XClickUtil.isFastDoubleClick(null, 0) // forgets the last test's tap: a first tap on the same view is no repeat
    }

    /** The app's home screen a test started from, finished at its end (it listens to app-wide events). */
    private var appHome: android.app.Activity? = null

    /** After a test the microphone hears silence in real time: a recording a failing test left running writes no faster than a real one. */
    @After
    fun clearMicrophone() {
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            override fun readInByteArray(data: ByteArray, offset: Int, size: Int, blocking: Boolean): Int {
                Thread.sleep(size / 32L)
                data.fill(0, offset, offset + size)
                return size
            }

            override fun readInDirectBuffer(buffer: java.nio.ByteBuffer, size: Int, blocking: Boolean): Int {
                Thread.sleep(size / 32L)
                return super.readInDirectBuffer(buffer, size, blocking)
            }
        })
        appHome?.finish()
    }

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

    /** The microphone: [voicedMs] of a loud tone, then silence, delivered in real time to whichever read takes it. */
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

                override fun readInDirectBuffer(buffer: java.nio.ByteBuffer, size: Int, blocking: Boolean): Int =
                    ByteArray(size).also { readInByteArray(it, 0, size, blocking); buffer.put(it) }.size
            }
        }
    }

    /**
     * The screen the app's home tile of [type] opens (Tools tab's translation section, RouterUtils.onHomeMenuClick), in
     * the app as a device starts it (RecognizeApp; its MainActivity starts the module, TransInit).
     */
    private fun fromAppTile(type: RCOcrType): Intent {
        val main = Robolectric.buildActivity(com.zaltevio.recognize.ui.activity.MainActivity::class.java).setup().get().also { appHome = it }
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
        while (shadowOf(main).nextStartedActivity != null) {} // what the start opened
        RouterUtils.onHomeMenuClick(main, UIDataProvider.getHomeTransTools().first { it.ocrType == type }, "首页")
        return shadowOf(main).nextStartedActivity
    }

    /**
     * From the home tile: speak, stop, and the recognized sentence comes back translated by the server. Drawn
     * on a phone, the two record buttons and, while recording, the translate button lie on the screen. Shared after
     * another record's share sheet was cancelled, a record's TXT holds that record.
     */
    @Test
    @Config(application = RecognizeApp::class, shadows = [ShadowDexFile::class], qualifiers = testing.PHONE)
    fun voiceTranslation() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, VoicePlayService::class.java),
            Robolectric.setupService(VoicePlayService::class.java).onBind(Intent()))
        // The free recording minute the host app grants; the quota itself stays in force.
        Limit4Use.getInstance().setLimitRule(1027, 60_000L, 0)
        // two free shares, and an earlier record in the history
        Limit4Use.getInstance().setLimitRule(1030, 0L, 2)
        val earlier = TranslateRecord(null, true, 1L, 2L, 1L, "good night", "[en] good night", false, false, 0, false)
        DataBaseMgr.getInstance().addTranslateRecord(earlier)
        speak(1500)
        val activity = Robolectric.buildActivity(VoiceHomeActivity::class.java, fromAppTile(RCOcrType.VoiceTranslate)).setup().get()

        ShadowLooper.idleMainLooper()
        testing.assertOnScreen(activity.leftButton, activity.rightButton)
        activity.findViewById<View>(R.id.left_button)!!.performClick()
        assertTrue(waitFor(10) { activity.recognitionText.text.isNotEmpty() })
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
        testing.assertOnScreen(activity.endLayout)
        activity.findViewById<View>(R.id.end_relativelayout)!!.performClick()

        assertTrue(waitFor(20) { DataBaseMgr.getInstance().getAllRecords(true).lastOrNull()?.contentTranslate?.isNotEmpty() == true })
        val record = DataBaseMgr.getInstance().getAllRecords(true).last()
        assertTrue(record.contentOrig, record.contentOrig.startsWith("["))
        assertTrue(record.contentTranslate, record.contentTranslate.contains(record.contentOrig))

        // newest first: the spoken record's 分享, its sheet cancelled, then the earlier record's 分享 as TXT
        assertEquals(listOf(record.id, earlier.id), activity.adapter.data.map { (it as TranslateRecord).id }.take(2))
        for (position in 0..1) {
            row(activity.recyclerView, position).findViewById<View>(R.id.tool)!!.performClick()
            activity.adapter.popupWindow.contentView.findViewById<View>(R.id.item_3)!!.performClick()
            ShadowLooper.idleMainLooper()
            if (position == 0) activity.shareDialog.dialog!!.findViewById<View>(R.id.cancel)!!.performClick()
            ShadowLooper.idleMainLooper()
        }
        row(activity.shareDialog.recyclerView, 1).performClick()
        val send = shadowOf(activity).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        val shared = activity.contentResolver.openInputStream(send.getParcelableExtra(Intent.EXTRA_STREAM, android.net.Uri::class.java)!!)!!.use { String(it.readBytes()) }
        assertEquals("good night\r\n[en] good night", shared)
        DataBaseMgr.getInstance().deleteRecord(earlier)
    }

    /** The text tile (the module home's first): the typed text comes back translated by the server, shown and kept in the history. */
    @Test
    fun textHomeTranslates() {
        val activity = Robolectric.buildActivity(TextHomeActivity::class.java, openFromHome(0)).setup().get()
        activity.findViewById<EditText>(R.id.et_input)!!.setText("good morning")
        activity.findViewById<View>(R.id.tv_translate)!!.performClick()

        assertTrue(waitFor(20) { activity.adapter.data.isNotEmpty() })
        val record = activity.adapter.data.first() as TranslateRecord
        assertEquals("good morning", record.contentOrig)
        assertTrue(record.contentTranslate, record.contentTranslate.contains("good morning"))
        assertEquals(record.contentTranslate, activity.findViewById<TextView>(R.id.tv_result)!!.text.toString())
        assertEquals(record.id, DataBaseMgr.getInstance().getAllRecords(false, false).last().id)
    }

    /** The web tile (the module home's last): the page at the typed address is fetched and shown, its text translated by the server. */
    @Test
    fun webHomeTranslatesThePage() {
        val site = HttpServer.create(InetSocketAddress("localhost", 0), 0)
        site.createContext("/") { it.sendResponseHeaders(200, 0); it.responseBody.use { body -> body.write("<p>good evening</p>".toByteArray()) } }
        site.start()
        try {
            val activity = Robolectric.buildActivity(WebHomeActivity::class.java, openFromHome(14)).setup().get()
            activity.inputText.setText("http://localhost:${site.address.port}/")
            activity.findViewById<View>(R.id.tv_search)!!.performClick()
            assertTrue(waitFor(10) { activity.pageContent != null })
            activity.translateButton.performClick()
            assertTrue(waitFor(20) { activity.resultText.text.isNotEmpty() })
            assertTrue(activity.resultText.text.toString(), activity.resultText.text.contains("good evening"))
            val record = DataBaseMgr.getInstance().getAllRecords(false, false).last()
            assertTrue(record.contentOrig, record.contentOrig.contains("good evening"))
            DataBaseMgr.getInstance().deleteRecord(record) // the text tile's test reads the history
        } finally {
            site.stop(0)
        }
    }

    /**
     * From the module home's two-sided voice tile and its settings icon: the speed and auto-play picked are
     * stored. The preview, set to play twice and unbound from its player in the second between the plays, stays stopped.
     */
    @Test
    fun playbackSettingsAreStored() {
        val service = Robolectric.setupService(VoicePlayService::class.java)
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, VoicePlayService::class.java), service.onBind(Intent()))
        val voice = Robolectric.buildActivity(VoiceHomeTwoActivity::class.java, openFromHome(11)).setup().get()
        voice.titleRightIcon.performClick()
        val activity = Robolectric.buildActivity(VoicePlaySettingActivity::class.java, shadowOf(voice).nextStartedActivity).setup().get()
        activity.findViewById<View>(R.id.tv_speed_5)!!.performClick()
        val auto = activity.findViewById<Switch>(R.id.switch_view)!!
        auto.isChecked = true
        auto.performClick()
        val prefs = PreferenceMgr.getInstance().translatePreference
        assertEquals(7, prefs.voiceSpeed)
        assertFalse(prefs.voiceAuto)

        // the preview, spoken by the server, played twice on a player that fails as a device's does once released
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED)
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        shadowOf(service.mediaPlayer).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE)
        activity.findViewById<View>(R.id.tv_times_2)!!.performClick()
        activity.findViewById<View>(R.id.ll_voice_play)!!.performClick()
        assertTrue(waitFor(20) { service.mediaPlayer.isPlaying })
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS) // the first play ends
        service.onUnbind(Intent())
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS) // the second play is not started on it
    }

    /** A row of a list laid out on a phone-sized screen. */
    private fun row(list: RecyclerView, position: Int): View {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * From the home tile: the first speaker's sentence is heard and shown translated, and the time used is
     * charged; the close lies on a phone's screen. Started again and left without the close, the screen's time running
     * out later harms nothing.
     */
    @Test
    @Config(application = RecognizeApp::class, shadows = [ShadowDexFile::class], qualifiers = testing.PHONE)
    fun simultaneousInterpretation() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        Limit4Use.getInstance().setLimitRule(1033, 60_000L, 0)
        ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED) // the recording is kept there too
        speak(1500)
        val screen = Robolectric.buildActivity(SimulHomeActivity::class.java, fromAppTile(RCOcrType.SimultaneousInterpretation)).setup()
        val activity = screen.get()

        activity.findViewById<View>(R.id.simul_top_start)!!.performClick()
        ShadowLooper.idleMainLooper()
        val page = activity.currentFragment as SimulTopFragment
        assertTrue(waitFor(20) { page.translationText.text.isNotEmpty() })
        assertTrue(page.resultText.text.toString(), page.resultText.text.startsWith("["))
        // the engine heard the whole 1.5 s the microphone recorded
        assertTrue(page.resultText.text.toString(), page.resultText.text.endsWith(" 1.5s]"))
        assertTrue(page.translationText.text.toString(), page.translationText.text.contains(page.resultText.text))
        testing.assertOnScreen(page.view!!.findViewById(R.id.simul_close)!!)
        page.view!!.findViewById<View>(R.id.simul_close)!!.performClick()
        assertTrue(DataBaseMgr.getInstance().getLimit2Code(1033).time < 60_000L)

        // started again and the screen left without the close; the rest of the time quota then runs out
        ShadowLooper.idleMainLooper()
        activity.findViewById<View>(R.id.simul_top_start)!!.performClick()
        ShadowLooper.idleMainLooper()
        screen.pause().stop().destroy()
        ShadowLooper.idleMainLooper(DataBaseMgr.getInstance().getLimit2Code(1033).time + 2_000L, java.util.concurrent.TimeUnit.MILLISECONDS)
    }

    /** The home's document tile opens the file screen, its button the file picker, whose sort pick is kept. */
    @Test
    fun homeOpensFilePicker() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        row(home.homeRecycler, 4).performClick()
        val files = Robolectric.buildActivity(FilesHomeActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        files.findViewById<View>(R.id.get_files)!!.performClick()
        val picker = Robolectric.buildActivity(PickingFileActivity::class.java, shadowOf(files).nextStartedActivity).setup().get()
        assertEquals(3, picker.tabLayout.tabCount)

        picker.sortText.performClick()
        ShadowLooper.idleMainLooper()
        val dialog = picker.supportFragmentManager.fragments.filterIsInstance<FileSortDialogFragment>().single()
        row(dialog.mRootView.findViewById<RecyclerView>(R.id.sort_files_list)!!, 6).performClick()
        dialog.mRootView.findViewById<View>(R.id.sort_files_determine)!!.performClick()
        assertEquals(ISort.SortMethod.nameA2Z, picker.viewModel.sortMethod.value)
    }

    /** The screen the module home's tile at [position] opens. */
    private fun openFromHome(position: Int): Intent {
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        row(home.homeRecycler, position).performClick()
        return shadowOf(home).nextStartedActivity
    }

    /**
     * The phrasebook's "ill" scene shows its phrase in Chinese and in English; its play, tapped before the
     * player service has connected (nothing answers the binding here), does nothing.
     */
    @Test
    fun phrasebookShowsScene() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val activity = Robolectric.buildActivity(VoiceFirstAidKitActivity::class.java, openFromHome(12)).setup().get()
        assertTrue(waitFor(10) { activity.firstAidKitsByName != null })
        activity.findViewById<View>(R.id.rl_ill)!!.performClick()
        val kits = activity.firstAidKitsByName
        assertEquals(kits["中文"]!!.sceneIll, activity.originalText.text.toString())
        assertEquals(kits["英语"]!!.sceneIll, activity.transContentText.text.toString())
        assertTrue(activity.transContentText.text.isNotEmpty())
        activity.voicePlayView.performClick()
        assertFalse(activity.voicePlayView.isPlaying || activity.voicePlayView.isLoading)
    }

    /** The favourites' clear prompt, open while the screen is rebuilt (as on a rotation), asks its question again. */
    @Test
    fun favouritesClearPromptAfterRotation() {
        val record = TranslateRecord(null, false, 1L, 2L, 1L, "good night", "[en] good night", true, false, 0, true)
        DataBaseMgr.getInstance().addTranslateRecord(record)
        val screen = Robolectric.buildActivity(FavoritesActivity::class.java, openFromHome(13)).setup()
        assertTrue(waitFor(10) { screen.get().adapter.data.isNotEmpty() })
        screen.get().findViewById<View>(R.id.ll_left_title)!!.performClick()
        ShadowLooper.idleMainLooper()

        screen.recreate()
        ShadowLooper.idleMainLooper()
        val prompt = screen.get().supportFragmentManager.fragments.filterIsInstance<ConfirmDialog>().single()
        assertEquals(app.getString(R.string.confirm_tip2), prompt.messageView.text.toString())
        DataBaseMgr.getInstance().deleteRecord(record)
    }

    /** A record's share sheet, open while the screen is rebuilt (as on a rotation), closes: the record it shared is not kept. */
    @Test
    fun shareSheetAfterRotation() {
        val screen = Robolectric.buildActivity(FavoritesActivity::class.java, openFromHome(13)).setup()
        ShareDialog(ShareDialogParams(), false).show(screen.get().supportFragmentManager, "TextHomeActivity")
        ShadowLooper.idleMainLooper()
        screen.recreate()
        ShadowLooper.idleMainLooper()
        assertTrue(screen.get().supportFragmentManager.fragments.none { it is ShareDialog })
    }

    /** A phrasebook scene tapped before the phrases have loaded, and the screen then left, does nothing. */
    @Test
    fun phrasebookTappedWhileLoading() {
        val intent = openFromHome(12)
        val loading = java.util.concurrent.CountDownLatch(1)
        TaskExecutor.getInstance()
        TaskExecutor.executor.execute { loading.await() } // the phrases load after this
        try {
            val screen = Robolectric.buildActivity(VoiceFirstAidKitActivity::class.java, intent).setup()
            screen.get().findViewById<View>(R.id.rl_ill)!!.performClick()
            assertEquals(View.GONE, screen.get().sceneLayout.visibility)
            screen.pause().stop().destroy()
        } finally {
            loading.countDown()
        }
    }

    /** A starred record is listed in the module's favourites, and clearing them unstars it. */
    @Test
    fun favouritesListAndClear() {
        val record = TranslateRecord(null, false, 1L, 2L, 1L, "good night", "[en] good night", true, false, 0, true)
        DataBaseMgr.getInstance().addTranslateRecord(record)
        val activity = Robolectric.buildActivity(FavoritesActivity::class.java, openFromHome(13)).setup().get()
        assertTrue(waitFor(10) { activity.adapter.data.isNotEmpty() })
        assertEquals("good night", (activity.adapter.data.single() as TranslateRecord).contentOrig)

        activity.findViewById<View>(R.id.ll_left_title)!!.performClick()
        ShadowLooper.idleMainLooper()
        activity.confirmDialog.confirmView.performClick()
        assertTrue(DataBaseMgr.getInstance().collectedRecords.isEmpty())
        assertTrue(activity.isFinishing)
        DataBaseMgr.getInstance().deleteRecord(record)
    }

    /**
     * On the second two-sided voice screen, after a recording whose recognition failed before any text, the
     * spoken sentence is kept and translated by the server; its record's share sheet shows 取消.
     */
    @Test
    fun twoSidedVoiceTranslation() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, VoicePlayService::class.java),
            Robolectric.setupService(VoicePlayService::class.java).onBind(Intent()))
        ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED)
        speak(0)
        val earlier = DataBaseMgr.getInstance().getAllRecords(true).map { it.id }.toSet()
        val activity = Robolectric.buildActivity(VoiceHomeTwoActivity::class.java, openFromHome(11)).setup().get()

        // the first recording: the speech service fails before any text is heard
        activity.findViewById<View>(R.id.left_button)!!.performClick()
        val recognizer = activity.recognitionComponent.recognizer
        recognizer.canceled.fireEvent(recognizer, SpeechRecognitionCanceledEventArgs("", 0L, CancellationReason.Error, "connection lost"))
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS)
        // a moment later the record button starts the next one
        speak(1500)
        activity.findViewById<View>(R.id.left_button)!!.performClick()
        assertEquals(1, activity.viewModel.languageIndex.value)
        assertTrue(waitFor(10) { activity.recognitionText.text.isNotEmpty() })
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
        activity.findViewById<View>(R.id.end_relativelayout)!!.performClick()

        val spoken = { activity.recordAdapter.data.map { it as TranslateRecord }.firstOrNull { it.id !in earlier } }
        assertTrue(waitFor(20) { spoken()?.contentTranslate?.isNotEmpty() == true })
        val record = spoken()!!
        assertTrue(record.contentOrig, record.contentOrig.startsWith("["))
        assertTrue(record.contentTranslate, record.contentTranslate.contains(record.contentOrig))
        // the record's 分享 opens the share sheet: its formats over 取消, which closes it
        row(activity.recyclerView, activity.recordAdapter.data.indexOf(record)).findViewById<View>(R.id.menu_share)!!.performClick()
        ShadowLooper.idleMainLooper()
        val cancel = activity.shareDialog.dialog!!.findViewById<TextView>(R.id.cancel)!!
        assertEquals("取消", cancel.text.toString())
        testing.assertOnScreen(cancel)
        cancel.performClick()
        ShadowLooper.idleMainLooper()
        assertFalse(activity.shareDialog.isAdded)
        DataBaseMgr.getInstance().deleteRecord(record)
    }
}
