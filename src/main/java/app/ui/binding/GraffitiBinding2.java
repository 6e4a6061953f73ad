/*
 * Concrete binding for a layout with five frames, a GraffitiView, an image, a title and a label,
 * whose only variable is a click handler. The constructor collects the inflated views into a
 * 12-slot array, passes them to the parent, clears their binding tags and calls invalidateAll.
 * setClickHandler and invalidateAll set bits in dirtyFlags under the lock and request a rebind;
 * executeBindings takes and clears those bits, then attaches the one handler to eight views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zaltevio.recognize.ui.view.graffiti.GraffitiView;

public class GraffitiBinding2 extends GraffitiBinding {
    /**
     * Maps view ids to slots of the bindings array for the views mapBindings finds by id rather
     * than by tag, here slots 9 to 11.
     */
    public static final SparseIntArray viewIndexMap;

    static {
        SparseIntArray sparseintarray = new SparseIntArray();
        viewIndexMap = sparseintarray;
        sparseintarray.put(2131296680, 9);
        sparseintarray.put(2131296873, 10);
        sparseintarray.put(2131297342, 11);
    }
    /**
     * Bit 1 marks a new click handler and bit 2 a full invalidation; the initial -1 is replaced by
     * invalidateAll before the constructor returns.
     */
    public long dirtyFlags = -1;
    public GraffitiBinding2(DataBindingComponent bindingComponent, View root) {
        // Asks mapBindings for 12 slots, the highest index 11 in viewIndexMap plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, viewIndexMap));
    }

    private GraffitiBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (FrameLayout) bindings[4], (FrameLayout) bindings[8],
                (FrameLayout) bindings[7], (FrameLayout) bindings[5], (FrameLayout) bindings[6],
                (ConstraintLayout) bindings[9], (GraffitiView) bindings[10], (AppCompatImageView) bindings[1],
                (LinearLayout) bindings[11], (AppCompatTextView) bindings[3], (TextView) bindings[2]);
        // mapBindings located these views through their binding tags; the tags are cleared now
        // that the views sit in fields.
        firstFrame.setTag(null);
        secondFrame.setTag(null);
        thirdFrame.setTag(null);
        fourthFrame.setTag(null);
        fifthFrame.setTag(null);
        imageView.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        titleText.setTag(null);
        label.setTag(null);
        // Registering this binding on the root lets DataBindingUtil.getBinding find it from the
        // view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags_0;
        // Taking and zeroing the flags under the lock means a change made during the bind sets a
        // fresh bit and leads to another pass.
        synchronized(this) {
                dirtyFlags_0 = dirtyFlags;
                dirtyFlags = 0;
        }

        View.OnClickListener clickHandlerValue = clickHandler;
        // Either bit triggers the update: after invalidateAll the flags are 2 and 2 & 3 is 2;
        // after only setClickHandler they are 1 and 1 & 3 is 1.
        if ((dirtyFlags_0 & 3) != 0) {
            firstFrame.setOnClickListener(clickHandlerValue);
            secondFrame.setOnClickListener(clickHandlerValue);
            thirdFrame.setOnClickListener(clickHandlerValue);
            fourthFrame.setOnClickListener(clickHandlerValue);
            fifthFrame.setOnClickListener(clickHandlerValue);
            imageView.setOnClickListener(clickHandlerValue);
            titleText.setOnClickListener(clickHandlerValue);
            label.setOnClickListener(clickHandlerValue);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 2;
        }

        requestRebind();
        
    }

    @Override
    public void setClickHandler(View.OnClickListener clickHandler) {
        // The handler is stored before the bit is set and the rebind requested, so the pending
        // pass reads the new value.
        this.clickHandler = clickHandler;
        synchronized(this) {
                dirtyFlags |= 1;
        }
        // Informs property observers under the id this binding uses for the handler.
        notifyPropertyChanged(1);
        requestRebind();
        
    }

}
