/*
 * Dismiss callback shared by two popup types. The constructor used picks the type: 0 for a
 * BindingPopupWindow, 1 for an AlphaPopupWindow. Both reset the activity window alpha to 1.0 and
 * call onDismissed, but in opposite order, so a BindingPopupWindow's hook sees the alpha already
 * restored.
 */
package app.dialog;

import android.widget.PopupWindow;

public final class DismissListener implements PopupWindow.OnDismissListener {
    public final int type;
    public final Object target;

    public DismissListener(AlphaPopupWindow alphaPopupWindow) {
        this.type = 1;
        this.target = alphaPopupWindow;
    }

    @Override
    public final void onDismiss() {
        switch (this.type) {
            case 0: {
                AlphaPopupWindow popupWindow = (BindingPopupWindow) this.target;
                popupWindow.setWindowAlpha(1.0f);
                popupWindow.onDismissed();
                return;
            }
            default: {
                AlphaPopupWindow popupWindow = (AlphaPopupWindow) this.target;
                popupWindow.onDismissed();
                popupWindow.setWindowAlpha(1.0f);
                return;
            }
        }
    }

    public DismissListener(BindingPopupWindow bindingPopupWindow) {
        this.type = 0;
        this.target = bindingPopupWindow;
    }
}
