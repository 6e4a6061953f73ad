/*
 * Provides fixed folder paths, timestamp helpers and two routines that copy bytes to disk. The
 * path fields name download folders of two messaging apps under the external storage root, and the
 * lazily built date formatters back the name, display and same-day helpers. getWrite copies a byte
 * range of a local file into a numbered piece under a temp folder and records the piece in a list
 * the caller passes in. writeResponseBodyToDisk streams a network response body into the download
 * folder and returns the saved path.
 */
package com.zaltevio.recognize.model.local

import android.os.Environment
import android.util.Log
import com.zaltevio.recognize.ext.ioExecute
import com.zaltevio.recognize.utils.FileUtils
import common.md5
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.io.RandomAccessFile
import java.text.SimpleDateFormat
import java.util.Locale
import okhttp3.ResponseBody

object LocalHelper {

    /**
     * Each path is built once, when the object is first used, from the external storage root, and
     * nothing checks that the folder exists.
     */
    val wx_dir =
        Environment.getExternalStorageDirectory().absolutePath + "/tencent/MicroMsg/Download"
    val wx_andr_dir =
        Environment.getExternalStorageDirectory().absolutePath + "/Android/data/com.tencent.mm/MicroMsg/Download"
    val wx_tencent_dir =
        Environment.getExternalStorageDirectory().absolutePath + "/Tencent/MicroMsg"
    val wx_tencent_andr_dir =
        Environment.getExternalStorageDirectory().absolutePath + "/Android/data/com.tencent.mm/MicroMsg"


    val qq_dir = Environment.getExternalStorageDirectory().absolutePath + "/tencent/QQfile_recv"

    val qq_tencent_andr_dir =
        Environment.getExternalStorageDirectory()
            .absolutePath + "/Android/data/com.tencent.mobileqq/Tencent/QQfile_recv"
    val qq_tencent_dir =
        Environment.getExternalStorageDirectory().absolutePath + "/Tencent/MobileQQ"
    val qq_tencent_andr_dir2 =
        Environment.getExternalStorageDirectory()
            .absolutePath + "/Android/data/com.tencent.mobileqq"


    /**
     * The pattern starts with an underscore, so the result can follow a prefix directly.
     */
    private val dateFormat: SimpleDateFormat by lazy {
        SimpleDateFormat("_yyyyMMdd_HHmmss", Locale.getDefault())
    }

    private val dateFormatTime: SimpleDateFormat by lazy {
        SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault())
    }

    private val dayFormatTime: SimpleDateFormat by lazy {
        SimpleDateFormat("yyyy/MM/dd", Locale.getDefault())
    }


    val scanPDfDateFormatTime: SimpleDateFormat by lazy {
        SimpleDateFormat("yyyy-MM-dd HH.mm.ss", Locale.getDefault())
    }

    /**
     * With prefix "scan" and suffix ".pdf", the result is "scan_", eight date digits, an
     * underscore, six time digits and ".pdf".
     */
    fun makeTimestampName(prefix: String = "", suffix: String = ""): String {
        return "${prefix}${dateFormat.format(System.currentTimeMillis())}${suffix}"
    }

    fun formatDay(timeStamp: Long): String {
        return dayFormatTime.format(timeStamp)
    }

    fun formatDateTime(timeStamp: Long): String {
        return dateFormatTime.format(timeStamp)
    }

    /**
     * Two instants count as the same day when their day strings match in the default time zone,
     * even if they are many hours apart.
     */
    fun isSameDay(timeInMillis: Long, timeInMillis2: Long): Boolean {
        return formatDay(timeInMillis) == formatDay(timeInMillis2)
    }


    /**
     * Copies the bytes of [name] from [start] until the read position passes [end]
     * into a temp file, adds that file to [pathList] and returns the read position reached.
     */
    fun getWrite(name: File, i: Int, start: Long, end: Long, pathList: ArrayList<File>): Long {
        // The extension is the text after the last dot, so a name with no dot is used whole as the
        // extension.
        val nameSplits = name.name.split(".")
        val lastName = nameSplits[nameSplits.size - 1]
        var total: Long = 0
        val tempFile = File(FileUtils.getBaseDir(), "temp")
        if (!tempFile.exists()) {
            tempFile.mkdirs()
        }
        // The piece name joins the source name's md5 with the index, so each index gets its own
        // file for a given source.
        val suffix = "${name.name.md5()}$i.${lastName}"
        val file = File(tempFile, suffix)
        // The old piece is deleted because "rw" mode does not truncate, and stale bytes would
        // otherwise remain past the new data.
        if (file.exists()) {
            file.delete()
        }
        val filePath = file.absolutePath
        var randomAccessFile: RandomAccessFile? = null
        var writer: RandomAccessFile? = null
        try {
            randomAccessFile = RandomAccessFile(name, "r")

            writer = RandomAccessFile(File(filePath), "rw")

            val bytes = ByteArray(1024)


            var len = -1
            randomAccessFile.seek(start)
            // The position is checked only before each 1024-byte read, so the copy can run past
            // end: with start 0 and end 1000, one read copies 1024 bytes and stops.
            while (randomAccessFile.filePointer <= end) {
                len = randomAccessFile.read(bytes)
                if (len == -1) {
                    break
                }
                writer.write(bytes, 0, len)
            }

            // The piece is added and total is set only when copying finishes; if anything throws,
            // the list is unchanged and 0 is returned.
            pathList.add(File(filePath))
            total = randomAccessFile.filePointer

        } catch (e: Throwable) {
            e.printStackTrace()
        } finally {

            try {
                randomAccessFile?.close()
                writer?.close()
            } catch (e: Throwable) {
                Log.e("TAG", "getWrite: ", e)
            }

        }
        return total
    }

    suspend fun writeResponseBodyToDisk(body: ResponseBody, nameWithSuffix: String): String =
        ioExecute {
            // FileOutputStream truncates any existing file with this name, so a repeat download
            // replaces it.
            val fileName = File(FileUtils.getDownloadDir(), nameWithSuffix).absolutePath

            var inputStream: InputStream? = null
            var outputStream: FileOutputStream? = null

            try {
                val fileReader = ByteArray(4096)
                inputStream = body.byteStream()
                outputStream = FileOutputStream(fileName)
                while (true) {
                    // Reading in 4096-byte chunks stops when read returns -1 at end of stream.
                    val read = inputStream!!.read(fileReader)
                    if (read == -1) {
                        break
                    }

                    outputStream.write(fileReader, 0, read)


                }

                outputStream.flush()

                fileName
            } finally {
                inputStream?.close()

                outputStream?.close()
            }

        }
}
