/*
 * Clickable text span that, when tapped, puts its id into an argument bundle and asks the held
 * accessibility node to perform the stored action.
 */
package app.accessibility;

import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

public final class AccessibleClickableSpan extends ClickableSpan {

    public final int mId;
    public final int mAction;
    public final AccessibilityNodeInfoCompat mNodeHolder;


    public AccessibleClickableSpan(int id, AccessibilityNodeInfoCompat nodeHolder, int action) {
        super();
        mId = id;
        mNodeHolder = nodeHolder;
        mAction = action;
    }

    @Override
    public void onClick(View widget) {
        // The id travels under a fixed string key, so whatever handles mAction must read that same
        // key.
        final Bundle arguments = new Bundle();
        arguments.putInt("ACCESSIBILITY_CLICKABLE_SPAN_ID",
                mId);
        mNodeHolder.performAction(mAction, arguments);
    }
}
