/*
 * Keeps the preview's header, select button and checked-items strip in step with the pager. On
 * each page change it stores the position in the fragment and shows a one-based counter such as
 * 3/10. If the page has an item, it marks the select button when that item is checked, moves
 * currentItem, and redraws the old and new strip rows. It then scrolls the strip to the new item.
 */
package album.ui

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import app.binding2.ImageListBindingBase

class PreviewPageListener(
    private val fragment: ImagePreviewFragment,
    private val previewBinding: ImageListBindingBase,
    private val layoutManager: LinearLayoutManager
) :
    ViewPager.OnPageChangeListener {
    override fun onPageScrollStateChanged(state: Int) {

    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
    }

    override fun onPageSelected(position: Int) {
        fragment.apply {
            this.position = position
            previewBinding.tvTitle.text = "${this.position + 1}/${imageList.size}"

            //获取当前位置的条目
            val currentItem = (this.position).let {
                if (imageList.isEmpty() || it >= imageList.size) null else imageList[it]
            }
            currentItem?.apply {
                //设置选中状态
                previewBinding.btnSelect.isSelected = viewModel.isChecked(this)
                //刷新上一个和当前预览的条目
                val lastItem = viewModel.currentItem
                viewModel.currentItem = this
                // removeItem only redraws the row of a checked item; for an unchecked or null item
                // it returns -1 and does nothing.
                viewModel.removeItem(lastItem)
                val index = viewModel.removeItem(viewModel.currentItem)
                // Posted to the recycler view's queue, so the scroll runs after this callback
                // returns rather than during it.
                previewBinding.recyclerView.post {
                    this@PreviewPageListener.layoutManager.scrollToPosition(index)
                }
            }
        }
    }
}
