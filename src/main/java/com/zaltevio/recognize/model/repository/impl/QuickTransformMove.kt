package com.zaltevio.recognize.model.repository.impl

import com.zaltevio.recognize.utils.FileUtils
import com.zaltevio.recognize.utils.ZipUtils
import java.io.File
import java.util.UUID
import kotlin.jvm.internal.Ref

/**
 * Unzips the downloaded file into a temporary directory, then moves the
 * extracted files into a directory beside it and records that directory
 * in [unzipDir] if it passes [FileUtils.isNonEmptyFile].
 */
fun OcrRepositoryImpl.moveUnzipped(
    downloadFile: Ref.ObjectRef<String?>,
    unzipDir: Ref.ObjectRef<String?>
) {
    val destFile = File(downloadFile.element)
    // Named after the download without extension, e.g. /d/res.zip gives /d/res.
    val destFile2 = File(
        destFile.parent!! + "/" + FileUtils.getFileNameWithoutExtension(
            downloadFile.element!!
        ))
    // A random UUID name keeps the temporary directory from colliding with existing entries.
    val destFile3 = File(destFile.parent!! + "/" + UUID.randomUUID().toString())

    if(!destFile2.exists()) {
        destFile2.mkdirs()
    }

    ZipUtils.unzip(destFile, destFile3)

    // moves the extracted files out of the temporary directory
    val files = ArrayList<File>()
    collectFiles(destFile3, files)
    for (file in files) {
        file.renameTo(File(destFile2, file.name))
        // This deletes the source only if renameTo failed, so a file that cannot be moved is lost.
        file.delete()
    }
    // File.delete removes a directory only when it is empty.
    destFile3.delete()

    if(FileUtils.isNonEmptyFile(destFile2)) {
        unzipDir.element = destFile2.absolutePath
    }
}
