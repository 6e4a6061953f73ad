/*
 * Abstract data binding for a layout with a text field, a cancel label, two linear layouts, two
 * lists and an empty-state label. The constructor takes eight views after the base class arguments
 * and stores seven of them in public final fields. Nothing else is held, so there is no state or
 * call order to keep.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class EditTextListBinding extends ViewDataBinding {
    public final TextView btnCancel;

    public final EditText etSearch;

    public final LinearLayout llOther;

    public final LinearLayout llResult;

    public final RecyclerView recyclerFirst;

    public final RecyclerView recyclerSecond;

    /**
     * Assigned once in the constructor, like every view field here, and never reassigned
     * afterwards.
     */
    public final TextView tvEmpty;

    /**
     * llOther takes contentLayout and llResult takes imageLayout. Both RecyclerViews share
     * a type, so argument order decides which list is which.
     */
    public EditTextListBinding(Object dataBinding, View root, int localFieldCount
        , TextView btnCancel, EditText etSearch, LinearLayout footerLayout
        , LinearLayout contentLayout, LinearLayout imageLayout, RecyclerView recyclerView
        , RecyclerView imageRecycler, TextView tvEmpty) {
        super(dataBinding, root, localFieldCount);
        this.btnCancel = btnCancel;
        this.etSearch = etSearch;
        this.llOther = contentLayout;
        this.llResult = imageLayout;
        this.recyclerFirst = recyclerView;
        this.recyclerSecond = imageRecycler;
        this.tvEmpty = tvEmpty;
    }
}
