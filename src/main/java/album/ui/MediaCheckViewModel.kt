/*
 * Holds the strip of checked media items shown with the preview and keeps it in step with the
 * selection. toggleItem adds or removes an item within maxCount and republishes the count through
 * checkNum. removeItem redraws a checked item's row and returns its index without changing the
 * list. bindItem highlights the row equal to currentItem, and selectedItems returns a copy, so
 * callers must read it again after any change.
 */
package album.ui

import app.ui.click2.ViewClickDispatcher
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import app.base.BaseBindingActivity
import app.binding2.ItemActionBinding
import com.bumptech.glide.Glide
import com.zaltevio.album.R
import com.zaltevio.album.bean.MediaItem
import pdf.util.PdfUtils

/**
 * <p>Description: [已选中的媒体列表] <br>
 */
class MediaCheckViewModel(val checkNum: MutableLiveData<Int>) :
    BaseBindingActivity<MediaItem, ViewDataBinding>(R.layout.album_vm_check) {

    //默认只选择一张图片
    var maxCount=1
    /**
     * The item on the current preview page; when it changes, callers redraw both the old row and
     * the new row so the highlight moves.
     */
    var currentItem :MediaItem? = null

    /**
     * A new ArrayList is built on every read, so later toggles do not show up in a copy that was
     * read earlier.
     */
    val selectedItems: ArrayList<MediaItem>
         get() = ArrayList(items)

    override fun bindItem(db: ViewDataBinding, item: MediaItem, position: Int, idx: Int) {

        val dataBinding = db as ItemActionBinding
        val itemData = item

        itemData.apply {
            Glide.with(dataBinding.itemImage)
                .load(path).thumbnail(0.6f).into(dataBinding.itemImage)
        }

        dataBinding.container.apply {
            // Only the first row gets the leading q48 margin; every other row is reset to 0
            // because recycled views may still carry the first row's margin.
            layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).apply {
                if (position == 0) {
                    marginStart = dataBinding.itemImage.resources.getDimensionPixelOffset(R.dimen.q48)
                } else {
                    marginStart = 0
                }
            }
        }

        dataBinding.deleteButton.setOnClickListener(ViewClickDispatcher(this,itemData))
        // Kotlin == compares with equals, so the highlight follows MediaItem's equality rather
        // than identity.
        dataBinding.itemImage.isSelected = (itemData == currentItem)

    }

    /**
     * 刷新已选中条目的显示，返回其index，未选中返回 -1
     */
    fun removeItem(item: MediaItem?):Int{
        return if (item == null || !isChecked(item)) {
            //null or item 没有包含在当前是选择项目里
            -1
        } else {
            val index = items.indexOf(item)
            if(index !=-1){
                notifyItemChanged(index)
            }
            //-1 是找不到该项目
            index
        }
    }

    /** A tap on a checked item shows it in the preview pager (the data-changed listener's page turn). */
    fun onItemClick(item: MediaItem) {
        dataChangedListener?.accept(item, items.indexOf(item), -1)
    }

    fun isChecked(item: MediaItem): Boolean{
        return items.contains(item)
    }


    /**
     * 用法是，当前信息没有包含在保存列表里面就增加，否则删除
     *
     * 根据最大的容量
     * 新增时返回新条目在ViewModel的index
     * 删除或已达最大数量时返回 -1
     *
     */
    fun toggleItem(item: MediaItem):Int {
        var index = -1
        if(items.contains(item)){
            //反选
            removeItemAt(items.indexOf(item))
        }else{
            if (items.size < maxCount) {
                //避免超过设置的最大图片数量
                insertItem(itemCount,item)
                // Inserting at itemCount appends the item, so its index is the new itemCount minus
                // 1; for example, with two items and maxCount 3 the new item lands at index 2.
                index = itemCount - 1
            } else {
                PdfUtils.showToastResIdQueued(R.string.sdk_tip_max_image_num)
            }
        }
        // The count is published after every call, including a refused add, so observers always
        // see the current size.
        checkNum.value = itemCount
        return index
    }


}
