/*
 * Source-only annotation grouping the Int codes 1 to 9 for the image convert, compress, resize and
 * format-change modes.
 */
package com.zaltevio.recognize.model.bean

@Retention(AnnotationRetention.SOURCE)
annotation class ImageConvertType {
    companion object {
        const val convert = 1
        const val single_compress = 2
        const val multiple_compress = 3
        const val single_resize = 4
        const val multiple_resize = 5
        const val png_2_jpg = 6
        const val jpg_2_png = 7
        const val heic_2_other = 8
        const val raw_to_other = 9
    }
}
