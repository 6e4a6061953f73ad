/*
 * List adapter for Weather choices that keeps a single selection, starting at the weather passed
 * in, and highlights it when cells bind.
 */
package com.zaltevio.recognize.ui.dialog

import adapter.DataBindingItemDelegate
import app.ui.binding.ImageBindingBase
import com.zaltevio.recognize.R

class WeatherVm(
    defWeather: Weather,
) : DataBindingItemDelegate<Weather, ImageBindingBase>(R.layout.al_remold_rv_weather) {

    var selectedWeather = defWeather

    init {
        // A tap makes the tapped weather the selection and refreshes every cell so the previous
        // one loses its highlight.
        setOnDataChangedListener { data, position, adapterPosition ->
            selectedWeather = data
            notifyDataSetChanged()
        }
    }

    override fun bindItem(dataBinding: ImageBindingBase, data: Weather, position: Int, adapterPosition: Int) {
        dataBinding.imageView.setImageResource(data.icon)
        dataBinding.tvText.text = data.desc
        dataBinding.root.isSelected = data == selectedWeather
    }

    override fun getDefaultItemType(): Int = 6
}
