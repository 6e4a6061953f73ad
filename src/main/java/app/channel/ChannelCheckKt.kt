/*
 * Classifies the install as a UTM channel from the channel name and a stored source string.
 */
package app.channel

import app.settings.SettingsStore
import com.solnero.sensors.bean.UtmSourceValue
import com.zaltevio.recognize.utils.AppUtil

/**
 * 投放渠道直接返回true；否则utm来源未设置或为已知来源时返回true
 */
fun isUtmChannel(): Boolean{
    val channelName = AppUtil.getChannelName()
    // TouTiao matches as a substring, while the other four names must match exactly.
    if(channelName.contains("TouTiao") || channelName ==
        "DouYin" || channelName == "CPC" || channelName == "Solnero" || channelName ==
        "KuaiShou"){
        return true
    }

    val utmValue = SettingsStore.stringPref4

    return if(utmValue == "no-set"){
        true
    }else{
        UtmSourceValue.values().any { it.toString() == utmValue }
    }
}
