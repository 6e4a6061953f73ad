/*
 * Renders the editable custom-field rows of an edit screen as one section of a data-binding list,
 * each row bound to an RCTicketInfo with a title label, a content field and a remove label.
 * Tapping a title reuses one lazily built rename dialog, which gets the row's data position and
 * the backing list and writes the new title back through its callback. Focus changes go to
 * EditExtraInfoFocusListener with the row's list position, while removal works by data position
 * and then refreshes the list.
 */
package com.zaltevio.recognize.ui.fragment

import android.content.Context
import android.widget.EditText
import androidx.databinding.ViewDataBinding
import adapter.DataBindingItemDelegate
import app.common3.EventTracker
import app.ext.setOnSingleClick
import app.ui.binding.EditTextBinding6
import app.ui.dialog.CreateFolderDialog
import app.util2.CoreUtil
import app.ui.hilt.EditExtraInfoFocusListener
import com.zaltevio.recognize.R
import com.zaltevio.recognize.model.bean.RCTicketInfo

class EditExtraInfoVm(
    context: Context,
    viewModel: EditViewModel,
    val focusCallback: (Int, EditText?) -> Unit
) : DataBindingItemDelegate<Any?, ViewDataBinding>(R.layout.adapter_edit_extra_info) {

    /** Where this section's first row stands in the combined list. */
    val positionOffset: Int get() = headerLayoutCount

    fun setExtraInfoList(list: List<RCTicketInfo>) = setItems(list)

    @Suppress("UNCHECKED_CAST")
    fun getExtraInfoList(): List<RCTicketInfo> = items as List<RCTicketInfo>

    fun getExtraInfoCount(): Int = getDataCount()

    fun addInfo(index: Int, info: RCTicketInfo) = insertItem(index, info)

    /**
     * Built on the first title tap and shared by every row, so each tap must reset its initial
     * text, list and position before the user edits.
     */
    private val mUpdateCustomTicketDialog: CreateFolderDialog by lazy {
        CreateFolderDialog(context, editViewModel = viewModel) { title, position ->
            (getItem(position) as RCTicketInfo?)?.run {
                this.title = title
                notifyItemInserted(position)
            }
        }
    }

    override fun bindItem(dataBinding: ViewDataBinding, item: Any?, dataPosition: Int, position: Int) {
        val mBinding = (dataBinding as EditTextBinding6)
        val mItem = (item as RCTicketInfo)
        mBinding.titleView.text = mItem.title
        mBinding.editText.setText(mItem.content)
        mBinding.editText.onFocusChangeListener = EditExtraInfoFocusListener(this, position, mBinding, mItem)
        mBinding.titleView.setOnSingleClick {
            //修改自定义标题对话
            val pTitle = mItem.title
            val mData = data as ArrayList<RCTicketInfo>
            mUpdateCustomTicketDialog.apply {
                show()
                initialText = pTitle
                ticketList = mData
                // Uses dataPosition, not the list position, because the callback looks the item up
                // with getItem.
                this.position = dataPosition
                binding.inputField.setText(pTitle)
                // The input text is filled after show(), and the keyboard opens 60 ms later.
                binding.inputField.postDelayed({ CoreUtil.showSoftInput(binding.inputField) }, 60)
            }
        }
        mBinding.subtitleView.setOnSingleClick {
            EventTracker.instance.track(
                current_page = "证件结果页",
                event_desc = "移除自定义项",
                active_frame = "信息tab"
            )
            // Removal also uses dataPosition, unlike the list position handed to the focus
            // listener.
            removeItemAt(dataPosition)
            notifyItemRangeInserted(0, itemCount)
        }
    }
}
