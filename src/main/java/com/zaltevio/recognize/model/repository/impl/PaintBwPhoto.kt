/*
 * Compresses a photo to a new JPG path, removes the source through FileUtils, then points the OCR
 * result at the new file.
 */
package com.zaltevio.recognize.model.repository.impl

import com.zaltevio.recognize.model.bean.RCOcrResultBean
import com.zaltevio.recognize.model.ex.OcrException
import com.zaltevio.recognize.utils.FileUtils
import imaging.ImageResizer
import java.io.File

internal suspend fun paintBWPhoto(f: File, ocrResultBean: RCOcrResultBean) {
    val pdfPageJpgPath = FileUtils.createJpgPath()
    // The size limit is 5L * 1024 * 1024 = 5,242,880 bytes.
    val result = ImageResizer.InstanceHolder.INSTANCE.compressToSizeDefault(f.absolutePath, 5L * 1024 * 1024, pdfPageJpgPath)
    if (!result) {
        // On failure the source stays and cropFile keeps its old value.
        throw OcrException(20011)
    }
    // 删除压缩前的文件
    FileUtils.deleteIfInAppFiles(f.absolutePath)
    // cropFile changes only after compression succeeded.
    ocrResultBean.cropFile = pdfPageJpgPath
}
