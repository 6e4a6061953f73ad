package com.zaltevio.recognize.model.repository.impl

import app.common3.FileHasher
import java.io.File
import java.io.IOException

/**计算文件的md5 */
private suspend fun OcrRepositoryImpl.enlargedPhotoMd5(f: File): String {
    return try {
        // Files over 20,971,520 bytes get a sampled hash instead of a full mapped one.
        if (f.length() > 1024 * 1024 * 20)//文件大于20M
            FileHasher.hashSampled(f)
        else
            FileHasher.hashMapped(f)
    } catch (e: IOException) {
        // An IOException yields an empty string, not a hash.
        e.printStackTrace()
        ""
    }
}
