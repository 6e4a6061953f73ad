/*
 * Feeds the base water fragment the views of a rotatable, touchable watermark layout and adds
 * editable weather and temperature. The overrides give the base class the time, date, location,
 * rotation and touch views and the list of watermark views. updateViews fills the weather views
 * and wires them to one shared input dialog, whose result is written back to mWaterInfo.
 */
package com.zaltevio.recognize.ui.fragment

import android.view.View
import android.widget.TextView
import adapter.bindClick
import app.ui.binding.RotationTouchBinding4
import com.zaltevio.recognize.R
import com.zaltevio.recognize.model.bean.CameraWaterInfo
import com.zaltevio.recognize.ui.dialog.InputWeatherDialog
import com.zaltevio.recognize.ui.view.RotationLayout
import com.zaltevio.recognize.ui.view.TouchLayout2 as TouchLayout

class WeatherWaterFragment: BaseWaterFragment<RotationTouchBinding4>() {


    override fun getLayoutId() = R.layout.binding_rotation_touch_4

    override fun getWaterViews(): Array<View> =
        arrayOf(
            mDataBinding.tvTime,
            mDataBinding.tvDate,

            mDataBinding.icWeather,
            mDataBinding.tvLocation,
            mDataBinding.tvTemp,
            mDataBinding.tvWeather,
        )

    override fun getLocationView(): TextView = mDataBinding.tvLocation

    override fun getLongPressStyle(): TouchLayout.LongPressStyle = TouchLayout.LongPressStyle.ALPHA

    override fun getRotationLayout(): RotationLayout = mDataBinding.rotateLayout

    override fun getTouchLayout(): TouchLayout = mDataBinding.touchLayout

    override fun getTimeView(): TextView = mDataBinding.tvTime

    override fun getDateView(): TextView = mDataBinding.tvDate


    /**
     * Built on the first click, using the weather and temperature that mWaterInfo holds at that
     * moment. The callback stores the choice and redraws the same three views that updateViews
     * fills, so a temp of 25 shows as "25°".
     */
    private val mInputWeatherDialog by lazy { InputWeatherDialog(baseActivity,mWaterInfo.weather,mWaterInfo.temp ){ weather, temp ->
        mWaterInfo.weather = weather
        mWaterInfo.temp = temp
        mDataBinding.icWeather.setImageResource(weather.image)
        mDataBinding.tvTemp.text = "$temp°"
        mDataBinding.tvWeather.text = weather.desc
    } }


    override fun updateViews(waterInfo: CameraWaterInfo) {
        super.updateViews(waterInfo)
        mDataBinding.icWeather.setImageResource(waterInfo.weather.image)
        mDataBinding.tvTemp.text = "${waterInfo.temp}°"
        mDataBinding.tvWeather.text = waterInfo.weather.desc
        // All three weather views open the same lazily built dialog instance.
        mDataBinding.tvWeather.bindClick {
            mInputWeatherDialog.showCenter()
        }
        mDataBinding.icWeather.bindClick {
            mInputWeatherDialog.showCenter()
        }
        mDataBinding.tvTemp.bindClick {
            mInputWeatherDialog.showCenter()
        }
    }

    companion object {
        const val ZERO = 0
    }

}
