/*
 * Both entry points hand off to isVivoDevice, which compares the channel name with VIVO.
 */
package app.channel

import android.text.TextUtils
import com.zaltevio.recognize.utils.AppUtil

/**
 * VIVO渠道下移除文案中的"限时"字样
 */
fun appendLimitTag(src: String):String{

    return if(isVivoDevice()){
        // replace drops every occurrence, not just the first.
        src.replace("限时","")
    }else {
        src
    }
}

/** The same, called on the text itself. */
@JvmName("appendLimitTagTo")
fun String.appendLimitTag(): String = appendLimitTag(this)

fun isVivoDevice() = TextUtils.equals(AppUtil.getChannelName(),"VIVO")
