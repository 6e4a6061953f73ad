/*
 * Binds one home menu entry by handing the whole HomeMenu to the layout through setMenu. Only the
 * entry whose id is view_10 shows the ic_slab icon, and every other entry hides it.
 */
package app.ui.holder

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import app.ext.setVisibleOrInvisible
import app.ui.binding.HomeMenuBinding2
import com.zaltevio.recognize.model.bean.HomeMenu
import com.zaltevio.recognize.ui.vm.BaseFunctionVm

class HomeMenuVm(
    activity: AppCompatActivity,
    pageName:String,
) : BaseFunctionVm<ViewDataBinding>(activity, R.layout.content_view_7, pageName) {

    override fun getDefaultItemType(): Int {
        return 3
    }

    override fun bindItem(
        binding: ViewDataBinding,
        data: HomeMenu,
        position: Int, view: Int
    ) {
        val binding2 = binding as HomeMenuBinding2
        val module = data

        // The cast above smart-casts binding to HomeMenuBinding2, which is why setMenu resolves on
        // it.
        binding.setMenu(module)

        // A reused view may still carry an earlier animation on the icon, so it is cleared before
        // the icon is set up for this entry.
        binding2.iconImage.clearAnimation()
        when (module.id) {
            R.id.view_10 -> {
                binding2.iconImage.setVisibleOrInvisible(true)
                binding2.iconImage.setImageResource(R.drawable.ic_slab)
                binding2.iconImage.clearAnimation()
            }
            R.id.container_8,
            R.id.manager_9 -> {
                // The icon is made invisible rather than gone, so it still takes its space in the
                // layout.
                binding2.iconImage.setVisibleOrInvisible(false)
            }
            R.id.items_11 ->{
                binding2.iconImage.setVisibleOrInvisible(false)
            }
            else -> {
                binding2.iconImage.setVisibleOrInvisible(false)
                binding2.iconImage.clearAnimation()
            }
        }
    }
}
