package app.ocr.check

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

/**
 * Watches the activity's visible height and tells the listener when the soft keyboard shows or hides
 * (the proofreading page lifts its edit box above it): a shrink of the visible frame by more than
 * 200/960 of its height is the keyboard showing, a growth as large its hiding. The first layout only
 * records the baseline. Registered on the decor view until the page removes layoutListener.
 */
class SoftKeyboardWatcher(activity: Activity) {

    interface OnSoftKeyBoardChangeListener {
        fun onSoftKeyBoardShow(height: Int)
        fun onSoftKeyBoardHide(height: Int)
    }

    @JvmField
    var keyboardListener: OnSoftKeyBoardChangeListener? = null

    @JvmField
    var keyboardHeight = 0

    @JvmField
    var previousHeight = 0

    @JvmField
    val decorView: View = activity.window.decorView

    var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = ViewTreeObserver.OnGlobalLayoutListener {
        if (keyboardHeight == 0) {
            keyboardHeight = decorView.measuredHeight
        }
        val frame = Rect()
        decorView.getWindowVisibleDisplayFrame(frame)
        val height = frame.height()
        val threshold = height * 200 / 960
        if (previousHeight == 0) {
            previousHeight = height
        } else if (previousHeight - height > threshold) {
            keyboardListener?.onSoftKeyBoardShow(previousHeight - height)
            previousHeight = height
        } else if (height - previousHeight > threshold) {
            keyboardListener?.onSoftKeyBoardHide(height - previousHeight)
            previousHeight = height
        }
    }

    init {
        decorView.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }
}
