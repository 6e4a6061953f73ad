/*
 * Shows the empty-folder message. Only when a listener was passed does it show the longer hint and
 * an add button whose taps go through FolderEmptyVhAddClick.
 */
package app.ui.holder

import androidx.databinding.ViewDataBinding
import android.view.ViewGroup
import com.fenvalix.adapter.vh.BaseDbViewHolder
import com.zaltevio.recognize.ui.vm.FolderEmptyVhAddClick
import app.ext.setOnSingleClick
import app.ext.setVisibleOrGone
import app.ui.binding.TwoTextBinding3
import app.ui.layout.ModuleState

class FolderEmptyVh(group: ViewGroup,val listener: (() -> Unit)? = null) : BaseDbViewHolder<Any, ViewDataBinding>(R.layout.content_view_1, group) {

    override fun onBindItem(data: Any, position: Int, index: Int) {
        val state = data as ModuleState

        if (listener == null)
            (binding as TwoTextBinding3).tvDesc.text = "此文件夹为空"
        else{
            (binding as TwoTextBinding3).tvDesc.text = "此文件夹为空，您可以进行以下操作"
        }

        val addButton = (binding as TwoTextBinding3).btnOcr

        addButton.setVisibleOrGone(listener != null)

        // The click handler is set even when the button is gone. A gone view takes no taps, so it
        // only has an effect when a listener exists.
        addButton.setOnSingleClick(FolderEmptyVhAddClick(this))


    }
}
