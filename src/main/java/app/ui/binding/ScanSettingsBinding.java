/*
 * Binds the scan settings screen: a 28-slot bindings array is filled from the root, with
 * id-bearing views in slots 15–27 and tag-located views in slots 0–14, and handed to
 * CounterBinding as typed views. The only variable is one click listener. setClickListener records
 * it and raises bit 0x1, invalidateAll raises 0x2, and executeBindings attaches that same listener
 * to fourteen views whenever either bit is set. hasPendingBindings reports any raised bit, so a
 * caller can tell whether a rebind is still queued.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bravotra.scancounter.view.CountImageView;

public class ScanSettingsBinding extends CounterBinding {
    /**
     * Id-to-slot table; for example grid_item is placed in bindings[17] and passed as a
     * FrameLayout, and mix_switch in bindings[23] as a LinearLayout.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.main_head, 15);
        sViewsWithIds.put(R.id.tab_layout, 16);
        sViewsWithIds.put(R.id.grid_item, 17);
        sViewsWithIds.put(R.id.scroll_item, 18);
        sViewsWithIds.put(R.id.recycle_item, 19);
        sViewsWithIds.put(R.id.number_item, 20);
        sViewsWithIds.put(R.id.great_item, 21);
        sViewsWithIds.put(R.id.grid_database, 22);
        sViewsWithIds.put(R.id.mix_switch, 23);
        sViewsWithIds.put(R.id.main_layout, 24);
        sViewsWithIds.put(R.id.blank_view, 25);
        sViewsWithIds.put(R.id.preview_layout, 26);
        sViewsWithIds.put(R.id.setting_database, 27);
    }

    /**
     * Starts with all bits set; the constructor's invalidateAll replaces that with 0x2, and
     * setClickListener ORs in 0x1, so after construction only these two bits can be set.
     */
    public long mDirtyFlags = -1L;

    public ScanSettingsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 is one past the highest slot, 27 (setting_database).
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 28, null, sViewsWithIds));
    }
    private ScanSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[7]
            , (TextView) bindings[14]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[11]
            , (TextView) bindings[12]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[9]
            , (ConstraintLayout) bindings[15]
            , (FrameLayout) bindings[17]
            , (FrameLayout) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (CountImageView) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (android.widget.ImageView) bindings[22]
            , (io.github.florent37.shapeofview.shapes.RoundRectView) bindings[24]
            , (io.github.florent37.shapeofview.shapes.RoundRectView) bindings[25]
            , (io.github.florent37.shapeofview.shapes.RoundRectView) bindings[18]
            , (android.view.View) bindings[27]
            , (android.view.View) bindings[26]
            , (LinearLayout) bindings[23]
            , (com.zaltevio.recognize.ui.view.CustomToggleButton) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (TextView) bindings[2]
            , (RelativeLayout) bindings[13]
        );
        // Fifteen tags are cleared, the root plus the fourteen views that later receive the
        // listener.
        this.btnNext.setTag(null);
        this.contentText.setTag(null);
        this.btnPre.setTag(null);
        this.btnReset.setTag(null);
        this.btnSave.setTag(null);
        this.recordNameText.setTag(null);
        this.btnSaveRecord.setTag(null);
        this.btnStyleSetting.setTag(null);
        this.backButton.setTag(null);
        this.homeButton.setTag(null);
        this.renameButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.shareButton.setTag(null);
        this.stepButton.setTag(null);
        this.viewTips.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        // Stored before the flag is raised, so the next executeBindings, which reads this field
        // after taking the flags, applies it.
        this.clickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces bindable property id 1 to observers of this binding before requestRebind is
        // called.
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so all fourteen views get the same listener even if
        // setClickListener runs again mid-pass; that later call raises bit 0x1 again and gets its
        // own pass.
        android.view.View.OnClickListener clickListener = this.clickListener;

        // 0x1: listener changed, 0x2: full rebind
        if ((dirtyFlags & 0x3L) != 0) {

                this.btnNext.setOnClickListener(clickListener);
                this.contentText.setOnClickListener(clickListener);
                this.btnPre.setOnClickListener(clickListener);
                this.btnReset.setOnClickListener(clickListener);
                this.btnSave.setOnClickListener(clickListener);
                this.recordNameText.setOnClickListener(clickListener);
                this.btnSaveRecord.setOnClickListener(clickListener);
                this.btnStyleSetting.setOnClickListener(clickListener);
                this.backButton.setOnClickListener(clickListener);
                this.homeButton.setOnClickListener(clickListener);
                this.renameButton.setOnClickListener(clickListener);
                this.shareButton.setOnClickListener(clickListener);
                this.stepButton.setOnClickListener(clickListener);
                this.viewTips.setOnClickListener(clickListener);
        }
    }
}
