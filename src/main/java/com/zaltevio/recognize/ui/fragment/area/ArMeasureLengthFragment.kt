/*
 * Hosts a length-measuring screen that picks one of two child measuring fragments, adds it to the
 * container and keeps it as the ResultSink for clear, refresh and unit changes. The child fragment
 * and the SensorTracker both report back through the MotionListener callbacks. Roll and pitch
 * readings move pointCount to 1 and 2 and write the formatted result, while fast rotation or dark
 * light show toasts. pointCount drives the hint text and button states through its observer, and
 * measureUnit pushes the chosen unit into the delegate. The tracker is wired in onBindingReady,
 * started on resume and unregistered on pause.
 */
package com.zaltevio.recognize.ui.fragment.area

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.hardware.SensorManager
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.Log
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.facade.annotation.Route
import com.hd.trans.R
import com.zaltevio.recognize.model.bean.RCOcrType
import app.fragment.BindingFragment
import app.ui.binding.ButtonsBinding
import app.measure.MeasureArFragment
import app.measure.MeasureFragment
import app.measure.core.DrawStyle
import app.measure.core.SensorTracker
import app.measure.callback.ResultSink
import app.measure.callback.MotionListener
import app.ui.dialog.ScanTipsDialog
import app.measure2.appendText
import app.common3.ShakeAnimator
import app.ext.setVisibleOrGone
import app.ext.setOnSingleClick
import toast.showToast
import java.util.Locale

@Route(path = "/app/MEASURE_AR_LENGTH")
class ArMeasureLengthFragment constructor() : BindingFragment<ButtonsBinding>(), MotionListener {
    /**
     * Number of points placed: null until first set, 0 for none, 1 after a roll reading and 2
     * after a pitch reading; its observer in onBindingReady updates the hint text and buttons.
     */
    val pointCount: MutableLiveData<Int> = MutableLiveData()
    /**
     * Drawing style built once on first use and handed to whichever child fragment is created.
     */
    val mParameter: Lazy<DrawStyle> = lazy {
        DrawStyle.Builder().apply {
            selectedColor = Color.parseColor("#ff0084ff")
            backgroundColor = Color.rgb(255, 200, 200)
            currentValue = Color.GRAY
            markColor = Color.RED
            lineColor = Color.BLUE
            handImageRes = 2131231312
        }.let {
            DrawStyle(it)
        }
    }
    /**
     * Unit currently shown; formatResult switches it, and the observer forwards unit.value to the
     * delegate's setCount.
     */
    val measureUnit: MutableLiveData<MeasureUnit> = MutableLiveData()
    private val mEnvironmentDataDetector: Lazy<SensorTracker> = lazy {
        SensorTracker(80.0f, 500.0f)
    }
    private val mArMeasureHelpDialog: Lazy<ScanTipsDialog> = lazy {
        ScanTipsDialog(baseActivity)
    }
    /**
     * Non-cancelable notice whose only button closes the dialog and finishes the host activity;
     * shown from onStepCountChanged.
     */
    private val mCommonTips: Lazy<AlertDialog> = lazy {
        AlertDialog.Builder(baseActivity).apply {
            setTitle("提示")
            setMessage("您的手机暂不支持部分AR功能")
            setCancelable(false)
            setPositiveButton("确定") { dialog, _ ->
                dialog.dismiss()
                baseActivity.finish()
            }
        }.create()
    }

    // 1 on Huawei devices, otherwise the AR measuring fragment is used
    private val mSolution: Lazy<Int> = lazy {
        if (Build.MANUFACTURER.equals("Huawei", ignoreCase = true)) {
            1
        } else {
            defaultIndex
        }
    }
    /**
     * Read from the "ocrType" argument; falls back to MeasureArHeight when the arguments or that
     * entry are null.
     */
    val mOcrType: Lazy<RCOcrType> = lazy {
        arguments?.getSerializable("ocrType") as RCOcrType? ?: RCOcrType.MeasureArHeight
    }
    /**
     * Label put into the result text: the width word for MeasureArWidth, the height word for every
     * other type.
     */
    private val mLengthStr: Lazy<String> = lazy {
        if (mOcrType.value == RCOcrType.MeasureArWidth) {
            "宽度"
        } else {
            "高度"
        }
    }
    private var guideAnimator: ObjectAnimator? = null

    /**
     * Set to the child fragment created in onBindingReady; until then it is null, so clear,
     * refresh and setCount calls do nothing.
     */
    private var measureDelegate: ResultSink? = null

    override fun getLayoutId(): Int = R.layout.fragment_ar_measure_length


    override fun onStepCountChanged(count: Int) {
        mCommonTips.value.show()
    }

    override fun onMotionReset() {
        // Seeds 0 only when no count has been set yet, so an existing count survives a reset; it
        // is posted, so the observer runs later on the main thread.
        pointCount.value ?: pointCount.postValue(defaultIndex)
        mDataBinding.tvGuideTip.setVisibleOrGone(false)
        mDataBinding.tvTips.setVisibleOrGone(false)
    }

    override fun onRollChanged(roll: Double) {
        // A roll reading counts as one point and a pitch reading as two; both also write the
        // result text through formatResult.
        pointCount.postValue(1)
        mDataBinding.tvResult.text = roll.formatResult()
    }

    override fun onPitchChanged(pitch: Double) {
        pointCount.postValue(2)
        mDataBinding.tvResult.text = pitch.formatResult()
    }

    override fun onRotationTriggered(speed: Float, isMoveFastOccurred: Boolean) {
        Log.d("devuser", "onPhoneMoveChanged() called with: speed = $speed, isMoveFastOccurred = $isMoveFastOccurred")
        if (isMoveFastOccurred) {
            showToast("设备移动速度过快，请缓慢移动")
        }
    }

    override fun onAccelerationTriggered(lux: Float, isLightDark: Boolean) {
        Log.d("devuser", "onLightChanged() called with: lux = $lux, isLightDark = $isLightDark")
        if (isLightDark) {
            showToast("测量环境较暗，请调整光线")
        }
    }

    override fun onBindingReady(dataBinding: ButtonsBinding) {
        observeLiveData(pointCount) {
            val text = when (it) {
                defaultIndex -> {
                    SpannableStringBuilder().apply {
                        val sColor = Color.parseColor("#FA5D5D")

                        val endIndex = appendText("点击添加 ", "起点")
                        // Colours the two characters starting at the index appendText returns,
                        // which is the length of the appended word.
                        setSpan(ForegroundColorSpan(sColor), endIndex, endIndex + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                }

                1 -> {
                    SpannableStringBuilder().apply {
                        val sColor = Color.parseColor("#FA5D5D")

                        val endIndex = appendText("再次点击添加 ", "终点")
                        setSpan(ForegroundColorSpan(sColor), endIndex, endIndex + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                }

                else -> ""
            }
            mDataBinding.valueView.text = text
            // The step view is hidden when the text is empty, which is the case for every count
            // other than 0 and 1.
            mDataBinding.viewStep.setVisibleOrGone(text.isNotEmpty())
            mDataBinding.tvResult.setVisibleOrGone(it > defaultIndex)
            // The camera button is dimmed only for negative counts, while clear is dimmed at 0;
            // for example, a count of 1 gives both buttons 1f.
            mDataBinding.btnCamera.alpha = if (it >= 0) 1f else 0.3f
            mDataBinding.btnClear.alpha = if (it > 0) 1f else 0.3f
        }
        observeLiveData(measureUnit) { unit ->
            measureDelegate?.apply {
                this@apply.setCount(unit.value)
            }
        }

        // Both branches register this fragment for callbacks and store the child as
        // measureDelegate before it is added, so later clicks and unit changes reach it.
        val fragment = if (mSolution.value == defaultIndex) {
            MeasureArFragment(mParameter.value).apply {
                callback = this@ArMeasureLengthFragment
                measureDelegate = this
                arguments = Bundle()
            }
        } else {
            MeasureFragment().apply {
                measureListener = this@ArMeasureLengthFragment
                measureDelegate = this
                handHint = mParameter.value
                measureState.colorPalette = mParameter.value
                arguments = Bundle()
            }
        }
        childFragmentManager.beginTransaction()?.apply {
            add(R.id.container, fragment)
            commit()
        }

        mDataBinding.btnBack.setOnSingleClick {
            baseActivity.finish()
        }
        mDataBinding.btnClear.setOnSingleClick {
            // Does nothing at 0 or null; otherwise the delegate drops its points and the count
            // returns to 0.
            if ((pointCount.value ?: defaultIndex) > defaultIndex) {
                measureDelegate?.clear()
                pointCount.postValue(defaultIndex)
            }
        }
        mDataBinding.btnCamera.setOnSingleClick {
            if (pointCount.value != null) {
                measureDelegate?.refresh()
            }
        }
        mDataBinding.btnHelp.setOnSingleClick {
            mArMeasureHelpDialog.value.showCenter()
        }
        guideAnimator = ShakeAnimator.createShakeAnimator(mDataBinding.viewStep)
        // The guide is shown 60 ms after binding, with the width or height variant chosen from
        // mOcrType.
        mDataBinding.root.postDelayed({
            ArGuideUtils.showGuide(baseActivity, if (mOcrType.value == RCOcrType.MeasureArWidth) ArType.Width else ArType.Height)
        }, 60L)
        mEnvironmentDataDetector.value.apply {
            sensorManager = baseActivity.getSystemService(Context.SENSOR_SERVICE) as SensorManager?
            listener = this@ArMeasureLengthFragment
        }
        // Set last, once measureDelegate exists, so the observer can pass CM to it.
        measureUnit.value = MeasureUnit.CM
    }

    /**
     * Example: 150.0 while the unit is CM switches measureUnit to M, and 0.5 while it is M
     * switches back to CM. The number itself is formatted unchanged with two decimals, followed by
     * the delegate's summary, or "m" when there is no delegate.
     */
    private fun Double.formatResult(): String {
        // Switch to metres from 100 upwards, back to centimetres below 1
        if (measureUnit.value == MeasureUnit.CM) {
            if (this >= 100) {
                measureUnit.value = MeasureUnit.M
            }
        } else if (this < 1) {
            measureUnit.value = MeasureUnit.CM
        }
        return "测量${mLengthStr.value}结果：%.2f %s".format(
            Locale.CHINA, this, measureDelegate?.summary
                ?: "m"
        )
    }

    override fun hasStatusBar(): Boolean {
        return false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        guideAnimator?.cancel()
    }

    override fun onPause() {
        super.onPause()
        // Removes the tracker itself as sensor listener; onResume starts it again with
        // startSensors.
        mEnvironmentDataDetector.value.apply {
            sensorManager?.unregisterListener(this)
        }
    }

    override fun onResume() {
        super.onResume()
        mEnvironmentDataDetector.value.startSensors()
    }

    override fun onTiltChanged(tilt: Double) {

    }

    companion object {
        /**
         * Means no points placed, and is also the solution index that selects MeasureArFragment.
         */
        const val defaultIndex: Int = 0
    }
}
