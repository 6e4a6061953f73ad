/*
 * Shows the recognition bean's image in a crop view where the user can switch crop mode, rotate
 * and preview filters, then passes the bean to the parent fragment through OcrResultCallback. The
 * bean comes lazily from the "result" argument. onCreate picks up the parent callback, and
 * onBindingReady fills the views. Before the filter dialog opens, the current bitmap and filter
 * code are saved, so cancelling or calling revertFilterPreview can put them back. setScanning
 * toggles a loading flag that makes both click handlers ignore input.
 */
package com.zaltevio.recognize.ui.fragment

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Matrix
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.ui.binding.OcrScanBinding
import app.ui.hilt.OcrResultCallback
import com.solnero.dockitlib.model.ImageFilterModel
import com.zaltevio.recognize.R
import com.zaltevio.recognize.model.bean.CustomFilter
import com.zaltevio.recognize.model.bean.RCOcrResultBean
import com.zaltevio.recognize.model.bean.RCOcrType
import com.zaltevio.recognize.model.bean.UIDataProvider
import com.zaltevio.recognize.ui.dialog.FilterDialog
import com.zaltevio.recognize.ui.dialog.FilterTipsDialog
import com.zaltevio.recognize.ui.view.CropMode
import app.ext.setVisibleOrGone
import app.fragment.BindingFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.common3.EventTracker
import app.common3.UiLabels
import pdf.util.PdfUtils

/**
 * 识别前的裁剪确认页：裁剪、旋转、滤镜，确认后回调给父 Fragment
 */
class RCInnerCropOneFragment : BindingFragment<OcrScanBinding>() {

    /**
     * Set only by setScanning; while true, onViewClick and onBeforeViewClick return before
     * handling any view.
     */
    private var loading = false

    /** 从参数中读取的识别结果 */
    private val ocrResultBean: RCOcrResultBean by lazy {
        // A missing argument yields a bean with empty recordId and originalFile, so the rest of
        // the class never handles a null bean.
        arguments?.getParcelable("result") ?: RCOcrResultBean(recordId = "", originalFile = "")
    }

    /** 参数中的 needOcr 标记 */
    private val needOcr: Boolean by lazy {
        arguments?.getBoolean("needOcr") ?: false
    }
    /**
     * Runs once the binding exists; the crop view receives its data before halfScreen and the scan
     * view relayout are scheduled.
     */
    override fun onBindingReady(dataBinding: OcrScanBinding) {
        binding.clickListener = this

        // 裁剪模式变化时更新提示文字和图标
        binding.cropImage.setOnCropModeChange { mode ->
            when (mode) {
                CropMode.FULL -> {
                    binding.tipText.setText(R.string.tip_full_mode)
                    binding.closeIcon.setImageResource(R.drawable.ic_full_edge)
                }
                CropMode.SMART -> {
                    binding.tipText.setText(R.string.tip_smart_mode)
                    binding.closeIcon.setImageResource(R.drawable.ic_smart_edge)
                }
                else -> Unit
            }
        }
        // 根据 OCR 类型设置底部按钮文字
        val buttonText = UIDataProvider.getCropPageButtonText(ocrResultBean.ocrType)
        binding.resultText.text = buttonText

        // 设置裁剪数据
        binding.cropImage.setData(ocrResultBean)

        // Demo beans from ImportImageOcr are shown with drawing suppressed; the same condition
        // blocks the crop button and overrides the loading state in onStateChanged.
        binding.cropImage.drawSuppressed =
            ocrResultBean.isDemo && ocrResultBean.ocrType == RCOcrType.ImportImageOcr
        binding.cropImage.postInvalidate()

        // Posted so halfScreen runs after the crop view has been laid out.
        binding.cropImage.post {
            binding.cropImage.halfScreen()
        }

        // relayoutScanView waits a further 600 ms, so the scan view is sized about 700 ms after
        // binding.
        binding.root.postDelayed({
            relayoutScanView()
        }, 100)

    }

    private var cropCallback: OcrResultCallback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the parent does not implement the callback, cropCallback stays null and results and
        // loading changes are silently dropped.
        if (parentFragment is OcrResultCallback) {
            cropCallback = parentFragment as OcrResultCallback
        }
    }

    override fun onViewClick(view: View) {
        if (loading)
            return
        when (view) {
            binding.rootLayout -> {
                if(ocrResultBean.isDemo && ocrResultBean.ocrType == RCOcrType.ImportImageOcr){
                    PdfUtils.showToastText("示例文稿暂不支持使用")
                    return
                }
                EventTracker.instance.trackImageToolbarButtonClick(
                    "识别内容确认",
                    buttonName = "裁剪",
                    pageName = UiLabels.labelOne
                )
                // 点击切换裁剪模式
                binding.cropImage.toggleCropMode()
            }
            binding.headerLayout -> {
                EventTracker.instance.trackImageToolbarButtonClick(
                    "识别内容确认",
                    buttonName = "滤镜",
                    pageName = UiLabels.labelOne
                )
                // 滤镜按钮：保存原始图，显示滤镜弹窗
                pendingFilter = ImageFilterModel.fromCode(ocrResultBean.imageFilter)
                originalBitmap = binding.cropImage.getBitmap()
                filterDialog.show(
                    ocrResultBean.imageFilter,
                    binding.bottomBar,
                    ocrResultBean.customFilter,
                )
            }
            // 底部结果按钮：上报并回调识别结果
            binding.overlayLayout -> {
                EventTracker.instance.trackOcrEdit(
                    ocrType = ocrResultBean.ocrType,
                    content = binding.resultText.text.toString().trim()
                )
                // Passes the same bean instance that filter selection and onActivityResult mutate,
                // so the parent sees the latest imageFilter and customFilter.
                cropCallback?.onResultChanged(ocrResultBean)
            }
        }
    }

    /**
     * 旋转按钮
     */
    override fun onBeforeViewClick(view: View) {
        if (loading)
            return
        when (view) {
            binding.footerLayout -> {
                // 旋转 -90°
                binding.cropImage.let { cropView ->
                    cropView.post { cropView.rotate(-90) }
                }
                // scanView 跟随图片显示矩形一起更新大小
                relayoutScanView()
            }
            binding.contentLayout -> {
                binding.cropImage.rotateClockwise()
                // scanView 跟随图片显示矩形一起更新大小
                relayoutScanView()
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.ocr_scan

    override fun hasStatusBar(): Boolean {
        return false
    }

    var originalBitmap: Bitmap? = null
    var pendingFilter: ImageFilterModel? = null

    private val filterTipsDialog: FilterTipsDialog by lazy { FilterTipsDialog(baseActivity) }

    /**
     * Created lazily on first use (the filter button, revertFilterPreview or onActivityResult), so
     * it captures the bean's file and filter code as they are at that moment.
     */
    val filterDialog: FilterDialog by lazy {
        FilterDialog(baseActivity, ocrResultBean.originalFile, ocrResultBean.imageFilter, false) { filter ->
            EventTracker.instance.trackImageToolbarButtonClick(
                "识别内容确认",
                buttonName = filter.displayName,
                pageName = UiLabels.labelOne
            )
            binding.cropImage.setFilter(filter)
        }.apply {
            // Cancel puts back the bitmap saved on open and resets the bean's filter code to the
            // code saved then.
            onCancel = {
                // 取消→恢复原图 + 同步选中 code
                originalBitmap?.let { this@RCInnerCropOneFragment.binding.cropImage.setImageBitmap(it) }
                pendingFilter?.let { ocrResultBean.imageFilter = it.code }
            }
            // Clearing the saved bitmap makes a later revertFilterPreview leave the confirmed
            // image in place.
            onConfirm = {
                originalBitmap = null
            }

            // Forwards the dialog's loading state to the parent and ties drawing suppression and
            // the shrink animation to it.
            onStateChanged = gg@{ isLoading ->
                //传递状态
                cropCallback?.onLoadingChanged(isLoading)

                // Demo import images stay suppressed whether loading or not; otherwise drawing is
                // suppressed only while loading.
                if(ocrResultBean.isDemo && ocrResultBean.ocrType == RCOcrType.ImportImageOcr){
                    this@RCInnerCropOneFragment.binding.cropImage.drawSuppressed = true
                }
                else{
                    this@RCInnerCropOneFragment.binding.cropImage.drawSuppressed = isLoading
                }
                this@RCInnerCropOneFragment.binding.cropImage.postInvalidate()

                // 加载时缩小到 currentScale，结束时恢复原大小
                val animator =  if(isLoading) animSmall else  animBig

                // Skipping a running animator avoids restarting it when the same state is reported
                // twice in a row.
                if(!animator.isRunning){
                    animator.start()
                }

            }
        }
    }

    /**
     * Read only when animBig and animSmall are first built, because both are lazy; a later change
     * would not reach existing animators.
     */
    private var currentScale = 1f   // 收起时的缩放值

    // 放大 / 缩小动画
    private val animBig by lazy {
        // Both animators scale X and Y together over 150 ms, animBig from currentScale back to 1
        // and animSmall from 1 down to currentScale.
        val imgY = ObjectAnimator.ofFloat(binding.cropImage,"scaleY",currentScale,1f)
        val imgX = ObjectAnimator.ofFloat(binding.cropImage,"scaleX",currentScale,1f)
        AnimatorSet().apply {
            playTogether(imgX,imgY)
            duration = 150
        }
    }
    private val animSmall by lazy {
        val imgY = ObjectAnimator.ofFloat(binding.cropImage,"scaleY",1f,currentScale)
        val imgX = ObjectAnimator.ofFloat(binding.cropImage,"scaleX",1f,currentScale)
        AnimatorSet().apply {
            playTogether(imgX,imgY)
            duration = 150
        }
    }

    /**
     * 旋转后同步 scanView 的大小
     * 仅处理 scanView 的尺寸更新，不触碰图片渲染
     */
    private fun relayoutScanView() {
        lifecycleScope.launch {
            // 等待动画完成
            delay(600)
            // Without a drawable there is nothing to measure, and the scan view keeps its previous
            // size.
            val drawable = binding.cropImage.drawable ?: return@launch
            // 图片原始宽高
            val srcW = drawable.bounds.width()
            val srcH = drawable.bounds.height()
            // 从 matrix 取 scaleX / scaleY
            val matrix: Matrix = binding.cropImage.imageMatrix
            // Matrix.getValues fills nine entries, read here by the MSCALE_X and MSCALE_Y indices.
            val f = FloatArray(10).also { m -> matrix.getValues(m) }
            val sx = f[Matrix.MSCALE_X]
            val sy = f[Matrix.MSCALE_Y]
            // 新的显示宽高 = 原图尺寸 × 缩放
            val newW = (srcW * sx).toInt()
            val newH = (srcH * sy).toInt()
            // 更新 scanView 尺寸
            val lp = binding.scanView.layoutParams
            lp.width = newW
            lp.height = newH
            // Reassigning the layout params requests a new layout so the scan view takes the new
            // size.
            binding.scanView.layoutParams = lp
        }
    }

    /**
     * Same restore as the dialog's onCancel, followed by dismissing the dialog; calling it before
     * the dialog exists builds the dialog first.
     */
    fun revertFilterPreview() {
        originalBitmap?.let { binding.cropImage.setImageBitmap(it) }
        pendingFilter?.let { ocrResultBean.imageFilter = it.code }
        filterDialog.dismiss()
    }

    /**
     * While scanning, the crop view is put in its loading state, the scan view is shown and
     * animated, and the loading flag blocks all clicks.
     */
    fun setScanning(scanning: Boolean) {
        loading = scanning

        binding.cropImage.setLoading(scanning)
        binding.scanView.setVisibleOrGone(scanning)
        if (scanning) {
            lifecycleScope.launch { binding.scanView.startAnim() }
        }else{
            // Safe-call because the scan animator may not exist if scanning never started.
            binding.scanView.scanAnimator?.cancel()
        }
        // 避免在 scanning 期间触发其它事件
        binding.overlayLayout.isEnabled = !scanning
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Handles only request code 1003 with RESULT_OK and non-null data; anything else, or a
        // missing "config" extra, is ignored.
        if (requestCode != 1003 || resultCode != Activity.RESULT_OK || data == null) return
        val filter = data.getParcelableExtra<CustomFilter>("config") ?: return
        // The custom filter is stored on the bean, copied into the dialog, and applied to the crop
        // view, so all three stay in step.
        ocrResultBean.customFilter = filter
        // 同步到滤镜弹窗
        filterDialog.also {
            it.customFilter = filter
            // Refreshes only adapter item 1 with a "selection" payload rather than rebinding the
            // whole list.
            it.filterAdapter.notifyItemChangedWithPayload(1, "selection")
        }
        binding.cropImage.applyCustomFilter(filter)
    }
}
