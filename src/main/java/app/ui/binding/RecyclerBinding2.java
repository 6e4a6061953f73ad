/*
 * Abstract binding that holds one RecyclerView in a public final field, assigned once by the
 * constructor from the view its subclass passes in.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBinding2 extends ViewDataBinding {
    public final RecyclerView recyclerView;

    public RecyclerBinding2(Object dataBinding, View root, int localFieldCount
        , RecyclerView recyclerView) {
        super(dataBinding, root, localFieldCount);
        this.recyclerView = recyclerView;
    }
}
