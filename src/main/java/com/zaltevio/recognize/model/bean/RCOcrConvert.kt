package com.zaltevio.recognize.model.bean

/**
 * State of a conversion or OCR task (api/v4/taskstate): code 20000 while it runs, success with
 * its text (when asked for) and the result address once done.
 */
class RCOcrConvert(
    var tasktag: String = "",
    var state: Int = 0,
    var progress: Int = 0,
    var txtcontent: String? = null,
    var downurl: String = ""
) : RCApiData()
