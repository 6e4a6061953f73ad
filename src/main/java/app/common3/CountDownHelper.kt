/*
 * Runs one discount countdown at a time and reads and writes its state in SettingsStore:
 * discountDay, discountStart, discountExitTime, cacheSize and longSettingB. startDiscountCountdown
 * chooses a length and starts a CountDownTimer that posts the remaining time as text on the
 * LiveEventBus key every 100 ms. It then stamps discountStart. saveElapsedAndStop measures from
 * that stamp, stores the exit time and cancels the timer. On the same day the timer length comes
 * from longSettingB; cacheSize is only written here.
 */
package app.common3

import android.os.CountDownTimer
import app.settings.SettingsStore
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zaltevio.recognize.model.bean.RCEvent
import com.zaltevio.recognize.model.local.LocalHelper

/**
 * 倒计时工具类
 */
object CountDownHelper {

    /**
     * 折扣倒计时
     */
    private var countDownTimer: CountDownTimer? = null


    /**
     * Writes longSettingB minus the time since discountStart into cacheSize. It also records the
     * exit moment that startDiscountCountdown later reads on the same day.
     */
    fun saveElapsedAndStop() {
        val now = System.currentTimeMillis()
        val start = SettingsStore.discountStart
        val elapsed = now - start
        // 计算剩余时间
        SettingsStore.cacheSize = SettingsStore.longSettingB - elapsed
        val millis = System.currentTimeMillis()
        SettingsStore.discountExitTime = millis
        countDownTimer?.cancel()
    }


    /**
     * 启动折扣倒计时：同一天内继续剩余的时间，新的一天重新开始24小时倒计时
     */
    fun startDiscountCountdown() {
        // Cancels any running timer first, so two timers never post to the same key.
        countDownTimer?.cancel()
        val first = SettingsStore.discountDay
        val milliseconds: Long
        //同一天
        if (LocalHelper.isSameDay(first, System.currentTimeMillis())) {
            // A zero exit time means no exit has been saved since the day began, so the full
            // longSettingB is used.
            if (SettingsStore.discountExitTime == 0L){
                milliseconds = SettingsStore.longSettingB
            }else{
                val currentTimeMillis = System.currentTimeMillis()
                val elapsed = currentTimeMillis - SettingsStore.discountExitTime
                SettingsStore.cacheSize = SettingsStore.longSettingB - elapsed
                milliseconds = SettingsStore.longSettingB
            }
        } else {
            //新的一天
            val millis = System.currentTimeMillis()
            SettingsStore.discountDay = millis
            // On a new day the length is fixed at 24 hours (86,400,000 ms), and cacheSize is reset
            // to match.
            milliseconds = 86400000L
            SettingsStore.cacheSize = milliseconds
        }
        countDownTimer = object : CountDownTimer(milliseconds, 100) {
            override fun onTick(millisUntilFinished: Long) {
                val observable = LiveEventBus.get<Any>("KEY_DISCOUNT_COUNT_DOWN")
                // 格式化为 时:分:秒:毫秒
                val totalSeconds = millisUntilFinished / 1000
                val hours = totalSeconds / 3600
                val rest = totalSeconds - 3600 * hours
                val minutes = rest / 60
                val seconds = rest - 60 * minutes
                val millis = millisUntilFinished % 1000
                val sb = StringBuilder()
                // Values under 10 get a leading zero, and larger values print all their digits.
                if (hours < 10L) {
                    sb.append("0")
                    sb.append(hours)
                    sb.append(":")
                } else {
                    sb.append(hours)
                    sb.append(":")
                }
                if (minutes < 10L) {
                    sb.append("0")
                    sb.append(minutes)
                    sb.append(":")
                } else {
                    sb.append(minutes)
                    sb.append(":")
                }
                if (seconds < 10L) {
                    sb.append("0")
                    sb.append(seconds)
                    sb.append(":")
                } else {
                    sb.append(seconds)
                    sb.append(":")
                }
                sb.append(String.format("%03d", millis))
                observable.post(RCEvent.DiscountCountDown(sb.toString()))
            }

            override fun onFinish() {
            }
        }.start()
        // Stamped after the timer starts, so a later saveElapsedAndStop measures elapsed time from
        // this call.
        SettingsStore.discountStart = System.currentTimeMillis()
    }
}
