package com.zaltevio.recognize.ui.vm

import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import app.ext.setOnSingleClick
import app.ext.setVisibleOrGone
import app.ui.binding.TwoTextBinding3
import com.fenvalix.adapter.vh.BaseDbViewHolder
import com.zaltevio.recognize.R

/**
 * Empty state of a folder whose records keep a sort order (sortIndex > 0, FolderRecordVm): the hint and
 * the add button, which runs [listener].
 */
class SortFolderEmptyVh(
    val activity: AppCompatActivity,
    group: ViewGroup,
    val sortIndex: Int,
    val listener: () -> Unit
) : BaseDbViewHolder<Any, ViewDataBinding>(R.layout.content_view_1, group) {

    override fun onBindItem(data: Any, position: Int, index: Int) {
        val binding = binding as TwoTextBinding3
        binding.tvDesc.text = "此文件夹为空，您可以进行以下操作"
        binding.btnOcr.setVisibleOrGone(true)
        binding.btnOcr.setOnSingleClick(listener)
    }
}
