package view.scroll;

import android.view.View;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ScrollView;

import androidx.core.view.NestedScrollingChild;
import androidx.core.view.ScrollingView;

/**
 * Which views scroll their own content: ScrollChecker stops descending into such a view and lets
 * the view's own scroll state decide.
 */
public final class ScrollViewUtils {

    private ScrollViewUtils() {
    }

    public static boolean isScrollableView(View view) {
        return view instanceof AbsListView
                || view instanceof ScrollView
                || view instanceof ScrollingView
                || view instanceof WebView
                || view instanceof NestedScrollingChild;
    }
}
