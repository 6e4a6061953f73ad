package ui.scroll2;

import android.content.Context;

import androidx.recyclerview.widget.oo0o0Oo_2;

/**
 * Both axes use -1, so the target lines up with the start edge.
 */
public class StartSnapScroller extends oo0o0Oo_2 {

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
