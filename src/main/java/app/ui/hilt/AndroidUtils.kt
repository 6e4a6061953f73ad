package app.ui.hilt

import android.content.Context
import android.os.VibrationEffect
import android.os.Vibrator
import app.util.FontUtils
import pinyin.PinyinUtil

/**
 * Small device helpers of the list screens: the short vibration when an item is picked up for
 * dragging, and the pinyin initials that the function search matches against.
 */
object AndroidUtils {

    /**
     * One short pulse; with repeat the pulse repeats until the vibrator is cancelled. Does nothing
     * without a vibrator or without the permission to use it.
     */
    @JvmStatic
    fun vibratePattern(repeat: Boolean) {
        val vibrator = FontUtils.appContext?.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator ?: return
        if (!vibrator.hasVibrator()) return
        try {
            vibrator.vibrate(VibrationEffect.createWaveform(longArrayOf(0, 30), if (repeat) 0 else -1))
        } catch (e: SecurityException) {
            e.printStackTrace()
        }
    }

    /** Pinyin initials of a title, e.g. "发票2" gives "FP2". */
    @JvmStatic
    fun toPinyinInitials(text: String): String = PinyinUtil.getFirstSpell(text)
}
