/*
 * Collects files of the requested category from the app's own output folders. Four fixed output
 * directories are scanned in turn with the category's extensions, then each direct subfolder of a
 * share folder under the base directory. Results are appended to one list in that order, with no
 * de-duplication or sorting.
 */
package com.zaltevio.recognize.utils

import android.util.Log
import java.io.File

suspend fun getAppOutputFiles(category: LocalFileLoader.CategoryFormat): ArrayList<LocalFileLoader.LocalFileItem> {
    val allResults = ArrayList<LocalFileLoader.LocalFileItem>()

    LocalFileLoader.scanDirectory(
        FileUtils.getMediaCompressOutPut().absolutePath,
        category.format.toList()
    ).also { result ->
        allResults.addAll(result)
    }

    LocalFileLoader.scanDirectory(
        FileUtils.getDownloadOutPut().absolutePath,
        category.format.toList()
    ).also { result ->
        allResults.addAll(result)
    }

    LocalFileLoader.scanDirectory(
        FileUtils.getMediaOutput().absolutePath,
        category.format.toList()
    ).also { result ->
        allResults.addAll(result)
    }

    LocalFileLoader.scanDirectory(
        FileUtils.getPdfOutput().absolutePath,
        category.format.toList()
    ).also { result ->
        allResults.addAll(result)
    }
    // java.io.File collapses the doubled slash, so this resolves to HDOCRFiles/Share under the
    // base directory.
    val bsFinal = File(FileUtils.getBaseDir(), "//HDOCRFiles/Share")
    // The folder is created before it is listed, so it exists even when nothing has been shared
    // yet.
    if (!bsFinal.exists()) {
        bsFinal.mkdirs()
    }

    Log.v("shareOutput", "output:" + bsFinal.absolutePath)
    // Every sub-folder of the share directory is scanned as well
    bsFinal.listFiles()?.forEach { file ->
        if (file.isDirectory) {
            LocalFileLoader.scanDirectory(
                file.absolutePath,
                category.format.toList()
            ).also { result ->
                allResults.addAll(result)
            }
        }
    }
    return allResults
}
