package app.scancount

import android.view.View
import app.base.BaseBindingActivity
import app.ui.binding.ViewAndTextsBinding
import com.bumptech.glide.Glide
import com.bravotra.scancounter.bean.ModelBean

class ModelItemBinder : BaseBindingActivity<Any, ViewAndTextsBinding>(2131493421) {
    override fun bindItem(binding: ViewAndTextsBinding, o: Any, position: Int, holderType: Int) {
        val bean = o as ModelBean
        binding.secondaryText.text = bean.name
        binding.primaryText.text = bean.description
        Glide.with(binding.icon).load(bean.thumbBig).into(binding.icon)
        // 最后一项不显示底部分隔线
        val visible = position != itemCount - 1
        binding.bottomLine.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
