package app.media

import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import java.io.File

/**
 * Turns a media item's content uri into a file path: the MediaStore DATA column when the provider gives one,
 * else a copy of the content in the app's cache (named by the media id).
 */
object FilePathResolver {
    @JvmStatic
    fun getPath(context: Context, uri: Uri?, id: Long): String {
        if (uri == null) return ""
        if (uri.scheme == "file") return uri.path ?: ""
        try {
            context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)?.use { c ->
                if (c.moveToFirst()) {
                    val path = c.getString(0)
                    if (!path.isNullOrEmpty() && File(path).exists()) return path
                }
            }
        } catch (e: Exception) {
            // the provider has no DATA column: copy the content below
        }
        val out = File(context.cacheDir, "media_$id")
        return try {
            context.contentResolver.openInputStream(uri)?.use { input ->
                out.outputStream().use { input.copyTo(it) }
            }
            out.absolutePath
        } catch (e: Exception) {
            ""
        }
    }
}
