package com.zaltevio.recognize.model.bean

/**
 * Answer of a text translation (api/v4/quickfanyi): the translated text.
 */
class RCTranslateBean(
    var tasktag: String = "",
    var txtcontent: String = ""
) : RCApiData()
