package adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.layout.ModuleState
import com.fenvalix.adapter.BaseViewHolder

/**
 * RecyclerView adapter over one or more BaseBinderAdapter sections, shown one after another.
 * Each section's header adapters (getHeaderAdapter chain) follow it as sections of their own.
 * Section n owns view types n * 1000 + its row's item layout id (its getItemViewType is its number of columns).
 */
class ImagePreviewAdapter(vararg wrappedAdapter: BaseBinderAdapter<*>) :
    RecyclerView.Adapter<BaseViewHolder<*>>() {

    val helper: BaseAdapterHelper = SectionPages(this)

    init {
        wrappedAdapter.forEach { collectSections(it) }
        helper.addItems(helper.helperList)
    }

    private fun collectSections(section: BaseBinderAdapter<*>?) {
        if (section == null) return
        helper.helperList.add(section)
        collectSections(section.getHeaderAdapter())
    }

    override fun getItemCount(): Int = helper.itemCount

    override fun getItemViewType(position: Int): Int {
        val section = helper.findItemHelper(position)
        if (section.showsEmptyView) return section.animationStartPosition + if (section.loadFailed) FAIL_VIEW_TYPE else EMPTY_VIEW_TYPE
        return section.animationStartPosition + section.getItemLayoutId(helper.getPosition(section, position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        val section = helper.getItemHelper(viewType)
        section.context = parent.context
        val sectionViewType = viewType - section.animationStartPosition
        if (sectionViewType == FAIL_VIEW_TYPE) section.onCreateFailHolder(parent)?.let { return it }
        if (sectionViewType == EMPTY_VIEW_TYPE || sectionViewType == FAIL_VIEW_TYPE) {
            return section.onCreateHeaderViewHolder(parent) ?: section.onCreateEmptyViewHolder(parent)
                ?: throw IllegalStateException("No empty view holder in " + section.javaClass.name)
        }
        return section.onCreateViewHolder(parent, sectionViewType)
    }

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        onBindViewHolder(holder, position, mutableListOf())
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int, payloads: MutableList<Any>) {
        val section = helper.findItemHelper(position) as BaseBinderAdapter<Any?>
        val dataPosition = helper.getPosition(section, position)
        val itemHolder = holder as BaseViewHolder<Any?>
        if (section.showsEmptyView) {
            itemHolder.bindData(ModuleState(), dataPosition, position, payloads)
            return
        }
        itemHolder.clickListener = section.clickListener
        itemHolder.longClickListener = section.itemClickListener
        itemHolder.bindData(section.getItem(dataPosition), dataPosition, position, payloads)
    }

    /**
     * In a grid, each section's view type is its number of columns.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        val manager = recyclerView.layoutManager
        if (manager is GridLayoutManager) {
            manager.spanSizeLookup = GridSpanSizeLookup(helper, manager)
        }
    }

    companion object {
        /** View type of a section's empty-state row, within the section's block of 1000. */
        const val EMPTY_VIEW_TYPE = 999

        /** View type of a section's fail-state row (a failed load, extensions.setupStates). */
        const val FAIL_VIEW_TYPE = 998
    }

    /**
     * Gives each section a block of 1000 view types, in the order the sections are listed.
     */
    private class SectionPages(adapter: ImagePreviewAdapter) : BaseAdapterHelper(adapter) {
        private val pages = HashMap<Int, BaseBinderAdapter<*>>()

        override fun getItemHelper(position: Int): BaseBinderAdapter<*> =
            pages[position / 1000] ?: throw RuntimeException("After the data changes, must be called notifyXXX")

        override fun bindItem(adapter: BaseBinderAdapter<*>) {
            adapter.animationStartPosition = pages.size * 1000
            pages[pages.size] = adapter
        }

        override fun clearItems() {
            pages.clear()
        }
    }
}
