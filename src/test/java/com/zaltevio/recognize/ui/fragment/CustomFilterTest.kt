package com.zaltevio.recognize.ui.fragment

import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.solnero.dockitlib.model.ImageFilterModel
import com.zaltevio.frame.views.title.CstTopBar
import com.zaltevio.recognize.R
import com.zaltevio.recognize.RecognizeApp
import com.zaltevio.recognize.model.bean.CustomFilter
import com.zaltevio.recognize.model.bean.RCOcrType
import com.zaltevio.recognize.pdf.FromTile
import com.zaltevio.recognize.pdf.FromTile.page
import com.zaltevio.recognize.ui.activity.ContainerActivity
import jp.co.cyberagent.android.gpuimage.GPUImage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testing.ShadowDexFile
import testing.assertOnScreen
import testing.touch
import testing.words

/**
 * From the 拍照识字 tile: the crop page's filter list's 自定义 opens the tuning page; picking a setting loads its
 * stored value into the slider, white-black's slider works only with its switch on (touched off by its word); the slider,
 * across the page, is dragged to set the contrast; the title bar's save hands the tuned config (white-black off, the
 * dragged contrast) back to the crop page, whose photo takes the custom filter.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RecognizeApp::class, shadows = [ShadowDexFile::class, PicSteps.ShadowGpuImage::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CustomFilterTest {

    @After
    fun end() = PicSteps.end()

    @Test
    @Config(qualifiers = testing.PHONE)
    fun theTunedFilterGoesBackToTheCropPage() {
        val main = FromTile.startApp()
        PicSteps.gpu()
        val crop = PicSteps.open(ContainerActivity::class.java, PicSteps.shoot(main, RCOcrType.CameraWords, PicSteps.photo(400, 600, -1)))
        val inner = crop.page<CropOneFragment>().childFragmentManager.fragments.filterIsInstance<RCInnerCropOneFragment>().single()
        FromTile.await { inner.binding.cropImage.getBitmap() != null }
        FromTile.tap(inner.binding.headerLayout) // 滤镜
        val list = inner.filterDialog.binding.recyclerView
        FromTile.await { list.adapter!!.itemCount == 8 }
        PicSteps.tapRow(list, 1) // 自定义
        assertEquals(0, list.computeHorizontalScrollOffset()) // it showed beside 原图, unswiped

        val tuning = PicSteps.open(ContainerActivity::class.java, PicSteps.next(crop, "/app/PATH_CUSTOM_FILTER"))
        val views = tuning.page<CustomFilterFragment>().mDataBinding
        views.filterGroup.check(R.id.whiteBlack)
        assertEquals(CustomFilter().whiteBlack, views.intensitySeekBar.progress)
        assertEquals(View.VISIBLE, views.enableCheckBox.visibility)
        FromTile.idle(); assertOnScreen(views.enableCheckBox); assertTrue(words(views.enableCheckBox).contains("黑白"))
        touch(views.enableCheckBox); FromTile.idle() // on, as the config has it: now off
        assertFalse(views.enableCheckBox.isChecked)
        assertFalse(views.intensitySeekBar.isEnabled)
        views.filterGroup.check(R.id.contrast)
        assertEquals(CustomFilter().contrast, views.intensitySeekBar.progress)
        assertEquals(View.GONE, views.enableCheckBox.visibility)
        assertTrue(views.intensitySeekBar.isEnabled)
        val bar = views.intensitySeekBar.apply { FromTile.idle() } // the slider spans the page and takes a finger's drag
        val dp = bar.resources.displayMetrics.density; val at = IntArray(2).also(bar::getLocationInWindow)
        assertTrue("slider ${bar.width} x ${bar.height} px at ${at.toList()}", bar.isShown && bar.height >= 20 * dp && bar.width >= bar.rootView.width - 40 * dp
            && at[1] >= 0 && at[1] + bar.height <= bar.rootView.height)
        val t = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN to 0.5f, MotionEvent.ACTION_MOVE to 0.7f, MotionEvent.ACTION_UP to 0.9f).forEach { (a, x) ->
            bar.rootView.dispatchTouchEvent(MotionEvent.obtain(t, t, a, at[0] + bar.width * x, at[1] + bar.height / 2f, 0)) }
        assertTrue("progress ${bar.progress}", bar.progress > 80)
        val shown = GPUImage::class.java.getDeclaredField("currentBitmap").apply { isAccessible = true }
        FromTile.await { shown.get(views.gpuImageView.gpuImage) != null } // the picture, read in the background, in place
        (tuning.page<CustomFilterFragment>().requireView().findViewById<ViewGroup>(com.zaltevio.frame.R.id.titleContainer)!!
            .getChildAt(0) as CstTopBar).rightImageTextView.performClick() // save
        FromTile.await { tuning.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(tuning).resultCode)

        shadowOf(crop).receiveResult(tuning.intent, Activity.RESULT_OK, shadowOf(tuning).resultIntent)
        FromTile.await { inner.binding.cropImage.data.imageFilter == ImageFilterModel.FilterCustom.code }
        val tuned = inner.binding.cropImage.data.customFilter!!
        assertFalse(tuned.haveWhiteBlack)
        assertEquals(bar.progress, tuned.contrast)
    }
}
