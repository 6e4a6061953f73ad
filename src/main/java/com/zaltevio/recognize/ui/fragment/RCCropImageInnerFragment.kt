/*
 * One page of a paged crop screen: it reads its OCR result from the arguments and passes it to the
 * crop view. It forwards the view's touch and crop-mode changes to LiveData objects taken from the
 * parent fragment. It applies filters chosen in its own FilterDialog or sent to every page as
 * apply-all events on LiveEventBus. onCreate must fill the parent's LiveData before initView wires
 * the view, and onResume tells the parent which page is in view.
 */
package com.zaltevio.recognize.ui.fragment

import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import com.solnero.dockitlib.model.ImageFilterModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zaltevio.recognize.R
import com.zaltevio.recognize.model.bean.RCEvent
import com.zaltevio.recognize.model.bean.RCFilter
import com.zaltevio.recognize.model.bean.RCOcrResultBean
import com.zaltevio.recognize.ui.dialog.FilterDialog
import com.zaltevio.recognize.ui.view.CropMode
import app.ui.hilt.CropImageCallbacks
import app.ui.hilt.HiltRCCropImageInnerFragment
import app.ui.binding.CropProgressBinding
import app.ext.observeEvent
import app.ext.setVisibleOrGone
import app.common3.EventTracker
import app.common3.UiLabels

class RCCropImageInnerFragment : HiltRCCropImageInnerFragment<ViewDataBinding>() {
    /**
     * If the arguments hold no "result", a bean with empty recordId and originalFile is used, so
     * ocrResultBean is never null.
     */
    private val ocrResultLazy =
        lazy { arguments?.getParcelable<RCOcrResultBean>("result") ?: RCOcrResultBean(recordId = "", originalFile = "") }
    val ocrResultBean: RCOcrResultBean by ocrResultLazy

    /**
     * Built on the first read of filterDialog. The confirm callback logs the chosen filter and
     * applies it to the crop view.
     */
    private val filterDialogLazy =
        lazy {
            val f =
                FilterDialog(
                    baseActivity,
                    ocrResultBean.originalFile,
                    ocrResultBean.imageFilter,
                    // the host's filter bar (取消, 应用到全部, 确定) serves the list: its own bar is hidden
                    false
                ) {
                    EventTracker.instance.trackCropConfirm(
                        "识别内容确认",
                        filterName = it.displayName,
                        source = UiLabels.labelOne,
                    )
                    (mDataBinding as CropProgressBinding).cropImage.setFilter(it)
                }
            // Mirrors the dialog's enable flag into the parent's filterSwitchState and sets
            // drawSuppressed on the crop view to the same flag, then posts a redraw so the change
            // shows at once.
            f.onStateChanged = { enable ->
                filterSwitchState?.value = enable
                (mDataBinding as CropProgressBinding).cropImage.run {
                    drawSuppressed = enable
                    postInvalidate()
                }
            }
            f
        }

    val filterDialog: FilterDialog by filterDialogLazy

    /**
     * Set in onCreate only when the parent fragment implements CropImageCallbacks. Otherwise it
     * and the three LiveData fields stay null, and every ?.value update below does nothing.
     */
    var callback: CropImageCallbacks? = null
    var touchDownState: MutableLiveData<Boolean>? = null
    var bitmap: Bitmap? = null
    var filterSwitchState: MutableLiveData<Boolean>? = null
    var cropAllState: MutableLiveData<Boolean>? = null
    var index = DEFAULT_INDEX
    /** The page's imageFilter as the filter list opened, which the host's 取消 puts back. */
    var filter: Int? = null

    override fun initView(binding: ViewDataBinding) {
        (binding as CropProgressBinding).cropImage.apply {
            setOnTouchDown { touchDownState?.value = true }
            setOnTouchUp { touchDownState?.value = false }
            setOnCropModeChange {
                // The mode is stored in the bean even when the page is off screen, so onResume can
                // report it later.
                ocrResultBean.isCropAll = it == CropMode.FULL
                // Only the page in view (resumed) shows its mode in the host's cell; onResume does as a page comes into view.
                if (isResumed) cropAllState?.value = ocrResultBean.isCropAll
            }
            setOnLoading {
                (mDataBinding as CropProgressBinding).loadingView.setVisibleOrGone(it)
            }
            setData(ocrResultBean)
            // Custom filters always reload the view with the event's config, even if the code is
            // unchanged, because the config may differ. Other filters are applied only when they
            // differ from the page's current one. For example, a page on filter 3 ignores an event
            // for 3 but switches both bean and view on an event for 5.
            LiveEventBus.get(RCEvent.KEY_APPLY_ALL_FILTER, RCEvent.ApplyAllFilter::class.java)
                .observeEvent(this@RCCropImageInnerFragment) { event ->
                    if (event.filterType == ImageFilterModel.FilterCustom.code) {
                        ocrResultBean.imageFilter = event.filterType
                        // A null config keeps the bean's previous customFilter.
                        event.config?.also { ocrResultBean.customFilter = it }
                        // Custom filter: update the view's data and reload it
                        (mDataBinding as CropProgressBinding).cropImage.run {
                            val filterType = event.filterType
                            val config = event.config
                            data.imageFilter = filterType
                            if (config != null) {
                                data.customFilter = config
                            }
                            data.taskTag = ""
                            // Updates the view's own data as well as the bean before loadData, so
                            // the reload uses the new filter.
                            loadData(data, false)
                        }
                    } else if (ocrResultBean.imageFilter != event.filterType) {
                        ocrResultBean.imageFilter = event.filterType
                        (mDataBinding as CropProgressBinding).cropImage
                            .setFilter(ImageFilterModel.fromCode(event.filterType))
                    }
                }
        }
    }

    override fun getStatusBarColor(): Int = getColorRes(R.color.statusBarColorWhite)

    override fun hasStatusBar(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (parentFragment is CropImageCallbacks) {
            callback = parentFragment as CropImageCallbacks
        }
        // Falls back to 0 when there are no arguments or no "index" key.
        index = arguments?.getInt("index", DEFAULT_INDEX) ?: DEFAULT_INDEX
        // The parent's getSelectAll, getEditMode and getLoading results become the touch,
        // crop-mode and filter-switch targets, in that order.
        callback?.let {
            touchDownState = it.getSelectAll()
            cropAllState = it.getEditMode()
            filterSwitchState = it.getLoading()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Log.d(
            "CropImageFragment",
            "onCreateView() called with: inflater = $inflater, container = $container, savedInstanceState = $index"
        )
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.d("CropImageFragment", "onDestroy() called = $index")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Log.d("CropImageFragment", "onDestroyView() called = $index")
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the parent always holds the page now in view. Pushing isCropAll
        // here pairs with the isResumed check in the crop-mode listener.
        callback?.attachInnerFragment(this)
        cropAllState?.value = ocrResultBean.isCropAll
    }

    override fun onStart() {
        super.onStart()
        Log.d("CropImageFragment", "onStart() called = $index")
    }

    override fun getLayoutId(): Int = R.layout.rc_inner_fragment_crop_image

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
