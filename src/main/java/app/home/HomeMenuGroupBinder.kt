/*
 * Binds a group of home menus as a three-column grid whose tools can be reordered by dragging. A
 * click on an item goes through an inner callback that finds the item's view holder, vibrates and
 * starts the drag. The layout manager, adapter, items and touch helper are wired once for each
 * RecyclerView, which is marked through its tag.
 */
package app.home

import adapter.ImagePreviewAdapter
import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.common3.SwipeDragCallback
import app.ui.binding.RecyclerBinding5
import app.ui.hilt.AndroidUtils
import binder.AutoBinder
import callbacks.FilterCallback
import com.zaltevio.recognize.R
import com.zaltevio.recognize.model.bean.HomeMenu

class HomeMenuGroupBinder(private val context6: Context, private val onItemClick: (HomeMenu) -> Unit) :
    AutoBinder<RecyclerBinding5>(R.layout.vm_manager_tools_common) {

    val dragVm: DraggableToolsVm = DraggableToolsVm(onItemClick)
    private var recyclerView: RecyclerView? = null
    private var itemTouchHelper: ItemTouchHelper? = null

    init {
        dragVm.itemClickListener = object : FilterCallback<HomeMenu> {
            override fun test(cost: HomeMenu, first: Int, position: Int): Boolean {
                // A view holder exists only for positions that are currently laid out; when none
                // is found, no drag starts.
                val holder = recyclerView?.findViewHolderForAdapterPosition(position)
                if (holder != null) {
                    AndroidUtils.vibratePattern(false)
                    itemTouchHelper?.startDrag(holder)
                }
                return true
            }
        }
    }

    override fun onBind(rc: RecyclerBinding5, data: Any, position: Int, realPosition: Int) {
        val items = data as List<HomeMenu>
        recyclerView = rc.recyclerView
        // The tag marks a view that is already set up, so rebinding it doesn't replace its adapter
        // or attach a second touch helper, and items passed on later binds of that view are not
        // set.
        if (recyclerView?.tag == null) {
            recyclerView?.layoutManager = GridLayoutManager(context6, 3)
            recyclerView?.adapter = ImagePreviewAdapter(dragVm).also { dragVm.adapter = it }
            dragVm.setItems(items)
            // dragVm serves as both the move listener and the clear listener, so ending a drag
            // runs its onClear.
            itemTouchHelper = ItemTouchHelper(SwipeDragCallback(dragVm).also { it.clearListener = dragVm })
            itemTouchHelper?.attachToRecyclerView(recyclerView)
            recyclerView?.tag = "already_load"
        }
    }
}
