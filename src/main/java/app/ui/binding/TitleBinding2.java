/*
 * Abstract binding base that only keeps the single AppCompatTextView passed to its constructor, as
 * the final titleView field.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TitleBinding2 extends ViewDataBinding {
    public TitleBinding2(Object bindingComponent, View root, int localFieldCount
            , androidx.appcompat.widget.AppCompatTextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
    }
    public final androidx.appcompat.widget.AppCompatTextView titleView;

}
