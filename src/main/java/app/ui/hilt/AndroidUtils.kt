package app.ui.hilt

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import app.util.FontUtils
import pinyin.PinyinUtil

/** Small device helpers: a haptic tick, and pinyin initials for search. */
object AndroidUtils {

    /** A short vibration (a longer one when longPulse) as touch feedback; nothing without a vibrator. */
    @JvmStatic
    fun vibratePattern(longPulse: Boolean) {
        val vibrator = FontUtils.appContext.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator ?: return
        if (!vibrator.hasVibrator()) return
        val millis = if (longPulse) 100L else 30L
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(millis, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            @Suppress("DEPRECATION")
            vibrator.vibrate(millis)
        }
    }

    /** The pinyin initials of the text, as the function search matches them. */
    @JvmStatic
    fun toPinyinInitials(text: String?): String = PinyinUtil.getFirstSpell(text)
}
