/*
 * Gives block one shareable path for a record's display images: none returns without a callback,
 * one image path passes as is, several go into a zip named after the record.
 */
package com.zaltevio.recognize.ui.viewmodel

import com.zaltevio.recognize.ext.ioExecute
import com.zaltevio.recognize.model.bean.RCOcrRecordBean
import com.zaltevio.recognize.utils.FileUtils
import com.zaltevio.recognize.utils.ZipUtils.zipFiles

/**
 * 分享原图，多张时压缩为zip
 */
suspend fun RecordViewModel.shareOriginFile(
    ocrRecordBean: RCOcrRecordBean,
    block: ((path: String) -> Unit)?
) {
    ocrRecordBean.ocrResult
        .map { it.displayImage }
        .ifEmpty { return }
        .also {
            when {
                //一个直接回调不需要压缩
                it.size == 1 -> block?.invoke(it[0])
                //多个需要压缩
                else -> {
                    val path = FileUtils.getShareFilePath(".zip", ocrRecordBean.recordName)
                    // An existing non-empty zip at this path is reused rather than rebuilt.
                    if (FileUtils.isNonEmptyFile(path)) {
                        block?.invoke(path)
                    } else {
                        ioExecute {
                            zipFiles(it, path)
                        }
                        // Re-checked after zipping so block only gets a path to a non-empty file.
                        if (FileUtils.isNonEmptyFile(path)) block?.invoke(path)
                    }
                }
            }
        }
}
