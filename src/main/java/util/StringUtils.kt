package util

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Soft keyboard helpers of the input and search pages: hide it for a view or for an activity's focused
 * view, and show it for a field (which takes the focus).
 */
object StringUtils {

    @JvmStatic
    fun hideKeyboard(view: View) {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    @JvmStatic
    fun hideKeyboardForActivity(activity: Activity) {
        val view = activity.currentFocus ?: activity.window?.decorView ?: return
        hideKeyboard(view)
    }

    @JvmStatic
    fun showKeyboard(view: View) {
        view.requestFocus()
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }
}
