/*
 * Binds each file entry to a row that shows its image and its name.
 */
package app.ui.hilt

import androidx.databinding.ViewDataBinding
import app.base.BaseBindingActivity
import app.common3.ImageLoader
import app.ui.binding.ImageTextBinding4
import com.zaltevio.recognize.R
import com.zaltevio.recognize.model.bean.RCFileBean

class FileAdapter : BaseBindingActivity<RCFileBean, ViewDataBinding>(R.layout.item_image_name) {

    private var images:MutableList<RCFileBean> = arrayListOf()



    override fun bindItem(binding: ViewDataBinding, item: RCFileBean, position: Int, count: Int) {
        binding as ImageTextBinding4
        // The default drawable is passed along with the entry's image.
        ImageLoader.load(binding.imageView, item.image, R.drawable.default_image)
        binding.textView.text = item.name
    }

}
