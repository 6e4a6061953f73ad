/*
 * Finds the newest screenshot image in the MediaStore and returns its file path, but only once per
 * path and only if the file is recent. getNewShotImage runs on the IO dispatcher and queries image
 * rows whose data path lies under the DCIM or Pictures Screenshots folders. It reads only the
 * first row of the result. SettingsStore.lastNewShotImagePath holds state shared between calls: a
 * path is returned only if it differs from the stored one, and is then stored so the next call
 * with the same newest shot returns null.
 */
package com.zaltevio.recognize.utils

import android.content.ContentResolver
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import androidx.core.content.ContentResolverCompat
import app.util.FontUtils as AppContextHolder
import app.settings.SettingsStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object ScreenshotUtils {

    private val ORDER_BY by lazy {
        "date_modified DESC"
    }

    private val QUERY_URI by lazy {
        MediaStore.Files.getContentUri("external")
    }


    private val PROJECTION_MEDIA by lazy {
        arrayOf(
            MediaStore.MediaColumns.DATA,
            MediaStore.MediaColumns.DATE_MODIFIED
        )
    }

    suspend fun getNewShotImage(): String? =
        withContext(Dispatchers.IO) {
            val context = AppContextHolder.appContext
            // The trailing % turns each folder into a LIKE prefix match, filling the two ?
            // placeholders in the selection.
            val paths = mutableListOf<String>().apply {
                add("${Environment.getExternalStorageDirectory()}/DCIM/Screenshots")
                add("${Environment.getExternalStorageDirectory()}/Pictures/Screenshots")
            }.map { "$it%" }.toTypedArray()

            val cursor = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // On R and above, selection, arguments, sort by _ID descending and a five-row
                // limit are passed as Bundle query arguments.
                val queryArgs = Bundle().apply {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        putString(
                            ContentResolver.QUERY_ARG_SQL_SELECTION,
                            "${MediaStore.Files.FileColumns.MEDIA_TYPE} = ${MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE} AND " +
                                    "(${MediaStore.MediaColumns.DATA} like ? or ${MediaStore.MediaColumns.DATA} like ? " +
                                    ")"
                        )
                        putStringArray(
                            ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS,
                            paths
                        )
                        putString(
                            ContentResolver.QUERY_ARG_SQL_SORT_ORDER,
                            MediaStore.MediaColumns._ID + " DESC"
                        )
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            putString(
                                ContentResolver.QUERY_ARG_SQL_LIMIT,
                                "5 offset 0"
                            )
                        }
                    }
                }

                context.contentResolver.query(
                    QUERY_URI,
                    PROJECTION_MEDIA,
                    queryArgs,
                    null
                )
            } else {
                // Older releases have no limit argument, so the limit is appended to the sort
                // order string.
                val orderBy = "$ORDER_BY limit 5 offset 0"
                ContentResolverCompat.query(
                    context.contentResolver,
                    QUERY_URI,
                    PROJECTION_MEDIA,
                    "${MediaStore.Files.FileColumns.MEDIA_TYPE} = ${MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE} AND " +
                            "(${MediaStore.MediaColumns.DATA} like ? or ${MediaStore.MediaColumns.DATA} like ? " +
                            ")",
                    paths,
                    orderBy,
                    null
                )

            }?.use {
                // Only the first row is used, and use closes the cursor whether or not a row
                // exists.
                if (it.moveToFirst()) {
                    Pair(it.getLong(1), it.getString(0))
                } else {
                    null
                }
            }

            // Returns null when no row matched or the newest path was already returned by an
            // earlier call.
            if (cursor?.first == null || SettingsStore.lastNewShotImagePath == cursor.second) {
                return@withContext null
            }

            // Only screenshots modified within the last ten minutes count as new
            val isMayScreen = System.currentTimeMillis() - (cursor.first * 1000) <= 60000 * 10
            // DATE_MODIFIED is in seconds, hence the ×1000; a shot modified 300 s ago gives 300000
            // ms ≤ 600000 and is accepted.
            if (!isMayScreen) {
                return@withContext null
            }
            SettingsStore.lastNewShotImagePath = cursor.second
            cursor.second
        }

}
