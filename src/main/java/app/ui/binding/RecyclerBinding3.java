/*
 * Abstract binding base holding one RecyclerView as a final field, with the component, root and
 * observable field count passed straight to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBinding3 extends ViewDataBinding {
    public final RecyclerView recyclerView;

    public RecyclerBinding3(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }
}
