/*
 * Lets the user trace a closed polygon over a recognized image, give one side its real length, and
 * get the polygon's area as text plus a saved snapshot. onCreateView wires the PolygonView
 * listeners and buttons and loads the original image. The polygon's point and border counts then
 * decide which buttons are enabled and which of three step hints is shown. Tapping a border opens
 * the length dialog, whose accepted value reaches onLengthConfirmed and fixes the scale. Confirm
 * checks membership, saves the result once and hands ocrResult to a parent fragment that
 * implements OcrResultCallback.
 */
package com.zaltevio.recognize.ui.fragment.area

import app.scan.MultiCallbackListener
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import app.util2.CoreUtil
import com.zaltevio.recognize.ui.view.AreaUnit
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bravotra.mesurecore.view.PolygonView
import com.solnero.sensors.bean.HdContextProperties
import com.zaltevio.recognize.R
import com.zaltevio.recognize.global.FreeFuncHelp
import com.zaltevio.recognize.model.bean.RCOcrResultBean
import com.zaltevio.recognize.model.bean.RCOcrType
import com.zaltevio.recognize.ui.dialog.EditTextDialog
import com.zaltevio.recognize.utils.FileUtils
import adapter.ViewClicks
import app.settings.SettingsStore
import app.ui.dialog.AnimatorHelper
import app.ui.dialog.JsonData
import app.ui.dialog.TutorialDialog
import app.ui.hilt.OcrResultCallback
import app.common3.EventTracker
import app.common3.OcrTextConstants
import app.common3.OcrTextConstants as PayTrackInfo
import route.RouteBuilder
import pdf.util.PdfUtils
import java.util.Locale

/**
 * 多边形面积测量
 */
class AreaMeasureFragment : Fragment() {
    /**
     * Replaced with a new animator on every onResume and cancelled in onPause.
     */
    private var pulseAnimator: ObjectAnimator? = null
    /**
     * The measure label that pulses while the fragment is resumed; it is assigned in onCreateView,
     * which must run before onResume uses it.
     */
    private lateinit var mTvMeasure: View

    /**
     * Must be non-null before onCreateView, where the image load dereferences it with !!. Confirm
     * writes the area text into its selectContent.
     */
    var ocrResult: RCOcrResultBean? = null
    /**
     * Set only when the parent fragment implements OcrResultCallback; otherwise confirm still
     * saves but notifies no one.
     */
    private var callback: OcrResultCallback? = null
    private var hasSavedResult = false   // 只存一次


    lateinit var polygonView: PolygonView
    private var btnUndo: View? = null
    private var btnDelete: View? = null
    private var btnClear: View? = null
    private var btnClose: View? = null
    private var btnConfirm: View? = null
    private var tvStepHint: TextView? = null
    private var lengthDialog: EditTextDialog? = null

    /* 三张提示弹窗 */
    private val drawHintDialog by lazy {
        TutorialDialog(
            requireContext(), JsonData(
                assets = "json_area_draw_path",
                contentList = arrayListOf("用手指在图片上绘制出闭合的多边形"), startNumIndex = 1
            )
        )
    }
    private val inputHintDialog by lazy {
        TutorialDialog(
            requireContext(), JsonData(
                assets = "json_area_input_length",
                contentList = arrayListOf("点击多边形的任意一边，输入实际边长"), startNumIndex = 2
            )
        )
    }

    private val updateHintDialog by lazy {
        TutorialDialog(
            requireContext(), JsonData(
                assets = "json_area_update_measure",
                contentList = arrayListOf("可手动修改边长，点击测量计算面积"), startNumIndex = 3
            )
        )
    }
    /**
     * Building this map reads all three lazy dialogs, so the first access creates every tutorial
     * dialog. showStep removes an entry once it is shown, so each step's tutorial appears at most
     * once per fragment instance.
     */
    private val dialogMap by lazy {
        hashMapOf(
            1 to drawHintDialog, 2 to inputHintDialog,
            3 to updateHintDialog
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.fragment_area_measure, container, false)

        // unitIndex holds a decimal-number input type, which the border click handler below copies
        // into the input field each time the dialog opens.
        lengthDialog = EditTextDialog(requireContext()).apply { unitIndex = InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_CLASS_NUMBER }
        parentFragment?.let {
            if (it is OcrResultCallback) callback = it
        }
        /* 初始化控件 */
        polygonView = root.findViewById(R.id.iv_polygon_view)
        btnUndo = root.findViewById(R.id.btn_undo)
        btnDelete = root.findViewById(R.id.btn_delete)
        btnClear = root.findViewById(R.id.btn_clear)
        btnClose = root.findViewById(R.id.btn_close)
        btnConfirm = root.findViewById(R.id.btn_confirm)
        tvStepHint = root.findViewById(R.id.step_title)

        mTvMeasure = root.findViewById(R.id.tv_measure)


        lengthDialog?.resultListener = MultiCallbackListener(this)

        // Start with nothing drawn: undo, clear and delete stay disabled and close stays dimmed
        // until onPointsChanged reports points.
        setBtnUndoEnabled(false)
        setBtnClearEnabled(false)
        setBtnDeleteEnabled(false)
        setBtnCloseAlpha(false)
        polygonView.showLengthAll = false
        polygonView.setOnBorderClickListener(object : PolygonView.BorderClickListener {
            override fun onBorderClick(borderIndex: Int) {
                // Clear the previous entry so each border tap starts with an empty field; the
                // tapped borderIndex is not used here.
                lengthDialog!!.binding.inputField.setText("")
                lengthDialog!!.apply {
                    show()
                    binding.inputField.inputType = unitIndex
                    // The soft keyboard is requested after a 60 ms delay rather than directly
                    // after show().
                    binding.inputField.postDelayed({ CoreUtil.showSoftInput(binding.inputField) }, 60)
                }
                EventTracker.trackView(name = "面积测量输入边长")
            }

            override fun onPointsChanged(pointCount: Int, borderCount: Int) {
                // Undo and clear need at least one border, and delete needs at least one point.
                // Close is fully opaque only with three or more borders on an open polygon: for
                // example, 3 open borders give 1f, and the same 3 borders once closed are reset to
                // 0.6f below.
                setBtnUndoEnabled(borderCount > 0)
                setBtnClearEnabled(borderCount > 0)
                setBtnDeleteEnabled(pointCount > 0)
                setBtnCloseAlpha(borderCount > 2)
                // The step follows the shape: an open polygon means step 1, closed without a
                // last-border length means step 2, and closed with a length means step 3.
                if (polygonView.isClosed) {
                    setBtnCloseAlpha(false)
                    if (polygonView.lastBorderLength > 0) {
                        showStep(3)
                    } else showStep(2)
                } else
                    showStep(1)
            }
        })
        /* 设置原图到 PolygonView */
        Glide.with(this).load(ocrResult!!.originalFile).into(polygonView)

        /* 按钮事件 */
        btnUndo?.let { ViewClicks.bindClick(it) { polygonView.undo() } }
        btnDelete?.let { ViewClicks.bindClick(it) { polygonView.redo() } }
        btnClear?.let { ViewClicks.bindClick(it) { polygonView.clear() } }
        btnConfirm?.let {
            ViewClicks.bindClick(it) {
                // Confirm checks in order for at least two points, a closed polygon, a positive
                // last-border length, and then membership. Each failing check shows a toast or
                // routes away, then returns.
                if (polygonView.getPointCount() <= 1) {
                    PdfUtils.showToast("请先用手指拖动绘制闭合的多边形")
                    return@bindClick
                }
                if (!polygonView.isClosed) {
                    PdfUtils.showToastResIdQueued(R.string.str_draw_closed_region_need)
                    return@bindClick
                }
                if (polygonView.getLastBorderLength() > 0) {
                    // Users who are neither VIP nor temporarily authorised for AreaMeasure are
                    // routed to the cashier page, and nothing is saved.
                    if (!SettingsStore.user.isVip() && !FreeFuncHelp.isTempAuth2(RCOcrType.AreaMeasure)) {
                        // 非会员时跳转会员收银台
                        val context = requireContext()
                        val entrance = OcrTextConstants.entranceOf(RCOcrType.AreaMeasure)
                        // PayTrackInfo is an alias of OcrTextConstants, so entrance and source are
                        // set on that same object. The empty check below skips tracking when
                        // entranceOf yields an empty value.
                        PayTrackInfo.entrance = entrance
                        PayTrackInfo.source = ""
                        if (!TextUtils.isEmpty(PayTrackInfo.entrance)) {
                            EventTracker.trackCashier("页面收银台", PayTrackInfo.entrance, PayTrackInfo.extra)
                        }
                        RouteBuilder.build("/app/vipBlueForever")
                            .withBoolean("showUpgrade", false)
                            .withBoolean("showdialog", true)
                            .navigation(context)
                        return@bindClick
                    }
                    val ocr = RCOcrType.AreaMeasure
                    // The area is formatted and the snapshot saved only on the first successful
                    // confirm. Later confirms re-send ocrResult with that first text, even if the
                    // polygon has changed since.
                    if (!hasSavedResult) {
                        hasSavedResult = true
                        val area = polygonView.getPolygonArea()
                        val unit = polygonView.getUnitTypeString()
                        // Locale.CHINA fixes a dot as the decimal separator, and the format keeps
                        // two decimals. For example, an area of 12.345 becomes 12.35, followed by
                        // a space, the unit string and a superscript two.
                        val resultText = String.format(Locale.CHINA, "%.2f %s", area, unit)
                        ocrResult?.selectContent = "合计面积：$resultText\u00B2"
                        FileUtils.saveBitmap(polygonView.getResultBitmap(), true, Bitmap.CompressFormat.JPEG, ocr.ocr)
                    }
                    // Runs on every confirm that passes the checks, not only the first.
                    ocrResult?.let { result -> callback?.onResultChanged(result) }
                } else
                    PdfUtils.showToastResIdQueued(R.string.str_draw_inputLength_need)
            }
        }
        /* 手动闭合多边形 */
        btnClose?.let {
            ViewClicks.bindClick(it) {
                // Three points make two borders, the minimum the toast asks for before closing.
                if (polygonView.getPointCount() < 3) {
                    PdfUtils.showToast("绘制边必须≥2条")
                    return@bindClick
                }
                if (polygonView.isClosed) {
                    PdfUtils.showToast("图形已闭合")
                    return@bindClick
                }
                polygonView.closePolygon()
            }
        }
        return root
    }

    /** The side-length dialog's confirm: the typed length of the last border, in the chosen unit. */
    fun onLengthConfirmed(text: CharSequence, unit: AreaUnit) {
        // Text that cannot be parsed becomes -1, which the range check below rejects.
        val length = try {
            text.toString().toFloat()
        } catch (e: Exception) {
            e.printStackTrace()
            -1f
        }
        // Accepted lengths run from 0.1 to 999 inclusive; others show the hint and leave the
        // polygon unchanged.
        if (length < 0.1f || length > 999f) {
            PdfUtils.showToastResIdQueued(R.string.area_unit_hint)
            return
        }
        // The dialog's unit is converted to the view's unit type before the length is applied, and
        // the hint moves to step 3.
        polygonView.setUnit(AreaUnitConvert.toViewUnit(unit))
        showStep(3)
        polygonView.setLastBorderLengthInPhysicWord(length)
        // Once a length is set, undo, clear and delete are disabled and close is dimmed, so these
        // buttons can no longer edit the outline.
        setBtnUndoEnabled(false)
        setBtnClearEnabled(false)
        setBtnDeleteEnabled(false)
        setBtnCloseAlpha(false)
    }

    /**
     * A disabled button is also dimmed to 0.6 alpha; delete and clear follow the same pattern.
     */
    fun setBtnUndoEnabled(enabled: Boolean) {
        btnUndo?.isEnabled = enabled
        btnUndo?.alpha = if (enabled) 1f else 0.6f
    }

    fun setBtnDeleteEnabled(enabled: Boolean) {
        btnDelete?.isEnabled = enabled
        btnDelete?.alpha = if (enabled) 1f else 0.6f
    }

    fun setBtnClearEnabled(enabled: Boolean) {
        btnClear?.isEnabled = enabled
        btnClear?.alpha = if (enabled) 1f else 0.6f
    }

    /**
     * Only the alpha changes: the close button stays clickable, and its handler rejects invalid
     * cases with toasts.
     */
    fun setBtnCloseAlpha(enabled: Boolean) {
        btnClose?.alpha = if (enabled) 1f else 0.6f
    }

    /**
     * Steps 1 and 2 send a tracking event on every call, so repeated point changes track again.
     * Values other than 1 to 3 change no text.
     */
    fun showStep(drawStatus: Int) {
        when (drawStatus) {
            1 -> {
                tvStepHint?.setText(R.string.str_draw_path_hit)
                EventTracker.trackView("", "", "面积测量步骤1", "", HdContextProperties())
            }

            2 -> {
                tvStepHint?.setText(R.string.str_draw_InputLength_hit)
                EventTracker.trackView("", "", "面积测量步骤2", "", HdContextProperties())
            }

            3 -> {
                tvStepHint?.setText(R.string.str_updateData_measure_hit)
            }

        }
        // When guides are enabled, the step's tutorial is shown and then removed, so the lookup
        // returns null on later calls for that step.
        if (SettingsStore.shouldShowGuide()) {
            dialogMap[drawStatus]?.showCenter()
            dialogMap.remove(drawStatus)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The first hint and its tutorial are posted with a 60 ms delay instead of being shown
        // during view creation.
        view.postDelayed({ showStep(1) }, 60)
    }

    override fun onResume() {
        super.onResume()
        // Each resume builds a new pulse that scales from full size to 0.8 and back on both axes,
        // and starts it through AnimatorHelper with ValueAnimator.INFINITE.
        val animator = ObjectAnimator.ofPropertyValuesHolder(
            mTvMeasure,
            PropertyValuesHolder.ofFloat("scaleX", 1.0f, 0.8f, 1.0f),
            PropertyValuesHolder.ofFloat("scaleY", 1.0f, 0.8f, 1.0f),
        )
        AnimatorHelper.startAnimator(animator, "ofPropertyValuesHolder(view, scaleX, scaleY)", 1000L, ValueAnimator.INFINITE, 100L)
        pulseAnimator = animator
    }

    override fun onPause() {
        super.onPause()
        // Cancelling stops the endless pulse while paused; onResume builds a fresh one.
        pulseAnimator?.cancel()
    }

    companion object {
        const val INITIAL_BORDER_INDEX = 0
    }
}
