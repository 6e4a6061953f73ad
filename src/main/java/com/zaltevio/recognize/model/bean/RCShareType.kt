/*
 * Enumerates share targets and formats; each value is a lower-camel-case form of its constant
 * name.
 */
package com.zaltevio.recognize.model.bean

enum class RCShareType(var value: String) {
    WECHAT("weChat"),
    QQ("qq"),
    SYSTEM("system"),
    TXT("txt"),
    WORD("word"),
    PDF("pdf"),
    PDFPREVIEW("pdfPreview"),
    PIC("pic"),
    LONGPIC("longPic")
}
