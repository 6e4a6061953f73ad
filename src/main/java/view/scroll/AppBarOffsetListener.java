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
        com.scwang.smartrefresh.layout.impl.OooO00o_2 layout =
            (com.scwang.smartrefresh.layout.impl.OooO00o_2) refreshLayout;
        // AppBarLayout reports 0 when fully expanded and -totalScrollRange when fully collapsed.
        // So OooOOO0 is true only when expanded, and OooOOO only when collapsed.
        layout.OooOOO0 = verticalOffset >= 0;
        layout.OooOOO = verticalOffset + appBarLayout.getTotalScrollRange() <= 0;
    }
}
