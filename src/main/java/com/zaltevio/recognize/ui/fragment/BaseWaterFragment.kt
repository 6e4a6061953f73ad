/*
 * Base for fragments that overlay a watermark with date, time, location or brand fields on a
 * rotatable, touch-movable layout, driven by one CameraWaterInfo taken from the arguments.
 * Subclasses supply the views; initView fills them and wires the click dialogs and LiveEventBus
 * listeners, and onViewCreated rotates the layout, sets the long-press style, fits the layout
 * after the layout pass and starts a per-second clock unless the time is locked. Every edit writes
 * back into the shared mWaterInfo, and collectWaterInfo adds the layout size and offset to it.
 */
package com.zaltevio.recognize.ui.fragment

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.format.DateUtils
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import app.ext.observeEvent
import app.fragment.BindingFragment
import app.scan.RouteNavigator
import adapter.ViewClicks
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zaltevio.recognize.model.bean.BrandConfig
import com.zaltevio.recognize.model.bean.CameraWaterInfo
import com.zaltevio.recognize.model.bean.RCEvent
import com.zaltevio.recognize.ui.dialog.UpdateDateDialog
import com.zaltevio.recognize.ui.dialog.UpdateTimeDialog
import com.zaltevio.recognize.ui.dialog.WaterStyle
import com.zaltevio.recognize.ui.view.RotationLayout
import com.zaltevio.recognize.ui.view.TouchLayout2 as TouchLayout
import java.text.SimpleDateFormat
import java.util.Locale

abstract class BaseWaterFragment<T : ViewDataBinding> : BindingFragment<T>() {

    /**
     * Falls back to a default CameraWaterInfo when the arguments lack waterInfo; the dialogs,
     * event listeners and clock all change this one object.
     */
    val mWaterInfo: CameraWaterInfo by lazy {
        arguments?.getParcelable<CameraWaterInfo>("waterInfo") ?: CameraWaterInfo()
    }

    private val mTimeFormat by lazy { SimpleDateFormat("HH:mm", Locale.CHINA) }
    /**
     * In this class the handler only carries the clock runnable, which is why clearing all of its
     * callbacks stops the clock.
     */
    val mHandler by lazy {
        Handler(Looper.getMainLooper())
    }

    /**
     * Kept so that onViewCreated can apply a rotation that was set before the view existed.
     */
    private var rotation: Int = 0

    // refreshes the shown time every second
    private val mTimeRunnable by lazy {
        object : Runnable {
            override fun run() {
                val time = mTimeFormat.format(System.currentTimeMillis())
                getTimeView()?.text = time
                // Brand watermarks keep the time in the brand's takeTime field, while the other
                // styles keep it in mWaterInfo.time.
                if (mWaterInfo.style == WaterStyle.BrandWater) {
                    mWaterInfo.brand.takeTime.value = time
                } else {
                    mWaterInfo.time = time
                }
                // Reposts itself each second until the handler is cleared by a time lock, a locked
                // brand config or onDestroyView.
                mHandler.postDelayed(this, DateUtils.SECOND_IN_MILLIS)
            }
        }
    }

    /**
     * Built lazily on the first click, so the week option and the starting dateTime are read at
     * that point and later changes to them do not reach it.
     */
    private val mUpdateDateDialog by lazy {
        UpdateDateDialog(
            baseActivity,
            mWaterInfo.style.showWeek,
            mWaterInfo.dateTime,
        ) {
            mWaterInfo.dateTime = it
            getDateView()?.text = mWaterInfo.getDate()
        }
    }


    /**
     * Picking a time locks it and stops the clock, so the next tick does not overwrite the chosen
     * value.
     */
    private val mUpdateTimeDialog by lazy {
        UpdateTimeDialog(baseActivity) {
            mWaterInfo.lockTime = true
            mWaterInfo.time = it
            getTimeView()?.text = it
            mHandler.removeCallbacksAndMessages(null)
        }
    }

    /**
     * Views that the subclass does not provide come back null and are skipped.
     */
    open fun updateViews(waterInfo: CameraWaterInfo) {
        getDateView()?.text = mWaterInfo.getDate()
        getLocationView()?.text = mWaterInfo.location
        getTimeView()?.text = mWaterInfo.time
    }

    open fun onBrandChanged(config: BrandConfig) {

    }

    abstract fun getWaterViews(): Array<View>

    abstract fun getRotationLayout(): RotationLayout

    abstract fun getTouchLayout(): TouchLayout
    open fun getLongPressStyle() = TouchLayout.LongPressStyle.BACKGROUND

    /**
     * These defaults return null, meaning the subclass has no such view; the clock, the click
     * bindings and updateViews then skip it.
     */
    open fun getTimeView(): TextView? {
        return null
    }

    open fun getDateView(): TextView? {
        return null
    }

    open fun getLocationView(): TextView? {
        return null
    }

    /**
     * Stores the rotation layout's size as pvw/pvh, which fitWatermark later divides into a
     * measured view width to get the scale.
     */
    fun collectWaterInfo(): CameraWaterInfo {
        val size = getRotationLayout().size
        mWaterInfo.pvw = size.width
        mWaterInfo.pvh = size.height
        mWaterInfo.translationX = getTouchLayout().translationX
        mWaterInfo.translationY = getTouchLayout().translationY
        return mWaterInfo
    }

    /**
     * Stops the clock so that it no longer writes to the views of a destroyed view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mHandler.removeCallbacksAndMessages(null)
    }

    /** Hands the watermark views to the touch layout and fits it to [view]'s width (the hub's case 14 calls this too). */
    fun fitWatermark(view: View) {
        val touchLayout = getTouchLayout()
        // The touch layout gets its own copy of the array, so later swaps in the fragment's array do not reach it.
        touchLayout.setViews(getWaterViews().copyOf())
        Log.d("TAG", "onViewCreated() called $mWaterInfo")
        // An exact scale of 1.0 triggers a fresh fit to the view width; any other stored scale is reused as is.
        if (mWaterInfo.scale != 1.0f) {
            touchLayout.animateTo(mWaterInfo.scale, mWaterInfo.translationX, mWaterInfo.translationY, false)
        } else {
            // A zero pvw means no size was ever collected, so returning here avoids an infinite
            // scale and leaves the layout as it is.
            if (mWaterInfo.pvw == 0) return
            // Fits pvw to the measured view width, e.g. 1080 / 720 = 1.5, and stores it.
            val scale = view.measuredWidth * 1.0f / mWaterInfo.pvw
            mWaterInfo.scale = scale
            touchLayout.animateTo(scale, mWaterInfo.translationX, mWaterInfo.translationY, true)
        }
    }

    fun setRotation(rotation: Int) {
        this.rotation = rotation
        if (isAdded) {
            // The value counter-rotates: 90 gives 270, and 0 gives 0 rather than 360. Before the
            // fragment is added, only the field is stored and onViewCreated applies it.
            RotationLayout.rotateTo(getRotationLayout(), (360 - rotation) % 360)
        }
    }

    override fun initView(dataBinding: T) {
        updateViews(mWaterInfo)
        onBrandChanged(mWaterInfo.brand)

        // A location chosen on the history page updates the view, the plain location field and the
        // brand's location.
        LiveEventBus.get("KEY_CHOOSE_LOCATION", RCEvent.ChooseLocation::class.java).observeEvent(this) { location ->
            getLocationView()?.text = location.location
            mWaterInfo.location = location.location
            mWaterInfo.brand.location.value = location.location
        }
        LiveEventBus.get(RCEvent.KEY_UPDATE_BRAND_CONFIG, BrandConfig::class.java).observeEvent(this) { config ->
            mWaterInfo.brand = config
            onBrandChanged(config)
            // A brand config whose take time is locked stops the clock; an unlocked config does
            // not restart it.
            if (config.takeTime.lockTime) {
                mHandler.removeCallbacksAndMessages(null)
            }
        }
        getDateView()?.let {
                ViewClicks.bindClick(it) {
                    mUpdateDateDialog.show()
                }
            }

        // Brand watermarks get no time or location click handlers, so only the date stays
        // clickable for them.
        if (mWaterInfo.style != WaterStyle.BrandWater) {
            getTimeView()?.let {
                ViewClicks.bindClick(it) {
                    mUpdateTimeDialog.setTime(mWaterInfo.time)
                }
            }

            getLocationView()?.let {
                ViewClicks.bindClick(it) {
                    val activity = baseActivity
                    RouteNavigator.navigate(activity, "context", "/app/LOCATION_HISTORY", activity)//选择位置
                }
            }
        }
    }

    override fun hasStatusBar() = false

    override fun getStatusBarColor() = Color.TRANSPARENT

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        RotationLayout.rotateTo(getRotationLayout(), (360 - rotation) % 360)
        getTouchLayout().setLongPressStyle(getLongPressStyle())
        // Posted so that the fit runs after layout, when measuredWidth is known.
        view.post { fitWatermark(view) }

        // The clock starts only when the time is unlocked and a time view exists.
        if (!mWaterInfo.isLockTime() && getTimeView() != null) {
            mHandler.post(mTimeRunnable)
        }
    }

}
