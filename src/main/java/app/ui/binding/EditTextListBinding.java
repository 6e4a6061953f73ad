package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class EditTextListBinding extends ViewDataBinding {
    public final TextView titleText;

    public final EditText editText;

    public final LinearLayout layoutFirst;

    public final LinearLayout layoutSecond;

    public final RecyclerView recyclerFirst;

    public final RecyclerView recyclerSecond;

    public final TextView footerText;

    /**
     * layoutFirst takes contentLayout and layoutSecond takes imageLayout. Both RecyclerViews share
     * a type, so argument order decides which list is which.
     */
    public EditTextListBinding(Object dataBinding, View root, int localFieldCount
        , TextView titleText, EditText editText, LinearLayout footerLayout
        , LinearLayout contentLayout, LinearLayout imageLayout, RecyclerView recyclerView
        , RecyclerView imageRecycler, TextView footerText) {
        super(dataBinding, root, localFieldCount);
        this.titleText = titleText;
        this.editText = editText;
        this.layoutFirst = contentLayout;
        this.layoutSecond = imageLayout;
        this.recyclerFirst = recyclerView;
        this.recyclerSecond = imageRecycler;
        this.footerText = footerText;
    }
}
