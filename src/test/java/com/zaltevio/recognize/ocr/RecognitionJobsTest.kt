package com.zaltevio.recognize.ocr

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.zaltevio.album.bean.MediaItem
import com.zaltevio.album.ui.AlbumPickerTest
import com.zaltevio.album.ui.ImageListFragment
import com.zaltevio.album.ui.RCAlbumActivity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.BitmapFactory
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.ui.binding.ButtonCardBinding
import app.ui.binding.ButtonImageBinding
import app.ui.binding.HomeMainBinding
import com.zaltevio.recognize.ui.dialog.OcrFirstGuideDialog
import com.zaltevio.recognize.ui.fragment.home.HomeFilesFragment
import com.zaltevio.recognize.ui.fragment.home.MainFragment
import databinding.FragmentHomeFilesBinding
import app.ui.binding.ClickableBinding
import app.ui.binding.LottieCardBinding
import app.ui.binding.RoundBinding
import app.ui.binding.EditTextBinding5
import app.ui.binding.RelativeItemBinding
import app.ui.binding.ViewPagerBinding
import app.ui.binding.CropProgressBinding
import androidx.core.graphics.drawable.toBitmap
import com.zaltevio.recognize.ui.fragment.CropMoreFragment
import com.zaltevio.recognize.ui.fragment.RCCropImageInnerFragment
import app.ui.binding.ViewPagerLayoutBinding
import app.ui.binding.WatermarkBinding3
import com.zaltevio.recognize.ui.fragment.RCTicketCropActivity
import com.zaltevio.recognize.ui.fragment.RcTicket3000Fragment
import com.zaltevio.recognize.ui.fragment.TicketCropFragment
import com.zaltevio.recognize.ui.view.ChangeEditText
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.ImageCapture
import app.common2.AppComponent
import app.device.Utils
import app.settings.SettingsStore
import com.zaltevio.recognize.R
import com.zaltevio.recognize.RecognizeApp
import com.zaltevio.recognize.model.bean.HomeMenu
import com.zaltevio.recognize.model.bean.RCOcrRecordBean
import com.zaltevio.recognize.model.bean.RCOcrType
import com.zaltevio.recognize.model.bean.RCUser
import com.zaltevio.recognize.model.bean.RCVip
import com.zaltevio.recognize.model.bean.UIDataProvider
import com.zaltevio.recognize.router.RouterUtils
import com.zaltevio.recognize.ui.activity.ContainerActivity
import com.zaltevio.recognize.ui.activity.MainActivity
import com.zaltevio.recognize.ui.fragment.PicSteps
import com.zaltevio.recognize.ui.fragment.CropOneFragment
import com.zaltevio.recognize.ui.fragment.CropOneViewModel
import com.zaltevio.recognize.ui.fragment.NumberOcrFragment
import com.zaltevio.recognize.ui.fragment.PageHelper
import com.zaltevio.recognize.ui.fragment.QuickTransformResultDecryptionFragment
import com.zaltevio.recognize.ui.fragment.QuickTransformResultFragment
import com.zaltevio.recognize.ui.fragment.TbsFragment
import com.zaltevio.recognize.ui.dialog.EditWordDialog
import com.zaltevio.recognize.ui.fragment.OCRResultPreViewFragment
import com.zaltevio.recognize.ui.fragment.ocr.CheckOcrTextFragment
import com.zaltevio.recognize.ui.fragment.ocr.CheckOcrTextParentFragment
import app.ui.binding.RecognizeBinding2
import app.ui.binding.DetailPanelBinding
import app.ui.binding.ScannerBinding
import app.ui.binding.ScanOverlayBinding
import android.net.Uri
import android.widget.TextView
import com.zaltevio.recognize.ui.fragment.RCOcResultContinueFragment
import com.zaltevio.recognize.ui.fragment.RCOcrWordsFragment
import androidx.databinding.DataBindingUtil
import com.zaltevio.recognize.model.local.idleUntil
import com.zaltevio.recognize.ui.fragment.MainFunctionActivity
import com.zaltevio.recognize.ui.fragment.RCInnerCropOneFragment
import com.zaltevio.recognize.ui.fragment.RCMultipleImageOcrActivity
import com.zaltevio.recognize.ui.fragment.RCMultipleImagePreviewFragment
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import testing.PHONE
import testing.ShadowDexFile
import testing.assertOnScreen
import testing.touch
import java.io.File
import java.time.Duration
import testing.deviceStart
import testing.assertOnScreen

/**
 * The camera recognitions from their home tiles, as a member uses them (the cashier gate of the crop page stays in
 * force for others): the tile's dispatch (RouterUtils.onHomeMenuClick) opens the camera page in the tile's mode, the
 * shutter's picture (the CameraX stand-in) goes to the crop page, its confirm runs the type's recognition through
 * the backend replacement, and the record saved opens in the type's result screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RecognizeApp::class, shadows = [ShadowDexFile::class], qualifiers = PHONE)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RecognitionJobsTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val records get() = ((app as RecognizeApp).generatedComponent() as AppComponent).recognizeRepository()

    @Before
    fun start() {
        // as app/StartTest starts the app
        deviceStart()
        SettingsStore.visible = true
        SettingsStore.user = RCUser(usertoken = "token", vip = listOf(RCVip("1", "1", System.currentTimeMillis() / 1000 + 86400)))
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.READ_EXTERNAL_STORAGE,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        ShadowEnvironment.addExternalDir("external")
    }

    @After
    fun end() {
        System.clearProperty(ImageCapture.CAMERA_IMAGE_PROPERTY)
        SettingsStore.visible = false
        SettingsStore.user = RCUser()
    }

    /** A photo of [lines] of black print on white paper. */
    private fun photo(vararg lines: String, width: Int = 1400): File {
        val page = Bitmap.createBitmap(width, 250 + 200 * lines.size, Bitmap.Config.ARGB_8888)
        Canvas(page).apply {
            drawColor(Color.WHITE)
            val paint = Paint().apply { color = Color.BLACK; textSize = 120f; isAntiAlias = true }
            lines.forEachIndexed { i, line -> drawText(line, 100f, 250f + 200 * i, paint) }
        }
        return File.createTempFile("photo", ".jpg").apply { outputStream().use { page.compress(Bitmap.CompressFormat.JPEG, 95, it) } }
    }

    private fun waitFor(activity: AppCompatActivity): Intent {
        var waited = 0
        while (shadowOf(activity).peekNextStartedActivity() == null && waited++ < 600) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(50)
        }
        return shadowOf(activity).nextStartedActivity ?: throw AssertionError("nothing opened")
    }

    /** [type]'s home tile, up to the camera page it opens, aimed at [picture]. */
    private fun camera(type: RCOcrType, picture: File): MainFunctionActivity {
        System.setProperty(ImageCapture.CAMERA_IMAGE_PROPERTY, picture.absolutePath)
        val main = home()
        val tiles: List<HomeMenu> = UIDataProvider.getUniversalRecognition() + UIDataProvider.getTicketList() +
            UIDataProvider.getCarOcrHomeMenu() + UIDataProvider.getHomeItem1() + UIDataProvider.getHomeItem2() +
            UIDataProvider.getScanTools() + UIDataProvider.getImageTools()
        RouterUtils.onHomeMenuClick(main, tiles.first { it.ocrType == type }, "首页")
        val cameraIntent = shadowOf(main).nextStartedActivity
        assertEquals(MainFunctionActivity::class.java.name, cameraIntent.component!!.className)
        val camera = Robolectric.buildActivity(MainFunctionActivity::class.java, cameraIntent).setup().get()
        Utils.lastClickTime = 0
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return camera
    }

    /**
     * The shutter as a user reaches it on the screen drawn: past the mode's start button where that shows first (the
     * demo's 立即识别, the ID scan's 立即制作).
     */
    private fun shutter(camera: MainFunctionActivity): View {
        val views = camera.fragment.mDataBinding
        if (views.btnStart.isShown) {
            assertOnScreen(views.btnStart)
            assertTrue("the start button is drawn in its bar's colour", drawnApart(views.btnStart))
            Utils.lastClickTime = 0
            views.btnStart.performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertOnScreen(views.btnCamera)
        return views.btnCamera
    }

    /** Whether the middle of [v] on the screen drawn shows more than one colour (its word stands out from its ground). */
    private fun drawnApart(v: View): Boolean {
        val screen = Bitmap.createBitmap(v.rootView.width, v.rootView.height, Bitmap.Config.ARGB_8888).also { v.rootView.draw(Canvas(it)) }
        val r = android.graphics.Rect().also { v.getGlobalVisibleRect(it) }
        return (r.left + r.width() / 4 until r.right - r.width() / 4).flatMap { x ->
            (r.top + r.height() / 4 until r.bottom - r.height() / 4).map { y -> screen.getPixel(x, y) } }.toSet().size > 1
    }

    /** The app's home screen, as it opens. */
    private fun home(): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        while (shadowOf(main).nextStartedActivity != null) {} // what the start opened
        Utils.lastClickTime = 0
        return main
    }

    /** The screen [intent] opens, in its container. */
    private fun open(intent: Intent): ContainerActivity {
        val page = Robolectric.buildActivity(ContainerActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        Utils.lastClickTime = 0
        return page
    }

    /**
     * The user's way to [type]'s result: its home tile, the camera page's shutter on [picture], the crop page's
     * confirm; returns what the crop page opens.
     */
    private fun shoot(type: RCOcrType, picture: File): Intent = waitFor(confirmCrop(type, picture))

    /** [type]'s way from its tile up to the crop page's confirm; returns the crop page as it starts recognizing. */
    private fun confirmCrop(type: RCOcrType, picture: File): ContainerActivity {
        val camera = camera(type, picture)
        shutter(camera).performClick()
        val cropIntent = waitFor(camera)
        assertEquals("/app/cropOne", cropIntent.getStringExtra("KEY_FRAGMENT_NAME"))
        val crop = open(cropIntent)
        val page = crop.supportFragmentManager.fragments.filterIsInstance<CropOneFragment>().single()
        page.childFragmentManager.fragments.filterIsInstance<RCInnerCropOneFragment>().single().binding.overlayLayout.performClick()
        return crop
    }

    /** The buttons of the confirm popup (ConfirmPopup) last shown: firstText confirms, secondText cancels. */
    private fun popup(): ClickableBinding = ShadowDialog.getShownDialogs().filter { it.isShowing }.reversed().firstNotNullOf {
        DataBindingUtil.findBinding<ViewDataBinding>(it.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)) as? ClickableBinding
    }.apply { executePendingBindings() }

    /**
     * Photo text recognition, handwriting, dishes, landmarks, trademarks, web-image text,
     * tickets and invoices, and vehicles: one path with the type's quickocr key (ocr, handwriting, jpg2webimage,
     * jpg2vatinvoice, jpg2licenseplate, ...); the recognized text is saved with a record of the type, which opens in
     * the OCR result screen. The crop page's back while it recognizes asks first (hint220): "确定" stops it, and the
     * save question's "不保存" leaves.
     */
    @Test
    @Config(qualifiers = testing.PHONE)
    fun typedRecognitionSavesTheTextAndOpensTheResult() {
        for (type in listOf(RCOcrType.CameraWords, RCOcrType.HandWriteOcr, RCOcrType.OCR_NET_IMAGE_TEXT, RCOcrType.OCR_ZZS, RCOcrType.OCR_CP)) {
            val result = shoot(type, photo("TOTAL 4217"))
            assertEquals("/app/ocrResult", result.getStringExtra("KEY_FRAGMENT_NAME"))
            val record = result.getParcelableExtra<RCOcrRecordBean>("paramOne")!!
            assertEquals(type, record.ocrType)
            val text = runBlocking { records.getResultsByRecordId(record.id) }.single().textContent
            assertTrue("$type: $text", text.contains("TOTAL 4217"))
        }
        // the crop page's back while it recognizes: "确定" (hint220) stops it, "不保存" (refine_recog_save) leaves
        val crop = confirmCrop(RCOcrType.CameraWords, photo("TOTAL 4217"))
        val page = crop.supportFragmentManager.fragments.filterIsInstance<CropOneFragment>().single()
        assertEquals(true, androidx.lifecycle.ViewModelProvider(crop)[CropOneViewModel::class.java].loading4.value)
        Utils.lastClickTime = 0
        assertOnScreen(page.mDataBinding.leftIcon) // the back a user taps, on the phone-sized screen
        page.mDataBinding.leftIcon.performClick()
        popup().firstText.performClick()
        assertEquals(false, androidx.lifecycle.ViewModelProvider(crop)[CropOneViewModel::class.java].loading4.value)
        popup().secondText.performClick()
        assertTrue(crop.isFinishing)
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(crop).resultCode)
    }

    /** The ticket recognition's free use: without membership one taxi receipt is recognized (czcpFreeCount), the next confirm opens the cashier. */
    @Test
    fun aTaxiReceiptIsFreeOnceThenTheCashierOpens() {
        SettingsStore.user = RCUser()
        SettingsStore.czcpFreeCount = 1 // as installed
        assertEquals("/app/ocrResult", shoot(RCOcrType.OCR_CZCP, photo("TAXI 4217")).getStringExtra("KEY_FRAGMENT_NAME"))
        assertEquals("/app/vipBlueForever", shoot(RCOcrType.OCR_CZCP, photo("TAXI 4217")).getStringExtra("KEY_FRAGMENT_NAME"))
    }

    /**
     * Universal recognition and the recognition of flowers, plants, animals, fruits, vegetables: one path with the
     * type's scene (advanced_general, plant, animal, ingredient) through the recognition service (a stand-in with no
     * model: "not recognized", score 0, naming the dominant colour); its answer is saved with the record, which opens
     * in the OCR result screen.
     */
    @Test
    fun objectRecognitionSavesTheNamedObject() {
        val leaf = File.createTempFile("leaf", ".jpg").apply {
            val bitmap = Bitmap.createBitmap(600, 800, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(40, 170, 60)) }
            outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) }
        }
        for ((type, scene) in listOf(RCOcrType.UniversalRecognition to "advanced_general", RCOcrType.FlowersRecognition to "plant")) {
            val result = shoot(type, leaf)
            assertEquals("/app/ocrResult", result.getStringExtra("KEY_FRAGMENT_NAME"))
            val record = result.getParcelableExtra<RCOcrRecordBean>("paramOne")!!
            val page = runBlocking { records.getResultsByRecordId(record.id) }.single()
            assertEquals("not recognized (dominant colour: green, scene $scene)", page.objectRecognitionResult.first().name)
            assertEquals(0f, page.objectRecognitionResult.first().score)
            if (type != RCOcrType.FlowersRecognition) continue
            // the name as the real service gives a flower, in Chinese: the image search asks for q=玫瑰
            page.objectRecognitionResult = listOf(page.objectRecognitionResult.first().copy(name = "玫瑰"))
            runBlocking { records.updateResults(page) }
            // 花卉识别's result screen: the name and description in the scrolling area, the image search's four pictures
            // in the banner below them, which 下一张 and 上一张 (over its edges) turn one picture each
            val screen = open(result).supportFragmentManager.fragments.filterIsInstance<OCRResultPreViewFragment>().single()
            idleUntil { screen.currentWordsFragment?.view != null }
            val words = screen.currentWordsFragment!!.mDataBinding as ScannerBinding
            idleUntil { words.banner.viewPager.adapter?.count == 4 }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            assertOnScreen(words.resultText, words.hintText, words.btnLeft, words.btnRight)
            assertTrue(words.resultText.text.startsWith(page.objectRecognitionResult.first().name!!)) // its root after it
            val shown = words.banner.viewPager.currentItem
            touch(words.btnRight)
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(shown + 1, words.banner.viewPager.currentItem)
            touch(words.btnLeft)
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(shown, words.banner.viewPager.currentItem)
        }
    }

    /** Number recognition: the numbers on the photo (quickocr jpg2numbers), one a line in its result page. */
    @Test
    fun numberRecognitionListsTheNumbers() {
        val result = shoot(RCOcrType.NumberOcr, photo("No 4217", "Total 58.20"))
        assertEquals("/app/OCR_NUMBER_RESULT", result.getStringExtra("KEY_FRAGMENT_NAME"))
        val page = open(result).supportFragmentManager.fragments.filterIsInstance<NumberOcrFragment>().single()
        idleUntil { page.binding.subtitleText.text.isNotEmpty() }
        assertEquals("1、4217\n2、58.20\n", page.binding.subtitleText.text.toString())
        assertOnScreen(page.binding.iconFirst, page.binding.iconSecond, page.binding.btnCopy) // back, rename, 复制
        page.binding.btnCopy.performClick()
        assertEquals("1、4217\n2、58.20\n", app.getSystemService(android.content.ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text)
        val tabs = DataBindingUtil.getBinding<RelativeItemBinding>(page.binding.toggleButton.getChildAt(0))!!
        assertOnScreen(tabs.nameText, tabs.valueText) // 查看结果, 原图, side by side
        assertTrue("${tabs.nameText.x}, ${tabs.valueText.x}", tabs.valueText.x >= tabs.nameText.x + tabs.nameText.width && tabs.valueText.y == tabs.nameText.y)
        touch(tabs.valueText)
        shadowOf(Looper.getMainLooper()).idle()
        assertOnScreen(page.binding.btnSave, page.binding.btnShare)
    }

    /**
     * Table photo → Excel and photo → Word: the crop page hands the photo to the conversion page
     * (/app/quickTransforme), which recognizes it with a result document of the type's output (quickocr isoutfile:
     * 1 docx, 5 xls) and saves the record.
     */
    @Test
    fun photoToDocumentSavesTheDocument() {
        for (type in listOf(RCOcrType.Image2Word, RCOcrType.Image2Excel)) {
            val convert = open(shoot(type, photo("Quarter 4217")))
            assertEquals("/app/quickTransforme", convert.intent.getStringExtra("KEY_FRAGMENT_NAME"))
            val done = waitFor(convert)
            val record = done.getParcelableExtra<RCOcrRecordBean>("paramOne")!!
            assertEquals(type, record.ocrType)
            val file = runBlocking { records.getResultsByRecordId(record.id) }.single().downloadFile!!
            val text = if (type == RCOcrType.Image2Word) {
                java.util.zip.ZipFile(file).use { zip -> zip.getInputStream(zip.getEntry("word/document.xml")).reader().readText() }
            } else {
                assertTrue(file, file.endsWith(".xls")) // a BIFF workbook: its cell strings are stored as Latin-1
                File(file).readBytes().toString(Charsets.ISO_8859_1)
            }
            assertTrue(text, text.contains("Quarter 4217"))
            if (type == RCOcrType.Image2Word) editTheWord(done)
        }
    }

    /**
     * The edit of a Word result: the result page's open, the office preview (/app/officePreview) after it; its
     * 编辑, the question's 继续, and the editor's 完成 (with 取消, on the phone-sized screen) keep the edited text.
     */
    private fun editTheWord(done: Intent) {
        val result = open(done)
        Utils.lastClickTime = 0
        result.supportFragmentManager.fragments.filterIsInstance<QuickTransformResultFragment>().single().binding.firstText.performClick()
        val decryption = open(waitFor(result))
        Thread.sleep(700) // the app takes one tap in 600 ms (wall clock)
        decryption.supportFragmentManager.fragments.filterIsInstance<QuickTransformResultDecryptionFragment>().single().binding.labelOne.performClick()
        val office = open(waitFor(decryption)).supportFragmentManager.fragments.filterIsInstance<TbsFragment>().single()
        idleUntil { office.mDataBinding.leftLayout.isShown }
        office.mDataBinding.leftLayout.performClick()
        popup().secondText.performClick() // 继续
        shadowOf(Looper.getMainLooper()).idle()
        val editor = (office.childFragmentManager.findFragmentByTag("edit_word") as EditWordDialog).dataBinding
        assertOnScreen(editor.btnCancel, editor.btnSure)
        assertEquals(listOf("取消", "完成"), listOf(editor.btnCancel, editor.btnSure).map { testing.words(it) })
        editor.inputField.setText("Quarter 4218")
        editor.btnSure.performClick()
        assertEquals("Quarter 4218", office.record!!.firstResult!!.txtContentLine)
    }

    /** [type]'s scan tile: the camera keeps a shot of each of [pictures], "next" crops them together, the scan page opens. */
    private fun scan(type: RCOcrType, vararg pictures: File): RCMultipleImageOcrActivity {
        val camera = camera(type, pictures[0])
        if (pictures.size > 1) { // the mode switch's right half: keep the shots (it starts on one shot at a time)
            val switch = camera.fragment.mDataBinding.btnSwitch
            assertOnScreen(switch)
            switch.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, switch.measuredWidth + 1f, 1f, 0))
            switch.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, switch.measuredWidth + 1f, 1f, 0))
        }
        pictures.forEachIndexed { i, picture ->
            System.setProperty(ImageCapture.CAMERA_IMAGE_PROPERTY, picture.absolutePath)
            Utils.lastClickTime = 0
            shutter(camera).performClick()
            var waited = 0
            while (camera.fragment.currentHelper!!.photos.size <= i && waited++ < 100) {
                Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle()
            }
        }
        if (pictures.size > 1) { // "next" crops the kept shots (a single shot opens the crop page itself)
            Utils.lastClickTime = 0
            shadowOf(Looper.getMainLooper()).idle()
            assertOnScreen(camera.fragment.mDataBinding.btnNext)
            camera.fragment.mDataBinding.btnNext.performClick()
        }
        val crop = open(waitFor(camera))
        assertEquals("/app/cropMore", crop.intent.getStringExtra("KEY_FRAGMENT_NAME"))
        PicSteps.confirmCrop(crop)
        val intent = waitFor(crop)
        assertEquals(RCMultipleImageOcrActivity::class.java.name, intent.component!!.className)
        val scan = Robolectric.buildActivity(RCMultipleImageOcrActivity::class.java, intent).setup().get()
        idleUntil { scan.fragment.imageVm.recordsWithoutAdd.size == pictures.size }
        Thread.sleep(700) // the app's click guard lets one click through per 600 ms (wall clock)
        return scan
    }

    /**
     * The multi-page document scan and the scene scans (contract, bill, notes, test paper, photo; the document scan's path
     * with the scene's type): the scan tile's camera keeps the shots, "next" crops them together, and the scan is
     * saved as a record of the tile's type that opens in the scan page (/app/MultipleImageOcr), the add cell after
     * its pages; its recognize button runs the batch recognition over the pages (quickocr), saves their text and
     * opens the result screen on them, whose picture and text pagers move together; its share of the page
     * shown as a picture shares that page's picture, of all pages the pages stacked.
     */
    @Test
    fun aScanIsSavedAsItsTypedRecordAndItsPagesRecognized() {
        SettingsStore.isFirstInImageOcr = true // the first visit's hint, closed by its button
        val bill = scan(RCOcrType.BillScan, photo("Bill 4217")).intent.getParcelableExtra<RCOcrRecordBean>("record")!!
        val hint = ShadowDialog.getShownDialogs().filter { it.isShowing }.firstNotNullOf {
            DataBindingUtil.findBinding<ViewDataBinding>(it.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)) as? ButtonCardBinding }
        assertOnScreen(hint.button)
        hint.button.performClick()
        assertEquals(RCOcrType.BillScan, runBlocking { records.getRecord(bill.id) }.ocrType)
        val activity = scan(RCOcrType.CameraScan, photo("INVOICE 4217", "TOTAL 99", width = 1044), photo("SECOND PAGE", width = 1480))
        val record = activity.intent.getParcelableExtra<RCOcrRecordBean>("record")!!
        assertEquals(record.recordName, activity.fragment.binding.tvMiddle.text.toString())
        assertEquals("add", activity.fragment.imageVm.data.last().id)

        assertOnScreen(*activity.fragment.binding.run { arrayOf(btnBack, btnManager, btnAdd, btnOcr, btnPdf, btnShare) })
        activity.fragment.binding.btnOcr.performClick()
        val results = waitFor(activity)
        idleUntil { cell(activity.fragment.binding.recyclerView, 0).btnOcr.isShown }
        assertOnScreen(cell(activity.fragment.binding.recyclerView, 0).btnOcr) // the page's 查看识别结果
        assertEquals("/app/ocrResult", results.getStringExtra("KEY_FRAGMENT_NAME"))
        val saved = runBlocking { records.getResultsByRecordId(record.id) }
        assertEquals(saved.map { it.id }.toSet(), results.getStringArrayListExtra("listIds")!!.toSet())
        val texts = saved.joinToString(" / ") { it.textContent }
        assertTrue(texts, texts.contains("INVOICE 4217") && texts.contains("SECOND PAGE"))

        val result = open(results)
        val screen = result.supportFragmentManager.fragments.filterIsInstance<OCRResultPreViewFragment>().single()
        idleUntil { screen.currentWordsFragment?.view != null }
        assertEquals("1/2", screen.viewBinding.labelA.text.toString())
        screen.viewBinding.pagerB.currentItem = 1 // the text pager moves: the picture pager and the indicator follow
        idleUntil { screen.viewBinding.labelA.text.toString() == "2/2" }
        assertEquals(1, screen.viewBinding.pagerA.currentItem)
        // shared as a picture (the export panel's picture), of the page shown and of all pages: the pictures' sizes
        fun size(path: String) = BitmapFactory.Options().apply { inJustDecodeBounds = true; BitmapFactory.decodeFile(path, this) }.let { it.outWidth to it.outHeight }
        fun picture(pages: (DetailPanelBinding) -> View): Pair<Int, Int> {
            pages(choose(screen.viewBinding.itemLayoutD)).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val root = ShadowDialog.getLatestDialog().findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)
            DataBindingUtil.findBinding<ScanOverlayBinding>(root)!!.framePanel.performClick()
            val shared = waitFor(result).getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
            return BitmapFactory.Options().apply { inJustDecodeBounds = true; BitmapFactory.decodeStream(result.contentResolver.openInputStream(shared), null, this) }.let { it.outWidth to it.outHeight }
        }
        val (first, second) = screen.shownResults().map { size(it.cropFile.ifEmpty { it.originalFile }) }
        assertTrue("$first, $second", first.first != second.first)
        assertEquals(second, picture { it.footerLayout }) // this page
        assertEquals(first.first to first.second + second.second * first.first / second.first, picture { it.headerLayout }) // all pages

        // reopened from the Files tab, the recognized scan shows the first-use guide over its pages; its confirm
        // closes it, and the next opening shows none
        SettingsStore.isMultipleItemOcr = true // a new user's
        val guide = reopen(record)!!
        val views = DataBindingUtil.findBinding<ButtonImageBinding>(guide.contentView)!!
        assertOnScreen(views.iconImage, views.confirmButton)
        Thread.sleep(700)
        touch(views.confirmButton)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(!guide.isShowing)
        assertEquals(null, reopen(record))
    }

    /** The home's Files tab, [record]'s row touched: the scan page it opens (its pages loaded); its guide, if showing. */
    private fun reopen(record: RCOcrRecordBean): OcrFirstGuideDialog? {
        val main = home()
        val tabs = main.supportFragmentManager.fragments.filterIsInstance<MainFragment>().single()
        touch((tabs.mDataBinding as HomeMainBinding).btnFile)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the pager's slide to the tab
        val list = (tabs.childFragmentManager.fragments.filterIsInstance<HomeFilesFragment>().single().mDataBinding as FragmentHomeFilesBinding).rvFiles
        var row: View? = null
        idleUntil { row = (0 until list.childCount).map(list::getChildAt).firstOrNull { record.recordName in testing.words(it) }; row != null }
        main.window.decorView.let { it.draw(Canvas(Bitmap.createBitmap(it.width, it.height, Bitmap.Config.ARGB_8888))) } // the tab slides in as drawn
        assertOnScreen(row!!)
        Thread.sleep(700)
        touch(row!!)
        val pages = Robolectric.buildActivity(RCMultipleImageOcrActivity::class.java, waitFor(main)).setup().get()
        idleUntil { pages.fragment.imageVm.recordsWithoutAdd.size == 2 }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return (shadowOf(app).latestPopupWindow as? OcrFirstGuideDialog)?.takeIf { it.isShowing }
    }

    /** The scan page's grid cell at [position], as laid out. */
    private fun cell(grid: RecyclerView, position: Int): LottieCardBinding {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        return DataBindingUtil.getBinding(grid.findViewHolderForAdapterPosition(position)!!.itemView)!!
    }

    /**
     * The result screen's remaining pages: with one page of a scan recognized (select mode), the result screen's text pager ends in
     * the continue page, whose button (a member's) recognizes the record's other pages and shows them too.
     */
    @Test
    fun theRemainingPagesAreRecognizedFromTheResultScreen() {
        val activity = scan(RCOcrType.CameraScan, photo("INVOICE 4217"), photo("SECOND PAGE"))
        val record = activity.intent.getParcelableExtra<RCOcrRecordBean>("record")!!
        val pages = activity.fragment
        pages.binding.btnManager.performClick()
        pages.imageVm.toggleSelect(pages.imageVm.recordsWithoutAdd[0])
        Thread.sleep(700)
        pages.binding.btnOcr.performClick()
        val screen = open(waitFor(activity)).supportFragmentManager.fragments.filterIsInstance<OCRResultPreViewFragment>().single()
        idleUntil { screen.currentWordsFragment?.view != null }
        val rest = screen.wordsFragments!!.last() as RCOcResultContinueFragment
        screen.viewBinding.pagerB.currentItem = 1
        idleUntil { rest.view != null }
        assertEquals("1/1", screen.viewBinding.labelA.text.toString())
        Thread.sleep(700)
        rest.mDataBinding.contentLayout.performClick()
        var waited = 0
        while (screen.wordsFragments!!.any { it !is RCOcrWordsFragment } && waited++ < 600) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(50)
        }
        assertEquals(2, screen.shownResults().size)
        assertEquals(2, screen.wordsFragments!!.size)
        val texts = runBlocking { records.getResultsByRecordId(record.id) }.joinToString(" / ") { it.textContent }
        assertTrue(texts, texts.contains("INVOICE 4217") && texts.contains("SECOND PAGE"))
    }

    /** The result screen's translate of the page shown, on a scan with only its second page recognized: it translates that page. */
    @Test
    fun thePageShownOfARecognizedSubsetIsTranslated() {
        val activity = scan(RCOcrType.CameraScan, photo("INVOICE 4217"), photo("SECOND PAGE"))
        val pages = activity.fragment
        pages.binding.btnManager.performClick()
        pages.imageVm.toggleSelect(pages.imageVm.recordsWithoutAdd[1])
        Thread.sleep(700)
        pages.binding.btnOcr.performClick()
        val result = open(waitFor(activity))
        val screen = result.supportFragmentManager.fragments.filterIsInstance<OCRResultPreViewFragment>().single()
        idleUntil { screen.currentWordsFragment?.view != null }
        choose(screen.viewBinding.itemLayoutC).footerLayout.performClick()
        val translation = waitFor(result)
        assertEquals("/app/translationResult", translation.getStringExtra("KEY_FRAGMENT_NAME"))
        assertEquals(listOf(pages.imageVm.recordsWithoutAdd[1].id), translation.getStringArrayListExtra("idList"))
    }

    /** Page preview: a page tapped in the scan page opens the preview (/app/MultipleImagePreview) at that page; its delete's "删除" removes the page from the record. */
    @Test
    fun aTappedScanPageOpensInThePreview() {
        val activity = scan(RCOcrType.CameraScan, photo("INVOICE 4217"), photo("SECOND PAGE"))
        val vm = activity.fragment.imageVm
        vm.clickListener!!.accept(vm.data[1], 1, 1) // the row's click, as the list's holder hands it on
        val preview = open(waitFor(activity)).supportFragmentManager.fragments.filterIsInstance<RCMultipleImagePreviewFragment>().single()
        idleUntil { preview.adapter.count == 2 }
        assertEquals(1, preview.binding.viewpager.currentItem)
        assertEquals("2/2", preview.binding.pageText.text.toString())
        assertOnScreen(*preview.binding.run { arrayOf(editButton, deleteButton, shareButton, identifyButton) })
        Utils.lastClickTime = 0
        preview.binding.deleteButton.performClick()
        assertEquals("取消", popup().secondText.text.toString()) // the code's number for it, pinned
        popup().firstText.performClick() // "删除"
        val record = activity.intent.getParcelableExtra<RCOcrRecordBean>("record")!!
        idleUntil { preview.adapter.count == 1 && runBlocking { records.getResultsByRecordId(record.id) }.size == 1 }
        assertEquals("1/1", preview.binding.pageText.text.toString())
    }

    /** The page preview's delete, the pager turned back to the first page before the delete has finished: the page deleted leaves the preview, the other stays. */
    @Test
    fun aPageTurnedWhileDeletingKeepsTheOtherPage() {
        val activity = scan(RCOcrType.CameraScan, photo("INVOICE 4217"), photo("SECOND PAGE"))
        val vm = activity.fragment.imageVm
        vm.clickListener!!.accept(vm.data[1], 1, 1)
        val preview = open(waitFor(activity)).supportFragmentManager.fragments.filterIsInstance<RCMultipleImagePreviewFragment>().single()
        idleUntil { preview.adapter.count == 2 }
        val kept = preview.adapter.resultBeanList[0].id
        Utils.lastClickTime = 0
        preview.binding.deleteButton.performClick()
        popup().firstText.performClick() // "删除" of the second page
        preview.binding.viewpager.setCurrentItem(0, false)
        idleUntil { preview.adapter.count == 1 }
        assertEquals(kept, preview.adapter.resultBeanList.single().id)
    }

    /** The scan page's select mode: a selected page is removed from the grid and the saved record; the page leaves select mode. */
    @Test
    fun aSelectedScanPageIsRemovedFromTheRecord() {
        val activity = scan(RCOcrType.CameraScan, photo("INVOICE 4217"), photo("SECOND PAGE"))
        val screen = activity.fragment
        val record = activity.intent.getParcelableExtra<RCOcrRecordBean>("record")!!
        val pages = screen.imageVm.recordsWithoutAdd.toList()
        screen.binding.btnManager.performClick()
        assertEquals("已选择0项", screen.binding.tvMiddle.text.toString())
        val check = cell(screen.binding.recyclerView, 0).btnCheck // the page's check
        assertOnScreen(check, screen.binding.btnCancel, screen.binding.btnCheck, screen.binding.btnRemove)
        check.performClick()
        assertEquals("已选择1项", screen.binding.tvMiddle.text.toString())
        Thread.sleep(700)
        screen.binding.btnRemove.performClick()
        idleUntil { runBlocking { records.getResultsByRecordId(record.id) }.size == 1 }
        assertEquals(listOf(pages[1].id), screen.imageVm.recordsWithoutAdd.map { it.id })
        assertEquals(false, screen.selectMode.value)
        // a non-member's share first offers the logo's removal (RemoveLogoDialog)
        SettingsStore.user = RCUser()
        Thread.sleep(700)
        screen.binding.btnShare.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val offer = DataBindingUtil.findBinding<RoundBinding>(ShadowDialog.getLatestDialog().findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))!!
        assertOnScreen(offer.closeButton, offer.titleView, offer.subtitleView)
    }

    /**
     * Text error correction: on a handwriting result screen the page's text, as the user edited it, goes by the
     * labelled correction button to the server's correction (quicktextrepair); its findings come back to the screen.
     */
    @Test
    @Config(qualifiers = testing.PHONE)
    fun correctionOfTheEditedTextComesBackWithItsFindings() {
        val result = open(shoot(RCOcrType.HandWriteOcr, photo("TOTAL 4217")))
        val screen = result.supportFragmentManager.fragments.filterIsInstance<OCRResultPreViewFragment>().single()
        idleUntil { screen.currentWordsFragment?.view != null }
        (screen.currentWordsFragment!!.mDataBinding as ScannerBinding).txtResultItem.setText("Total,, 4217")
        assertEquals("纠错", (screen.viewBinding.dividerC as TextView).text.toString()) // the correction button, labelled
        assertOnScreen(screen.viewBinding.dividerC)
        screen.viewBinding.dividerC.performClick()
        idleUntil { screen.viewModel.correctionResultLiveData.value != null }
        assertEquals("Total, 4217", screen.viewModel.correctionResultLiveData.value!!.textlist!!.single().itemtext)
    }

    /** The panel a result screen's button (copy, share, translate) shows: all pages (headerLayout) or the page shown (footerLayout). */
    private fun choose(button: android.view.View): DetailPanelBinding {
        Utils.lastClickTime = 0
        button.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val root = ShadowDialog.getLatestDialog().findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0)
        return DataBindingUtil.findBinding<DetailPanelBinding>(root)!!.apply { executePendingBindings() }
    }

    /**
     * The result screen's buttons on a handwriting result: copy, for all pages, puts the text on the clipboard;
     * export, for the page shown, shares it as TXT and as a picture; translate, for the page shown, opens its translation.
     */
    @Test
    @Config(qualifiers = testing.PHONE)
    fun theResultIsCopiedAndOpensItsTranslation() {
        val result = open(shoot(RCOcrType.HandWriteOcr, photo("TOTAL 4217")))
        val screen = result.supportFragmentManager.fragments.filterIsInstance<OCRResultPreViewFragment>().single()
        idleUntil { screen.currentWordsFragment?.view != null }
        // the bottom bar on the phone-sized screen, each button under the word of its handler's title
        val bar = screen.viewBinding.run { listOf(itemLayoutA, itemLayoutB, itemLayoutC, itemLayoutD) }
        assertOnScreen(*bar.toTypedArray())
        assertEquals(listOf(R.string.Copy, R.string.ocr_text_export, R.string.home_trans, R.string.share).map { app.getString(it) },
            bar.map { ((it as ViewGroup).getChildAt(0) as TextView).text.toString() })
        // the page choice (复制, 翻译 and 分享 ask it): its two options and 取消 lie on the screen under their words
        val pages = choose(screen.viewBinding.itemLayoutA)
        assertOnScreen(pages.headerLayout, pages.footerLayout, pages.subtitleText)
        assertEquals(listOf("所有页", "当前页", "取消"), listOf(pages.headerLayout, pages.footerLayout, pages.subtitleText).map { testing.words(it) })
        pages.headerLayout.performClick()
        val clipboard = app.getSystemService(android.content.ClipboardManager::class.java)
        val copied = clipboard!!.primaryClip!!.getItemAt(0).text.toString()
        assertTrue(copied, copied.contains("TOTAL 4217"))
        // export of the page shown: as TXT, then as a picture; each file opens in the share sheet
        fun export(form: (ScanOverlayBinding) -> View): Uri {
            choose(screen.viewBinding.itemLayoutD).footerLayout.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val root = ShadowDialog.getLatestDialog().findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)
            val forms = DataBindingUtil.findBinding<ScanOverlayBinding>(root)!!
            // the export popup's forms (WeChat, QQ, system, TXT, Word, PDF, PDF preview, picture, cancel), each with its word or image
            forms.run { assertOnScreen(flashButton, albumButton, closeButton, hintPanel, controlPanel, cameraButton, countText, roundCard, framePanel, subtitleText) }
            assertEquals(listOf("微信", "QQ", "更多", "PDF"), forms.run { listOf(flashButton, albumButton, closeButton, cameraButton) }.map { testing.words(it) })
            testing.touch(form(forms))
            return waitFor(result).getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        }
        val txt = result.contentResolver.openInputStream(export { it.hintPanel })!!.reader().readText()
        assertTrue(txt, txt.contains("TOTAL 4217"))
        assertTrue(BitmapFactory.decodeStream(result.contentResolver.openInputStream(export { it.framePanel })).width > 0)
        // 更多, the system share, touched on its word, shares the text file too
        assertTrue(result.contentResolver.openInputStream(export { (it.closeButton.parent as ViewGroup).getChildAt(1) })!!.reader().readText().contains("TOTAL 4217"))
        choose(screen.viewBinding.itemLayoutC).footerLayout.performClick()
        assertEquals("/app/translationResult", waitFor(result).getStringExtra("KEY_FRAGMENT_NAME"))
    }

    /** The result screen's back with an edited page asks first: "不保存" leaves without the edit; asked again, "确定" saves it. */
    @Test
    fun anEditedResultIsSavedOrLeftOnBack() {
        val result = open(shoot(RCOcrType.HandWriteOcr, photo("TOTAL 4217")))
        val screen = result.supportFragmentManager.fragments.filterIsInstance<OCRResultPreViewFragment>().single()
        idleUntil { screen.currentWordsFragment?.view != null }
        val record = result.intent.getParcelableExtra<RCOcrRecordBean>("paramOne")!!
        (screen.currentWordsFragment!!.mDataBinding as ScannerBinding).txtResultItem.setText("Total 4217")
        result.onBackPressed()
        popup().secondText.performClick() // "不保存"
        assertTrue(result.isFinishing)
        assertTrue(runBlocking { records.getResultsByRecordId(record.id) }.single().textContent.contains("TOTAL 4217"))
        result.onBackPressed()
        popup().firstText.performClick()
        idleUntil { runBlocking { records.getResultsByRecordId(record.id) }.single().textContent == "Total 4217" }
    }

    /**
     * Proofreading on a handwriting result: the result screen's correction button opens the page's text in the
     * proofreading page (/app/CHECK_OCR_TEXT); its toolbar icon shares the text, edit included, as TXT, and the
     * corrected page is saved to the record (RESULT_OK).
     */
    @Test
    @Config(qualifiers = testing.PHONE)
    fun aProofreadPageIsSharedAndSavedToTheRecord() {
        val result = open(shoot(RCOcrType.HandWriteOcr, photo("TOTAL 4217")))
        val screen = result.supportFragmentManager.fragments.filterIsInstance<OCRResultPreViewFragment>().single()
        idleUntil { screen.currentWordsFragment?.view != null }
        assertOnScreen(screen.viewBinding.panelB)
        assertEquals("校对", ((screen.viewBinding.panelB as ViewGroup).getChildAt(0) as TextView).text.toString())
        screen.viewBinding.panelB.performClick()
        val check = open(waitFor(result))
        assertEquals("/app/CHECK_OCR_TEXT", check.intent.getStringExtra("KEY_FRAGMENT_NAME"))
        val page = check.supportFragmentManager.fragments.filterIsInstance<CheckOcrTextParentFragment>().single()
        fun editor() = page.childFragmentManager.fragments.filterIsInstance<CheckOcrTextFragment>()
            .firstOrNull { it.isResumed }?.let { it.mDataBinding?.editText }
        var waited = 0 // the page loads its text a moment after it opens
        while (editor()?.text?.contains("TOTAL 4217") != true && waited++ < 300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(10)
        }
        editor()!!.setText("Total 4217")
        // the page's 全选 (its handler selects every word box while it reads so) lies on the phone-sized screen
        val selectAll = page.childFragmentManager.fragments.filterIsInstance<CheckOcrTextFragment>().first { it.isResumed }.let { (it.mDataBinding as RecognizeBinding2).titleText }
        assertOnScreen(selectAll)
        assertEquals("全选", selectAll.text.toString())
        page.mDataBinding.iconView.performClick()
        val share = waitFor(check).getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        val file = share.getParcelableExtra(Intent.EXTRA_STREAM, android.net.Uri::class.java)!!
        assertEquals("Total 4217", check.contentResolver.openInputStream(file)!!.reader().readText())
        Thread.sleep(650) // the page takes clicks 600 ms apart (wall clock)
        page.mDataBinding.btnSave.performClick()
        idleUntil { check.isFinishing }
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(check).resultCode)
        val record = result.intent.getParcelableExtra<RCOcrRecordBean>("paramOne")!!
        assertEquals("Total 4217", runBlocking { records.getResultsByRecordId(record.id) }.single().textContent)
    }

    /** A card side: [lines] of black print on [colour]. */
    private fun side(colour: Int, vararg lines: String): File {
        val card = Bitmap.createBitmap(1200, 200 + 200 * lines.size, Bitmap.Config.ARGB_8888)
        Canvas(card).apply {
            drawColor(colour)
            val paint = Paint().apply { color = Color.BLACK; textSize = 110f; isAntiAlias = true }
            lines.forEachIndexed { i, line -> drawText(line, 60f, 240f + 200 * i, paint) }
        }
        return File.createTempFile("side", ".jpg").apply { outputStream().use { card.compress(Bitmap.CompressFormat.JPEG, 95, it) } }
    }

    /**
     * The ID-scan tile's way to a card's ticket page: the camera takes [front] then [back], the crop page's submit
     * recognizes both sides (quickocr) into a ticket record, which opens in the ticket page (/app/ticket). With
     * [backWhole], the back, turned into view, is made whole (smart as shot) by the crop page's mode cell.
     */
    private fun ticket(front: File, back: File, backWhole: Boolean = false): ContainerActivity {
        val camera = camera(RCOcrType.PapersIdForeground, front)
        shutter(camera).performClick()
        var waited = 0
        while (camera.fragment.currentHelper!!.photos.size < 1 && waited++ < 100) {
            Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle()
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertOnScreen((camera.fragment.currentHelper as PageHelper.OcrIdScan).mPagesFragment.mDataBinding.frameView) // 重新拍摄
        System.setProperty(ImageCapture.CAMERA_IMAGE_PROPERTY, back.absolutePath)
        Utils.lastClickTime = 0
        shutter(camera).performClick()
        val crop = open(waitFor(camera))
        assertEquals("/app/cropMore", crop.intent.getStringExtra("KEY_FRAGMENT_NAME"))
        if (backWhole) with(crop.supportFragmentManager.fragments.filterIsInstance<CropMoreFragment>().single()) {
            mDataBinding.vpCropMore.setCurrentItem(1, false)
            idleUntil { cropImageFragment?.index == 1 && (cropImageFragment!!.mDataBinding as CropProgressBinding).cropImage.getBitmap() != null }
            PicSteps.touch(mDataBinding.btnCrop)
            idleUntil { adapter.dataList[1].isCropAll }
        }
        PicSteps.confirmCrop(crop)
        val ticket = open(waitFor(crop))
        assertEquals("/app/ticket", ticket.intent.getStringExtra("KEY_FRAGMENT_NAME"))
        return ticket
    }

    private fun views(v: View): List<View> =
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** The bindings of type [B] the ticket page's pager shows. */
    private inline fun <reified B : ViewDataBinding> rows(page: ViewPagerLayoutBinding): List<B> =
        views(page.pager).mapNotNull { DataBindingUtil.getBinding<ViewDataBinding>(it) }.filterIsInstance<B>().distinct()

    /**
     * ID / certificate scan: the card's two sides, taken from the ID-scan tile, are recognized into the ticket
     * record; its ticket page's "info" tab lists the fields read from both sides (several lines a side), and an edited
     * field is saved (by the save button, or on leaving by the question's "确定").
     */
    @Test
    fun aScannedCardIsRecognizedIntoItsTicketFields() {
        val page = ticket(side(Color.WHITE, "NAME:CHEN", "YEAR:1990"), side(Color.WHITE, "CODE:4217"))
        val screen = page.supportFragmentManager.fragments.filterIsInstance<RcTicket3000Fragment>().single()
        val binding = screen.mDataBinding as ViewPagerLayoutBinding
        idleUntil { binding.pager.adapter?.itemCount == 2 }
        Thread.sleep(700)
        val tabs = DataBindingUtil.getBinding<RelativeItemBinding>(binding.toggleButton.getChildAt(0))!!
        assertOnScreen(tabs.nameText, tabs.valueText) // 文件, 信息, side by side
        assertTrue("${tabs.nameText.x}, ${tabs.valueText.x}", tabs.valueText.x >= tabs.nameText.x + tabs.nameText.width && tabs.valueText.y == tabs.nameText.y)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        // as it opens: the info page shown, 信息 marked (the bar under it), its bars (保存 above, 复制/分享 below) on screen
        assertEquals(1, binding.pager.currentItem)
        assertEquals(tabs.valueText.x, tabs.dividerView.x)
        assertOnScreen(binding.btnSaveEdit, binding.navLayout, binding.centerLayout)
        assertTrue(!binding.llImage.isShown)
        touch(tabs.valueText)
        idleUntil { rows<EditTextBinding5>(binding).size == 3 }
        assertEquals(listOf("NAME:", "YEAR:", "CODE:"), rows<EditTextBinding5>(binding).map { it.titleView.text.toString() })
        assertEquals(listOf("CHEN", "1990", "4217"), rows<EditTextBinding5>(binding).map { it.editText.text.toString().trim() })
        assertOnScreen(*binding.run { arrayOf(homeIcon, backIcon, cameraButton, btnSaveEdit, navLayout, centerLayout) })
        (rows<EditTextBinding5>(binding)[0].editText as ChangeEditText).setText("LI")
        binding.btnSaveEdit.performClick()
        val record = page.intent.getParcelableExtra<RCOcrRecordBean>("paramOne")!!
        idleUntil { runBlocking { records.getRecord(record.id) }.a4Image.info["NAME"] == "LI" }
        // an unsaved edit asks on leaving: "确定" saves it, then the page closes
        (rows<EditTextBinding5>(binding)[0].editText as ChangeEditText).setText("WANG")
        Utils.lastClickTime = 0
        binding.homeIcon.performClick()
        popup().firstText.performClick()
        idleUntil { page.isFinishing }
        assertEquals("WANG", runBlocking { records.getRecord(record.id) }.a4Image.info["NAME"])
    }

    /**
     * Re-cropping a certificate's pages on an ID scan's ticket: its A4 sheet, tapped, opens the re-crop page
     * (/app/crop), whose bar's controls lie on the phone-sized screen with their words; "next" lays the two sides out
     * again on the record's A4 sheet, the front above the back. Its crop-mode cell gives the mode of the page
     * in view, the front smart and the back whole, as the page opens and after a page turn; touched, it changes that
     * page's mode.
     */
    @Test
    fun aReCroppedCardIsLaidOutOnTheA4Sheet() {
        val page = ticket(side(Color.RED, "FRONT"), side(Color.BLUE, "BACK"), backWhole = true)
        val screen = page.supportFragmentManager.fragments.filterIsInstance<RcTicket3000Fragment>().single()
        val binding = screen.mDataBinding as ViewPagerLayoutBinding
        val tabs = DataBindingUtil.getBinding<RelativeItemBinding>(binding.toggleButton.getChildAt(0))!!
        Thread.sleep(700)
        touch(tabs.nameText) // 文件 (it opens on 信息)
        idleUntil { rows<WatermarkBinding3>(binding).isNotEmpty() }
        assertOnScreen(binding.mainLayout, binding.leftLayout, binding.rightLayout) // 保存, 分享, 水印
        Thread.sleep(700)
        rows<WatermarkBinding3>(binding).single().root.performClick()
        val intent = waitFor(page)
        assertEquals(RCTicketCropActivity::class.java.name, intent.component!!.className)
        val crop = Robolectric.buildActivity(RCTicketCropActivity::class.java, intent).setup().get()
        val cropPage = crop.supportFragmentManager.fragments.filterIsInstance<TicketCropFragment>().single()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        Thread.sleep(700)
        val bar = (cropPage.mDataBinding as ViewPagerBinding).run { listOf(titleText, footerLayout, rootLayout, tabLayout, contentLayout) }
        assertOnScreen(*bar.toTypedArray())
        assertEquals(listOf("取消", "撤销", "重置", "左转", "下一步"), bar.map { testing.words(it) }) // back; undo, reset, rotate, next
        // the crop mode's cell: its word, and its picture's middle (全图, smart: a green dot; 重新裁剪, whole: a cyan frame)
        val cells = cropPage.mDataBinding as ViewPagerBinding
        fun shown() = cells.leftText.text.toString() to cells.arrowIcon.drawable.toBitmap(24, 24).getPixel(12, 12)
        fun mode(i: Int) = if (cropPage.dataList[i].isCropAll) "重新裁剪" to 0 else "全图" to 0xFF43A047.toInt()
        val pages = cropPage.childFragmentManager.fragments.filterIsInstance<RCCropImageInnerFragment>()
        idleUntil { pages.size == 2 && pages.all { (it.mDataBinding as CropProgressBinding).cropImage.getBitmap() != null } }
        assertEquals(listOf(false, true), cropPage.dataList.map { it.isCropAll })
        assertEquals(mode(0), shown())
        cells.vpCropMore.setCurrentItem(1, false)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(mode(1), shown())
        assertOnScreen(cells.arrowIcon.parent as View)
        PicSteps.touch(cells.arrowIcon.parent as View) // the back turns smart
        idleUntil { !cropPage.dataList[1].isCropAll }
        assertEquals(mode(1), shown())
        cells.vpCropMore.setCurrentItem(0, false)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(mode(0), shown())
        val corner = cropPage.dataList[0].points[1]
        PicSteps.turnPages(cropPage, cells.vpCropMore, cells.rightText, 2) // swipes turn the pages
        PicSteps.touch(bar[1]) // 撤销: the front's corner back
        idleUntil { cropPage.dataList[0].points[1] == corner }
        Thread.sleep(700)
        testing.touch(bar[3]) // 左转: the front card turns
        idleUntil { cropPage.dataList[0].rotate == 270 }
        testing.touch(bar.last())
        val reopened = open(waitFor(crop)) // saved, back to the ticket
        assertEquals("/app/ticket", reopened.intent.getStringExtra("KEY_FRAGMENT_NAME"))
        val path = cropPage.record!!.a4Image.imagePath
        val stored = runBlocking { records.getRecord(cropPage.record!!.id) }.a4Image.imagePath
        assertEquals(path, stored) // the record names the new sheet, which the reopened ticket shows
        assertEquals(path, reopened.supportFragmentManager.fragments.filterIsInstance<RcTicket3000Fragment>().single().bean.a4Image.imagePath)
        assertTrue(File(path).exists())
        val sheet = BitmapFactory.decodeFile(path)
        assertEquals(1240, sheet.width)
        assertEquals(1754, sheet.height)
        val column = (0 until sheet.height).map { sheet.getPixel(sheet.width / 2, it) }
        val firstRed = column.indexOfFirst { Color.red(it) > 200 && Color.blue(it) < 60 }
        val firstBlue = column.indexOfFirst { Color.blue(it) > 200 && Color.red(it) < 60 }
        assertTrue("front $firstRed above back $firstBlue", firstRed in 0 until firstBlue)
        // turned, the front's word (left of the middle before) crosses the sheet's middle column
        assertTrue(column.subList(firstRed, firstBlue).any { Color.red(it) < 90 && Color.green(it) < 90 && Color.blue(it) < 90 })
    }
}
