/*
 * Lists PdfOptions entries. An entry with no path draws an add panel, and any other entry draws
 * its name, its formatted size and a delete icon.
 */
package pdf

import android.text.TextUtils
import androidx.databinding.ViewDataBinding
import app.base.BaseBindingActivity
import app.ext.setOnSingleClick
import app.ext.setVisibleOrGone
import app.ui.binding.ItemPairBinding
import com.zaltevio.recognize.R
import com.zaltevio.recognize.model.bean.PdfOptions
import com.zaltevio.recognize.utils.FileUtils
import com.zaltevio.recognize.ui.fragment.pdf.MergePdfDeleteFileAction

class PdfFileAdapter(val onDeleteClick: ((count: Int) -> Unit)) :
    BaseBindingActivity<PdfOptions, ViewDataBinding>(R.layout.item_pair) {

    override fun getDefaultItemType(): Int {
        return 2
    }

    val maxFileSize = 367001600L
    val files = ArrayList<PdfOptions>()

    init {
        // Starts the list with one default PdfOptions entry.
        setItems(mutableListOf(PdfOptions()))
    }


    override fun bindItem(dataBinding: ViewDataBinding, data: PdfOptions, index: Int, position: Int) {
        (dataBinding as ItemPairBinding).apply {
            // Null or empty path marks the add row: only leftPanel is shown, and the name panel
            // and delete icon are hidden.
            val showAdd = TextUtils.isEmpty(data.path)
            rightPanel.setVisibleOrGone(!showAdd)
            leftIcon.setVisibleOrGone(!showAdd)
            leftPanel.setVisibleOrGone(showAdd)
            rightLabel.text=data.name
            // Size text is data.length formatted by FileUtils and placed into the
            // pdf_operation_size string.
            leftLabel.text=root.context.getString(R.string.pdf_operation_size,FileUtils.instance.formatFileSize(data.length))
            // Removes the file from both lists and hands the count that remains to onDeleteClick.
            leftIcon.setOnSingleClick(MergePdfDeleteFileAction(this@PdfFileAdapter, data))
        }
    }

}
