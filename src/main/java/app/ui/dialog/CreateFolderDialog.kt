/*
 * Builds a popup for editing a name, prefilled with initialText. labelOne goes to
 * RenameConfirmListener with 0 and labelThree with 1. FolderNameWatcher enables labelThree only
 * while the input has visible text. The ticket list, view model, position and onConfirm are public
 * fields so listeners holding this dialog can read them.
 */
package app.ui.dialog

import android.content.Context
import android.view.LayoutInflater
import app.dialog.BindingPopupWindow
import app.ui.binding.SearchInputBinding2
import com.zaltevio.recognize.model.bean.RCTicketInfo
import com.zaltevio.recognize.ui.fragment.EditViewModel

class CreateFolderDialog constructor(
    context: Context,
    @JvmField var initialText: String = "",
    @JvmField var ticketList: List<RCTicketInfo> = arrayListOf(),
    @JvmField val editViewModel: EditViewModel,
    @JvmField var position: Int = DEFAULT_INDEX,
    @JvmField val onConfirm: (String, Int) -> Unit,
) :
    BindingPopupWindow<SearchInputBinding2>(LayoutInflater.from(context).inflate(R.layout.dialog_create_folder, null), false) {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    init {
        binding.inputField.hint = "请输入名称"
        binding.labelTwo.text = "修改名称"
        binding.inputField.setText(initialText)
        binding.labelOne.setOnClickListener(RenameConfirmListener(this, 0))
        binding.labelThree.setOnClickListener(RenameConfirmListener(this, 1))
        // The watcher is attached after setText, so the prefilled text does not trigger it, and
        // labelThree keeps its layout state until the first edit.
        val textWatcher = FolderNameWatcher(this)
        binding.inputField.addTextChangedListener(textWatcher)
    }
}
