package com.zaltevio.recognize.utils

import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.zip.ZipEntry
import java.util.zip.ZipFile
import java.util.zip.ZipOutputStream

/**
 * True when the receiver already is a directory or mkdirs creates it. A null receiver gives false,
 * and so does an existing plain file, since mkdirs fails on it.
 */
fun File?.ensureDirectory(): Boolean = this?.run { exists() && isDirectory || mkdirs() } ?: false

// إدخال الملف المضغوط
@Throws(IOException::class)
private fun extractEntry(
    destD: File?,
    outList: MutableList<File>,
    zipFile: ZipFile,
    zipEntry: ZipEntry,
    entryName: String,
): Boolean {
    val outputFile = File(destD, entryName)
    // The file is listed before any check, so the returned list also holds the entry whose
    // extraction stopped the loop.
    outList.add(outputFile)
    //إذا كان إدخال الملف المضغوط هو دليل
    if (zipEntry.isDirectory){
        return outputFile.ensureDirectory()
    }
    // إذا كان إدخال الملف المضغوط هو ملف
    val allowWrite = outputFile.run {
        // للتحقق مما إذا كان الملف المستهدف موجودًا
        if (exists())
            // An existing path is reused only if it is a regular file; an existing directory of
            // that name refuses the write.
            return@run isFile
        // Parent directories are made first because createNewFile cannot create them.
        if (parentFile.ensureDirectory())
            return@run try {
                createNewFile()
            } catch (e: IOException) {
                e.printStackTrace()
                false
            }
        // إذا فشل الإنشاء
        false

    }
    if (!allowWrite) return false
    //إذا تم منح إذن الكتابة
    BufferedInputStream(zipFile.getInputStream(zipEntry)).use { bi ->
        BufferedOutputStream(FileOutputStream(outputFile)).use { bo ->
            val histogram = ByteArray(8192)
            var n: Int
            // Copies in 8192-byte chunks until read returns -1 at end of stream.
            while (bi.read(histogram).also { n = it } != -1) bo.write(histogram, 0, n)
        }
    }
    return true
}

fun File?.unzip(destD: File?):List<File>? {
    // A null archive or destination gives null rather than an empty list.
    if (this == null || destD == null) return null
    val result = ArrayList<File>()
    ZipFile(this).use {
        val entries = it.entries()
        // The prefix is always empty, so every entry passing the "../" check is extracted and
        // rejected names go to System.err.
        val targetPrefix = ""
        while (entries.hasMoreElements()) {
            val zipEntry = entries.nextElement()
            val entryName: String = zipEntry.name
            // Names containing "../" are skipped because they could resolve above destD.
            if (entryName.contains("../")) {
                if (targetPrefix.isBlank) System.err.println("entryName: $entryName is dangerous!")
                else println("entryName: $entryName is dangerous!")
                continue
            }
            if (!targetPrefix.isBlank && !entryName.startsWith(targetPrefix)) {
                continue
            }
            val cond = extractEntry(destD, result, it, zipEntry, entryName)
            // The first failed entry ends extraction; files already written stay on disk.
            if (!cond) break
        }
    }
    return result
}

@Throws(IOException::class)
fun Collection<String>?.zipFiles(path: String?): Boolean {
    if (this == null || path == null) return false
    val zos = ZipOutputStream(FileOutputStream(path))
    try {
        for (i in this){
            val file = if (i.isBlank) null else File(i)
            if (!file.addToZip("", zos, null))
                return false
        }
        return true
    }finally {
        zos.finish()
        zos.close()
    }
}
// إضافة ملف إلى الملف المضغوط
@Throws(IOException::class)
fun File?.addToZip(path: String, zos: ZipOutputStream, comment: String?): Boolean {
    // Parent path, separator, then name: path "a" and file "b.txt" give "a/b.txt" where the
    // separator is '/'. An empty path adds no leading separator.
    val curPaths = StringBuilder(path).append(if (path.isBlank) "" else File.separator).append(this!!.name).toString()
    // إدخال الملف
    if (!this.isDirectory) {
        BufferedInputStream(FileInputStream(this)).use { bis ->
            val zipEntry = ZipEntry(curPaths)
            zipEntry.comment = comment
            zos.putNextEntry(zipEntry)
            val histogram = ByteArray(8192)
            var n = 0
            while (bis.read(histogram, 0, 8192).also { n = it } != -1) {
                zos.write(histogram, 0, n)
            }
            zos.closeEntry()
        }
        return true
    }
    // إدخال الدليل
    val filesE = this.listFiles()
    if (!filesE.isNullOrEmpty()) {
        for (i in filesE) {
            if(!i.addToZip(curPaths, zos, comment))
                return false
        }
    }
    else {
        // Only an empty directory gets its own entry, ending in "/"; others exist only through
        // their children's paths.
        val zipEntry = ZipEntry("$curPaths/")
        zipEntry.comment = comment
        zos.putNextEntry(zipEntry)
        zos.closeEntry()
    }
    return true
}
/**
 * Null, empty and whitespace-only strings all count as blank.
 */
val String?.isBlank: Boolean
	get() {
		if (this == null)
			return true
		
		var index = 0
		while (index < length) {
			if (!Character.isWhitespace(this[index])) {
				return false
			}
			index++
		}
		return true
	}

/** The helpers above as the callers call them: ZipUtils.zipFiles(files, path), ZipUtils.unzip(zip, dir). */
object ZipUtils {
    @JvmStatic
    @Throws(IOException::class)
    fun zipFiles(paths: Collection<String>?, path: String?): Boolean = paths.zipFiles(path)

    @JvmStatic
    fun unzip(zipFile: File?, destDir: File?): List<File>? = zipFile.unzip(destDir)
}
