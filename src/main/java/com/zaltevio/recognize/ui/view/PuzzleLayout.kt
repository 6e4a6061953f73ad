/*
 * Lays out a list of image paths as a vertical stack of A4-shaped pages, each a grid of items
 * whose rows and columns come from the current mode. setData and the mode setter clear every child
 * and rebuild the pages through fillPages, and needLayout makes the next onLayout place them.
 * Clicking an item lifts it out of its page into this layout so it can be dragged and pinched. A
 * later tap, another lift or a touch on the background puts it back into whichever page's vertical
 * centre is nearest.
 */
package com.zaltevio.recognize.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.zaltevio.recognize.R
import com.zaltevio.recognize.model.bean.RCPdfSize
import app.ui.dialog.ConfirmPopup
import app.gesture.MultiTouchListener
import app.settings.SettingsStore
import app.common3.EventTracker
import kotlin.math.abs

class PuzzleLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) :
    ViewGroup(context, attrs, defStyleAttr), View.OnTouchListener {
    // 图片模式
    var mode = Mode.Mode2x1
        set(value) {
            field = value
            snapDraggingView()
            needLayout = true
            removeAllViews()
            pages.clear()
            waterMarkViews.clear()
            fillPages()
        }

    /**
     * Only new pages read this flag; refreshWaterMarks pushes a change to pages that already
     * exist.
     */
    var showWaterMark = false

    // 数据
    var data = arrayListOf<String>()

    /**
     * Set in onMeasure from the width and the A4 ratio, then read by onLayout as each page's
     * height.
     */
    private var pageHeight = 0

    // 页面
    private val pages = arrayListOf<PuzzlePageView>()

    // 水印页面
    private val waterMarkViews = arrayListOf<WaterMarkView>()

    /**
     * Number of pages fillPages created; onMeasure reads it to size the total height.
     */
    var pageCount = 0
    /**
     * onLayout positions children only while this is true, then clears it, so a rebuild must set
     * it.
     */
    var needLayout = false

    // 有items的页面
    val pageViews: List<PuzzlePageView>
        get() = pages.filter { it.childCount > 0 }
    /**
     * Gap in pixels above, between and below pages, and on the left and right of each page.
     */
    private val margin = 46

    /**
     * vNum times hNum is how many items one page holds, for example 3x3 gives 9.
     */
    enum class Mode(val vNum: Int, val hNum: Int, val title: String, val icon: Int) {
        Mode2x1(2, 1, "2x1", R.drawable.ic_puzzle_mode_4),
        Mode1x2(1, 2, "1x2", R.drawable.ic_puzzle_mode_8),
        Mode2x2(2, 2, "2x2", R.drawable.ic_puzzle_mode_6),
        Mode2x3(2, 3, "2x3", R.drawable.ic_puzzle_mode_1),
        Mode3x2(3, 2, "3x2", R.drawable.ic_puzzle_mode_2),
        Mode3x3(3, 3, "3x3", R.drawable.ic_puzzle_mode_5),
        Mode8x1(8, 1, "8x1", R.drawable.ic_puzzle_mode_7)
    }

    fun addPageView(view: PuzzlePageView) {
        addView(view, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        view.setBackgroundColor(resources.getColor(R.color.white_50))
        // 加入页面时为其加上水印
        view.setWaterMark(
            SettingsStore.name,
            SettingsStore.scale,
            SettingsStore.floatPref,
            SettingsStore.retryCount
        )
        // Pages are tracked here in order so the watermark setters and snapDraggingView can reach
        // them.
        pages.add(view)
    }

    // 是否还有更多页面
    fun hasMorePages(): Boolean = data.isNotEmpty() && pageCount < data.size

    // 填充页面
    fun fillPages() {
        // Reset so that empty data leaves zero pages and hasMorePages returns false.
        pageCount = 0
        if (data.isNotEmpty()) {
            val size = mode.vNum * mode.hNum
            // Ceiling division, for example 7 items in Mode2x2 give 7 / 4 = 1 plus 1 for the
            // remainder, so 2 pages.
            pageCount = data.size / size + if (data.size % size > 0) 1 else 0
            for (index in 0 until pageCount) {
                val pageView = generatePageView()
                addPageView(pageView)
                val start = index * size
                val end = start + size
                if (start > data.size) break
                // The last page may be short: with 7 items and 4 per page, page 1 gets items 4 to
                // 7.
                pageView.setData(data.subList(start, if (end > data.size) data.size else end))
            }
            invalidate()
        }
    }

    /**
     * The item currently lifted out of a page; it is a direct child of this layout until it snaps
     * back.
     */
    private var draggingView: View? = null
    var dragging = false

    /**
     * Every page gets a callback that, on item click, moves that item into this layout at the same
     * spot on screen.
     */
    fun generatePageView(): PuzzlePageView {
        val pageView = PuzzlePageView(context)
        pageView.mode = mode
        pageView.showWaterMark = showWaterMark
        pageView.callBack = object : PuzzlePageView.ItemCallback {
            override fun onChildClick(view: ViewGroup, child: View) {
                // 取消原点击事件监听
                child.setOnClickListener(null)
                // 获取当前view的rect
                val left = child.left
                val top = child.top
                val width = child.width
                val height = child.height

                // Removed from the page before addView, since a view can have only one parent.
                view.removeView(child)

                // 获取绝对位置rect
                val l = view.left + left
                // Adding the page's offset turns the item's page-relative position into this
                // layout's coordinates.
                val t = view.top + top

                addView(child)
                // 设置状态
                (child as DragView).apply {
                    setEdit(true)
                    // Delete is offered only while at least one page still holds items.
                    canDelete = pageViews.isNotEmpty()
                    invalidate()
                }

                // Laid out by hand because onLayout skips children once needLayout is false.
                child.layout(l, t, l + width, t + height)
                child.setOnTouchListener(MultiTouchListener().apply {
                    callback = object : MultiTouchListener.GestureCallback {
                        override fun onGestureReset() {
                            dragging = true
                        }

                        @SuppressLint("ClickableViewAccessibility")
                        override fun onSingleTap(view: View, event: MotionEvent) {
                            val inDelete = (view as DragView).let {
                                if (it.canDelete) {
                                    val rect = it.iconRect
                                    // A tap counts as delete only if its first pointer lands
                                    // inside the item's icon rect.
                                    rect.left <= event.getX(0)
                                            && event.getX(0) <= rect.right
                                            && event.getY(0) >= rect.top
                                            && event.getY(0) <= rect.bottom
                                } else {
                                    false
                                }
                            }
                            if (inDelete) {
                                // The cancel slot carries the delete label, so onCancel is the
                                // branch that removes the item and its path from data.
                                ConfirmPopup(
                                    context,
                                    R.string.puzzle_delete,
                                    confirmTextRes = R.string.cancel,
                                    cancelTextRes = R.string.delete_sure
                                ).apply {
                                    onConfirm = {
                                        dismiss()
                                    }
                                    onCancel = {
                                        EventTracker.trackPageEvent("拼图", button = "删除图片")
                                        dismiss()
                                        draggingView = null
                                        this@PuzzleLayout.removeView(view)
                                        data.remove(view.tag as String)
                                    }
                                }.showCenter()
                            } else {
                                snapDraggingView()
                            }
                        }
                    }
                })
                // Only one item floats at a time; a previous one is snapped back before this one
                // takes over.
                if (draggingView != null) {
                    // 原来的未处理, 处理它
                    snapDraggingView()
                }
                // Scrolling stays off while an item floats so drags move the item, not the scroll
                // view.
                draggingView = child
                (parent as CustomScrollView).canScroll = false
            }
        }
        return pageView
    }

    fun refreshWaterMarks() {
        // The watermark settings are read again on each refresh, so changed settings reach every
        // existing page.
        if (showWaterMark) {
            pages.forEach { pageView ->
                pageView.let {
                    it.setWaterMark(
                        SettingsStore.name,
                        SettingsStore.scale,
                        SettingsStore.floatPref,
                        SettingsStore.retryCount
                    )
                    it.showWaterMark = true
                    it.invalidate()
                }
            }
        } else {
            pages.forEach {
                it.showWaterMark = false
                it.invalidate()
            }
        }
    }

    // 设置水印透明度
    fun setWatermarkAlpha(alpha: Float) {
        pages.forEach { pageView ->
            pageView.setTextAlpha(alpha)
        }
    }

    // 设置水印颜色
    fun setWatermarkTextColor(color: Int) {
        pages.forEach { pageView ->
            pageView.setTextColor(color)
        }
    }

    // 设置水印文字
    fun setWatermarkText(text: String) {
        pages.forEach { pageView ->
            pageView.setText(text)
        }
    }

    // 设置水印文字大小
    fun setWatermarkTextSize(size: Float) {
        pages.forEach { pageView ->
            pageView.setTextSize(size)
        }
    }

    // 吸附拖拽目标
    fun snapDraggingView() {
        draggingView?.let {
            // 查找离它的垂直中心点的page
            val vc = it.y + (it.bottom - it.top) / 2
            // -1 marks that no page has been measured yet, so the first page always becomes the
            // target.
            var min = -1
            var target: PuzzlePageView? = null
            pages.forEach { p ->
                val pc = p.top + (p.bottom - p.top) / 2
                // The item's centre uses y, which includes translation from dragging, while each
                // page's centre uses its laid-out top and bottom.
                val dis = abs(pc - vc).toInt()
                if (min == -1 || dis < min) {
                    min = dis
                    target = p
                }
            }
            target?.let { pageView ->
                // 获取相对于pageview的坐标
                val l = it.left - pageView.left
                // The rect is taken relative to the chosen page so addItemView can keep the item
                // where it appears on screen.
                val r = it.right - pageView.left
                val t = it.top - pageView.top
                val b = it.bottom - pageView.top
                val rect = Rect(l, t, r, b)
                removeView(it)
                // The gesture listener is detached so the item stops moving once it belongs to a
                // page again.
                it.setOnTouchListener(null)
                pageView.addItemView(it as DragView, rect)
                draggingView = null
            }
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        if (needLayout) {
            needLayout = false
            val width = measuredWidth - margin * 2
            val height = pageHeight
            // Page i gets top = margin + i * (pageHeight + margin), for example page 1 starts at
            // 46 + pageHeight + 46.
            for (index in 0..childCount) {
                val child = getChildAt(index)
                val left = margin
                child?.layout(
                    left,
                    margin + index * (height + margin),
                    left + width,
                    margin + index * (height + margin) + height
                )
            }
        }
    }

    // 手动布局
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // A4比例
        pageHeight = (View.MeasureSpec.getSize(widthMeasureSpec).toFloat() * RCPdfSize.A4.height / RCPdfSize.A4.width).toInt()
        // Total height is pageCount pages plus pageCount + 1 margins, for example two pages need 2
        // * pageHeight + 138.
        super.onMeasure(
            widthMeasureSpec,
            MeasureSpec.makeMeasureSpec(pageHeight * pageCount + margin * (pageCount + 1), MeasureSpec.EXACTLY)
        )
    }

    /**
     * A touch on the layout itself, outside a floating item, drops that item into a page and lets
     * scrolling resume.
     */
    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        snapDraggingView()
        (parent as CustomScrollView).canScroll = true
        // Returning true consumes the touch.
        return true
    }

    @SuppressLint("ClickableViewAccessibility")
    fun setData(list: List<String>) {
        // Like the mode setter, this rebuilds every page from scratch and needs a fresh layout
        // pass.
        needLayout = true
        removeAllViews()
        pages.clear()
        waterMarkViews.clear()
        data.clear()
        data.addAll(list)
        fillPages()
    }

    init {
        // The layout is its own touch listener so background touches reach onTouch.
        setOnTouchListener(this)
        setBackgroundColor(Color.parseColor("#F5F5F5"))
    }
}
