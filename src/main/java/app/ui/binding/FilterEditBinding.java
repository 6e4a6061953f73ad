/*
 * Binds a filter-adjustment screen: the constructor maps nineteen views by ID into slots 1 to 19
 * of a 20-slot array, casts each to its widget type and passes them to FilterAdjustBinding. The
 * layout declares no variables, so invalidateAll, hasPendingBindings and executeBindings only set,
 * test and clear a single dirty bit.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.hd.rectificationlib.R;

public class FilterEditBinding extends FilterAdjustBinding  {

    /**
     * Maps layout view IDs to their slot in the bindings array; slot 0 is reserved for the root,
     * so the values run from 1 to 19 without gaps.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(2131296872, 1);
        sViewsWithIds.put(2131298172, 2);
        sViewsWithIds.put(2131298372, 3);
        sViewsWithIds.put(2131297831, 4);
        sViewsWithIds.put(2131298373, 5);
        sViewsWithIds.put(2131297832, 6);
        sViewsWithIds.put(R.id.view3, 7);
        sViewsWithIds.put(2131297829, 8);
        sViewsWithIds.put(R.id.view4, 9);
        sViewsWithIds.put(2131297830, 10);
        sViewsWithIds.put(2131297210, 11);
        sViewsWithIds.put(2131297694, 12);
        sViewsWithIds.put(R.id.first_btn, 13);
        sViewsWithIds.put(R.id.second_btn, 14);
        sViewsWithIds.put(R.id.three_btn, 15);
        sViewsWithIds.put(R.id.four_btn, 16);
        sViewsWithIds.put(2131296514, 17);
        sViewsWithIds.put(2131298091, 18);
        sViewsWithIds.put(2131296579, 19);
    }

    public FilterEditBinding(DataBindingComponent bindingComponent, View root) {
        // The array size 20 must be at least one more than the largest slot in sViewsWithIds,
        // which is 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, null, sViewsWithIds));
    }
    private FilterEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order is fixed by the superclass constructor, not by slot number, so the slots
        // appear shuffled; for instance the four radio buttons sit in slots 13 to 16 yet come
        // first.
        super(bindingComponent, root, 0
            , (android.widget.RadioButton) bindings[13]
            , (android.widget.RadioButton) bindings[14]
            , (android.widget.RadioButton) bindings[15]
            , (android.widget.RadioButton) bindings[16]
            , (android.widget.Button) bindings[17]
            , (android.widget.Button) bindings[19]
            , (jp.co.cyberagent.android.gpuimage.GPUImageView) bindings[1]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.RadioGroup) bindings[12]
            , (android.widget.SeekBar) bindings[8]
            , (android.widget.SeekBar) bindings[10]
            , (android.widget.SeekBar) bindings[4]
            , (android.widget.SeekBar) bindings[6]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Registering this binding as the root's data-binding tag lets later lookups on the same
        // root return this object instead of binding it again.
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
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /** flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
