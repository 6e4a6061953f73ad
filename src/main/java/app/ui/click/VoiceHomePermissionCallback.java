/*
 * Handles the result of a permission request on the voice home screen. On grant, it checks the
 * limit for code 1027 and, only if that passes, starts recording with the showTimer flag captured
 * at construction. When not all permissions were granted, it opens the app's settings page.
 * onPermissionDenied is empty.
 */
package app.ui.click;

import android.util.Log;

import com.hd.trans.limit4Use.Limit4UseListenner;
import com.hd.trans.ui.activity.VoiceHomeActivity;

import java.util.List;
import java.util.Objects;

import app.permission.PermissionCallback;
import app.util4.PermissionsUtil;

public class VoiceHomePermissionCallback implements PermissionCallback {
    public final VoiceHomeActivity activity;
    public final boolean showTimer;

    public VoiceHomePermissionCallback(VoiceHomeActivity activity, boolean showTimer) {
        this.activity = activity;
        this.showTimer = showTimer;
    }

    @Override
    public void onPermissionDenied(int requestCode, List<String> deniedList) {
    }

    @Override
    public void onPermissionGranted(int requestCode) {
        Limit4UseListenner l = VoiceHomeActivity.listener;
        // Only the boolean from checkLimit decides whether recording starts; when it is false, the
        // grant has no further effect here.
        if (activity.checkLimit(1027)) {
            Log.i("TransLog", "showPermissionDialogPreposition()->mTimer.start()");
            activity.startRecording(showTimer);
        }
    }

    @Override
    public void onPermissionResult(boolean allGranted, int requestCode, List<String> deniedList) {
        if (!allGranted) {
            Limit4UseListenner l = VoiceHomeActivity.listener;
            Objects.requireNonNull(activity);
            // A null activity fails with a NullPointerException at the line above, before settings
            // are opened.
            PermissionsUtil.openAppSettings(activity);
        }
    }
}
