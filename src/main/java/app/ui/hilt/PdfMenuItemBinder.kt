/*
 * Sets a bottom menu item's icon and title from its PdfMenu. Unselected items, and selected items
 * other than two special cases, use the menu's own icon and title. A selected PdfAddWater or
 * PdfSecret switches to a different icon resource and a fixed label.
 */
package app.ui.hilt

import androidx.databinding.ViewDataBinding
import adapter.DataBindingItemDelegate
import app.ui.binding.IconTextBinding3
import com.zaltevio.recognize.ui.fragment.PdfMenu

class PdfMenuItemBinder : DataBindingItemDelegate<PdfMenu, ViewDataBinding>(R.layout.vm_pdf_bottom_menu) {
    public override fun bindItem(binder: ViewDataBinding, data: PdfMenu, position: Int, itemViewType: Int) {
        val binding = binder as IconTextBinding3
        val pdfMenu = data
        if (pdfMenu.isSelect) {
            when (pdfMenu) {
                // A selected watermark item reads "修改水印" (edit watermark) instead of its normal
                // title.
                PdfMenu.PdfAddWater -> {
                    binding.iconView.setImageResource(2131624454)
                    binding.textView.setText("修改水印")
                }
                // A selected PdfSecret item reads "PDF解密" (PDF decrypt).
                PdfMenu.PdfSecret -> {
                    binding.iconView.setImageResource(2131231263)
                    binding.textView.setText("PDF解密")
                }
                else -> {
                    binding.iconView.setImageResource(pdfMenu.icon)
                    binding.textView.setText(pdfMenu.title)
                }
            }
        } else {
            binding.iconView.setImageResource(pdfMenu.icon)
            binding.textView.setText(pdfMenu.title)
        }
    }
}
