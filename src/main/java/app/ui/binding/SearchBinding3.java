/*
 * Abstract binding base holding a title TextView, an input EditText and a RecyclerView as public
 * final fields. It also has a bindable click listener whose setter concrete subclasses implement.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SearchBinding3 extends ViewDataBinding {

    @NonNull
    public final EditText inputEdit;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView titleText;

    @Bindable
    public View.OnClickListener mClickListener;

    /**
     * Subclasses must pass the views in this order: title, input, content layout, then the list.
     */
    public SearchBinding3(Object _bindingComponent, View _root, int _localFieldCount, @NonNull TextView titleText,
                             @NonNull EditText inputEdit, @NonNull LinearLayout contentLayout, @NonNull RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.inputEdit = inputEdit;
        this.recyclerView = recyclerView;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
