/*
 * Lists six fixed PDF sizes with one row highlighted by position. The Auto row shows only
 * firstLabel. Every other row hides firstLabel and shows the size name plus its width*height in
 * mm.
 */
package app.ui.dialog

import app.base.BaseBindingActivity
import app.ext.setVisibleOrGone
import app.ui.binding.ThreeLabelBinding
import com.zaltevio.recognize.model.bean.RCPdfSize

class PdfSizeAdapter:
    BaseBindingActivity<RCPdfSize, ThreeLabelBinding>(R.layout.item_double_text) {
    init {
        // This order fixes positions: Auto is 0 and B5 is 5.
        setItems(arrayListOf(RCPdfSize.Auto, RCPdfSize.A3, RCPdfSize.A4, RCPdfSize.A5, RCPdfSize.B4, RCPdfSize.B5))
    }
    /**
     * Compared with the row index, not the size, so the default 0 highlights Auto.
     */
    var selectedIndex = 0
    override fun getDefaultItemType(): Int {
        return 2
    }

    override fun bindItem(binding: ThreeLabelBinding, item: RCPdfSize, index: Int, viewType: Int) {
        val isAuto = item == RCPdfSize.Auto
        binding.firstLabel.setVisibleOrGone(isAuto)
        binding.thirdLabel.setVisibleOrGone(!isAuto)
        binding.secondLabel.setVisibleOrGone(!isAuto)
        binding.root.isSelected = selectedIndex == index

        binding.thirdLabel.text = item.name
        // A size with width 210 and height 297 would read "210*297mm".
        binding.secondLabel.text = "${item.width}*${item.height}mm"
    }
}
