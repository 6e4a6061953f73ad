package lib.picker.core.files.data;

import androidx.fragment.app.Fragment;

/**
 * One tab of the module's file picker (written for the module from PickingFileViewModel and PickingFileActivity,
 * which also name it app.trans.files.picker.model.TabItem): its title, icon and page.
 */
public class TabItem {
    public final String title;
    public final int icon;
    public final Fragment fragment;

    public TabItem(String title, int icon, Fragment fragment) {
        this.title = title;
        this.icon = icon;
        this.fragment = fragment;
    }
}
