/*
 * Five no-argument hooks for show, dismiss, retry, refresh and hide events; ViewItem holds one.
 */
package ui.model;

public interface Callbacks {

    void onShow();

    void onDismiss();

    void onRetry();

    void onRefresh();

    void onHide();

}
