/*
 * Shows media items in a grid with numbered check badges and keeps the selection in its own
 * selectedItems list. The check button, drag selection (updateRange2) and setItems all change that
 * list, republish its size through mCheckNum, and redraw rows. A full bind loads the thumbnail
 * and, when showInfo is set, derives a name and duration text and caches them on the item. A
 * payload bind redraws only the check state, and a header view shows emptyText.
 */
package album.ui

import app.ui.click2.ViewClickDispatcher
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import adapter.DataBindingItemDelegate
import app.binding2.TextBindingBase
import app.binding2.VideoItemBindingBase
import app.ui.layout.ModuleState
import com.bumptech.glide.Glide
import com.fenvalix.adapter.BaseViewHolder
import com.fenvalix.adapter.vh.BaseDbViewHolder
import com.zaltevio.album.R
import com.zaltevio.album.bean.MediaItem
import imageoptions.ImageOptionsBuilder
import imagetransforms.ImageTransforms
import java.util.Formatter
import java.util.Locale
import kotlin.math.max
import kotlin.math.min
import pdf.util.PdfUtils

/**
 * <p>Description: [媒体文件列表] <br>
 */
class MediaListAdapter2(val mCheckNum: MutableLiveData<Int>, val showInfo: Boolean) :
    DataBindingItemDelegate<Any, ViewDataBinding>(R.layout.album_vm_media) {

    /**
     * Initializers and init blocks run in declaration order, so this runs while emptyText and
     * selectedItems below are still unassigned; setupEmptyView must not read them.
     */
    init {
        setupEmptyView()
    }

    //列表为空时的提示文字
    var emptyText = "暂无文档"

    //已选中的条目，默认最多选一张
    val selectedItems: ArrayList<MediaItem> = arrayListOf()
    /**
     * Caps multi selection; a value of 1 puts onCheckClick into replace-on-tap mode.
     */
    var maxSelectCount =1

    override fun onCreateHeaderViewHolder(parent: ViewGroup): BaseViewHolder<ModuleState> {
        return EmptyViewHolder(parent,this)
    }

    /**
     * Replaces the selection itself (not the listed data) with elements, republishes the count,
     * and redraws every row so all badges match.
     */
    fun setItems(elements: ArrayList<MediaItem>,) {
        selectedItems.clear()
        selectedItems.addAll(elements)
        mCheckNum.value = selectedItems.size
        notifyAllChanged()
    }

    override fun bindItem(db: ViewDataBinding, item: Any, position: Int, idx: Int) {

        val dataBinding = db as VideoItemBindingBase
        val itemData = item as MediaItem

        itemData.apply {
            Glide.with(dataBinding.coverImage)
                .asBitmap()
                .load(uri).apply(ImageOptionsBuilder()
                        .placeholder(R.drawable.ic_holder_light)
                        .transform(ImageTransforms.centerCrop).build().toOptions()
                ).thumbnail(0.6f).into(dataBinding.coverImage)
        }

        updateCheckState(dataBinding,itemData)
        dataBinding.apply {
            // An item whose checked flag is set hides the check button and shows the free tag
            // instead.
            btnCheck.visibility = if(itemData.checked) View.GONE else View.VISIBLE
            ivTagFree.visibility = if(itemData.checked) View.VISIBLE else View.GONE
            btnCheck.setOnClickListener(ViewClickDispatcher(this@MediaListAdapter2,itemData))
            bottomBar.visibility = if (showInfo) View.VISIBLE else View.GONE
            checkIcon.visibility = if (showInfo) View.VISIBLE else View.GONE
            if (showInfo) {
                timeText.apply {
                    // The name is derived once and stored on the item: the text after the path's
                    // last dot, upper-cased, so /a/b.pdf gives PDF; a path with no dot, or a null
                    // path, gives an empty string.
                    if (TextUtils.isEmpty(itemData.name)) {
                        itemData.name = itemData.path?.run {
                            if (contains(".")) {
                                substring(lastIndexOf(".") + 1).toUpperCase()
                            } else {
                                ""
                            }
                        } ?: ""
                    }
                    text = itemData.name
                }
                formatText.apply {
                    // Here the thumbnail field holds the duration text, computed once per item and
                    // reused on later binds.
                    if (TextUtils.isEmpty(itemData.thumbnail)) {
                        //视频时长单位ms
                        itemData.thumbnail = itemData.duration.toInt().run {
                            //只格式化一天以内的时长
                            if (this in 1 until 24 * 60 * 60 * 1000) {
                                //毫秒转为秒
                                val time = (div(1000))
                                val seconds = time % 60

                                val minutes = (time / 60) % 60
                                val hours = time / 3600
                                val mFormatBuilder = StringBuilder()
                                val mFormatter = Formatter(mFormatBuilder, Locale.getDefault())
                                // For example, 3,725,000 ms is 3725 s, which gives hours 1,
                                // minutes 2 and seconds 5, shown as 1:02:05; 65,000 ms gives
                                // 01:05.
                                if (hours > 0) mFormatter.format("%d:%02d:%02d", hours, minutes, seconds)
                                    .toString() else
                                    mFormatter.format("%02d:%02d", minutes, seconds)
                                    .toString()

                            } else {
                                "00:00"
                            }
                        }
                    }
                    text = itemData.thumbnail
                }
            }
        }
    }


    /**
     * A partial rebind that refreshes only the check badge and mask, without reloading the image.
     */
    override fun bindItemWithPayloads(
        db: ViewDataBinding,
        item: Any,
        position: Int,
        idx: Int,
        payLoads: List<*>
    ) {

        val dataBinding = db as VideoItemBindingBase
        val itemData = item as MediaItem

        updateCheckState(dataBinding,itemData)
    }

    fun updateCheckState(dataBinding: VideoItemBindingBase, itemData: MediaItem) {

        // The position in selectedItems sets the badge: index 0 shows 1, index 98 shows 99, index
        // 99 or more shows ..., and an unselected item shows an empty badge.
        val index = selectedItems.indexOf(itemData)
        dataBinding.apply {
            checkText.isSelected = index >= 0
            coverMask.visibility = if (index >= 0) View.VISIBLE else View.GONE
            checkText.text = if (index == -1) {
                ""
            } else {
                if (index in 0 until 99) (index + 1).toString() else "..."
            }
        }
    }

    fun updateRange2(startPosition: Int, endPosition: Int, add: Boolean) {
        Log.d("TAG", "updateRange() called with: startPosition = $startPosition, endPosition = $endPosition, add = $add")
        val min = min(startPosition, endPosition)
        val max = max(startPosition, endPosition)
        // The two ends may arrive in either order. If both are at or below 2 nothing happens, and
        // a lower end below 3 is raised to 3; for example, dragging from 6 to 1 covers positions 3
        // to 6.
        if (max<= 2) return
        //前3个位置不参与范围选择
        for (i in (if(min <= 2) 3 else min) .. max) {
            (getItem(i) as MediaItem?)?.apply {
                when {
                    add -> {
                        //未选中且未达到最大数量时才选中
                        (if(!selectedItems.contains(this) && selectedItems.size < maxSelectCount){
                            this
                        }else{
                            null
                        })?.apply {
                            selectedItems.add(this)
                            // Only row i is notified, with a payload, instead of the whole list.
                            notifyItemChangedWithPayload(i, 1);
                            mCheckNum.value = selectedItems.size
                        }

                    }
                    else -> {

                        (if(selectedItems.contains(this)){
                            this
                        }else{
                            null
                        })?.apply {
                            selectedItems.remove(this)
                            notifyItemChangedWithPayload(i, 1);
                            mCheckNum.value = selectedItems.size
                        }
                    }
                }
            }
        }
    }

    /**
     * The check button: single selection replaces the current item, multi selection is capped at
     * maxSelectCount. With a cap of 1, tapping another item swaps the selection instead of refusing
     * it. For example, {A} plus a tap on B gives {B}, and tapping B again gives {}.
     */
    fun onCheckClick(t: MediaItem) {
        // For example, {A} plus a tap on C gives {C}.
        if (maxSelectCount == 1) {
            if (selectedItems.contains(t)) {
                selectedItems.remove(t)
            } else {
                selectedItems.clear()
                selectedItems.add(t)
            }
        } else if (selectedItems.contains(t)) {
            selectedItems.remove(t)
        } else if (selectedItems.size < maxSelectCount) {
            selectedItems.add(t)
        } else {
            PdfUtils.showToastResId(R.string.sdk_tip_max_image_num)
        }
        // The count is republished in every branch, including the refused one.
        mCheckNum.value = selectedItems.size
        // Every row is redrawn because removing an item shifts the badge number of each item
        // selected after it.
        notifyAllChanged()
    }

    override fun getDefaultItemType(): Int = 3



    /**
     * Reads outer.emptyText at bind time, so a change to emptyText takes effect on the next bind
     * of the empty view.
     */
    class EmptyViewHolder(
        parent: ViewGroup,
        val outer:MediaListAdapter2
    ) :
        BaseDbViewHolder<ModuleState, ViewDataBinding>(R.layout.album_vh_record_empty, parent) {

        override fun onBindItem(item: ModuleState, position: Int, idx: Int) {
            (binding as TextBindingBase).apply {
                textView.text = outer.emptyText
            }
        }
    }
}
