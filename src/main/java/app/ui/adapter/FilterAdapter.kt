package app.ui.adapter

import app.ui.click2.ViewClickDispatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import coil.load
import com.renvonex.imageFilterModule.R
import databinding.FilterItemBinding
import filter.model.FilterModel

class FilterAdapter : RecyclerView.Adapter<FilterViewHolder>() {
    //选中的position
    var selectedPosition = 0

    //点击事件 index 是position，model 当前的滤镜model
    var onItemClickListener: ((index: Int, model: FilterModel) -> Unit)? = null


    //滤镜列表
    var filterModels: List<FilterModel> = emptyList()

    override fun getItemCount(): Int = filterModels.size


    /**
     * The check state comes only from selectedPosition, so changing it shows nothing until the
     * affected items are rebound.
     */
    override fun onBindViewHolder(holder: FilterViewHolder, position: Int) {
        val filterModel = filterModels[position]
        holder.binding.imageFilterImageView.load(filterModel.bitmap) {
            // Fades the image in over 100 ms.
            crossfade(100)
        }
        holder.binding.filterNameText.text = filterModel.imageFilterModel.displayName
        holder.setChecked(position == selectedPosition)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterViewHolder {
        val binding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.layout_image_item_filter,
            parent,
            false
        ) as FilterItemBinding

        // The listener is created once per holder here, so it is attached once rather than on
        // every bind.
        return FilterViewHolder(binding).also { holder ->
            binding.root.setOnClickListener(ViewClickDispatcher(holder, this))
        }
    }

    /**
     * A tap on a row. getAdapterPosition() is -1 while the holder has no valid position; the range
     * check ignores such taps. The old row is redrawn before selectedPosition changes, so it loses
     * the check; the new row is checked directly.
     */
    fun onRowClick(holder: FilterViewHolder) {
        val position = holder.adapterPosition
        if (position >= 0 && position < filterModels.size) {
            notifyItemChanged(selectedPosition)
            selectedPosition = position
            onItemClickListener?.invoke(position, filterModels[position])
            holder.setChecked(true)
        }
    }

}
