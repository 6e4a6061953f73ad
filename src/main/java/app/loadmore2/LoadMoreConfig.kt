/*
 * Open class whose adapter constructor parameter is not stored.
 */
package app.loadmore2

import com.chad.library.adapter.base.BaseQuickAdapter

open class LoadMoreConfig(adapter: BaseQuickAdapter<*, *>)
