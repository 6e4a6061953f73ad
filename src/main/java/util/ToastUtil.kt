package util

import app.util.FontUtils
import pdf.util.PdfUtils

/**
 * Toasts by string resource, through the app's quick toast (PdfUtils.showToast), which shows one
 * message after another.
 */
object ToastUtil {
    fun showToastResIdQueued(resId: Int) {
        PdfUtils.showToast(FontUtils.getContext().getString(resId))
    }
}
