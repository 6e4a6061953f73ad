/*
 * Turns each string item of a banner into one page: it inflates the item_show_image layout and
 * loads the string as an image, showing a placeholder drawable while loading.
 */
package app.ui.hilt

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import banner.ItemBinderFactory
import banner.ItemViewHolder
import ui.helper.ImageLoader

class ImageItemFactory : ItemBinderFactory<String>{

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int, orientation: Int): ItemViewHolder {
        return ItemViewHolder.create(context, parent, R.layout.item_show_image)
    }

    override fun getItemViewType(position: Int): Int {
        // Every position returns view type 0, so any holder can be reused for any item.
        return 0
    }

    override fun onBindViewHolder(context: Context, holder: ItemViewHolder, position: Int, item: String) {
        val imageView = holder.getView(R.id.image) as ImageView
        ImageLoader.load(imageView, item, R.drawable.icon_image_holder, true)
    }
}
