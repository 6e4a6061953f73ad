/*
 * Binds each language row and marks exactly the one at selectedPosition.
 */
package app.ui.dialog

import app.base.BaseBindingActivity
import app.ext.setVisibleOrGone
import app.ui.binding.ImageRelativeBinding
import com.zaltevio.recognize.model.bean.RCTranLangType

/** 语言选择 */
class LanguageAdapter :
    BaseBindingActivity<RCTranLangType, ImageRelativeBinding>(R.layout.item_select_lang) {

    /**
     * This is read during binding, so a change only shows on rows bound afterwards.
     */
    var selectedPosition = 0

    override fun bindItem(
        dataBinding: ImageRelativeBinding, data: RCTranLangType, position: Int, extend: Int
    ) {
        dataBinding.titleText.setText(data.nameRes)
        // The check icon and the selected text state both follow the same position test.
        dataBinding.imageView.setVisibleOrGone(position == selectedPosition)
        dataBinding.titleText.isSelected = position == selectedPosition
    }
}
