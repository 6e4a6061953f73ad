package toast

import pdf.util.PdfUtils

/**
 * Shows message in the app's quick toast; null or empty messages are dropped.
 */
fun showToast(message: String?) = PdfUtils.showToast(message)

/**
 * Shows this text in the app's quick toast.
 */
@JvmName("showThisToast")
fun String.showToast() = PdfUtils.showToast(this)
