/*
 * Binds a home function to an icon-and-text row; the data must be an RCHomeFuncBean, and any other
 * type throws on the cast.
 */
package app.home

import app.ui.binding.IconTextBinding
import binder.AutoBinder
import com.zaltevio.recognize.R
import com.zaltevio.recognize.model.bean.RCHomeFuncBean

class FuncItemBinder : AutoBinder<IconTextBinding>(R.layout.icon_text) {
    override fun onBind(
        holder: IconTextBinding,
        data: Any,
        position: Int,
        realPosition: Int
    ) {
        val func = data as RCHomeFuncBean
        holder.iconView.setImageResource(func.icon)
        holder.labelView.setText(func.text)
    }
}
