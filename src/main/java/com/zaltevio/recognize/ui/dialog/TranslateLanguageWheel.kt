/*
 * A slide dialog that shows translation languages on a wheel, starting at selectedType or at the
 * first entry when selectedType is absent. On confirm it reports the wheel's item to
 * onConfirmBlock only when that item differs from the preset.
 */
package com.zaltevio.recognize.ui.dialog

import app.dialog.BaseSlideDialog
import app.ext.setOnSingleClick
import app.ui.binding.LangWheelBinding
import com.zaltevio.recognize.R
import com.zaltevio.recognize.model.bean.RCTranLangType
import com.zaltevio.recognize.model.bean.UIDataProvider

/**
 * 核心功能：翻译语言滚轮选择对话框
 *
 * 功能说明：
 * - 展示语言列表供用户滚动选择
 * - 支持取消和确认操作
 * - 确认时仅在选中项变化后回调
 */
class TranslateLanguageWheel(
    private val selectedType: RCTranLangType,
    private val showAllOption: Boolean,
    private val onConfirmBlock: (selectedItem: RCTranLangType) -> Unit
) : BaseSlideDialog<LangWheelBinding>(R.layout.dialog_wheel) {

    /**
     * The index the wheel starts at, kept so that confirm can compare against it.
     */
    private var selectedIndex = 0

    override fun initView() {
        // 获取翻译语言列表
        val langList = UIDataProvider.getTranLangTypeList(showAllOption)
        val wheel = dataBinding.wheel

        // 找到当前选中项的位置
        selectedIndex = langList.indexOfFirst { it == selectedType }
        // A value of -1 means selectedType is not in the list, so the wheel falls back to the
        // first item.
        if (selectedIndex == -1) {
            selectedIndex = 0
        }

        // 设置数据
        wheel.setData(langList)
        wheel.selectedItemPosition = selectedIndex

        // 第一个按钮：取消
        dataBinding.secondText.setOnSingleClick {
            dismissDialog(true)
        }

        // 第二个按钮：确认
        dataBinding.firstText.setOnSingleClick {
            val newSelectedIndex = wheel.selectedItemPosition
            // Only a choice that differs from the preset triggers the callback; the dialog closes either way.
            if (newSelectedIndex != selectedIndex || langList.getOrNull(newSelectedIndex)?.equals(selectedType) == false) {
                onConfirmBlock(wheel.selectedItemData)
            }
            dismissDialog(true)

        }
    }
}
