/*
 * Bottom dialog for picking a watermark style from tabbed pages of three-column grids, one page
 * per WaterStyleParent group. StyleGroupAdapter feeds the pager and fills each page's cached
 * StyleItemAdapter with that group's styles, and every cell checks the shared selectedStyle to
 * show its selected state. A tap updates selectedStyle, reorders the recent list in place and
 * reports through onStyleSelected. showBottom dims and arms maskView, and onShown saves state to
 * SettingsStore and disarms it.
 */
package com.zaltevio.recognize.ui.dialog

import ui2.ClickDispatcher
import app.scan.MultiCallbackListener
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import app.common3.ItemSpacingDecoration
import app.dialog.BaseDialog
import app.settings.SettingsStore
import app.ui.binding.ImageBinding2
import app.ui.binding.RecyclerBinding2
import app.ui.binding.TabPagerBinding
import app.ui.dialog.WaterStyleParent
import adapter.DataBindingItemDelegate
import adapter.ImagePreviewAdapter
import adapter.ViewClicks
import com.google.android.material.tabs.TabLayoutMediator
import com.zaltevio.recognize.R
import java.util.Collections

class WaterStyleDialog(
    context: Context,
    val maskView: View?,
    val onStyleSelected: (WaterStyle) -> Unit,
) : BaseDialog<TabPagerBinding>(
    context,
    LayoutInflater.from(context).inflate(R.layout.al_remold_tab_pager, null, false),
    true,
) {

    /**
     * Starts from the stored default; the clear button sets it to WaterStyle.None, and each grid
     * cell compares itself against it when bound.
     */
    var selectedStyle: WaterStyle = SettingsStore.defWaterStyle

    /**
     * Holds the recent styles, newest first; the "最近" group holds this same list object, so every
     * later change is made in place.
     */
    val latelyWaterList: MutableList<WaterStyle> by lazy {
        val list = SettingsStore.latelyWaterList
        // Nothing used yet: start with default styles
        if (list.isEmpty()) {
            list.add(WaterStyle.ClassicWater)
            list.add(WaterStyle.HumanWater)
            list.add(WaterStyle.BrandWater)
        }
        // Keeps only the first three entries, so a stored list of five shows just its first three.
        if (list.size > 3) list.subList(0, 3) else list
    }

    val parentList by lazy {
        arrayListOf(
            WaterStyleParent("最近", latelyWaterList),
            WaterStyleParent(
                "工作",
                arrayListOf(
                    WaterStyle.MeetingWater,
                    WaterStyle.HumanWater,
                    WaterStyle.BrandWater,
                )
            ),
            WaterStyleParent(
                "通用",
                arrayListOf(
                    WaterStyle.ClassicWater,
                    WaterStyle.WeatherWater,
                    WaterStyle.LocationWater,
                )
            ),
        )
    }

    val styleAdapter by lazy { StyleGroupAdapter() }

    var visibilityListener: ((Boolean) -> Unit)? = null

    /**
     * The pager adapter is set before TabLayoutMediator.attach, which needs it to build one tab
     * per page.
     */
    init {
        mDataBinding.viewPager.adapter = ImagePreviewAdapter(styleAdapter)
        styleAdapter.setItems(parentList)
        TabLayoutMediator(mDataBinding.tabLayout, mDataBinding.viewPager, MultiCallbackListener(this)).attach()
        ViewClicks.bindClick(mDataBinding.btnClose) {
            this.dismiss()
        }
        // Clearing reports WaterStyle.None and rebinds all groups so no cell stays marked; the
        // recent list is left as it is.
        ViewClicks.bindClick(mDataBinding.btnClear) {
            selectedStyle = WaterStyle.None
            onStyleSelected(selectedStyle)
            this@WaterStyleDialog.styleAdapter.notifyAllChanged()
        }
    }

    /**
     * Tints the mask translucent black and sends its clicks to a ClickDispatcher on this dialog,
     * then tells the listener the dialog is visible.
     */
    override fun showBottom() {
        maskView?.setBackgroundColor(0x60000000)
        maskView?.setOnClickListener(ClickDispatcher(this@WaterStyleDialog))
        visibilityListener?.invoke(true)
        super.showBottom()
    }

    override fun createDialog(context: Context): Dialog =
        Dialog(context, com.hd.rectificationlib.R.style.dialog_no_dim)

    /**
     * Reverses the mask setup from showBottom, and saves a copy of the recent list and the current
     * selection as the new default.
     */
    override fun onShown() {
        val list = ArrayList(latelyWaterList)
        SettingsStore.latelyWaterList = list
        SettingsStore.defWaterStyle = selectedStyle
        maskView?.setBackgroundColor(0)
        maskView?.setOnClickListener(null)
        maskView?.isClickable = false
        visibilityListener?.invoke(false)
    }

    /**
     * Caches each page's child adapter in the RecyclerView tag, so a reused page view gets its
     * grid, adapter and spacing decoration only once instead of stacking decorations on every
     * bind.
     */
    inner class StyleGroupAdapter :
        DataBindingItemDelegate<Any, ViewDataBinding>(R.layout.al_remold_rv_parent) {

        override fun bindItem(binding: ViewDataBinding, data: Any, position: Int, adapterPosition: Int) {
            val dataBinding = binding as RecyclerBinding2
            val parent = data as WaterStyleParent
            val itemAdapter: StyleItemAdapter
            if (dataBinding.recyclerView.tag == null) {
                itemAdapter = StyleItemAdapter()
                dataBinding.recyclerView.layoutManager = GridLayoutManager(this@WaterStyleDialog.context, 3)
                dataBinding.recyclerView.adapter = ImagePreviewAdapter(itemAdapter)
                dataBinding.recyclerView.tag = itemAdapter
                dataBinding.recyclerView.itemAnimator = null
                // Color 0 is fully transparent, so the decoration adds spacing without a visible
                // divider.
                dataBinding.recyclerView.addItemDecoration(ItemSpacingDecoration(itemAdapter, 45, 30).apply {
                    dividerColor = 0
                    dividerPaint.color = 0
                })
            } else {
                itemAdapter = dataBinding.recyclerView.tag as StyleItemAdapter
            }
            itemAdapter.setItems(parent.list)
        }
    }

    inner class StyleItemAdapter :
        DataBindingItemDelegate<WaterStyle, ImageBinding2>(R.layout.al_remold_rv_style) {

        init {
            setOnDataChangedListener { data, position, adapterPosition ->
                selectedStyle = data
                notifyAllChanged()
                // Reorders a copy and then writes it back into latelyWaterList, so the recent
                // group keeps pointing at the same list.
                val list = ArrayList(latelyWaterList)
                // With recent [A, B, C], picking C swaps it with the head to give [C, B, A], while
                // a new D drops C to give [D, A, B].
                if (list.contains(data)) {
                    //这个水印之前选过
                    Collections.swap(list, 0, list.indexOf(data))
                } else {
                    //这个水印之前没选过，删除最旧的水印并插到首位
                    list.removeAt(list.lastIndex)
                    list.add(0, data)
                }
                latelyWaterList.clear()
                latelyWaterList.addAll(list)
                // Rebinding the groups refreshes the recent tab, because bindItem reloads each
                // child adapter from its group's list.
                styleAdapter.notifyAllChanged()
                onStyleSelected(data)
            }
        }

        override fun bindItem(dataBinding: ImageBinding2, data: WaterStyle, position: Int, adapterPosition: Int) {
            dataBinding.imageView.setImageResource(data.image)
            // Marks only the cell equal to the dialog-wide selectedStyle.
            dataBinding.root.isSelected = selectedStyle == data
        }

        override fun getDefaultItemType(): Int = 3
    }
}
