/*
 * Holds one final reference, the RecyclerView of its layout, after passing the root and binding
 * component to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBinding7 extends ViewDataBinding {

    public final RecyclerView recyclerView;

    public RecyclerBinding7(Object obj, View view, int i, RecyclerView recyclerView) {
        super(obj, view, i);
        this.recyclerView = recyclerView;
    }
}
