package com.zaltevio.recognize.model.bean

import android.text.TextUtils
import app.settings.SettingsStore
import com.zaltevio.recognize.utils.AppUtil
import com.zaltevio.recognize.utils.ConvertObjectToMap
import okhttp3.RequestBody
import java.util.ArrayList

/**
 * Description: 上传参数
 */

data class RCUploadparBeanOld(
    var tasktype: String = "ocr",  //必填。指定文件转换的格式， 可选：word、excel、ppt、picture
    // 图片版式文件、pdf_xml(可编辑pdf)、pdf_txt(文本pdf)、jpeg、tiff、txt、ofd_xml、ofd_pdf、epub、umd、mobi、chm、 txt 、csv 、 json 
    var limitsize: Int = 51200,  //指定文件大小
    val filename: String,  //必填，指定文件名、及后缀名，例如：整本书.doc
    var filecount: Int = 1,  //必填。指定文件的个数
    var isshare: Int = 0,  //是否允许第三方下载该文件， 此参数只有usertoken 或account 存在的时候才有效，此参数不能和pagerange 和 outputfileextension 参数同时存在。0 其他：允许，1：微信
    var timestamp: Int = ((System.currentTimeMillis() + SettingsStore.getServerTimeOffset()) / 1000).toInt(),  //必填。指定时间戳， 秒级时间戳，比如 1571382629
    var softversion: String = "5.2.3.2",  //必填。指定产品版本号，例如：5.2.0.1
    var softname: String = "recognizeOcr",  //必填。指定产品登陆名称，例如：recognizeOcr
    var machineid: String = AppUtil.getUniqueId(),  //必填。指定机器内部为 ID 例如： 10444796
    var productid: Int = 345,  //必填。指定产品 ID，例如： 55
    var fileversion: String? = null,  //可选。指定文件转换后的版式
    var outputfileextension: String? = null,  //可选。指定输出文件名后缀，字符串，例如 doc,xls,ppt 默认: doc
    var pagerange: String? = null,  //可选。指定要转换的页范围，字符串， 例如1-11,13,15，多个范围之间以逗号隔开
    var fileopenpwd: List<String> = ArrayList(), //可选。 json 数组格式，指定文件打开密码，数组中有几个元素代表有几个文件，如果不需要密码，在对应的数组中值置为 null 例如：[null,"123"]
    var usertoken: String? = if (SettingsStore.getUser().isVip && !TextUtils.isEmpty(SettingsStore.getUser().usertoken)) SettingsStore.getUser().usertoken else null,  //可选。登录成功后服务器返回的令牌。
    var account: String? = if (SettingsStore.getUser().isVip && !TextUtils.isEmpty(SettingsStore.getUser().username)) SettingsStore.getUser().username else null,  //可选。用户登录名。
    var parainfo: String? = null,
    var picturequality: String? = null, //  可选。图片输出质量。0 清晰度高，文件大 1 清晰度一般，文件小
    var fanyi_from: String? = null, //  用于OCR翻译，源语言。cht简繁转换；chs简繁转换；jpn日语翻译。
    var fanyi_to: String? = null, // 用于OCR翻译，目的语言。cht简繁转换；chs简繁转换；jpn日语翻译
    var pictureforecolor: String? = null, //可选。文字颜色，三位十六进制 例如，green 为 008000， red 为 ff0000，如果是彩色，此参数值为 null
    var picturebackcolor: String? = null //可选。背景颜色，三位十六进制 例如，green 为 008000， red 为 ff0000，如果是彩色，此参数值为 null
) {

    // Default arguments are evaluated once, when the bean is constructed, so the body carries the
    // timestamp, machineid, usertoken and account captured at that moment, not at this call. For
    // example, 1571382629000 ms plus a zero server offset gives timestamp 1571382629. usertoken
    // and account stay null unless the user is VIP and the value is non-empty. Fields are var, so
    // changes made before this call are included.
    fun toRequestBody(): RequestBody {
        return ConvertObjectToMap.toSignedBody(this)
    }
}
