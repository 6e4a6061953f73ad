/*
 * Formats epoch-millisecond times into date, time and countdown strings through SimpleDateFormat
 * instances held by one singleton. Each formatter is built on first use and reused by every later
 * call.
 */
package com.zaltevio.recognize.utils

import android.annotation.SuppressLint
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Default-locale formatters read Locale.getDefault() once, on first use, so a later locale change
 * does not reach them.
 */
@SuppressLint("ConstantLocale")
object DateUtils {
    private val ymdFormat by lazy { SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()) }
    private val ymdnmFormat by lazy { SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault()) }
    private val countdownFormat by lazy { SimpleDateFormat("mm:ss:SS", Locale.getDefault()) }
    /**
     * Exposed as raw Lazy fields, so Java callers read them through getValue().
     */
    @JvmField val mSdfDate: Lazy<SimpleDateFormat> = lazy { SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA) }
    @JvmField val mSdfWeek: Lazy<SimpleDateFormat> = lazy { SimpleDateFormat("EEE", Locale.CHINA) }
    private val mSdfTime by lazy { SimpleDateFormat("HH:mm", Locale.CHINA) }
    private val mSdfDateWeek by lazy { SimpleDateFormat("yyyy.MM.dd EEE", Locale.CHINA) }
    val countdownFormatHour by lazy { SimpleDateFormat("HH:mm:ss:SS", Locale.getDefault()) }


    /**
     * Here ms holds seconds, s holds minutes, m holds the leftover seconds and d the leftover
     * milliseconds. For example, 125430 gives "02:05:430". Minutes are not wrapped at 60, and
     * milliseconds are not padded, so 125005 gives "02:05:5".
     */
    fun formatDuration(sms: Long): String {
        val ms = sms / 1000
        val s = ms / 60
        val m = ms - 60 * s
        val d = sms % 1000
        val time = StringBuilder()
        if (s < 10) {
            time.append("0").append(s).append(":")
        } else {
            time.append(s).append(":")
        }

        if (m < 10) {
            time.append("0").append(m).append(":")
        } else {
            time.append(m).append(":")
        }
        time.append(d)
        return time.toString()
    }

    //目标格式如 2018.10.18 星期四
    fun formatDateWeek(time: Long): String {
        // EEE under Locale.CHINA yields a 周-style weekday, which is rewritten to the 星期 form.
        val result = mSdfDateWeek.format(time).replace("周", "星期")
        return result
    }

    /**
     * 获取当前时间 HH:mm
     */
    fun getCurrentTime(): String {
        return mSdfTime.format(System.currentTimeMillis())
    }

    /**
     * Get current date as yyyy/MM/dd
     */
    fun getCurrentDate(): String {
        return ymdFormat.format(System.currentTimeMillis())
    }


    fun formatYmdHm(time: Long): String {
        return ymdnmFormat.format(time)
    }

    fun formatYmd(time: Long): String {
        return ymdFormat.format(time)
    }

    /** The object itself and today's date (yyyy/MM/dd), as other callers name them. */
    @JvmField val instance: DateUtils = this

    /**
     * The getter is renamed on the JVM so it does not clash with currentDate() below. Both read
     * the clock again on every access.
     */
    val currentDate: String
        @JvmName("currentDateNow") get() = getCurrentDate()

    fun currentDate(): String = getCurrentDate()
}
