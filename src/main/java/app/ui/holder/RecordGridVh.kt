/*
 * Renders a grid card for an RCOcrRecordBean with a rank icon chosen by sortIndex, document count,
 * creation time, name and unread badge. handlerType fixes the base state per holder. SHOW and COPY
 * leave the card enabled, MANAGER dims it and disables actionView, and NONE changes neither. With
 * multiSelect on, the card is then enabled or disabled again from checkList and childSize,
 * overriding the handlerType result.
 */
package app.ui.holder

import app.ocr.ui.ClickListener
import androidx.databinding.ViewDataBinding
import android.view.ViewGroup
import app.ext.setVisibleOrGone
import app.ui.binding.CardBinding3
import app.ui.hilt.OcrRecordActionListener
import com.fenvalix.adapter.vh.BaseDbViewHolder
import com.zaltevio.recognize.R
import com.zaltevio.recognize.model.bean.RCOcrRecordBean
import com.zaltevio.recognize.model.local.LocalHelper
import com.zaltevio.recognize.ui.vm.HandlerType

/**
 * 记录项，显示排序图标、文档数量和创建时间
 */
class RecordGridVh(
    group: ViewGroup,
    var listener: OcrRecordActionListener?,
    private val handlerType: HandlerType,
    private val multiSelect: Boolean,
    private val checkList: ArrayList<RCOcrRecordBean>,
) :
    BaseDbViewHolder<Any?, ViewDataBinding>(R.layout.card_item_layout3, group) {
    /**
     * DEFAULT_VALUE is the child count treated as an empty record in the multi-select check.
     */
    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onBindItem(data: Any?, position: Int, viewType: Int) {
        val binding = mDataBinding as CardBinding3
        val bean = data as RCOcrRecordBean
        val orderFlag = bean.sortIndex
        // Ranks 1, 2 and 3 get dedicated icons; every other sortIndex gets home_icon_default.
        binding.iconThree.setImageResource(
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
        binding.labelOne.text = "${bean.childSize}个文档"
        binding.labelThree.text = LocalHelper.formatDateTime(bean.createTime)
        binding.labelTwo.text = bean.recordName
        binding.tvNew.setVisibleOrGone(!bean.isRead)
        //菜单
        binding.btnMenu.setOnClickListener(ClickListener(this@RecordGridVh, bean, position))
        // The click listener above is attached in every mode, but the button is visible only for
        // SHOW.
        binding.btnMenu.setVisibleOrGone(handlerType == HandlerType.SHOW)
        binding.btnCheck.setVisibleOrGone(false)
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
            // Worked case: checkList empty and childSize 5 gives an enabled card. A single checked
            // record, or childSize 0 matching DEFAULT_VALUE, dims and disables it.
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
