package com.zaltevio.recognize.model.bean

/**
 * Result file of a finished task (api/v4/taskdown): its address and file name.
 */
class RCOcrFileDownload(
    var tasktag: String = "",
    var downurl: String = "",
    var filename: String = ""
) : RCApiData()
