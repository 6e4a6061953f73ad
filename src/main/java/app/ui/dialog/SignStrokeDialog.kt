/*
 * Popup with three stroke-size icons. A tap on one records a tracking event, highlights it, and
 * passes a width to onStyleSelected: iconThird gives 10, iconSecond gives 20 and iconFirst gives
 * 30. The icon order runs opposite to the size order, so the third icon is the small one.
 */
package app.ui.dialog

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.common3.EventTracker
import app.dialog.BindingPopupWindow
import app.ui.binding.ThreeImageBinding

class SignStrokeDialog(activity: AppCompatActivity) :
    BindingPopupWindow<ThreeImageBinding>(LayoutInflater.from(activity).inflate(R.layout.popup_sign_stroke, null), true) {
    init {
        // The popup is non-focusable, so it does not take input focus from the window beneath it.
        isFocusable = false
        isOutsideTouchable = true
        binding.setClickListener(this)
    }
    /**
     * If this is null, taps still track the event and update the highlight, but no width is
     * reported.
     */
    var onStyleSelected: ((Int) -> Unit)? = null
    /**
     * Position 0 selects the small icon, 1 the middle and 2 the big; any other value shows all
     * three unselected.
     */
    fun highlightStroke(pos:Int){
        binding.iconThird.setImageResource(if (pos == 0) R.drawable.ic_stroke_small_selected else R.drawable.ic_stroke_small)
        binding.iconSecond.setImageResource(if (pos == 1) R.drawable.ic_stroke_middle_selected else R.drawable.ic_stroke_middle)
        binding.iconFirst.setImageResource(if (pos == 2) R.drawable.ic_stroke_big_selected else R.drawable.ic_stroke_big)
    }
    override fun onViewClick(view: View) {
        if (view == binding.iconThird) {
            EventTracker.trackPage("创建签名页", elementName = "小号")
            highlightStroke(0)
            onStyleSelected?.invoke(10)
        } else if (view == binding.iconSecond) {
            EventTracker.trackPage("创建签名页", elementName = "中号")
            highlightStroke(1)
            onStyleSelected?.invoke(20)
        } else if (view == binding.iconFirst) {
            EventTracker.trackPage("创建签名页", elementName = "大号")
            highlightStroke(2)
            onStyleSelected?.invoke(30)
        }
    }
}
