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

    override val waterViews: Array<View>
        get() = arrayOf(
            mDataBinding.tvTime,
            mDataBinding.tvDate,

            mDataBinding.icWeather,
            mDataBinding.tvLocation,
            mDataBinding.tvTemp,
            mDataBinding.tvWeather,
        )

    override val locationView: TextView
        get() = mDataBinding.tvLocation

    override val longPressStyle: TouchLayout.LongPressStyle
        get() = TouchLayout.LongPressStyle.ALPHA

    override val rotationLayout: RotationLayout
        get() = mDataBinding.rotateLayout

    override val touchLayout: TouchLayout
        get() = mDataBinding.touchLayout

    override val timeView: TextView
        get() = mDataBinding.tvTime

    override val dateView: TextView
        get() = mDataBinding.tvDate


    /**
     * Built once, on first tap, so the dialog starts from the weather and temp in waterInfo at
     * that moment. Its callback writes the choice back into waterInfo and refreshes the same three
     * views filled below.
     */
    private val mInputWeatherDialog by lazy { InputWeatherDialog(baseActivity,waterInfo.weather,waterInfo.temp ){ weather, temp ->
        waterInfo.weather = weather
        waterInfo.temp = temp
        mDataBinding.icWeather.setImageResource(weather.image)
        // Temperature is shown with a degree suffix, e.g. 25 becomes "25°".
        mDataBinding.tvTemp.text = "$temp°"
        mDataBinding.tvWeather.text = weather.desc
    } }


    /**
     * Runs after the base fill so the weather fields are added on top of the shared views. The
     * icon, temperature and description all open the same dialog.
     */
    override fun fillInfoToViewAndSetListener(waterInfo: CameraWaterInfo) {
        super.fillInfoToViewAndSetListener(waterInfo)
        mDataBinding.icWeather.setImageResource(waterInfo.weather.image)
        mDataBinding.tvTemp.text = "${waterInfo.temp}°"
        mDataBinding.tvWeather.text = waterInfo.weather.desc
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
