/*
 * Runs the erase-page camera mode on top of the shared TypedOcr helper. handlerUI puts one lazily
 * made ErasePageFragment into the page container and shows the demo overlay. hideDemo undoes that:
 * it hides the overlay, brings back the filter controls and removes the same fragment. handlerDemo
 * routes the demo image to the crop screen from a coroutine. clearPhotos, handlerUI and hideDemo
 * all end up calling resetButtonAlpha, so the back and album buttons come back usable after each
 * of them.
 */
package com.zaltevio.recognize.ui.fragment

import android.app.Activity
import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleCoroutineScope
import app.common3.OcrResultFactory
import app.ext.setVisibleOrGone
import app.ext.setVisibleOrInvisible
import route.RouteBuilder as RouteHelper
import app.settings.SettingsStore
import app.ui.binding.CameraLayoutBinding
import app.ui.hilt.Marker
import com.zaltevio.recognize.R
import com.zaltevio.recognize.model.bean.RCOcrType
import com.zaltevio.recognize.model.local.getDemoImagePath
import kotlinx.coroutines.launch

class ErasePageCameraHelper(
    binding: CameraLayoutBinding,
    funcName: String,
    val fragmentManager: FragmentManager
) : PageHelper.TypedOcr(binding, funcName, RCOcrType.ErasePage), Marker {
    /**
     * Because of lazy, handlerUI and hideDemo add and remove the same instance, and it is created
     * on first use.
     */
    val mErasePageFragment by lazy { ErasePageFragment() }

    override fun clearPhotos() {
        super.clearPhotos()
        resetButtonAlpha()
        showTopLayout()
    }

    /**
     * The context is cast to Activity for navigation, so a context of any other type throws
     * ClassCastException inside the coroutine.
     */
    override fun handlerDemo(context: Context, lifecycleCoroutineScope: LifecycleCoroutineScope) {
        super.handlerDemo(context, lifecycleCoroutineScope)
        // Opens the bundled demo image in the crop screen
        lifecycleCoroutineScope.launch {
            val resultList = arrayListOf(
                OcrResultFactory.createDefaultResult(getDemoImagePath(
                    2131624490, "img_erase_page_demo_image_large.jpg"))
            )
            val rcOcrType = RCOcrType.ErasePage
            val isErasePageDemo = true

            // Every result is given the stored rotation setting as its imageFilter before it is
            // routed.
            val imageFilter = SettingsStore.rotation
            resultList.forEach { it.imageFilter = imageFilter }
            // The crop screen gets the list, the ErasePage type and the two flags, and its result
            // returns with request code 0x1.
            RouteHelper.build("/app/cropMore")
                .withParcelableArrayList("paramOne", resultList)
                .withSerializable("paramTwo", rcOcrType)
                .withBoolean("isAdd", false)
                .withBoolean("isErasePageDemo", isErasePageDemo)
                .navigation(context as Activity, 0x1)
        }
    }

    override fun handlerUI() {
        super.handlerUI()
        // The panel stands in the page container, as the other modes' pages do.
        dataBinding.pagesContainer.setVisibleOrGone(true)
        // replace swaps out any fragment already in the container. commit is not immediate, so the
        // fragment attaches later.
        fragmentManager.beginTransaction().apply {
            replace(dataBinding.pagesContainer.id, mErasePageFragment)
            commit()
        }
        mErasePageFragment.callback = this

        dataBinding.apply {
            demoFloatView.setVisibleOrGone(true)
            demoFloatViewCloseButton.setVisibleOrGone(true)
            avatar.setImageResource(2131624491)
            resetButtonAlpha()

            // The filter button and its spacer stay hidden while the demo is shown, and hideDemo
            // shows them again.
            btnFilter.setVisibleOrGone(false)
            spaceFilter.setVisibleOrGone(false)
        }
    }

    override fun hideDemo() {
        dataBinding.apply {
            demoFloatView.setVisibleOrGone(false)
            demoFloatViewCloseButton.setVisibleOrGone(false)
            resetButtonAlpha()
            showTopLayout()

            btnFilter.setVisibleOrGone(true)
            spaceFilter.setVisibleOrGone(true)
        }
        fragmentManager.beginTransaction().apply {
            remove(mErasePageFragment)
            commit()
        }
    }

    /**
     * The camera location marker becomes invisible but keeps its space, while the guide image is
     * removed from layout.
     */
    fun showTopLayout() {
        dataBinding.apply {
            locationCamera.setVisibleOrInvisible(false)
            ivErasePageDemoGuide.setVisibleOrGone(false)
            llTop.setVisibleOrGone(true)
            btnAlbum.setVisibleOrGone(true)
        }
    }

    fun resetButtonAlpha() {
        dataBinding.apply {
            btnBack.alpha = 1.0f
            btnBack.isEnabled = true

            btnAlbum.alpha = 1.0f
            btnAlbum.isEnabled = true
        }
    }
}
