/*
 * Binds banner items to a single layout, item_folder_cover, copying a FolderGuideBean's cover
 * image, name and description into that layout's views.
 */
package app.ui.dialog

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import banner.ItemBinderFactory
import banner.ItemViewHolder

class IconTextBinder : ItemBinderFactory<Any> {
    /**
     * Every position returns type 0, so all items share the one layout.
     */
    override fun getItemViewType(position: Int): Int = 0

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int,
        position: Int,
    ): ItemViewHolder {
        val viewHolder: ItemViewHolder =
            ItemViewHolder.create(context, parent, R.layout.item_folder_cover)
        return viewHolder
    }

    override fun onBindViewHolder(
        context: Context,
        holder: ItemViewHolder,
        position: Int,
        item: Any,
    ) {
        // Each item must be a FolderGuideBean; any other type throws ClassCastException here.
        val data = item as FolderGuideBean
        val coverImage = holder.getView(R.id.cover_image) as ImageView
        coverImage.setImageResource(data.cover)
        (holder.getView(R.id.text_name) as TextView).setText(data.name)
        (holder.getView(R.id.text_des) as TextView).setText(data.des)
    }
}
