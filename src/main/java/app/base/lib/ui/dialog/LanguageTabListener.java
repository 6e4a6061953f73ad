package app.base.lib.ui.dialog;

import com.google.android.material.tabs.TabLayout;
import com.hd.trans.framework.dialog.SelectVoiceLanguageDialog;

/**
 * The language dialog's two tabs: the first picks the source language, the second the target; the list is
 * reloaded for the side picked.
 */
public class LanguageTabListener implements TabLayout.OnTabSelectedListener {
    public final SelectVoiceLanguageDialog dialog;

    public LanguageTabListener(SelectVoiceLanguageDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        SelectVoiceLanguageDialog.setFrom(dialog, tab.getPosition() == 0);
        dialog.loadLanguages();
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
