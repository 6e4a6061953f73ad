/*
 * Static pass-throughs that read and write an accessibility event's content-change-type bit mask,
 * delegating directly to the event.
 */
package app.accessibility;

import android.view.accessibility.AccessibilityEvent;

public class AccessibilityEventHelper {
    public static int getContentChangeTypes(AccessibilityEvent event) {
        return event.getContentChangeTypes();
    }

    public static void setContentChangeTypes(AccessibilityEvent event, int contentChangeTypes) {
        event.setContentChangeTypes(contentChangeTypes);
    }
}
