/*
 * Abstract binding exposing a line view, an icon and two AppCompatTextViews as public final
 * fields, assigned in constructor argument order; the int is passed to ViewDataBinding as the
 * observable field count.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ViewAndTextsBinding extends ViewDataBinding {
    /**
     * Declared as plain View, so any view type may fill this position in the layout.
     */
    public final View bottomLine;

    public final AppCompatImageView icon;

    public final AppCompatTextView primaryText;

    public final AppCompatTextView secondaryText;

    public ViewAndTextsBinding(Object obj, View view, int localFieldCount, View view2, AppCompatImageView appCompatImageView,
                                  AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2) {
        super(obj,view,localFieldCount);
        this.bottomLine=view2;
        this.icon=appCompatImageView;
        this.primaryText=appCompatTextView;
        this.secondaryText=appCompatTextView2;
    }
}
