/*
 * Shared, reassignable default load-more view, read by each new LoadMoreModule.
 */
package app.loadmore2

import app.loadmore.DefaultLoadMoreView
import app.loadmore.LoadMoreView

object LoadMoreViews {
    var defaultLoadMoreView: LoadMoreView = DefaultLoadMoreView()
}
