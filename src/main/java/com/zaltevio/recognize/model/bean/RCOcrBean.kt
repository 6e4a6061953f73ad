package com.zaltevio.recognize.model.bean

/**
 * Answer of a text recognition (api/v4/quickocr) or of a finished OCR task: the task tag, the
 * text by lines and in smart layout, the word positions and image size when asked for, and the
 * address of the result file when one was made.
 */
class RCOcrBean(
    var tasktag: String = "",
    var txtcontent: String = "",
    var smartText: String = "",
    var wordpostion: MutableList<RCWordsPosition>? = null,
    var imagesize: RCImageSize? = null,
    var downurl: String = "",
    var filename: String = ""
) : RCApiData()
