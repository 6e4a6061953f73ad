/*
 * Binds a filter settings screen that includes a title layout. The constructor fills a 30-slot
 * array, gives the views to FilterSettingsBinding, links the included title binding and requests a
 * first pass. setClickListener and setTitle store their value, set bit 2 or bit 4 and request a
 * rebind; invalidateAll sets bit 8. executeBindings snapshots and clears the bits. When bit 2 or 8
 * is set, it gives the listener to labelText, the title layout and contrastText. When bit 4 or 8
 * is set, it passes the title on. It then runs the child's pending bindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltevio.recognize.ui.view.TouchableSeekBar;

public class SettingsBinding5 extends FilterSettingsBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * All bits are set at first; the invalidateAll call in the constructor replaces this with 8.
     */
    public long dirtyFlags = -1L;

    static {
        // The include sits under slot 1, the LinearLayoutCompat, and its binding lands in slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(30);
        sIncludes.setIncludes(1, new String[]{"layout_title"},
            new int[]{4},
            new int[]{R.layout.layout_title});
        // Maps view ids to slots 5 to 29. Slots 1 to 4 come from tags and the include.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.hd.rectificationlib.R.id.recyclerView, 5);
        sViewsWithIds.put(2131297648, 6);
        sViewsWithIds.put(2131297650, 7);
        sViewsWithIds.put(2131297661, 8);
        sViewsWithIds.put(2131297651, 9);
        sViewsWithIds.put(2131297665, 10);
        sViewsWithIds.put(2131297724, 11);
        sViewsWithIds.put(2131297699, 12);
        sViewsWithIds.put(2131297663, 13);
        sViewsWithIds.put(2131297659, 14);
        sViewsWithIds.put(2131297658, 15);
        sViewsWithIds.put(2131297655, 16);
        sViewsWithIds.put(2131297647, 17);
        sViewsWithIds.put(2131297387, 18);
        sViewsWithIds.put(2131297798, 19);
        sViewsWithIds.put(2131298087, 20);
        sViewsWithIds.put(2131297389, 21);
        sViewsWithIds.put(2131297390, 22);
        sViewsWithIds.put(2131297701, 23);
        sViewsWithIds.put(2131297644, 24);
        sViewsWithIds.put(2131297643, 25);
        sViewsWithIds.put(2131297641, 26);
        sViewsWithIds.put(2131298205, 27);
        sViewsWithIds.put(2131297799, 28);
        sViewsWithIds.put(2131298199, 29);
    }

    public SettingsBinding5(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }

    private SettingsBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match FilterSettingsBinding's parameter list. Many views share a
        // type, so a swapped index still compiles but binds the wrong view.
        super(bindingComponent, root, 1
                , (AppCompatTextView) bindings[3]
                , (LinearLayoutCompat) bindings[18]
                , (LinearLayout) bindings[21]
                , (LinearLayout) bindings[22]
                , (RadioButton) bindings[26]
                , (RadioButton) bindings[25]
                , (RadioButton) bindings[24]
                , (RadioButton) bindings[17]
                , (RadioGroup) bindings[6]
                , (AppCompatRadioButton) bindings[7]
                , (AppCompatRadioButton) bindings[9]
                , (RadioButton) bindings[16]
                , (RadioButton) bindings[15]
                , (RadioButton) bindings[14]
                , (AppCompatRadioButton) bindings[8]
                , (RadioButton) bindings[13]
                , (AppCompatRadioButton) bindings[10]
                , (RecyclerView) bindings[5]
                , (RadioGroup) bindings[12]
                , (RadioGroup) bindings[23]
                , (RelativeLayout) bindings[11]
                , (TouchableSeekBar) bindings[19]
                , (AppCompatSeekBar) bindings[28]
                , (SearchItemBinding) bindings[4]
                , (AppCompatTextView) bindings[20]
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[29]
                , (AppCompatTextView) bindings[27]
        );
        this.labelText.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        ((LinearLayoutCompat) bindings[1]).setTag(null);
        ViewDataBinding binding = this.titleLayout;
        // Registers this binding as the container of the included title binding.
        if (binding != null) {
            binding.mContainingBinding = this;
        }
        this.contrastText.setTag(null);
        // Lets the root view be mapped back to this binding.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Reading and clearing together under the lock keeps a concurrent setter's bit for the
        // next pass instead of losing it.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        View.OnClickListener clickListener = this.mClickListener;
        String title = this.mTitle;
        // Example: setClickListener and then setTitle before a pass give flags 6. Then 6 & 0xa is
        // 2 and 6 & 0xc is 4, so both steps run once.
        long _dirtyFlags = dirtyFlags & 0xcL;
        if ((dirtyFlags & 0xaL) != 0) {
            this.labelText.setOnClickListener(clickListener);
            this.titleLayout.setClickListener(clickListener);
            this.contrastText.setOnClickListener(clickListener);
        }
        if (_dirtyFlags != 0) {
            this.titleLayout.setTitle(title);
        }
        // runs the pending bindings of the included title layout
        titleLayout.executePendingBindings();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Own bits are checked first, then the pending state of the included title binding.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The assignment replaces any pending bits with 8, which both masks contain.
            dirtyFlags = 8;
        }
        // The child is invalidated too, so its values are reapplied on the next pass.
        titleLayout.invalidateAll();
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized (this) {
            // Bit 2 is tested by the 0xa mask.
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable String title) {
        this.mTitle = title;
        synchronized (this) {
            // Bit 4 is tested by the 0xc mask.
            dirtyFlags |= 4;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

}
