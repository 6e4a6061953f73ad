/*
 * Supplies LoadMoreView's row and its four status views; each view is looked up by a fixed id in
 * the holder.
 */
package app.loadmore

import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.util.getItemView
import com.chad.library.R
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Default load more view, built from the brvah_quick_view_load_more layout.
 */
class DefaultLoadMoreView : LoadMoreView() {
    /**
     * Builds the row from parent through the getItemView extension.
     */
    override fun createLoadMoreView(parent: ViewGroup): View {
        return parent.getItemView(R.layout.brvah_quick_view_load_more)
    }

    /**
     * holder.getView finds the child by id, so the layout must contain all four ids used by these
     * getters.
     */
    override fun getLoadingView(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_more_loading_view)
    }

    override fun getLoadCompleteView(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_more_load_complete_view)
    }

    override fun getLoadEndView(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_more_load_end_view)
    }

    override fun getLoadFailView(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_more_load_fail_view)
    }

}
