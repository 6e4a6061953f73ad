/*
 * Lets the user pick a weather from a six-column grid and type a temperature. mWeatherVm holds the
 * list of Weather values and the current selection; the grid adapter and the spacing decoration
 * share it. On confirm the typed text must be non-empty; then block receives the selected weather
 * and the raw text, and the dialog closes. showCenter also asks for the soft keyboard so the
 * temperature can be typed at once.
 */
package com.zaltevio.recognize.ui.dialog

import adapter.ImagePreviewAdapter
import adapter.bindClick
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.recyclerview.widget.GridLayoutManager
import app.common3.ItemSpacingDecoration
import app.common3.NumberRangeInputFilter
import app.dialog.BaseDialog
import app.ui.binding.SearchBinding2
import app.util2.CoreUtil
import com.zaltevio.recognize.R
import pdf.util.PdfUtils

class InputWeatherDialog(
    context: Context,
    weather: Weather,
    temp: String,
    block: (Weather, String) -> Unit
) : BaseDialog<SearchBinding2>(
    context,
    LayoutInflater.from(context).inflate(R.layout.dialog_input_weather, null),
    false
) {

    /**
     * Lazy, but first used in init when the adapter is built, starting from the weather passed in.
     */
    val mWeatherVm: WeatherVm by lazy { WeatherVm(weather) }

    init {
        mDataBinding.run {
            searchInput.run {
                // The filter is built with the bounds -99 and 99 for the temperature text.
                filters = arrayOf(NumberRangeInputFilter(-99, 99))
                setText(temp)
                // Puts the cursor after the prefilled text, e.g. index 2 for "25".
                setSelection(temp.length)
            }
            resultList.run {
                layoutManager = GridLayoutManager(context, 6)
                adapter = ImagePreviewAdapter(
                    mWeatherVm
                )
                // Items are set after the adapter is attached, one cell for each Weather value.
                mWeatherVm.setItems(Weather.values().toList())
                addItemDecoration(
                    ItemSpacingDecoration(
                        mWeatherVm,
                        context.resources.getDimensionPixelOffset(com.hd.rectificationlib.R.dimen.q43),
                        0
                    ).apply {
                        // The decoration only adds spacing; both divider colours are transparent
                        // so no lines are drawn.
                        dividerColor = Color.TRANSPARENT
                        dividerPaint.run {
                            color = Color.TRANSPARENT
                        }
                    }
                )
                // Without an item animator, item updates redraw in place without the default
                // change animation.
                itemAnimator = null
            }

            btnCancel.bindClick {
                CoreUtil.hideSoftInput(searchInput)
                dismiss()
            }
            btnSure.bindClick {
                // The text is passed on as typed, not parsed into a number.
                val temp = searchInput.text.toString()
                if (TextUtils.isEmpty(temp)) {
                    PdfUtils.showToast("请输入温度")
                    return@bindClick
                }
                CoreUtil.hideSoftInput(searchInput)
                block(mWeatherVm.selectedWeather, temp)
                dismiss()
            }
        }
    }

    override fun showCenter() {
        super.showCenter()
        // ADJUST_RESIZE shrinks the window to fit above the keyboard, and STATE_VISIBLE requests
        // the keyboard when the window gets focus.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
                or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        mDataBinding.run {
            // The 120 ms delay gives the shown dialog time to attach before the keyboard is
            // requested.
            searchInput.postDelayed({ CoreUtil.showSoftInput(searchInput) }, 120)
        }
    }
}
