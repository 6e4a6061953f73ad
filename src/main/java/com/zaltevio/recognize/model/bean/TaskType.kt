/*
 * String constants used as the tasktype of RCUploadparBeanOld in
 * TransformInterfaceDataProvider.fixUploadBean. The value is what gets sent, and it can differ
 * from the constant name: pdf2Image is "pdf2jpg" and translate is "fanyi". The annotation is kept
 * only in source.
 */
package com.zaltevio.recognize.model.bean

/**
 * 任务类型
 */
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.TYPE)
annotation class TaskType {
    companion object {
        const val ocr = "ocr"
        const val word2Pdf = "word2pdf"
        const val ppt2Pdf = "ppt2pdf"
        const val excel2Pdf = "excel2pdf"
        const val pdf2Txt = "pdf2txt"
        const val pdf2Excel = "pdf2excel"
        const val pdf2Html = "pdf2html"
        const val pdf2PPT = "pdf2ppt"
        const val pdf2Image = "pdf2jpg"
        const val translate = "fanyi" //翻译
        const val voice2Text = "voice2text" //音频/视频 转为文本
        const val pdf2cad = "pdf2cad"
        const val cad2pdf = "cad2pdf"
        const val cad2jpg = "cad2jpg"
        const val cad2ver = "cad2ver"
        const val img2jpg = "img2jpg"
        const val ofd2img = "ofd2img"
        const val ofd2pdf = "ofd2pdf"
    }
}
