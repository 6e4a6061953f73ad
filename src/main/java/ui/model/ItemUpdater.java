/*
 * Setters for title, subtitle and icon; ViewItem implements them by forwarding to its delegate.
 */
package ui.model;

public interface ItemUpdater {

    void setTitle(String title);

    void setSubtitle(String title);

    void setIconRes(int iconRes);

}
