/*
 * Shows a tip popup whose title is the given string resource. It takes no focus, reports outside
 * touches, and wraps its width to its content.
 */
package app.ui.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import app.dialog.BindingPopupWindow
import app.ui.binding.TitleBinding2

class PhotoTipPopup(activity: AppCompatActivity, @StringRes title: Int) :
    BindingPopupWindow<TitleBinding2>(
        // photo tip layout
        LayoutInflater.from(activity).inflate(2131493324, null), true
    ) {
    init {
        // Because the popup is not focusable, the window beneath it keeps input focus while the
        // tip is showing.
        isFocusable = false
        isOutsideTouchable = true
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        // The title is a string resource id, so it resolves through the view's own resources.
        binding.titleView.setText(title)
    }

}
