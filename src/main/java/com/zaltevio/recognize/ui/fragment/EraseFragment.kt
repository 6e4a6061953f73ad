/*
 * Hosts a paged eraser editor for an OCR record: the record arrives as an argument, the view model
 * loads it, and each of its results becomes one page in a pager whose swiping is disabled. The
 * bottom controls act on the currently attached child page's doodle view (step, clear, brush size,
 * paint/erase mode) or move between pages. Saving and leaving both first store the attached page's
 * strokes into the record, because `childFragment` holds only the one page and its unsaved
 * drawing.
 */
package com.zaltevio.recognize.ui.fragment

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import app.ui.binding.DoodleLayoutBinding
import app.ui.binding.PlayerControlsBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.zaltevio.recognize.R
import com.zaltevio.recognize.model.bean.RCOcrRecordBean
import com.zaltevio.recognize.ui.dialog.CommonTipDialog
import app.ext.setOnUserProgressChanged as onUserProgressChanged
import app.util.FontUtils as AppContext
import android.widget.RadioGroup
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import ui.model.ViewItem
import app.ui.hilt.EraseFragmentBase
import app.ui.hilt.EraseChildPagerAdapter
import app.ui.hilt.EraseFragmentPageListener

@Route(path = "/app/ERASE_PAGE")
class EraseFragment   : EraseFragmentBase<ViewDataBinding>() {


    companion object {
        const val DEFAULT_INDEX = 0
        /**
         * Back is enabled except on the first page and close except on the last; with pageCount 3
         * and position 0 the back button is off, close is on and the text reads "1 / 3".
         */
        fun updatePageControls(
            fragment: EraseFragment,
            position: Int
        ) {
            (fragment.mDataBinding as PlayerControlsBinding).backButton.isEnabled = position > 0
            (fragment.mDataBinding as PlayerControlsBinding).closeButton.isEnabled = position < fragment.pageCount - 1
            (fragment.mDataBinding as PlayerControlsBinding).timeText.text = "${position+1} / ${fragment.pageCount}"
        }
    }

    override fun onDismiss() {
        // The title bar's right button (完成). Store the current page's strokes before saving so they are part of the record.
        childFragment?.saveErasePageDrawConfig()
        // The save itself finishes the activity, so nothing runs after it here.
        save()
    }

    override fun onHide() {
        // Closing from the title bar goes through the same unsaved-changes check as the back key.
        onBackPressed()
    }

    fun save() {
        // With no record, nothing is saved and the activity stays open; otherwise the result and
        // finish happen only in the view model's callback.
        ocrRecord?.let {
            viewModel.save(it) {
                baseActivity.setResult(Activity.RESULT_OK)
                baseActivity.finish()
            }
        }
    }

    val viewModel: ErasePageViewModel by activityViewModels()


    override fun initView(dataBinding: ViewDataBinding) {
        val binding = dataBinding as PlayerControlsBinding
        binding.clickListener = this@EraseFragment
        observeViewModel(viewModel)
        // Each emitted record replaces the current one and rebuilds the adapter, so pageCount must
        // be set before the adapter and the controls read it.
        observeLiveData(viewModel.openedRecord) {
            ocrRecord = it
            pageCount = it.ocrResult.size
            (mDataBinding as PlayerControlsBinding).pager.adapter = EraseChildPagerAdapter(this@EraseFragment, it.ocrResult)
            (mDataBinding as PlayerControlsBinding).pager.isUserInputEnabled = false
            // Page changes are driven only by the back and close buttons, so the controls are
            // reset here to the first page the new adapter shows.
            updatePageControls(this@EraseFragment, 0)
        }
        // loadData runs only if a record was already set, for example by handleArguments.
        ocrRecord?.let {
            viewModel.loadData(it)
        }
        (mDataBinding as PlayerControlsBinding).progressSeekBar.onUserProgressChanged { progress ->
            childFragment?.let {
                // The magnifier previews the new brush size on the attached page, and only while a
                // page is attached.
                val size = progressToSize(progress)
                (it.mDataBinding as DoodleLayoutBinding).doodleView.showMagnifier(size)
            }
        }

        (mDataBinding as PlayerControlsBinding).modeGroup.setOnCheckedChangeListener { group, checkedId ->
            onModeChecked(group, checkedId)
        }

        (mDataBinding as PlayerControlsBinding).pager.registerOnPageChangeCallback(
            EraseFragmentPageListener(
                this@EraseFragment
            )
        )
    }

    // Maps seek progress 0..100 to a brush size of 5..50 dp, in pixels
    fun progressToSize(progress: Int): Float {
        // Integer progress is multiplied before the float division, so progress 50 gives 5 + 2250
        // / 100 = 27.5; at density 2 this returns 55.5.
        val size = 5 + progress * 45 / 100.0f
        return size * AppContext.appContext.resources.displayMetrics.density + 0.5f
    }

    fun setEditButtonsEnabled(nextEnabled: Boolean, playEnabled: Boolean, prevEnabled: Boolean) {
        (mDataBinding as PlayerControlsBinding).nextButton.isEnabled = nextEnabled
        (mDataBinding as PlayerControlsBinding).playButton.isEnabled = playEnabled
        (mDataBinding as PlayerControlsBinding).prevButton.isEnabled = prevEnabled
    }

    override fun onViewClick(view: View) {
            when (view) {
                (mDataBinding as PlayerControlsBinding).nextButton -> childFragment?.let {
                    // Step the doodle history back and redraw
                    val doodleView = (it.mDataBinding as DoodleLayoutBinding).doodleView
                    // clampStepIndex runs after the change, so pressing at either end of the
                    // history leaves the index in range.
                    doodleView.mStepIndex--
                    doodleView.clampStepIndex()
                    doodleView.invalidate()
                    doodleView.notifyStepChange()
                }
                (mDataBinding as PlayerControlsBinding).playButton -> childFragment?.let {
                    // Step the doodle history forward and redraw
                    val doodleView = (it.mDataBinding as DoodleLayoutBinding).doodleView
                    doodleView.mStepIndex++
                    doodleView.clampStepIndex()
                    doodleView.invalidate()
                    doodleView.notifyStepChange()
                }
                (mDataBinding as PlayerControlsBinding).prevButton -> childFragment?.let {
                    (it.mDataBinding as DoodleLayoutBinding).doodleView.clear2()
                }
                (mDataBinding as PlayerControlsBinding).backButton -> {
                    val currentItem:Int= (mDataBinding as PlayerControlsBinding).pager.currentItem
                    // DEFAULT_INDEX is 0, so from page 0 the press does nothing.
                    if (currentItem > DEFAULT_INDEX) {
                        (mDataBinding as PlayerControlsBinding).pager.currentItem = currentItem  -1
                    }
                }
                (mDataBinding as PlayerControlsBinding).closeButton -> {
                    val currentItem:Int = (mDataBinding as PlayerControlsBinding).pager.currentItem
                    // On the last page the press does nothing; with pageCount 0 no index passes
                    // this test.
                    if (currentItem < pageCount - 1) {
                        (mDataBinding as PlayerControlsBinding).pager.currentItem = currentItem + 1
                    }
                }
                else -> Unit

        }
    }


    
    override fun onBackPressed(): Boolean {

        // Stores the attached page's strokes first, so the check below sees drawing that is not
        // yet in the record.
        childFragment?.saveErasePageDrawConfig()

        // Any page with a stored erase config counts, whether or not that config came from this
        // visit.
        var hasPageErase = false
        ocrRecord?.ocrResult?.forEach {
            if (it.erasePageDrawConfig != null) {
                hasPageErase = true
            }
        }
        if (hasPageErase) {
            CommonTipDialog(
                baseActivity,
                "编辑的内容未保存，是否要保存？",
                "放弃修改",
                "确定"
            ).apply {
                // Cancel leaves without saving; confirm leaves only once save's callback runs.
                onCancel = {
                    baseActivity.finish()
                }

                onConfirm = {
                    this@EraseFragment.save()
                }
            }.showCenter()
        }
        else{
            baseActivity.finish()
        }
        // The press is always reported as handled, since this method decides whether to finish.
        return true
    }

    /**
     * Exposed as a plain field to Java callers; it stays null until handleArguments or the view
     * model supplies a record.
     */
    @JvmField
    var ocrRecord: RCOcrRecordBean? = null

    /**
     * Null until a page is attached from outside this class; every control that touches the
     * drawing is skipped while it is null.
     */
    var childFragment: EraseChildFragment? = null

    /**
     * Zero until the view model delivers a record.
     */
    var pageCount = 0

    /**
     * The paint/erase switch: the eraser button puts the page's doodle view in eraser mode. With no page
     * attached the flag is not applied, but the selection is still reported.
     */
    fun onModeChecked(group: RadioGroup, checkedId: Int) {
        childFragment?.let {
            (it.mDataBinding as DoodleLayoutBinding).doodleView.mErase = checkedId == R.id.mode_erase
        }
        SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId)
    }




    override fun getTitleConfig(): ViewItem {
        // The left image resource id used for the title bar is given here as a raw number.
        val leftImageResId = 2131231178
        return ViewItem(
            leftImageResId,
            null,
            0,
            "手动涂抹",
            null,
            null,
            R.drawable.continue_erase_bg, null, 0, null, null
        )
    }




    override fun getLayoutId(): Int  = R.layout.player_controls


    override fun handleArguments(args: Bundle) {
        // The record is read under the "paramOne" key and is null when that key is absent.
        ocrRecord = args.getParcelable("paramOne")

    }
}
