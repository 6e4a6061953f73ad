package sdk.trans.core.common.helper;

import android.app.Activity;
import android.content.Context;

import app.dialog.LoadingDialog;

/**
 * The loading dialog of a translation-module screen: shows one at a time and dismisses it.
 */
public class SearchComponent {
    public final Context context;
    public LoadingDialog dialog;

    public SearchComponent(Activity activity) {
        this.context = activity;
    }

    /**
     * Shows the loading dialog (the one already shown, if any); the message and listeners are not shown by it.
     */
    public LoadingDialog showLoading(String message, Object cancelListener, Object dismissListener) {
        if (dialog == null) {
            dialog = new LoadingDialog(context);
        }
        if (!dialog.isShowing()) {
            dialog.showCenter();
        }
        return dialog;
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
