package com.zaltevio.recognize.utils

import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import java.io.File

/**
 * Finds the user's documents of one category on the device: the media store (SD card), the app's own
 * output and import folders and the QQ and WeChat receive folders (the sources are in the
 * LocalFileLoader*Files.kt files).
 */
object LocalFileLoader {

    /** The file types a conversion takes, as lowercase extensions without the dot. */
    enum class CategoryFormat(vararg val format: String) {
        PDF("pdf"),
        WORD("doc", "docx"),
        EXCEL("xls", "xlsx"),
        PPT("ppt", "pptx"),
        TXT("txt"),
        AUDIO("mp3", "wav", "m4a", "amr", "wma", "ogg", "aac", "flac"),
        CAD("dwg", "dxf"),
        OFD("ofd"),
    }

    /** One found file; two items are the same file when their paths are. */
    class LocalFileItem {
        @JvmField var name: String = ""
        @JvmField var path: String = ""
        var uri: Uri? = null
        var size: Long = 0
        var lastModified: Long = 0
        var extension: String = ""
        var mimeType: String? = null
        var date: String = ""

        /** The row's second line: date and time. */
        @JvmField var info: String = ""

        /** The row's third line: the size. */
        @JvmField var detail: String = ""

        var dateTime: String
            get() = info
            set(value) { info = value }

        var sizeText: String
            get() = detail
            set(value) { detail = value }

        val time: Long get() = lastModified

        override fun equals(other: Any?): Boolean = other is LocalFileItem && other.path == path

        override fun hashCode(): Int = path.hashCode()
    }

    val queryUri: Uri = MediaStore.Files.getContentUri("external")

    val projection: Array<String> = arrayOf(
        MediaStore.Files.FileColumns._ID,
        MediaStore.Files.FileColumns.TITLE,
        MediaStore.Files.FileColumns.DATA,
        MediaStore.Files.FileColumns.SIZE,
        MediaStore.Files.FileColumns.DATE_MODIFIED,
        MediaStore.Files.FileColumns.MIME_TYPE,
        MediaStore.Files.FileColumns.MEDIA_TYPE,
    )

    suspend fun getSDCardFiles(category: CategoryFormat) = ArrayList(com.zaltevio.recognize.utils.getSDCardFiles(category))

    suspend fun getAppOutputFiles(category: CategoryFormat) = com.zaltevio.recognize.utils.getAppOutputFiles(category)

    suspend fun getQQFiles(category: CategoryFormat) = ArrayList(com.zaltevio.recognize.utils.getQQFiles(category))

    suspend fun getWeChatFiles(category: CategoryFormat) = ArrayList(com.zaltevio.recognize.utils.getWeChatFiles(category))

    suspend fun getImportFiles(category: CategoryFormat) = ArrayList(com.zaltevio.recognize.utils.getImportFiles(category))

    /** The files of a folder under the external storage root (e.g. another app's receive folder). */
    fun scanFolder(subPath: String, extensionFilter: List<String>): List<LocalFileItem> =
        scanDirectory(File(Environment.getExternalStorageDirectory(), subPath).absolutePath, extensionFilter)

    /** The non-empty files directly in [path] whose extension is one of [extensionFilter] (all when it is empty). */
    fun scanDirectory(path: String, extensionFilter: List<String>): List<LocalFileItem> {
        val result = ArrayList<LocalFileItem>()
        File(path).listFiles()?.forEach { file ->
            val extension = file.extension.lowercase()
            if (file.isFile && file.length() > 0 && (extensionFilter.isEmpty() || extension in extensionFilter)) {
                val item = LocalFileItem()
                item.name = file.name
                item.path = file.absolutePath
                item.uri = Uri.fromFile(file)
                item.size = file.length()
                item.lastModified = file.lastModified()
                item.extension = extension
                item.dateTime = DateUtils.formatYmdHm(item.lastModified)
                item.date = DateUtils.formatYmd(item.lastModified)
                item.sizeText = FileUtils.formatFileSize(item.size)
                result.add(item)
            }
        }
        return result
    }
}
