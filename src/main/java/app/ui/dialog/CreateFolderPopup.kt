/*
 * Popup that proposes a unique folder name and creates a folder under whatever the user leaves in
 * the input. The init block fills the label and input, then routes labelOne clicks through
 * ClickDispatcher and labelThree through ViewClickDispatcher with the view model. A text watcher
 * enables labelThree only while the input holds non-blank text. onConfirmClick passes the raw
 * input to recordViewModel.createFolder along with a callback built around this popup.
 */
package app.ui.dialog

import ui2.ClickDispatcher
import app.ui.click2.ViewClickDispatcher
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import app.dialog.BindingPopupWindow
import app.ui.binding.SearchInputBinding2
import com.zaltevio.recognize.R
import com.zaltevio.recognize.model.bean.RCOcrRecordBean
import com.zaltevio.recognize.ui.dialog.RCCreateNewFolderCallback
import com.zaltevio.recognize.ui.viewmodel.RecordViewModel

// 创建文件夹
@SuppressLint("ClickableViewAccessibility")
class CreateFolderPopup(context: Context, recordViewModel:RecordViewModel, var selected:List<RCOcrRecordBean>) : BindingPopupWindow<SearchInputBinding2>(
    LayoutInflater.from(context).inflate(R.layout.search_input, null), false) {
    init {
        val title = context.getString(R.string.create_new_folder)
        mDataBinding.labelTwo.text = title
        // The suggested name comes from the view model, which is given the localized title and the
        // selected records to check against.
        val folderName = recordViewModel.uniqueRecordName(title, records = selected)
        mDataBinding.inputField.setText(folderName)

        mDataBinding.labelOne.setOnClickListener(ClickDispatcher(this@CreateFolderPopup))
        mDataBinding.labelThree.setOnClickListener(ViewClickDispatcher(this, recordViewModel))
        // The watcher is added after setText, so it does not run for the prefilled name;
        // labelThree starts in whatever state the layout gives it until the first edit.
        mDataBinding.inputField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Blank covers whitespace-only input such as "   ". A null s becomes the text
                // "null" through Kotlin's nullable toString, so it counts as non-empty.
                if (s.toString().trim().isEmpty()) {
                    mDataBinding.labelThree.isEnabled = false
                    mDataBinding.labelThree.alpha = 0.6f
                } else {
                    mDataBinding.labelThree.isEnabled = true
                    mDataBinding.labelThree.alpha = 1f
                }
            }
        })
    }

    /** ViewClickDispatcher case 13: a folder under the typed name; the popup closes once it is made. */
    fun onConfirmClick(recordViewModel: RecordViewModel, v: View) {
        // The name is passed untrimmed, so input like " a " reaches createFolder with its spaces;
        // the folder type argument is fixed at 0.
        recordViewModel.createFolder(mDataBinding.inputField.text.toString(), 0, RCCreateNewFolderCallback(this))
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
