package app.base.lib.ui.model;

/**
 * One entry of the translation module's share dialog: its icon and its title (Word, TXT, PDF).
 */
public class ShareItem {
    public final int iconRes;
    public final String title;

    public ShareItem(int iconRes, String title) {
        this.iconRes = iconRes;
        this.title = title;
    }
}
