/*
 * Hosts an area-measuring screen. It picks one of two measurement child fragments by device maker,
 * registers itself as that child's listener, and keeps the child as a ResultSink to drive it.
 * Callbacks from the child post a drawing step to drawStep and write the result text. The drawStep
 * observer then rewrites the highlighted hint, the result visibility and the button opacity, while
 * values posted to measureUnit reach the sink through setCount. A SensorTracker, wired in initView
 * with this fragment as listener, is started in onResume and unregistered in onPause.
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
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.facade.annotation.Route
import com.hd.trans.R
import app.common3.ShakeAnimator
import app.fragment.BindingFragment
import app.ui.binding.ButtonsBinding as ArMeasureAreaBinding
import app.ui.dialog.ScanTipsDialog
import app.ext.setOnSingleClick
import app.ext.setVisibleOrGone
import app.measure.MeasureArFragment
import app.measure.MeasureFragment
import app.measure.callback.MotionListener
import app.measure.callback.ResultSink
import app.measure.core.DrawStyle
import app.measure.core.SensorTracker
import app.measure2.TextAppendHelper
import toast.showToast
import java.util.Locale

@Route(path = "/app/MEASURE_AR_AREA")
class ArMeasureAreaFragment : BindingFragment<ArMeasureAreaBinding>(), MotionListener {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Drawing progress: 0 after a reset or clear, 1 while a shape is being drawn, 2 once an area
     * result arrives; null until the first reset.
     */
    private val drawStep = MutableLiveData<Int>()
    private val measureUnit = MutableLiveData<MeasureUnit>()
    /**
     * Assigned in initView to the added child fragment; every use goes through ?. so it does
     * nothing, or falls back to a default, while null.
     */
    private var measureController: ResultSink? = null

    private val mEnvironmentDataDetector by lazy { SensorTracker(80.0F, 500.0F) }

    override fun getLayoutId(): Int {
        return R.layout.fragment_ar_measure_length
    }

    override fun hasStatusBar(): Boolean {
        return false
    }

    val mArMeasureHelpDialog by lazy { ScanTipsDialog(baseActivity) }

    /**
     * Confirming dismisses it and finishes the host activity; setCancelable(false) leaves that
     * button as the only way to close it.
     */
    val mCommonTips: AlertDialog by lazy {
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

    /**
     * Any call shows the unsupported-feature dialog, whatever the count.
     */
    override fun onStepCountChanged(count: Int) {
        mCommonTips.show()
    }

    override fun onMotionReset() {
        // Only the first reset starts step 0, so a later reset does not rewind a drawing in
        // progress.
        if (drawStep.value == null) {
            drawStep.postValue(0)
        }
        mDataBinding.tvGuideTip.setVisibleOrGone(false)
        mDataBinding.tvTips.setVisibleOrGone(false)
    }

    override fun onTiltChanged(tilt: Double) {
        drawStep.postValue(2)
        // The tilt value is used as the area in the sink's unit, taken as metres when summary is
        // null.
        var area = tilt
        var unit = measureController?.summary ?: "m"
        // Small areas are shown in square centimetres
        if (unit == "m" && area < 0.01) {
            // For example 0.004 m² becomes 40.00 cm²; values of 0.01 m² or more, or already in
            // centimetres, stay as they are.
            area *= 10000
            unit = "cm"
        }
        mDataBinding.tvResult.text =
            String.format(Locale.CHINA, "测量面积结果：%.2f %s²", area, unit)
    }

    override fun onPitchChanged(pitch: Double) {
    }

    override fun onRollChanged(roll: Double) {
        drawStep.postValue(1)
        mDataBinding.tvResult.text = "请完成闭合图形绘制"
        // The length in centimetres decides the display unit
        if ((if (measureController?.summary != "cm") roll * 100 else roll) >= 100.0) {
            measureUnit.postValue(MeasureUnit.M)
        } else {
            measureUnit.postValue(MeasureUnit.CM)
        }
    }

    /**
     * Only a true flag shows the toast; the float argument is not used here or in the acceleration
     * callback.
     */
    override fun onRotationTriggered(x: Float, y: Boolean) {
        if (y) {
            "设备移动速度过快，请缓慢移动".showToast()
        }
    }

    override fun onAccelerationTriggered(x: Float, y: Boolean) {
        if (y) {
            "测量环境较暗，请调整光线".showToast()
        }
    }

    private val mParameter: DrawStyle by lazy {
        DrawStyle.Builder().apply {
            selectedColor = Color.parseColor("#ff0084ff")
            backgroundColor = Color.rgb(0xff, 0xc8, 0xc8)
            currentValue = Color.GRAY
            markColor = Color.RED
            lineColor = Color.BLUE
            handImageRes = 2131231312
        }.let { DrawStyle(it) }
    }

    /**
     * 1 when the manufacturer is Huawei, ignoring case, which selects the plain MeasureFragment; 0
     * elsewhere selects MeasureArFragment.
     */
    private val mSolution by lazy { if (Build.MANUFACTURER.equals("Huawei", ignoreCase = true)) 1 else 0 }

    private var animator: ObjectAnimator? = null;
    override fun initView(dataBinding: ArMeasureAreaBinding) {
        observeLiveData(drawStep) {
            val builder = SpannableStringBuilder()
            var text: CharSequence = builder
            val span = ForegroundColorSpan(Color.parseColor("#FA5D5D"))
            // Highlight the key words of the step hint
            when (it) {
                0 -> {
                    // appendText returns the offset where the second piece starts, and the span
                    // length 2 covers exactly that two-character piece.
                    val startIndex = TextAppendHelper.appendText(builder, "点击添加 ", "起点")
                    builder.setSpan(
                        span,
                        startIndex,
                        startIndex + 2,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }

                1 -> {
                    // Same scheme, with the span covering the four characters of the second piece.
                    val startIndex = TextAppendHelper.appendText(
                        builder,
                        "继续点击绘制 ", "闭合图形"
                    )
                    builder.setSpan(
                        span,
                        startIndex,
                        startIndex + 4,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }

                else -> text = ""
            }
            // From step 2 on the text is empty, which hides viewStep; the result is visible only
            // from step 1.
            mDataBinding.valueView.text = text
            mDataBinding.viewStep.setVisibleOrGone(!TextUtils.isEmpty(text))
            mDataBinding.tvResult.setVisibleOrGone(it > 0)
            // Camera dims only for a negative step, which this fragment never posts; clear stays
            // dimmed until a step above 0.
            mDataBinding.btnCamera.alpha = if (it >= 0) 1.0f else 0.3f
            mDataBinding.btnClear.alpha = if (it <= 0) 0.3f else 1.0f
        }
        observeLiveData(measureUnit) {
            measureController?.setCount(it.value)
        }
        val measureFragment: Fragment
        val controller: ResultSink
        if (mSolution == 0) {
            val arFragment = MeasureArFragment(mParameter).apply {
                callback = this@ArMeasureAreaFragment
            }.apply {
                arguments = Bundle()
            }
            measureFragment = arFragment
            controller = arFragment
        } else {
            val plainFragment = MeasureFragment().apply {
                measureListener = this@ArMeasureAreaFragment
                handHint = mParameter
            }.apply {
                measureState.colorPalette = mParameter
                arguments = Bundle()
            }
            measureFragment = plainFragment
            controller = plainFragment
        }
        // Stored before measureUnit is seeded below, so the observer's first setCount finds a
        // non-null sink.
        measureController = controller
        controller.setLevel(1)
        childFragmentManager.beginTransaction().apply {
            add(R.id.container, measureFragment)
        }.commit()
        mDataBinding.btnBack.setOnSingleClick {
            baseActivity.finish()
        }
        mDataBinding.btnClear.setOnSingleClick {
            // Clearing is ignored at step 0 and before the first reset.
            if ((drawStep.value ?: 0) > 0) {
                measureController?.clear()
                drawStep.postValue(0)
            }
        }
        mDataBinding.btnCamera.setOnSingleClick {
            // Refresh is skipped until drawStep holds a value, which first happens once
            // onMotionReset's post is delivered.
            drawStep.value?.let {
                measureController?.refresh()
            }
        }
        mDataBinding.btnHelp.setOnSingleClick {
            mArMeasureHelpDialog.showCenter()
        }
        animator = ShakeAnimator.createShakeAnimator(mDataBinding.viewStep)
        // The guide is posted with a 60 ms delay on the root view.
        mDataBinding.root.postDelayed({ ArGuideUtils.showGuide(baseActivity, ArType.Area) }, 60L)
        // Both manager and listener must be set before onResume calls startSensors.
        mEnvironmentDataDetector.run {
            sensorManager =
                baseActivity.getSystemService(Context.SENSOR_SERVICE) as SensorManager?
            listener = this@ArMeasureAreaFragment
        }
        measureUnit.value = MeasureUnit.CM
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the shake animation created on viewStep.
        animator?.cancel()
    }


    override fun onResume() {
        super.onResume()
        mEnvironmentDataDetector.startSensors()
    }

    override fun onPause() {
        super.onPause()
        val detector = mEnvironmentDataDetector
        // Unregistering the detector undoes startSensors, so the sensors stay off while paused.
        detector.sensorManager?.unregisterListener(detector)
    }
}
