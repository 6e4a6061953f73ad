package app.common3

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.MediaStore

/**
 * The file path behind a uri: a file uri's own path, or a content uri's DATA column when its provider
 * gives one; null when there is none.
 */
object UriPathResolver {

    fun getPathFromUri(context: Context, uri: Uri?): String? {
        if (uri == null) {
            return null
        }
        if (uri.scheme == null || uri.scheme == ContentResolver.SCHEME_FILE) {
            return uri.path
        }
        return try {
            context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)?.use { cursor ->
                val column = cursor.getColumnIndex(MediaStore.MediaColumns.DATA)
                if (column >= 0 && cursor.moveToFirst()) cursor.getString(column) else null
            }
        } catch (e: Exception) {
            null
        }
    }
}
