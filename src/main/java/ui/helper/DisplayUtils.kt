package ui.helper

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.WindowManager
import app.util.FontUtils

/**
 * Screen metrics (RecognizeApp fills them at start), dp conversions and status-bar styling.
 */
object DisplayUtils {
    @JvmStatic
    var screenWidth: Int = 0

    @JvmStatic
    var screenHeight: Int = 0

    @JvmStatic
    var statusBarHeight: Int = 0

    /** The screen width in pixels, as other callers name it. */
    val WIDTH: Int get() = screenWidth
    val WIDTH_PIXELS: Int get() = screenWidth

    private val density: Float get() = FontUtils.appContext.resources.displayMetrics.density

    @JvmStatic
    fun dp2px(dp: Float): Float = dp * density

    @JvmStatic
    fun toPx(dp: Float): Float = dp * density

    /** dp to whole pixels, rounded. */
    @JvmStatic
    fun dpToPx(dp: Float): Int = (dp * density + 0.5f).toInt()

    /** Lays the content out behind a transparent status bar. */
    @JvmStatic
    fun transparentStatusBar(activity: Activity) {
        val window = activity.window
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        val decorView = window.decorView
        decorView.systemUiVisibility = decorView.systemUiVisibility or
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.statusBarColor = Color.TRANSPARENT
    }

    /** light = true: a light status bar with dark icons; false: light icons on a dark bar. */
    @JvmStatic
    fun setLightStatusBar(activity: Activity, light: Boolean) {
        val decorView = activity.window.decorView
        decorView.systemUiVisibility = if (light) {
            decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
    }

    @JvmStatic
    fun setStatusBarLightMode(activity: Activity, light: Boolean) = setLightStatusBar(activity, light)
}
