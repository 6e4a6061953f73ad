/*
 * Wraps a platform Dialog around a data-binding view. The constructor binds the view, builds the
 * Dialog through the overridable createDialog, and sets cancelability and a dismiss listener.
 * showCenter and showBottom lay out the window and show it only when it is not already showing;
 * show uses the centred form. Clicks routed through onClick reach the subclass hook onViewClick
 * only when Utils.allowClick() permits, and each click is reported to the analytics helper either
 * way.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.zaltevio.frame.R;

import album.ui.PopupDismissListener;
import app.device.Utils;

public class BaseDialog<T extends ViewDataBinding> implements View.OnClickListener {
    public T binding;
    // Same binding under the name subclasses use.
    public T mDataBinding;
    public Context context;
    public Dialog dialog;

    /**
     * z sets both back-key cancelling and cancelling on a touch outside the dialog.
     */
    public BaseDialog(Context context, View view, boolean z) {
        this.binding = DataBindingUtil.bind(view);
        this.mDataBinding = this.binding;
        this.context = context;
        // createDialog runs inside this constructor, so an override runs before any subclass field
        // initialisers.
        this.dialog = createDialog(context);
        this.dialog.setCancelable(z);
        this.dialog.setCanceledOnTouchOutside(z);
        this.dialog.setContentView(view);
        this.dialog.setOnDismissListener(new PopupDismissListener(this));
    }

    public void dismiss() {
        // Any exception from the platform dismiss is caught and dropped, so callers never see a
        // failed dismiss.
        try {
            if (this.dialog != null && this.dialog.isShowing()) {
                this.dialog.dismiss();
            }
        } catch (Exception e) {
        }
    }

    public Dialog createDialog(Context context2) {
        return new Dialog(context2, R.style.my_dialog);
    }

    public boolean isShowing() {
        return this.dialog != null && this.dialog.isShowing();
    }

    public void showCenter() {
        if (this.dialog != null && !this.dialog.isShowing()) {
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, with the height fitted to
            // the content.
            this.dialog.getWindow().setLayout(-1, -2);
            this.dialog.show();
        }
    }

    /**
     * Shows the dialog the default way, centred (see showCenter, which subclasses may override).
     */
    public void show() {
        showCenter();
    }

    public void showBottom() {
        if (this.dialog != null && !this.dialog.isShowing()) {
            Window window = this.dialog.getWindow();
            // ColorDrawable(0) is fully transparent, so only the content view's own drawing is
            // visible.
            window.setBackgroundDrawable(new ColorDrawable(0));
            // 80 is Gravity.BOTTOM, which pins the window to the bottom edge, where
            // BottomAnimStyle slides it.
            window.setGravity(80);
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = -1;
            attributes.height = -2;
            window.setAttributes(attributes);
            window.setWindowAnimations(R.style.BottomAnimStyle);
            this.dialog.show();
        }
    }

    /**
     * Same as dismiss(), under the name subclasses call.
     */
    public void dismissDialog() {
        dismiss();
    }

    /**
     * Subclass hook for clicks that pass the Utils.allowClick() check.
     */
    public void onViewClick(View view) {
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // A throttled click is still tracked, but it never reaches onViewClick.
        if (!Utils.allowClick()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        onViewClick(view);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public void onShown() {
    }
}
