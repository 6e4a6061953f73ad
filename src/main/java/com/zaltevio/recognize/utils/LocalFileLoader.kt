package com.zaltevio.recognize.utils

import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import java.io.File

/**
 * Device file scan for the document picker: the media store query (getSDCardFiles), the app's own
 * output folders, the import folder and the QQ/WeChat download folders, each filtered by the
 * extensions of a [CategoryFormat]. The per-source scans live in the LocalFileLoader*.kt files.
 */
object LocalFileLoader {

    /** Extensions (without the dot, lower case) a picker category accepts. */
    enum class CategoryFormat(vararg val format: String) {
        PDF("pdf"),
        WORD("doc", "docx"),
        PPT("ppt", "pptx"),
        EXCEL("xls", "xlsx"),
        TXT("txt"),
        AUDIO("mp3", "wav", "m4a", "aac", "amr", "flac"),
        CAD("dwg", "dxf"),
        OFD("ofd"),
    }

    /** One file found on the device; two items are the same file when their paths are equal. */
    class LocalFileItem {
        @JvmField
        var name: String = ""

        @JvmField
        var path: String = ""

        var uri: Uri? = null

        var size: Long = 0L

        var lastModified: Long = 0L

        var date: String = ""

        var extension: String = ""

        var mimeType: String? = null

        /** The list's info line: the modification time. */
        @JvmField
        var info: String = ""

        /** The list's detail line: the file size as text. */
        @JvmField
        var detail: String = ""

        var dateTime: String
            get() = info
            set(value) {
                info = value
            }

        var sizeText: String
            get() = detail
            set(value) {
                detail = value
            }

        /** Modification time in ms, the key the lists sort on. */
        val time: Long
            get() = lastModified

        override fun equals(other: Any?): Boolean = other is LocalFileItem && other.path == path

        override fun hashCode(): Int = path.hashCode()
    }

    val queryUri: Uri = MediaStore.Files.getContentUri("external")

    val projection = arrayOf(
        MediaStore.Files.FileColumns._ID,
        MediaStore.Files.FileColumns.TITLE,
        MediaStore.Files.FileColumns.DATA,
        MediaStore.Files.FileColumns.SIZE,
        MediaStore.Files.FileColumns.DATE_MODIFIED,
        MediaStore.Files.FileColumns.MIME_TYPE,
    )

    suspend fun getSDCardFiles(category: CategoryFormat) = com.zaltevio.recognize.utils.getSDCardFiles(category)

    suspend fun getAppOutputFiles(category: CategoryFormat) = com.zaltevio.recognize.utils.getAppOutputFiles(category)

    suspend fun getQQFiles(category: CategoryFormat) = com.zaltevio.recognize.utils.getQQFiles(category)

    suspend fun getWeChatFiles(category: CategoryFormat) = com.zaltevio.recognize.utils.getWeChatFiles(category)

    suspend fun getImportFiles(category: CategoryFormat) = com.zaltevio.recognize.utils.getImportFiles(category)

    /** Files of a folder under the shared storage root (e.g. "/Android/data/..."). */
    suspend fun scanFolder(subPath: String, extensionFilter: List<String>): ArrayList<LocalFileItem> =
        scanDirectory(File(Environment.getExternalStorageDirectory(), subPath).absolutePath, extensionFilter)

    /** Files (not sub-folders) of one folder whose extension is in [extensions]; none if it is missing. */
    suspend fun scanDirectory(path: String, extensions: List<String>): ArrayList<LocalFileItem> {
        val result = ArrayList<LocalFileItem>()
        File(path).listFiles()?.forEach { file ->
            val extension = file.extension
            if (!file.isFile || extensions.none { it.equals(extension, ignoreCase = true) }) return@forEach
            result.add(LocalFileItem().apply {
                name = file.name
                this.path = file.absolutePath
                uri = Uri.fromFile(file)
                size = file.length()
                lastModified = file.lastModified()
                dateTime = DateUtils.formatYmdHm(lastModified)
                date = DateUtils.formatYmd(lastModified)
                sizeText = FileUtils.formatFileSize(size)
                this.extension = extension
            })
        }
        return result
    }
}
