package com.zaltevio.recognize.ui.fragment

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.graphics.drawable.toBitmap
import androidx.camera.core.ImageCapture
import app.ui.binding.CameraPreviewBinding
import android.content.Intent
import app.common2.AppComponent
import app.settings.SettingsStore
import com.zaltevio.album.camerax.CameraLightMode
import com.zaltevio.recognize.RecognizeApp
import com.zaltevio.recognize.model.bean.RCOcrRecordBean
import com.zaltevio.recognize.model.bean.RCOcrResultBean
import com.zaltevio.recognize.model.bean.RCOcrType
import com.zaltevio.recognize.pdf.FromTile
import com.zaltevio.recognize.pdf.FromTile.page
import com.zaltevio.recognize.ui.activity.ContainerActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import kotlinx.coroutines.runBlocking
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import testing.PHONE
import testing.ShadowDexFile
import testing.assertOnScreen
import testing.words
import com.zaltevio.recognize.R

/**
 * A scan from the file-scan tile: the scan page's add button opens the add-image camera, whose shot
 * shows on the cover and goes on to the multi-page crop as an added page, whose confirm hands it back to the scan page
 * ("resultList"), which saves it with the record; the crop page's retake opens the retake camera, whose shot replaces
 * the page in view, and its 删除, swiped into view in the tools row, removes it. The document scan's crop page of three shots: the
 * filter for every page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RecognizeApp::class, shadows = [ShadowDexFile::class], qualifiers = PHONE)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CameraShotsTest {

    @After
    fun end() = PicSteps.end()

    @Test
    fun anAddedShotGoesOnToTheMultiPageCrop() {
        val main = FromTile.startApp()
        val scan = PicSteps.scan(main, RCOcrType.CameraScan, PicSteps.photo(600, 800, -1))
        testing.assertOnScreen(scan.fragment.binding.btnAdd) // 添加
        FromTile.tap(scan.fragment.binding.btnAdd)
        val camera = PicSteps.open(ContainerActivity::class.java, shadowOf(scan).nextStartedActivity)
        assertEquals("/app/AddImage", camera.intent.getStringExtra("KEY_FRAGMENT_NAME"))
        val fragment = camera.page<RCAddImageFragment>()
        val views = fragment.mDataBinding as CameraPreviewBinding
        // back, flash, resolution, lens, settings; album, shutter, filter: on the screen drawn
        assertOnScreen(views.topIcon, views.cardC, views.cardB, views.cardA, views.flashIcon, views.leftPanel, views.backButton, views.rightPanel)
        FromTile.tap(views.flashIcon) // the settings popup, and the help its 帮助 opens, closed by their buttons
        with(fragment.cameraSettingDialog.binding) {
            assertOnScreen(btnClose, shadowSwitch, titleView, borderSwitch, enableSwitch, rightPanel, leftPanel, centerPanel, topPanel, bottomPanel, footerPanel)
            FromTile.tap(titleView)
            val help = ShadowDialog.getLatestDialog()
            val ok = help.findViewById<View>(R.id.id_7f0900b7)!!
            assertOnScreen(ok)
            FromTile.tap(ok)
            assertFalse(help.isShowing)
            delayAndDirection(this, { fragment.countdown }, { fragment.cameraRotation })
            FromTile.tap(btnClose)
        }
        assertFalse(fragment.cameraSettingDialog.isShowing)
        // the flash button (cardC): its popup marks the mode in use, and another mode changes the button's picture
        val flash = look(views.shutterIcon.drawable)
        FromTile.tap(views.cardC)
        with(androidx.databinding.DataBindingUtil.findBinding<app.ui.binding.FourTextBinding>(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView)!!) {
            val rows = listOf(secondText, fourthText, thirdText, firstText) // CameraLightMode's order
            val inUse = rows[CameraLightMode.values().indexOf(SettingsStore.cameraLightMode)]
            val other = rows.first { it !== inUse }
            assertNotEquals(look(inUse.background), look(other.background))
            FromTile.tap(other)
        }
        assertNotEquals(flash, look(views.shutterIcon.drawable))
        SettingsStore.cameraLightMode = CameraLightMode.CLOSE

        FromTile.tap(views.backButton) // the shutter
        FromTile.await { fragment.cameraImages.isNotEmpty() }
        assertEquals(View.VISIBLE, views.frameLayout.visibility)
        assertEquals("1", views.subtitleText.text.toString())
        assertOnScreen(views.frameLayout)
        FromTile.tap(views.frameLayout)
        val crop = shadowOf(camera).nextStartedActivity!!
        assertEquals("/app/cropMore", crop.getStringExtra("KEY_FRAGMENT_NAME"))
        assertTrue(crop.getBooleanExtra("isAdd", false))
        assertEquals(1, crop.getParcelableArrayListExtra<RCOcrResultBean>("paramOne")!!.size)

        val cropPage = PicSteps.open(ContainerActivity::class.java, crop)
        PicSteps.confirmCrop(cropPage)
        val back = PicSteps.next(cropPage, RCMultipleImageOcrActivity::class.java.name)
        assertEquals(1, back.getParcelableArrayListExtra<RCOcrResultBean>("resultList")!!.size)
        // the scan page is singleTask: the intent reaches it as a new intent
        ReflectionHelpers.callInstanceMethod<Unit>(scan, "onNewIntent", ReflectionHelpers.ClassParameter.from(Intent::class.java, back))
        val record = scan.intent.getParcelableExtra<RCOcrRecordBean>("record")!!
        val records = ((RuntimeEnvironment.getApplication() as RecognizeApp).generatedComponent() as AppComponent).recognizeRepository()
        FromTile.await { runBlocking { records.getResultsByRecordId(record.id) }.size == 2 }
        assertEquals(2, scan.fragment.imageVm.recordsWithoutAdd.size)
    }

    @Test
    fun aRetakeReplacesThePageInView() {
        val main = FromTile.startApp()
        val crop = PicSteps.open(ContainerActivity::class.java, PicSteps.shoot(main, RCOcrType.CameraScan, PicSteps.photo(600, 800, -1)))
        val page = crop.page<CropMoreFragment>()
        val first = page.adapter.dataList[0].originalFile
        page.mDataBinding.vpCropMore.setCurrentItem(page.adapter.count - 1, false) // the last page adds pages (添加页面)
        FromTile.idle(300)
        val add = page.childFragmentManager.fragments.filterIsInstance<app.ui.hilt.AddScanImagePage>().single()
        testing.assertOnScreen((add.mDataBinding as app.ui.binding.SimpleCardBinding).linearLayout)
        page.mDataBinding.vpCropMore.setCurrentItem(0, false)
        // the crop mode's word, by its pinned number, and its picture by its own (0x7f0e000b green: 全图; 0x7f0e000d orange:
        // 自动框选); touched, the mode changes and both follow
        fun tip() = page.mDataBinding.tvModeTip.text.toString() to (page.mDataBinding.ivModeTip.drawable as BitmapDrawable).bitmap.getPixel(10, 10)
        val modes = mapOf("全图" to 0xFF2E7D32.toInt(), "自动框选" to 0xFFEF6C00.toInt())
        val word = tip().first
        assertEquals(modes[word], tip().second)
        PicSteps.touch(page.mDataBinding.btnCrop)
        FromTile.await { tip().first != word }
        assertEquals(modes[tip().first], tip().second)
        with(page.mDataBinding) { assertOnScreen(btnBack, btnHelp, btnRotateLeft, btnRotateRight, btnCrop, btnFilter, btnRemake, btnDelete, btnSubmit) }
        FromTile.tap(page.mDataBinding.btnHelp) // the shooting tips, closed by their button
        val tips = ShadowDialog.getLatestDialog()
        val ok = tips.findViewById<View>(R.id.id_7f09014a)!!
        assertOnScreen(ok)
        FromTile.tap(ok)
        assertFalse(tips.isShowing)
        FromTile.tap(page.mDataBinding.btnRemake)
        val retake = PicSteps.open(ContainerActivity::class.java, shadowOf(crop).nextStartedActivity)
        assertEquals("/app/UpdateImage", retake.intent.getStringExtra("KEY_FRAGMENT_NAME"))

        // the flash button's modes, each under its word on the phone-sized screen; 常亮 is kept
        val flash = look(retake.page<RCReMakeCameraFragment>().mDataBinding.shutterIcon.drawable)
        FromTile.tap(retake.page<RCReMakeCameraFragment>().mDataBinding.cardC)
        val light = androidx.databinding.DataBindingUtil.findBinding<app.ui.binding.FourTextBinding>(
            shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView)!!
        with(light) {
            assertEquals(listOf("自动", "打开", "关闭", "常亮"), listOf(secondText, fourthText, thirdText, firstText).map { it.text.toString() })
            testing.assertOnScreen(secondText, fourthText, thirdText, firstText)
            FromTile.tap(firstText)
        }
        assertEquals(com.zaltevio.album.camerax.CameraLightMode.ALWAYS, app.settings.SettingsStore.cameraLightMode)
        assertNotEquals(flash, look(retake.page<RCReMakeCameraFragment>().mDataBinding.shutterIcon.drawable)) // 常亮's own picture
        app.settings.SettingsStore.cameraLightMode = com.zaltevio.album.camerax.CameraLightMode.CLOSE

        System.setProperty(ImageCapture.CAMERA_IMAGE_PROPERTY, PicSteps.photo(800, 600, -1).path)
        val camera = retake.page<RCReMakeCameraFragment>().mDataBinding
        assertOnScreen(camera.topIcon, camera.cardC, camera.cardB, camera.cardA, camera.flashIcon, camera.leftPanel, camera.backButton, camera.rightPanel)
        FromTile.tap(camera.flashIcon) // the settings popup
        val remake = retake.page<RCReMakeCameraFragment>()
        val settings = androidx.databinding.DataBindingUtil.findBinding<app.ui.binding.SettingsBinding>(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView)!!
        delayAndDirection(settings, { ReflectionHelpers.getField(remake, "countdownSeconds") }, remake::getRotation)
        FromTile.tap(settings.btnClose)
        camera.backButton.performClick() // the shutter
        FromTile.await { page.adapter.dataList[0].originalFile != first }
        assertEquals(RCOcrType.CameraScan, page.adapter.dataList[0].ocrType)

        // 删除 ends the tools row: swiped into view, it takes the touch (not 开始扫描 beside the row); its question's
        // 删除 removes the page, here the last, and the crop page closes without scanning
        PicSteps.swipe(page.mDataBinding.itemsScrollView, -600f)
        PicSteps.touch(page.mDataBinding.btnDelete)
        val ask = ShadowDialog.getShownDialogs().filter { it.isShowing }.firstNotNullOf { androidx.databinding.DataBindingUtil
            .findBinding<androidx.databinding.ViewDataBinding>(it.findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0)) as? app.ui.binding.ClickableBinding }
        assertEquals("删除", ask.firstText.text.toString())
        PicSteps.touch(ask.firstText)
        assertTrue(page.adapter.dataList.isEmpty() && crop.isFinishing)
        assertEquals(null, shadowOf(crop).nextStartedActivity)
    }

    /** A picture as drawn at 24 x 24 px (null for none), to tell one state's picture from another's. */
    private fun look(d: Drawable?) = d?.toBitmap(24, 24)?.let { b -> IntArray(24 * 24).also { b.getPixels(it, 0, 24, 0, 0, 24, 24) }.toList() }

    /**
     * The document scan's filter for every page, on three shots: a finger held on the picture leaves the top bar; 滤镜 puts
     * the filter bar (取消, 应用到全部, 确定) in its place, the list's own bar hidden; 灰度 then 取消 gives the page its colour
     * back; 灰度 with 应用到全部 and 确定 greys every page, and the scan saves them grey.
     */
    @Test
    @Config(shadows = [PicSteps.ShadowGpuImage::class])
    fun theFilterGoesToEveryPage() {
        val main = FromTile.startApp()
        PicSteps.gpu()
        val shots = listOf(0xFFCC3333, 0xFFDD8822, 0xFF3355CC).map { PicSteps.photo(600, 800, it.toInt()) }
        val crop = PicSteps.open(ContainerActivity::class.java, PicSteps.shoot(main, RCOcrType.CameraScan, *shots.toTypedArray()))
        val page = crop.page<CropMoreFragment>()
        val bar = page.mDataBinding
        fun pictures() = page.childFragmentManager.fragments.filterIsInstance<RCCropImageInnerFragment>()
            .map { (it.mDataBinding as app.ui.binding.CropProgressBinding).cropImage }
        fun grey(b: Bitmap?) = b != null && b.getPixel(b.width / 2, b.height / 2).let { Math.abs(Color.red(it) - Color.blue(it)) < 12 }
        FromTile.await { pictures().size == 3 && pictures().all { it.getBitmap() != null } }
        val picture = (page.cropImageFragment!!.mDataBinding as app.ui.binding.CropProgressBinding).cropImage
        val at = IntArray(2).also(picture::getLocationInWindow)
        fun finger(action: Int) = picture.rootView.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, action,
            at[0] + picture.width / 2f, at[1] + picture.height / 2f, 0)).also { FromTile.idle() }
        finger(0) // held down
        assertOnScreen(bar.btnBack, bar.btnHelp)
        finger(1)
        PicSteps.turnPages(page, bar.vpCropMore, bar.tvPageIndex, 3) // a finger turns the pages, a corner drawn moves

        PicSteps.touch(bar.btnFilter)
        val list = page.cropImageFragment!!.filterDialog.binding
        FromTile.await { list.recyclerView.adapter!!.itemCount == 8 }
        assertOnScreen(bar.btnCancel, bar.cbApplyAll, bar.btnSure)
        assertEquals(listOf("取消", "应用到全部", "确定"), listOf(bar.btnCancel, bar.cbApplyAll, bar.btnSure).map { words(it) })
        assertFalse(list.bottomLayout.isShown)
        PicSteps.tapRow(list.recyclerView, 5) // 灰度
        FromTile.await { grey(picture.getBitmap()) }
        PicSteps.touch(bar.btnCancel)
        assertEquals(listOf(0, 0, 0), page.adapter.dataList.map { it.imageFilter })
        assertFalse(grey(picture.getBitmap()))
        assertOnScreen(bar.btnBack, bar.btnHelp)

        PicSteps.touch(bar.btnFilter)
        PicSteps.tapRow(list.recyclerView, 5) // 灰度
        PicSteps.touch(bar.cbApplyAll)
        PicSteps.touch(bar.btnSure)
        FromTile.await { pictures().all { grey(it.getBitmap()) } }
        assertEquals(listOf(3, 3, 3), page.adapter.dataList.map { it.imageFilter })
        assertOnScreen(bar.btnBack, bar.btnHelp)
        PicSteps.confirmCrop(crop)
        val record = PicSteps.next(crop, RCMultipleImageOcrActivity::class.java.name).getParcelableExtra<RCOcrRecordBean>("record")!!
        val records = ((RuntimeEnvironment.getApplication() as RecognizeApp).generatedComponent() as AppComponent).recognizeRepository()
        val saved = runBlocking { records.getResultsByRecordId(record.id) }
        assertEquals(listOf(3, 3, 3), saved.map { it.imageFilter })
        assertTrue(saved.all { grey(BitmapFactory.decodeFile(it.cropFile)) })
    }

    /**
     * The settings popup's 延时拍摄 3秒 (by touch) gives a 3-second countdown and leaves the picture upright; 关闭, then
     * 拍摄方向 横屏, turns it and starts no countdown. 竖屏 and 自动 then set the camera back (the settings outlive a test).
     */
    private fun delayAndDirection(popup: app.ui.binding.SettingsBinding, countdown: () -> Int, rotation: () -> Int) = with(popup) {
        fun touched(v: View) { testing.touch(v); FromTile.idle() }
        assertOnScreen(rightPanel, leftPanel, topPanel, bottomPanel, footerPanel)
        touched(leftPanel)
        assertEquals(listOf(3, 0), listOf(countdown(), rotation()))
        touched(rightPanel); touched(bottomPanel)
        assertEquals(listOf(0, 90), listOf(countdown(), rotation()))
        touched(footerPanel); touched(topPanel)
    }
}
