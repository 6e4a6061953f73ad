package com.zaltevio.recognize.camtools

import android.Manifest
import android.content.Intent
import android.os.Looper
import androidx.fragment.app.Fragment
import app.device.Utils
import app.ui.binding.BannerBinding
import com.zaltevio.recognize.RecognizeApp
import com.zaltevio.recognize.model.bean.HomeMenu
import com.zaltevio.recognize.model.bean.UIDataProvider
import com.zaltevio.recognize.router.RouterUtils
import com.zaltevio.recognize.ui.activity.ContainerActivity
import com.zaltevio.recognize.ui.activity.MainActivity
import com.zaltevio.recognize.ui.fragment.identification.SpecInfoFragment
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.junit.After
import org.robolectric.shadows.ShadowSystemClock
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.settings.SettingsStore
import app.ui.binding.RecyclerListBinding4
import app.ui.binding.SearchBarBinding2
import app.ui.binding.TabBarBinding
import app.ui.binding.TabPagerBinding2
import com.bravotra.scancounter.bean.ModelBean
import com.zaltevio.recognize.model.bean.ImageCountConfig
import com.zaltevio.recognize.model.bean.TwoInchSpecInfo
import com.zaltevio.recognize.model.bean.CETSpecInfo
import com.zaltevio.recognize.model.bean.ResumeSpecInfo
import app.hilt.fragment.TabPagerAdapter
import com.zaltevio.recognize.model.bean.RCOcrType
import com.zaltevio.recognize.model.bean.RCUser
import com.zaltevio.recognize.model.bean.RCVip
import com.zaltevio.recognize.model.bean.SpecInfo
import com.zaltevio.recognize.ui.fragment.MainFunctionActivity
import com.zaltevio.recognize.ui.fragment.identification.SearchSpecFragment
import com.zaltevio.recognize.ui.fragment.identification.SpecsFragment
import com.zaltevio.recognize.ui.fragment.scancount.ImageCountModelsFragment
import com.zaltevio.recognize.ui.fragment.scancount.ModelListFragment
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import androidx.camera.core.ImageCapture
import com.zaltevio.recognize.ui.fragment.CropOneFragment
import com.zaltevio.recognize.ui.fragment.PageHelper
import com.zaltevio.recognize.ui.fragment.RCInnerCropOneFragment
import app.interceptor.DatabaseModule
import com.zaltevio.recognize.model.bean.RCOcrRecordBean
import com.zaltevio.recognize.model.local.recordsRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import java.io.File
import testing.PHONE
import testing.ShadowDexFile
import testing.assertOnScreen
import testing.touch
import app.ui.binding.TabPagerBinding
import java.time.Duration
import android.graphics.BitmapFactory
import com.zaltevio.album.ui.AlbumPickerTest
import com.zaltevio.album.ui.RCAlbumActivity
import com.zaltevio.album.ui.ImageListFragment
import app.ui.binding.CropPageBinding
import com.zaltevio.recognize.model.bean.BrandConfig
import com.zaltevio.recognize.ui.fragment.CropImageFragment
import route.navigateToFragment
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.ui.binding.EditDialogBindingBase
import app.ui.binding.TitledRecyclerBinding
import com.zaltevio.recognize.ui.fragment.WaterPageHelper
import com.zaltevio.recognize.ui.fragment.BrandWaterFragment
import app.ui.hilt.WatermarkFragment
import com.zaltevio.recognize.ui.fragment.WaterBrandEditFragment
import org.robolectric.shadows.ShadowDialog
import com.zaltevio.recognize.ui.dialog.WaterStyle
import testing.deviceStart
import testing.passRoomServiceConnection
import android.view.MotionEvent
import app.ui.binding.CounterBinding
import app.ui.binding.TitleBarBinding3
import com.zaltevio.recognize.ui.fragment.scancount.ImageCountPreviewFragment
import app.ui.binding.ImageButtonTextBinding
import app.ui.binding.ListHeaderBinding
import com.zaltevio.recognize.ui.fragment.HistoryLocationFragment
import app.hilt.fragment.IdPhotoSpecFragment
import app.ui.binding.LoginFormBinding
import app.ui.binding.DetailRowBinding
import com.zaltevio.recognize.model.bean.RCOcrResultBean
import com.zaltevio.recognize.ui.fragment.identification.SpecTabFragment
import app.ui.binding.BasePanelBinding
import com.zaltevio.recognize.ui.fragment.WaterResultFragment
import com.zaltevio.recognize.ui.fragment.LocationWaterFragment
import app.ui.binding.RecyclerPageBinding2
import app.ui.binding.ShapeActionBinding
import com.zaltevio.recognize.ui.fragment.identification.IdPhotoPreviewFragment
import com.zaltevio.recognize.ui.fragment.identification.MakeIdPhotoFragment
import com.zaltevio.recognize.utils.FileUtils
import androidx.exifinterface.media.ExifInterface

/** The camera tools from their home / Tools-tab tiles, in the app as it starts (RecognizeApp, as StartTest sets it up). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = RecognizeApp::class, shadows = [ShadowDexFile::class])
class CamToolsHomeTest {
    private lateinit var main: MainActivity

    @Before
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        deviceStart()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE)
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        while (shadowOf(main).nextStartedActivity != null) {} // what the start opened
    }

    private fun idle(seconds: Long = 1) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /** Taps [tile] on the home screen; answers the screen it opens in its container. */
    private inline fun <reified T : Fragment> tap(tile: HomeMenu, route: String): T {
        RouterUtils.onHomeMenuClick(main, tile, "首页")
        return open(shadowOf(main).nextStartedActivity, route)
    }

    private inline fun <reified T : Fragment> open(intent: Intent, route: String): T {
        assertEquals(route, intent.getStringExtra("KEY_FRAGMENT_NAME"))
        val container = Robolectric.buildActivity(ContainerActivity::class.java, intent).setup().get()
        idle()
        return container.supportFragmentManager.fragments.filterIsInstance<T>().single()
    }

    /** A tap a moment after the last (the click guard drops taps closer together; its last time outlives a test's clock). */
    private fun later() {
        Utils.lastClickTime = 0
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
    }

    /** Lays [list] out on a phone screen and taps its row [position]. */
    private fun tapRow(list: RecyclerView, position: Int) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        later()
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
    }

    private fun until(done: () -> Boolean) {
        repeat(1500) { if (done()) return; idle(); Thread.sleep(20) }
        throw AssertionError("timed out")
    }

    /**
     * An ID photo in a preset size (the 1-inch, 2-inch, résumé and CET tiles take this one path with their
     * spec; here the 2-inch, which the app asks the server for by its id alone): the spec page shows the size; its button opens the camera in that ID-photo mode, and the photo taken goes
     * to the making page with that spec. The making page (its "making" dialog up) has the backend replacement
     * cut the figure out and lays it on each background colour of the spec; its button opens the chosen colour's
     * photo in the preview, which lays the print sheet out and saves both to the album (members).
     */
    @Test
    @Config(qualifiers = PHONE)
    fun presetSizeTileMakesAnIdPhotoOfItsSpec() {
        member()
        val tile = UIDataProvider.getIdentificationPhotoTools().first { it.id == 2131296938 }
        val page = tap<SpecInfoFragment>(tile, "/app/specInfo")
        val binding = page.mDataBinding as BannerBinding
        assertEquals("冲印尺寸：35×49mm", binding.textOne.text.toString())
        // drawn on a phone: the spec's details and 拍摄证件照 lie on the screen (or in its scrolling page), clear of the back icon
        testing.assertOnScreen(binding.textThree, binding.textOne, binding.textTwo, binding.titleText, binding.titleBinding.arrow)
        val (shoot, back) = listOf(binding.titleText, binding.titleBinding.arrow).map { android.graphics.Rect().apply { it.getGlobalVisibleRect(this) } }
        assertTrue("拍摄证件照 at $shoot lies over the back icon at $back", !android.graphics.Rect.intersects(shoot, back))
        later()
        binding.titleText.performClick()
        val camera = shot(shadowOf(page.requireActivity()).nextStartedActivity) { // a selfie: its EXIF says mirrored (2)
            ExifInterface(System.getProperty(ImageCapture.CAMERA_IMAGE_PROPERTY)!!).run { setAttribute(ExifInterface.TAG_ORIENTATION, "2"); saveAttributes() }
        }
        // the making page (IdPhotoTest) gets the photo, and the spec from the shared ID-photo config
        assertEquals("/app/makeIdPhoto", camera.getStringExtra("KEY_FRAGMENT_NAME"))
        assertTrue(File(camera.getStringExtra("paramOne")!!).length() > 0)
        assertSame(TwoInchSpecInfo, page.idPhotoConfig.specInfo)

        val making = open<MakeIdPhotoFragment>(camera, "/app/makeIdPhoto")
        until { making.viewModel.maskLiveData.value != null }
        val masks = making.viewModel.maskLiveData.value!!
        assertEquals(TwoInchSpecInfo.colors, masks.keys.toList())
        val photo = BitmapFactory.decodeFile(masks.values.first())
        assertEquals(413 to 579, photo.width to photo.height)
        val disc = { x: Int -> Color.red(photo.getPixel(x * 413 / 600, 400 * 579 / 800)) < 128 } // dark at the shot's x?
        assertEquals(listOf(false, true), listOf(disc(250), disc(350))) // the discs come out flipped left to right
        // drawn on a phone: the photo, its background colours and 下一步 lie on the screen; a touch picks the second colour
        val make = making.mDataBinding as RecyclerPageBinding2
        idle()
        val colours = TwoInchSpecInfo.colors.indices.map { make.recyclerView.findViewHolderForAdapterPosition(it)!!.itemView }
        assertOnScreen(make.iconView, *colours.toTypedArray(), make.titleText, make.headerLayout.arrow)
        later(); testing.touch(colours[1]); idle()
        assertEquals(1, making.colorAdapter.selectedIndex)
        later()
        (making.mDataBinding as RecyclerPageBinding2).titleText.performClick()
        val preview = open<IdPhotoPreviewFragment>(shadowOf(making.requireActivity()).nextStartedActivity, "/app/idPhotoPreview")
        val sheet = preview.mDataBinding as ShapeActionBinding
        until { sheet.thirdIcon.visibility == View.VISIBLE }
        File(FileUtils.getDcimDirPath()).parentFile!!.mkdirs() // the device's DCIM folder (the app makes only its own below it)
        assertOnScreen(sheet.firstIcon, sheet.titleText) // home, 保存到相册
        later()
        sheet.titleText.performClick()
        until { album().containsAll(setOf(413 to 579, 1200 to 1800)) } // the photo and its print sheet (upright: four fit)
    }

    /**
     * Scan counting, the site materials (tubes, rebar, buckles...) and the generic circle and
     * square tiles take this one path, each with its own model: the counting camera picks the tile's model, and the
     * photo taken goes on to cropping and counting.
     */
    @Test
    @Config(qualifiers = PHONE)
    fun circleCountingTileCountsThePhotoWithTheCircleModel() {
        val preview = count(RCOcrType.GeneralCircleStatistics) { camera ->
            // the first counting shows its intro: the user starts
            later()
            (camera.fragment.currentHelper as PageHelper.OcrImageCounter).maskFragment!!.mDataBinding.btnStart.performClick()
            idle()
            assertEquals("通用圆形", ImageCountConfig.modelBean!!.name)
        }
        assertEquals(4, results(preview).scanCountList.size)
    }

    /**
     * Tap counting: the photo goes to cropping with no model and is kept with no marks, for the user's taps.
     * On the review page the marks the user taps onto the photo are saved with its record, and the picture
     * saved to the album carries them under the total's strip, at the share width; the share sheet's choices lie on the screen.
     */
    @Test
    @Config(qualifiers = PHONE)
    fun tapCountingKeepsThePhotoAndTheReviewSavesTheTappedMarks() {
        val preview = count(RCOcrType.ClickCount)
        assertTrue(results(preview).scanCountList.isEmpty())
        val review = open<ImageCountPreviewFragment>(preview, "/app/imageCountPreview")
        val page = review.mDataBinding as CounterBinding
        assertEquals(listOf("撤销", "重做", "还原计数", "样式", "保存记录", "保存到相册"),
            with(page) { listOf(btnPre, btnNext, btnReset, btnStyleSetting, btnSaveRecord, btnSave) }.map { (it.getChildAt(0) as TextView).text.toString() }) // the bar's words
        until { page.ivCountImage.drawable != null && page.ivCountImage.width > 0 }
        for (x in listOf(100f, 200f)) page.ivCountImage.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, 100f, 0))
        later()
        page.btnSaveRecord.performClick()
        until { results(preview).scanCountList.size == 2 }
        later()
        page.shareButton.performClick() // the share sheet's two choices, drawn on the phone; cancelled
        // the sheet among the dialogs shown (the save's success dialog may come after it)
        val sheets = { ShadowDialog.getShownDialogs().mapNotNull { d -> d.findViewById<ViewGroup>(android.R.id.content)?.getChildAt(0)?.let { DataBindingUtil.findBinding<ViewDataBinding>(it) as? TitleBarBinding3 } } }
        until { sheets().lastOrNull()?.root?.let { it.isLaidOut && it.width > 0 } == true }
        val sheet = sheets().last()
        assertOnScreen(sheet.leftContainer, sheet.rightContainer, sheet.titleText)
        sheet.titleText.performClick()
        later()
        page.btnSave.performClick()
        val width = main.resources.getDimensionPixelOffset(com.hd.rectificationlib.R.dimen.q1000)
        until { album().any { it.first == width } }
    }

    /** Counts a photo from the counting tile of [type] as a member; answers the review page it opens. */
    private fun count(type: RCOcrType, ready: (MainFunctionActivity) -> Unit = {}): Intent {
        member()
        val tile = UIDataProvider.getCountTools().first { it.ocrType == type }
        RouterUtils.onHomeMenuClick(main, tile, "首页")
        val crop = shot(shadowOf(main).nextStartedActivity, ready)
        val page = open<CropOneFragment>(crop, "/app/cropOne")
        val inner = page.childFragmentManager.fragments.filterIsInstance<RCInnerCropOneFragment>().single()
        later()
        inner.mDataBinding.overlayLayout.performClick()
        var preview: Intent? = null
        until { preview = shadowOf(page.requireActivity()).nextStartedActivity; preview != null }
        assertEquals("/app/imageCountPreview", preview!!.getStringExtra("KEY_FRAGMENT_NAME"))
        assertEquals(type, preview!!.getParcelableExtra<RCOcrRecordBean>("paramOne")!!.ocrType)
        return preview!!
    }

    /** The sizes of the pictures in the app's album folder. */
    private fun album() = File(FileUtils.getDcimDirPath()).listFiles().orEmpty().map {
        BitmapFactory.Options().apply { inJustDecodeBounds = true; BitmapFactory.decodeFile(it.path, this) }.run { outWidth to outHeight }
    }.toSet()

    /** The stored result of the record the review page [preview] shows. */
    private fun results(preview: Intent) = runBlocking {
        records.getResults(preview.getParcelableExtra<RCOcrRecordBean>("paramOne")!!.id)
    }.single()

    private val records by lazy { recordsRepository(DatabaseModule.provideAppDatabase(main.application))
        .also { runBlocking { it.getResults("") }; passRoomServiceConnection() } } // a second connection to ocr.db, let go as the app's

    /**
     * A category tile (here passports) opens the specs page from the server on its tab, titled as the tile; a
     * spec there opens its page. Each of the four tabs holds specs; the exams and other tabs hold the CET and résumé
     * tiles' specs, by the ids and at the sizes the app asks for.
     */
    @Test
    fun categoryTileOpensTheSpecsOnItsTab() {
        val tile = UIDataProvider.getIdentificationPhotoTools().first { it.id == 2131296928 }
        val specs = tap<SpecsFragment>(tile, "/app/idPhotoSpecs")
        val tabs = specs.mDataBinding as TabBarBinding
        until { tabs.viewPager.adapter != null }
        assertEquals(1, tabs.viewPager.currentItem)
        assertEquals("护照", tabs.tabLayout.getTabAt(1)!!.text) // the tab is titled as the tile
        val lists = (0 until 4).map { (tabs.viewPager.adapter as TabPagerAdapter).getItem(it).requireArguments().getParcelableArrayList<SpecInfo>("paramOne")!! }
        assertTrue(lists.all { it.isNotEmpty() })
        for ((tab, asked) in listOf(2 to CETSpecInfo, 3 to ResumeSpecInfo))
            assertTrue(lists[tab].any { it.spec == asked.spec && it.width to it.height == asked.width to asked.height })
        val tab = specs.childFragmentManager.fragments.filterIsInstance<SpecTabFragment>()
            .first { it.requireArguments().getParcelableArrayList<SpecInfo>("paramOne")!!.any { s -> s.name == "Passport" } }
        tapRow((tab.mDataBinding as RecyclerListBinding4).recyclerView, 0)
        val info = shadowOf(specs.requireActivity()).nextStartedActivity
        assertEquals("Passport", info.getParcelableExtra<SpecInfo>("paramOne")!!.name)
    }

    /** The custom-size tile: a size typed in pixels (the width typed over) makes the ID photo at that size, on the default colours (gradual ones too). */
    @Test
    @Config(qualifiers = PHONE)
    fun customSizeTileMakesTheIdPhotoAtTheTypedSize() {
        member()
        val tile = UIDataProvider.getIdentificationPhotoTools().first { it.id == 2131297032 }
        val page = tap<IdPhotoSpecFragment>(tile, "/app/setIdPhotoSpec")
        val form = page.mDataBinding as LoginFormBinding
        form.etW.setText("236")
        form.etH.setText("354")
        form.etW.text!!.replace(0, 3, "240") // the width selected and typed over
        assertEquals("240", form.etW.text.toString())
        later()
        form.titleText.performClick()
        val making = open<MakeIdPhotoFragment>(shot(shadowOf(page.requireActivity()).nextStartedActivity), "/app/makeIdPhoto")
        until { making.viewModel.maskLiveData.value != null }
        val gradual = BitmapFactory.decodeFile(making.viewModel.maskLiveData.value!!["blue_gradual"])
        assertEquals(240 to 354, gradual.width to gradual.height)
    }

    /** A size typed in millimetres on the mm tab makes the ID photo at the typed dpi (20 x 30 mm at 600 dpi). */
    @Test
    @Config(qualifiers = PHONE)
    fun customSizeInMillimetresMakesTheIdPhotoAtTheTypedDpi() {
        member()
        val tile = UIDataProvider.getIdentificationPhotoTools().first { it.id == 2131297032 }
        val page = tap<IdPhotoSpecFragment>(tile, "/app/setIdPhotoSpec")
        val form = page.mDataBinding as LoginFormBinding
        val tabs = DataBindingUtil.getBinding<DetailRowBinding>(form.rememberToggle.getChildAt(0))!!
        assertEquals("mm", tabs.valueText.text.toString())
        later()
        tabs.valueText.performClick()
        form.etDpi.setText("600")
        form.etW.setText("20")
        form.etH.setText("30")
        later()
        form.titleText.performClick()
        val making = open<MakeIdPhotoFragment>(shot(shadowOf(page.requireActivity()).nextStartedActivity), "/app/makeIdPhoto")
        until { making.viewModel.maskLiveData.value != null }
        val gradual = BitmapFactory.decodeFile(making.viewModel.maskLiveData.value!!["blue_gradual"])
        assertEquals(472 to 708, gradual.width to gradual.height) // 23.6 px a millimetre at 600 dpi
    }

    /**
     * Opens the camera page [intent] names, takes a photo (four dark discs on white) with the shutter as it lies on
     * the screen drawn, and answers where it goes.
     */
    private fun shot(intent: Intent, ready: (MainFunctionActivity) -> Unit = {}): Intent {
        assertEquals(MainFunctionActivity::class.java.name, intent.component!!.className)
        val photo = Bitmap.createBitmap(600, 800, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
        val paint = Paint().apply { color = Color.DKGRAY }
        for (x in listOf(100f, 250f, 400f, 500f)) Canvas(photo).drawCircle(x, 400f, 40f, paint)
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "shot.jpg")
        file.outputStream().use { photo.compress(Bitmap.CompressFormat.JPEG, 95, it) }
        System.setProperty(ImageCapture.CAMERA_IMAGE_PROPERTY, file.path)
        val camera = Robolectric.buildActivity(MainFunctionActivity::class.java, intent).setup().get()
        idle()
        ready(camera)
        idle()
        assertOnScreen(camera.fragment.mDataBinding.btnCamera)
        later()
        camera.fragment.mDataBinding.btnCamera.performClick()
        var next: Intent? = null
        until { next = shadowOf(camera).nextStartedActivity; next != null }
        return next!!
    }

    /** On the specs page (here from the common-sizes tile) the search finds the specs by a part of their name; a found one opens its page. */
    @Test
    fun specSearchFindsASpecByPartOfItsNameAndOpensIt() {
        val tile = UIDataProvider.getIdentificationPhotoTools().first { it.id == 2131296907 }
        val specs = tap<SpecsFragment>(tile, "/app/idPhotoSpecs")
        val tabs = specs.mDataBinding as TabBarBinding
        until { tabs.viewPager.adapter != null } // the specs come from the server
        later()
        tabs.backButton.performClick()
        val search = open<SearchSpecFragment>(shadowOf(specs.requireActivity()).nextStartedActivity, "/app/searchSpec")
        val bar = search.mDataBinding as SearchBarBinding2
        bar.searchInput.setText("inch")
        until { bar.recyclerResults.adapter!!.itemCount == 2 }
        tapRow(bar.recyclerResults, 1)
        val info = shadowOf(search.requireActivity()).nextStartedActivity
        assertEquals("/app/specInfo", info.getStringExtra("KEY_FRAGMENT_NAME"))
        assertEquals("Two inch", info.getParcelableExtra<SpecInfo>("paramOne")!!.name)
    }

    /**
     * Counting with a chosen model (the site-common, life-common and general tiles open the one models page
     * on their tab): the tapped model is the one the counting camera then uses.
     */
    @Test
    fun modelTappedOnTheModelsPageOpensTheCountingCameraWithIt() {
        member()
        val tile = UIDataProvider.getCountTools().first { it.ocrType == RCOcrType.CommonLifeCount }
        val models = tap<ImageCountModelsFragment>(tile, "/app/imageCountModels")
        val tabs = models.mDataBinding as TabPagerBinding2
        until { tabs.pager.adapter != null }
        assertEquals(1, tabs.pager.currentItem)
        val list = models.childFragmentManager.fragments.filterIsInstance<ModelListFragment>()
            .first { it.getModelAdapter().items.any { m -> (m as ModelBean).name == "药片" } }
        tapRow((list.mDataBinding as RecyclerListBinding4).recyclerView, 1)
        val camera = shadowOf(models.requireActivity()).nextStartedActivity
        assertEquals(MainFunctionActivity::class.java.name, camera.component!!.className)
        assertEquals(RCOcrType.CommonLifeCount, camera.getSerializableExtra("ocrType"))
        assertEquals("药片", ImageCountConfig.modelBean!!.name)
    }


    /**
     * The watermark camera's brand style opens the brand editor when touched; a text changed there
     * (the key content row) shows in the style when the editor is confirmed; an empty text is refused.
     */
    @Test
    @Config(qualifiers = PHONE)
    fun brandTextEditedInTheEditorShowsInTheBrandWatermark() {
        SettingsStore.defWaterStyle = WaterStyle.BrandWater
        val tile = UIDataProvider.getHomeItem2().first { it.ocrType == RCOcrType.WaterCamera }
        RouterUtils.onHomeMenuClick(main, tile, "首页")
        val camera = Robolectric.buildActivity(MainFunctionActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        idle()
        val brand = (camera.fragment.currentHelper as WaterPageHelper).currentFragment as BrandWaterFragment
        later()
        assertOnScreen(brand.mDataBinding.llContent) // the watermark
        touch(brand.mDataBinding.llContent)
        val editor = open<WaterBrandEditFragment>(shadowOf(camera).nextStartedActivity, "/app/EDIT_BRAND_CONFIG")
        tapRow((editor.mDataBinding as TitledRecyclerBinding).recyclerView, 3)
        val input = shownInput()
        input.etContent.setText("")
        assertOnScreen(input.etContent, input.btnCancel, input.btnSure) // 取消, 确定
        touch(input.btnSure) // nothing typed: a toast, the dialog stays
        idle()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        Utils.lastClickTime = 0
        input.etContent.setText("Gate 3")
        later()
        touch(input.btnSure)
        idle()
        later()
        assertOnScreen((editor.mDataBinding as TitledRecyclerBinding).titleView) // 确定
        (editor.mDataBinding as TitledRecyclerBinding).titleView.performClick()
        idle()
        assertEquals("Gate 3", (brand.mDataBinding.divider as TextView).text.toString())
    }


    /**
     * The watermark camera's meeting style: under its title the time, then the date, and the place on its last line.
     */
    @Test
    @Config(qualifiers = PHONE)
    fun meetingWatermarkShowsTimeDateAndPlaceOnTheirLines() {
        SettingsStore.defWaterStyle = WaterStyle.MeetingWater
        val tile = UIDataProvider.getHomeItem2().first { it.ocrType == RCOcrType.WaterCamera }
        RouterUtils.onHomeMenuClick(main, tile, "首页")
        val camera = Robolectric.buildActivity(MainFunctionActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        idle()
        val meeting = (camera.fragment.currentHelper as WaterPageHelper).currentFragment as WatermarkFragment
        val lines = meeting.getTouchLayout().getChildAt(0) as ViewGroup
        val info = meeting.mWaterInfo
        assertEquals(listOf(info.time, info.getDate(), info.location), listOf(2, 3, 6).map { (lines.getChildAt(it) as TextView).text.toString() })
    }

    /**
     * The brand editor's logo row: a photo picked in the album goes to the square logo crop, and the
     * cropped logo comes back to the editor as the brand image.
     */
    @Test
    @Config(qualifiers = PHONE)
    fun logoPickedAndCroppedComesBackAsTheBrandImage() {
        val store = Robolectric.setupContentProvider(AlbumPickerTest.MediaStoreProvider::class.java, "media")
        val photo = File(main.cacheDir, "logo.png")
        photo.outputStream().use { Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        store.db.execSQL("INSERT INTO files (_display_name, mime_type, _size, width, height, _data, media_type, bucket_id, is_favorite," +
            " date_modified, datetaken) VALUES ('logo.png', 'image/png', ?, 300, 200, ?, 1, 7, 0, 1, 1)", arrayOf(photo.length(), photo.path))
        navigateToFragment("/app/EDIT_BRAND_CONFIG").withParcelable("brandConfig", BrandConfig()).navigation(main)
        val editor = open<WaterBrandEditFragment>(shadowOf(main).nextStartedActivity, "/app/EDIT_BRAND_CONFIG")
        tapRow((editor.mDataBinding as TitledRecyclerBinding).recyclerView, 0)
        val album = Robolectric.buildActivity(RCAlbumActivity::class.java, shadowOf(editor.requireActivity()).nextStartedActivity).setup().get()
        val grid = album.findViewById<RecyclerView>(com.zaltevio.album.R.id.recyclerView)!!
        val media = (album.supportFragmentManager.fragments.single() as ImageListFragment).mediaVm.adapter
        until { media.data.size == 1 && grid.findViewHolderForAdapterPosition(0) != null }
        grid.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(com.zaltevio.album.R.id.btn_check)!!.performClick()
        idle()
        album.findViewById<View>(com.zaltevio.album.R.id.btnImport)!!.performClick()
        idle()
        val request = shadowOf(editor.requireActivity()).nextStartedActivityForResult
        assertEquals(1001, request.requestCode)
        val crop = open<CropImageFragment>(request.intent, "/app/CROP_IMAGE_FOR_WATER")
        val image = (crop.mDataBinding as CropPageBinding).cropImage
        val screen = Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888))
        until { image.draw(screen); image.isReady } // the image shows as the screen draws it
        image.draw(screen)
        with(crop.mDataBinding as CropPageBinding) { assertOnScreen(bottomLayout, footerLayout) } // 左转, 右转
        val confirm = crop.requireView().findViewById<View>(com.zaltevio.frame.R.id.right_image_text_view)!!
        assertOnScreen(confirm)
        touch(confirm) // the title's confirm
        val cropPage = shadowOf(crop.requireActivity())
        until { cropPage.resultIntent != null }
        shadowOf(editor.requireActivity()).receiveResult(request.intent, cropPage.resultCode, cropPage.resultIntent)
        idle()
        val logo = BitmapFactory.decodeFile(SettingsStore.brandImage)
        assertEquals(logo.width, logo.height)
    }

    /**
     * The watermark camera (the time, weather, brand, person and location styles take this one path, each
     * with its style; here the location style, picked on the camera's style sheet (水印) and shown on the preview): the
     * photo taken opens the result page with the style over it; saving lays the watermark over the photo at the photo's width, into the album and
     * the photo's record.
     */
    @Test
    @Config(qualifiers = PHONE)
    fun watermarkPhotoIsSavedWithItsWatermarkToTheAlbumAndRecord() {
        member()
        val tile = UIDataProvider.getHomeItem2().first { it.ocrType == RCOcrType.WaterCamera }
        RouterUtils.onHomeMenuClick(main, tile, "首页")
        val page = open<WaterResultFragment>(shot(shadowOf(main).nextStartedActivity) { camera -> // the style and place buttons show
            assertOnScreen(camera.fragment.mDataBinding.btnWater, camera.fragment.mDataBinding.btnLocation)
            later()
            touch(camera.fragment.mDataBinding.btnWater) // the style sheet: 通用's location style shows on the preview
            idle()
            val sheet = DataBindingUtil.findBinding<TabPagerBinding>(shownDialog().findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))!!
            val general = sheet.tabLayout.getTabAt(2)!!.view
            assertOnScreen(sheet.btnClose, sheet.btnClear, general)
            touch(general)
            idle()
            val styles = (sheet.viewPager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(2)!!.itemView as RecyclerView
            val location = styles.findViewHolderForAdapterPosition(2)!!.itemView
            assertOnScreen(location)
            later()
            touch(location)
            val helper = camera.fragment.currentHelper as WaterPageHelper
            until { helper.currentFragment is LocationWaterFragment && helper.currentFragment!!.view != null }
            assertOnScreen(helper.currentFragment!!.getTouchLayout())
            later()
            touch(sheet.btnClose)
        }, "/app/IMAGE_WATER_RESULT")
        until { page.waterFragment?.view != null }
        assertTrue(page.waterFragment is LocationWaterFragment)
        with(page.mDataBinding as BasePanelBinding) { assertOnScreen(iconCenter, iconRight, btnLocation, btnWater, bottomPanel, buttonPanel) } // rename, home, 地点, 水印, 保存, 分享
        later()
        (page.mDataBinding as BasePanelBinding).bottomPanel.performClick()
        val record = page.requireArguments().getParcelable<RCOcrRecordBean>("paramOne")!!
        var saved = ""
        until { saved = runBlocking { records.getResults(record.id) }.singleOrNull()?.cropFile.orEmpty(); saved.isNotEmpty() }
        assertTrue(saved.startsWith(FileUtils.getDcimDirPath()))
        val photo = BitmapFactory.decodeFile(saved)
        assertEquals(600 to 800, photo.width to photo.height)
        val shot = BitmapFactory.decodeFile(record.firstResult!!.originalFile) // the watermark shows where the two differ
        assertTrue((0 until 800 step 8).any { y -> (0 until 600 step 8).any { x -> Math.abs(Color.red(photo.getPixel(x, y)) - Color.red(shot.getPixel(x, y))) > 80 } })
    }

    /**
     * The places page, from the watermark camera's 地点: a place deleted there is gone when the page is left,
     * a place typed in 自定义地点 goes to the head, and the first one is the watermark's place.
     */
    @Test
    @Config(qualifiers = PHONE)
    fun placeDeletedOnThePlacesPageIsGoneWhenItIsLeft() {
        SettingsStore.defWaterStyle = WaterStyle.WeatherWater
        SettingsStore.locationHistory = arrayListOf("North gate", "Site office", "Warehouse 3")
        val tile = UIDataProvider.getHomeItem2().first { it.ocrType == RCOcrType.WaterCamera }
        RouterUtils.onHomeMenuClick(main, tile, "首页")
        val camera = Robolectric.buildActivity(MainFunctionActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        idle()
        later()
        assertOnScreen(camera.fragment.mDataBinding.btnLocation)
        touch(camera.fragment.mDataBinding.btnLocation) // 地点
        idle()
        val places = open<HistoryLocationFragment>(shadowOf(camera).nextStartedActivity, "/app/LOCATION_HISTORY")
        val list = (places.mDataBinding as ListHeaderBinding).headerList
        assertOnScreen((places.mDataBinding as ListHeaderBinding).btnAddLocation) // 自定义地点
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        later()
        DataBindingUtil.getBinding<ImageButtonTextBinding>(list.findViewHolderForAdapterPosition(0)!!.itemView)!!.btnDelete.performClick()
        idle()
        later()
        touch((places.mDataBinding as ListHeaderBinding).btnAddLocation) // 自定义地点: a typed place goes to the head
        idle()
        val input = shownInput()
        input.etContent.setText("Main hall")
        assertOnScreen(input.etContent, input.btnCancel, input.btnSure) // 取消, 确定
        later()
        touch(input.btnSure)
        idle()
        places.requireActivity().onBackPressed()
        assertEquals(listOf("Main hall", "Site office", "Warehouse 3"), SettingsStore.locationHistory)
        assertEquals("Main hall", SettingsStore.lastLocation)
    }

    /** The dialog showing last, laid out. */
    private fun shownDialog() = ShadowDialog.getShownDialogs().last { it.isShowing }.also { idle() }

    /** The text dialog (InputContentDialog) showing. */
    private fun shownInput() = DataBindingUtil.findBinding<EditDialogBindingBase>(
        shownDialog().findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))!!

    /** A member, as a sign-in sets the app's user (the counting tiles are for VIP users; RoutesTest holds the gate's other side). */
    private fun member() {
        until { main.liveUser.value.isLogin() } // the start's device login has landed and no longer replaces the member
        main.liveUser.value = RCUser(usertoken = "token", vip = listOf(RCVip("1", "1", System.currentTimeMillis() / 1000 + 86400)))
    }

    @After
    fun noUser() {
        SettingsStore.defWaterStyle = WaterStyle.ClassicWater
        SettingsStore.user = RCUser()
        System.clearProperty(ImageCapture.CAMERA_IMAGE_PROPERTY)
    }
}
