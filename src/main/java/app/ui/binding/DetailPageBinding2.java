/*
 * Binds an eleven-view detail page to the typed fields of HeaderLayoutBinding, with the root
 * RelativeLayout kept out of the fields. The id table and mapBindings fill the slot array, and the
 * private constructor casts the slots in the superclass's order. The dirty-flag methods only track
 * whether a refresh is pending, since nothing is bound.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hd.rectificationlib.R;

public class DetailPageBinding2 extends HeaderLayoutBinding {
    public static final SparseIntArray sViewIdIndex = new SparseIntArray();
    public long dirtyFlags;

    static {
        sViewIdIndex.put(2131297751, 1);
        sViewIdIndex.put(2131296427, 2);
        // This key is a library's title resource id rather than a literal, so slot 3 follows
        // whatever value that resource has at build time.
        sViewIdIndex.put(R.id.tv_title, 3);
        sViewIdIndex.put(2131298154, 4);
        sViewIdIndex.put(2131298209, 5);
        sViewIdIndex.put(2131298166, 6);
        sViewIdIndex.put(2131296599, 7);
        sViewIdIndex.put(2131298072, 8);
        sViewIdIndex.put(2131297244, 9);
        sViewIdIndex.put(2131296531, 10);
    }

    public DetailPageBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 11, null, sViewIdIndex));
    }

    private DetailPageBinding2(DataBindingComponent bindingComponent, View view, Object[] arr) {
        // Argument order follows HeaderLayoutBinding, not slot order: slot 2 comes first and slot
        // 10 second. Reordering these casts would put views into the wrong fields.
        super(bindingComponent, view, 0,
                (AppCompatImageView) arr[2],
                (AppCompatTextView) arr[10],
                (AppCompatTextView) arr[7],
                (AppCompatImageView) arr[9],
                (RelativeLayout) arr[1],
                (TextView) arr[8],
                (TextView) arr[4],
                (TextView) arr[6],
                (TextView) arr[5],
                (AppCompatTextView) arr[3]);
        this.dirtyFlags = -1L;
        RelativeLayout relativeLayout = (RelativeLayout) arr[0];
        relativeLayout.setTag(null);
        // The dataBinding tag id is written in full because the unqualified R in this file is the
        // imported rectification library class.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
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
