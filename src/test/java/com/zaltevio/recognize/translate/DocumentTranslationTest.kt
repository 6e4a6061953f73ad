package com.zaltevio.recognize.translate

import android.content.Intent
import android.os.Environment
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.settings.SettingsStore
import app.ui.binding.ToolbarBinding2
import app.ui.binding.AudioVideoBinding
import app.ui.binding.RelativeItemBinding
import androidx.databinding.DataBindingUtil
import com.zaltevio.recognize.R
import org.robolectric.annotation.GraphicsMode
import app.ui.binding.DetailBinding2
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.zaltevio.recognize.ui.fragment.TbsFragment
import com.zaltevio.recognize.ui.fragment.UploadDocumentFragment
import com.zaltevio.recognize.model.bean.RCOcrRecordBean
import com.zaltevio.recognize.model.local.openRecordsDatabase
import com.zaltevio.recognize.model.local.recordsRepository
import com.zaltevio.recognize.ui.fragment.RCTranslationResultFragment
import kotlinx.coroutines.runBlocking
import java.nio.ByteBuffer
import java.nio.ByteOrder
import app.ui.binding.LottieListBinding
import app.ui.hilt.OcrTypeDispatchFragment
import com.zaltevio.recognize.ui.fragment.UploadDocument2Fragment
import com.zaltevio.recognize.RecognizeApp
import com.zaltevio.recognize.model.bean.RCOcrType
import com.zaltevio.recognize.model.bean.RCUser
import com.zaltevio.recognize.model.bean.RCVip
import com.zaltevio.recognize.model.bean.UIDataProvider
import com.zaltevio.recognize.router.RouterUtils
import com.zaltevio.recognize.ui.activity.ContainerActivity
import com.zaltevio.recognize.ui.activity.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import app.ui.binding.ScreenBinding
import com.zaltevio.recognize.ui.dialog.TranslateLanguageWheel
import org.robolectric.shadows.ShadowEnvironment
import testing.ShadowDexFile
import java.io.File
import java.io.ByteArrayOutputStream
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPage
import org.apache.pdfbox.pdmodel.PDPageContentStream
import org.apache.pdfbox.pdmodel.font.PDType1Font
import org.apache.pdfbox.pdmodel.font.Standard14Fonts
import org.apache.poi.ss.usermodel.CellType
import org.apache.poi.ss.util.CellReference
import org.apache.poi.xslf.usermodel.XMLSlideShow
import org.apache.poi.xslf.usermodel.XSLFTextShape
import org.apache.poi.xssf.usermodel.XSSFWorkbook
import org.apache.poi.xwpf.extractor.XWPFWordExtractor
import org.apache.poi.xwpf.usermodel.XWPFDocument
import java.time.Duration
import testing.deviceStart
import androidx.recyclerview.widget.RecyclerView
import com.zaltevio.album.ui.AlbumPickerTest
import com.zaltevio.album.ui.RCAlbumActivity

/** The translation uploads from the home screen's translate tiles, through the server (backend replacement). */
@RunWith(RobolectricTestRunner::class)
@Config(application = RecognizeApp::class, shadows = [ShadowDexFile::class])
class DocumentTranslationTest {
    @Before
    fun start() {
        deviceStart()
        // a member: the uploads are for members, and the billing stand-in makes nobody one
        SettingsStore.user = RCUser(usertoken = "token", vip = listOf(RCVip("1", "1", System.currentTimeMillis() / 1000 + 86400)))
    }

    @After
    fun noUser() {
        SettingsStore.user = RCUser()
    }

    private fun idleUntil(what: String, done: () -> Boolean) {
        repeat(3000) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
        throw AssertionError("waited for $what")
    }

    /** The page [from] opened, started as the device starts it. */
    private fun next(from: AppCompatActivity): ContainerActivity {
        // the page may open from a background job (the upload's sound taken out first): up to 10 s
        repeat(500) { if (shadowOf(from).peekNextStartedActivity() == null) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20) } }
        val intent: Intent = shadowOf(from).nextStartedActivity ?: throw AssertionError("nothing opened from $from; toast: ${org.robolectric.shadows.ShadowToast.getTextOfLatestToast()}")
        return Robolectric.buildActivity(ContainerActivity::class.java, intent).setup().get()
            .also { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); Thread.sleep(700) } // taps take 600 ms apart (Utils.allowClick)
    }

    /** Taps the first file the picker lists. */
    private fun pick(scan: ContainerActivity) {
        fun files() = scan.supportFragmentManager.fragments.filterIsInstance<OcrTypeDispatchFragment>().firstOrNull()
        idleUntil("the file list") { (files()?.adapter?.itemCount ?: 0) > 0 }
        val list = (files()!!.mDataBinding as LottieListBinding).recyclerView
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        list.getChildAt(0).performClick()
    }

    /** A member on the home screen, with shared storage holding [name] (if any) as a file received in WeChat. */
    private fun home(name: String? = null, content: ByteArray = ByteArray(0)): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(main.application).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        ShadowEnvironment.addExternalDir("external")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        while (shadowOf(main).nextStartedActivity != null) {} // what the start opened
        if (name != null) File(Environment.getExternalStorageDirectory(), "Android/data/com.tencent.mm/MicroMsg/Download").apply { mkdirs() }
            .resolve(name).writeBytes(content)
        return main
    }

    /** The tile of [type] on the Tools tab's translation section, the file picked, the languages kept (Chinese → English), started. */
    private fun translate(main: MainActivity, type: RCOcrType): ContainerActivity {
        RouterUtils.onHomeMenuClick(main, UIDataProvider.getHomeTransTools().first { it.ocrType == type }, "首页")
        shadowOf(Looper.getMainLooper()).idle()
        val scan = next(main)
        pick(scan)
        val languages = next(scan)
        (languages.supportFragmentManager.fragments.filterIsInstance<UploadDocument2Fragment>().single().binding as ToolbarBinding2).finish.performClick()
        val task = next(languages)
        idleUntil("the result") { task.isFinishing }
        return next(task)
    }

    /**
     * Document translation (Word, PDF, Excel, PPT, TXT; the PDF, Word, Excel and PPT tiles here) and translating
     * an audio file: the tile opens the file list, the picked file the language page, and its start button
     * the server's task. The document's text comes back translated, a PDF's or Word file's as a Word file, a workbook's
     * as a workbook, a deck's as a deck; the audio's transcript (the server's
     * stand-in for speech recognition) is shown with its translation.
     */
    @Test
    @Config(qualifiers = testing.PHONE)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aPickedDocumentOrAudioFileComesBackTranslated() {
        val pdf = ByteArrayOutputStream().also { out -> PDDocument().use { doc ->
            val page = PDPage().also(doc::addPage)
            PDPageContentStream(doc, page).use {
                it.beginText(); it.setFont(PDType1Font(Standard14Fonts.FontName.HELVETICA), 14f)
                it.newLineAtOffset(72f, 700f); it.showText("Good morning"); it.endText()
            }
            doc.save(out)
        } }.toByteArray()
        val word = ByteArrayOutputStream().also { XWPFDocument().apply { createParagraph().createRun().setText("Good evening") }.write(it) }.toByteArray()
        // the Excel and PPT tiles: a workbook comes back as the workbook (its sheets, addresses and numbers kept) with each
        // text cell translated in place, a deck as a deck of the translated text
        val sheets = mapOf("Rods" to mapOf("A1" to "Carbon fly rod", "B1" to "3 in stock", "A2" to "Telescopic spinning rod", "B2" to 48.5),
            "Bait" to mapOf("A1" to "Red worms", "B1" to "keep cool", "B3" to "Sweetcorn tin"))
        val book = ByteArrayOutputStream().also { out -> XSSFWorkbook().use { b -> sheets.forEach { (name, cells) -> b.createSheet(name).apply {
            cells.forEach { (at, v) -> CellReference(at).let { (getRow(it.row) ?: createRow(it.row)).createCell(it.col.toInt()) }.apply { if (v is Double) setCellValue(v) else setCellValue(v as String) } } } }
            b.write(out) } }.toByteArray()
        val deck = ByteArrayOutputStream().also { out -> XMLSlideShow().use { it.createSlide().createTextBox().setText("Our plan"); it.write(out) } }.toByteArray()
        for ((type, file) in listOf(RCOcrType.PdfTranslate to ("Greeting.pdf" to pdf), RCOcrType.DocumentsTranslate to ("Greeting.docx" to word),
                RCOcrType.ExcelTranslate to ("Tackle.xlsx" to book), RCOcrType.PPTTranslate to ("Pitch.pptx" to deck))) {
            val result = translate(home(file.first, file.second), type)
            assertEquals("/app/quickTransformResult", result.intent.getStringExtra("KEY_FRAGMENT_NAME"))
            val record = result.intent.getParcelableExtra<RCOcrRecordBean>("paramOne")!!
            val saved = runBlocking { recordsRepository(openRecordsDatabase()).getResultsByRecordId(record.id) }.single().downloadFile!!
            val text: Any = when (type) {
                RCOcrType.ExcelTranslate -> XSSFWorkbook(File(saved).inputStream()).use { b -> b.associate { s -> s.sheetName to s.flatMap { it }.associate { c ->
                    c.address.formatAsString() to if (c.cellType == CellType.NUMERIC) c.numericCellValue else c.stringCellValue } } }
                RCOcrType.PPTTranslate -> XMLSlideShow(File(saved).inputStream()).use { d -> d.slides.flatMap { it.shapes }.filterIsInstance<XSLFTextShape>().map { it.text } }
                else -> listOf(XWPFWordExtractor(XWPFDocument(File(saved).inputStream())).text.trim())
            }
            assertEquals(mapOf(RCOcrType.PdfTranslate to listOf("[en] Good morning"), RCOcrType.DocumentsTranslate to listOf("[en] Good evening"),
                RCOcrType.ExcelTranslate to sheets.mapValues { (_, cells) -> cells.mapValues { (_, v) -> if (v is String) "[en] $v" else v } }, RCOcrType.PPTTranslate to listOf("[en] Our plan"))[type], text)
        }

        val page = translate(home("Call.wav", wav), RCOcrType.ImportAudio2Translate)
        val shown = page.supportFragmentManager.fragments.filterIsInstance<RCTranslationResultFragment>().single().binding as AudioVideoBinding
        idleUntil("the translation") { !shown.editInput.text.isNullOrEmpty() }
        assertEquals("[zh] WAV, 16044 bytes, about 1 s (no speech recognition here)", shown.searchInput.text.toString())
        assertEquals("[en] " + shown.searchInput.text, shown.editInput.text.toString())
        showSource(shown, "原音频", shown.audioPlayer)
    }

    /**
     * On a phone, the audio or video result's buttons and its 文字/[source] tabs lie on the screen; the second tab,
     * touched, shows the source's [player] (its play button) and the share.
     */
    private fun showSource(shown: AudioVideoBinding, source: String, player: View) {
        val tabs = DataBindingUtil.getBinding<RelativeItemBinding>(shown.toggleButton.getChildAt(0))!!
        testing.assertOnScreen(shown.playIcon, shown.pauseIcon, shown.topBar, shown.centerLayout, tabs.nameText, tabs.valueText)
        assertEquals("文字$source", testing.words(tabs.root))
        testing.touch(tabs.valueText)
        shadowOf(Looper.getMainLooper()).idle()
        testing.assertOnScreen(player.findViewById<View>(R.id.iv_audio_play)!!, shown.rightPanel)
    }

    /** The texts [v] shows. */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** One second of silence, 8 kHz 16-bit mono WAV. */
    private val wav = ByteBuffer.allocate(44 + 16000).order(ByteOrder.LITTLE_ENDIAN).put("RIFF".toByteArray()).putInt(36 + 16000)
        .put("WAVEfmt ".toByteArray()).putInt(16).putShort(1).putShort(1).putInt(8000).putInt(16000).putShort(2).putShort(16)
        .put("data".toByteArray()).putInt(16000).array()

    /**
     * Audio → text: the tile opens the upload page, its button the file list, the picked audio the server's
     * task; the transcript (the server's stand-in for speech recognition) opens in the Office viewer. Drawn on a phone,
     * the upload page's back, language and picker, and the language's wheel (confirmed), lie on the screen.
     */
    @Test
    @Config(qualifiers = testing.PHONE)
    fun aPickedAudioFileComesBackAsText() {
        val main = home("Memo.wav", wav)
        RouterUtils.onHomeMenuClick(main, UIDataProvider.getAudio2TextTools().first { it.ocrType == RCOcrType.ImportAudio2Text }, "首页")
        shadowOf(Looper.getMainLooper()).idle()
        val upload = next(main)
        val page = upload.supportFragmentManager.fragments.filterIsInstance<UploadDocumentFragment>().single().binding as ScreenBinding
        testing.assertOnScreen(page.imageView, page.nameView, page.rootLayout)
        assertTrue(testing.words(page.rootLayout), testing.words(page.rootLayout).startsWith("选择音频"))
        page.nameView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val wheel = upload.supportFragmentManager.fragments.filterIsInstance<TranslateLanguageWheel>().single().dataBinding
        testing.assertOnScreen(wheel.secondText, wheel.firstText)
        Thread.sleep(700); wheel.firstText.performClick()
        Thread.sleep(700); page.rootLayout.performClick()
        val scan = next(upload)
        pick(scan)
        val task = next(scan)
        idleUntil("the result") { task.isFinishing }
        val viewer = next(task).supportFragmentManager.fragments.filterIsInstance<TbsFragment>().single()
        idleUntil("the transcript") { texts(viewer.mDataBinding.root).any { "[zh] WAV, 16044 bytes, about 1 s" in it } }
    }

    /** The device's one video (a short MP4: a picture and a tone) listed by the album [from] opened, checked and imported. */
    private fun pickVideo(from: AppCompatActivity) {
        val clip = File(from.cacheDir, "tone.mp4").apply { writeBytes(DocumentTranslationTest::class.java.getResource("/tone.mp4")!!.readBytes()) }
        Robolectric.setupContentProvider(AlbumPickerTest.MediaStoreProvider::class.java, "media").db.execSQL("INSERT INTO files (_display_name," +
            " mime_type, _size, duration, _data, media_type, bucket_id, is_favorite, date_modified, datetaken) VALUES (?, 'video/mp4', ?, 1000, ?," +
            " 3, 7, 0, 1, 1)", arrayOf(clip.name, clip.length(), clip.path))
        val album = Robolectric.buildActivity(RCAlbumActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        val grid = album.findViewById<RecyclerView>(com.zaltevio.album.R.id.recyclerView)!!
        // the video's cell, not the list's empty view that stands at 0 until the query is in
        fun check() = grid.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<View>(com.zaltevio.album.R.id.btn_check)
        idleUntil("the video") { grid.measure(0, 0); grid.layout(0, 0, 1080, 1920); check() != null }
        check()!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        album.findViewById<View>(com.zaltevio.album.R.id.btnImport)!!.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    /**
     * Translating the sound of a video: the tile opens the album, the picked video the language page (a
     * member's), its start button the upload: the sound taken out (the RxFFmpeg stand-in), the server's task; the
     * transcript (the server's stand-in for speech recognition) is shown with its translation.
     */
    @Test
    @Config(qualifiers = testing.PHONE)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aPickedVideosSoundComesBackTranslated() {
        val main = home()
        RouterUtils.onHomeMenuClick(main, UIDataProvider.getHomeTransTools().first { it.ocrType == RCOcrType.VideoVoiceTranslate }, "首页")
        shadowOf(Looper.getMainLooper()).idle()
        pickVideo(main)
        val languages = next(main)
        (languages.supportFragmentManager.fragments.filterIsInstance<UploadDocument2Fragment>().single().binding as ToolbarBinding2).finish.performClick()
        val task = next(languages)
        idleUntil("the result") { task.isFinishing }
        val shown = next(task).supportFragmentManager.fragments.filterIsInstance<RCTranslationResultFragment>().single().binding as AudioVideoBinding
        idleUntil("the translation") { !shown.editInput.text.isNullOrEmpty() }
        val heard = shown.searchInput.text.toString()
        assertTrue(heard, Regex("""\[zh] MP4 audio, \d+ bytes, about 1 s \(no speech recognition here\)""").matches(heard))
        assertEquals("[en] $heard", shown.editInput.text.toString())
        showSource(shown, "原视频", shown.videoPlayer)
    }

    /**
     * Video → text: the tile opens the upload page, its button (on a phone's screen) the album, the picked video
     * the upload: the sound taken out (the RxFFmpeg stand-in), the server's task; the transcript opens in the Office viewer.
     */
    @Test
    @Config(qualifiers = testing.PHONE)
    fun aPickedVideosSoundComesBackAsText() {
        val main = home()
        RouterUtils.onHomeMenuClick(main, UIDataProvider.getAudio2TextTools().first { it.ocrType == RCOcrType.VideoVoice2Text }, "首页")
        shadowOf(Looper.getMainLooper()).idle()
        val upload = next(main)
        val picker = (upload.supportFragmentManager.fragments.filterIsInstance<UploadDocumentFragment>().single().binding as DetailBinding2).rootLayout
        testing.assertOnScreen(picker)
        assertTrue(testing.words(picker), testing.words(picker).startsWith("选择视频"))
        picker.performClick()
        pickVideo(upload)
        val task = next(upload)
        idleUntil("the result") { task.isFinishing }
        val viewer = next(task).supportFragmentManager.fragments.filterIsInstance<TbsFragment>().single()
        idleUntil("the transcript") { texts(viewer.mDataBinding.root).any { "[zh] MP4 audio," in it && "about 1 s" in it } }
    }
}
