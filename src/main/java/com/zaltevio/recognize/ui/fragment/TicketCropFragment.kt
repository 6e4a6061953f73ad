/*
 * Shows the OCR result images of one record in a pager and sends the bottom menu's actions to the
 * crop view of the attached inner fragment. handleArguments fills fromCamera, dataList and record,
 * and it must run before initView, which builds the pager from the lateinit dataList. The inner
 * fragment registers through attachInnerFragment and reads the three LiveData through
 * getSelectAll, getEditMode and getLoading. lockedState locks the pager and toggleState switches
 * the crop-mode label and icon. "Next" saves every image through the activity-scoped view model
 * and then opens the ticket screen.
 */
package com.zaltevio.recognize.ui.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import app.common3.EventTracker
import app.ext.setOnPageSelected
import app.ocr.ui.OcrResultPagerAdapter
import route.navigateToFragment
import app.ui.binding.CropProgressBinding as CropImageInnerBinding
import app.ui.binding.PagerLayoutBinding
import app.ui.dialog.ConfirmPopup
import app.ui.hilt.CropImageCallbacks
import app.ui.hilt.Hilt_TicketCropFragment
import app.ui.hilt.StepNavigator
import com.zaltevio.recognize.R
import com.zaltevio.recognize.model.bean.RCOcrRecordBean
import com.zaltevio.recognize.model.bean.RCOcrResultBean
import com.zaltevio.recognize.ui.viewmodel.A4ViewModel

class TicketCropFragment : Hilt_TicketCropFragment<ViewDataBinding>(), CropImageCallbacks {
    companion object {
        const val initialIndex = 0
    }

    /**
     * Scoped to the activity, so other fragments of the same activity see the same A4ViewModel
     * instance.
     */
    val viewModel: A4ViewModel by activityViewModels()
    override fun getLayoutId() = R.layout.pager_layout
    /**
     * Set only in handleArguments; read by the pager, setCropMode and next, so none of them may
     * run first.
     */
    lateinit var dataList: ArrayList<RCOcrResultBean>
    var record: RCOcrRecordBean? = null

    lateinit var adapter: OcrResultPagerAdapter

    // 是否是拍照获取的图片
    var fromCamera = false
    /**
     * Null until attachInnerFragment runs; each menu action uses ?.let and does nothing before
     * then.
     */
    private var cropImageFragment: RCCropImageInnerFragment? = null

    val lockedState = MutableLiveData<Boolean>()
    val toggleState = MutableLiveData<Boolean>()
    /**
     * Only handed out through getLoading; this class never observes it.
     */
    private val visibleState = MutableLiveData<Boolean>()

    val cropClickEvent: StepNavigator = object : StepNavigator {
        override fun previous() {
            goBack()
        }

        override fun finish() {
            cropImageFragment?.let {
                (it.mDataBinding as CropImageInnerBinding).cropImage.revoke()
            }
        }

        override fun cancel() {
            cropImageFragment?.let {
                (it.mDataBinding as CropImageInnerBinding).cropImage.cropGesture()
            }
        }

        override fun retry() {
            cropImageFragment?.let {
                // post runs the rotation from the view's message queue, after any layout already
                // pending.
                val view = (it.mDataBinding as CropImageInnerBinding).cropImage
                // 向左旋转 90 度
                view.post { view.rotate(-90) }
            }
        }

        override fun next() {
            // Saves the whole list, not just the page in view; the callback's result is passed on
            // as "paramOne" in its lite form, with an empty image list and backToHome set.
            viewModel.saveA4Image(dataList, record, true) {
                EventTracker.trackPage(title = "证件管理编辑页面", step = "下一步")
                navigateToFragment("/app/ticket")
                    .withParcelable("paramOne", it.asLite())
                    .withParcelableArrayList("imageList", ArrayList<Parcelable>())
                    .withBoolean("backToHome", true)
                    .navigation(baseActivity)
            }
        }
    }

    override fun attachInnerFragment(fragment: RCCropImageInnerFragment) {
        this.cropImageFragment = fragment
    }

    override fun getSelectAll(): MutableLiveData<Boolean> {
        return lockedState
    }

    override fun getEditMode(): MutableLiveData<Boolean> {
        return toggleState
    }

    override fun getRootView(): View {
        return (mDataBinding as PagerLayoutBinding).llBottomMenu
    }

    override fun getLoading(): MutableLiveData<Boolean> {
        return visibleState
    }

    override fun setCropMode(value: Int) {
        // Every result gets the new filter value, so one choice applies to all pages.
        dataList.forEach { it.imageFilter = value }
    }

    override fun onBackPressed(): Boolean {
        goBack()
        // Returning true marks back as handled, so leaving always goes through goBack and its
        // camera prompt.
        return true
    }

    override fun initView(dataBinding: ViewDataBinding) {
        val j = this.mDataBinding as PagerLayoutBinding
        j.viewModel = cropClickEvent
        observeViewModel(viewModel)
        observeLiveData(lockedState) {
            j.vpCropMore.setLocked(it)
        }
        observeLiveData(toggleState) {
            // True shows the crop text and crop icon; false shows the no-selection text and the
            // right arrow.
            if (it) {
                j.leftText.setText(R.string.fragment_dialog_crop)
                j.arrowIcon.setImageResource(R.drawable.ic_crop_white1)
            } else {
                j.leftText.setText(R.string.no_select_one)
                j.arrowIcon.setImageResource(R.drawable.ic_right_white)
            }
        }
        // The crop-mode cell (its picture and word) switches the page in view between smart and whole.
        (j.arrowIcon.parent as View).setOnClickListener {
            cropImageFragment?.let { (it.mDataBinding as CropImageInnerBinding).cropImage.toggleCropMode() }
        }
        // Built last, after the observers are in place; it reads dataList, so handleArguments must
        // already have run.
        initViewPager()
    }

    override fun handleArguments(args: Bundle) {
        fromCamera = args.getBoolean("fromCamera", false)
        // A missing list becomes an empty one, giving a pager with no pages whose label still
        // reads "1/0".
        dataList = args.getParcelableArrayList("resultList") ?: arrayListOf()
        // May stay null; it is passed to saveA4Image as is.
        record = args.getParcelable("record")
    }

    private fun goBack() {
        // Camera images ask first; on the popup's confirm the activity returns RESULT_OK with an
        // empty checkImageList.
        if (fromCamera) {
            ConfirmPopup(
                baseActivity,
                R.string.cancel_data_a4,
            ).apply {
                show()
                onConfirm = {
                    val data = Intent()
                    data.putParcelableArrayListExtra("checkImageList", ArrayList<Parcelable>())
                    baseActivity.setResult(Activity.RESULT_OK, data)
                    baseActivity.finish()
                }
            }
        } else {
            // Not from the camera: the activity closes with no result set.
            baseActivity.finish()
        }
    }

    @SuppressLint("SetTextI18n")
    fun initViewPager() {
        // 页面展示信息
        val j = mDataBinding as PagerLayoutBinding
        adapter = OcrResultPagerAdapter(childFragmentManager, dataList,false)
        j.vpCropMore.adapter = adapter
        // Starts on the first page, e.g. "1/5" for five results.
        j.rightText.text = "1/" + adapter.count
        // Positions count from zero, so the third of five pages shows "3/5".
        j.vpCropMore.setOnPageSelected { position -> j.rightText.text = "${position + 1}/${adapter.count}" }
    }
}
