package com.zaltevio.recognize.ui.fragment

import android.app.Activity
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

/**
 * Job 44 from the 拍照识字 tile: the crop page's filter list's 自定义 opens the tuning page; picking a setting loads its
 * stored value into the slider, white-black's slider works only with its switch on; the title bar's save hands the
 * tuned config (white-black off) back to the crop page, whose photo takes the custom filter.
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
        views.enableCheckBox.isChecked = false
        assertFalse(views.intensitySeekBar.isEnabled)
        views.filterGroup.check(R.id.contrast)
        assertEquals(CustomFilter().contrast, views.intensitySeekBar.progress)
        assertEquals(View.GONE, views.enableCheckBox.visibility)
        assertTrue(views.intensitySeekBar.isEnabled)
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
    }
}
