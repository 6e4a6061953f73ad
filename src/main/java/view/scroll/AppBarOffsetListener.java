package view.scroll;

import com.google.android.material.appbar.AppBarLayout;

import listeners.RefreshContent;

/**
 * Offset listener to connect between AppBarLayout and RefreshLayout.
 */
public final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    public final RefreshContent refreshLayout;

    public AppBarOffsetListener(RefreshContent refreshLayout) {
        this.refreshLayout = refreshLayout;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // refreshLayout must be this implementation, otherwise the cast throws ClassCastException.
        com.scwang.smartrefresh.layout.impl.RefreshContentWrapper layout =
            (com.scwang.smartrefresh.layout.impl.RefreshContentWrapper) refreshLayout;
        // AppBarLayout reports 0 when fully expanded and -totalScrollRange when fully collapsed.
        // So mEnableRefresh is true only when expanded, and mEnableLoadMore only when collapsed.
        layout.mEnableRefresh = verticalOffset >= 0;
        layout.mEnableLoadMore = verticalOffset + appBarLayout.getTotalScrollRange() <= 0;
    }
}
