/*
 * Holds the arrow icon, the RelativeLayout row and the title text of one title row. Public mTitle
 * and mClickListener fields and abstract setters let an enclosing binding push a title and a
 * listener into it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class SearchItemBinding extends ViewDataBinding {
    public final AppCompatImageView arrow;
    public final RelativeLayout layout;
    public final AppCompatTextView title;
    public String mTitle;
    public android.view.View.OnClickListener mClickListener;

    /**
     * img fills arrow, item fills layout and text fills title.
     */
    public SearchItemBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView img, RelativeLayout item, AppCompatTextView text) {
        super(_bindingComponent, _root, _localFieldCount);
        this.arrow = img;
        this.layout = item;
        this.title = text;
    }

    public abstract void setTitle(String Title);

    public abstract void setClickListener(android.view.View.OnClickListener ClickListener);

}
