/*
 * onResult reports a denial; onNoRequest covers nothing to ask, or everything granted.
 */
package permission;

public abstract class PermissionCallback {
    public abstract void onResult(boolean deniedForever);
    public abstract void onNoRequest();
}
