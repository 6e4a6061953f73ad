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
    public final TextView ivBack;
    @NonNull
    public final EditText etSearch;
    @NonNull
    public final LinearLayout linearLayout2;
    @NonNull
    public final LinearLayout llNoFile;
    @NonNull
    public final RecyclerView recyclerView;
    @Nullable
    public View.OnClickListener clickListener;

    public abstract void setClickListener(View.OnClickListener clickListener);

    /** The search page sets its click handler under this name. */
    public void setClick(View.OnClickListener clickListener) {
        setClickListener(clickListener);
    }

    public EditSearchBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , TextView ivBack
        , EditText etSearch
        , LinearLayout linearLayout2
        , LinearLayout llNoFile
        , RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.etSearch = etSearch;
        this.linearLayout2 = linearLayout2;
        this.llNoFile = llNoFile;
        this.recyclerView = recyclerView;
    }
}
