/*
 * Holds four text views, an image button and an image view of a toolbar layout. Subclasses set the
 * click listener field through setClickListener.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ToolbarBinding2 extends ViewDataBinding {
    public final TextView allocTotal,progress,finish,scan;
    public final ImageButton editGoods;
    public final ImageView auto;
    public android.view.View.OnClickListener mClickListener;

    /**
     * Arguments are renamed by position: title, subtitle, app and label fill allocTotal, progress,
     * finish and scan, backButton fills editGoods and backSettingButton fills auto.
     */
    public ToolbarBinding2(Object _bindingComponent, View _root, int _localFieldCount,
            TextView title,TextView subtitle,TextView app,ImageButton backButton,ImageView backSettingButton,TextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.allocTotal = title;
        this.progress = subtitle;
        this.finish = app;
        this.editGoods = backButton;
        this.auto = backSettingButton;
        this.scan = label;
    }
    public abstract void setClickListener(android.view.View.OnClickListener ClickListener);

}
