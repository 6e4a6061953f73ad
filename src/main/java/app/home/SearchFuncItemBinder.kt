/*
 * Binds a search result row with the tool's icon and its showText rather than its name, so the row
 * shows the text set on the item.
 */
package app.home

import app.ui.binding.ImageTextViewBinding
import binder.AutoBinder
import com.zaltevio.recognize.R

class SearchFuncItemBinder: AutoBinder<ImageTextViewBinding>(R.layout.image_text_view) {

    override fun onBind(
        holder: ImageTextViewBinding,
        data: Any,
        position: Int,
        realPosition: Int
    ) {
        val searchFunc = data as SearchFunc
        holder.icon.setImageResource(searchFunc.icon)
        holder.label.setText(searchFunc.showText)
    }
}
