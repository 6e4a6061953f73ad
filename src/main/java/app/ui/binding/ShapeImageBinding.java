/*
 * Binds a constraint layout holding a ShapeableImageView, an image, a LinearLayoutCompat container
 * and a title text, and passes them to AvatarBinding. A four-entry id table fills slots 1 to 4 of
 * a five-slot array; one key comes from the imported resource class instead of a numeric literal.
 * The constructor clears the root's tag and registers itself on the root. It then requests a first
 * pass that only clears the dirty bit.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.imageview.ShapeableImageView;
import com.hd.rectificationlib.R;

public class ShapeImageBinding extends AvatarBinding {
    public static final SparseIntArray sViewIds = new SparseIntArray();

    static {
        sViewIds.put(2131297348, 1);
        sViewIds.put(2131297217, 2);
        sViewIds.put(R.id.tv_title, 3);
        sViewIds.put(2131297262, 4);
    }

    public long dirtyFlags = -1L;

    public ShapeImageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewIds));
    }
    private ShapeImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order, not slot order: slot 2 first, then slots 4, 1 and
        // 3.
        super(bindingComponent, root, 0
            , (ShapeableImageView) bindings[2]
            , (AppCompatImageView) bindings[4]
            , (LinearLayoutCompat) bindings[1]
            , (TextView) bindings[3]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0L;
        }
    }
}
