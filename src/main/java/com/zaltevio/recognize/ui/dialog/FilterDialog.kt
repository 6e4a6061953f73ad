/*
 * Shows a popup with a horizontal strip of filter previews for one image, so the user can pick a
 * filter and then confirm or cancel. On construction it loads a 200×200 bitmap of the image off
 * the main thread and renders one preview for each entry of UIDataProvider.filterList. It then
 * hands the previews to FilterAdapter on the main thread, with the current filter preselected.
 * Tapping a preview moves the selection, rebinds only the two affected rows and reports the choice
 * through block. show() resets the checkbox and the selection before placing the popup at the
 * bottom of the screen or above an anchor.
 */
package com.zaltevio.recognize.ui.dialog

import android.graphics.Bitmap
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapter.DataBindingItemDelegate as BaseBindingAdapter
import com.bumptech.glide.Glide
import com.hd.rectificationlib.R
import com.solnero.dockitlib.model.ImageFilterModel
import com.zaltevio.recognize.model.bean.CustomFilter
import com.zaltevio.recognize.model.bean.UIDataProvider
import app.ui.binding.CheckListBinding
import app.ui.binding.SquareBinding
import app.ext.setOnSingleClick
import app.ext.setVisibleOrGone
import filter.model.FilterModel
import gpu.AdjustFilter
import jp.co.cyberagent.android.gpuimage.GPUImage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.pqpo.smartcropperlib.SmartCropper
import imageoptions.ImageOptionsBuilder
import app.dialog.BindingPopupWindow
import adapter.ImagePreviewAdapter as WrapperAdapter
import app.common3.EventTracker
import imagetransforms.ImageTransforms
import app.util.FontUtils as AppUtils

/**
 * origin is the image path used for previews and for the custom-filter screen; currentFilter is
 * matched against each model's code to choose the initial selection; block is called on every
 * preview tap.
 */
class FilterDialog(
    context: AppCompatActivity,
    origin: String,
    currentFilter: Int,
    showBottom: Boolean,
    block: (filter: ImageFilterModel) -> Unit,
) : BindingPopupWindow<CheckListBinding>(
    LayoutInflater.from(context).inflate(R.layout.dialog_filter, null),
    false
) {
    private val activity: AppCompatActivity = context

    private val path: String
    val filterAdapter: FilterAdapter

    /**
     * Receives the checkbox state; it is invoked only after the popup has been dismissed.
     */
    var onConfirm: ((Boolean) -> Unit)? = null

    var onCancel: (() -> Unit)? = null

    var onStateChanged: ((Boolean) -> Unit)? = null

    /**
     * Assigned by show() and read when rendering the custom preview; the adapter shows the custom
     * badge only when isDefaultValue() returns false.
     */
    var customFilter: CustomFilter? = null

    init {
        path = origin
        filterAdapter = FilterAdapter()
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
        isFocusable = false
        isOutsideTouchable = true
        binding.recyclerView.layoutManager =
            LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.recyclerView.adapter = WrapperAdapter(filterAdapter)
        // INVISIBLE rather than GONE keeps the bottom bar's space, so the popup height stays the
        // same either way.
        binding.bottomLayout.visibility = if (showBottom) View.VISIBLE else View.INVISIBLE
        binding.btnCancel.setOnSingleClick {
            dismiss()
            onCancel?.invoke()
        }
        binding.btnSure.setOnSingleClick {
            dismiss()
            onConfirm?.invoke(binding.checkBox.isChecked)
        }
        val list = UIDataProvider.filterList
        val list1 = mutableListOf<FilterModel>()
        // Runs in the activity's lifecycle scope, so the preview work is cancelled if the activity
        // is destroyed.
        context.lifecycleScope.launch {
            var selectIndex = 0
            withContext(Dispatchers.Default) {
                // submit().get() blocks until Glide has loaded the image, which is why this runs
                // on Dispatchers.Default.
                val bitmap = Glide.with(context).asBitmap().load(path).submit(200, 200).get()
                list.forEachIndexed { index, filterModel ->
                    if (currentFilter == filterModel.code) {
                        selectIndex = index
                    }
                    // The custom entry is rendered with GPUImage from the saved AdjustFilter
                    // settings. It falls back to the unfiltered bitmap when there are no settings
                    // or when the GPU pass returns null.
                    val result: Bitmap? = if (filterModel == ImageFilterModel.FilterCustom) {
                        val filter = customFilter
                        if (filter != null) {
                            val haveWhiteBlack = filter.haveWhiteBlack
                            val light = filter.light
                            val sharp = filter.sharp
                            val whiteBlack = filter.whiteBlack
                            val contrast = filter.contrast
                            val gpuImage = GPUImage(context)
                            val adjustFilter = AdjustFilter()
                            adjustFilter.setHaveWhiteBlack(haveWhiteBlack)
                            adjustFilter.setLight(light)
                            adjustFilter.setSharp(sharp)
                            adjustFilter.setWhiteBlack(whiteBlack)
                            adjustFilter.setContrast(contrast)
                            gpuImage.setFilter(adjustFilter)
                            gpuImage.getBitmapWithFilterApplied(bitmap) ?: bitmap
                        } else {
                            bitmap
                        }
                    } else {
                        val code = filterModel.code
                        // Code 0 reuses the plain thumbnail without any native processing.
                        if (code == 0) {
                            bitmap
                        } else {
                            var filtered: Bitmap? = null
                            val params = filterModel.params
                            // The native filter writes into a fresh bitmap with the same size and
                            // config as the source.
                            val output = Bitmap.createBitmap(bitmap.width, bitmap.height, bitmap.config)
                            try {
                                // filter code 6 is rendered with the native filter type 4
                                SmartCropper.processImageFilter(
                                    SmartCropper.createImageFilter(bitmap),
                                    if (code == 6) 4 else code,
                                    output,
                                    params
                                )
                                filtered = output
                            } catch (e: Throwable) {
                                e.printStackTrace()
                            }
                            filtered
                        }
                    }
                    list1.add(
                        FilterModel(
                            bitmap = result,
                            imageFilterModel = filterModel
                        )
                    )
                }
            }
            // Adapter state must be changed on the main thread; selectedIndex is set before
            // setItems so the first bind already marks the right row.
            withContext(Dispatchers.Main) {
                filterAdapter.selectedIndex = selectIndex
                filterAdapter.setItems(list1)
            }
        }
        filterAdapter.setOnItemClickListener { it, index, _ ->
            val previousSelectedIndex = filterAdapter.selectedIndex
            filterAdapter.selectedIndex = index
            // Rebinding the old and new rows with the SELECTION payload updates only their
            // selected state and badge, not their images.
            if (previousSelectedIndex >= 0) {
                filterAdapter.notifyItemChangedWithPayload(previousSelectedIndex, SELECTION)
            }
            if (filterAdapter.selectedIndex >= 0) {
                filterAdapter.notifyItemChangedWithPayload(filterAdapter.selectedIndex, SELECTION)
            }
            block.invoke(it.imageFilterModel)
            if (it.imageFilterModel == ImageFilterModel.FilterCustom) {
                // A new CustomFilter is sent when none is saved; the screen is started for a
                // result with request code 1003 on the activity.
                val config = customFilter ?: CustomFilter()
                AppUtils.navigateToFragment("/app/PATH_CUSTOM_FILTER")
                    .withString("path", path)
                    .withParcelable("config", config)
                    .navigation(activity, 1003)
                EventTracker.instance.trackView("滤镜页", item = "自定义滤镜")
            }
        }
    }

    /**
     * Reports the closed state to whoever listens through onStateChanged.
     */
    override fun onDismissed() {
        onStateChanged?.invoke(false)
    }


    /**
     * type is a filter code; a code missing from filterList gives indexOfFirst = -1, which is
     * clamped to row 0.
     */
    fun show(type: Int, anchor: View?, filter: CustomFilter?) {
        customFilter = filter
        // Rebinds row 1 with the payload so its badge is re-evaluated against the newly assigned
        // customFilter.
        filterAdapter.notifyItemChangedWithPayload(1, SELECTION)
        // The checkbox is cleared on every show, so onConfirm reports true only if it was ticked
        // during this showing.
        binding.checkBox.isChecked = false
        val index =
            UIDataProvider.filterList.indexOfFirst { it.code == type }
        val index2 = if (index < 0) 0 else index
        val previousSelectedIndex = filterAdapter.selectedIndex
        filterAdapter.selectedIndex = index2
        if (previousSelectedIndex >= 0) {
            filterAdapter.notifyItemChangedWithPayload(previousSelectedIndex, SELECTION)
        }
        if (filterAdapter.selectedIndex >= 0) {
            filterAdapter.notifyItemChangedWithPayload(filterAdapter.selectedIndex, SELECTION)
        }
        if (anchor == null) {
            onStateChanged?.invoke(true)
            animationStyle = R.style.BottomAnimStyle
            showAtLocation(rootView, Gravity.BOTTOM, 0, 0)
        } else {
            onStateChanged?.invoke(true)
            animationStyle = R.style.BottomAnimStyle
            showAsDropDown(
                anchor,
                0,
                (0 - contentHeight - anchor.measuredHeight).toInt()
            )
        }
    }


    inner class FilterAdapter :
        BaseBindingAdapter<FilterModel, SquareBinding>(R.layout.item_square) {

        /**
         * Index of the row drawn as selected; it defaults to 0 until the previews load or a tap or
         * show() changes it.
         */
        var selectedIndex = 0

        /**
         * Partial bind for the SELECTION payload: it refreshes only the selected state and the
         * custom badge, and skips reloading the preview image and label.
         */
        override fun bindItemWithPayloads(dataBinding: SquareBinding, data: FilterModel, position: Int, itemCount: Int, payloads: List<*>) {

            dataBinding.container.isSelected = position == selectedIndex
            val isCustomFilter = data.imageFilterModel == ImageFilterModel.FilterCustom
            val showCustomIcon = isCustomFilter && customFilter?.isDefaultValue() == false
            dataBinding.ivCst2.setVisibleOrGone(showCustomIcon)
            dataBinding.viewCst1.setVisibleOrGone(showCustomIcon)
        }
        /**
         * Full bind: loads the preview bitmap through Glide, sets the label and applies the same
         * selection and badge rules as the partial bind.
         */
        override fun bindItem(dataBinding: SquareBinding, data: FilterModel, position: Int, itemCount: Int) {
            Glide.with(dataBinding.actionIcon)
                .asDrawable()
                .load(data.bitmap)
                .apply(ImageOptionsBuilder.of(ImageTransforms.DEFAULT))
                .into(dataBinding.actionIcon)
            dataBinding.labelText.text = data.imageFilterModel.displayName

            dataBinding.container.isSelected = position == selectedIndex

            val isCustomFilter = data.imageFilterModel == ImageFilterModel.FilterCustom
            val showCustomIcon = isCustomFilter && customFilter?.isDefaultValue() == false
            dataBinding.ivCst2.setVisibleOrGone(showCustomIcon)
            dataBinding.viewCst1.setVisibleOrGone(showCustomIcon)
        }
    }


    /**
     * Resolved in pixels on first use; show() treats it as the popup's height when placing it
     * above an anchor.
     */
    private val contentHeight by lazy {
        AppUtils.appContext.resources.getDimension(R.dimen.q330)
    }

    private companion object {
        /** Payload of a partial refresh: selection and badge only. */
        const val SELECTION = "selection"
    }
}
