/*
 * Builds a payment order request: the caller supplies order info and payment method, defaults fill
 * in device, account, app version and a server-adjusted seconds timestamp, and the bean is then
 * turned into a signed request body.
 */
package com.zaltevio.recognize.model.bean

import android.os.Build
import app.settings.SettingsStore
import com.zaltevio.recognize.utils.AppUtil
import com.zaltevio.recognize.utils.ConvertObjectToMap
import okhttp3.RequestBody

/**
 * Defaults are evaluated at construction: for example, a clock of 1,000,000 ms with an offset of
 * 2,000 ms gives a timestamp of 1002.
 */
data class RCPostPayBean(
    //商品信息
    val orderpackinfo: String,
    //支付方式
    val paymethod: String,
    //获取时间戳 时间戳
    val timestamp: Int = ((System.currentTimeMillis() + SettingsStore.serverTimeOffset) / 1000).toInt(),
    //关联设备id
    val deviceid: String = AppUtil.uniqueId,
    //软件名
    val softname: String = "\u638c\u4e0a\u8bc6\u522b\u738b",
    //软件版本
    val softversion: String = "5.2.3.2",
    //用户名
    val account: String = SettingsStore.user.username,
    //app固定传 app
    val devicetype: String = "app",
    //操作系统+系统版本号
    val deviceos: String = "android${Build.VERSION.RELEASE}",
    //版本类型
    val sellerversion: Int = 1
) {


    fun toRequestBody(): RequestBody {

        return ConvertObjectToMap.toSignedBody(this)
    }


}
