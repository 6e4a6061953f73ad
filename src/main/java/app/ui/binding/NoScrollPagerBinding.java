/*
 * Binds a layout with an icon, previous and next buttons, a save text, a RelativeLayout, a
 * TextView and a NoScrollViewPager, and routes one click listener to the first four. Three views
 * come from viewIdMap and four from binding tags, giving eight slots with the root.
 * setClickListener sets dirty bit 0x1 and invalidateAll sets bit 0x2, and each requests a rebind.
 * executeBindings snapshots and clears the flags under the lock before it touches any view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zaltevio.recognize.ui.fragment.ocr.NoScrollViewPager;

public class NoScrollPagerBinding extends MainPagerBinding3 {

    public static final SparseIntArray viewIdMap;

    /**
     * Starts at -1 with every bit set; the constructor's invalidateAll narrows it to 0x2 before
     * the first pass.
     */
    public long dirtyFlags = -1;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(2131297309, 5);
        viewIdMap.put(2131298172, 6);
        viewIdMap.put(2131298376, 7);
    }

    public NoScrollPagerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: slot 0 is the root LinearLayout, slots 1 to 4 are found by binding tag
        // because viewIdMap lacks them, and slots 5 to 7 are found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewIdMap));
    }

    private NoScrollPagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[1], (ImageButton) bindings[3],
            (ImageButton) bindings[2], (TextView) bindings[4], (RelativeLayout) bindings[5],
            (TextView) bindings[6], (NoScrollViewPager) bindings[7]);
        // Clears the binding tags of the four views found by tag, which are also the views that
        // receive the click listener.
        iconView.setTag(null);
        previousButton.setTag(null);
        nextButton.setTag(null);
        btnSave.setTag(null);
        LinearLayout rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing inside one synchronized block means a listener set during the
            // pass leaves its bit for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The listener is read after the snapshot. A listener stored before this read is applied
        // now, and its bit still triggers a later pass that applies it again.
        View.OnClickListener clickHandler = this.clickListener;
        // Bit 0x1 comes from setClickListener and 0x2 from invalidateAll, and either one reattaches
        // the listener. A null handler removes the listeners.
        if ((dirtyFlags & 0x3L) != 0) {
            this.iconView.setOnClickListener(clickHandler);
            this.previousButton.setOnClickListener(clickHandler);
            this.nextButton.setOnClickListener(clickHandler);
            this.btnSave.setOnClickListener(clickHandler);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 0x2L;
        }
        this.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickHandler) {
        // The field is set first, then the bit, then requestRebind, so a pass that sees the bit
        // finds the new listener.
        this.clickListener = ClickHandler;
        synchronized(this) {
            this.dirtyFlags |= 0x1L;
        }
        // Notifies observers of property id 1 before the rebind is requested.
        notifyPropertyChanged(1);
        this.requestRebind();
    }

}
