package com.zaltevio.recognize.model.repository.impl

import com.zaltevio.recognize.model.bean.RCOcrResultBean
import com.zaltevio.recognize.model.ex.OcrException
import com.zaltevio.recognize.utils.FileUtils
import imaging.ImageResizer

import java.io.File

/**模糊人脸修复,压缩图片后设置为裁剪文件*/
private suspend fun OcrRepositoryImpl.fuzzyFaceRepair(f: File, ocrResultBean: RCOcrResultBean) {
    val newFileName = FileUtils.instance.createJpgPath()
    // Compresses to at most 3,145,728 bytes; failure throws 20011 before the source is touched.
    if (!ImageResizer.Instance.compressToSizeDefault(
            f.absolutePath,
            3 * 1024 * 1024,
            newFileName
        )
    )
        throw OcrException(20011)
    // The source is deleted only after the compressed copy is written, and only when inside app
    // files.
    FileUtils.instance.deleteIfInAppFiles(f.absolutePath)
    ocrResultBean.setCropFile(newFileName)
}
