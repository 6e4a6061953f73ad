/*
 * Holds one permission name, collected from a request's items.
 */
package permission;

public class PermissionItem {
    public String permission;

    public PermissionItem(String permission) {
        this.permission = permission;
    }
}
