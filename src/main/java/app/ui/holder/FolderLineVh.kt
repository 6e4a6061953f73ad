/*
 * Fills a folder row from an RCOcrRecordBean: a rank icon, document count, creation time, name and
 * unread badge. The holder's handlerType sets the base state. SHOW and COPY enable the row,
 * MANAGER dims it and disables its action view, and NONE changes neither. When multiSelect is on,
 * a second check overrides that state using checkList and the child count.
 */
package app.ui.holder

import app.ocr.ui.ClickListener
import androidx.databinding.ViewDataBinding
import android.view.ViewGroup
import app.ext.setVisibleOrGone
import app.ui.binding.ProfileCardBinding
import app.ui.hilt.OcrRecordActionListener
import com.fenvalix.adapter.vh.BaseDbViewHolder
import com.zaltevio.recognize.R
import com.zaltevio.recognize.model.bean.RCOcrRecordBean
import com.zaltevio.recognize.model.local.LocalHelper
import com.zaltevio.recognize.ui.vm.HandlerType

class FolderLineVh(
    group: ViewGroup,
    var listener: OcrRecordActionListener?,
    private val handlerType: HandlerType,
    private val multiSelect: Boolean,
    private val checkList: ArrayList<RCOcrRecordBean>,
) :
    BaseDbViewHolder<Any?, ViewDataBinding>(R.layout.profile_card_layout, group) {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onBindItem(data: Any?, position: Int, viewType: Int) {
        val binding = mDataBinding as ProfileCardBinding
        val bean = data as RCOcrRecordBean
        val orderFlag = bean.sortIndex
        // sortIndex 1 to 3 each pick their own icon; any other value, including 0 or a negative
        // one, falls back to home_icon_default.
        binding.iconView.setImageResource(
            when (orderFlag) {
                1 -> {
                    R.drawable.home_icon_1
                }

                2 -> {
                    R.drawable.home_icon_2
                }

                3 -> {
                    R.drawable.home_icon_3
                }

                else -> {
                    R.drawable.home_icon_default
                }
            }
        )
        // nameView receives the count, countView the date and timeView the record name.
        binding.nameView.text = "${bean.childSize}个文档"
        binding.countView.text = LocalHelper.formatDateTime(bean.createTime)
        binding.timeView.text = bean.recordName
        binding.tvNew.setVisibleOrGone(!bean.isRead)
        // The menu button shows only in SHOW mode, yet its click listener is attached in every
        // mode.
        binding.btnMenu.setVisibleOrGone(handlerType == HandlerType.SHOW)
        binding.btnCheck.setVisibleOrGone(false)
        binding.tvDes.setVisibleOrGone(false)
        //菜单
        binding.btnMenu.setOnClickListener(ClickListener(this@FolderLineVh, bean, position))
        when (handlerType) {
            HandlerType.SHOW,
            HandlerType.COPY,
            -> {
                binding.viewAlpha.setVisibleOrGone(false)
                binding.actionView.isEnabled = true
            }

            HandlerType.MANAGER -> {
                binding.viewAlpha.setVisibleOrGone(true)
                binding.actionView.isEnabled = false
            }

            HandlerType.NONE -> {

            }
        }

        // 多选时，只有未选中任何项且记录不为空时才可点击
        if (multiSelect) {
            // Example: with checkList empty and childSize 2 the row is enabled. Once any record is
            // checked, or when childSize is 0, it is dimmed and disabled.
            if (checkList.isEmpty() && bean.childSize != DEFAULT_VALUE) {
                binding.viewAlpha.setVisibleOrGone(false)
                binding.actionView.isEnabled = true
            } else {
                binding.viewAlpha.setVisibleOrGone(true)
                binding.actionView.isEnabled = false
            }
        }
    }
}
