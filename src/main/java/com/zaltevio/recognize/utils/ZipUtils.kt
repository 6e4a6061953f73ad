package com.zaltevio.recognize.utils

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream
import java.util.zip.ZipOutputStream

/** Packs files into a zip archive and unpacks an archive into a folder. */
object ZipUtils {

    /**
     * Writes the existing files among [paths] into [zipPath], each by its own name at the root of
     * the archive. False when the archive could not be written.
     */
    @JvmStatic
    fun zipFiles(paths: List<String>, zipPath: String): Boolean = try {
        File(zipPath).parentFile?.mkdirs()
        ZipOutputStream(FileOutputStream(zipPath)).use { zip ->
            for (path in paths) {
                val file = File(path)
                if (!file.isFile) continue
                zip.putNextEntry(ZipEntry(file.name))
                FileInputStream(file).use { it.copyTo(zip) }
                zip.closeEntry()
            }
        }
        true
    } catch (e: Exception) {
        e.printStackTrace()
        false
    }

    /**
     * Extracts [zipFile] into [destDir] (created when missing), keeping the folders of the
     * archive.
     */
    @JvmStatic
    fun unzip(zipFile: File, destDir: File) {
        destDir.mkdirs()
        ZipInputStream(FileInputStream(zipFile)).use { zip ->
            var entry = zip.nextEntry
            while (entry != null) {
                val target = File(destDir, entry.name)
                if (entry.isDirectory) {
                    target.mkdirs()
                } else {
                    target.parentFile?.mkdirs()
                    FileOutputStream(target).use { zip.copyTo(it) }
                }
                zip.closeEntry()
                entry = zip.nextEntry
            }
        }
    }

    @JvmStatic
    fun unzip(zipPath: String, destDir: String) = unzip(File(zipPath), File(destDir))
}
