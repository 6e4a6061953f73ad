/*
 * Holds the views of a two-panel card, each panel inside its own shadow container, together with a
 * title, subtitle, icon and badge text. The constructor stores exactly what it receives after
 * ViewDataBinding takes the root and binding component. Subclasses locate the views and call this
 * constructor; the class adds no binding logic of its own.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ShadowCardBinding extends ViewDataBinding {

    public final android.widget.TextView title;
    public final android.widget.TextView subtitle;
    public final android.widget.LinearLayout leftPanel;
    public final androidx.appcompat.widget.AppCompatImageView icon;
    public final android.widget.TextView badgeText;
    public final android.widget.LinearLayout rightPanel;
    public final com.lihang.ShadowLayout leftShadow;
    public final com.lihang.ShadowLayout rightShadow;

    public ShadowCardBinding(java.lang.Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView title
            , android.widget.TextView subtitle
            , android.widget.LinearLayout leftPanel
            , androidx.appcompat.widget.AppCompatImageView icon
            , android.widget.TextView badgeText
            , android.widget.LinearLayout rightPanel
            , com.lihang.ShadowLayout leftShadow
            , com.lihang.ShadowLayout rightShadow
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.subtitle = subtitle;
        this.leftPanel = leftPanel;
        this.icon = icon;
        this.badgeText = badgeText;
        this.rightPanel = rightPanel;
        this.leftShadow = leftShadow;
        this.rightShadow = rightShadow;
    }
}
