/*
 * Static pass-through that points an accessibility record at a virtual descendant of a root view.
 */
package app.accessibility;

import android.view.View;
import android.view.accessibility.AccessibilityRecord;

public class AccessibilityRecordSourceHelper {
    public static void setSource(AccessibilityRecord record, View root, int virtualDescendantId) {
        record.setSource(root, virtualDescendantId);
    }
}
