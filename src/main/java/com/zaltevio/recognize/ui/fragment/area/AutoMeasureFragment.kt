/*
 * Runs a camera-based height measurement: a child MeasureFragment supplies tilt readings, and each
 * camera tap in takePhoto records one angle until enough are held to compute the object's height
 * by trigonometry from the entered eye height. onBindingReady must run before any tap, because it
 * creates that child, wires the buttons and observers and fills the per-step guide maps.
 * stepLiveData holds the current step index; showStepText turns it into a highlighted hint and a
 * one-time tutorial dialog. Which text and guide map are used depends on switchButton.checked at
 * the moment of display, with three steps when checked and four when not.
 */
package com.zaltevio.recognize.ui.fragment.area

import app.scan.MultiCallbackListener
import android.graphics.Color
import android.os.Bundle
import android.text.InputType
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import app.util2.CoreUtil
import androidx.camera.core.ImageCapture
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.facade.annotation.Route
import com.bravotra.mesurecore.bean.MeasureMode
import com.zaltevio.recognize.R
import com.zaltevio.recognize.model.bean.RCOcrRecordBean
import com.zaltevio.recognize.model.bean.RCOcrType
import com.zaltevio.recognize.ui.dialog.UpdateHeightDialog
import com.zaltevio.recognize.ui.view.AreaUnit
import app.measure2.AutoMeasureBase
import app.measure2.AutoMeasureCallback
import app.measure2.GroundSwitchListener
import app.measure2.TextAppendHelper
import app.ui.binding.SwitchSettingsBinding
import app.ext.setOnSingleClick
import app.ext.setVisibleOrGone
import app.ui.dialog.BannerDialog
import app.ui.dialog.JsonData
import app.ui.dialog.TutorialDialog
import app.measure.fragment.MeasureFragment
import app.measure.fragment.PhotoSaveHandler
import app.nav.OcrRecordPostcard
import route.RouteBuilder
import pdf.util.PdfUtils
import app.common3.EventTracker
import java.io.File
import kotlin.math.abs
import kotlin.math.tan

@Route(path = "/app/AUTO_MEASURE_HEIGHT")
class AutoMeasureFragment : AutoMeasureBase<SwitchSettingsBinding>() {

    /**
     * Scoped to the host activity, so it is shared with other fragments there; its recordLiveData
     * drives navigateToPreview.
     */
    val viewModel by activityViewModels<AutoMeasureHeightViewModel>()
    /**
     * Falls back to AreaMeasureAuto when there are no arguments or no "ocrType" entry; the cast
     * throws if the entry holds another type.
     */
    val ocrType by lazy {
        (arguments?.getSerializable("ocrType") ?: RCOcrType.AreaMeasureAuto) as RCOcrType
    }

    /**
     * Pixel heights for the tutorial dialogs: the first-step guide uses the first, every later
     * step's guide uses the second.
     */
    private val dimen769Px by lazy { resources.getDimensionPixelOffset(com.hd.rectificationlib.R.dimen.q769) }
    private val dimen530Px by lazy { resources.getDimensionPixelOffset(com.hd.rectificationlib.R.dimen.q530) }
    private val helpDialog by lazy { BannerDialog(baseActivity) }


    /**
     * Step 0's guide. The same instance is put into both leftDialogs and rightDialogs.
     */
    private val firstStepDialog by lazy {
        val dialog = TutorialDialog(
            requireContext(), JsonData(
                assets = "auto_measure_1",
                startNumIndex = 1,
                height = dimen769Px,
                contentList = arrayListOf(
                    "顶部选择物体是否落地状态，眼睛与靶心齐平，手机垂直地面，拍摄物品整体图"
                )
            ))
        dialog
    }
    /**
     * Guides for steps 1 and 2 when switchButton is checked; highlightHint colours the quoted
     * keyword inside each hint.
     */
    private val leftStep2Dialog by lazy {
        val dialog = TutorialDialog(
            requireContext(), JsonData(
                assets = "auto_measure_left2",
                startNumIndex = 2,
                height = dimen530Px,
                contentList = arrayListOf(
                    highlightHint("靶心对准物体底部,点击拍照按钮", "底部")
                )
            ))
        dialog
    }

    private val leftStep3Dialog by lazy {
        val dialog = TutorialDialog(
            requireContext(), JsonData(
                assets = "auto_measure_left3",
                startNumIndex = 3,
                height = dimen530Px,
                contentList = arrayListOf(
                    highlightHint("靶心对准物体顶部,再次点击拍照按钮", "顶部")
                )
            ))
        dialog
    }

    /**
     * Guides for steps 1 to 3 when switchButton is unchecked.
     */
    private val rightStep2Dialog by lazy {
        val dialog = TutorialDialog(
            requireContext(), JsonData(
                assets = "auto_measure_right2",
                startNumIndex = 2,
                height = dimen530Px,
                contentList = arrayListOf(
                    highlightHint("靶心对准物体正下方地面,点击拍照按钮", "正下方地面")
                )
            ))
        dialog
    }

    private val rightStep3Dialog by lazy {
        val dialog = TutorialDialog(
            requireContext(), JsonData(
                assets = "auto_measure_right3",
                startNumIndex = 3,
                height = dimen530Px,
                contentList = arrayListOf(
                    highlightHint("靶心对准物体底部,点击拍照按钮", "底部")
                )
            ))
        dialog
    }

    private val rightStep4Dialog by lazy {
        val dialog = TutorialDialog(
            requireContext(), JsonData(
                assets = "auto_measure_right4",
                startNumIndex = 4,
                height = dimen530Px,
                contentList = arrayListOf(
                    highlightHint("靶心对准物体顶部,点击拍照按钮", "顶部")
                )
            ))
        dialog
    }

    /**
     * Keyed by step index. showStepText removes an entry after showing it, so each guide appears
     * once until the maps are refilled.
     */
    private val leftDialogs by lazy {
        hashMapOf<Int, TutorialDialog>()
    }
    private val rightDialogs by lazy {
        hashMapOf<Int, TutorialDialog>()
    }

    /**
     * Set in onBindingReady; takePhoto and onStart dereference it, so neither may run before the
     * binding is ready.
     */
    lateinit var measureFragment: MeasureFragment

    /**
     * Built on first use with measureHeight and unit as they are at that moment; later taps reuse
     * the same dialog.
     */
    private val heightDialog by lazy {
        UpdateHeightDialog(baseActivity, measureHeight, unit).apply {
            listener = MultiCallbackListener(this@AutoMeasureFragment)
        }
    }

    /** Input type of the height dialog's field: a decimal number. */
    private val heightInputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL

    /** The height dialog's confirm: the typed height and its unit. */
    fun onHeightConfirmed(view: View, inputText: CharSequence, areaUnit: AreaUnit) {
        // A parse failure leaves 0, which the range check below rejects, so text that is not a
        // number also gets the toast.
        var inputNum = 0f
        try {
            inputNum = inputText.toString().toFloat()
        } catch (e: Exception) {
        }
        // Accepts 0.1 to 999 inclusive; for example "0.05" or "1000" show the tip and leave
        // measureHeight unchanged.
        if (inputNum < 0.1f || inputNum > 999f) {
            PdfUtils.showToastResId(R.string.au_input_length_tip)
            return
        }

        // takePhoto reads measureHeight when it computes the object height.
        this@AutoMeasureFragment.measureHeight = inputNum
        this@AutoMeasureFragment.unit = areaUnit
        this@AutoMeasureFragment.mDataBinding.titleText.text =
            this@AutoMeasureFragment.measureHeight.toString()
    }

    /**
     * Current step index, starting at 0; each value set here shows that step's text and guide
     * through the observer in onBindingReady.
     */
    val stepLiveData = MutableLiveData<Int>()

    /**
     * Camera or eye height above the ground, used as the base length in every height formula, so
     * the result comes out in the same unit. handleArguments and the height dialog overwrite the
     * default of 1.
     */
    var measureHeight = 1f

    /** False while a photo's height is pending (AutoMeasureCallback), true once it is handled. */
    var isFinishResume = false
    var unit = AreaUnit.M


    companion object {

        /**
         * Colours only the first occurrence of keyword. An empty or absent keyword returns the
         * text unchanged; for example, a 4-character keyword found at index 10 gets the span over
         * 10 until 14.
         */
        fun highlightHint(text: String, keyword: String): CharSequence {
            if (TextUtils.isEmpty(keyword)) {
                return text
            }
            val i = text.indexOf(keyword, 0)
            if (i == -1) {
                return text
            }
            val span = SpannableString(text)
            val red = Color.parseColor("#FA5D5D");
            span.setSpan(ForegroundColorSpan(red), i, i + keyword.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            return span
        }

    }

    override fun getLayoutId(): Int = R.layout.automeasure_fragment_height_switch

    override fun hasStatusBar(): Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(mDataBinding) {
            // Posted 60 ms later on the step view rather than set at once. Setting 0 shows the
            // first step's text and the shared first guide.
            tvStep.postDelayed({ stepLiveData.value = 0 }, 60)
        }
    }


    /** Each step's guide again, for both switch sides (at the start and when the ground setting changes). */
    fun populateDialogMaps() {
        leftDialogs[0] = firstStepDialog
        leftDialogs[1] = leftStep2Dialog
        leftDialogs[2] = leftStep3Dialog
        rightDialogs[0] = firstStepDialog
        rightDialogs[1] = rightStep2Dialog
        rightDialogs[2] = rightStep3Dialog
        rightDialogs[3] = rightStep4Dialog
    }

    override fun onBindingReady(binding: SwitchSettingsBinding) {
        with(mDataBinding) {
            populateDialogMaps()
            // The child receives the current measureHeight as its "height" argument at creation
            // time. The callback lets the child report sample counts, mode codes and the measured
            // height back to this fragment.
            measureFragment = MeasureFragment().apply {
                this.callback = AutoMeasureCallback(this@AutoMeasureFragment)
                arguments = Bundle().apply {
                    putFloat("height", measureHeight)
                    putBoolean("debug", false)
                }
            }
            // commit() is asynchronous, so the child's imageCapture may still be null on an early
            // tap; takePhoto checks for that.
            val transaction = childFragmentManager.beginTransaction()
            transaction.replace(com.hd.trans.R.id.container, measureFragment)
            transaction.commit()
            titleText.text = "$measureHeight"
            btnBack.setOnSingleClick {
                baseActivity.finish()
            }
            btnHelp.setOnSingleClick {
                helpDialog.show()
            }
            btnCamera.setOnSingleClick {
                takePhoto()
            }
            switchButton.setOnToggleListener(GroundSwitchListener(this@AutoMeasureFragment))
            btnHeight.setOnSingleClick {
                val dialog = heightDialog
                dialog.show()
                // The input type is set after show() so that it applies to the dialog's field. The
                // keyboard is then requested 60 ms later.
                dialog.mDataBinding.inputField.inputType = heightInputType
                dialog.mDataBinding.inputField.postDelayed({ CoreUtil.showSoftInput(dialog.mDataBinding.inputField) }, 60)
                EventTracker.trackView(name = "面积测量输入边长")
            }
            observeLiveData(stepLiveData) {
                showStepText(it)
            }
            observeViewModel(viewModel)
            // Every record the view model emits opens the preview screen.
            observeLiveData(viewModel.recordLiveData, ::navigateToPreview)
            btnCloseTip.setOnSingleClick {
                llTip.setVisibleOrGone(false)
            }
        }
    }


    /**
     * sampleCount drives a small state machine. At 0 an overview photo is taken. At 1 up to
     * lastStep, the current tilt is checked and stored in angles[sampleCount - 1]. When
     * sampleCount goes past lastStep, the height is computed. A rejected angle leaves sampleCount
     * unchanged, so the same step is retried on the next tap.
     */
    private fun takePhoto() {
        val fragment = measureFragment
        val step = fragment.sampleCount
        if (step == 0) {
            // First shot: save an overview photo of the object
            val capture = fragment.imageCapture
            if (capture != null) {
                // The file name is the current time in milliseconds. PhotoSaveHandler receives
                // both the child and the file once the capture completes.
                val file = File(fragment.requireContext().cacheDir, "${System.currentTimeMillis()}.jpg")
                if (file.exists()) {
                    file.delete()
                }
                val options = ImageCapture.OutputFileOptions.Builder(file).build()
                capture.takePicture(
                    options,
                    ContextCompat.getMainExecutor(fragment.requireContext()),
                    PhotoSaveHandler(fragment, file)
                )
            }
            // Advances to step 1 even when imageCapture is null, so the overview photo can be
            // skipped without blocking the measurement.
            val nextStep = ++fragment.sampleCount
            fragment.callback?.onSampleCountChanged(nextStep)
        } else {
            // groundOff collects three angles (sampleCount 1 to 3); every other mode collects two.
            // Taps after the last step do nothing.
            val lastStep = if (MeasureMode.groundOff == fragment.mode) 3 else 2
            if (lastStep >= step) {
                // Face-up readings use the absolute value of the second orientation value;
                // otherwise the value is shifted by π/2.
                val angle = if (fragment.upsideDown == 0) {
                    abs(fragment.orientation[1])
                } else {
                    (fragment.orientation[1] + 1.5707963267948966).toFloat()
                }
                val groundOn = MeasureMode.groundOn
                // 0 accepts the angle for this step, negative values are error codes
                var result = -3
                // Ground-on mode. At sampleCount 1, only upsideDown == 1 is rejected (-1). At 2, a
                // face-up angle smaller than the first stored angle is rejected (-2).
                if (groundOn == fragment.mode) {
                    if (1 != fragment.sampleCount) {
                        result = if (fragment.upsideDown == 0 && angle < fragment.angles[0].angleRadians) -2 else 0
                    } else if (1 != fragment.upsideDown) {
                        result = 0
                    } else {
                        result = -1
                    }
                } else {
                    // Ground-off mode. Steps 1 and 2 use the same checks as ground-on. Step 3
                    // compares against angles[1]: if it is down, the tap is accepted when the
                    // phone is not face-up or the angle is not below it, else -3 remains. If it is
                    // not down, a face-up phone gives -4, and otherwise the tap is accepted when
                    // the angle is not below it.
                    val current = fragment.sampleCount
                    if (1 != current) {
                        if (2 == current) {
                            result = if (fragment.upsideDown == 0 && angle < fragment.angles[0].angleRadians) -2 else 0
                        } else {
                            val reading = fragment.angles[1]
                            if (reading.isDown()) {
                                if (fragment.upsideDown != 0 || !(angle < reading.angleRadians)) {
                                    result = 0
                                }
                            } else if (fragment.upsideDown == 0) {
                                result = -4
                            } else if (!(angle < reading.angleRadians)) {
                                result = 0
                            }
                        }
                    } else if (1 != fragment.upsideDown) {
                        result = 0
                    } else {
                        result = -1
                    }
                }
                // On acceptance, the angle and the upsideDown flag are stored in the slot for the
                // step just taken, then the count is advanced. For example, sampleCount 2 writes
                // angles[1] and becomes 3.
                if (result == 0) {
                    val current = fragment.sampleCount
                    val nextStep = current + 1
                    fragment.sampleCount = nextStep
                    val reading = fragment.angles[current - 1]
                    reading.angleRadians = angle
                    reading.direction = fragment.upsideDown
                    fragment.callback?.onSampleCountChanged(nextStep)
                } else {
                    fragment.callback?.onModeChanged(result)
                }
                // All angles collected: compute the object height from them
                if (lastStep < fragment.sampleCount) {
                    val callback = fragment.callback
                    if (callback != null) {
                        val measured: Double
                        // distance = tan(angles[0]) × eye. Ground-on then adds or subtracts the
                        // second sight line depending on whether angles[1] is down. For example,
                        // eye 1.5 and angles[0] = π/4 give distance 1.5; an up angles[1] of π/4
                        // gives 1.5 + 1 × 1.5 = 3.0, and a down angles[1] of π/3 gives 1.5 −
                        // tan(π/6) × 1.5 ≈ 0.63.
                        if (groundOn == fragment.mode) {
                            if (fragment.angles[1].isDown()) {
                                val eye = measureHeight
                                val distance = tan(fragment.angles[0].angleRadians.toDouble()) * eye
                                measured = eye - tan(1.5707963267948966 - fragment.angles[1].angleRadians) * distance
                            } else {
                                val eye = measureHeight
                                val distance = tan(fragment.angles[0].angleRadians.toDouble()) * eye
                                measured = eye + tan(fragment.angles[1].angleRadians.toDouble()) * distance
                            }
                        } else if (fragment.angles[1].isDown()) {
                            if (fragment.angles[2].isDown()) {
                                val eye = measureHeight
                                val distance = tan(fragment.angles[0].angleRadians.toDouble()) * eye
                                measured = (tan(1.5707963267948966 - fragment.angles[1].angleRadians)
                                        - tan(1.5707963267948966 - fragment.angles[2].angleRadians)) * distance
                            } else {
                                val eye = measureHeight
                                val distance = tan(fragment.angles[0].angleRadians.toDouble()) * eye
                                val upper = tan(1.5707963267948966 - fragment.angles[1].angleRadians)
                                measured = (tan(fragment.angles[2].angleRadians.toDouble()) + upper) * distance
                            }
                        } else {
                            val eye = measureHeight
                            val distance = tan(fragment.angles[0].angleRadians.toDouble()) * eye
                            measured = (tan(fragment.angles[2].angleRadians.toDouble())
                                    - tan(fragment.angles[1].angleRadians.toDouble())) * distance
                        }
                        callback.onHeightChanged(measured.toFloat())
                    }
                }
            }
        }
    }

    /**
     * Unknown step indices leave the text empty, which hides tvStep; no dialog is shown because
     * the map holds no entry for them.
     */
    private fun showStepText(integer: Int) {
        var finalText: CharSequence = ""
        val builder = SpannableStringBuilder()
        val span = ForegroundColorSpan(Color.parseColor("#FA5D5D"))
        // Checked side: three steps. Each span's length (3 or 2) must equal the character count of
        // the keyword passed to appendText, counted from the start offset it returns.
        if (mDataBinding.switchButton.checked) {
            when (integer) {
                0 -> {
                    val start = TextAppendHelper.appendText(builder, "步骤1：手机垂直地面拍摄物体的 ", "整体图")
                    builder.setSpan(span, start, start + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    finalText = builder
                }
                1 -> {
                    val start = TextAppendHelper.appendText(builder, "步骤2：将靶心对准物体 ", "底部")
                    builder.setSpan(span, start, start + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    builder.append(" 后按下")
                    finalText = builder
                }
                2 -> {
                    val start = TextAppendHelper.appendText(builder, "步骤3：将靶心对准物体 ", "顶部")
                    builder.setSpan(span, start, start + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    builder.append(" 后按下")
                    finalText = builder
                }
            }
        } else {
            // Unchecked side: four steps. Here the step-1 keyword is five characters, hence start
            // + 5.
            when (integer) {
                0 -> {
                    val start = TextAppendHelper.appendText(builder, "步骤1：手机垂直地面拍摄物体的 ", "整体图")
                    builder.setSpan(span, start, start + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    finalText = builder
                }
                1 -> {
                    val start = TextAppendHelper.appendText(builder, "步骤2：将靶心对准物体 ","正下面地面")
                    builder.setSpan(span, start, start + 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    builder.append(" 后按下")
                    finalText = builder
                }
                2 -> {
                    val start = TextAppendHelper.appendText(builder, "步骤3：将靶心对准物体 ","底部")
                    builder.setSpan(span, start, start + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    builder.append(" 后按下")
                    finalText = builder
                }
                3 -> {
                    val start = TextAppendHelper.appendText(builder, "步骤4：将靶心对准物体 ","顶部")
                    builder.setSpan(span, start, start + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    builder.append(" 后按下")
                    finalText = builder
                }

            }
        }
        with(mDataBinding) {
            tvStep.text = finalText
            tvStep.setVisibleOrGone(!TextUtils.isEmpty(finalText))
        }
        // The map is picked from the switch state at display time, so a guide already shown on one
        // side can still appear on the other.
        val hash = if (mDataBinding.switchButton.checked) {
            leftDialogs
        } else {
            rightDialogs
        }
        // each step's guide is shown only once
        hash[integer]?.show()
        hash.remove(integer)
    }


    /**
     * Opens the preview route with the record, the two parameter names and the final false flag,
     * and turns the entry animation off.
     */
    private fun navigateToPreview(result: RCOcrRecordBean) {
        OcrRecordPostcard.buildRecordPostcard(
            result,
            RouteBuilder.build("/app/AREA_MEASURE_PREVIEW"),
            "paramOne",
            "paramTwo",
            false
        )
            .withBoolean("isShowAnim", false)
            .navigation(baseActivity)
    }

    override fun handleArguments(args: Bundle) {
        // A missing "height" entry falls back to 1.
        measureHeight = args.getFloat("height", 1f)
        unit = args.getSerializable("unit") as AreaUnit
    }

    var needsRefresh = false
    override fun onStart() {
        super.onStart()
        // While needsRefresh is true, every start resets the measuring child and refills both
        // guide maps with the same entries as populateDialogMaps, so all step guides show again.
        if (needsRefresh) {
            measureFragment.reset()
            leftDialogs[0] = firstStepDialog
            leftDialogs[1] = leftStep2Dialog
            leftDialogs[2] = leftStep3Dialog
            rightDialogs[0] = firstStepDialog
            rightDialogs[1] = rightStep2Dialog
            rightDialogs[2] = rightStep3Dialog
            rightDialogs[3] = rightStep4Dialog
        }
    }

}
