package com.zaltevio.recognize.ui.fragment

import adapter.ImagePreviewAdapter
import app.base.BaseBindingActivity
import app.ui.binding.LottieCardBinding
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.zaltevio.recognize.R
import com.zaltevio.recognize.model.bean.RCOcrResultBean
import app.common3.EventTracker
import app.common3.ImageLoader
import app.common3.SwipeDragCallback
import app.ext.setOnSingleClick
import app.ext.setVisibleOrGone
import java.util.Collections

/**
 * Image grid of the multi-image OCR page: a trailing "add" cell, selection
 * badges, the scanning animation and drag reordering.
 */
class MultipleImageVm : BaseBindingActivity<RCOcrResultBean, LottieCardBinding>(R.layout.vm_multiple_image), SwipeDragCallback.OnMoveListener,
    SwipeDragCallback.OnClearListener {

    var isScanning = false

    var resultCallback: ((List<RCOcrResultBean>) -> Unit)? = null

    var isSelectMode = false

    var selectCountCallback: ((Int) -> Unit)? = null

    var adapter: ImagePreviewAdapter? = null

    // Placeholder bean shown as the trailing "add" cell
    val addSpaceBean by lazy {
        // bindItem recognizes this cell by the id "add", so no real result should carry that id.
        RCOcrResultBean(recordId = "", originalFile = "-1", id = "add")
    }

    val selectedBeans = ArrayList<RCOcrResultBean>()

    /**
     * A refresh always puts the add cell back at the end.
     */
    override fun onClear() {
        resetItems(true)
    }

    /**
     * Select mode yields a copy in selection order; otherwise the data without the add cell.
     */
    val displayList: ArrayList<RCOcrResultBean>
        get() = if (isSelectMode) {
            ArrayList(selectedBeans)
        } else {
            recordsWithoutAdd
        }

    override fun setItems(list: List<RCOcrResultBean>) {
        // Copied so the caller's list is never changed.
        val modifiedList: MutableList<RCOcrResultBean> = list.toMutableList()

        // Outside of select mode the "add" cell goes last
        if (!isSelectMode) {
            modifiedList.add(addSpaceBean)
        }
        super.setItems(modifiedList)
    }

    override fun bindItem(binding: LottieCardBinding, item: RCOcrResultBean, position: Int, viewType: Int) {
        val bean = item
        val isAdd = bean.id == "add"

        binding!!.viewAdd.setVisibleOrGone(isAdd)
        binding.viewContent.setVisibleOrGone(!isAdd)
        if (isAdd) {
            return
        }
        ImageLoader.load(binding.ivImage, bean.displayImage, R.drawable.loading_image)

        // Positions are shown 1-based and padded to two digits: position 0 shows "01", position 9
        // shows "10".
        val indexText = if (position < 9) {
            "0${position + 1}"
        } else {
            "${position + 1}"
        }
        binding.textSubtitle.text = indexText

        updateIndexBadge(binding, bean)

        binding.btnCheck.setVisibleOrGone(isSelectMode)
        binding.btnCheck.setOnClickListener {
            toggleSelect(bean)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        binding.btnOcr.setVisibleOrGone(bean.isHaveOcr && !isSelectMode)
        binding.btnOcr.setOnSingleClick {
            // 事件追踪
            EventTracker.trackClick("扫描结果", name = "查看识别结果")
            resultCallback?.invoke(listOf(bean))
        }
        val shouldShowLottie = if (isSelectMode) {
            // In selection mode: Only show if scanning AND this specific bean is selected
            isScanning && selectedBeans.contains(bean)
        } else {
            // In normal mode: Show if the VM is currently scanning
            isScanning
        }
        val hasOcrResult = bean.isHaveOcr
        // Hidden once the bean has an OCR result, even during a scan.
        binding.lvLoading.let {
            it.setVisibleOrGone(shouldShowLottie && !hasOcrResult)
        }
    }

    override fun bindItemWithPayloads(
        binding: LottieCardBinding,
        item: RCOcrResultBean,
        position: Int,
        viewType: Int,
        payloads: List<*>
    ) {
        val bean = item
        // The badge is refreshed for every payload; the rest runs only for "finish_scan".
        updateIndexBadge(binding!!, bean)
        if (payloads.isEmpty() || payloads[0] != "finish_scan") return

        // 停止动画
        binding.lvLoading.clearAnimation()
        // 隐藏动画
        binding.lvLoading.setVisibleOrGone(false)

        binding.btnOcr.setVisibleOrGone(bean.isHaveOcr && !isSelectMode)
    }

    fun updateIndexBadge(binding: LottieCardBinding, bean: RCOcrResultBean) {
        // The badge shows the 1-based selection order: indices 0 to 98 show 1 to 99, and any later
        // one shows "...".
        val indexInQueue = selectedBeans.indexOf(bean)

        binding.textTitle.isSelected = indexInQueue >= 0

        if (indexInQueue == -1) {
            binding.textTitle.text = ""
        } else if (indexInQueue in 0..98) {
            binding.textTitle.text = (indexInQueue + 1).toString()
        } else {
            binding.textTitle.text = "..."
        }
    }


    override fun getDefaultItemType(): Int = 2


    fun toggleSelect(bean: RCOcrResultBean) {
        if (selectedBeans.contains(bean)) {
            selectedBeans.remove(bean)
        } else {
            selectedBeans.add(bean)
        }
        selectCountCallback?.invoke(selectedBeans.size)
        // A full refresh is needed because removing one bean renumbers the badges of every bean
        // selected after it.
        notifyDataSetChanged()
    }

    /** Appends [list] to the pictures (before the add cell). */
    fun addResultList(list: List<RCOcrResultBean>) {
        setItems(recordsWithoutAdd + list)
    }

    val recordsWithoutAdd: ArrayList<RCOcrResultBean>
        get() {
            // A copy, so callers can change it without touching the adapter data.
            val list = ArrayList(data)
            list.remove(addSpaceBean)
            return list
        }

    fun resetItems(showAdd: Boolean) {
        val list = recordsWithoutAdd
        if (showAdd) {
            list.add(addSpaceBean)
        }
        // Rebuilt from the add-free copy, so the add cell, when shown, is appended last.
        data.clear()
        data.addAll(list)
        notifyDataSetChanged()
    }


    /**
     * Moves an item for drag reordering, taking header cells into account.
     */
    override fun onMove(fromPosition: Int, toPosition: Int) {
        // Data indices exclude the header cells
        val fromIndex = fromPosition - headerLayoutCount
        val toIndex = toPosition - headerLayoutCount

        if (fromIndex >= data.size || toIndex >= data.size) {
            return
        }

        // Move the item step by step so the order of the others is kept
        if (fromIndex < toIndex) {
            // Example: moving index 1 to 3 swaps (1,2) then (2,3), turning [a,b,c,d] into
            // [a,c,d,b].
            for (i in fromIndex until toIndex) {
                Collections.swap(data, i, i + 1)
            }
        } else {
            for (i in fromIndex downTo toIndex + 1) {
                Collections.swap(data, i, i - 1)
            }
        }

        // The adapter is notified with the positions that include the headers
        adapter?.notifyItemMoved(fromPosition, toPosition)
    }

}
