/*
 * Implements drag-to-select on a grid RecyclerView. A horizontal drag is intercepted, and after
 * that each move updates the selection range from the last touched cell to the current one. Moves
 * near the top or bottom edge also start auto-scrolling. The first cell touched decides whether
 * the drag adds or removes, depending on whether it was already selected. Adapter positions are
 * shifted by the header count before they reach MediaListAdapter2, and all drag state resets on
 * finger up or cancel.
 */
package com.zaltevio.album.ui

import album.ui.MediaListAdapter2
import android.content.res.Resources
import android.util.Log
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

internal class ItemTouch(
    private val recyclerView: RecyclerView,
    private val mMediaVm: MediaListAdapter2
) : RecyclerView.OnItemTouchListener {

    init {
        // drag selection expects a grid layout; fail fast otherwise
        recyclerView.layoutManager as GridLayoutManager
    }

    /**
     * Height of the auto-scroll edge band, 56dp in pixels, e.g. 168 px at density 3.
     */
    private var mAutoScrollDistance = (Resources.getSystem().displayMetrics.density * 56).toInt()
    /**
     * Pixels scrolled per animation frame while auto-scrolling.
     */
    private val mScrollThreshold = 16
    private var mTouchSlop = ViewConfiguration.get(recyclerView.context).scaledTouchSlop
    /**
     * Signed per-frame scroll, +16 down or -16 up, set from the edge direction.
     */
    private var mAutoScrollDelta = 0
    /**
     * Adapter position where the drag started; -1 (same value as RecyclerView.NO_POSITION) means
     * not yet set.
     */
    private var mTouchStartPosition = -1
    private var mLastMotionX = 0
    private var mLastMotionY = 0
    /**
     * Last position whose range was applied; -1 until the first update of a drag.
     */
    private var mLastUpdatePosition = -1
    private var mBottom = 0
    /**
     * Whether the current drag selects or deselects; NONE until a cell is first touched.
     */
    private var mTouchAction: OP = OP.NONE
    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
    }

    override fun onInterceptTouchEvent(
        recyclerView: RecyclerView,
        motionEvent: MotionEvent
    ): Boolean {
        // The height is read on the first event rather than at construction, where layout may not
        // have run yet.
        if (mBottom == 0) {
            mBottom = recyclerView.height
        }
        when (motionEvent.action) {
            MotionEvent.ACTION_DOWN -> {
                mLastMotionX = motionEvent.x.toInt()
                mLastMotionY = motionEvent.y.toInt()
            }
            MotionEvent.ACTION_MOVE -> {
                val x: Int = motionEvent.x.toInt()
                val y: Int = motionEvent.y.toInt()
                // intercept horizontal drags beyond the touch slop
                val intercept = Math.abs(x - mLastMotionX) > Math.abs(y - mLastMotionY) && Math.abs(x - mLastMotionX) > mTouchSlop
                mLastMotionX = x
                mLastMotionY = y
                // Once this returns true, RecyclerView routes the rest of the gesture to
                // onTouchEvent.
                return intercept
            }
        }
        return false
    }

    override fun onTouchEvent(recyclerView: RecyclerView, motionEvent: MotionEvent) {
        when (motionEvent.action) {
            // Stops the self-reposting auto-scroll and clears the drag, so the next gesture picks
            // a fresh start cell and action.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                this.recyclerView.removeCallbacks(mAutoScrollRunnable)
                mLastUpdatePosition = -1
                mTouchStartPosition = -1
                mTouchAction = OP.NONE
            }
            MotionEvent.ACTION_MOVE -> {
                val x: Float = motionEvent.x
                val y: Float = motionEvent.y
                // mLastMotionY holds the previous move's y (or the down y), so dy is the vertical
                // movement since then.
                val dy = y - mLastMotionY

                Log.d(
                    "ItemTouch",
                    "isTriggerAutoScroll() called with: distance = " + dy + ", x = " + x + ", y = " + y + ",mBottom = " + mBottom + ",mAutoScrollDistance = " + mAutoScrollDistance
                )
                val scrollFactor = if (Math.abs(dy) >= mAutoScrollDistance) {
                    1
                } else {
                    0
                }

                // 1 scrolls down near the bottom edge, -1 scrolls up near the top edge
                var direction: Int = if (y >= mBottom - mAutoScrollDistance) {
                    1
                } else {
                    0
                }
                if (y <= mAutoScrollDistance) {
                    direction = -1
                }
                if (direction == 0) {
                    //非自动滑动
                    this.recyclerView.removeCallbacks(mAutoScrollRunnable)
                } else {
                    //自动滑动
                    mAutoScrollDelta = mScrollThreshold * direction
                    // Removing first keeps only one runnable queued, so repeated moves do not
                    // stack scroll speed.
                    this.recyclerView.removeCallbacks(mAutoScrollRunnable)
                    this.recyclerView.postOnAnimation(mAutoScrollRunnable)
                }

                // Null when the finger is over no child, e.g. a gap between cells.
                val touchPosition = recyclerView.findChildViewUnder(
                    motionEvent.x,
                    motionEvent.y
                )?.let {
                    recyclerView.getChildAdapterPosition(it)
                }
                // Only the first cell hit in a gesture sets the start position and the action.
                val firstVisibleItemPosition =  if (touchPosition != RecyclerView.NO_POSITION && mTouchStartPosition == RecyclerView.NO_POSITION) touchPosition else null
                if (firstVisibleItemPosition != null) {
                    mTouchStartPosition = firstVisibleItemPosition
                    // getItem takes a position without headers, hence the subtraction.
                    val item = mMediaVm.getItem(mTouchStartPosition- mMediaVm.headerLayoutCount)
                    mTouchAction =
                        if (item != null && mMediaVm.selectedItems.contains(item))
                            OP.REMOVE
                        else OP.ADD
                }

                // The selection is updated only when the finger enters a different cell.
                val updatePosition = if ((touchPosition != RecyclerView.NO_POSITION) && touchPosition != mLastUpdatePosition) touchPosition else null
                if (updatePosition != null) {
                    // On the first update the range starts from the start cell.
                    if (mLastUpdatePosition == -1) {
                        mLastUpdatePosition = mTouchStartPosition
                    }
                    Log.d(
                        "ItemTouch",
                        "update() called with: lastUpdatePosition = " + mLastUpdatePosition + ", touchPosition = " + updatePosition
                    )

                    when (mTouchAction) {
                        OP.ADD -> {
                            // E.g. with one header, jumping from start cell 3 to cell 7 calls
                            // updateRange2(2, 6, true); a later move to 8 calls (6, 7, true).
                            mMediaVm.updateRange2(mLastUpdatePosition- mMediaVm.headerLayoutCount, updatePosition- mMediaVm.headerLayoutCount, true)
                        }
                        OP.REMOVE -> {
                            mMediaVm.updateRange2(mLastUpdatePosition- mMediaVm.headerLayoutCount, updatePosition- mMediaVm.headerLayoutCount, false)
                        }
                        OP.NONE -> {
                        }
                    }

                    mLastUpdatePosition = updatePosition
                }

                mLastMotionY = y.toInt()
            }
        }
    }

    /**
     * Scrolls by mAutoScrollDelta clamped to ±16 each frame and reposts itself, so it runs until
     * removed on finger up or cancel, or when the finger leaves the edge bands.
     */
    private val mAutoScrollRunnable: Runnable = object : Runnable {
        override fun run() {
            recyclerView.scrollBy(0, if (mAutoScrollDelta > 0) Math.min(mAutoScrollDelta, mScrollThreshold) else Math.max(mAutoScrollDelta, -mScrollThreshold))
            recyclerView.postOnAnimation(this)
        }
    }

    enum class OP {
        NONE, REMOVE, ADD;
    }
}
