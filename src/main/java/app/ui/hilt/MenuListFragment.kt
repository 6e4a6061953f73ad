/*
 * Shows menus in a horizontal, snapping list and highlights one of them. handleArguments loads
 * menus and targetPosition from the arguments. onBindingReady uses whatever those fields hold at
 * that time, so the arguments must be applied first. It builds the adapter, selects the target,
 * scrolls to it when it is far along, and routes clicks through a selection update to the optional
 * itemClickListener.
 */
package app.ui.hilt

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import app.ui.binding.RecyclerBinding7
import ui.scroll2.StartSnapScroller
import app.fragment.BindingFragment
import com.zaltevio.recognize.model.bean.Menu
import com.zaltevio.recognize.ui.fragment.MenuAdapter

class MenuListFragment : BindingFragment<ViewDataBinding>() {
    @JvmField
    var menus = ArrayList<Menu>()
    @JvmField
    var targetPosition = 0
    @JvmField
    var itemClickListener: ((Menu, Int) -> Unit)? = null
    override fun handleArguments(args: Bundle) {
        // A missing list gives an empty menu, and a missing "paramTwo" gives position 0.
        menus = args.getParcelableArrayList("paramOne") ?: ArrayList()
        targetPosition = args.getInt("paramTwo")
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_menu
    }

    override fun hasStatusBar(): Boolean {
        return false
    }

    override fun onBindingReady(binder: ViewDataBinding) {
        val binding = binder as RecyclerBinding7
        val manager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerView.setLayoutManager(manager)
        val adapter = MenuAdapter()
        adapter.updateMenus(menus)
        binding.recyclerView.setAdapter(adapter)
        LinearSnapHelper().attachToRecyclerView(binding.recyclerView)
        // When getItem yields null for targetPosition, nothing is selected and no scroll happens.
        val item = adapter.getItem(targetPosition)
        if (item != null) {
            adapter.selectedPosition = targetPosition
            // Positions 0 to 4 are left unscrolled. From 5 on, a StartSnapScroller smooth-scrolls
            // to the target, e.g. 7 scrolls but 3 does not.
            if (targetPosition > 4) {
                val scroller = StartSnapScroller(getActivity())
                scroller.setTargetPosition(targetPosition)
                manager.startSmoothScroll(scroller)
            }
        }
        // The selection is updated before the external listener runs, so the listener already sees
        // the new selection.
        adapter.onItemClickListener = { item: Menu, position: Int ->
            adapter.selectedPosition = position
            itemClickListener?.invoke(item, position)
        }
    }
}
