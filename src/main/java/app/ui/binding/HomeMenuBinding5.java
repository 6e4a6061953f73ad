/*
 * Builds the home menu binding from the inflated root. A static table places id-bearing views into
 * slots 7–20, the data binding mapBindings call fills a 21-slot array, and the private constructor
 * hands the typed views to ActivityHomeBinding. It then clears the layout tags on the tag-located
 * views, stores itself on the root and calls invalidateAll so a first rebind is scheduled;
 * executeBindings only resets the dirty flags that hasPendingBindings tests.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the home menu views and binds no variables.
 */
public class HomeMenuBinding5 extends ActivityHomeBinding {
    /**
     * Maps a view id to its index in the bindings array; for example the view with id
     * main_indicator lands in bindings[11], which the constructor passes on as a ViewPager2. Slots
     * 0–6 are absent because mapBindings finds those views through their layout tags, with slot 0
     * being the root.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.indicator_counter, 7);
        sViewsWithIds.put(R.id.clean_icon, 8);
        sViewsWithIds.put(R.id.clean_text, 9);
        sViewsWithIds.put(R.id.garden_icon, 10);
        sViewsWithIds.put(R.id.main_indicator, 11);
        sViewsWithIds.put(R.id.alarm_icon, 12);
        sViewsWithIds.put(R.id.alarm_text, 13);
        sViewsWithIds.put(R.id.flash_icon, 14);
        sViewsWithIds.put(R.id.flash_text, 15);
        sViewsWithIds.put(R.id.yuansu_icon, 16);
        sViewsWithIds.put(R.id.yuansu_text, 17);
        sViewsWithIds.put(R.id.more_text, 18);
        sViewsWithIds.put(R.id.more_icon, 19);
        sViewsWithIds.put(R.id.middle_text, 20);
    }

    public long mDirtyFlags = -1L;

    public HomeMenuBinding5(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the array length, one past the highest slot (20, middle_text); a smaller length
        // would leave no room for that slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, null, sViewsWithIds));
    }
    private HomeMenuBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[7]
            , (com.airbnb.lottie.LottieAnimationView) bindings[12]
            , (com.zaltevio.recognize.ui.view.OcrToggleButton) bindings[13]
            , (TextView) bindings[8]
            , (TextView) bindings[2]
            , (TextView) bindings[18]
            , (TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[14]
            , (com.lihang.ShadowLayout) bindings[10]
            , (androidx.viewpager2.widget.ViewPager2) bindings[11]
        );
        // Clearing the tags the layout compiler placed on the tag-located views frees View.getTag
        // for app code; they are not needed once the views sit in the array.
        this.backButton.setTag(null);
        this.topPanel.setTag(null);
        this.middlePanel.setTag(null);
        this.bottomPanel.setTag(null);
        this.footerPanel.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleView.setTag(null);
        // Lets DataBindingUtil.getBinding(root) return this object later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Called last so the rebind it schedules runs against a fully built binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the only bit ever set here.
            mDirtyFlags = 0x2L;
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
        // Flags are copied and reset under the lock, so a change requested while bindings run
        // raises a fresh bit and triggers another pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
