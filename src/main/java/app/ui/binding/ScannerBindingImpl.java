/*
 * Binds a scanning layout by locating nine views plus the root and passing them to the parent's
 * constructor, which keeps six of them. The layout has no data expressions. invalidateAll sets a
 * one-bit flag and requests a rebind, hasPendingBindings reports that flag, and executeBindings
 * just clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.camera.view.PreviewView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import com.king.zxing.ViewfinderView;

import io.github.florent37.shapeofview.shapes.RoundRectView;

public class ScannerBindingImpl extends ScannerBinding2  {

    public static final SparseIntArray sViewsWithIdsMap = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        // The nine ids fill slots 1 to 9 in table order; slot 0 is the root RelativeLayout.
        sViewsWithIdsMap.put(2131297624, 1);
        sViewsWithIdsMap.put(2131298435, 2);
        sViewsWithIdsMap.put(2131297155, 3);
        sViewsWithIdsMap.put(2131296427, 4);
        sViewsWithIdsMap.put(2131297342, 5);
        sViewsWithIdsMap.put(2131297769, 6);
        sViewsWithIdsMap.put(2131298206, 7);
        sViewsWithIdsMap.put(2131297768, 8);
        sViewsWithIdsMap.put(2131296526, 9);
    }

    public ScannerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Ten slots: the root plus the nine mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIdsMap));
    }
    private ScannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type in the layout. The slot order is scattered: the first
        // id in the table fills slot 1, which is cast to PreviewView and stored as previewView,
        // and the ninth fills slot 9, which becomes hintView.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[4]
            , (AppCompatTextView) bindings[9]
            , (AppCompatImageView) bindings[3]
            , (LinearLayoutCompat) bindings[5]
            , (PreviewView) bindings[1]
            , (RoundRectView) bindings[8]
            , (RoundRectView) bindings[6]
            , (AppCompatTextView) bindings[7]
            , (ViewfinderView) bindings[2]
        );
        ((RelativeLayout) bindings[0]).setTag(null);
        // Tagging the root with this binding lets it be looked up again from the view.
        root.setTag(R.id.dataBinding, this);
        // Called after all fields are assigned, so the first scheduled rebind runs on a fully
        // built object.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones starting value.
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        // Nothing here reads bound data, so resetting the flag completes the rebind.
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
}
