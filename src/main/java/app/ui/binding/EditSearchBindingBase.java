package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of {@link EditSearchBinding}: the views its layout binds, in the order the binding passes them, and the variables it sets.
 */
public abstract class EditSearchBindingBase extends ViewDataBinding {
    @NonNull
    public final TextView actionText;
    @NonNull
    public final EditText editText;
    @NonNull
    public final LinearLayout linearLayout2;
    @NonNull
    public final LinearLayout linearLayout5;
    @NonNull
    public final RecyclerView recyclerView;
    @Nullable
    public View.OnClickListener clickListener;

    public abstract void setClickListener(View.OnClickListener clickListener);

    public EditSearchBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , TextView actionText
        , EditText editText
        , LinearLayout linearLayout2
        , LinearLayout linearLayout5
        , RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionText = actionText;
        this.editText = editText;
        this.linearLayout2 = linearLayout2;
        this.linearLayout5 = linearLayout5;
        this.recyclerView = recyclerView;
    }
}
