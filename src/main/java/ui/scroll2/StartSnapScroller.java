/*
 * Smooth scroller that finishes with the target item aligned to the start edge of the list, both
 * horizontally and vertically.
 */
package ui.scroll2;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

public class StartSnapScroller extends LinearSmoothScroller {

    public StartSnapScroller(Context context) {
        super(context);
    }

    // -1: snap to start
    @Override
    public int getHorizontalSnapPreference() {
        return -1;
    }

    @Override
    public int getVerticalSnapPreference() {
        return -1;
    }
}
