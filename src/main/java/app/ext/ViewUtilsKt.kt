/*
 * Helpers for a TextView's right-side drawable and a list's first element.
 */
package app.ext

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.widget.TextView

@SuppressLint("UseCompatLoadingForDrawables")
fun TextView.setRightDrawable(resId: Int) {
    // Passing -1 also clears the drawables on the other sides.
    if (resId == -1) {
        setCompoundDrawables(null, null, null, null)
    } else {
        val drawable: Drawable = resources.getDrawable(resId)
        // setCompoundDrawables draws nothing without bounds, so the drawable is sized to its
        // minimum dimensions.
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        setCompoundDrawables(null, null, drawable, null)
    }
}


fun <T> ArrayList<T>.firstOrNull(): T? {
    return if (isNotEmpty()) this[0] else null
}
