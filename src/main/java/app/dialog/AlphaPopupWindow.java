/*
 * A full-width popup window whose height wraps its content. It registers its own DismissListener,
 * so on dismissal onDismissed runs and the host activity's window alpha returns to 1.0.
 * setWindowAlpha edits that activity window's attributes, so the screen behind can be dimmed while
 * the popup shows.
 */
package app.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class AlphaPopupWindow extends PopupWindow {
    public Activity activity;
    public View rootView;

    /**
     * Hook for subclasses. The installed DismissListener calls it just before the window alpha is
     * restored.
     */
    public void onDismissed() {
    }

    @SuppressLint({"WrongConstant"})
    public AlphaPopupWindow(View view) {
        setContentView(view);
        setOutsideTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0));
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // The content view's context must be an Activity, or this cast throws ClassCastException.
        this.activity = (Activity) view.getContext();
        this.rootView = this.activity.findViewById(android.R.id.content);
        // The second call replaces the first, so only adjust resize takes effect.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // A listener set later through setOnDismissListener replaces this one, and then neither
        // onDismissed nor the alpha reset runs.
        super.setOnDismissListener(new DismissListener(this));
    }

    @Override
    public void setOnDismissListener(PopupWindow.OnDismissListener onDismissListener) {
        super.setOnDismissListener(onDismissListener);
    }

    /**
     * Only the activity window's alpha changes here; 1.0 is fully opaque, the value dismissal puts
     * back.
     */
    public void setWindowAlpha(float f2) {
        WindowManager.LayoutParams attributes = this.activity.getWindow().getAttributes();
        attributes.alpha = f2;
        this.activity.getWindow().setAttributes(attributes);
    }
}
