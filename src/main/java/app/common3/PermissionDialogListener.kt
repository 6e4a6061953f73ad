/*
 * Adapts PermissionCallback to plain callbacks. onNoRequest runs cancelCallback, and onResult runs
 * confirmCallback, if given, whether or not permissions were granted.
 */
package app.common3

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import permission.PermissionCallback

class PermissionDialogListener(val timestamp:Long,val activity: AppCompatActivity, val confirmCallback: (() -> Unit)?,val cancelCallback:()->Unit) :
    PermissionCallback() {
    override fun onResult(allGranted: Boolean) {
        // Only when all permissions are granted within 500 ms of timestamp does it first open this
        // app's system settings details page, addressed by a package: URI.
        if(allGranted&&System.currentTimeMillis()-timestamp<500){
            // 打开本应用的系统设置详情页
            val context: Context = activity
            val intent = Intent()
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
            intent.data = Uri.fromParts("package", context.packageName, null)
            context.startActivity(intent)
        }
        confirmCallback?.invoke()
    }

    override fun onNoRequest() = cancelCallback.invoke()
}
