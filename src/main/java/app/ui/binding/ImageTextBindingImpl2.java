/*
 * Concrete binding with no expressions for a LinearLayout that holds an image and a title text.
 * The constructor maps the layout into three slots, passes the image and text to
 * ImageTextBinding5, and registers itself on the root. After that the dirty-flag methods only
 * track whether a rebind is still outstanding.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.hd.rectificationlib.R;

public class ImageTextBindingImpl2 extends ImageTextBinding5  {

    /**
     * Maps view ids to binding slots so mapBindings can place views that have ids but no binding
     * tag. One id goes to slot 1, the ImageView, and tv_title goes to slot 2, the TextView.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131297201, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
    }
    public long mDirtyFlags = -1L;

    public ImageTextBindingImpl2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private ImageTextBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
