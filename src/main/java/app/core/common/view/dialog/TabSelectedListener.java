package app.core.common.view.dialog;

import com.google.android.material.tabs.TabLayout;
import com.hd.trans.framework.dialog.SelectLanguageDialog;

/**
 * The language dialog's two tabs: the first picks the source language, the second the target; the list is
 * reloaded for the side picked.
 */
public class TabSelectedListener implements TabLayout.OnTabSelectedListener {
    public final SelectLanguageDialog dialog;

    public TabSelectedListener(SelectLanguageDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        SelectLanguageDialog.setFromSide(dialog, tab.getPosition() == 0);
        dialog.refreshLanguages();
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
