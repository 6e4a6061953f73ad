/*
 * Holds the single RecyclerView of a list layout; subclasses supply it once, at construction.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerOnlyBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;

    public RecyclerOnlyBinding(Object obj, View view, int i, RecyclerView recyclerView2) {
        super(obj, view, i);
        this.recyclerView = recyclerView2;
    }
}
