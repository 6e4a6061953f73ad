/*
 * Static pass-throughs for an accessibility record's maximum horizontal and vertical scroll
 * offsets. Each getter and setter hands its value straight to the record without any range check.
 */
package app.accessibility;

import android.view.accessibility.AccessibilityRecord;

public class AccessibilityRecordHelper {
    public static int getMaxScrollX(AccessibilityRecord record) {
        return record.getMaxScrollX();
    }

    public static int getMaxScrollY(AccessibilityRecord record) {
        return record.getMaxScrollY();
    }

    public static void setMaxScrollX(AccessibilityRecord record, int maxScrollX) {
        record.setMaxScrollX(maxScrollX);
    }

    public static void setMaxScrollY(AccessibilityRecord record, int maxScrollY) {
        record.setMaxScrollY(maxScrollY);
    }
}
