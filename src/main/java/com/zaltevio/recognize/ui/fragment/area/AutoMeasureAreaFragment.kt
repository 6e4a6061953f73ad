/*
 * Hosts a screen where the user traces a polygon over an image and gets its area. Arguments supply
 * the image path, the area unit and which tutorial to show. Glide loads the image into the polygon
 * view, and the undo, redo, clear and close buttons call that view directly. On measure, the
 * fragment checks that a closed polygon exists, formats the area and renders the view into a
 * bitmap cropped to the image, then hands both to the shared activity view model. When the view
 * model publishes a record, the fragment opens the preview route and uses up one free measurement.
 */
package com.zaltevio.recognize.ui.fragment.area

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import app.ui.binding.PolygonBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.bravotra.mesurecore.view.PolygonView
import com.zaltevio.recognize.R
import com.zaltevio.recognize.global.FreeFuncHelp
import com.zaltevio.recognize.model.bean.RCOcrType
import com.zaltevio.recognize.ui.view.AreaUnit
import app.ui.dialog.AnimatorHelper
import app.ui.dialog.JsonData
import app.ui.dialog.TutorialDialog
import app.settings.SettingsStore
import app.measure2.AreaPolygonListener
import app.measure2.AutoMeasureAreaBase
import app.nav.OcrRecordPostcard
import route.RouteBuilder
import ui.model.ItemBuilder
import ui.model.ViewItem
import pdf.util.PdfUtils
import app.ext.setOnSingleClick
import java.util.Locale

@Route(path = "/app/AUTO_MEASURE_AREA")
class AutoMeasureAreaFragment : AutoMeasureAreaBase<PolygonBinding>() {

    val mHeight by lazy { arguments?.getFloat("height", 1f) ?: 1f }

    private val originalPath by lazy { arguments?.getString("path") ?: "" }

    /**
     * Falls back to AreaUnit.M when the arguments hold no unit.
     */
    private val mAreaUnit by lazy { (arguments?.getSerializable("unit") ?: AreaUnit.M) as AreaUnit }

    val isLeft by lazy { arguments?.getBoolean("isLeft", true) ?: true }

    private val q530 by lazy { resources.getDimensionPixelOffset(com.hd.rectificationlib.R.dimen.q530) }

    /**
     * Built on first access, which must happen while the fragment is attached because of
     * requireContext. The left and right dialogs differ only in their asset and startNumIndex.
     */
    val dialogLeft by lazy {
        TutorialDialog(
            requireContext(), JsonData(
                assets = "auto_measure_left4",
                contentList = arrayListOf("用手指在图片上拖动绘制出闭合的多边形,点击测量可获取结果"),
                startNumIndex = 3,
                height = q530
            )
        )
    }

    val dialogRight by lazy {
        TutorialDialog(
            requireContext(),
            JsonData(
                assets = "auto_measure_right5",
                contentList = arrayListOf("用手指在图片上拖动绘制出闭合的多边形,点击测量可获取结果"),
                startNumIndex = 2,
                height = q530
            )
        )
    }
    /**
     * A new animator is created in every onResume and cancelled in onPause, so only one pulse runs
     * while the screen is visible.
     */
    private var pulseAnimator: ObjectAnimator? = null

    /**
     * Maps the argument unit onto the polygon view's unit. The when is used as a value, so it must
     * cover every AreaUnit.
     */
    val mUnit by lazy {
        when (mAreaUnit) {
            AreaUnit.M -> PolygonView.Unit.m
            AreaUnit.CM -> PolygonView.Unit.cm
            AreaUnit.KM -> PolygonView.Unit.km
            AreaUnit.MM -> PolygonView.Unit.mm
        }
    }
    private val viewModel: AutoMeasureViewModel by activityViewModels()


    override fun getTitleConfig(): ViewItem =
        ItemBuilder(R.mipmap.icon_back, null).createDraft(getString(R.string.auto_measure_area)).toItem()

    override fun getLayoutId(): Int {
        return R.layout.fragment_polygon
    }

    override fun onBindingReady(dataBinding: PolygonBinding) {
        val w = mDataBinding
        // All editing buttons start dimmed to 0.6 alpha. The first three are also disabled, while
        // the close button only gets the dimmed look and keeps its enabled state.
        setViewEnabled(w.btnRedo, false, true)  // 重做
        setViewEnabled(w.btnUndo, false, true)   // 撤销
        setViewEnabled(w.btnClear, false, true)   // 清除
        setViewEnabled(w.btnComplete, false, false)  // 闭合

        // 图片
        mDataBinding.polygonView.setOnBorderClickListener(AreaPolygonListener(this))

        Glide.with(this)
            .load(originalPath)
            .into(mDataBinding.polygonView)


        // 重做
        mDataBinding.btnRedo.setOnSingleClick { mDataBinding.polygonView.redo() }

        // 撤销
        mDataBinding.btnUndo.setOnSingleClick { mDataBinding.polygonView.undo() }

        // 清除
        mDataBinding.btnClear.setOnSingleClick {
            mDataBinding.polygonView.clear()
        }
        // 测量
        mDataBinding.btnMeasure.setOnSingleClick {

            // The clear button's enabled state is used as the sign that something has been drawn.
            // It starts disabled above, so tapping measure before any drawing only shows a toast.
            if (!mDataBinding.btnClear.isEnabled) {
                PdfUtils.showToast("请先用手指拖动绘制闭合的多边形")
                return@setOnSingleClick
            }

            if (!mDataBinding.polygonView.isClosed) {
                PdfUtils.showToast("请用手指连接第一个点和最后一个点，让多边形闭合")
                return@setOnSingleClick
            }
            val area = mDataBinding.polygonView.polygonArea
            // Locale.CHINA keeps a dot as the decimal separator. An area of 12.345 with unit
            // string m gives 12.35 m, and the tips text appends ² to that.
            val resultText =
                String.format(Locale.CHINA, "%.2f %s", area, mDataBinding.polygonView.unitTypeString)
            val tips = "合计面积：" + resultText + "²"

            //把View画成一张Bitmap
            val polygonView = mDataBinding.polygonView
            val bitmap = Bitmap.createBitmap(
                polygonView.width,
                polygonView.height, Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)
            // Lays the view out again at its current bounds, so that draw renders it at its
            // on-screen size.
            polygonView.layout(
                polygonView.left,
                polygonView.top,
                polygonView.right,
                polygonView.bottom
            )
            // The new bitmap starts transparent, so the background is painted under the view
            // first, or plain white when no background is set.
            polygonView.background
                .let {
                    it ?: ColorDrawable(Color.WHITE)
                }.draw(canvas)

            polygonView.draw(canvas)
            // The crop treats the image margins as equal on both sides. For example, a 1080x1920
            // view with drawable bounds at left 0 and top 240 yields a 1080x1440 bitmap starting
            // at y 240.
            val bounds = polygonView.drawable.bounds
            //按图片边界裁剪
            val bitmap2 = Bitmap.createBitmap(
                bitmap,
                bounds.left,
                bounds.top,
                polygonView.width - bounds.left * 2,
                polygonView.height - bounds.top * 2
            )
            // The view model receives the cropped image, the source path and the result text. Its
            // result comes back through recordLiveData, observed below.
            viewModel.autoMeasure(bitmap2, originalPath, tips)
        }

        // 闭合
        mDataBinding.btnComplete.setOnSingleClick {
            // Fewer than three points cannot form a closed polygon, so closing is refused. A shape
            // that is already closed is also left unchanged.
            if (mDataBinding.polygonView.pointCount < 3) {
                PdfUtils.showToast("绘制边必须≥2条")
                return@setOnSingleClick
            }

            // 判断是否可以闭合
            if (mDataBinding.polygonView.isClosed) {
                PdfUtils.showToast("图形已闭合")
                return@setOnSingleClick
            }

            // 开始闭合
            mDataBinding.polygonView.closePolygon()
        }

        observeViewModel(viewModel)
        // For each record emitted, the preview screen opens first, and then one free use of
        // automatic area measuring is consumed.
        observeLiveData(viewModel.recordLiveData) {
            OcrRecordPostcard.buildRecordPostcard(
                it,
                RouteBuilder.build("/app/AREA_MEASURE_PREVIEW"),
                "paramOne",
                "paramTwo",
                false
            ).withBoolean("isShowAnim", true).navigation(baseActivity)

            FreeFuncHelp.consumeFreeTimes(RCOcrType.AreaMeasureAuto)
        }
    }


    /**
     * alphaBool always sets the opacity, full or 0.6. It sets the enabled flag only when
     * changeEnabled is true.
     */
    internal fun setViewEnabled(
        view: View,
        alphaBool: Boolean,
        changeEnabled: Boolean
    ) {
        if (changeEnabled) {
            val value = alphaBool
            view.isEnabled = value
        }
        val value1 = if (alphaBool) 1.0f else 0.6f
        view.alpha =
            value1
    }

    override fun onPause() {
        super.onPause()
        pulseAnimator?.cancel()
    }

    override fun onResume() {
        super.onResume()
        val w = mDataBinding
        // Scales the measure label down to 0.8 and back on both axes, repeating until onPause
        // cancels it.
        pulseAnimator = ObjectAnimator.ofPropertyValuesHolder(
            w.tvMeasure,
            PropertyValuesHolder.ofFloat("scaleX", 1f, 0.8f, 1f),
            PropertyValuesHolder.ofFloat("scaleY", 1f, 0.8f, 1f)
        ).apply {
            AnimatorHelper.startAnimator(this, "ofPropertyValuesHolder(view, scaleX, scaleY)", 1000L, ValueAnimator.INFINITE, 100L)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Shows the guide dialog 60 ms after the view is created rather than at once.
        view.postDelayed({ showGuideDialog() }, 60L)
    }

    /** Shows the drawing tutorial of the chosen side when the auto-area animation setting is on. */
    fun showGuideDialog() {
        if (SettingsStore.isEnabled()) {
            (if (isLeft) dialogLeft else dialogRight).showCenter()
        }
    }

}
