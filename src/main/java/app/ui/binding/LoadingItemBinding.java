/*
 * Binds a nine-view loading card, including a Lottie animation view, a ShapeableImageView and a
 * CardView, to LottieCardBinding's fields. Views are located through the id table and cast in the
 * order LottieCardBinding expects. The root FrameLayout at slot 0 is only untagged and registered,
 * and with no expressions bound, the dirty flags only say whether a refresh is pending.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;
import com.hd.rectificationlib.R;

public class LoadingItemBinding extends LottieCardBinding {
    public static final SparseIntArray sViewIdIndex = new SparseIntArray();
    public long dirtyFlags;

    static {
        sViewIdIndex.put(2131298386, 1);
        sViewIdIndex.put(2131297217, 2);
        sViewIdIndex.put(2131298172, 3);
        sViewIdIndex.put(2131296519, 4);
        sViewIdIndex.put(2131296437, 5);
        sViewIdIndex.put(2131298082, 6);
        // The loading animation's slot uses the library's resource id, so its key comes from that
        // library's R at build time.
        sViewIdIndex.put(R.id.lv_loading, 7);
        sViewIdIndex.put(2131298377, 8);
    }

    public LoadingItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, null, sViewIdIndex));
    }

    private LoadingItemBinding(DataBindingComponent bindingComponent, View view, Object[] arr) {
        // Slot 5, a FrameLayout, is the first argument and slot 1, the CardView, the last. Each
        // cast must match the view the layout actually has at that id, or construction fails with
        // a ClassCastException.
        super(bindingComponent, view, 0,
                (FrameLayout) arr[5],
                (AppCompatImageButton) arr[4],
                (ShapeableImageView) arr[2],
                (LottieAnimationView) arr[7],
                (TextView) arr[6],
                (TextView) arr[3],
                (LinearLayout) arr[8],
                (CardView) arr[1]);
        this.dirtyFlags = -1L;
        FrameLayout frameLayout = (FrameLayout) arr[0];
        frameLayout.setTag(null);
        // The full name is needed because R in this file refers to the imported library class.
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
