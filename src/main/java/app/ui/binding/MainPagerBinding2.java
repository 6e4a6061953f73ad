/*
 * Binds a ConstraintLayout screen to the views MainPagerBinding's constructor takes, and pushes
 * one click listener onto eleven of them. The public constructor fills a 26-slot array through
 * mapBindings: slots 12 to 25 come from viewIds, and slots 1 to 11 have no entry there. setOnClick
 * stores the listener, sets bit 0 and requests a rebind. executeBindings then reads and clears the
 * flags under the lock. If either bit is set, it gives the same listener to btnErase, titleText,
 * btnOcr and the other eight views whose tags the constructor clears.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.library.R;
import androidx.viewpager2.widget.ViewPager2;

import com.zaltevio.recognize.ui.view.CustomToggleButton;

public class MainPagerBinding2 extends MainPagerBinding {

    public static final SparseIntArray viewIds;

    // bit 0: click listener changed, bit 1: everything invalidated
    public long mDirtyFlags = -1L;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(2131296681, 12);
        viewIds.put(2131298033, 13);
        viewIds.put(2131297772, 14);
        viewIds.put(2131298455, 15);
        viewIds.put(2131296850, 16);
        viewIds.put(2131298451, 17);
        viewIds.put(2131296853, 18);
        viewIds.put(2131298450, 19);
        viewIds.put(2131298182, 20);
        viewIds.put(2131297342, 21);
        viewIds.put(2131297068, 22);
        viewIds.put(2131298068, 23);
        viewIds.put(2131298211, 24);
        viewIds.put(2131296851, 25);
    }

    public MainPagerBinding2(DataBindingComponent bindingComponent, View root) {
        // 26 slots: index 0 for the root, 1 to 11 outside viewIds, and 12 to 25 from it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, null, viewIds));
    }

    private MainPagerBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order must match MainPagerBinding's constructor parameter by parameter. Neighbours often
        // share a type, such as the FrameLayouts from slots 16, 25 and 18, so a swap still
        // compiles but binds the wrong view.
        super(bindingComponent, root, 0, (LinearLayout) bindings[5],  (TextView) bindings[11],  (LinearLayout) bindings[6],  (LinearLayout) bindings[7],  (LinearLayout) bindings[8],  (TextView) bindings[10],  (LinearLayout) bindings[9],  (ConstraintLayout) bindings[12],  (FrameLayout) bindings[16],  (FrameLayout) bindings[25],  (FrameLayout) bindings[18],  (AppCompatImageView) bindings[1], (AppCompatImageView) bindings[22], (AppCompatImageView) bindings[3],  (AppCompatImageView) bindings[4],  (LinearLayout) bindings[21],  (CardView) bindings[14],  (CustomToggleButton) bindings[13],  (AppCompatTextView) bindings[23],  (TextView) bindings[20],  (TextView) bindings[24], (TextView) bindings[2], (ViewPager2) bindings[19],  (ViewPager2) bindings[17],  (FrameLayout) bindings[15]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.btnErase.setTag(null);
        this.titleText.setTag(null);
        this.btnOcr.setTag(null);
        this.btnPdfEdit.setTag(null);
        this.btnSave.setTag(null);
        this.btnSaveRecord.setTag(null);
        this.rightLayout.setTag(null);
        this.iconA.setTag(null);
        this.ivEditTitle.setTag(null);
        this.iconD.setTag(null);
        this.txtTitleOfficePreview.setTag(null);
        // Tagging the root with this binding lets DataBindingUtil return this instance for the
        // same view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting only the invalidation bit is enough, because executeBindings tests both
            // bits. The first pass therefore applies mOnClick to all eleven views even if
            // setOnClick was never called; in that case the views get whatever mOnClick holds,
            // possibly null.
            this.mDirtyFlags = 2;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags in one locked step means a setOnClick that arrives while
        // the views are being updated sets a fresh bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // The listener is read once, so all eleven views get the same one even if setOnClick runs
        // during the loop.
        View.OnClickListener localClick = this.mOnClick;

        // 0x3 covers both bits. For example, flags of 1 after setOnClick or 2 after invalidateAll
        // both pass, and 0 skips the view updates.
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnErase.setOnClickListener(localClick);
            this.titleText.setOnClickListener(localClick);
            this.btnOcr.setOnClickListener(localClick);
            this.btnPdfEdit.setOnClickListener(localClick);
            this.btnSave.setOnClickListener(localClick);
            this.btnSaveRecord.setOnClickListener(localClick);
            this.rightLayout.setOnClickListener(localClick);
            this.iconA.setOnClickListener(localClick);
            this.ivEditTitle.setOnClickListener(localClick);
            this.iconD.setOnClickListener(localClick);
            this.txtTitleOfficePreview.setOnClickListener(localClick);
        }
    }

    @Override
    public void setOnClick(View.OnClickListener click) {
        // The field is written before the flag is raised, so the rebind requested below reads the
        // new listener.
        this.mOnClick = click;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        this.requestRebind();
    }
}
