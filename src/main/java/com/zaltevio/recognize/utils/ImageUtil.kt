/*
 * Copies image files into the DCIM directory given by FileUtils and asks the media scanner to
 * index the copies. Blank paths and failed copies are skipped, so the returned list holds only the
 * absolute paths of copies that succeeded.
 */
package com.zaltevio.recognize.utils

import android.media.MediaScannerConnection
import android.text.TextUtils
import app.util.FontUtils
import java.io.File

object ImageUtil {
    /**
     * 图片保存到相册，目前仅返回真实保存成功的图片列表，失败的不在列表中
     */
    suspend fun save2Gallery(path: Array<String>): ArrayList<String> {
        val newPaths = ArrayList<String>()
        if (path.isEmpty())
            return newPaths

        val dcDirPath = FileUtils.getDcimDirPath()
        val dcimDir = File(dcDirPath)
        if (!dcimDir.exists()) {
            // mkdir creates only the last directory level.
            dcimDir.mkdir()
        }
        for (p in path) {
            if (!TextUtils.isEmpty(p)) {

                // Each copy keeps its source file name, so sources that share a name go to the
                // same target.
                val newFile = File(dcimDir, FileUtils.stripDirectory(p))
                val newPath = newFile.absolutePath
                FileUtils.copyFile(p, newPath).let {
                    if (it) {
                        newPaths.add(newFile.absolutePath)
                    }
                }
            }
        }

        if (newPaths.isNotEmpty()) {
            MediaScannerConnection.scanFile(FontUtils.appContext, newPaths.toTypedArray(), null, null)
        }

        return newPaths
    }
}
