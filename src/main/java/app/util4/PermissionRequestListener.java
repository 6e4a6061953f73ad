/*
 * Bridges app.permission.PermissionCallback to the local PermissionCallback. A grant runs
 * callback.onGranted, a false result opens this activity's app settings page, and a denial does
 * nothing.
 */
package app.util4;

import com.hd.trans.ui.base.TransBaseActivity;

import java.util.List;

public class PermissionRequestListener implements app.permission.PermissionCallback {
    /**
     * Callback to execute when permissions are granted.
     */
    public final PermissionCallback callback;
    public final TransBaseActivity activity;

    public PermissionRequestListener(PermissionCallback callback, TransBaseActivity activity) {
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public void onPermissionDenied(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionResult(boolean b, int requestCode, List<String> perms) {
        // Only a false result leads to settings; a true one is left to onPermissionGranted.
        if (!b) {
            PermissionsUtil.openAppSettings(activity);
        }
    }

    @Override
    public void onPermissionGranted(int requestCode) {
        callback.onGranted();
    }
}
