/*
 * Abstract binding for a search layout that keeps four text views, a container, an input field, an
 * icon, a search panel and a nested SearchItemBinding as final fields. It also declares setters
 * for a click listener and a text value, whose current values sit in mClickListener and mText.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import io.github.florent37.shapeofview.shapes.RoundRectView;

public abstract class SearchBinding extends ViewDataBinding {
    public SearchBinding(Object bindingComponent, View root, int localFieldCount,
                            androidx.appcompat.widget.AppCompatTextView firstText, androidx.appcompat.widget.AppCompatTextView secondText,
                            androidx.appcompat.widget.AppCompatTextView thirdText, androidx.appcompat.widget.AppCompatTextView fourthText,
                            ConstraintLayout container, androidx.appcompat.widget.AppCompatEditText text, androidx.appcompat.widget.AppCompatImageView iconView,
                            LinearLayout searchPanel,
                            SearchItemBinding delegate,
                            RoundRectView roundView) {
        super(bindingComponent, root, localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.container = container;
        this.inputText = text;
        this.iconView = iconView;
        // The searchPanel argument is stored under the name layout, and text under inputText, so
        // callers must use those field names.
        this.layout = searchPanel;
        // Holds a nested SearchItemBinding, not a view.
        this.delegate = delegate;
    }
    public final androidx.appcompat.widget.AppCompatTextView firstText;
    public final androidx.appcompat.widget.AppCompatTextView secondText;
    public final androidx.appcompat.widget.AppCompatTextView thirdText;
    public final androidx.appcompat.widget.AppCompatTextView fourthText;
    public final ConstraintLayout container;
    public final androidx.appcompat.widget.AppCompatEditText inputText;
    public final androidx.appcompat.widget.AppCompatImageView iconView;
    public final LinearLayout layout;
    public final SearchItemBinding delegate;
    public abstract void setClickListener(android.view.View.OnClickListener clickListener);

    public android.view.View.OnClickListener mClickListener;
    public abstract void setText(String text);

    /**
     * Like mClickListener, this is a plain public field, so assigning it directly bypasses
     * setText.
     */
    public String mText;
}
