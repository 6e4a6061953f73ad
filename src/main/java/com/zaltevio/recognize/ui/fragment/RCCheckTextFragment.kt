/*
 * Shows the recognized text of one OCR record as swipeable pages, one BoxChoseFragment per result
 * that has word positions, where the user picks words and confirms the selection. handleArguments
 * stores the record, start index and id list; initView then observes the record LiveData of the
 * activity-scoped view model and requests the record. Each emission rebuilds the pages, the pager
 * adapter and the page indicator. The click handler acts on the pager's current page: confirming
 * saves that page's selection through the view model, then posts a BoxMode event and goes back.
 */
package com.zaltevio.recognize.ui.fragment

import app.common3.EventTracker
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.fragment.app.activityViewModels
import app.fragment.BindingFragment
import app.ui.hilt.BoxChoseFragment
import app.ui.hilt.BoxChoseSelectListener
import androidx.core.os.bundleOf
import app.ui.binding.BoxSelectBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zaltevio.recognize.R
import com.zaltevio.recognize.model.bean.RCEvent
import com.zaltevio.recognize.model.bean.RCOcrRecordBean
import com.zaltevio.recognize.ui.dialog.DragTipDialog
import app.ui.binding.RcCheckTextBinding
import app.ext.setOnPageSelected
import app.ocr.OcrViewModel
import repository.OcrRecordApi
import repository.OcrResultApi
import app.settings.SettingsStore

/**
 * description: 显示框选识别后的文字
 */
@Route(path = "/app/checkText")
class RCCheckTextFragment : BindingFragment<RcCheckTextBinding>() {


    private lateinit var recordBean: RCOcrRecordBean
    private var pageCount = 0
    /**
     * Scoped to the activity, so this instance is shared with other fragments of the same
     * activity.
     */
    private val checkTextViewModel: CheckTextViewModel by activityViewModels()
    /**
     * Sent back unchanged in the BoxMode event after a confirm.
     */
    private var startIndex = 0
    private lateinit var idList: ArrayList<String>


    private val fragments = arrayListOf<BoxChoseFragment>()

    private val onClick = object : ClickHandler {
        override fun onCheck() {
            // Guards the index into fragments; before any record arrives the list is empty, so a
            // tap does nothing.
            if (fragments.size > binding.viewPager.currentItem) {
                val fragment = fragments[binding.viewPager.currentItem]
                // Pages the pager has not yet added are skipped, since their binding is read
                // below.
                if (fragment.isAdded) {
                    EventTracker.trackEvent("框选页", eventName = "查看文字")
                    // 覆盖选的文字
                    fragment.ocrResultBean.selectContent =
                        (fragment.binding as BoxSelectBinding).boxView.selectContent
                    if (!TextUtils.isEmpty(fragment.ocrResultBean.selectContent)) {
                        EventTracker.trackEvent("框选页", eventName = "框选行为")
                    }

                    // The event and the back navigation run only in the callback passed to
                    // updateResult.
                    checkTextViewModel.updateResult(fragment.ocrResultBean) {
                        LiveEventBus.get<RCEvent.BoxMode>("KEY_CHECK_TEXT")//发送返回事件
                            .post(RCEvent.BoxMode(startIndex))//发送数据
                        baseActivity.onBackPressed()
                    }
                }
            }
        }

        override fun clear() {
            if (fragments.size > binding.viewPager.currentItem) {
                val fragment = fragments[binding.viewPager.currentItem]
                if (fragment.isAdded) {
                    EventTracker.trackEvent("框选页", eventName = "清空选择")
                    // Toggles the selection: with any selection it clears it, otherwise it selects
                    // all, matching the "清除选择"/"全选" title set on page change.
                    if ((fragment.binding as BoxSelectBinding).boxView.hasSelection()) {
                        (fragment.binding as BoxSelectBinding).boxView.clearSelection()
                    } else {
                        (fragment.binding as BoxSelectBinding).boxView.selectAll()
                    }
                }
            }
        }

        override fun onBack() {
            EventTracker.trackEvent("框选页", eventName = "返回")
            baseActivity.onBackPressed()
        }

        override fun onNext() {
            val oldPage = binding.viewPager.currentItem
            // Stops at the last page; with pageCount 3 and current item 2, nothing moves.
            if (oldPage < pageCount - 1) {
                binding.viewPager.currentItem = oldPage + 1
            }
        }

        override fun onPre() {
            val oldPage = binding.viewPager.currentItem
            if (oldPage > 0) {
                binding.viewPager.currentItem = oldPage - 1
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.rc_check_text

    override fun initView(binding: RcCheckTextBinding) {
        binding.setClickHandler(onClick)

        /**
         * show drag tip dialog
         */
        childFragmentManager.apply {
            // Used as a show-once flag: after the dialog is shown it is set to false, so later
            // views skip the tip while it stays false.
            if (SettingsStore.cropRatio) {
                DragTipDialog()
                    .show(this, "drag_tip_dialog")
                /*
                 * set value to close
                 */
                SettingsStore.cropRatio = false
            }
        }


        observeLiveData(checkTextViewModel.recordDataLive) {
            recordBean = it
            fragments.clear()
            // Results without word positions get no page, so page indices count only non-empty
            // results; three results with an empty middle one give two pages.
            val filterResult = it.ocrResult.filter { subItem ->
                subItem.wordsPosition.isNotEmpty()
            }
            for (ind in filterResult) {
                // Each page receives its own result under "paramOne".
                val bundle = bundleOf("paramOne" to ind)
                val fragment = BoxChoseFragment().apply {
                    arguments = bundle
                    selectChangeListener = BoxChoseSelectListener(binding)
                }
                fragments.add(fragment)
            }
            // Cached for onNext, onPre and the indicator, which all read it outside this observer.
            pageCount = fragments.size
            // The listener also refreshes the title from the newly shown page's selection state.
            binding.viewPager.setOnPageSelected { curPageInd ->
                this.updatePageIndicator(binding, curPageInd, pageCount)
                if (curPageInd < fragments.size) {
                    val curFrag = fragments[curPageInd]
                    if (curFrag.isAdded) {
                        binding.titleView.text = if ((curFrag.binding as BoxSelectBinding).boxView.hasSelection()) "清除选择" else "全选"
                    }
                }

            }
            binding.viewPager.adapter =
                FragmentPageAdapter(
                    childFragmentManager,
                    fragments
                )

            /*
             * 如果无需确定框选范围，就不显示翻页按钮
             */
            val visibility = if (pageCount > 1) View.VISIBLE else View.INVISIBLE
            binding.rightButton.visibility = visibility
            binding.leftButton.visibility = visibility
            this.updatePageIndicator(binding, 0, pageCount)
        }

        // Reads recordBean as set from the arguments; the observer above replaces it with the
        // loaded record.
        checkTextViewModel.getRecord(recordBean.id, idList = idList)

    }

    private fun updatePageIndicator(
        viewDataBinding: RcCheckTextBinding,
        pageIndex: Int,
        pageCount: Int
    ) {
        // Shows a 1-based position, so page index 0 of 3 is formatted as 1 and 3.
        viewDataBinding.textView.text = getString(R.string.record, pageIndex + 1, pageCount)
        // leftButton is enabled while a later page exists, rightButton while an earlier page
        // exists.
        viewDataBinding.leftButton.isEnabled = pageIndex < pageCount - 1
        viewDataBinding.rightButton.isEnabled = pageIndex > 0
    }

    override fun handleArguments(args: Bundle) {
        // Throws if the "paramOne" argument is missing.
        recordBean = args.getParcelable("paramOne")!!
        startIndex = args.getInt("indexInRealList", 0)
        // Falls back to an empty list when no ids were passed.
        idList = args.getStringArrayList("idList") ?: arrayListOf()
    }

    /**
     * Serves the prebuilt fragments by position; with BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only
     * the visible page is resumed.
     */
    class FragmentPageAdapter(
        fragmentManager: FragmentManager,
        private val fragmentList: List<Fragment>
    ) : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        override fun getItem(position: Int): Fragment {
            return fragmentList[position]
        }

        override fun getCount(): Int {
            return fragmentList.size
        }

    }

    interface ClickHandler {
        fun onNext()
        fun onCheck()
        fun clear()
        fun onBack()
        fun onPre()
    }

    /**
     * Adds nothing to OcrViewModel; it gives this screen its own activity-scoped view model type.
     */
    class CheckTextViewModel(
        mLocalRepository: OcrRecordApi,
        mOcrRepository: OcrResultApi
    ) : OcrViewModel(mLocalRepository, mOcrRepository)
}
