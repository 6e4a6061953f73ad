/*
 * Binds a HomeMenu entry into an icon-and-label cell, setting the drawable and label straight from
 * its resource ids.
 */
package app.ui.holder

import androidx.databinding.ViewDataBinding
import app.base.BaseBindingActivity
import app.ui.binding.IconTextBinding2
import com.zaltevio.recognize.R
import com.zaltevio.recognize.model.bean.HomeMenu

/**
 * 首页菜单
 */
class HomeMenuBinder : BaseBindingActivity<HomeMenu, ViewDataBinding>(R.layout.vh_item_empty_folder) {
    override fun bindItem(
        dataBinding: ViewDataBinding,
        data: HomeMenu,
        position: Int,
        viewType: Int,
    ) {
        // The cast assumes the layout inflates to IconTextBinding2 and throws otherwise.
        dataBinding as IconTextBinding2
        val homeMenu = data
        dataBinding.iconView.setImageResource(homeMenu.icon)
        dataBinding.labelText.setText(homeMenu.nameRes)
    }
}
