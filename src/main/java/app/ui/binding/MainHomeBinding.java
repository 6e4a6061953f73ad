/*
 * Binds the home page layout to its MainPageBinding base. The constructor collects 43 views into
 * an array, casts them and hands them to the base, clears the tags on the 15 clickable views and
 * the root, and registers itself on the root. A dirty-flag word drives the rebind cycle:
 * invalidateAll and setClickHandler set bits and request a rebind, and executeBindings takes and
 * clears the bits under the object's lock before installing the one shared click handler on each
 * clickable view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.library.R;

import com.airbnb.lottie.LottieAnimationView;
import com.zaltevio.recognize.ui.view.ChildViewPager;
import com.zaltevio.recognize.ui.view.CustomToggleButton;

import io.github.florent37.shapeofview.shapes.RoundRectView;

public class MainHomeBinding extends MainPageBinding {

    /**
     * Maps view ids to slots in the bindings array. The entries fill slots 16 through 42; the
     * slots below 16, with the root at 0, are not listed here.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(2131296680, 16);
        sViewsWithIds.put(2131297719, 17);
        sViewsWithIds.put(2131298033, 18);
        sViewsWithIds.put(2131297571, 19);
        sViewsWithIds.put(2131298446, 20);
        sViewsWithIds.put(2131297688, 21);
        sViewsWithIds.put(2131298449, 22);
        sViewsWithIds.put(2131298182, 23);
        sViewsWithIds.put(2131296847, 24);
        sViewsWithIds.put(2131297378, 25);
        sViewsWithIds.put(2131297392, 26);
        sViewsWithIds.put(2131297721, 27);
        sViewsWithIds.put(2131297356, 28);
        sViewsWithIds.put(2131297282, 29);
        sViewsWithIds.put(2131297717, 30);
        sViewsWithIds.put(2131297347, 31);
        sViewsWithIds.put(2131297754, 32);
        sViewsWithIds.put(2131297412, 33);
        sViewsWithIds.put(2131297720, 34);
        sViewsWithIds.put(2131297350, 35);
        sViewsWithIds.put(2131297747, 36);
        sViewsWithIds.put(2131297397, 37);
        sViewsWithIds.put(2131298222, 38);
        sViewsWithIds.put(2131297107, 39);
        sViewsWithIds.put(2131298300, 40);
        sViewsWithIds.put(2131297394, 41);
        sViewsWithIds.put(2131297298, 42);
    }

    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll narrows the flags to 0x2.
     */
    public long dirtyFlags = -1L;

    public MainHomeBinding(DataBindingComponent bindingComponent,
            View view) {
        // 43 is the array size: one more than the highest slot in sViewsWithIds, 42, so every
        // listed view has a place.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 43, null, sViewsWithIds));
    }

    private MainHomeBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Each argument is one array slot, cast. A non-null slot whose view has another type
        // throws ClassCastException here; for example, slot 42 must hold a LottieAnimationView,
        // and slots 20 and 22 must hold ChildViewPagers.
        super(bindingComponent, view, 0, (LinearLayout) bindings[8], (TextView) bindings[15],
                (LinearLayout) bindings[7], (ConstraintLayout) bindings[16],
                (FrameLayout) bindings[24], (AppCompatImageView) bindings[1], (AppCompatImageView) bindings[3],
                (AppCompatImageView) bindings[39], (AppCompatImageView) bindings[6], (AppCompatImageView) bindings[5],
                (AppCompatImageView) bindings[4], (AppCompatImageView) bindings[29],
                (LottieAnimationView) bindings[42],
                (LinearLayout) bindings[31], (LinearLayout) bindings[35], (LinearLayout) bindings[28],
                (LinearLayout) bindings[25], (LinearLayout) bindings[26], (LinearLayout) bindings[41],
                (LinearLayout) bindings[37], (LinearLayout) bindings[33],
                (RoundRectView) bindings[19], (RoundRectView) bindings[21], (RelativeLayout) bindings[30],
                (RelativeLayout) bindings[17], (RelativeLayout) bindings[34], (RelativeLayout) bindings[27],
                (RelativeLayout) bindings[36], (RelativeLayout) bindings[32],
                (CustomToggleButton) bindings[18], (TextView) bindings[23], (TextView) bindings[38],
                (TextView) bindings[40], (TextView) bindings[2],
                (View) bindings[10], (View) bindings[12], (View) bindings[9], (View) bindings[14],
                (View) bindings[13], (View) bindings[11],
                (ChildViewPager) bindings[20], (ChildViewPager) bindings[22]);
        // Clears the tag on each view that later receives the click handler, and on the root at
        // slot 0, so no earlier tag value stays on them.
        this.dividerE.setTag(null);
        this.itemLayoutA.setTag(null);
        this.itemLayoutB.setTag(null);
        this.itemLayoutC.setTag(null);
        this.itemLayoutD.setTag(null);
        this.itemLayoutE.setTag(null);
        this.itemLayoutF.setTag(null);
        this.headerLayout.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.iconFifth.setTag(null);
        this.iconFirst.setTag(null);
        this.iconFourth.setTag(null);
        this.iconSecond.setTag(null);
        this.iconSixth.setTag(null);
        this.spacerView.setTag(null);
        this.titleText.setTag(null);
        // Storing this binding under the dataBinding tag key lets DataBindingUtil.getBinding
        // return it from the root view.
        view.setTag(R.id.dataBinding, this);
        // Sets the full-rebind bit and schedules the first executeBindings. That pass installs
        // whatever clickHandler holds at that moment, which is null if none has been set.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared inside the lock, so a setClickHandler call during this
        // pass sets a fresh bit and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once into a local, so all fifteen views receive the same listener even if the field
        // changes during the pass.
        android.view.View.OnClickListener clickHandler = this.clickHandler;

        // 0x1L: clickHandler changed, 0x2L: full rebind
        if ((dirtyFlags & 0x3L) != 0) {
            // Either bit leads to the same work. Flags of 0x1 after setClickHandler or 0x2 after
            // invalidateAll give a nonzero result against 0x3, and every view gets the listener;
            // flags of 0 touch nothing.
            this.dividerE.setOnClickListener(clickHandler);
            this.itemLayoutA.setOnClickListener(clickHandler);
            this.itemLayoutB.setOnClickListener(clickHandler);
            this.itemLayoutC.setOnClickListener(clickHandler);
            this.itemLayoutD.setOnClickListener(clickHandler);
            this.itemLayoutE.setOnClickListener(clickHandler);
            this.itemLayoutF.setOnClickListener(clickHandler);
            this.headerLayout.setOnClickListener(clickHandler);
            this.iconFifth.setOnClickListener(clickHandler);
            this.iconFirst.setOnClickListener(clickHandler);
            this.iconFourth.setOnClickListener(clickHandler);
            this.iconSecond.setOnClickListener(clickHandler);
            this.iconSixth.setOnClickListener(clickHandler);
            this.spacerView.setOnClickListener(clickHandler);
            this.titleText.setOnClickListener(clickHandler);
            }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigned rather than OR-ed: a full rebind replaces any pending bits, because it
            // covers a handler change as well.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public void setClickHandler(android.view.View.OnClickListener clickHandler) {
        // The field is written before the flag is raised, so the pass the flag triggers reads the
        // new handler.
        this.clickHandler = clickHandler;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

}
