/*
 * Popup with three pen-colour icons. A click logs an event, highlights the tapped icon through
 * updateSelection and passes the chosen colour as an ARGB int to onColorSelected. updateSelection
 * can also be called from outside to preset the highlight without firing the callback.
 */
package app.ui.dialog

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.common3.EventTracker
import app.dialog.BindingPopupWindow
import app.ui.binding.ThreeImageBinding

/** 选择笔触颜色 */
class ColorPickerPopup(activity: AppCompatActivity) : BindingPopupWindow<ThreeImageBinding>(
    LayoutInflater.from(activity).inflate(R.layout.pop_sign_color, null), true
) {
    /**
     * Receives the parsed colour int. It is null-safe, so clicks still update the icons when
     * nothing is set.
     */
    var onColorSelected: ((Int) -> Unit)? = null

    init {
        // Not focusable, so the window under the popup keeps input, and a touch outside closes the
        // popup.
        isFocusable = false
        isOutsideTouchable = true
        binding.setClickListener(this)
    }

    /**
     * Index 0 is the first icon, 1 the third and 2 the second. Any other value shows every icon in
     * its unselected image.
     */
    fun updateSelection(colorIndex: Int) {
        binding.iconFirst.setImageResource(if (colorIndex == 0) 2131624351 else 2131624350)
        binding.iconThird.setImageResource(if (colorIndex == 1) 2131624359 else 2131624358)
        binding.iconSecond.setImageResource(if (colorIndex == 2) 2131624353 else 2131624352)
    }

    override fun onViewClick(v: View) {
        when (v) {
            binding.iconFirst -> {
                EventTracker.instance.trackClick("创建签名页", name = "黑色")
                // The highlight index matches the icon, not the order of the bindings, so red is 1
                // and blue is 2.
                updateSelection(0)
                onColorSelected?.invoke(Color.parseColor("#1E1F26"))
            }
            binding.iconThird -> {
                EventTracker.instance.trackClick("创建签名页", name = "红色")
                updateSelection(1)
                onColorSelected?.invoke(Color.parseColor("#F32C18"))
            }
            binding.iconSecond -> {
                EventTracker.instance.trackClick("创建签名页", name = "蓝色")
                updateSelection(2)
                onColorSelected?.invoke(Color.parseColor("#4F8DFF"))
            }
        }
    }
}
