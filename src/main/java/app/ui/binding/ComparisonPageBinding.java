/*
 * Binds a page whose title layout is included as a nested SearchItemBinding. A click listener is
 * forwarded to both a text view and the nested binding, and a text string goes to the nested
 * binding's title. Setters store a value, set a dirty bit under a lock and request a rebind.
 * executeBindings takes the bits, pushes only the changed values and then flushes the nested
 * binding, whose pending and invalidation state is folded into this binding's.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zaltevio.recognize.R;
import com.zaltevio.recognize.ui.view.ComparisonImageView;

import io.github.florent37.shapeofview.shapes.RoundRectView;

public class ComparisonPageBinding extends ComparisonBinding2  {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIdMap;
    static {
        // Slot 0, the root, includes layout_title into slot 2 of the 8-slot bindings array.
        // viewIdMap places five views that are found by id in slots 3 to 7.
        includedLayouts = new ViewDataBinding.IncludedLayouts(8);
        includedLayouts.setIncludes(0, new String[]{"layout_title"}, new int[]{2}, new int[]{R.layout.layout_title});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.card_layout, 3);
        viewIdMap.put(R.id.gif_view, 4);
        viewIdMap.put(R.id.camera_button, 5);
        viewIdMap.put(R.id.progress_text, 6);
        viewIdMap.put(R.id.pic_limit, 7);
    }
    // 0x2: text changed, 0x4: click listener changed, 0x8: everything invalidated
    public long dirtyFlags = -1L;
    public ComparisonPageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includedLayouts, viewIdMap));
    }
    private ComparisonPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 holds the nested binding created from the include, and slot 1 holds the title
        // text view whose tag is cleared below.
        super(bindingComponent, root, 1
            , (AppCompatTextView) bindings[1]
            , (ComparisonImageView) bindings[4]
            , (AppCompatImageView) bindings[5]
            , (SearchItemBinding) bindings[2]
            , (RoundRectView) bindings[3]
            , (AppCompatTextView) bindings[6]
            , (AppCompatTextView) bindings[7]
            );
        this.titleText.setTag(null);
        // the included title layout reports its changes to this binding
        ViewDataBinding binding = this.itemModel;
        if (binding != null) {
            binding.mContainingBinding = this;
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets 0x8, which both masks in executeBindings test, so the next pass re-applies
                // the listener and the title. The nested binding is invalidated too, so its own
                // views refresh.
                dirtyFlags = 0x8L;
        }
        itemModel.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested binding counts as pending here, because this binding's
        // executeBindings is what flushes it.
        if (itemModel.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public void setClickListener(View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setText(String Text) {
        this.text = Text;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock, so setters running during this pass mark
        // bits for the next one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String text = this.text;
        View.OnClickListener clickListener = this.clickListener;

        // 0xc is 0x4 or 0x8, so the listener is reapplied when it changed or on a full
        // invalidation. The same listener, null or not, goes to both the title view and the nested
        // binding.
        if ((dirtyFlags & 0xcL) != 0) {
                this.titleText.setOnClickListener(clickListener);
                this.itemModel.setClickListener(clickListener);
        }
        // 0xa is 0x2 or 0x8. With flags 0x2 from setText alone, 0x2 & 0xc is 0, so the listeners
        // are left as they are, while 0x2 & 0xa is 2, so only the title is pushed.
        if ((dirtyFlags & 0xaL) != 0) {
            this.itemModel.setTitle(text);
        }
        // Runs on every pass regardless of flags, so the values set on the nested binding just
        // above take effect now rather than on its own later rebind.
        itemModel.executePendingBindings();
    }
}
