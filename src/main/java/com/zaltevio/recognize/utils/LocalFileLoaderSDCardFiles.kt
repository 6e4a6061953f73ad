/*
 * Queries the MediaStore files table for a category and turns each row into a LocalFileItem. A SQL
 * selection is built from a size or media-type filter plus one LIKE clause per extension, and rows
 * come back newest first. Each row is read into name, uri, path, size, dates and MIME type. The
 * cursor is closed in finally, even if a column lookup throws.
 */
package com.zaltevio.recognize.utils

import android.content.ContentUris
import android.net.Uri
import android.provider.MediaStore
import android.text.TextUtils
import androidx.core.content.ContentResolverCompat
import app.common3.UriPathResolver
import app.util.FontUtils
import java.io.File

suspend fun getSDCardFiles(category: LocalFileLoader.CategoryFormat): List<LocalFileLoader.LocalFileItem> {
    val extensions = category.format.toList()
    // Audio is filtered by media type, everything else only by a non-empty size
    val filterType: Int = if (category == LocalFileLoader.CategoryFormat.AUDIO) MediaStore.Files.FileColumns.MEDIA_TYPE_AUDIO else  0
    val selection = StringBuilder()
    if (filterType == 0) {
        selection.append(MediaStore.Files.FileColumns.SIZE)
        selection.append(" > ")
        selection.append(0)
    } else {
        selection.append(MediaStore.Files.FileColumns.MEDIA_TYPE)
        selection.append("=")
        selection.append(filterType)
    }
    // For example, with extensions pdf and doc on a non-audio category, the selection becomes
    // _size > 0 AND (_data LIKE '%pdf' OR _data LIKE '%doc'), which matches paths ending in either
    // string.
    if (extensions.isNotEmpty()) {
        selection.append(" AND (")
        for (i in extensions.indices) {
            selection.append(MediaStore.Files.FileColumns.DATA)
            selection.append(" LIKE '%")
            selection.append(extensions[i])
            selection.append("'")
            if (i < extensions.size - 1) {
                selection.append(" OR ")
            }
        }
        selection.append(")")
    }
    // The extension values are already written into the selection, so no selection args are
    // passed; a null cursor leaves the result empty.
    val backup = ContentResolverCompat.query(
        FontUtils.getContext().contentResolver,
        LocalFileLoader.queryUri,
        LocalFileLoader.projection,
        selection.toString(),
        null,
        "${MediaStore.Files.FileColumns.DATE_MODIFIED} DESC",
        null
    )
    val result = ArrayList<LocalFileLoader.LocalFileItem>()
    val baseUri = MediaStore.Files.getContentUri("external")
    try {
    // The null-safe check ends the loop at once when the query returned no cursor.
    while (backup?.moveToNext() == true) {

        val fileInfo = LocalFileLoader.LocalFileItem()
        fileInfo.name = backup.getString(backup.getColumnIndexOrThrow(MediaStore.Files.FileColumns.TITLE))
        // The content uri is rebuilt from the row id on the external volume, so it does not depend
        // on the stored path.
        val uri: Uri? = ContentUris.withAppendedId(baseUri, backup.getLong(backup.getColumnIndexOrThrow(MediaStore.Files.FileColumns._ID)))
        fileInfo.uri = uri
        var path = backup.getString(backup.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA))
        // When the data column is empty, the path is resolved from that uri instead.
        if (TextUtils.isEmpty(path)) {
            path = UriPathResolver.getPathFromUri(FontUtils.getContext(), fileInfo.uri)
        }
        fileInfo.path = path
        val modifyDate: Long
        fileInfo.size = backup.getLong(backup.getColumnIndexOrThrow(MediaStore.Files.FileColumns.SIZE))

        // A row can have size 0 only under the audio filter, because that filter does not require
        // a positive size; then both size and time are read from the file on disk.
        if (fileInfo.size == 0L) {
            val file = File(path)
            fileInfo.size = file.length()
            modifyDate = file.lastModified()
        } else {
            // DATE_MODIFIED is stored in seconds, so 1,000 s becomes 1,000,000 ms for the
            // formatters.
            val time = backup.getLong(backup.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATE_MODIFIED)) * 1000
            modifyDate = time
        }
        fileInfo.dateTime = DateUtils.formatYmdHm(modifyDate)
        fileInfo.sizeText = FileUtils.formatFileSize(fileInfo.size)
        fileInfo.date = DateUtils.formatYmd(modifyDate)
        fileInfo.lastModified = modifyDate
        fileInfo.extension = FileUtils.getFileExtension(fileInfo.path)
        val f = File(path)
        // This overwrites the title read earlier, so the name is the last path segment rather than
        // the media title.
        fileInfo.name = f.name
        fileInfo.mimeType = backup.getString(backup.getColumnIndexOrThrow(MediaStore.Files.FileColumns.MIME_TYPE))


        result.add(fileInfo)
    }
    } finally {
        backup?.close()
    }
    return result
}
