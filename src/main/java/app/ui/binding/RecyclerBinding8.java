/*
 * Abstract binding base that keeps one RecyclerView handle for its subclass; it declares no
 * variables and forwards the component, root and observable-field count to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBinding8 extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    public RecyclerBinding8(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
}
