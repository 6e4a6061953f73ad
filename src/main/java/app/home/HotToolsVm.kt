/*
 * Shows the hot tools from UIDataProvider as home menu rows, loading them once at construction and
 * handing each menu to the row binding.
 */
package app.home

import androidx.appcompat.app.AppCompatActivity
import app.ui.binding.HomeMenuBinding2
import com.zaltevio.recognize.R
import com.zaltevio.recognize.model.bean.HomeMenu
import com.zaltevio.recognize.model.bean.UIDataProvider
import com.zaltevio.recognize.ui.vm.BaseFunctionVm

// 从数据层提供的数据展示处理逻辑
class HotToolsVm(activity: AppCompatActivity, pageName: String = "搜索") : BaseFunctionVm<HomeMenuBinding2>(activity, R.layout.layout_home_menu_2, pageName) {

    init {
        setItems(UIDataProvider.getHotTools())
    }

    override fun bindItem(holder: HomeMenuBinding2, data: HomeMenu, position: Int, embeddedId: Int) {
        val home = data
        holder.setMenu(home)
    }

    /**
     * Every row uses this single default item type.
     */
    override fun getDefaultItemType(): Int {
        return 4
    }
}
