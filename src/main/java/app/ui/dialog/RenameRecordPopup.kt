package app.ui.dialog

import android.content.Context
import android.view.LayoutInflater
import app.dialog.BindingPopupWindow
import app.ui.binding.SearchInputBinding2
import app.util2.CoreUtil
import com.zaltevio.recognize.model.bean.RCOcrRecordBean
import com.zaltevio.recognize.model.bean.RCRecordType
import com.zaltevio.recognize.ui.viewmodel.RecordViewModel

/**
 * Rename popup for one record. The hint and label depend on whether the record is a folder. The
 * field starts with the current name, and the two labels get RenameClickListener with indexes 0
 * and 1. ConfirmEnableWatcher reacts to every edit.
 */
class RenameRecordPopup(
    context: Context,
    private val ocrRecordBean: RCOcrRecordBean,
    private val recordViewModel: RecordViewModel,
    @JvmField val allowEmpty: Boolean = true,
    @JvmField val onConfirm: () -> Unit
) : BindingPopupWindow<SearchInputBinding2>(
    LayoutInflater.from(context).inflate(R.layout.dialog_create_folder, null), false
) {
    /** The record being renamed and the view model that renames it (read by RenameClickListener). */
    @JvmField val record: RCOcrRecordBean = ocrRecordBean
    @JvmField val viewModel: RecordViewModel = recordViewModel

    init {
        // Folders and other record types get different hint strings. The same string also fills
        // labelTwo.
        val hint = if (ocrRecordBean.recordType == RCRecordType.FOLDER) {
            2131821136
        } else {
            2131821013
        }
        binding.inputField.setHint(hint)
        binding.labelTwo.setText(hint)
        // Prefilling the name lets the user edit it instead of retyping it.
        binding.inputField.setText(ocrRecordBean.recordName)
        binding.labelOne.setOnClickListener(RenameClickListener(this, 0))
        binding.labelThree.setOnClickListener(RenameClickListener(this, 1))
        binding.inputField.addTextChangedListener(ConfirmEnableWatcher(this))
    }

    /**
     * This shows the popup and then opens the keyboard 60 ms later, after the field is on screen.
     */
    fun dismissDelayed() {
        show()
        binding.inputField.postDelayed({ CoreUtil.showSoftInput(binding.inputField) }, 60)
    }

}
