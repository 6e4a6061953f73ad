package com.zaltevio.recognize.model.repository.impl

import com.zaltevio.recognize.utils.FileUtils
import com.zaltevio.recognize.utils.ZipUtils
import java.io.File
import kotlin.jvm.internal.Ref

/**
 * Unzips [f] into [destFile] and records it in [unzipDir] if it passes
 * [FileUtils.isNonEmptyFile].
 */
fun OcrRepositoryImpl.unzipToDestFile(
    f: File,
    destFile: File,
    unzipDir: Ref.ObjectRef<String?>
) {
    ZipUtils.unzip(f, destFile)

    // The path is recorded only if the check passes; otherwise unzipDir keeps its previous value.
    if(FileUtils.isNonEmptyFile(destFile)) {
        unzipDir.element = destFile.absolutePath
    }
}
