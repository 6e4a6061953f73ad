/*
 * Binds a RecommendApp into a list row. Glide loads its icon, its name and description fill the
 * text views, and the open button gets a click handler built from the app and this binder.
 */
package app.ui.holder

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import app.base.BaseBindingActivity
import app.ext.setOnSingleClick
import app.ext.setVisibleOrGone
import app.recommend.RecommendApp
import app.ui.binding.ItemInfoBinding
import com.bumptech.glide.Glide
import com.zaltevio.recognize.R
import com.zaltevio.recognize.ui.vm.RecommendAppVmOpenClick

/**
 * 推荐应用
 */
class RecommendAppBinder(val activity: AppCompatActivity) :
    BaseBindingActivity<Any?, ViewDataBinding>(R.layout.fragmentpage_item_layout) {
    override fun getDefaultItemType(): Int = 1

    override fun bindItem(
        dataBinding: ViewDataBinding,
        data: Any?,
        position: Int,
        viewType: Int,
    ) {
        dataBinding as ItemInfoBinding
        val recommendApp = data as RecommendApp
        // centerCrop scales the icon to fill the view, cropping any overflow.
        Glide.with(dataBinding.ivIcon).load(recommendApp.icon).centerCrop().into(dataBinding.ivIcon)
        // last item has no divider line
        dataBinding.viewLine.setVisibleOrGone(position != itemCount - 1)
        dataBinding.tvName.setText(recommendApp.nameRes)
        dataBinding.tvDesc.text = recommendApp.desc
        dataBinding.btnOpen.setOnSingleClick(RecommendAppVmOpenClick(recommendApp, this))
    }
}
