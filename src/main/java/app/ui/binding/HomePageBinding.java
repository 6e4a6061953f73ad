/*
 * Concrete binding for a home layout of twenty-one mapped views whose only bound value is one
 * click listener shared by eight of them. The public constructor collects the views with
 * mapBindings. The private constructor casts them for ShapeListBinding, clears their tags and
 * marks everything dirty. setClickListener and invalidateAll set bits in mDirtyFlags and request a
 * rebind. executeBindings takes and clears those bits under the lock, then applies the listener
 * outside it, and hasPendingBindings reports whether any bit is still set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hd.rectificationlib.R;

public class HomePageBinding extends ShapeListBinding {
    // View ids mapped to their slot in the bindings array
    public static final SparseIntArray sViewIdMap = new SparseIntArray();

    /**
     * Starts at -1 so hasPendingBindings reports pending work until the constructor's invalidateAll call sets it to
     * 0x2. Bit 0x1 marks a new click listener; bit 0x2 is set only by invalidateAll.
     */
    public long mDirtyFlags = -1;

    static {
        // Slots 9 to 20 are filled from view ids, and slots 0 to 8 are left for views the layout
        // tags for binding. Every slot here must stay below the array size of 21 passed to
        // mapBindings.
        sViewIdMap.put(2131297410, 9);
        sViewIdMap.put(2131297770, 10);
        sViewIdMap.put(2131296401, 11);
        sViewIdMap.put(R.id.tv_title, 12);
        sViewIdMap.put(2131298192, 13);
        sViewIdMap.put(2131298191, 14);
        sViewIdMap.put(2131298273, 15);
        sViewIdMap.put(2131298249, 16);
        sViewIdMap.put(2131297369, 17);
        sViewIdMap.put(2131298279, 18);
        sViewIdMap.put(2131297969, 19);
        sViewIdMap.put(R.id.recyclerView, 20);
    }

    public HomePageBinding(DataBindingComponent bindingComponent, View root) {
        // The length 21 is the highest slot, 20, plus one. The filled array goes straight to the
        // private constructor so the super call can read from it.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, null, sViewIdMap));
    }

    private HomePageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the real view type at that slot, or construction throws
        // ClassCastException. The argument order follows ShapeListBinding's parameters, not slot
        // order; for example, the first argument is slot 11.
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[4]
            , (com.airbnb.lottie.LottieAnimationView) bindings[2]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (io.github.florent37.shapeofview.shapes.RoundRectView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[18]
        );
        // Clears the binding tags on the eight views that later receive the click listener, and on
        // the RelativeLayout at slot 0.
        this.firstButton.setTag(null);
        this.secondImage.setTag(null);
        this.secondButton.setTag(null);
        this.thirdButton.setTag(null);
        this.fourthButton.setTag(null);
        this.layoutRight.setTag(null);
        this.animationView.setTag(null);
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        this.textThird.setTag(null);
        // Stores this binding on the root view under the library's dataBinding id, so the binding
        // can be found again from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Called last, after the super constructor has assigned every field that executeBindings
        // dereferences.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the same lock the writers use, so a flag set on another thread is seen here.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any earlier bits instead of adding to them. A pending 0x1 is still covered,
            // because executeBindings tests both bits together.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setClickListener(android.view.View.OnClickListener Listener) {
        // Written before the flag is raised, so the next executeBindings pass reads the new
        // listener.
        this.clickListener = Listener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers registered for property id 1, then schedules a rebind pass.
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;

        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Read into a local once, so all eight views get the same reference even if
        // setClickListener runs during the pass.
        android.view.View.OnClickListener clickListener = this.clickListener;

        // Mask 0x3 covers both bits, so either a new listener or invalidateAll reapplies it. A null
        // listener is passed as is and removes the listener from all eight views.
        if ((dirtyFlags & 0x3) !=  0) {
            this.firstButton.setOnClickListener(clickListener);
            this.secondImage.setOnClickListener(clickListener);
            this.secondButton.setOnClickListener(clickListener);
            this.thirdButton.setOnClickListener(clickListener);
            this.fourthButton.setOnClickListener(clickListener);
            this.layoutRight.setOnClickListener(clickListener);
            this.animationView.setOnClickListener(clickListener);
            this.textThird.setOnClickListener(clickListener);
        }
    }
}
