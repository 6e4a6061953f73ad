/*
 * Binds a titled text layout by mapping its view tree into two slots, with the RelativeLayout root
 * in slot 0 and the text view that TitleTextBinding takes in slot 1. No values reach the views.
 * mDirtyFlags only tracks whether a pass is pending: invalidateAll sets it, executeBindings clears
 * it and hasPendingBindings reads it, under the object's lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

public class TitleTextBinding2 extends TitleTextBinding {

    /**
     * One id is mapped, to slot 1; with the root in slot 0 this makes the array size 2.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    public TitleTextBinding2(DataBindingComponent settings, View view) {
        this(settings, view, ViewDataBinding.mapBindings(settings, view, 2, null, sViewsWithIds));
    }

    private TitleTextBinding2(DataBindingComponent settings, View view, Object[] objects) {
        super(settings, view, 0, (AppCompatTextView) objects[1]);
        // All bits dirty while the views are set up; invalidateAll then narrows it to 0x1.
        mDirtyFlags = -1L;
        ((RelativeLayout) objects[0]).setTag(null);
        // Lets the data binding library find this binding again from the root view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Clearing the flags under the lock is the whole pass; nothing is written into the views.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }

        requestRebind();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131298142, 1);
    }

}
