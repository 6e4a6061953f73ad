/*
 * Single callback invoked once the requested permissions are all held.
 */
package app.util4;

public interface PermissionCallback {
    void onGranted();

}
