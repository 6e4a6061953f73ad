/*
 * RecyclerView holder for one filter row. setChecked marks the thumbnail selected and shows the
 * check icon only while the row is checked.
 */
package app.ui.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import databinding.FilterItemBinding

class FilterViewHolder(val binding: FilterItemBinding) : RecyclerView.ViewHolder(binding.root) {

    fun setChecked(isChecked: Boolean) {
        binding.imageFilterImageView.isSelected = isChecked
        binding.checkboxImageView.visibility = if (isChecked) View.VISIBLE else View.GONE
    }
}
