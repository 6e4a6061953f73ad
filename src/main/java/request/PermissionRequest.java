package request;

import java.util.ArrayList;
import java.util.List;

import permission.PermissionItem;

/**
 * The permissions one PermissionFragment2 asks for together.
 */
public class PermissionRequest {
    public final List<PermissionItem> items = new ArrayList<>();
}
