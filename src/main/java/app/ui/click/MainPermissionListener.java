/*
 * Reacts to a permission request made from the main screen. When permission is granted, it opens
 * the files home screen through the activity held by the presenter. When the combined result
 * reports that not every permission was granted, it sends the user to the app's system settings
 * page. onPermissionDenied does nothing, so all handling of refusal goes through
 * onPermissionResult.
 */
package app.ui.click;

import android.content.Intent;

import com.hd.trans.ui.activity.FilesHomeActivity;
import com.hd.trans.ui.activity.MainActivity;

import java.util.List;
import java.util.Objects;

import sdk.trans.core.common.helper.ActivityContext;
import app.permission.PermissionCallback;
import app.util4.PermissionsUtil;

public class MainPermissionListener implements PermissionCallback {
    public final MainActivity activity;

    public MainPermissionListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionDenied(int requestCode, List<String> deniedList) {
    }

    @Override
    public void onPermissionGranted(int requestCode) {
        ActivityContext activityContext = activity.presenter;
        // A null presenter fails here with a NullPointerException, before any intent is built.
        Objects.requireNonNull(activityContext);
        Intent intent = new Intent(activityContext.activity, FilesHomeActivity.class);
        activityContext.activity.startActivity(intent);
    }

    @Override
    public void onPermissionResult(boolean allGranted, int requestCode, List<String> deniedList) {
        // Any permission left ungranted, even one of several, leads to the settings page.
        if (!allGranted) {
            MainActivity mainActivity = activity;
            int i = MainActivity.defaultType;
            Objects.requireNonNull(mainActivity);
            PermissionsUtil.openAppSettings(mainActivity);
        }
    }
}
