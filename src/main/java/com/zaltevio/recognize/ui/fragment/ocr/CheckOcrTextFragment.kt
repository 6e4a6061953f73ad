/*
 * Shows an OCR result as an image beside an editable text view, and keeps the two linked through
 * CstSpan objects that tie text ranges to word positions. loadRecord fills the image and builds
 * the text from the selected words. Moving the caret into a span highlights that word on the image
 * and scrolls to it. On pause, edits are written back to the word positions, and a soft keyboard
 * watcher switches the touch mode and resizes a spacer while typing. The watcher is created in
 * onResume, and its layout listener is removed in onPause.
 */
package com.zaltevio.recognize.ui.fragment.ocr

import android.graphics.Color
import android.graphics.PointF
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.MutableLiveData
import app.ui.binding.RecognizeBinding2
import app.ocr.check.CheckOcrCallback
import app.ocr.check.CheckOcrSelectListener
import app.ocr.check.OcrRecordTask
import app.ocr.check.SoftKeyboardWatcher
import com.zaltevio.recognize.R
import com.zaltevio.recognize.model.bean.RCOcrResultBean
import com.zaltevio.recognize.model.bean.RCWordsPosition
import app.dialog.TouchListener
import app.ext.setOnSingleClick
import app.ext.setVisibleOrGone
import app.fragment.BindingFragment
import kotlinx.coroutines.delay
import util.StringUtils

class CheckOcrTextFragment : BindingFragment<RecognizeBinding2>() {

    /**
     * The observer in initView copies each new mode into the image view and refreshes its zoom
     * state.
     */
    val touchModeLiveData = MutableLiveData<TouchMode>()
    var touchStartY = 0
    var textHeight = 0
    var savedHeight = 0
    var scrollOffset = 0
    /**
     * While true, caret and selection changes in the edit text are ignored, so no highlight or
     * scroll happens.
     */
    var isLocked = false
    var ocrResult: RCOcrResultBean? = null
    var dragDistance = 0f
    /**
     * The same params object is reused, and its height is set to the keyboard height or 0.
     */
    val adjustLayoutParams by lazy { mDataBinding.space.layoutParams }
    /**
     * Floor in pixels for the bottom layout height in adjustImageHeight.
     */
    val showMinImageHeight: Int by lazy {
        resources.getDimensionPixelOffset(
            com.hd.rectificationlib.R.dimen.q300
        )
    }
    var keyboardWatcher: SoftKeyboardWatcher? = null
    /**
     * Filled only by buildSelectedText. saveEditedWords checks these against the spans still in
     * the edit text to find which words were kept.
     */
    val selectedSpans = hashSetOf<CstSpan>()


    /**
     * Falls back to 0 when there are no arguments or no key.
     */
    val pageIndex: Int by lazy {
        arguments?.getInt("pageIndex", 0) ?: 0
    }

    val textLayoutParams by lazy { mDataBinding.bottomLayout.layoutParams }


    val colors by lazy { arrayListOf(Color.RED, Color.BLUE, Color.GREEN, Color.YELLOW) }

    fun getCheckOcrCallback(): CheckOcrCallback? {
        // Returns null when the parent is missing or does not implement the callback, so every
        // caller uses a safe call.
        return parentFragment?.let { it as? CheckOcrCallback }
    }

    override fun initView(dataBinding: RecognizeBinding2) {
        // The window resizes for the keyboard, which lets SoftKeyboardWatcher measure its height.
        baseActivity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        observeLiveData(touchModeLiveData) { touchMode ->
            mDataBinding.imageView.touchMode = touchMode
            mDataBinding.imageView.refreshZoomState()
        }
        mDataBinding.imageView.onSelectChangeListener = CheckOcrSelectListener(this)
        mDataBinding.titleText.setOnSingleClick {
            // If the title shows the literal label, all words are selected; any other title text
            // clears the selection.
            if (mDataBinding.titleText.text == "全选") {
                mDataBinding.imageView.selectAll()
            } else {
                mDataBinding.imageView.clearSelection()

            }
        }
        mDataBinding.editText.onSelectionChange = onSelectionChange@{ start, end ->
            if (isLocked) return@onSelectionChange
            // Only the first span overlapping the new selection is used for highlighting.
            val any = mDataBinding.editText.editableText.getSpans(start, end, CstSpan::class.java)
            if (any != null && any.isNotEmpty()) {
                mDataBinding.imageView.let {
                    val wordsPosition: RCWordsPosition = any[0].wordsPosition
                    val displayRect = it.getDisplayRect()
                    val paintHalfWidth = it.strokeWidth * it.imageScale * 0

                    var maxY = 0
                    // Only four-vertex words are mapped. Otherwise maxY stays 0 and the view
                    // scrolls to the top.
                    if (wordsPosition.vertexes_location.size == 4) {
                        // Image coordinates become view coordinates by scaling, then offsetting by
                        // the image bounds. For example, x=100, scale 0.5 and left 20 give 70.
                        val topLeft = PointF(
                            wordsPosition.vertexes_location[0].x * it.imageScale - paintHalfWidth + it.imageBounds.left,
                            wordsPosition.vertexes_location[0].y * it.imageScale - paintHalfWidth + it.imageBounds.top
                        )
                        val topRight = PointF(
                            wordsPosition.vertexes_location[1].x * it.imageScale - paintHalfWidth + it.imageBounds.left,
                            wordsPosition.vertexes_location[1].y * it.imageScale - paintHalfWidth + it.imageBounds.top
                        )
                        val bottomRight = PointF(
                            wordsPosition.vertexes_location[2].x * it.imageScale - paintHalfWidth + it.imageBounds.left,
                            wordsPosition.vertexes_location[2].y * it.imageScale - paintHalfWidth + it.imageBounds.top
                        )
                        val bottomLeft = PointF(
                            wordsPosition.vertexes_location[3].x * it.imageScale - paintHalfWidth + it.imageBounds.left,
                            wordsPosition.vertexes_location[3].y * it.imageScale - paintHalfWidth + it.imageBounds.top
                        )

                        // Apply transformations
                        val floatArray = floatArrayOf(
                            topLeft.x,
                            topLeft.y,
                            topRight.x,
                            topRight.y,
                            bottomRight.x,
                            bottomRight.y,
                            bottomLeft.x,
                            bottomLeft.y
                        )
                        // Rotation is applied first, then the supplementary matrix, which matches
                        // how the image itself is transformed.
                        it.rotationMatrix.mapPoints(floatArray)
                        it.suppMatrix.mapPoints(floatArray)
                        if (displayRect != null) {
                            it.clampPoints(floatArray, displayRect)
                        }
                        // Uses the transformed top-left y, index 1, as the point to scroll to.
                        maxY = floatArray[1].toInt()
                    }
                    // Puts the word at the middle of the scroll view. For example, y=900 and a
                    // height of 600 give 600; negative results are clamped to 0.
                    var scrollY =
                        maxY - mDataBinding.scrollView.measuredHeight / 2
                    if (scrollY < 0) scrollY = 0
                    mDataBinding.scrollView.scrollTo(0, scrollY)
                    it.highlightId = wordsPosition.id
                    it.invalidate()
                }
            } else {
                // A caret outside every span clears the highlight.
                mDataBinding.imageView.let {
                    it.highlightId = null
                    it.invalidate()
                }
            }
        }
        mDataBinding.roundRect.setOnTouchListener(TouchListener(this))
        touchModeLiveData.value = TouchMode.TouchSelect
    }

    /**
     * Works in two passes. The first appends the text, and the second places spans at offsets that
     * must match the first pass character for character, newlines included.
     */
    fun buildSelectedText(
        selectedIds: List<RCWordsPosition>,
        withParagraphs: Boolean
    ): CharSequence {
        // Returns before selectedSpans is cleared, so spans from any earlier call stay in place.
        if (selectedIds.isEmpty()) {
            return ocrResult?.textContent ?: ""
        }
        selectedSpans.clear()
        val result = SpannableStringBuilder()
        var lastParagraph = 0
        selectedIds.forEachIndexed { index, element ->
            if (element.selected) {
                // lastParagraph starts at 0, so a word with paragraph id 0 gets no leading
                // newline, while any other new id does. For example, ids 1,1,2 with "ab","cd","ef"
                // give "\nabcd\nef".
                if (withParagraphs && lastParagraph != element.paragraphid) {
                    lastParagraph = element.paragraphid
                    result.append("\n")
                }
                result.append(element.editWords)
                // The test uses the list index, not the last selected word. So a trailing newline
                // follows the last selected word if unselected words come after it.
                if (!withParagraphs && index < selectedIds.size - 1) result.append("\n")
            }
        }
        lastParagraph = 0
        var offset = 0
        selectedIds.forEachIndexed { index, position ->
            if (position.selected) {
                if (withParagraphs && lastParagraph != position.paragraphid) {
                    lastParagraph = position.paragraphid
                    // Counts the newline added in the first pass.
                    offset++
                }
                val length = position.editWords.length
                // Empty words get no span, so saveEditedWords can never update them.
                if (length > 0) {
                    colors[index % 4]
                    val span = CstSpan(position)
                    selectedSpans.add(span)
                    // Inclusive on both ends, so text typed at either edge stays in the span. In
                    // the example above, ab covers [1,3], cd [3,5] and ef [6,8].
                    result.setSpan(span, offset, offset + length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                }
                offset += length
                if (!withParagraphs && index < selectedIds.size - 1) offset++
            }
        }
        return result
    }

    /**
     * 计算图片高度
     */
    fun adjustImageHeight(y: Int) {
        // For example, with min 300, touchStartY 100 and y 1000: textHeight is 700, scrollOffset
        // 900, textHeight is raised to 900, and newHeight 500 is raised to 900.
        textHeight = y - showMinImageHeight
        scrollOffset = y - touchStartY
        // A scroll offset below the minimum is raised to the minimum.
        if (scrollOffset < showMinImageHeight) {
            scrollOffset = showMinImageHeight
        }
        if (textHeight < scrollOffset) {
            textHeight = scrollOffset
        }
        // 重构图片高度
        var newHeight = y / 2
        // With touchStartY 700 and the same y, scrollOffset is 300 and y/2=500 is kept.
        if (newHeight < scrollOffset) {
            newHeight = scrollOffset
        }
        if (newHeight > textHeight) {
            // Above textHeight, the height falls back to scrollOffset, not textHeight.
            newHeight = scrollOffset
        }
        textLayoutParams.height = newHeight
        mDataBinding.bottomLayout.layoutParams = textLayoutParams
    }

    /**
     * 保存修改的文字信息
     */
    fun saveEditedWords() {
        if (selectedSpans.isEmpty()) {
            // With no spans, the whole text is stored as the selected content.
            ocrResult?.selectContent = mDataBinding.editText.text.toString()
        } else {
            val text = mDataBinding.editText.editableText
            val spans = text.getSpans(0, text.length, CstSpan::class.java)
            spans ?: return
            // A span no longer attached to the text marks its word as deleted with an empty
            // string. Otherwise the word takes the text now inside the span.
            selectedSpans.forEach { span ->
                if (spans.contains(span)) {
                    val start = text.getSpanStart(span)
                    val end = text.getSpanEnd(span)
                    span.wordsPosition.editWords = text.subSequence(start, end).toString()
                } else {
                    span.wordsPosition.editWords = ""
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Runs before the listener is removed, so edits are saved while the spans are still in
        // place.
        saveEditedWords()
        // 取消输入框焦点，保证输入法不会弹出
        StringUtils.hideKeyboardForActivity(baseActivity)
        // Detaches the global layout listener so keyboard events stop while paused.
        keyboardWatcher?.run {
            decorView?.let {
                layoutListener?.let { listener ->
                    it.viewTreeObserver.removeOnGlobalLayoutListener(listener)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Registers this page with the parent on each resume.
        getCheckOcrCallback()?.attachFragment(this)

        val activity = baseActivity
        // 监听软键盘弹出
        val listener: SoftKeyboardWatcher.OnSoftKeyBoardChangeListener =
            object : SoftKeyboardWatcher.OnSoftKeyBoardChangeListener {
                override fun onSoftKeyBoardShow(height: Int) {
                    getCheckOcrCallback()?.setEditing(true)
                    mDataBinding.layout.setVisibleOrGone(false)
                    // The spacer takes the keyboard height so content can be laid out above the
                    // keyboard.
                    this@CheckOcrTextFragment.adjustLayoutParams.height = height
                    mDataBinding.space.layoutParams = this@CheckOcrTextFragment.adjustLayoutParams
                    // Posted so it runs after the resized layout is applied.
                    mDataBinding.rootLayout.post(OcrRecordTask(this@CheckOcrTextFragment, 1))
                    touchModeLiveData.value = TouchMode.TouchScroll
                }

                override fun onSoftKeyBoardHide(height: Int) {
                    getCheckOcrCallback()?.setEditing(false)
                    mDataBinding.layout.setVisibleOrGone(true)
                    this@CheckOcrTextFragment.adjustLayoutParams.height = 0
                    mDataBinding.space.layoutParams = this@CheckOcrTextFragment.adjustLayoutParams
                    // Restores the bottom layout from savedHeight.
                    adjustImageHeight(savedHeight)
                    touchModeLiveData.value = TouchMode.TouchSelect
                }
            }
        // A new watcher is made on each resume, and the old one's listener was removed in onPause.
        keyboardWatcher = SoftKeyboardWatcher(activity).apply {
            keyboardListener = listener
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Posted so it runs once the view is attached.
        view.post(OcrRecordTask(this, 0))
    }

    suspend fun loadRecord(ocrResultBean: RCOcrResultBean) {
        // Suspends 100 ms before setup, so it must be called from a coroutine.
        delay(100)
        mDataBinding.imageView.setUp(ocrResultBean)
        // Builds the text with paragraph breaks, which also rebuilds selectedSpans for later
        // saving.
        mDataBinding.editText.setText(buildSelectedText(ocrResultBean.wordsPosition, true))
    }


    /**
     * 获取页面布局id
     *
     * @return 页面布局id
     */
    override fun getLayoutId(): Int {
        return R.layout.ocr_text_fragment
    }

    override fun hasStatusBar(): Boolean {
        return false
    }
}
