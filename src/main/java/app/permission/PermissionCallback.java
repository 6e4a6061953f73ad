package app.permission;

import java.util.List;

/**
 * Results of a runtime-permission request of the translation module (PermissionFragment): all granted,
 * some denied, or denied without asking again (allGranted false sends the user to the app's settings).
 */
public interface PermissionCallback {
    void onPermissionGranted(int requestCode);

    void onPermissionDenied(int requestCode, List<String> deniedList);

    void onPermissionResult(boolean allGranted, int requestCode, List<String> deniedList);
}
