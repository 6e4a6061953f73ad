/*
 * Handles a file shared into the app: onCreate takes a URI from the launching intent, checks
 * storage permissions, then launches handlerUri in lifecycleScope. handlerUri works out a file
 * name, rejects types not listed in supportedExtensions, copies the content into the imports
 * directory, checks the copy and hands the local path to onFileReady. Subclasses override
 * onFileReady to decide what happens next. Every failure shows a toast and finishes the activity.
 */
package com.zaltevio.recognize.ui.activity.receive

import android.Manifest
import android.content.ContentResolver
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.OpenableColumns
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.zaltevio.recognize.R
import com.zaltevio.recognize.utils.FileUtils
import com.zaltevio.recognize.utils.PermissionHelper
import com.zaltevio.recognize.utils.QuickToast
import com.zaltevio.recognize.utils.showPermissionDescriptionDialog
import app.ui.dialog.PermissionPopup
import app.common3.UriPathResolver
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 接收文件
 */
abstract class BaseReceiveActivity : Hilt_BaseReceiveActivity() {

    @Inject
    lateinit var quickToast: QuickToast

    /**
     * Entries are lowercase, matching the lowercased suffix that handlerUri checks against this
     * list.
     */
    val supportedExtensions: Array<String> = arrayOf(
            "txt",
            "pdf",
            "doc",
            "docx",
            "xls",
            "xlsx",
            "ppt",
            "pptx",
            "mp3",
            "wav",
            "m4a",
            "amr",
            "wma",
            "ogg",
            "aac",
            "flac",
            "dwg",
            "ofd",
            "dxf"
    )

    /**
     * Sources are tried in order: EXTRA_STREAM, then intent.data, then the first clipData item.
     * The result is computed once and cached for later reads.
     */
    val receiverUri: Uri? by lazy {
        var uri = intent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)
        if (uri == null) {
            uri = intent.data
        }
        if (uri == null && intent.clipData != null) {
            uri = intent.clipData?.getItemAt(DEFAULT_INDEX)?.uri
        }
        uri
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val uri = receiverUri
        // Without a URI there is nothing to import, so the activity closes before any permission
        // prompt.
        if (uri == null) {
            quickToast.show(getString(R.string.open_failed))
            finish()
            return
        }

        val permission = arrayOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        // Reads the cached receiverUri again inside the coroutine. The null check satisfies the
        // compiler, since onCreate already returned on null.
        val doWork: () -> Unit = {
            lifecycleScope.launch {
                val receiverUri = receiverUri
                if (receiverUri != null) {
                    handlerUri(this@BaseReceiveActivity, receiverUri)
                }
            }
        }

        // 提示没有读写权限，关闭页面
        val onDeniedHandle: () -> Unit = {
            quickToast.show(getString(R.string.no_read_and_write_permission))
            finish()
        }

        // 请求权限的actions
        var permissionActions = doWork

        // file协议的uri在Android 11及以上需要额外请求MANAGE_EXTERNAL_STORAGE权限
        val receiveFlag = uri.scheme == ContentResolver.SCHEME_FILE

        // Both read and write must be granted. If either is missing, the popup path is taken.
        val permissionGranted = permission.all { it -> ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && receiveFlag) {
            // Only file-scheme URIs on Android 11 and above get doWork wrapped with the extra
            // storage-permission step, using the same denial handler.
            permissionActions = PermissionHelper.appendManagerStorePermission(this, permissionActions, onDeniedHandle, true)
        }
        if(permissionGranted){
            permissionActions.invoke()
        } else {
            //申请权限
            PermissionPopup(
                this,
                permission,
                false,
                showPermissionDescriptionDialog(permissionActions, permission, onDeniedHandle),
                onDeniedHandle
            ).show()
        }
    }

    /**
     * 文件已复制到本地后的处理
     */
    open fun onFileReady(path: String) {
    }

    companion object {
        const val DEFAULT_INDEX = 0

        /**
         * Runs on the lifecycleScope dispatcher and moves only the copy onto the IO dispatcher.
         */
        suspend fun handlerUri(activity: BaseReceiveActivity, uri: Uri) {
            // 获取文件名
            var fileName = ""

            // 方式一：使用ContentResolver查询
            var cursor: Cursor? = null
            try {
                cursor = activity.contentResolver.query(
                    uri,
                    arrayOf(OpenableColumns.DISPLAY_NAME),
                    null,
                    null,
                    null
                )
                // If query returns null, the non-null assertion throws. The catch below logs it
                // and leaves fileName empty, so the path-based fallback runs.
                if (cursor!!.moveToFirst() && !cursor.isNull(0)) {
                    // File(...).name keeps only the last path segment, e.g. "dir/report.pdf"
                    // becomes "report.pdf".
                    fileName = File(cursor.getString(0) ?: "").name
                }
            } catch (e: Exception) {
                Log.w("DocumentFile", "Failed query: $e")
            } finally {
                cursor?.close()
            }

            // 方式二：从URI解析出的路径获取
            if (fileName.isEmpty()) {
                // The second attempt is used only when the display-name query gave nothing.
                val path = UriPathResolver.getPathFromUri(activity, uri) ?: ""
                if (path.isNotEmpty()) {
                    fileName = FileUtils.getFileName(path)
                }
            }

            // 仍获取不到文件名则提示打开失败
            if (fileName.isEmpty()) {
                activity.quickToast.show(activity.getString(R.string.open_failed))
                activity.finish()
                return
            }

            // Lowercasing lets "Scan.PDF" match "pdf".
            val fileSuffix = FileUtils.getFileExtension(fileName).lowercase()

            val supportedExtensions = activity.supportedExtensions
            if (!supportedExtensions.contains(fileSuffix)) {
                activity.quickToast.show(activity.getString(R.string.not_support_import_type))
                activity.finish()
                return
            }

            // The local name is a fixed prefix, then the formatted current time, then '-', then
            // the original file name.
            val localSave = buildString {
                append("\u638c\u4e0a\u8bc6\u522b\u738b")
                // 保存时间
                append(FileUtils.DATE_FORMAT.format(System.currentTimeMillis()))
                append('-')
                append(fileName)
            }
            val workPath = FileUtils.getImportsDir().absolutePath + File.separator + localSave

            // 执行复制
            withContext(Dispatchers.IO) {
                FileUtils.copyUriToFile(activity, uri, workPath)
            }

            // 验证结果
            val file = File(workPath)
            // A failed copy or one that produced no content ends like an unreadable URI, with
            // open_failed.
            if (FileUtils.isNonEmptyFile(file).not()) {
                activity.quickToast.show(activity.getString(R.string.open_failed))
                activity.finish()
                return
            }

            // The copy has passed the checks above, so subclasses receive a path that holds
            // content.
            activity.onFileReady(
                workPath
            )
        }

    }
}
