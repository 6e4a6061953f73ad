/*
 * Binds a login form that includes a title bar layout. mapBindings fills 13 slots, the included
 * layout's own binding becoming headerBar in slot 6, and the base LoginFormBinding receives the
 * text, edit text, icon and toggle views. setText and setClickListener store a value, set a dirty
 * bit and schedule a rebind. executeBindings then takes and clears the bits under the lock and
 * pushes only the changed values into the views and headerBar. Both invalidateAll and
 * hasPendingBindings also reach into headerBar, so the two bindings stay in step.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

public class ToggleFormBinding extends LoginFormBinding {

    /**
     * Describes the included layouts across the 13 mapped slots, so that mapBindings builds the
     * nested binding instead of returning a bare view.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(13);
    public static final SparseIntArray sViewsWithIds;
    // 0x2: click listener changed, 0x4: text changed, 0x8: rebind everything
    public long mDirtyFlags;

    static {
        // The layout included under the view in slot 1 gets its binding placed in slot 6.
        sIncludes.setIncludes(1, new String[]{"layout_title"}, new int[]{6}, new int[]{R.layout.layout_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131298033, 7);
        sViewsWithIds.put(2131298267, 8);
        sViewsWithIds.put(2131296818, 9);
        sViewsWithIds.put(2131298137, 10);
        sViewsWithIds.put(2131296802, 11);
        sViewsWithIds.put(2131296799, 12);
    }

    public ToggleFormBinding(DataBindingComponent settings, View view) {
        this(settings, view, ViewDataBinding.mapBindings(settings, view, 13, sIncludes, sViewsWithIds));
    }

    private ToggleFormBinding(DataBindingComponent settings, View view, Object[] objects) {
        // Passes 1 as the local field count; the casts must match the classes of the views mapped
        // to each slot, or construction throws ClassCastException.
        super(settings, view, 1, (androidx.appcompat.widget.AppCompatTextView) objects[5], (androidx.appcompat.widget.AppCompatEditText) objects[12], (androidx.appcompat.widget.AppCompatEditText) objects[11], (androidx.appcompat.widget.AppCompatEditText) objects[9], (androidx.appcompat.widget.AppCompatImageView) objects[4], (androidx.appcompat.widget.AppCompatImageView) objects[3], (androidx.appcompat.widget.AppCompatImageView) objects[2], (SearchItemBinding) objects[6], (com.zaltevio.recognize.ui.view.CustomToggleButton) objects[7], (androidx.appcompat.widget.AppCompatTextView) objects[10], (androidx.appcompat.widget.AppCompatTextView) objects[8]);
        // All bits dirty during wiring; invalidateAll below replaces this with 0x8, the
        // full-rebind bit.
        mDirtyFlags = -1L;
        titleText.setTag(null);
        clearAccountIcon.setTag(null);
        clearPasswordIcon.setTag(null);
        eyeIcon.setTag(null);
        RelativeLayout rl1 = (RelativeLayout) objects[0];
        rl1.setTag(null);
        ((LinearLayoutCompat) objects[1]).setTag(null);
        // Linking headerBar back to this binding makes its rebind requests go through this one, so
        // both views update in a single pass.
        ViewDataBinding containedBinding = headerBar;
        if (containedBinding != null) {
            containedBinding.mContainingBinding = this;
        }
        // Lets the data binding library find this binding again from the root view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Take a snapshot and clear under the lock, so a setter called while views are
            // updating sets fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = this.mClickListener;
        String text = this.mText;


        // 0xa is the listener bit 0x2 plus the full-rebind bit 0x8; after only setText the flags
        // are 0x4, 0x4 & 0xa is 0, and the listeners are left untouched.
        if ((dirtyFlags & 0xaL) != 0) {
            titleText.setOnClickListener(clickListener);
            clearAccountIcon.setOnClickListener(clickListener);
            clearPasswordIcon.setOnClickListener(clickListener);
            eyeIcon.setOnClickListener(clickListener);
            headerBar.setClickListener(clickListener);
        }
        // 0xc is 0x4 plus 0x8, so the title is pushed after setText or a full rebind; after only
        // setClickListener, 0x2 & 0xc is 0.
        if ((dirtyFlags & 0xcL) != 0) {
            headerBar.setTitle(text);
        }
        // Called every pass, so the included binding flushes the values just handed to it, and any
        // of its own pending changes, in the same frame.
        headerBar.executePendingBindings();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The included binding can have pending work while this one has none, so both must be
        // asked.
        if (headerBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x8 replaces any partial bits, since the full-rebind bit already sets the
            // listeners and the title.
            mDirtyFlags = 0x8L;
        }
        // The included binding is invalidated too, so its own views are refreshed in the same
        // pass.
        headerBar.invalidateAll();

        requestRebind();
    }

    @Override
    public void setText(String Text) {
        // Store the value before setting the bit, so the scheduled pass reads the new text when it
        // sees 0x4.
        this.mText = Text;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        // Store first so the pass that sees 0x2 reads the new listener; a null listener is pushed
        // to the views as well.
        this.mClickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }
}
