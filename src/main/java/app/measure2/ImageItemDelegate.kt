/*
 * Binds banner items that are drawable resource ids. Every item uses one view type and the
 * item_image layout, and its number is shown in an ImageView.
 */
package app.measure2

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import banner.ItemBinderFactory
import banner.ItemViewHolder
import com.zaltevio.recognize.R

class ImageItemDelegate : ItemBinderFactory<Any?> {
    override fun getItemViewType(position: Int) = 0

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int, itemViewId: Int) =
        ItemViewHolder.create(context, parent, R.layout.item_image)

    override fun onBindViewHolder(context: Context, holder: ItemViewHolder, position: Int, item: Any?) {
        // Items must be Numbers, so a null or non-Number item makes the cast throw.
        val drawableRes = (item as Number).toInt()
        (holder.getView(R.id.imageView) as ImageView).setImageResource(drawableRes)
    }
}
