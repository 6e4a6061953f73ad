/*
 * Binds page thumbnails, each a pair of a page number and an image path, and tracks chosen pages
 * in selectedPages in the order they were added. selectAll fills or clears that list, reports its
 * size through onCountChanged and redraws every row. Drag moves reorder data in place and notify
 * recyclerAdapter. getSelectedIndices returns the first value of each chosen pair in selection
 * order.
 */
package pdf

import adapter.ImagePreviewAdapter
import androidx.databinding.ViewDataBinding
import app.base.BaseBindingActivity
import app.common3.ImageLoader
import app.common3.SwipeDragCallback
import app.ext.setVisibleOrGone
import app.ui.binding.LottieCardBinding
import com.zaltevio.recognize.R
import java.util.Collections

/**
 * 图片缩略图
 */
class PageSelectAdapter() : BaseBindingActivity<Pair<Int, String>, ViewDataBinding>(R.layout.item_animated_list_entry),
    SwipeDragCallback.OnMoveListener, SwipeDragCallback.OnClearListener {
    val selectedPages: ArrayList<Pair<Int, String>> = ArrayList()

    var recyclerAdapter: ImagePreviewAdapter? = null
    var onCountChanged: ((count: Int) -> Unit)? = null

    override fun getDefaultItemType(): Int {
        return 2
    }

    /**
     * Redraws all rows once a drag ends, so the numbers shown match the new order.
     */
    override fun onClear() {
        notifyDataSetChanged()
    }

    fun selectAll(isSelect: Boolean) {
        selectedPages.clear()
        if (isSelect) {
            selectedPages.addAll(data)
        }
        onCountChanged?.invoke(selectedPages.size)
        notifyDataSetChanged()
    }

    override fun bindItem(dataBinding: ViewDataBinding, data: Pair<Int, String>, index: Int, position: Int) {
        (dataBinding as LottieCardBinding).apply {
            ImageLoader.load(ivImage, data.second, R.drawable.ic_item_missing)
            // Pads numbers below 10 to two digits: index 8 shows "09" and index 9 shows "10".
            textSubtitle.text = if (index < 9) {
                "0" + (index + 1)
            } else {
                "${index + 1}"
            }
            // Found by pair equality, so both the page number and the path must match; -1 means
            // not selected.
            val sort = selectedPages.indexOf(data)
            textTitle.isSelected = sort >= 0 //shape选择状态
            textTitle.text = when (sort) {
                -1 -> {
                    ""
                }

                // Ranks 0 to 98 show as 1 to 99; rank 99 and above show an ellipsis.
                !in 0 until 99 -> {
                    "..." //最多sort显示99个序号
                }

                else -> {
                    "${sort + 1}" //最多sort显示99个序号
                }
            }

            btnCheck.setVisibleOrGone(true)
            btnOcr.setVisibleOrGone(false)
            lvLoading.setVisibleOrGone(false)
        }
    }

    fun getSelectedIndices(): ArrayList<Int> {
        return selectedPages.map { p -> p.first }.toCollection(arrayListOf())
    }


    override fun onMove(from: Int, to: Int) {
        // Adapter positions count header rows, so subtracting headerLayoutCount gives indices into
        // data; moves past the end of data are ignored.
        val fromIndex = from - headerLayoutCount
        val toIndex = to - headerLayoutCount
        val size = data.size
        if (size <= fromIndex || size <= toIndex) {
            return
        }
        // Adjacent swaps shift the item one step at a time: moving 1 to 3 swaps 1 with 2, then 2
        // with 3, keeping the other items in order.
        if (fromIndex < toIndex) {
            for (i in fromIndex until toIndex) {
                Collections.swap(data, i, i + 1)
            }
        } else {
            for (i in fromIndex downTo toIndex + 1) {
                Collections.swap(data, i, i - 1)
            }
        }
        // Uses the raw positions, which include the header rows.
        recyclerAdapter?.notifyItemMoved(from, to)
    }
}
