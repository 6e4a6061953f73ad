/*
 * Binds a phone form layout so one click listener is shared by eight of its views. The constructor
 * maps 22 views, nine through binding tags and thirteen through view IDs, passes the 21 non-root
 * views to the parent and requests a first pass. setClickListener stores the listener and raises
 * bit 0. executeBindings then attaches the listener to the back button, clear button, title,
 * submit button, eye icon, password layout, hint and error text whenever bit 0 or bit 1 is
 * pending. Because all eight views share one listener, it has to tell them apart itself, for
 * example by the clicked view's ID.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zaltevio.recognize.ui.view.PhoneEditTextView;

public class PhoneFormBinding extends PhoneLoginBinding {
    /**
     * IDs for views without binding tags, mapped to slots 9 to 21; tagged views fill slots 0 to 8,
     * with the root LinearLayout at 0.
     */
    public static final SparseIntArray viewIdToIndex;

    static {
        viewIdToIndex = new SparseIntArray();

        viewIdToIndex.put(com.hd.rectificationlib.R.id.tv_title, 9);
        viewIdToIndex.put(com.zaltevio.recognize.R.id.switch_title, 10);
        viewIdToIndex.put(com.zaltevio.recognize.R.id.addressBook_edit, 11);
        viewIdToIndex.put(com.zaltevio.recognize.R.id.phone_edit, 12);
        viewIdToIndex.put(com.zaltevio.recognize.R.id.pwd_edit, 13);
        viewIdToIndex.put(com.zaltevio.recognize.R.id.inviteCode_edit, 14);
        viewIdToIndex.put(com.zaltevio.recognize.R.id.smsCode_view, 15);
        viewIdToIndex.put(com.zaltevio.recognize.R.id.agreement_tips_tv, 16);
        viewIdToIndex.put(com.zaltevio.recognize.R.id.disclaimerCheckBox, 17);
        viewIdToIndex.put(com.zaltevio.recognize.R.id.password_layout, 18);
        viewIdToIndex.put(com.zaltevio.recognize.R.id.smsCode_edit, 19);
        viewIdToIndex.put(com.zaltevio.recognize.R.id.inviteCode_layout, 20);
        viewIdToIndex.put(com.zaltevio.recognize.R.id.codeLine, 21);
    }

    public long dirtyFlags = -1L;

    public PhoneFormBinding(DataBindingComponent component, View view) {
        // 22 covers every slot from 0 to 21, and each of slots 1 to 21 is handed to the parent
        // below.
        this(component, view, ViewDataBinding.mapBindings(component, view, 22, null, viewIdToIndex));
    }

    private PhoneFormBinding(DataBindingComponent component, View view, Object[] bindingObjects) {
        super(component, view, 0, (AppCompatImageButton) bindingObjects[1],
                (AppCompatImageView) bindingObjects[2], (TextView) bindingObjects[3],
                (Button) bindingObjects[7], (AppCompatImageView) bindingObjects[8],
                (AppCompatCheckBox) bindingObjects[17], (EditText) bindingObjects[13],
                (PhoneEditTextView) bindingObjects[11], (EditText) bindingObjects[14],
                (LinearLayout) bindingObjects[19], (RelativeLayout) bindingObjects[20],
                (LinearLayout) bindingObjects[4], (AppCompatImageView) bindingObjects[21],
                (TextView) bindingObjects[6], (RelativeLayout) bindingObjects[12],
                (TextView) bindingObjects[5], (TextView) bindingObjects[16],
                (TextView) bindingObjects[15], (TextView) bindingObjects[9],
                (TextView) bindingObjects[10], (TextView) bindingObjects[18]);
        // The binding tags are cleared on the eight tagged views and the root, all before the
        // binding attaches itself to the root.
        backButton.setTag(null);
        clearButton.setTag(null);
        titleText.setTag(null);
        submitButton.setTag(null);
        eyeIcon.setTag(null);
        passwordLayout.setTag(null);
        ((LinearLayout) bindingObjects[0]).setTag(null);
        hintText.setTag(null);
        errorText.setTag(null);
        // The library's dataBinding tag links the root back to this binding; invalidateAll then
        // sets bit 1 and schedules the first pass.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirty;
        View.OnClickListener listener;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a concurrent setClickListener
            // either shows up here or leaves bit 0 set for the next pass.
            dirty = dirtyFlags;
            dirtyFlags = 0L;
        }

        listener = clickListener;

        // Example: a fresh binding has dirty 2 and a null listener, so the first pass sets null on
        // all eight views; after setClickListener(l), dirty is 1 and the next pass sets l on each
        // of them.
        if ((dirty & 3L) != 0L) {
            backButton.setOnClickListener(listener);
            clearButton.setOnClickListener(listener);
            titleText.setOnClickListener(listener);
            submitButton.setOnClickListener(listener);
            eyeIcon.setOnClickListener(listener);
            passwordLayout.setOnClickListener(listener);
            hintText.setOnClickListener(listener);
            errorText.setOnClickListener(listener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwriting with 2 drops a pending bit 0, but the 3 mask in executeBindings still
            // triggers on bit 1, so no listener update is skipped.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public void setClickListener(View.OnClickListener listener) {
        // The field is written before bit 0 is raised under the lock, so a pass that reads the bit
        // after taking the lock also sees this listener.
        this.clickListener = listener;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        super.notifyPropertyChanged(1);
        requestRebind();
    }
}
