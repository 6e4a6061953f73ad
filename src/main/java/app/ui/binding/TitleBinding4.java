/*
 * Holds the single label text view of a title layout, passing the root and binding component on to
 * ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TitleBinding4 extends ViewDataBinding {

    public final android.widget.TextView label;

    public TitleBinding4(java.lang.Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView label
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.label = label;
    }
}
