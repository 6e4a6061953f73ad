/*
 * Handles the result of a permission request on the second voice screen. On grant, it checks the
 * usage limit for code 1027 and, only if that check passes, starts voice recognition with the
 * showTimer flag captured at construction. When not all permissions were granted, it opens the
 * app's settings page. onPermissionDenied is empty.
 */
package app.ui.click;

import android.util.Log;

import com.hd.trans.limit4Use.Limit4UseListenner;
import com.hd.trans.ui.activity.VoiceHomeTwoActivity;

import java.util.List;
import java.util.Objects;

import app.permission.PermissionCallback;
import app.util4.PermissionsUtil;

public class PermissionResultCallback implements PermissionCallback {
    public final VoiceHomeTwoActivity activity;
    public final boolean showTimer;

    public PermissionResultCallback(VoiceHomeTwoActivity activity, boolean showTimer) {
        this.activity = activity;
        this.showTimer = showTimer;
    }

    @Override
    public void onPermissionDenied(int requestCode, List<String> denied) {
    }

    @Override
    public void onPermissionGranted(int requestCode) {
        Limit4UseListenner l = VoiceHomeTwoActivity.limitListener;
        // The boolean from checkUsageLimit alone decides whether recognition starts; when it is
        // false, nothing else happens in this callback.
        if (activity.checkUsageLimit(1027, true)) {
            Log.i("TransLog", "showPermissionDialogPreposition()->mTimer.start()");
            activity.startVoiceRecognition(showTimer);
        }
    }

    @Override
    public void onPermissionResult(boolean allGranted, int requestCode, List<String> deniedList) {
        if (!allGranted) {
            Limit4UseListenner l = VoiceHomeTwoActivity.limitListener;
            Objects.requireNonNull(activity);
            // A null activity fails with a NullPointerException at the line above, before settings
            // are opened.
            PermissionsUtil.openAppSettings(activity);
        }
    }
}
