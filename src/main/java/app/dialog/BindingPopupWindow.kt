/*
 * Wraps a popup window whose content view is bound with data binding when it is built, so binding
 * is ready from construction. Clicks pass through Utils.allowClick before reaching onViewClick.
 * show dims the window and centres the popup in rootView.
 */
package app.dialog

import android.annotation.SuppressLint
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.device.Utils
import com.zaltevio.frame.R

@SuppressLint("ClickableViewAccessibility")
open class BindingPopupWindow<T : ViewDataBinding>(view: View, interceptTouch: Boolean)
    : AlphaPopupWindow(view), View.OnClickListener {
    lateinit var binding: T
    /** Same binding under the name subclasses use. */
    val mDataBinding: T get() = binding
    @JvmField
    var width = 0
    @JvmField
    var height = 0

    init {
        // The !! throws if bind returns null for the given view.
        binding = DataBindingUtil.bind(view)!!
        // Restores full alpha, undoing the 0.6 set in show(), then runs onDismissed.
        setOnDismissListener(DismissListener(this))
        // When interceptTouch is false, a touch outside the popup closes it and is consumed; when
        // true, no interceptor is installed.
        if (!interceptTouch) {
            setTouchInterceptor(View.OnTouchListener { v, event ->
                if (event.action == MotionEvent.ACTION_OUTSIDE) {
                    dismiss()
                    return@OnTouchListener true
                }
                false
            })
        }
    }

    open fun onViewClick(v: View) {}
    override fun onClick(v: View) {
        // Clicks that Utils.allowClick rejects are dropped and never reach onViewClick.
        if (Utils.allowClick()) {
            onViewClick(v)
        }
    }

    open fun show() {
        setWindowAlpha(0.6f)
        setWindowAlpha(0.6f)
        animationStyle = R.style.CenterAnimStyle
        // Centred in rootView with no x or y offset.
        showAtLocation(rootView, Gravity.CENTER, 0, 0)
    }
}
