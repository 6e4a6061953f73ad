package com.zaltevio.recognize.model.bean

/**
 * Target of a PDF-to-Office conversion; type is the conversion task sent to the service.
 */
enum class RCToPDFFileType(val type: String) {
    WORD("pdf2word"),
    EXCEL("pdf2excel"),
    PPT("pdf2ppt");

    companion object {
        /** EXCEL under the name the repository uses. */
        @JvmField
        val XLS = EXCEL
    }
}
