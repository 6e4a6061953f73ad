/*
 * Abstract binding holder that stores a single RecyclerView after passing the component, root and
 * field count to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBinding5 extends ViewDataBinding {
    public final RecyclerView recyclerView;

    public RecyclerBinding5(Object obj, View view, int i, RecyclerView recyclerView) {
        super(obj, view, i);
        this.recyclerView = recyclerView;
    }
}
