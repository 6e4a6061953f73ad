/*
 * Binds a six-view group, four AppCompatTextViews and one plain View, to StatsBarBinding's fields,
 * with a RelativeLayout root that stays out of the fields. mapBindings locates the five views
 * listed by id, and the private constructor casts them in StatsBarBinding's order. No values are
 * bound, so the flag methods only report whether a refresh is pending.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

public class TextGroupBinding extends StatsBarBinding {
    public static final SparseIntArray sViewIdIndex = new SparseIntArray();
    public long dirtyFlags;

    static {
        sViewIdIndex.put(2131298168, 1);
        sViewIdIndex.put(2131298202, 2);
        sViewIdIndex.put(2131298163, 3);
        sViewIdIndex.put(2131298254, 4);
        sViewIdIndex.put(2131296408, 5);
    }

    public TextGroupBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, sViewIdIndex));
    }

    private TextGroupBinding(DataBindingComponent bindingComponent, View view, Object[] arr) {
        // The plain View from slot 5 comes before the text views, which arrive out of slot order.
        // So adding a slot means matching StatsBarBinding's parameter list, not just the table.
        super(bindingComponent, view, 0,
                (View) arr[5],
                (AppCompatTextView) arr[3],
                (AppCompatTextView) arr[1],
                (AppCompatTextView) arr[2],
                (AppCompatTextView) arr[4]);
        this.dirtyFlags = -1L;
        RelativeLayout relativeLayout = (RelativeLayout) arr[0];
        relativeLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // invalidateAll leaves the flags at 1, so hasPendingBindings reports true until the first
        // executeBindings clears them.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }
}
