/*
 * Makes sure the camera guide image exists on disk and returns whether it is usable. An empty
 * target path gives false at once. A present, non-empty file gives true with no copy. Otherwise
 * the bundled asset is streamed to the path and any partial output is removed on failure.
 */
package com.zaltevio.recognize.ui.fragment

import android.text.TextUtils
import com.zaltevio.recognize.utils.FileUtils
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

// Copies the bundled guide image to the example image path unless a non-empty copy already exists
internal suspend fun MainFunctionFragment.checkGuideCameraImage(): Boolean {
    val assetManager = baseActivity.assets
    val imagePath = FileUtils.getExampleImagePath()
    // An empty path leaves nowhere to write, so the image is reported unavailable.
    if (TextUtils.isEmpty(imagePath)) {
        return false
    }
    val targetFile = File(imagePath)
    // A zero-length file counts as missing, so an empty leftover is written again.
    if (targetFile.exists() && targetFile.length() > 0) {
        return true
    }

    var fos: FileOutputStream? = null
    var file: File? = null
    return try {
        // The output opens before file is set, so if this constructor throws, file stays null and
        // nothing is deleted.
        fos = FileOutputStream(imagePath)
        file = File(imagePath)
        val buffer = ByteArray(1024)
        var length = 0
        val open = assetManager.open("guide_camera.webp")
        try {
            // read returns -1 at end of stream, and each pass writes only the bytes just read. For
            // example, a final 300-byte chunk writes 300 bytes, not 1024.
            while (open.read(buffer).also { length = it } != -1) {
                fos.write(buffer, 0, length)
            }
            fos.flush()
            fos.close()
        } finally {
            open.close()
        }
        try {
            fos.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        true
    } catch (e: FileNotFoundException) {
        e.printStackTrace()
        // A partly written file would pass the non-empty check on the next call, so it is deleted
        // here.
        file?.takeIf { it.exists() }?.delete()
        fos?.let {
            try {
                it.close()
            } catch (ex: IOException) {
                ex.printStackTrace()
            }
        }
        false
    } catch (e: IOException) {
        e.printStackTrace()
        file?.takeIf { it.exists() }?.delete()
        fos?.let {
            try {
                it.close()
            } catch (ex: IOException) {
                ex.printStackTrace()
            }
        }
        false
    } catch (e: Exception) {
        e.printStackTrace()
        file?.takeIf { it.exists() }?.delete()
        fos?.let {
            try {
                it.close()
            } catch (ex: IOException) {
                ex.printStackTrace()
            }
        }
        false
    } catch (e: Throwable) {
        // Throwables that are not Exceptions are rethrown after the stream is closed.
        fos?.let {
            try {
                it.close()
            } catch (ex: IOException) {
                ex.printStackTrace()
            }
        }
        throw e
    }
}
