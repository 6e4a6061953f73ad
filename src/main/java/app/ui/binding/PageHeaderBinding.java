/*
 * Exposes a title text, two side icons and a nested SearchItemBinding from a page header layout.
 * The constructor hands the component, root and local field count to ViewDataBinding, then stores
 * those four values.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class PageHeaderBinding extends ViewDataBinding {
    public final AppCompatTextView titleText;

    public final AppCompatImageView rightIcon;

    public final AppCompatImageView leftIcon;

    /**
     * A binding object rather than a view, so the views inside it are reached through that
     * binding's own fields.
     */
    public final SearchItemBinding headerLayout;

    public PageHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatTextView titleText, AppCompatEditText searchInput,
            AppCompatImageView leftIcon, AppCompatImageView rightIcon,
            AppCompatImageView headerIcon, SearchItemBinding headerLayout,
            AppCompatTextView titleView, AppCompatTextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.rightIcon = rightIcon;
        this.leftIcon = leftIcon;
        this.headerLayout = headerLayout;
    }
}
