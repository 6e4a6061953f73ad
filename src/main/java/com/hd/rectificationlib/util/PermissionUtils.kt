package com.hd.rectificationlib.util

import android.app.Activity
import android.content.pm.PackageManager

/**
 * Permission results of the profile-editing screen. The avatar permission is asked through the
 * app's PermissionPopup, which runs its own callbacks; here a result only says whether all were granted.
 */
object PermissionUtils {

    fun onRequestPermissionsResult(activity: Activity, requestCode: Int, permissions: Array<String>, grantResults: IntArray): Boolean {
        return grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }
    }
}
