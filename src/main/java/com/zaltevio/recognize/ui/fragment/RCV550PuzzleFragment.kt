/*
 * Lays the chosen images out on pages of a PuzzleLayout. The user can pick a grid mode from a
 * drop-down, add blank pages, and add, edit or clear a watermark; saving turns each page into an
 * image file and opens the multi-image OCR screen with the new record. onViewClick routes each
 * bound view to a tracking event, a dialog or a layout change. setWaterMarkEnabled keeps the
 * bottom label and close icon matched to the layout's showWaterMark flag. Saving goes through the
 * activity-scoped V550PuzzleViewModel, whose record LiveData is observed in onBindingReady to
 * trigger navigation. Non-VIP users are sent to a membership page instead of saving.
 */
package com.zaltevio.recognize.ui.fragment

import android.text.TextUtils
import android.view.Gravity
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.widget.PopupWindowCompat
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.zaltevio.frame.base.BaseViewModel
import com.zaltevio.recognize.R
import com.zaltevio.recognize.model.bean.RCOcrRecordBean
import com.zaltevio.recognize.model.bean.RCOcrType
import com.zaltevio.recognize.model.local.BitmapUtils
import com.zaltevio.recognize.model.local.getBitmapFromView
import com.zaltevio.recognize.ui.dialog.ClearWaterMarkDialog
import com.zaltevio.recognize.ui.dialog.WaterMarkSettingDialog
import com.zaltevio.recognize.ui.view.PuzzleLayout
import com.zaltevio.recognize.ui.view.PuzzlePageView
import com.zaltevio.recognize.utils.FileUtils
import app.common3.OcrTextConstants as CashierParams
import app.common3.EventTracker
import app.common3.PaySource
import app.nav.OcrRecordPostcard
import app.settings.SettingsStore
import app.ui.binding.PuzzleScrollBinding as RcvPuzzleBinding
import app.ui.dialog.ModeSelectDialog as PuzzleTypeDialog
import app.ui.hilt.PuzzleHiltFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import repository.OcrRecordApi
import route.RouteBuilder as RouterHelper
import app.util.FontUtils

/**
 * 拼图
 */
@Route(path = "/app/puzzle")
class RCV550PuzzleFragment : PuzzleHiltFragment<RcvPuzzleBinding>() {

    /** 拼图视图模型 */
    private val viewModel: V550PuzzleViewModel by activityViewModels()

    /** 图片列表 */
    private val imageList by lazy {
        // Read once from the fragment arguments under the "imageList" key; null when there are no
        // arguments or no such key, and then onBindingReady gives the layout no data.
        arguments?.getStringArrayList("imageList")
    }

    /** 拼图类型 */
    private val puzzleTypeDialog by lazy {
        // Built lazily on the first layout click, so its initial selection is whatever mode the
        // layout has at that moment. A selection is written back to the layout before
        // refreshToolbar runs, so hasMorePages is read against the new mode.
        PuzzleTypeDialog(activity = baseActivity, mode = binding.puzzleLayout.mode).apply {
            onModeSelected = {
                this@RCV550PuzzleFragment.binding.puzzleLayout.mode = it
                refreshToolbar()
                when (it) {
                    // Each tracked mode sends its own label, with Mode8x1 reported as "1*8". Modes
                    // not listed here send no event.
                    PuzzleLayout.Mode.Mode1x2 -> EventTracker.trackEvent("拼图", value = "1*2")
                    PuzzleLayout.Mode.Mode2x1 -> EventTracker.trackEvent("拼图", value = "2*1")
                    PuzzleLayout.Mode.Mode2x2 -> EventTracker.trackEvent("拼图", value = "2*2")
                    PuzzleLayout.Mode.Mode2x3 -> EventTracker.trackEvent("拼图", value = "2*3")
                    PuzzleLayout.Mode.Mode3x2 -> EventTracker.trackEvent("拼图", value = "3*2")
                    PuzzleLayout.Mode.Mode3x3 -> EventTracker.trackEvent("拼图", value = "3*3")
                    PuzzleLayout.Mode.Mode8x1 -> EventTracker.trackEvent("拼图", value = "1*8")
                    else -> {}
                }
            }
        }
    }

    /** 清除水印 */
    private val clearWaterMarkDialog by lazy {
        // Edit reopens the full settings dialog. Clear switches the label and icon back to the add
        // state, then turns off showWaterMark and redraws the watermarks.
        ClearWaterMarkDialog().apply {
            listener = object : ClearWaterMarkDialog.Callback {

                /**
                 * 编辑
                 */
                override fun edit() {
                    showWaterMarkSettingDialog()
                }

                /**
                 * 清除
                 */
                override fun clear() {
                    setWaterMarkEnabled(false)
                    this@RCV550PuzzleFragment.binding.puzzleLayout.apply {
                        showWaterMark = false
                        refreshWaterMarks()
                    }
                }
            }
        }
    }

    /**
     * 设置水印开关
     */
    private fun setWaterMarkEnabled(enabled: Boolean) {
        // True means a watermark is on, so the label offers editing and the close button shows the
        // clear-watermark icon. False restores the add label and the plain close icon. Callers
        // also set puzzleLayout.showWaterMark so both states match.
        if (enabled) {
            binding.priceView.text = resources.getString(R.string.edit_watermark)
            binding.closeButton.setImageResource(R.mipmap.icon_puzzle_clear_watermark)
        } else {
            binding.priceView.text = resources.getString(R.string.add_watermark)
            binding.closeButton.setImageResource(R.mipmap.icon_common_close)
        }
    }

    /**
     * 绑定完成
     */
    override fun onBindingReady(binding: RcvPuzzleBinding) {
        binding.apply {
            // setData runs only for a non-null list. Setting clickHandler lets the bound views
            // deliver their clicks to onViewClick.
            imageList?.let { puzzleLayout.setData(it) }
            clickHandler = this@RCV550PuzzleFragment
        }
        /* 观察ViewModel中的 LiveData */
        observeViewModel(viewModel)
        /* 订阅 LiveData */
        observeLiveData(viewModel.record) {
            OcrRecordPostcard.buildRecordPostcard(
                it,
                RouterHelper.build("/app/MultipleImageOcr"),
                "record",
                "backToHome",
                true
            ).navigation(baseActivity)
        }
    }

    /**
     * 显示水印设置弹窗
     */
    private fun showWaterMarkSettingDialog() {
        // Content, color, size and alpha changes are applied to the layout as they happen, which
        // previews them live. Confirm marks the watermark enabled, and cancel only asks the layout
        // to redraw its watermarks.
        object : WaterMarkSettingDialog.ResultCallback {
            override fun onConfirm(text: String) {
                setWaterMarkEnabled(true)
                binding.puzzleLayout.showWaterMark = true
            }

            override fun onColorChanged(color: Int) {
                binding.puzzleLayout.setWatermarkTextColor(color)
            }

            override fun onCancel() {
                binding.puzzleLayout.refreshWaterMarks()
            }

            override fun onContentChanged(text: String) {
                binding.puzzleLayout.setWatermarkText(text)
            }

            override fun onSizeChanged(size: Float) {
                binding.puzzleLayout.setWatermarkTextSize(size)
            }

            override fun onAlphaChanged(alpha: Float) {
                binding.puzzleLayout.setWatermarkAlpha(alpha)
            }
        }.let {
            // A new dialog is created on every call, seeded with SettingsStore.name under "text"
            // as its starting content.
            WaterMarkSettingDialog().apply {
                arguments = bundleOf(
                    "text" to SettingsStore.name
                )
                this.callback = it
            }.showDialog(baseActivity)
        }
    }

    /**
     * 刷新顶部按钮样式
     */
    private fun refreshToolbar() {
        binding.apply {
            // When more pages can be added, the add-page control is enabled with a grey title and
            // the enabled icon. When the limit is reached, the control is disabled with the accent
            // color and the disabled icon.
            val hasMorePages = puzzleLayout.hasMorePages()
            topDivider.isEnabled = hasMorePages
            titleView.setTextColor(
                if (hasMorePages) resources.getColor(R.color.color_C7C9C9) else resources.getColor(
                    R.color.color_05D9FF
                )
            )
            imageView.setImageResource(if (hasMorePages) R.mipmap.icon_puzzle_add_page_enabled else R.mipmap.icon_puzzle_add_page_disabled)
        }
    }

    /**
     * 销毁时上报拖动图片事件
     */
    override fun onDestroy() {
        // The drag event is sent only if the layout still reports dragging at destroy time.
        // binding is read before super.onDestroy.
        if (binding.puzzleLayout.dragging) {
            EventTracker.trackEvent("拼图", value = "拖动图片")
        }
        super.onDestroy()
    }


    /**
     * OnClick
     */
    override fun onViewClick(view: View) {
        super.onViewClick(view)
        binding.apply {
            // Any view caught mid-drag is snapped into place before a click is handled, so later
            // actions see settled positions.
            puzzleLayout.snapDraggingView()
            // The layout button toggles the drop-down. The early return keeps the dismiss below
            // from closing the popup it just opened.
            if (view === bottomDivider) {    // 排版
                EventTracker.trackEvent("拼图", value = "排版")
                if (puzzleTypeDialog.isShowing) {
                    puzzleTypeDialog.dismiss()
                } else {
                    // The popup is anchored to container, start-aligned, and lifted upward by the
                    // q398 dimension.
                    PopupWindowCompat.showAsDropDown(
                        puzzleTypeDialog,
                        container,
                        0,
                        -resources.getDimensionPixelOffset(com.hd.rectificationlib.R.dimen.q398),
                        Gravity.START,
                    )
                }
                return
            }
            // Every other click closes the layout popup first.
            puzzleTypeDialog.dismiss()
            when (view) {
                pictureView -> {    // 返回
                    EventTracker.trackEvent("拼图", value = "返回")
                    baseActivity.finish()
                }

                topDivider -> {    // 添加空白页
                    EventTracker.trackEvent("拼图", value = "添加空白页")
                    puzzleLayout.also { puzzle ->
                        if (puzzle.hasMorePages()) {
                            // needLayout and pageCount are updated before the page view is added
                            // and layout is requested. Without the hasMorePages check, a click at
                            // the limit still refreshes the toolbar and scrolls.
                            puzzle.needLayout = true
                            puzzle.pageCount += 1
                            puzzle.addPageView(puzzle.generatePageView())
                            puzzle.requestLayout()
                        }
                    }
                    refreshToolbar()
                    // The scroll is posted so it runs after the layout pass, letting fullScroll
                    // reach the newly added bottom page.
                    binding.puzzleLayout.post { binding.scrollView.fullScroll(View.FOCUS_DOWN) }
                }
                middleDivider -> {    // 水印
                    // While a watermark is showing, this button opens the clear/edit dialog.
                    // Otherwise every page gets the saved watermark settings from SettingsStore,
                    // is flagged and redrawn, and then the settings dialog opens for adjustment.
                    // The label switches to edit only when the user confirms.
                    when (puzzleLayout.showWaterMark) {
                        true -> clearWaterMarkDialog.showDialog(baseActivity)
                        else -> {
                            EventTracker.trackEvent("拼图", value = "添加水印")
                            puzzleLayout.pageViews.forEach {
                                it.apply {
                                    setWaterMark(
                                        SettingsStore.name,
                                        SettingsStore.scale,
                                        SettingsStore.floatPref,
                                        SettingsStore.retryCount
                                    )
                                    showWaterMark = true
                                    invalidate()
                                }
                            }
                            showWaterMarkSettingDialog()
                        }
                    }
                }

                subtitleView -> {    // 保存
                    EventTracker.trackEvent("拼图", value = "保存")
                    // VIP users save directly. Others get a pay source built from the prefix and
                    // "拼图", the cashier fields are reset, and they are sent to
                    // "/app/vipBlueForever" with showUpgrade false and showdialog true.
                    val isVip = SettingsStore.user.isVip()
                    if (isVip) {
                        viewModel.savePuzzle(puzzleLayout)
                    } else {
                        PaySource.currentSource = EventTracker.buildSource(PaySource.sourcePrefix, "拼图")
                        EventTracker.trackPaySource(source = PaySource.currentSource)
                        val hostActivity = baseActivity
                        /* 打开会员收银台 */
                        CashierParams.entrance = ""
                        CashierParams.extra = ""
                        if (!TextUtils.isEmpty(CashierParams.entrance)) {
                            EventTracker.trackCashier("页面收银台", CashierParams.entrance, CashierParams.channel)
                        }
                        FontUtils.navigateToFragment("/app/vipBlueForever")
                            .withBoolean("showUpgrade", false)
                            .withBoolean("showdialog", true)
                            .navigation(hostActivity)
                    }
                }
            }
        }
    }

    /**
     * 布局
     */
    override fun getLayoutId() = R.layout.activity_puzzle

    /**
     * ViewModel
     */
    class V550PuzzleViewModel(private val localRepository: OcrRecordApi) : BaseViewModel() {
        /** 记录 */
        private val _record = MutableLiveData<RCOcrRecordBean>()
        /**
         * A read-only view of _record. Because the view model is activity-scoped, every fragment
         * in the same activity that requests it sees the same record.
         */
        val record: LiveData<RCOcrRecordBean>
            get() = _record

        /**
         * 保存拼图
         */
        fun savePuzzle(puzzleLayout: PuzzleLayout) {
            // Pages are drawn on the main thread and files are written on the IO dispatcher inside
            // viewModelScope, so they stop if the ViewModel is cleared.
            viewModelScope.launch {
                // The outer block runs on IO. Only the page rendering switches back to Main,
                // because views must be drawn on the main thread.
                callSafely(true) {
                    withContext(Dispatchers.IO) {
                        val imagePaths = arrayListOf<String>()
                        val bitmaps = withContext(Dispatchers.Main) {
                            BitmapUtils.run {
                                // mapNotNull drops any page for which getBitmapFromView returns
                                // null, so the list can be shorter than pageViews.
                                puzzleLayout.pageViews.mapNotNull { pageView: PuzzlePageView ->
                                    // 1. 将pageView绘制到Bitmap
                                    getBitmapFromView(pageView)
                                }.toList()
                            }
                        }
                        // A null path from saveBitmap is skipped. For example, three pages with
                        // one failed write give a record built from two paths.
                        bitmaps.forEach { bitmap ->
                            // 2. 将bitmap保存为图片文件
                            val imagePath = FileUtils.saveBitmap(bitmap)
                            imagePath?.also { path ->
                                imagePaths.add(path)
                            }
                        }
                        // 3. 保存为OcrRecordBean
                        val ocrRecord = localRepository.saveOcrRecord(
                            imagePaths,
                            RCOcrType.CameraScan
                        )
                        /* 保存识别结果和ocr记录 */
                        localRepository.saveRecord(
                            ocrRecord,
                            needReplace = false,
                            needDownloadImage = true,
                            results = *ocrRecord.ocrResult.toTypedArray()
                        )
                        // 4. 跳转OCR识别
                        _record.postValue(ocrRecord)
                    }
                }
            }
        }
    }
}
