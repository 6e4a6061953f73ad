/*
 * Lets the user edit the recognized fields and custom extra fields of an OCR record, all in one
 * RecyclerView fed by two binders plus a tail adapter. Edits are kept in the binders' lists, then
 * compared with the record or saved through the shared EditViewModel. A decor-view layout
 * listener, added in onViewCreated and removed in onDestroyView, debounces keyboard changes. Once
 * the layout settles, the focused row is scrolled above the keyboard, or focus is cleared when the
 * keyboard is gone.
 */
package com.zaltevio.recognize.ui.fragment

import android.app.Activity
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.ViewTreeObserver
import android.widget.EditText
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zaltevio.recognize.R
import com.zaltevio.recognize.model.bean.RCEvent
import com.zaltevio.recognize.model.bean.RCOcrRecordBean
import com.zaltevio.recognize.model.bean.RCTicketInfo
import com.zaltevio.recognize.ui.dialog.CommonTipDialog
import app.common3.EventTracker
import app.ui.binding.ShadowListBinding
import app.ui.dialog.RenameRecordPopup
import app.ui.hilt.HiltRCEditTicketFragment
import app.ui.hilt.TicketInfoBinder
import app.ui.hilt.SnapScroller
import app.ui.hilt.ValueAdapter
import adapter.ImagePreviewAdapter
import ui.helper.DisplayUtils
import app.dialog.TouchListener
import app.util2.CoreUtil

@Route(path = "/app/editTicket")
class RCEditTicketFragment : HiltRCEditTicketFragment<ShadowListBinding>() {

    /**
     * Adapter position of the row that last reported focus; stays -1 until a binder callback sets
     * it, and then findViewByPosition returns null.
     */
    private var focusedPosition: Int = -1

    /**
     * Set by both binder callbacks and cleared of focus by onLayoutSettled when the keyboard is
     * judged closed.
     */
    var focusedEditText: EditText? = null

    private val record by lazy {
        /**
         * Falls back to an empty bean when the argument is missing, so the record is never null.
         */
        arguments?.getParcelable<RCOcrRecordBean>("record") ?: RCOcrRecordBean()
    }

    private val mEditInfoVm by lazy {
        // Stores the reported position and editor even when the editor is null; only a non-null
        // editor switches the tail adapter to type 1.
        TicketInfoBinder { adapterPosition, editText ->
            focusedPosition = adapterPosition
            focusedEditText = editText
            if (editText != null) {
                mTailVm.setSelectedType(1)
            }
        }
    }

    private val mExitDialog by lazy {
        CommonTipDialog(baseActivity).also {
            // Cancelling the exit dialog finishes the activity without saving.
            it.onCancel = {
                baseActivity.finish()
            }
        }
    }

    private val mEditExtraInfoVm
        by lazy {
            EditExtraInfoVm(baseActivity, editViewModel) { adapterPosition, editText ->
                focusedPosition = adapterPosition
                focusedEditText = editText
                if (editText != null) {
                    mTailVm.setSelectedType(1)
                }
            }
        }

    /**
     * Starts at type 0, switches to 1 when an editor gains focus and back to 0 when the keyboard
     * closes.
     */
    val mTailVm by lazy { ValueAdapter().also { it.setSelectedType(0) } }

    private val mBottomSmoothScroller by lazy {
        SnapScroller(baseActivity)
    }

    override fun onBindingReady(dataBinding: ShadowListBinding) {
        DisplayUtils.setStatusBarLightMode(baseActivity, false)
        binding.clickHandler = this
        binding.titleText.text = record.recordName
        binding.recyclerView.layoutManager = LinearLayoutManager(baseActivity)
        binding.recyclerView.adapter =
            ImagePreviewAdapter(
                mEditInfoVm,
                mEditExtraInfoVm,
                mTailVm
            )
        // Seeds both lists from the record, which isFullScreen later compares against.
        mEditInfoVm.setInfoList(record.a4Image.info_2)
        mEditExtraInfoVm.setExtraInfoList(record.a4Image.extraInfo_2)
        binding.recyclerView.setOnTouchListener(TouchListener(this))

        observeViewModel(editViewModel)
    }

    private val editViewModel by activityViewModels<EditViewModel> ()

    private val handler = Handler()

    override fun isFullScreen(): Boolean {
        // True only when the view model finds the current lists differ from the record; the
        // discard dialog is shown before returning.
        val isEdit =
            !editViewModel.isExtraInfoUnchanged(record, mEditInfoVm.getInfoList(), mEditExtraInfoVm.getExtraInfoList())
        if (isEdit) {
            mExitDialog.show()
        }
        return isEdit
    }

    private val mGlobalLayoutListener by lazy {
        ViewTreeObserver.OnGlobalLayoutListener {
            // Clears every pending post on this handler and reposts, so onLayoutSettled runs once,
            // 120 ms after the last layout pass.
            handler.removeCallbacksAndMessages(null)
            // Measure once the layout has settled
            handler.postDelayed({ onLayoutSettled() }, 120L)
        }
    }

    /** The keyboard's height is measured once the layout has settled (DispatchRunnable's case 25). */
    fun onLayoutSettled() {
        val rect = Rect()
        baseActivity.window.decorView.getWindowVisibleDisplayFrame(rect)
        // Keyboard is closed
        if (DisplayUtils.screenHeight - rect.height() < 100) {
            CoreUtil.hideSoftInputForActivity(baseActivity)
            focusedEditText?.clearFocus()
            mTailVm.setSelectedType(0)
            return
        }
        // Scroll the focused row above the keyboard
        val visibleBottom =
            rect.bottom - DisplayUtils.statusBarHeight - DisplayUtils.dp2px(44.0f).toInt() * 2
        val view = binding.recyclerView.layoutManager?.findViewByPosition(focusedPosition)
        if (view != null) {
            // A row with top 800 and height 150 overflows by 950 - 876 = 74 px and is scrolled up
            // by that much.
            val overflow = view.top + view.height - visibleBottom
            if (overflow > 0) {
                binding.recyclerView.scrollBy(0, overflow)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        baseActivity.window.decorView.viewTreeObserver
            .removeOnGlobalLayoutListener(mGlobalLayoutListener)
        handler.removeCallbacksAndMessages(null)
    }

    override fun onViewClick(view: View) {
        if (view == binding.container) {
            EventTracker.instance.trackEvent(
                page = "证件结果页",
                event = "添加自定义项",
                source = "信息tab"
            )
            // The new custom item gets a title chosen by the view model from the current list and
            // an empty value, and is appended at the end.
            val info = editViewModel.findUniqueTitle(
                mEditExtraInfoVm.getExtraInfoList(), 0
            ).let { RCTicketInfo(it, "") }
            mEditExtraInfoVm.addInfo(
                mEditExtraInfoVm.getExtraInfoCount(),
                info
            )
            // Uses the count after the add, so the target is positionOffset plus the new count.
            mBottomSmoothScroller.targetPosition =
                mEditExtraInfoVm.positionOffset + mEditExtraInfoVm.getExtraInfoCount()
            binding.recyclerView.layoutManager?.startSmoothScroll(mBottomSmoothScroller)
        } else if (view == binding.shadowLayout) {
            EventTracker.instance.trackEvent(
                page = "证件结果页",
                event = "保存并返回",
                source = "信息tab"
            )
            // The callback posts a refresh event, sets RESULT_OK and finishes the activity.
            editViewModel.saveEdit(
                record,
                mEditInfoVm.getInfoList(),
                mEditExtraInfoVm.getExtraInfoList(),
            ) {
                LiveEventBus.get<Any>("KEY_RECORD_REFRESH").post(RCEvent.RecordFresh)
                baseActivity.setResult(Activity.RESULT_OK)
                baseActivity.finish()
            }
        } else if (view == binding.titleText) {
            // The callback rereads recordName from the same bean handed to the popup.
            val localRecord = record
            RenameRecordPopup(
                baseActivity,
                localRecord,
                editViewModel,
            ) {
                binding.titleText.text = localRecord.recordName
            }.dismissDelayed()
        } else if (view == binding.backButton) {
            // Goes through the activity's back handling instead of finishing directly.
            baseActivity.onBackPressed()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Paired with the removal in onDestroyView so the listener doesn't outlive the view.
        baseActivity.window.decorView.viewTreeObserver
            .addOnGlobalLayoutListener(mGlobalLayoutListener)
    }

    override fun hasStatusBar() = false

    override fun getLayoutId(): Int = R.layout.rc_edit_ticket

}
