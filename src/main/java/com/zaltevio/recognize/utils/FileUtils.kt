/*
 * Builds and manages the app's file locations and offers small helpers for files and images. The
 * getters put output folders under getBaseDir() and create each folder on first use. Path helpers
 * turn names into save paths, extensions and bare file names, and the type checks work on the
 * extension those helpers return. The copy, read, write and bitmap-save helpers mostly catch their
 * own exceptions and report failure through a returned false, null or empty string. The one
 * exception is copyUriToFile, which passes IOExceptions to the ErrorDispatcher listeners instead.
 */
package com.zaltevio.recognize.utils

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.ParcelFileDescriptor
import android.text.TextUtils
import android.util.Log

import androidx.core.content.FileProvider

import app.common3.ShareHelper
import app.errors.ErrorDispatcher
import app.util.FontUtils as AppContext

import com.zaltevio.recognize.ext.ioExecute
import com.zaltevio.recognize.model.bean.RCFileType

import java.io.BufferedOutputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.nio.charset.Charset
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.UUID

object FileUtils {
    /**
     * Both paths are lazy, so getBaseDir() is not called until first use, and the result is then
     * reused for the life of the process.
     */
    private val EXAMPLE_IMAGE by lazy { File(getBaseDir(), "guide_camera2.png").absolutePath}
    private val EXAMPLE_ERROR_CORRECTION by lazy { File(getBaseDir(), "error_correction_example.mp4").absolutePath}

    /**
     * One formatter is shared by every default timestamp name, such as the name defaults in
     * getShareFilePath and buildDownloadFilePath.
     */
    val DATE_FORMAT by lazy { SimpleDateFormat("yyyyMMddHHmmssSS", Locale.getDefault()) }

    fun getShareFilePath(type: String,
                         name: String = DATE_FORMAT.format(System.currentTimeMillis())): String {
        // getShareDir() makes a new UUID-named folder on every call, so each share path sits in
        // its own fresh folder; type is appended to name as given, so it must carry its own dot.
        val path = getShareDir().absolutePath + "/" + name + type
        val file = File(path)
        if (file.exists()) {
            file.delete()
        }
        return path
    }
     fun buildDownloadFilePath(fileName: String, targetName: String): String {
        val path = getDownloadDir()
        var fileType: String = ".hdocr"
        // The extension starts at the first dot of fileName: "scan.v2.pdf" gives ".v2.pdf", and a
        // name without a dot falls back to ".hdocr".
        val extensionIndex = fileName.indexOf(".")
        if (extensionIndex != -1) {
            fileType = fileName.substring(extensionIndex)
        }
        // An empty or null-like empty targetName is replaced by a timestamp: targetName "report"
        // with fileName "a.pdf" gives ".../Download/report.pdf".
        val savedFileName: String =
            targetName.takeUnless { TextUtils.isEmpty(it) }?.let {
                it + fileType
            } ?: DATE_FORMAT.format(System.currentTimeMillis()) + fileType

        return path.absolutePath + "/" + savedFileName
    }

    /**
     * Copies the file in fixed-size chunks, and the use blocks close both streams even when a read
     * or write throws.
     */
    suspend fun copyFile(oldPath: String, newPath: String): Boolean = ioExecute {
        var copied = false
        try {
            if (File(oldPath).exists()) {
                FileInputStream(oldPath).use { input ->
                    FileOutputStream(newPath).use { output ->
                        val buffer = ByteArray(1444)
                        var read: Int
                        while (input.read(buffer).also { read = it } != -1) {
                            output.write(buffer, 0, read)
                        }
                    }
                }
            }
            // The flag is set once the try block finishes, so the result is false only when an
            // IOException escapes the copy.
            copied = true
        } catch (e: IOException) {
            e.printStackTrace()
        }
        copied
    }

    /**
     * Empty paths and files that do not exist are ignored, and the result of delete() is not
     * reported back to the caller.
     */
    fun deleteFile(filePath: String) {
        if (TextUtils.isEmpty(filePath)) {
            return
        }
        val file = File(filePath)
        if (file.exists()) {
            file.delete()
        }
    }

    /**
     * 仅删除位于应用 files 目录下的文件
     */
    fun deleteInternalFile(path: String) {
        // The guard is a plain string prefix test against the app's files folder, so any path
        // outside it is skipped without notice.
        val filesDirPath = AppContext.appContext.filesDir.absolutePath
        if (path.startsWith(filesDirPath)) {
            deleteFile(path)
        }
    }

    /** deleteInternalFile under the name other callers use. */
    fun deleteIfInAppFiles(path: String) = deleteInternalFile(path)

    /** The object itself, as some callers reach it. */
    @JvmField val instance: FileUtils = this

    // The output folders under the names other callers use.
    fun getImportPath(): File = getImportsDir()
    fun getMediaCompressOutPut(): File = getCompressDir()
    fun getPdfOutput(): File = getPdfDir()
    fun getDownloadOutPut(): File = getDownloadDir()
    fun getMediaOutput(): File = getOcrCameraDir()
    fun getCacheRoot(): File = getCacheDirectory()
    /**
     * The getter gets an explicit JVM name because its default name, getCacheDirectory, is already
     * taken by the function of that name in this object.
     */
    val cacheDirectory: File
        @JvmName("cacheDirectoryNow") get() = getCacheDirectory()

    /** Scratch folder for intermediate files. */
    fun getTempOut(): File = getSubCacheDir("temp")

    /** Folder of generated speech audio. */
    fun getAudioDir(): File = outputDir("Audio")

    /** Folders of decrypted PDF and OFD copies. */
    val pdfDecryptDir: File get() = outputDir("PdfDecrypt")
    val ofdDecryptDir: File get() = outputDir("OfdDecrypt")

    /**
     * The leading slashes in the child path are collapsed by java.io.File, so the result is
     * base/HDOCRFiles/name, created with mkdirs on first access.
     */
    private fun outputDir(name: String): File = File(getBaseDir(), "//HDOCRFiles/$name").apply {
        if (!exists()) {
            mkdirs()
        }
    }

    /** write under the name other callers use. */
    suspend fun writeText(file: File, text: String, append: Boolean): Boolean = write(file, text, append)

    /**
     * Same layout as outputDir: base/HDOCRFiles/Download, created with its parents if missing.
     */
    fun getDownloadDir(): File {
        return File(getBaseDir(), "//HDOCRFiles/Download").apply {
            if (!exists()) {
                mkdirs()
            }
        }
    }

    fun getDcimDirPath(): String {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).absolutePath + "${File.separator}recognize"
    }


    /**
     * 在 DCIM/recognize 目录下生成随机文件路径。
     *
     * @param extension 文件后缀
     */
    fun createTempFilePath(extension: String): String {
        // mkdir creates only the last level, so this folder can be made only when the public DCIM
        // folder already exists.
        val saveFileDirFile = File(getDcimDirPath())
        if (!saveFileDirFile.exists()){
            saveFileDirFile.mkdir()
        }
        return (saveFileDirFile.absolutePath + File.separator + UUID.randomUUID()
            .toString()) + "." + extension.lowercase(Locale.ROOT)
    }

    fun getExampleImagePath() = EXAMPLE_IMAGE

    /**
     * A null path gives "", and so does a name without a dot.
     */
    fun getFileExtension(filePath: String?): String {
        return if (filePath == null) {
            ""
        } else {
            // What follows the last dot of the file's name ("doc.v2.pdf" gives "pdf"); a dot in a
            // folder name (".../com.tencent.mm/...") does not count.
            val name = filePath.substringAfterLast('/')
            val pointIndex = name.lastIndexOf(".")
            if (pointIndex >= 0) name.substring(pointIndex + 1) else ""
        }
    }

    /**
     * File(path).name returns the text after the last separator without touching the disk.
     */
    fun getFileName(filePath: String):String{
       return try {
            return File(filePath).name
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * 去掉文件路径中的目录
     *
     * @param filePath 文件路径
     * @return 文件名
     */
    fun stripDirectory(filePath: String): String {
        if (isBlank(filePath)) {
            return ""
        }
        val separatorChar = File.separator
        var fileName = filePath
        // Keeps what follows the last separator: "a/b/c.txt" becomes "c.txt".
        val index = filePath.lastIndexOf(separatorChar)
        if (index != -1) {
            fileName = filePath.substring(index + 1)
        }
        return fileName
    }

    /**
     * 从文件路径中得到不带后缀的文件名,形如xxx
     *
     * @param filePath 文件路径
     */
    fun getFileNameWithoutExtension(filePath: String): String? {
        // Blank input gives "". The name ends at the first dot after the last separator:
        // "/x/a.b.c" gives "a".
        if (isBlank(filePath)) {
            return ""
        }
        var fileName = filePath
        val separatorIndex = filePath.lastIndexOf(File.separator)
        // The search begins after the separator, so a dot in a folder name is ignored: "/x.y/a"
        // gives "a".
        val strIndex = filePath.indexOf('.', separatorIndex + 1)
        if (separatorIndex == -1) {
            if (strIndex != -1) {
                fileName = filePath.substring(0, strIndex)
            }
            return fileName
        }
        return if (strIndex != -1 && separatorIndex <= strIndex) {
            filePath.substring(separatorIndex + 1, strIndex)
        } else {
            filePath.substring(separatorIndex + 1)
        }
    }


    /**
     * 判断字符串是否为空白字符串
     *
     * @param text 待判断的文件名称
     */
    fun isBlank(text: String?): Boolean {
        // Both null and strings made only of whitespace, including "", count as blank.
        if (text == null) {
            return true
        }
        for (i in 0 until text.length) {
            if (!Character.isWhitespace(text[i])) {
                return false
            }
        }
        return true
    }

    /**
     * 导入文件目录,
     */
    fun getImportsDir(): File {
        // Uses the app-specific external files folder, not getBaseDir(), so imports do not go
        // under HDOCRFiles.
        val file = File(AppContext.appContext.getExternalFilesDir(null), "/imports")
        if (!file.exists()) {
            file.mkdirs()
        }
        return file
    }


    /**
     * 扫描后文件放置目录文件名
     */
    fun getOcrCameraDir(): File {
        return File(getBaseDir(), "//HDOCRFiles/OcrCamera").apply {
            if (!exists()) {
                mkdirs()
            }
        }
    }


    fun getCompressDir(): File {
        return File(getBaseDir(), "//HDOCRFiles/Compress").apply {
            if (!exists()) {
                mkdirs()
            }
        }
    }

    fun getPdfDir(): File {
        return File(getBaseDir(), "//HDOCRFiles/Pdf").apply {
            if (!exists()) {
                mkdirs()
            }
        }
    }


    /**
     * 获取 apk 包下 cache 下的目录
     *
     * @return The cache dir of this application.
     * @see Context.getCacheDir
     */
    fun getCacheDirectory(): File {
        return AppContext.appContext.cacheDir
    }

    /**
     * From Android N on, output stays in the app's private files folder; on older versions it goes
     * to the root of shared external storage.
     */
    fun getBaseDir(): File {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

            AppContext.appContext.filesDir

        } else {
            Environment.getExternalStorageDirectory()
        }
    }


    /**
     * path is resolved inside the app cache folder, and missing levels are created with mkdirs.
     */
    fun getSubCacheDir(path: String): File {
        val dir = File(getCacheDirectory(), "/$path")
        if (!dir.exists()) {
            dir.mkdirs()
        }
        return dir
    }


    /**
     * The bitmap is recycled by default, so callers passing recycle = true must not draw or reuse
     * it afterwards. A null return means the compress, the flush or the recycle threw.
     */
    fun saveBitmap(
        bitmap: Bitmap,
        recycle: Boolean = true,
        format: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG,
        name: String = "",
        quality: Int = 100
    ): String? {

        // Without a name, a random ".jpg" path in the Compress folder is used whatever format is
        // requested; a given name is placed in the Compress folder unchanged.
        val filePath: String = if (name.isEmpty()) createJpgPath() else {
            File(getCompressDir(), name).absolutePath
        }

        var bos: BufferedOutputStream? = null
        try {
            bos = BufferedOutputStream(FileOutputStream(filePath))
            bitmap.compress(format, quality, bos)
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        } finally {
            try {
                if (recycle) {
                    bitmap.recycle()
                }
                bos?.flush()
            } catch (e: Exception) {
                e.printStackTrace()
                // This return inside finally takes the place of the normal return of filePath, so
                // a failed flush makes the whole call return null.
                return null
            } finally {
                try {
                    bos?.close()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        return filePath
    }

    /**
     * Each file is named by its creation time to the millisecond, with the US locale so the digits
     * do not depend on the device language.
     */
    fun createCameraPhotoFile(): File {
        return File(getOcrCameraDir(), SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS", Locale.US).format(System.currentTimeMillis()) + ".jpg")
    }


    /**
     * The random UUID keeps names from clashing even when several files are made within the same
     * millisecond.
     */
    fun createJpgPath(): String{
        return getCompressDir().absolutePath + "/" + UUID.randomUUID() + ".jpg"
    }
    fun getShareDir(): File {
        // Every call makes a new UUID folder under HDOCRFiles/Share and logs its path.
        return File(getBaseDir(), "//HDOCRFiles/Share/${UUID.randomUUID()}").apply {
            if (!exists()) {
                mkdirs()
            }
            Log.v("shareLog", "output:$absolutePath")
        }

    }

    /**
     * 根据用户指定的文件名生成临时随机的文件名
     * @param name 为文件名 "1.jpg"
     */
    fun createTempFileName(name: String): String {
        // The extension starts at the first dot: "1.tar.gz" gives "<uuid>.tar.gz", while a name
        // without a dot gets ".temp".
        if (!TextUtils.isEmpty(name) && name.contains(".")) {
            val fileType = name.substring(name.indexOf("."))
            return UUID.randomUUID().toString() + fileType
        }
        return UUID.randomUUID().toString() + ".temp"
    }

    /**
     * 根据文件类型返回是否音频文件
     */
    fun isAudioFile(path: String): Boolean {
        // Only this check lowercases the extension; the Excel, PPT, Word, PDF and TXT checks
        // compare it exactly as written.
        val suffixString = getFileExtension(path).lowercase(Locale.ROOT)

        return suffixString == RCFileType.MP3.suffix ||
                suffixString == RCFileType.WAV.suffix ||
                suffixString == RCFileType.AMR.suffix ||
                suffixString == RCFileType.WMA.suffix ||
                suffixString == RCFileType.OGG.suffix ||
                suffixString == RCFileType.AAC.suffix ||
                suffixString == RCFileType.FLAC.suffix ||
                suffixString == RCFileType.M4A.suffix
    }
    /**
     * 判断文件是否存在,并且文件长度 > 0
     *
     * @param file 文件
     * @return boolean
     */
    fun isNonEmptyFile(file: File): Boolean {
        // A file that exists but has zero length counts as empty.
        return file.exists() && file.length() > 0
    }

    fun isExcelFile(path: String): Boolean {
        val suffixString = getFileExtension(path)

        return suffixString == RCFileType.XLSX.suffix ||
                suffixString == RCFileType.XLS.suffix ||
                suffixString == RCFileType.XLA.suffix ||
                suffixString == RCFileType.XLT.suffix
    }


    /**
     * 判断文件是否存在,并且文件长度 > 0
     *
     * @param path 文件路径
     * @return boolean
     */
    fun isNonEmptyFile(path: String): Boolean {

        return isNonEmptyFile(File(path))
    }

    fun isPptFile(path: String): Boolean {
        val suffixString = getFileExtension(path)

        return suffixString == RCFileType.PPTX.suffix ||
                suffixString == RCFileType.PPT.suffix ||
                suffixString == RCFileType.POT.suffix ||
                suffixString == RCFileType.PPS.suffix ||
                suffixString == RCFileType.PPA.suffix
    }

    fun isWordFile(path: String): Boolean {
        val suffixString = getFileExtension(path)

        return suffixString == RCFileType.DOC.suffix ||
                suffixString == RCFileType.DOCX.suffix ||
                suffixString == RCFileType.DOT.suffix
    }

    fun isPdfFile(path: String): Boolean {
        return getFileExtension(path) == RCFileType.PDF.suffix
    }

    fun isTxtFile(path: String): Boolean {
        return getFileExtension(path) == RCFileType.TXT.suffix
    }


    /**
     * Copies the contents of a stream to a string.
     */
    fun readStream(inputStream: InputStream): String {
        // Reads until read() returns zero or -1 and decodes with the platform default charset. The
        // stream is not closed here, so the caller keeps ownership of it.
        val out = ByteArrayOutputStream()
        val buffer = ByteArray(4096)
        var count : Int
        while (inputStream.read(buffer).also { count = it } > 0) {
            out.write(buffer, 0, count)
        }
        return String(out.toByteArray(), Charset.defaultCharset())
    }


    /**
     * Opens the file in whichever external app handles its MIME type, which
     * ShareHelper.getMimeType derives from the file.
     */
    fun openFile(context: Context, file: File) {
        //定义Uri
        var uri: Uri?
        //定义intent
        val intent = Intent(Intent.ACTION_VIEW)
        //判断是否是系统7.0系统
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            //通过FileProvider创建一个content类型的Uri
            uri = FileProvider.getUriForFile(context, "com.zaltevio.recognize.fileprovider", file)
            //添加intent参数，持久化权限，读写权限
            intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION)
            // From Android N on, a file Uri cannot be handed to other apps, so a FileProvider
            // content Uri is built instead. Its authority must match the provider declared for the
            // app, and the grant flags let the receiving app read and write it.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        } //系统7.0以下
        else uri = Uri.fromFile(file)
        // NEW_TASK is needed because the context passed in may not be an Activity; with no
        // matching app, startActivity throws.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        //Uri地址、打开资源的类型
        intent.setDataAndType(uri, ShareHelper.getMimeType(file))
        context.startActivity(intent)
    }

    /**
     * The new name is placed in the same parent folder, so fileName must be a bare name. Empty,
     * missing or non-regular paths give "".
     */
    fun renameFile(filePath: String, fileName: String): String {
        if (filePath.isEmpty()) {
            return ""
        }
        val file = File(filePath)
        if (file.exists() && file.isFile) {
            val dest = File(file.parent,fileName)
            file.renameTo(dest)
            return dest.absolutePath
        }
        return ""
    }

    /**
     * Reads the whole file as UTF-8; any exception, such as a missing file, gives "".
     */
    fun readFileText(fileName: String): String {
        var res = ""
        try {
            val builder = ByteArrayOutputStream()
            val fin = FileInputStream(fileName)
            try {
                val buffer = ByteArray(1024)
                var length: Int = fin.read(buffer)
                while (length > 0) {
                    builder.write(buffer, 0, length)
                    length = fin.read(buffer)
                }
            } finally {
                //关闭输入流
                fin.close()
            }
            res = String(builder.toByteArray(), Charsets.UTF_8)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return res
    }



    /**
     * Any existing file at path is deleted first. The bitmap is always recycled, and path is
     * returned even when compression threw.
     */
    fun saveBitmapAsJpeg(bm: Bitmap, path: String): String {
        val file = File(path)
        if (file.exists()) {
            file.delete()
        }
        var bos: BufferedOutputStream? = null
        try {
            bos = BufferedOutputStream(FileOutputStream(path))
            bm.compress(Bitmap.CompressFormat.JPEG, 100, bos)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                bm.recycle()
                bos?.flush()
                bos?.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return path
    }

    fun copyUriToFile(context: Context, uri: Uri, destFile: String) {
        try {
            // A null descriptor from the resolver ends the call quietly, leaving destFile
            // untouched.
            val pfd: ParcelFileDescriptor =
                context.contentResolver.openFileDescriptor(uri, "r") ?: return
            pfd.use {
                val fd = pfd.fileDescriptor
                // The destination is opened in overwrite mode, so its old contents are replaced;
                // the three use blocks close the descriptor and both streams.
                FileInputStream(fd).use { input ->
                    FileOutputStream(File(destFile), false).use { output ->
                        val buf = ByteArray(1024)
                        var bytesRead = 0
                        while (input.read(buf).also { bytesRead = it } > 0) {
                            output.write(buf, 0, bytesRead)
                        }
                        output.flush()
                    }
                }
            }
        } catch (e: IOException) {
            // Only IOExceptions are caught here, and each one is passed to every registered
            // ErrorDispatcher listener rather than being printed.
            for (handler in ErrorDispatcher.listeners) {
                handler.onError(e)
            }
        }
    }

    /**
     * Empty text is written as one space, so a file written through here is never left at zero
     * length, and isNonEmptyFile will report it as non-empty.
     */
    suspend fun write(
        file: File,
        text: String,
        append: Boolean
    ): Boolean {
        // 空内容时写入一个空格
        val str = if (TextUtils.isEmpty(text)) " " else text
        return ioExecute {
            // Missing parent folders and the file itself are created first. If creating either one
            // throws, the whole block returns false.
            val currentFile = if (!file.exists()) {
                (try {
                    if (!file.exists()) {
                        val parentFile = file.parentFile
                        if (!parentFile.exists()) {
                            parentFile.mkdirs()
                        }
                        if (!file.exists()) {
                            file.createNewFile()
                        }
                    }
                    file
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }) ?: return@ioExecute false
            } else file
            var fos: FileOutputStream? = null
            try {
                // With append = false the file is truncated before the UTF-8 bytes are written,
                // and the stream is closed in finally whatever happens.
                fos = FileOutputStream(currentFile, append)
                fos.write(str.toByteArray(Charsets.UTF_8))
                fos.flush()
                true
            } catch (e: Exception) {
                e.printStackTrace()
                false
            } finally {
                try {
                    fos?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
    }


    @Synchronized
    fun formatFileSize(size: Long): String {
        // Sizes of 1024 and above are divided by the matching power of 1024 and shown with two
        // decimals: 1536 gives "1.50 KB" and 500 gives "500 b". The decimal mark follows the
        // default locale.
        val result: String = if (size >= 1073741824L) {
            String.format("%.2f", size.toDouble() / 1.0737418240E9.toDouble()) + " G"
        } else if (size >= 1048576L) {
            String.format("%.2f", size.toDouble() / 1048576.toDouble()) + " MB"
        } else if (size >= 1024L) {
            String.format("%.2f", size.toDouble() / 1024.toDouble()) + " KB"
        } else {
            "$size b"
        }
        return result
    }

}
