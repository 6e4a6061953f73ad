/*
 * Shows Menu items, each with an icon, a name and a badge that marks the selected row, and reports
 * taps through onItemClickListener. Callers replace the whole list with updateMenus and move the
 * badge with updateSelectedPosition, which rebinds only the rows involved.
 */
package com.zaltevio.recognize.ui.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.AvatarBinding
import com.zaltevio.recognize.R
import com.zaltevio.recognize.model.bean.Menu
import app.ext.setOnSingleClick
import app.ext.setVisibleOrGone
class MenuAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val menus = ArrayList<Menu>()
    /**
     * This is the row whose badge is shown. It starts at 0 and is not checked against the list
     * size.
     */
    var selectedPosition = 0

    inner class MenuViewHolder(val binding: AvatarBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Returns null for any position at or past the end of the list, instead of throwing.
     */
    fun getItem(position: Int): Menu? {
        return if (position < menus.size) {
            menus[position]
        } else null
    }

    fun updateMenus(list: List<Menu>) {
        menus.clear()
        menus.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = menus.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            DataBindingUtil.inflate<AvatarBinding>(
                LayoutInflater.from(parent.context),
                R.layout.layout_id_photo_mask_vm,
                parent,
                false
            )
        return MenuViewHolder(binding)
    }

    var onItemClickListener: ((item: Menu, position: Int) -> Unit)? = null

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        (holder as MenuViewHolder).run {
            if (menus.size < itemCount) return
            val item = menus[i]
            // The listener is read at tap time, so setting it after binding still takes effect,
            // but the position passed is the one from this bind.
            binding.root.setOnSingleClick {
                onItemClickListener?.invoke(item, i)
            }
            binding.badge.setVisibleOrGone(selectedPosition == i)
            binding.avatar.setImageResource(item.icon)
            binding.name.setText(item.nameRes)
        }
    }

    /**
     * Rebinds both rows so the old one hides its badge and the new one shows it. For example,
     * moving from 2 to 5 refreshes rows 5 and 2.
     */
    fun updateSelectedPosition(position: Int) {
        val oldPosition = selectedPosition
        selectedPosition = position

        notifyItemChanged(selectedPosition)
        notifyItemChanged(oldPosition)
    }
}
