package com.zaltevio.recognize.utils

import androidx.appcompat.app.AppCompatActivity
import app.common3.PermissionDialogListener
import permission.PermissionFragment2
import permission.PermissionItem
import request.PermissionRequest

/**
 * The confirm action of the permission description popup (PermissionPopup): asks the system for
 * [permissions] in one request, as PermissionHelper's own popup does; the result goes to
 * PermissionDialogListener with [onGranted] and [onDenied].
 */
class PermissionDescriptionAction(
    private val activity: AppCompatActivity,
    private val onGranted: () -> Unit,
    private val permissions: Array<String>,
    private val onDenied: (() -> Unit)?
) : () -> Unit {
    override fun invoke() {
        val requestTime = System.currentTimeMillis()
        val request = PermissionRequest()
        for (permissionName in permissions) {
            request.items.add(PermissionItem(permissionName))
        }
        val fragment = PermissionFragment2()
        fragment.request = request
        fragment.callback = PermissionDialogListener(requestTime, activity, onDenied, onGranted)
        activity.supportFragmentManager.beginTransaction().add(fragment, "permission").commit()
    }
}

/** The description popup's confirm action for this activity (see [PermissionDescriptionAction]). */
fun AppCompatActivity.showPermissionDescriptionDialog(
    onGranted: () -> Unit,
    permissions: Array<String>,
    onDenied: (() -> Unit)?
): () -> Unit = PermissionDescriptionAction(this, onGranted, permissions, onDenied)
