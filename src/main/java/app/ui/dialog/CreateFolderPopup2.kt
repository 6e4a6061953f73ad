package app.ui.dialog

import android.content.Context
import android.view.LayoutInflater
import app.dialog.BindingPopupWindow
import app.ui.binding.SearchInputBinding2
import app.util2.CoreUtil
import com.zaltevio.recognize.model.bean.RCOcrRecordBean
import com.zaltevio.recognize.model.bean.RCRecordType
import com.zaltevio.recognize.ui.dialog.RCUpdateNewFolderCallback
import com.zaltevio.recognize.ui.viewmodel.RecordViewModel
import com.zaltevio.recognize.ui.viewmodel.rename
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class CreateFolderPopup2(
    context: Context,
    @JvmField val record: RCOcrRecordBean,
    @JvmField val viewModel: RecordViewModel,
    @JvmField val allowEmpty: Boolean = true,
    @JvmField val onConfirm: () -> Unit
) : BindingPopupWindow<SearchInputBinding2>(
    LayoutInflater.from(context).inflate(2131492971, null), false
) {

    init {
        // Folders and other record types get different prompts. The same resource is used both as
        // the input hint and as labelTwo.
        val hint = if (record.recordType == RCRecordType.FOLDER) {
            2131821136
        } else {
            2131821013
        }
        binding.inputField.setHint(hint)
        binding.labelTwo.setText(hint)
        // The field is prefilled with the record's current name.
        binding.inputField.setText(record.recordName)
        binding.labelOne.setOnClickListener(RenameClickListener(this, 0))
        binding.labelThree.setOnClickListener(RenameClickListener(this, 1))
        // The confirm state is re-evaluated on every text change.
        binding.inputField.addTextChangedListener(ConfirmEnableWatcher(this))
    }

    /**
     * The confirm click (RenameClickListener's type 1). When allowEmpty is set, the rename runs in
     * the view model's scope and this dialog stays open until it succeeds (a failed rename writes
     * the old name back). Otherwise the keyboard is hidden, the dialog closes and onConfirm fires.
     */
    fun confirmRename() {
        val newName = binding.inputField.text.toString().trim()
        // The old name is read before the record is overwritten, so the rename callback can be
        // given the previous value.
        val recordName = record.recordName
        record.recordName = newName
        if (allowEmpty) {
            viewModel.viewModelScope.launch { viewModel.rename(record, RCUpdateNewFolderCallback(this@CreateFolderPopup2, recordName)) }
        } else {
            CoreUtil.hideSoftInput(binding.inputField)
            dismiss()
            onConfirm.invoke()
        }
    }

    /**
     * This shows the popup, then runs DispatchRunnable 60 ms later on the input field's message
     * queue.
     */
    fun dismissDelayed() {
        show()
        binding.inputField.postDelayed({ CoreUtil.showSoftInput(binding.inputField) }, 60)
    }

}
