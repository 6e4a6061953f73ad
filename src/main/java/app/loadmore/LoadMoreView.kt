/*
 * Switches a load-more row between four child views, one per LoadMoreStatus. Subclasses build the
 * row and find each child inside a holder. convert then shows the child for the current status and
 * hides the other three. It calls the getters again on every call.
 */
package app.loadmore

import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Base class of a load more view; subclasses supply the views shown for each [LoadMoreStatus],
 * see [DefaultLoadMoreView].
 */
abstract class LoadMoreView {

    abstract fun createLoadMoreView(parent: ViewGroup): View
    abstract fun getLoadingView(holder: BaseViewHolder): View
    abstract fun getLoadCompleteView(holder: BaseViewHolder): View
    abstract fun getLoadEndView(holder: BaseViewHolder): View
    abstract fun getLoadFailView(holder: BaseViewHolder): View

    /**
     * Shows only the view that matches [loadMoreStatus] and hides the others.
     */
    open fun convert(holder: BaseViewHolder, loadMoreStatus: LoadMoreStatus) {
        // Each matched branch sets all four children, so nothing from an earlier status stays
        // visible. An unmatched status falls to else, which leaves every child's visibility
        // unchanged.
        when (loadMoreStatus) {
            // Complete shows only the complete view; Loading, Fail and End below each show only
            // their own view.
            LoadMoreStatus.Complete -> {
                setVisible(getLoadingView(holder), false)
                setVisible(getLoadCompleteView(holder), true)
                setVisible(getLoadFailView(holder), false)
                setVisible(getLoadEndView(holder), false)
            }
            LoadMoreStatus.Loading -> {
                setVisible(getLoadingView(holder), true)
                setVisible(getLoadCompleteView(holder), false)
                setVisible(getLoadFailView(holder), false)
                setVisible(getLoadEndView(holder), false)
            }
            LoadMoreStatus.Fail -> {
                setVisible(getLoadingView(holder), false)
                setVisible(getLoadCompleteView(holder), false)
                setVisible(getLoadFailView(holder), true)
                setVisible(getLoadEndView(holder), false)
            }
            LoadMoreStatus.End -> {
                setVisible(getLoadingView(holder), false)
                setVisible(getLoadCompleteView(holder), false)
                setVisible(getLoadFailView(holder), false)
                setVisible(getLoadEndView(holder), true)
            }
            else -> { }
        }
    }

    /**
     * Hidden children get GONE rather than INVISIBLE, so they take no layout space.
     */
    fun setVisible(view: View, visible: Boolean) {
        val goneStatus = if (visible) View.VISIBLE else View.GONE
        view.visibility = goneStatus
    }
}
