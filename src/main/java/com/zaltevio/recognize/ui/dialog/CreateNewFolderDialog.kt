/*
 * Offers three preset folder types and a custom option. A preset turns its fixed name into a
 * folder name through the view model, checked against records, and asks the view model to create
 * it. The custom option opens a separate naming popup. Every click handled here ends by closing
 * this dialog.
 */
package com.zaltevio.recognize.ui.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import app.ui.binding.ButtonBindingBase
import com.zaltevio.recognize.R
import com.zaltevio.recognize.model.bean.RCOcrRecordBean
import com.zaltevio.recognize.ui.viewmodel.RecordViewModel
import app.dialog.BaseDialog
import app.util2.CoreUtil
import app.ui.dialog.CreateFolderPopup

class CreateNewFolderDialog(
    val context: Context,
    val recordViewModel: RecordViewModel,
    val records: List<RCOcrRecordBean>
) : BaseDialog<ButtonBindingBase>(
    context,
    LayoutInflater.from(context).inflate(R.layout.dialog_create_new_folder, null),
    true
) {

    init {
        binding.setClickListener(this)
    }

    fun createFolder(name: String, type: Int) {
        // The name actually created is the result of uniqueRecordName over records, not the preset
        // text itself.
        val folderName = recordViewModel.uniqueRecordName(name, records = records)
        recordViewModel.createFolder(folderName, type) { success ->
            if (success) {
                dismissDialog()
            }
        }
    }

    override fun onViewClick(v: View) {
        if (v == binding.btnCustom) {
            CreateFolderPopup(context, recordViewModel, records).run {
                show()
                // Inside run, binding is the popup's own binding, not this dialog's.
                binding.inputField.postDelayed({ CoreUtil.showSoftInput(binding.inputField) }, 60L)
            }
        } else if (v == binding.btnMaterial) {
            createFolder("资料归纳库", 1)
        } else if (v == binding.btnExam) {
            createFolder("试卷错题库", 2)
        } else if (v == binding.btnInspiration) {
            createFolder("灵感素材库", 3)
        }
        // This runs for every clicked view, including unmatched ones, so on the custom path this
        // dialog closes while the new popup stays open.
        dismissDialog()
    }
}
