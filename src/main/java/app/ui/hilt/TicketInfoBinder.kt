package app.ui.hilt

import android.widget.EditText
import androidx.databinding.ViewDataBinding
import com.zaltevio.recognize.R
import com.zaltevio.recognize.model.bean.RCTicketInfo
import app.ui.binding.EditTextBinding7
import app.base.BaseBindingActivity

/**
 * Binds one RCTicketInfo row as a title label plus editable content. bindCallback is reached
 * through the focus listener, which receives this binder.
 */
class TicketInfoBinder(
    val bindCallback: (position: Int, editText: EditText?) -> Unit
) : BaseBindingActivity<Any?, ViewDataBinding>(R.layout.view_intro_edit_text7) {

    /** The rows shown, replacing any earlier ones. */
    fun setInfoList(list: List<RCTicketInfo>) = setItems(list)

    /** The rows with the text typed into them. */
    @Suppress("UNCHECKED_CAST")
    fun getInfoList(): List<RCTicketInfo> = items as List<RCTicketInfo>

    // The third slot is the data position, the fourth the adapter position, which is reported.
    override fun bindItem(dataBinding: ViewDataBinding, data: Any?, viewType: Int, position: Int) {
        // The casts throw if the row's binding or data is any other type, including null data.
        val binding = dataBinding as EditTextBinding7
        val item = data as RCTicketInfo

        binding.run {
            labelText.text = item.title
            editText.setText(item.content)

            editText.onFocusChangeListener = EditExtraInfoFocusListener(this@TicketInfoBinder, position, binding, item)
        }
    }
}
