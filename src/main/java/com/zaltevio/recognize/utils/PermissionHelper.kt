/*
 * Gates a caller's action behind Android runtime permissions: checkAndRequestPermissions runs the
 * action at once when every listed permission is already granted, and otherwise shows a
 * PermissionPopup whose lambda builds a PermissionRequest and adds a PermissionFragment2 carrying
 * a PermissionDialogListener. The camera and storage entry points first pass the action through
 * appendManagerStorePermission, so on Android 11 and later, with showMsgAlert set, all-files
 * access is checked only after the runtime permissions pass. The simpler request functions all
 * funnel into requestStoragePermissions.
 */
package com.zaltevio.recognize.utils

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.Settings
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.zaltevio.frame.base.BaseActivity
import app.common3.PermissionDialogListener
import app.ui.dialog.PermissionPopup
import permission.PermissionFragment2
import permission.PermissionItem
import request.PermissionRequest

object PermissionHelper {

    fun requestCameraAndStoragePermissions(
        activity: AppCompatActivity,
        call: () -> Unit,
        onDenied: (() -> Unit)? = null,
        showMsgAlert: Boolean = false
    ) {
        checkAndRequestPermissions(
            activity,
            arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ), appendManagerStorePermission(activity, call, onDenied, showMsgAlert)
            , onDenied
        )
    }

    /**
     * Returns the action to run once runtime permissions are granted: on API 30+ with showMsgAlert
     * true, a wrapper that runs call if all-files access is held and otherwise opens this app's
     * all-files access settings page, checking again when the result comes back; in every other
     * case call itself, unchanged.
     */
    fun appendManagerStorePermission(
        activity: AppCompatActivity, call: () -> Unit,
        onDenied: (() -> Unit)? = null,
        showMsgAlert: Boolean = false
    ) =
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && showMsgAlert) {
            {
                if (Environment.isExternalStorageManager()) {
                    call()
                } else {
                    val intent = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
                    intent.data = Uri.fromParts("package", activity.packageName, null)
                    if (activity is BaseActivity) {
                        val resultLauncher = activity.launcher
                        // The handler is set before the launch so the returning result is checked
                        // against the access state at that moment, running call or onDenied.
                        resultLauncher.onResult = {
                            if (Environment.isExternalStorageManager()) {
                                call()
                            } else {
                                onDenied?.invoke()
                            }
                        }
                        resultLauncher.launcher.launch(intent, null)
                    }
                }
            }
        } else call

    fun requestStoragePermissions(
        activity: AppCompatActivity,
        call: () -> Unit,
        onDenied: (() -> Unit)? = null,
        showMsgAlert: Boolean = false
    ) {
        checkAndRequestPermissions(
            activity, arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ), appendManagerStorePermission(activity, call, onDenied, showMsgAlert), onDenied
        )
    }
    fun requestPermission(activity: AppCompatActivity, call: () -> Unit) = requestStoragePermissions(activity, call)

    /**
     * Adapts a callback that wants the activity by closing over it, so call receives this same
     * activity.
     */
    fun requestPermissions(activity: AppCompatActivity, call: (android.app.Activity) -> Unit) = requestStoragePermissions(activity, { call(activity) })

    /**
     * showDescription only maps to showMsgAlert, so true adds the all-files access step on API
     * 30+.
     */
    fun requestPermissionWithDialog(activity: AppCompatActivity, call: () -> Unit, showDescription: Boolean = false) =
        requestStoragePermissions(activity, call, showMsgAlert = showDescription)

    //检查并请求多个权限
    fun checkAndRequestPermissions(
        activity: AppCompatActivity,
        permissions: Array<String>,
        call: () -> Unit,
        onDenied: (() -> Unit)? = null,
    ) {
        // all() is true for an empty array, so an empty permission list runs call with no popup.
        val allPermissionsGranted = permissions.all {
            ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED
        }
        if (allPermissionsGranted) {
            call()
        } else {
            // Show a custom popup for explanation
                    PermissionPopup(activity, permissions, false, {
                        val requestTime = System.currentTimeMillis()
                        // الآن من الآمن الطلب فوري
                        val request = PermissionRequest()
                        for (permissionName in permissions) {
                            request.items.add(PermissionItem(permissionName))
                        }
                        // The listener gets the time taken when the popup lambda ran, plus the
                        // activity and both callbacks.
                        val listener = PermissionDialogListener(
                            requestTime, activity, onDenied, call
                        )
                        val fragment = PermissionFragment2()
                        fragment.request = request
                        fragment.callback = listener
                        // The fragment is added under the tag permission without being placed in
                        // any view container.
                        val transaction = activity.supportFragmentManager.beginTransaction()
                        transaction.add(fragment, "permission")
                        transaction.commit()
                    }, onDenied).show()

        }
    }
}
