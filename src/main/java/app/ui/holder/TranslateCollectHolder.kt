/*
 * Binds a TranslateCollect into vm_translate_collect, showing its original text, its translated
 * text and a selection icon. checkVisible applies to every row bound after it changes; rows that
 * are already bound keep their old visibility until they are bound again.
 */
package app.ui.holder

import android.view.View
import androidx.databinding.ViewDataBinding
import app.base.BaseBindingActivity
import app.ui.binding.ImageTextBaseBinding2
import com.zaltevio.recognize.R
import com.zaltevio.recognize.model.bean.TranslateCollect

class TranslateCollectHolder : BaseBindingActivity<TranslateCollect, ViewDataBinding>(R.layout.vm_translate_collect) {
    var checkVisible = false

    /**
     * The cast throws unless binding is ImageTextBaseBinding2.
     */
    override fun bindItem(binding: ViewDataBinding, `object`: TranslateCollect, position: Int, viewType: Int) {
        binding as ImageTextBaseBinding2
        binding.titleText.text = `object`.originalText
        binding.infoText.text = `object`.translateText
        binding.icon.visibility = if (checkVisible) View.VISIBLE else View.GONE
        // The selected state follows isCheck even while the icon is GONE.
        binding.icon.isSelected = `object`.isCheck
    }
}
