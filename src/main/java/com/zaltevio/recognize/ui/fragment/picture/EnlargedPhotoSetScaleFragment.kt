/*
 * Shows an OCR result's image and pixel size, then offers 2x, 3x or 4x enlargement in a
 * three-column grid. Tapping a choice stores its position in selectedIndex. Tapping the title view
 * passes the chosen factor and the result to the activity-scoped EnlargedViewModel. The view model
 * calls the enlarge API, saves a new record and posts it to record. Observing record opens the
 * result preview route and finishes the activity. Without the argument, only the tracker, click
 * listener and title are set, and both the grid and the enlarge action stay inactive.
 */
package com.zaltevio.recognize.ui.fragment.picture

import adapter.ImagePreviewAdapter
import android.graphics.Color
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.base.BaseBindingActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.zaltevio.frame.base.BaseViewModel
import com.zaltevio.recognize.R
import com.zaltevio.recognize.model.bean.RCOcrRecordBean
import com.zaltevio.recognize.model.bean.RCOcrResultBean
import com.zaltevio.recognize.model.local.BitmapUtils
import com.zaltevio.recognize.model.local.LocalHelper
import app.common3.EventTracker
import app.common3.ItemSpacingDecoration
import app.ui.binding.TextItemBinding as TitleBindingBase
import app.ui.binding.TitledListBinding
import picture.fragment.hilt.HiltEnlargedPhotoSetScaleFragmentBase
import kotlinx.coroutines.launch
import repository.OcrRecordApi
import repository.OcrResultApi
import app.util.FontUtils

@Route(path = "/app/enlargedPhotoSetScale")
class EnlargedPhotoSetScaleFragment : HiltEnlargedPhotoSetScaleFragmentBase<TitledListBinding>() {

    /**
     * Lazy, so the argument is read on first use; it is null when "paramOne" is absent, and each
     * use below is guarded by ?.also.
     */
    private val _ocrResult by lazy {
        arguments?.getParcelable<RCOcrResultBean>("paramOne")
    }

    /**
     * activityViewModels ties the view model to the host activity rather than to this fragment.
     */
    val viewModel: EnlargedViewModel by activityViewModels()

    val scaleVm by lazy { ScaleAdapter() }

    override fun initView(dataBinding: TitledListBinding) {
        EventTracker.trackEdit2(title = getString(R.string.tpwsfdxcsym))
        dataBinding.clickListener = this
        dataBinding.text = getString(R.string.moduleBaseImgPreviewTitle)
        _ocrResult?.also {
            Glide.with(dataBinding.icon).load(it.displayImage).centerCrop().into(dataBinding.icon)
            // Show the pixel size of the source image
            lifecycleScope.launch {
                // The size is read inside a coroutine bound to the fragment's lifecycle and only
                // then written to the subtitle.
                val options = BitmapUtils.getImageOptions(it.displayImage)
                dataBinding.subtitleView.text =
                    getString(R.string.moduleBaseImgSize, options.outWidth, options.outHeight)
            }
            // Three columns match the three scale items, so they fit in one row.
            dataBinding.recyclerView.layoutManager = GridLayoutManager(baseActivity, 3)
            dataBinding.recyclerView.adapter = ImagePreviewAdapter(scaleVm)
            dataBinding.recyclerView.addItemDecoration(
                ItemSpacingDecoration(
                    scaleVm, resources.getDimensionPixelSize(
                        com.hd.rectificationlib.R.dimen.q43
                    ), 0
                ).apply {
                    // Both the divider colour and its paint are made transparent, so the
                    // decoration adds only spacing.
                    dividerColor = Color.TRANSPARENT
                    dividerPaint.color = Color.TRANSPARENT
                })

            // Select the tapped scale and redraw all items
            scaleVm.setOnDataChangedListener { type, index, count ->
                scaleVm.selectedIndex = index
                scaleVm.notifyItemRangeInserted(0, scaleVm.data.size)
            }

            observeViewModel(viewModel)
            // Runs when the view model posts a saved record; its lite form is passed under
            // "paramOne", and the activity finishes so Back does not return to this screen.
            observeLiveData(viewModel.record) { _record ->
                FontUtils.navigateToFragment("/app/enlargedPhotoResultPreview")
                    .withParcelable("paramOne", _record.asLite())
                    .navigation(baseActivity)
                baseActivity.finish()
            }
        }
    }

    override fun onViewClick(view: View) {
        if (view == binding.titleLayout.arrow) baseActivity.finish()
        else if (view == binding.titleView) {
            _ocrResult?.also {
                // selectedIndex starts at 0, so if the user never taps a choice the factor sent is
                // 2.
                viewModel.enlargedPhoto(scaleVm.data[scaleVm.selectedIndex], it)
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.recognize_module_base_titled_list

    class EnlargedViewModel(
        var mLocalRepository: OcrRecordApi,
        var mOcrRepository: OcrResultApi
    ) : BaseViewModel() {
        private val _record = MutableLiveData<RCOcrRecordBean>()
        val record: LiveData<RCOcrRecordBean> = _record

        fun enlargedPhoto(scale: Int, ocrResultBean: RCOcrResultBean) {
            // The steps run in order: enlarge, build, save, post. If enlargePhoto throws, nothing
            // is saved or posted.
            launchInScope {
                callSafely(true) {
                    mOcrRepository.enlargePhoto(scale, ocrResultBean)
                    // Save the enlarged image as a new record
                    val record = RCOcrRecordBean(
                        recordName = LocalHelper.makeTimestampName(ocrResultBean.ocrType.des),
                        ocrType = ocrResultBean.ocrType,
                        cover = ocrResultBean.displayImage,
                        childSize = 1
                    )
                    mLocalRepository.saveRecord(
                        record, true, true, *arrayListOf(ocrResultBean).toTypedArray()
                    )
                    // Posted last, so the observer only navigates once saveRecord has returned.
                    _record.value = record
                }
            }
        }
    }

    class ScaleAdapter : BaseBindingActivity<Int, TitleBindingBase>(R.layout.recognize_module_base_title_item) {
        /**
         * A position in data, not the factor itself; it ranges over 0 to 2.
         */
        var selectedIndex: Int = 0

        init {
            // Position i maps to factor i + 2, for example position 1 gives 3x.
            setItems(mutableListOf(2, 3, 4))
            spanCount = 3
        }

        override fun bindItem(
            dataBinding: TitleBindingBase,
            item: Int,
            itemPosition: Int,
            adapterPosition: Int
        ) {
            // The else branch covers 4 and any other value.
            dataBinding.textView.text = when (item) {
                2 -> dataBinding.textView.context.getString(R.string.moduleBaseImgScale2X)
                3 -> dataBinding.textView.context.getString(R.string.moduleBaseImgScale3X)
                else -> dataBinding.textView.context.getString(R.string.moduleBaseImgScale4X)
            }
            // Recomputed on every bind, so a rebind is what moves the highlight.
            dataBinding.textView.isSelected = selectedIndex == itemPosition
        }

    }
}
