/*
 * Binds a camera screen's layout to one shared click listener, wires it to eighteen controls and
 * flushes an included demo layout. The public constructor maps the view tree into a 59-slot array.
 * The private constructor passes most slots to the superclass fields, keeps two text views in its
 * own fields and forces a full rebind. setClickListener stores the listener, marks bit 0x2 and
 * requests a rebind. executeBindings takes and clears the bits, then reapplies the listener when
 * 0x2 or the full-rebind bit 0x4 is set. The included binding's pending state counts toward this
 * binding's state, and invalidating this binding invalidates it too.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hd.rectificationlib.R;

public class RectificationBinding extends CameraLayoutBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray sViewsWithIds;

    static {

        // Slot 19, a FrameLayout, holds the include. Its "free_demo_layout" binding fills slot 20
        // and is cast to CardActionBinding as demoContainerLayout.
        includedLayouts = new ViewDataBinding.IncludedLayouts(59);
        includedLayouts.setIncludes(19,
                new String[]{"free_demo_layout"},new int[]{20},
                new int[]{R.layout.free_demo_layout});
        // Views found by id fill slots 21 through 58. Two of the ids come from the imported R
        // class rather than literal values. A slot whose id does not occur in the inflated tree
        // stays null in the array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296668, 21);
        sViewsWithIds.put(2131296627, 22);
        sViewsWithIds.put(2131296877, 23);
        sViewsWithIds.put(2131297700, 24);
        sViewsWithIds.put(2131297664, 25);
        sViewsWithIds.put(2131297656, 26);
        sViewsWithIds.put(2131296591, 27);
        sViewsWithIds.put(2131297722, 28);
        sViewsWithIds.put(2131297407, 29);
        sViewsWithIds.put(R.id.demoCameraContainer, 30);
        sViewsWithIds.put(2131296338, 31);
        sViewsWithIds.put(2131297410, 32);
        sViewsWithIds.put(2131297219, 33);
        sViewsWithIds.put(2131297909, 34);
        sViewsWithIds.put(2131298111, 35);
        sViewsWithIds.put(2131297201, 36);
        sViewsWithIds.put(2131297474, 37);
        sViewsWithIds.put(2131297437, 38);
        sViewsWithIds.put(R.id.tv_title, 39);
        sViewsWithIds.put(2131298091, 40);
        sViewsWithIds.put(2131296636, 41);
        sViewsWithIds.put(2131298217, 42);
        sViewsWithIds.put(2131298042, 43);
        sViewsWithIds.put(2131298213, 44);
        sViewsWithIds.put(2131296629, 45);
        sViewsWithIds.put(2131298398, 46);
        sViewsWithIds.put(2131296751, 47);
        sViewsWithIds.put(2131296661, 48);
        sViewsWithIds.put(2131297241, 49);
        sViewsWithIds.put(2131298423, 50);
        sViewsWithIds.put(2131297907, 51);
        sViewsWithIds.put(2131296586, 52);
        sViewsWithIds.put(2131297064, 53);
        sViewsWithIds.put(2131298140, 54);
        sViewsWithIds.put(2131298172, 55);
        sViewsWithIds.put(2131296491, 56);
        sViewsWithIds.put(2131297174, 57);
        sViewsWithIds.put(2131297208, 58);
    }

    /**
     * These two views are filled from slots 14 and 16 in the constructor, not passed to the
     * superclass. They receive the shared listener like the superclass buttons.
     */
    public final androidx.appcompat.widget.AppCompatTextView tvLeft;
    public final androidx.appcompat.widget.AppCompatTextView tvRight;

    public RectificationBinding(DataBindingComponent bindingComponent, View root) {
        // The count 59 must be one more than the highest slot used, 58; a smaller count would
        // overflow the array when mapBindings stores slot 58.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 59, includedLayouts, sViewsWithIds));
    }

    private RectificationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the widget type at that slot in the layout. A mismatch fails with
        // ClassCastException when the binding is constructed, not at compile time.
        super(bindingComponent, root, 1,
                (android.widget.Space) bindings[31],
                (android.widget.LinearLayout) bindings[10],
                (android.widget.LinearLayout) bindings[13]
                , (androidx.appcompat.widget.AppCompatImageButton) bindings[8]
                , (android.widget.LinearLayout) bindings[12]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
                , (io.github.florent37.shapeofview.shapes.RoundRectView) bindings[2]
                , (io.github.florent37.shapeofview.shapes.RoundRectView) bindings[3]
                , (android.view.View) bindings[56]
                , (android.widget.LinearLayout) bindings[15]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
                , (com.zaltevio.frame.views.ColorButton) bindings[52]
                , (com.zaltevio.recognize.ui.view.SpringSwitchButton) bindings[27]
                , (android.widget.LinearLayout) bindings[11]
                , (android.widget.FrameLayout) bindings[22]
                , (com.zaltevio.recognize.ui.view.CameraScaleView) bindings[45]
                , (android.widget.CheckBox) bindings[41]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[48]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
                , (app.ui.binding.CardActionBinding) bindings[20]
                , (androidx.cardview.widget.CardView) bindings[7]
                , (android.widget.ImageView) bindings[6]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[47]
                , (io.github.florent37.shapeofview.shapes.RoundRectView) bindings[1]
                , (com.zaltevio.recognize.ui.view.GridLineView) bindings[23]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[53]
                , (android.widget.ImageView) bindings[57]
                , (android.widget.ImageView) bindings[36]
                , (android.widget.ImageView) bindings[58]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[33]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[49]
                , (com.airbnb.lottie.LottieAnimationView) bindings[9]
                , (android.widget.LinearLayout) bindings[29]
                , (android.widget.LinearLayout) bindings[32]
                , (android.view.View) bindings[18]
                , (com.airbnb.lottie.LottieAnimationView) bindings[38]
                , (io.github.florent37.shapeofview.shapes.RoundRectView) bindings[37]
                , (android.widget.FrameLayout) bindings[30]
                , (android.widget.RadioButton) bindings[26]
                , (android.widget.RadioButton) bindings[25]
                , (android.widget.RadioGroup) bindings[24]
                , (android.widget.RelativeLayout) bindings[28]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.view.View) bindings[51]
                , (android.widget.Space) bindings[34]
                , (android.widget.FrameLayout) bindings[43]
                , (android.widget.TextView) bindings[40]
                , (android.widget.TextView) bindings[35]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[54]
                , (android.widget.TextView) bindings[55]
                , (android.widget.TextView) bindings[44]
                , (android.widget.TextView) bindings[42]
                , (android.widget.TextView) bindings[39]
                , (android.widget.Space) bindings[46]
                , (com.zaltevio.recognize.ui.view.HorizontalPickerView) bindings[50]
        );
        this.btnAlbum.setTag(null);
        this.toolbarEnd.setTag(null);
        this.btnBack.setTag(null);
        this.btnCamera.setTag(null);
        this.btnCameraBack.setTag(null);
        this.btnFacing.setTag(null);
        this.btnFbl.setTag(null);
        this.btnLocation.setTag(null);
        this.btnMore.setTag(null);
        this.btnNext.setTag(null);
        this.btnWater.setTag(null);
        // Records this binding as the container of the included demo binding.
        if (this.demoContainerLayout != null) {
            this.demoContainerLayout.mContainingBinding = this;
        }
        this.demoFloatView.setTag(null);
        this.demoFloatViewCloseButton.setTag(null);
        this.flashButton.setTag(null);
        this.loadingAnimation.setTag(null);
        this.locationCamera.setTag(null);
        // Assigned after super returns because these fields belong to this class. They must be set
        // before invalidateAll triggers a pass that uses them.
        this.tvLeft = (androidx.appcompat.widget.AppCompatTextView) bindings[14];
        this.tvLeft.setTag(null);
        this.tvRight = (androidx.appcompat.widget.AppCompatTextView) bindings[16];
        this.tvRight.setTag(null);
        ((android.widget.FrameLayout) bindings[19]).setTag(null);
        this.gridLayout.setTag(null);
        // Stores this binding on the root view, where DataBindingUtil.getBinding can find it.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Flags become 0x4, so the first pass reaches every listener.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once after the flags are taken, so all eighteen views receive the same listener
        // instance.
        android.view.View.OnClickListener clickMe = this.clickListener;

        // Mask 0x6 combines the listener bit 0x2 and the full-rebind bit 0x4. After
        // setClickListener the flags are 0x2, and 0x2 & 0x6 = 0x2, so every listed view gets the
        // new listener. A null listener removes the one set before.
        if ((dirtyFlags & 0x6L) != 0) {

            this.btnAlbum.setOnClickListener(clickMe);
            this.toolbarEnd.setOnClickListener(clickMe);
            this.btnBack.setOnClickListener(clickMe);
            this.btnCamera.setOnClickListener(clickMe);
            this.btnCameraBack.setOnClickListener(clickMe);
            this.btnFacing.setOnClickListener(clickMe);
            this.btnFbl.setOnClickListener(clickMe);
            this.btnLocation.setOnClickListener(clickMe);
            this.btnMore.setOnClickListener(clickMe);
            this.btnNext.setOnClickListener(clickMe);
            this.btnWater.setOnClickListener(clickMe);
            this.demoFloatView.setOnClickListener(clickMe);
            this.demoFloatViewCloseButton.setOnClickListener(clickMe);
            this.flashButton.setOnClickListener(clickMe);
            this.loadingAnimation.setOnClickListener(clickMe);
            this.locationCamera.setOnClickListener(clickMe);
            this.tvLeft.setOnClickListener(clickMe);
            this.tvRight.setOnClickListener(clickMe);
        }
        // The included binding is flushed on every pass, but no value is forwarded to it here.
        this.demoContainerLayout.executePendingBindings();
    }
    // dirty flag: 0x2 = click listener changed, 0x4 = rebind everything
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work still pending in the included binding also makes this binding report pending work.
        if (demoContainerLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs. A pending 0x2 is not lost, because 0x4 is also in the
            // 0x6 mask.
            mDirtyFlags = 0x4L;
        }
        // Passes the full invalidation on to the included binding before scheduling the rebind.
        demoContainerLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public void setClickListener(android.view.View.OnClickListener clickListener) {
        // Stored before the bit is set, so a pass that sees 0x2 reads this listener.
        this.clickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies property observers with id 1, then schedules executeBindings.
        notifyPropertyChanged(1);
        requestRebind();
    }

}
