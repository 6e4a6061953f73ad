/*
 * Concrete binding for the home files tab. Construction maps the inflated layout into a 19-slot
 * array, hands the views to the base constructor, tags the root with this binding and marks
 * everything dirty. setClickListener and invalidateAll only raise dirty bits under the object's
 * lock and request a rebind. executeBindings later takes and clears those bits, then attaches the
 * current listener to the buttons.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltevio.recognize.R;

/**
 * Binding for fragment_home_files. Slot 0 is the root; the views are found by id in slots 1..18. The click listener
 * goes to the buttons the fragment's onViewClick tells apart. Dirty bits: 0x1 listener changed, 0x2 everything.
 */
public class FragmentHomeFilesBindingImpl extends FragmentHomeFilesBinding {

    /**
     * Id-to-slot table that mapBindings uses to place each view it finds.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_menu, 1);
        sViewsWithIds.put(R.id.tv_all_office, 2);
        sViewsWithIds.put(R.id.iv_vip, 3);
        sViewsWithIds.put(R.id.iv_search, 4);
        sViewsWithIds.put(R.id.iv_sort, 5);
        sViewsWithIds.put(R.id.iv_show_way, 6);
        sViewsWithIds.put(R.id.iv_manage, 7);
        sViewsWithIds.put(R.id.iv_menu, 8);
        sViewsWithIds.put(R.id.bg_upgrade_vip, 9);
        sViewsWithIds.put(R.id.ll_upgrade_vip, 10);
        sViewsWithIds.put(R.id.tv_upgrade, 11);
        sViewsWithIds.put(R.id.tv_price, 12);
        sViewsWithIds.put(R.id.tv_price_bigger, 13);
        sViewsWithIds.put(R.id.tv_youhuiquan_name, 14);
        sViewsWithIds.put(R.id.tv_time, 15);
        sViewsWithIds.put(R.id.rv_tags, 16);
        sViewsWithIds.put(R.id.rv_files, 17);
        sViewsWithIds.put(R.id.create_new_folder, 18);
    }

    /**
     * Starts as -1 (all bits set), so a binding is pending from the moment of construction.
     */
    public long mDirtyFlags = -1L;

    public FragmentHomeFilesBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 19 slots: the root plus the 18 ids listed in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
    }

    private FragmentHomeFilesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered into the base constructor's parameter order. For example,
        // bgUpgradeVip comes from slot 9 and createNewFolder from slot 18, as listed in
        // sViewsWithIds.
        super(bindingComponent, root, 0,
                (View) bindings[9],
                (ImageView) bindings[18],
                (ImageView) bindings[7],
                (ImageView) bindings[8],
                (ImageView) bindings[4],
                (ImageView) bindings[6],
                (ImageView) bindings[5],
                (ImageView) bindings[3],
                (LinearLayout) bindings[1],
                (LinearLayout) bindings[10],
                (RecyclerView) bindings[17],
                (RecyclerView) bindings[16],
                (TextView) bindings[2],
                (TextView) bindings[12],
                (TextView) bindings[13],
                (TextView) bindings[15],
                (TextView) bindings[11],
                (TextView) bindings[14]);
        ((LinearLayout) bindings[0]).setTag(null);
        // The tag lets DataBindingUtil find this binding again from the root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment, so a pending 0x1 is replaced by 0x2, which executeBindings handles
            // the same way.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are read and cleared together under the lock. A change made after this point
            // raises a new bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener listener = mClickListener;
        // Either bit reapplies the listener: after setClickListener, 0x1 & 0x3 = 1, so all eight
        // buttons get it. bgUpgradeVip, llMenu, the lists and the text views never receive it.
        if ((dirtyFlags & 0x3L) != 0) {
            createNewFolder.setOnClickListener(listener);
            ivManage.setOnClickListener(listener);
            ivSearch.setOnClickListener(listener);
            ivVip.setOnClickListener(listener);
            llUpgradeVip.setOnClickListener(listener);
            ivSort.setOnClickListener(listener);
            ivShowWay.setOnClickListener(listener);
            ivMenu.setOnClickListener(listener);
        }
    }
}
