/*
 * Holds seven of a header layout's views as final fields for subclasses to use. The constructor
 * forwards the component, root and local field count to ViewDataBinding and assigns the views in
 * the order given. No binding state or rebind logic lives here.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class HeaderLayoutBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final AppCompatTextView title;
    @NonNull
    public final AppCompatTextView subtitle;
    @NonNull
    public final TextView hintView;
    @NonNull
    public final TextView valueView;
    @NonNull
    public final TextView captionView;
    @NonNull
    public final TextView footerView;

    /**
     * Callers pass views by position, so arguments of the same type, such as the four TextViews,
     * must come in the declared order.
     */
    public HeaderLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatImageView icon, AppCompatTextView title, AppCompatTextView subtitle,
        AppCompatImageView iconUnchecked, RelativeLayout rootView, TextView hintView,
        TextView valueView, TextView captionView, TextView footerView, AppCompatTextView subtitleChecked) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.hintView = hintView;
        this.valueView = valueView;
        this.captionView = captionView;
        this.footerView = footerView;
    }

}
