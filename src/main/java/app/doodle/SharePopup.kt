/*
 * Export panel for recognition results that reports the chosen share target through
 * onShareTypeSelected without closing itself; only the cancel and back controls dismiss it.
 * shareMode sets the layout in init and, for framePanel, decides whether a normal or a long
 * picture is requested. A shareMode outside 0 to 4 leaves the inflated layout as it is and makes
 * framePanel do nothing.
 */
package app.doodle

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import app.common3.EventTracker
import app.dialog.BaseDialog
import app.ext.setVisibleOrGone
import app.ui.binding.ScanOverlayBinding
import com.zaltevio.recognize.R
import com.zaltevio.recognize.model.bean.RCShareType

/**
 * 识别结果导出面板
 *
 */
class SharePopup(context: Context, val shareMode: Int, isFlash: Boolean)
        : BaseDialog<ScanOverlayBinding>(context, LayoutInflater.from(context)
        .inflate(R.layout.scan_overlay, null), true) {

    val ownerContext: Context = context
    /**
     * Receives the share target picked by a click; while it is null, the target buttons do
     * nothing.
     */
    var onShareTypeSelected: ((RCShareType) -> Unit)? = null
    /**
     * Told whether shareMode is 1 when the back control is used, just before the dialog is
     * dismissed.
     */
    var onOptionToggled: ((Boolean) -> Unit)? = null

    init {
        binding.setClickListener(this)
        binding.backButton.setVisibleOrGone(false)
        binding.titleText.setVisibleOrGone(false) // 需要隐藏
        // Modes 0, 1 and 4 show the PDF views and modes 2 and 3 the non-PDF ones; even modes get
        // the full copy label and odd modes the both label; modes 0, 1 and 4 get save_full and
        // modes 2 and 3 get save_single. Mode 4 is mode 0 with roundCard hidden.
        when(shareMode) {
            0 -> {
                updatePdfViews(true)
                updateCopyLabel(true)
                updateSaveLabel(true)
            }
            1 -> {
                updatePdfViews(true)
                updateCopyLabel(false)
                updateSaveLabel(true)
            }
            2 -> {
                updatePdfViews(false)
                updateCopyLabel(true)
                updateSaveLabel(false)
            }
            3 -> {
                updatePdfViews(false)
                updateCopyLabel(false)
                updateSaveLabel(false)
            }
            4 -> {
                updatePdfViews(true)
                updateCopyLabel(true)
                updateSaveLabel(true)
                binding.roundCard.setVisibleOrGone(false)
            }
        }
    }

    /**
     * 更新复制按钮的文字
     */
    fun updateCopyLabel(flag: Boolean) {
        if(flag) {
            binding.timeText.text = ownerContext.resources.getString(R.string.copy_full)
        } else {
            binding.timeText.text = ownerContext.resources.getString(R.string.copy_both)
        }
    }

    /**
     * 更新 PDF的样式, true 表示是PDF, false表示不是 PDF
     */
    fun updatePdfViews(flag: Boolean) {
        // tipText and resultText show only in the non-PDF layout, and topPanel only in the PDF
        // one.
        binding.tipText.setVisibleOrGone(!flag)
        binding.resultText.setVisibleOrGone(!flag)
        binding.topPanel.setVisibleOrGone(flag)
    }

    /**
     * 更新保存按钮的文字
     */
    fun updateSaveLabel(flag: Boolean) {
        if(flag) {
            binding.statusText.text = ownerContext.resources.getString(R.string.save_full)
        } else {
            binding.statusText.text = ownerContext.resources.getString(R.string.save_single)
        }
    }

    override fun onClick(view: View?) {
        when(view) {
            binding.backButton -> {
                onOptionToggled?.invoke(shareMode == 1)
                dismiss()
            }
            binding.flashButton -> {
                onShareTypeSelected?.invoke(RCShareType.WECHAT)
            }
            binding.albumButton -> {
                onShareTypeSelected?.invoke(RCShareType.QQ)
            }
            binding.closeButton -> {
                onShareTypeSelected?.invoke(RCShareType.SYSTEM)
            }
            binding.hintPanel -> {
                onShareTypeSelected?.invoke(RCShareType.TXT)
            }
            binding.controlPanel -> {
                onShareTypeSelected?.invoke(RCShareType.WORD)
            }
            binding.cameraButton, binding.countText -> {
                onShareTypeSelected?.invoke(RCShareType.PDF)
            }
            binding.roundCard, binding.resultText -> {
                onShareTypeSelected?.invoke(RCShareType.PDFPREVIEW)
            }
            binding.framePanel -> {
                when(shareMode) {
                    // Modes 0, 2 and 4 ask for a normal picture and modes 1 and 3 for a long one;
                    // for example, mode 3 sends LONGPIC.
                    0, 2, 4 -> onShareTypeSelected?.invoke(RCShareType.PIC)
                    1, 3 -> onShareTypeSelected?.invoke(RCShareType.LONGPIC)
                }
            }
            // Cancel is the only control here that logs a tracking event before dismissing.
            binding.subtitleText -> {
                EventTracker.trackEvent(
                    "识别结果页",
                    action2 = "取消",
                    label1 = "识别结果导出面板"
                )
                dismiss()
            }
        }
    }
}
