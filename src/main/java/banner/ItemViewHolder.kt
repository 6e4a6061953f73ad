package banner

import android.content.Context
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * One banner page's view, with its child views looked up once and kept by id.
 */
class ItemViewHolder(val itemView: View) {
    private val views = SparseArray<View>()

    fun getView(id: Int): View {
        var view = views.get(id)
        if (view == null) {
            view = itemView.findViewById(id)
            views.put(id, view)
        }
        return view
    }

    companion object {
        @JvmStatic
        fun create(context: Context, parent: ViewGroup, layoutId: Int): ItemViewHolder =
            ItemViewHolder(LayoutInflater.from(context).inflate(layoutId, parent, false))
    }
}
